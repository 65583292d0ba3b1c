/*
 * Deletes a trip by sending a form POST through a Retrofit client built for this object, with Gson
 * reading the reply. The call runs on the IO scheduler, and the view model moves results onto its
 * own scheduler.
 */
package deleteTrip.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeleteTripInteractorImpl implements DeleteTripInteractor{
    /**
     * Each instance builds its own Retrofit client from the shared base URL when the object is
     * constructed.
     */
    DeleteTripService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DeleteTripService.class);

    @Override
    public Observable<FinalResultObj> deleteTrip(String token, String tripPk, String user_office_pk) {
        // The Observable stays cold, so nothing is sent until someone subscribes.
        return service.deleteTrip(token,tripPk,user_office_pk)
                .subscribeOn(Schedulers.io());
    }
}
