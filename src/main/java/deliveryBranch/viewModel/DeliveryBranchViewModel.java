/*
 * Passes delivery-branch requests through to the interactor and moves their results onto the
 * scheduler given at construction, so subscribers get answers on that scheduler's thread.
 */
package deliveryBranch.viewModel;

import deliveryBranch.model.DeliveryBranchInteractor;
import deliveryBranch.pojo.DeliveryBranchResultObject;

import rx.Observable;
import rx.Scheduler;

public class DeliveryBranchViewModel {
    private DeliveryBranchInteractor interactor;
    private Scheduler scheduler;

    public DeliveryBranchViewModel(DeliveryBranchInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<DeliveryBranchResultObject> getdeliveryBranch(String token, String branch_pk, String login_source) {
        // observeOn changes only where results are delivered; where the request itself runs is
        // left to the interactor.
        return interactor.getdeliveryBranch(token, branch_pk,login_source).observeOn(scheduler);
    }

    public Observable<DeliveryBranchResultObject> getRelevantBranchLocations(String token, String branch_pk, String login_source) {
        return interactor.getRelevantBranchLocations(token,branch_pk,login_source).observeOn(scheduler);
    }
}
