/*
 * Requests a profile for a token and userOfficePk through the interactor and hands back its
 * ResultObjectNew<TlsProfilePojo> results on the scheduler chosen at construction.
 */
package profile.view.viewModel;

import profile.view.model.TlsProfileInteractor;
import profile.view.pojo.ResultObjectNew;
import profile.view.pojo.TlsProfilePojo;

import rx.Observable;
import rx.Scheduler;

public class TlsProfileViewModel {

    private TlsProfileInteractor interactor;
    private Scheduler scheduler;

    public TlsProfileViewModel(TlsProfileInteractor interactor,
                               Scheduler scheduler) {

        this.interactor = interactor;
        this.scheduler = scheduler;

    }

    public Observable<ResultObjectNew<TlsProfilePojo>> profile(String token, String userOfficePk) {
        // Errors from the interactor also arrive through observeOn, on the same scheduler as
        // results.
        return interactor.profile(token, userOfficePk).observeOn(scheduler);

    }

}
