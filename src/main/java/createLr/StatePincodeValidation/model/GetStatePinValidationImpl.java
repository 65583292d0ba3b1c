/*
 * Builds a Retrofit client per instance and exposes the state/pincode check as an RxJava
 * Observable. The constructor adds a Gson converter and an RxJava call adapter, so the generated
 * service returns parsed StatePinResult objects that this class forwards unchanged.
 */
package createLr.StatePincodeValidation.model;

import helper.QuickPreferences;
import createLr.StatePincodeValidation.pojo.StatePinResult;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class GetStatePinValidationImpl implements GetStatePinValidationInteractor {

    private GetStatePinValidationService service;

    public GetStatePinValidationImpl(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(QuickPreferences.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(GetStatePinValidationService.class);
    }

    @Override
    public Observable<StatePinResult> getStatePinValid(String token, String state_pk, String pincode) {
        // The Observable is cold: no request is sent until someone subscribes, and each
        // subscription sends a new POST.
        return service.getStatePinValid(token, state_pk, pincode);
    }
}
