package packages.viewModel;

import auth.pojo.FinalResultObj;

import packages.model.PackagesInteractor;

import rx.Observable;
import rx.Scheduler;

public class PackagesViewModel {
    private PackagesInteractor interactor;
    private Scheduler scheduler;

    public PackagesViewModel(PackagesInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * Results and errors reach subscribers on the injected scheduler; which thread runs the
     * request is left to the interactor.
     */
    public Observable<FinalResultObj> deletePackagesFromLR(String token, String user_office_pk, String package_id, String lr_id) {
        return interactor.deletePackagesFromLR(token, user_office_pk, package_id, lr_id)
                .observeOn(scheduler);
    }

}
