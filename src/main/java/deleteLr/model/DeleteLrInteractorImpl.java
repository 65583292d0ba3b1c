/*
 * Sends the delete-LR request through a Retrofit client for DeleteLrService, passing all six
 * arguments through unchanged.
 */
package deleteLr.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeleteLrInteractorImpl implements DeleteLrInteractor{
    /**
     * Built per instance with a Gson converter and the RxJava adapter, so service calls return
     * Observables against QuickPreferences.BASE_URL.
     */
    DeleteLrService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DeleteLrService.class);

    @Override
    public Observable<FinalResultObj> deleteLr(String token, String tripPk, String lrPk, String lrNo, String user_office_pk, String login_source) {
        // subscribeOn(Schedulers.io()) runs the request off the subscribing thread; where results
        // arrive is left to the caller.
        return service.deleteLr(token,tripPk,lrPk,lrNo,user_office_pk,login_source)
                .subscribeOn(Schedulers.io());
    }
}
