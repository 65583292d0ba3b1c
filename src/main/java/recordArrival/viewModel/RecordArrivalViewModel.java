/*
 * Forwards record-arrival trip-list and challan queries to RecordArrivalTripListInteractor. It
 * re-emits each result on the scheduler passed in, so subscribers get items, errors and completion
 * on that scheduler. Filtering and paging values are passed through unchanged.
 */
package recordArrival.viewModel;

import recordArrival.model.RecordArrivalTripListInteractor;
import recordArrival.recordArrivalPojo.RAAgaistChallan;
import recordArrival.recordArrivalPojo.RecordArrivalObject;

import rx.Observable;
import rx.Scheduler;

public class RecordArrivalViewModel {

    private RecordArrivalTripListInteractor interactor;
    private Scheduler scheduler;

    public RecordArrivalViewModel(RecordArrivalTripListInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }


    /**
     * All filter fields, including page, are strings handed straight to the interactor; this
     * method does no range or null checks.
     */
    public Observable<RecordArrivalObject> getdispatchtrip(String token, String userOfficePk, String fromDate, String toDate,
                                                           String page, String customerName, String brokerName, String driverName,
                                                           String truckNo, String challanNo, String fromPlace)
    {
        return interactor.getdispatchtrip(token, userOfficePk , fromDate ,toDate,
                page , customerName , brokerName , driverName ,
                truckNo , challanNo , fromPlace)
                .observeOn(scheduler);
    }

    /**
     * Uses the same interactor and scheduler as getdispatchtrip, so both results arrive on the
     * same thread.
     */
    public Observable<RAAgaistChallan> challanagainstRA(String token, String userOfficePk , String tripPk , String loginSource , String recordArrivalTrips)
    {
        return interactor.challanagainstRA(token, userOfficePk , tripPk , loginSource , recordArrivalTrips)
                .observeOn(scheduler);
    }
}
