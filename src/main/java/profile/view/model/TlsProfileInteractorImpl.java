/*
 * Fetches a profile by building a Retrofit client for TlsProfileService on
 * QuickPreferences.BASE_URL, with Gson and the RxJava adapter. profile hands token and office pk
 * to that service and returns its Observable of ResultObjectNew<TlsProfilePojo>.
 */
package profile.view.model;

import helper.QuickPreferences;
import profile.view.pojo.ResultObjectNew;
import profile.view.pojo.TlsProfilePojo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TlsProfileInteractorImpl implements TlsProfileInteractor {

    /**
     * Built in the field initializer, so every new instance creates its own Retrofit client.
     */
    TlsProfileService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(TlsProfileService.class);

    @Override
    public Observable<ResultObjectNew<TlsProfilePojo>> profile(String token, String user_office_pk) {
        // subscribeOn(io) runs the request off the caller's thread; results also arrive on io
        // unless the subscriber adds observeOn.
        return service.profile(token, user_office_pk).subscribeOn(Schedulers.io());
    }
}
