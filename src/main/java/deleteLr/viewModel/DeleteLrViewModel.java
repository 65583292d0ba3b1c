/*
 * Forwards delete-LR calls to the interactor and delivers the result on the scheduler given at
 * construction, while DeleteLrInteractorImpl runs the request itself on the io scheduler.
 */
package deleteLr.viewModel;

import auth.pojo.FinalResultObj;

import deleteLr.model.DeleteLrInteractor;

import rx.Observable;
import rx.Scheduler;

public class DeleteLrViewModel {
    private DeleteLrInteractor interactor;
    private Scheduler scheduler;

    public DeleteLrViewModel(DeleteLrInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj> deleteLr(String token, String tripPk, String lrPk, String lrNo, String user_office_pk, String login_source) {
        // observeOn only moves where emissions arrive; nothing is sent until the returned
        // Observable is subscribed.
        return interactor.deleteLr(token,tripPk,lrPk,lrNo,user_office_pk,login_source).observeOn(scheduler);
    }
}
