/*
 * Builds a Retrofit client for StaticDataService against QuickPreferences.BASE_URL and returns its
 * static-data POST as an RxJava Observable that subscribes on the io scheduler.
 */
package auth.staticDataApi.pojo.model;

import helper.QuickPreferences;
import auth.staticDataApi.pojo.pojo.StaticDataResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class StaticDataInteractorImpl implements StaticDataInteractor {

    /**
     * One Retrofit service per instance; Gson parses each response body into StaticDataResultObject.
     */
    StaticDataService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(StaticDataService.class);

    @Override
    public Observable<StaticDataResultObject> staticData(String token, String login_source) {
        // subscribeOn(Schedulers.io()) runs the request off the subscribing thread, and results
        // arrive on that io thread unless a caller adds observeOn, as StaticDataViewModel does.
        return service.staticData(token, login_source)
                .subscribeOn(Schedulers.io());
    }
}
