/*
 * Retrofit-backed implementation of the truck/driver contract: one generated
 * TruckDriverValidServices client handles both methods, and each method passes its arguments
 * through in the same order without checks.
 */
package validation.model;

import helper.QuickPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;

public class TruckDriverValidInteractorIMPL implements TruckDriverValidInteractor
{
    /**
     * Created when the instance is constructed; RxJavaCallAdapterFactory.create() yields
     * Observables that run the request synchronously on whichever thread subscribes, so threading
     * is left to callers.
     */
    TruckDriverValidServices truckValidServices = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(TruckDriverValidServices.class);

    @Override
    public Observable<TruckValidateResultObject> getTruckAndDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob) {
        return truckValidServices.getTruckAndDriver(token,userOfficePk,loginSource,tripPk,type,truckNo,driverLicence,driverDob);
    }

    @Override
    public Observable<DriverValidateResultObject> getValideDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob) {
        // Hits the same endpoint as getTruckAndDriver; only the parsed response type differs.
        return truckValidServices.getValideDriver(token,userOfficePk,loginSource,tripPk,type,truckNo,driverLicence,driverDob);
    }
}
