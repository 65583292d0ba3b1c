/*
 * Passes a photo upload to the injected interactor and delivers its ResultObject emissions on the
 * scheduler supplied at construction.
 */
package profile.view.viewModel;

import auth.model.ResultObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import profile.view.model.EditPhotoInteractor;

import rx.Observable;
import rx.Scheduler;

public class EditPhotoViewModel {

    private EditPhotoInteractor interactor;
    private Scheduler scheduler;
    public EditPhotoViewModel(EditPhotoInteractor interactor, Scheduler scheduler){
        this.interactor=interactor;
        this.scheduler=scheduler;
    }

    public Observable<ResultObject> photo(RequestBody body, MultipartBody.Part parts) {

        // observeOn moves only downstream delivery; where the upload itself runs is left to the
        // interactor's Observable.
        return interactor.photo(body,parts).observeOn(scheduler);
    }

}
