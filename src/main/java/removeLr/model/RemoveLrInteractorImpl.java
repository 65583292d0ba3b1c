/*
 * Removes LRs from a trip by posting seven form fields through a Retrofit client this object
 * builds, with Gson parsing the reply. The request runs on the IO scheduler, and the view model
 * then delivers results on its own scheduler.
 */
package removeLr.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RemoveLrInteractorImpl implements RemoveLrInteractor{
    /**
     * A new Retrofit client is built for each instance, from the shared base URL.
     */
    RemoveLrService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RemoveLrService.class);

    @Override
    public Observable<FinalResultObj> removeLr(String token, String lr_pks,
                                               String remove_associated_lr,
                                               String lr_pks_type,
                                               String login_source,
                                               String trip_pk,
                                               String user_office_pk) {
        // The arguments are passed through in their declared order, because the service maps each
        // parameter to its form field by position. The call is sent only when something
        // subscribes.
        return service.removeLr(token,lr_pks,remove_associated_lr,lr_pks_type,login_source,trip_pk,user_office_pk)
                .subscribeOn(Schedulers.io());
    }
}
