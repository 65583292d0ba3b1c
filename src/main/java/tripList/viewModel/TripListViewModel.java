/*
 * Passes trip list and trip confirmation requests straight to the TripListInteractor and moves
 * each result onto the scheduler given at construction. Subscribers receive results there without
 * knowing which thread the interactor used.
 */
package tripList.viewModel;

import rx.Observable;
import rx.Scheduler;

import tripList.model.ConfirmTripPojo;
import tripList.model.TripListInteractor;
import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;

public class TripListViewModel {
    private TripListInteractor interactor;
    private Scheduler scheduler;

    public TripListViewModel(TripListInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * Forwards every filter argument unchanged and in the same order. All of them are strings, so
     * callers encode page numbers and flags as text themselves.
     */
    public Observable<TripListResultObject<TripData>> gettrips(String token, String userOfficePk, String page, String fromDate, String toDate, String customerName, String brokerName, String driverName, String truckNo,String challanNumber,String freightType,String recordArrivalTrips,String dispatchedBoolean,String fromPlace) {
        return interactor.gettriplist(token, userOfficePk, page, fromDate, toDate, customerName, brokerName, driverName, truckNo,challanNumber,freightType,recordArrivalTrips,dispatchedBoolean,fromPlace).observeOn(scheduler);
    }

    public Observable<ConfirmTripPojo> confirmTrip(String token, String loginSource, String userOfficePk, String tripPk, String lrPks, String freightType){
        return interactor.confirmTrip(token,loginSource,userOfficePk,tripPk,lrPks,freightType).observeOn(scheduler);
    }
}
