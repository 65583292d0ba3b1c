/*
 * Forwards two LR requests to the interactor and hands back its Observables, with results
 * delivered on the scheduler given at construction.
 */
package lrImages.viewModel;

import lrImages.model.AllLrInteractor;
import lrImages.pojo.AllLrResultObject;
import lrImages.pojo.CheckAfterLrImagePojo;

import rx.Observable;
import rx.Scheduler;

public class AllLrViewModel {

    private AllLrInteractor interactor;
    private Scheduler scheduler;


    public AllLrViewModel(AllLrInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<AllLrResultObject> getAllLR(String access_token, String transportOffice_pk, String trip_pk) {
        // observeOn moves only downstream delivery onto the scheduler; the interactor's own work
        // keeps whatever thread it chose.
        return interactor.getAllLR(access_token,transportOffice_pk,trip_pk)
                .observeOn(scheduler);
    }

    /**
     * Takes trip_pk before transportOffice_pk, unlike getAllLR, and passes them in that order.
     */
    public Observable<CheckAfterLrImagePojo> lrImageCheck(String access_token, String trip_pk, String transportOffice_pk) {
        return interactor.lrImageCheck(access_token,trip_pk,transportOffice_pk)
                .observeOn(scheduler);
    }
}
