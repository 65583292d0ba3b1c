/*
 * Contract for fetching a filtered, paged trip list and for confirming trips. Every argument is
 * passed as a String, and each call returns an RxJava 1 Observable.
 */
package tripList.model;

import rx.Observable;

import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;

public interface TripListInteractor {

    Observable<TripListResultObject<TripData>> gettriplist(String token, String userOfficePk, String page, String fromDate, String toDate, String customerName, String brokerName, String driverName, String truckNo, String challanNumber, String freightType, String recordArrivalTrips, String dispatchedBoolean, String fromPlace);

    /**
     * lrPks is one String, so any list of LR pks must already be joined by the caller.
     */
    Observable<ConfirmTripPojo> confirmTrip(String token, String loginSource, String userOfficePk, String tripPk, String lrPks, String freightType);
}
