/*
 * Contract for two calls, each answered as an rx Observable: a paged, filtered trip list as
 * RecordArrivalObject, and an RAAgaistChallan lookup for one trip pk.
 */
package recordArrival.model;

import recordArrival.recordArrivalPojo.RAAgaistChallan;
import recordArrival.recordArrivalPojo.RecordArrivalObject;

import rx.Observable;

public interface RecordArrivalTripListInteractor {

    Observable<RecordArrivalObject> getdispatchtrip(String token, String usr, String frmdt, String todt, String pg, String cust_name,
                                                    String broker_name, String drivr_name, String truck_no, String chal_no, String from_place);

    Observable<RAAgaistChallan> challanagainstRA(String token, String usr, String tripPk, String loginSource, String recordArrivalTrips);
}
