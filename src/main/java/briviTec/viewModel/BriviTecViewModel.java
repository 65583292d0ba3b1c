package briviTec.viewModel;

import briviTec.model.BriviTecInteractor;
import briviTec.pojo.BriviTecResultObject;

import rx.Observable;
import rx.Scheduler;

/**
 * Thin wrapper: calls the interactor and moves delivery to the injected scheduler, so callers need
 * no threading of their own.
 */
public class BriviTecViewModel {
    private BriviTecInteractor interactor;
    private Scheduler scheduler;

    public BriviTecViewModel(BriviTecInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<BriviTecResultObject> getdeliveryBranch(String token, String branch_pk, String login_source) {
        return interactor.getdeliveryBranch(token, branch_pk,login_source).observeOn(scheduler);
    }

    public Observable<BriviTecResultObject> getRelevantBriviTec(String token, String branch_pk, String login_source) {
        // branch_pk is forwarded and sent as the location key.
        return interactor.getRelevantBriviTec(token,branch_pk,login_source).observeOn(scheduler);
    }
}
