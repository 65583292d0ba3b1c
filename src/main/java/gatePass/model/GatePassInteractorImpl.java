/*
 * Sends gate pass create and edit requests to the backend through a Retrofit service built against
 * QuickPreferences.BASE_URL, and hands the response back as an RxJava Observable.
 */
package gatePass.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class GatePassInteractorImpl implements GatePassInteractor {
    /**
     * Each instance builds its own Retrofit client. Gson maps the JSON body to FinalResultObj, and
     * the RxJava adapter lets service methods return Observables, so nothing is sent until the
     * caller subscribes.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    GatePassService service = retrofit.create(GatePassService.class);

    @Override
    public Observable<FinalResultObj> createEditGatePass(String token, String mrPk, String gatepassPk, String deliveryCompany, String contactName, String contactNo, String vehicleNo, String lrDeliveryDetails, String totalPackages, String deliveryDate, String gatepassBranchPk, String loginSource) {
        return service.createEditGatePass(token, mrPk, gatepassPk, deliveryCompany, contactName, contactNo, vehicleNo, lrDeliveryDetails, totalPackages, deliveryDate, gatepassBranchPk, loginSource);
    }
}
