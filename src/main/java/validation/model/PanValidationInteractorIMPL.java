/*
 * Retrofit-backed implementation of the PAN validation contract that forwards each call unchanged
 * to a generated service client.
 */
package validation.model;

import helper.QuickPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import validation.panValidationPOJO.PanValidationResultObject;

public class PanValidationInteractorIMPL implements PanValidationInteractor{

    /**
     * Built once per instance against QuickPreferences.BASE_URL, with Gson parsing the JSON body
     * and the RxJava adapter returning cold Observables, so no request is sent until something
     * subscribes.
     */
    PanValidationServices panValidationServices = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(PanValidationServices.class);

    @Override
    public Observable<PanValidationResultObject> getPanValidation(String token, String userOfficePk, String pan, String loginSource, String tripPk) {
        return panValidationServices.getPanValidation(token,userOfficePk ,pan ,loginSource ,tripPk);
    }
}
