/*
 * Forwards package deletion to the interactor and moves result delivery onto the scheduler passed
 * to the constructor.
 */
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
     * observeOn changes only where results arrive, not where the request itself runs.
     */
    public Observable<FinalResultObj> deletePackagesFromLR(String token, String pkLr, String packagesPk, String loginSource) {
        return interactor.deletePackagesFromLR(token, pkLr, packagesPk, loginSource)
                .observeOn(scheduler);
    }

}
