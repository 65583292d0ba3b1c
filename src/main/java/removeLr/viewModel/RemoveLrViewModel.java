/*
 * Gives callers LR removal with results delivered on a scheduler supplied at construction, keeping
 * the threading choice outside the interactor.
 */
package removeLr.viewModel;

import auth.pojo.FinalResultObj;

import removeLr.model.RemoveLrInteractor;

import rx.Observable;
import rx.Scheduler;

public class RemoveLrViewModel {
    private RemoveLrInteractor interactor;
    private Scheduler scheduler;

    /**
     * Both dependencies are injected, so a caller can pass its own interactor and scheduler.
     */
    public RemoveLrViewModel(RemoveLrInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj> removeLr(String token, String lr_pks,
                                               String remove_associated_lr,
                                               String lr_pks_type,
                                               String login_source,
                                               String trip_pk,
                                               String user_office_pk) {
        // The request runs on the interactor's IO scheduler, and observeOn only moves the emitted
        // result and any error onto the given scheduler.
        return interactor.removeLr(token,lr_pks,remove_associated_lr,lr_pks_type,login_source,trip_pk,user_office_pk).observeOn(scheduler);
    }
}
