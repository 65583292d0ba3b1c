/*
 * Serves trip details by forwarding detailsnew to a Retrofit TripDetailsService and running it on
 * the io scheduler.
 */
package tripDetails.model;

import auth.pojo.FinalResultObj;

import helper.QuickPreferences;

import tripDetails.pojo.Data;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TripDetailsInteractorImpl implements TripDetailsInteractor {
    /**
     * Created for each instance when it is constructed. Gson decodes the body into
     * FinalResultObj<Data>, and the RxJava adapter returns an Observable.
     */
    TripDetailsService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(TripDetailsService.class);

    @Override
    public Observable<FinalResultObj<Data>> detailsnew(String token, String tripPk, String userOfficePk, String dispatchedBoolean) {
        // The four strings pass through unchanged, and the POST runs only once the Observable is
        // subscribed.
        return service.detailsnew(token, tripPk, userOfficePk, dispatchedBoolean)
                .subscribeOn(Schedulers.io());
    }
}
