/*
 * Passes a Part B update request for one e-way bill key to PartBInteractor and delivers the result
 * on the scheduler given at construction, which FragmentPartBUpdate sets to the main thread.
 */
package ewb.viewModel;

import ewb.model.PartBInteractor;
import ewb.pojo.PartB.PartBUpdateResultObject;

import rx.Observable;
import rx.Scheduler;

public class PartBUpdateViewModel {

    private PartBInteractor interactor;
    private Scheduler scheduler;

    public PartBUpdateViewModel(PartBInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * ewb_id is the key that FragmentPartBUpdate reads with getEwbPk.
     */
    public Observable<PartBUpdateResultObject> getPartBUpdateDetail(String token, String ewb_id){
        return interactor.getPartBUpdateDetail(token, ewb_id).observeOn(scheduler);
    }
}
