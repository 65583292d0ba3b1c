/*
 * Submits a mobile number change by delegating to NewMobileService, with the request subscribed on
 * the io scheduler.
 */
package profile.view.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NewMobileInteractorImpl implements NewMobInteractor{


    /**
     * Each instance builds its own Retrofit client against QuickPreferences.BASE_URL; Gson maps
     * the reply to FinalResultObj.
     */
    NewMobileService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(NewMobileService.class);

    @Override
    public Observable<FinalResultObj> editMobileNumber(String token, String user_office_pk,String mobile) {
        // Arguments pass through unchanged; no validation happens here.
        return service.editMobileNumber(token, user_office_pk,mobile).subscribeOn(Schedulers.io());
    }
}
