/*
 * Passes challan-detail requests on to GetChallanDetailsInteractor and returns its observables
 * unchanged, except that each is moved onto the scheduler given to the constructor. Both the fetch
 * and the send go through the same interactor, and both deliver their results on the same
 * scheduler. Where the request itself runs is left to the interactor.
 */
package recordArrival.viewModel;

import recordArrival.model.getChallanDetails.GetChallanDetailsInteractor;
import recordArrival.model.getChallanDetails.RecordArrivalPojo;
import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;

import rx.Observable;
import rx.Scheduler;

public class GetChallanDetailsViewModel {

    private GetChallanDetailsInteractor getChallanDetailsInteractor;
    /**
     * Applied with observeOn, so it controls only the thread on which subscribers receive items,
     * errors and completion, not where the interactor's work runs.
     */
    private Scheduler scheduler;

    public GetChallanDetailsViewModel(GetChallanDetailsInteractor getChallanDetailsInteractor, Scheduler scheduler) {
        this.getChallanDetailsInteractor = getChallanDetailsInteractor;
        this.scheduler = scheduler;
    }

    public Observable<GetRecordArrivalResultObject> getDetails(String token, String userOfficePk, String tripPk,
                                                               String recordArrivalPk, String loginSource, String recordArrivalTrips){

        // The arguments are passed through in the same order, without checks, so null or empty
        // strings reach the interactor as given.
        return getChallanDetailsInteractor.getDetails(token, userOfficePk, tripPk, recordArrivalPk, loginSource, recordArrivalTrips)
                .observeOn(scheduler);
    }

    public Observable<RecordArrivalPojo> sendDetails(String token,
                                                String arrivalDate,
                                                String arrivalLocationPk,
                                                String tripPk ,
                                                String recordArrivalPk ,
                                                String lrsData,
                                                String remarks,
                                                String totalPackagesReceived,
                                                String userOfficePk,
                                                String loginSource,
                                                String recordArrivalComplete){
        // lrsData is forwarded as one string. Its format is whatever the interactor expects, and
        // this class does not check it.
        return getChallanDetailsInteractor.sendDetails(token, arrivalDate, arrivalLocationPk, tripPk, recordArrivalPk, lrsData, remarks,
                totalPackagesReceived, userOfficePk, loginSource, recordArrivalComplete)
                .observeOn(scheduler);
    }
}
