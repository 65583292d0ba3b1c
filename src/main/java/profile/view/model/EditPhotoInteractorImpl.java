/*
 * Uploads a profile photo by calling EditPhotoService through a Retrofit client that each instance
 * builds for itself.
 */
package profile.view.model;

import helper.QuickPreferences;
import auth.model.ResultObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EditPhotoInteractorImpl implements EditPhotoInteractor {


    /**
     * Gson converts the JSON reply into ResultObject, and the RxJava adapter makes the service
     * method return an Observable.
     */
    EditPhotoService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(EditPhotoService.class);

    @Override
    public Observable<ResultObject> photo(RequestBody token, MultipartBody.Part body) {
        // subscribeOn(io) runs the upload off the subscribing thread.
        return service.photo(token,body).subscribeOn(Schedulers.io());
    }
}
