/*
 * Sends driver searches through a Retrofit client with Gson parsing and RxJava observables. Each
 * call passes token and search_value to DriverService.driverlist.
 */
package driver.model;

import helper.QuickPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DriverInteractorImpl implements DriverInteractor {
    /**
     * Built as a field initializer, so each new instance builds its own client. Each subscription
     * to a returned Observable sends one request.
     */
    DriverService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(DriverService.class);

    @Override
    public Observable<DriverResult> driverlist(String token, String search_value) {
        // RxJavaCallAdapterFactory.create() runs calls synchronously on the subscribing thread, so
        // subscribeOn(io) keeps the request off the main thread.
        return service.driverlist(token, search_value)
                .subscribeOn(Schedulers.io());
    }

}
