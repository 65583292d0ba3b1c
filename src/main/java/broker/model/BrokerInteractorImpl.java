/*
 * Builds a Retrofit client over the broker web service and runs each broker search on the IO
 * scheduler, leaving the view model to move results to its own thread.
 */
package broker.model;

import helper.QuickPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BrokerInteractorImpl implements  BrokerInteractor{
    BrokerService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(broker.model.BrokerService.class);

    @Override
    public Observable<BrokerResult> brokerlist(String token, String userOfficePk, String searchValue) {
        return service.brokerlist(token,userOfficePk,searchValue).subscribeOn(Schedulers.io());
    }
}
