/*
 * Implements the all-units lookup by building a Retrofit client when the object is created and
 * passing getCodes straight through to it.
 */
package AllUnits.model;

import helper.QuickPreferences;
import AllUnits.pojo.AllUnitTypesResult;

import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class AllUnitsInteractorImpl implements AllUnitsInteractor {

    /**
     * Built once per instance from QuickPreferences.BASE_URL; Gson parses the JSON body, and the
     * RxJava adapter lets the service method return an Observable instead of a Call.
     */
    private final AllUnitsService service= new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(AllUnitsService.class);

    @Override
    public Observable<FinalResultObj<AllUnitTypesResult>> getCodes() {
        // The request is sent when the returned Observable is subscribed to, not when this method
        // is called.
        return service.getCodes();
    }
}
