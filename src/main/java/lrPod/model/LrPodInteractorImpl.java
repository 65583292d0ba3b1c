/*
 * Builds a Retrofit client when the object is constructed and sends each upload through the
 * generated LrPodService proxy. Field initializers run in declaration order, so retrofit exists
 * before service is created from it. The returned Observable does nothing until it is subscribed;
 * the request then runs on the RxJava io scheduler.
 */
package lrPod.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LrPodInteractorImpl implements LrPodInteractor {

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    LrPodService service = retrofit.create(LrPodService.class);

    @Override
    public Observable<FinalResultObj> submitLrPod(RequestBody token,
                                                  RequestBody trip_pk,
                                                  RequestBody user_office_pk,
                                                  RequestBody lr_pk,
                                                  MultipartBody.Part lr_image) {
        // subscribeOn moves the network call off the subscribing thread; choosing the thread that
        // receives results is left to LrPodViewModel.
        return service.submitLrPod(token,
                trip_pk,
                user_office_pk,
                lr_pk,
                lr_image).subscribeOn(Schedulers.io());
    }
}
