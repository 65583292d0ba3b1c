/*
 * Builds a Retrofit client for TruckAutoService and runs the truck search through it.
 */
package truck.model;

import helper.QuickPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TruckAutoInteractorImpl implements TruckAutoInteractor {


    /**
     * Each instance builds its own client with the Gson converter and the RxJava call adapter,
     * which lets the service return an Observable.
     */
    TruckAutoService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(TruckAutoService.class);

    @Override
    public Observable<ResultTruck> truckList(String userToken, String inputTruck, String ownTruck) {
        // subscribeOn(Schedulers.io()) makes the request run on the IO pool once it is subscribed;
        // callers still choose where results arrive.
        return service.truckList(userToken, inputTruck, ownTruck).subscribeOn(Schedulers.io());
    }
}
