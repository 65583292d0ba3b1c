/*
 * Sits between the screen and the interactor: it passes the upload parameters through unchanged
 * and moves result delivery onto the scheduler given at construction.
 */
package lrPod.viewModel;

import auth.pojo.FinalResultObj;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;

import lrPod.model.LrPodInteractor;

public class LrPodViewModel {

    private LrPodInteractor interactor;
    private Scheduler scheduler;


    /**
     * Because the scheduler is a parameter, any Scheduler, including a synchronous one in a test,
     * decides where results arrive.
     */
    public LrPodViewModel(LrPodInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj> submitLrPod(RequestBody token,
                                                        RequestBody trip_pk,
                                                        RequestBody user_office_pk,
                                                        RequestBody lr_pk,
                                                        MultipartBody.Part lr_image) {

        // observeOn affects only downstream delivery; the request itself still runs wherever the
        // interactor subscribes it, which is the io scheduler in LrPodInteractorImpl.
        return interactor.submitLrPod(token, trip_pk, user_office_pk, lr_pk, lr_image).observeOn(scheduler);
    }
}
