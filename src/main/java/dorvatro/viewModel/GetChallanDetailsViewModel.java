package dorvatro.viewModel;

import dorvatro.model.getChallanDetails.GetChallanDetailsInteractor;
import dorvatro.model.getChallanDetails.RecordArrivalPojo;
import dorvatro.model.getChallanDetails.pojo.GetRecordArrivalResultObject;

import rx.Observable;
import rx.Scheduler;

/**
 * Passes calls to the interactor and moves delivery of their results onto the scheduler given at
 * construction.
 */
public class GetChallanDetailsViewModel {

    private GetChallanDetailsInteractor getChallanDetailsInteractor;
    private Scheduler scheduler;

    public GetChallanDetailsViewModel(GetChallanDetailsInteractor getChallanDetailsInteractor, Scheduler scheduler) {
        this.getChallanDetailsInteractor = getChallanDetailsInteractor;
        this.scheduler = scheduler;
    }

    public Observable<GetRecordArrivalResultObject> getDetails(String url1, String user, String appId,
                                                               String drNum, String companyId, String drPk){

        // observeOn changes only where results and errors are delivered. The thread the request
        // runs on is left to the interactor's Observable.
        return getChallanDetailsInteractor.getDetails(url1, user, appId, drNum, companyId, drPk)
                .observeOn(scheduler);
    }

    public Observable<RecordArrivalPojo> sendDetails(String url1,
                                                String driverOnDuty,
                                                String user,
                                                String hasDamLocation ,
                                                String app_id ,
                                                String remark,
                                                String lrNum,
                                                String appDate,
                                                String challanNum,
                                                String lrPk,
                                                String companyId){
        // All eleven arguments are strings passed by position, so a swapped pair still compiles.
        // Keep this order matching the interactor's.
        return getChallanDetailsInteractor.sendDetails(url1, driverOnDuty, user, hasDamLocation, app_id, remark, lrNum,
                appDate, challanNum, lrPk, companyId)
                .observeOn(scheduler);
    }
}
