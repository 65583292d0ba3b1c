package dorvatro.viewModel;

import dorvatro.model.RecordArrivalTripListInteractor;
import dorvatro.recordArrivalPojo.RAAgaistChallan;
import dorvatro.recordArrivalPojo.RecordArrivalObject;

import rx.Observable;
import rx.Scheduler;

/**
 * Same pattern as the challan view model: calls go to the interactor, and results are delivered on
 * the injected scheduler.
 */
public class RecordArrivalViewModel {

    private RecordArrivalTripListInteractor interactor;
    private Scheduler scheduler;

    public RecordArrivalViewModel(RecordArrivalTripListInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }


    public Observable<RecordArrivalObject> getdispatchtrip(String url, String user, String flag, String dispatch_type,
                                                           String q_user, String assigned_branch, String filter_flag, String ui_type,
                                                           String data, String to_date, String from_date)
    {
        // Arguments go through unchanged and in the same order. All are strings, so the compiler
        // cannot catch a swap.
        return interactor.getdispatchtrip(url, user , flag ,dispatch_type,
                q_user , assigned_branch , filter_flag , ui_type ,
                data , to_date , from_date)
                .observeOn(scheduler);
    }

    public Observable<RAAgaistChallan> challanagainstRA(String url, String user , String flag , String branch_id , String certificate_pk)
    {
        return interactor.challanagainstRA(url, user , flag , branch_id , certificate_pk)
                .observeOn(scheduler);
    }
}
