/*
 * Verifies a new mobile number by forwarding the four form values to EditTlsMobileService through
 * a Retrofit client built once per instance.
 */
package profile.view.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EditTlsMobileInteractorImpl implements EditTlsMobInteractor {


    /**
     * The Gson converter parses the reply into FinalResultObj, and the RxJava adapter lets the
     * service return an Observable that sends nothing until subscribed.
     */
    EditTlsMobileService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(EditTlsMobileService.class);

    @Override
    public Observable<FinalResultObj> verifyNewMobile(String token, String user_office_pk, String new_mobile, String otp) {
        // Request runs on the io scheduler; parameters pass through unchanged to verifyNewMobile.
        return service.verifyNewMobile(token, user_office_pk, new_mobile, otp).subscribeOn(Schedulers.io());
    }
}
