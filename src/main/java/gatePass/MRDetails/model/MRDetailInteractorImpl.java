/*
 * Implements the interactor by handing each call's arguments, unchanged and in the same order, to
 * a Retrofit-generated MRDetailService and returning that service's Observable as is. The client
 * and the service are built in field initialisers, so both exist before either method can run.
 */
package gatePass.MRDetails.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import gatePass.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;
import lorvoTra.MRDetails.GatePassDetailPojo.MoneyReceipt;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Each instance builds its own Retrofit client. Responses are parsed with Gson and returned as
 * RxJava Observables, so no request is sent until something subscribes.
 */
public class MRDetailInteractorImpl implements MRDetailInteractor {
    /**
     * The service paths begin with a slash, so Retrofit keeps only the scheme and host of BASE_URL
     * and drops any path it has.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    MRDetailService service = retrofit.create(MRDetailService.class);

    @Override
    public Observable<GatePassDetailsResultObject> gpdetails(String token, String loginSource, String gatepassPk, String mrPk) {
        return service.gpDetails(token, loginSource, gatepassPk, mrPk);
    }

    @Override
    public Observable<FinalResultObj<List<MoneyReceipt>>> mrList(String token, String userOfficePk, String loginSource) {
        // The login source is the last argument here, but it is the second one in gpdetails.
        return service.mrList(token, userOfficePk, loginSource);
    }
}
