/*
 * Builds one Retrofit client over a logging OkHttp client and uses it for two LR calls:
 * createEditLr forwards its request bodies unchanged to LrCreateService, and lrDetails fetches one
 * LR's data wrapped in FinalResultObj. LrCreateViewModel wraps both and sets where results are
 * delivered. Of the two, only lrDetails picks its own subscribe thread here.
 */
package createLr.LrServices;

import helper.QuickPreferences;
import createLr.pojo.Data;
import createLr.pojo.Result;
import auth.pojo.FinalResultObj;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LrCreateImpl implements LrCreateInteractor {

    /**
     * Set once by the constructor and shared by both calls.
     */
    LrCreateService service;

    /**
     * Each new instance builds its own OkHttp client and Retrofit, so creating one per request
     * repeats this whole setup.
     */
    public LrCreateImpl() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request bodies carry the auth token, so only the request line is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        // Gson turns replies into Result or FinalResultObj, and the RxJava adapter makes each call
        // an Observable that runs only when subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(QuickPreferences.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        service = retrofit.create(LrCreateService.class);
    }

    /**
     * Arguments are passed by position, and since every one is a RequestBody, a swap anywhere
     * between the view model, this method and the service still compiles and sends a value under
     * the wrong field.
     */
    @Override
    public Observable<Result> createEditLr(RequestBody token,
            RequestBody userOfficePk,
            RequestBody trip_pk,
            RequestBody lr_pk,
            RequestBody freight_type,
            RequestBody lr_no,
            RequestBody lr_consignor_place_id,
            RequestBody lr_consignee_place_id,
            RequestBody lr_consignor_gstin,
            RequestBody urp_consignor,
            RequestBody lr_consignor_name,
            RequestBody lr_consignor_facility_state_pk,
            RequestBody lr_consignor_facility_pincode,
            RequestBody lr_consignee_gstin,
            RequestBody lr_consignee_name,
            RequestBody urp_consignee,
            RequestBody lr_consignee_facility_state_pk,
            RequestBody lr_consignee_facility_pincode,
            RequestBody without_ewb,
            RequestBody invoice_array,
            RequestBody no_of_packages,
            RequestBody packing_method,
            RequestBody private_marks,
            RequestBody payment_basis,
            RequestBody actual_weight_value,
            RequestBody charged_weight_value,
            RequestBody user_lr_created_date,
            RequestBody lr_packages,
            RequestBody customer_reference_number,
            RequestBody delivery_location_pk,
            RequestBody from_door_delivery,
            RequestBody to_door_delivery,
            RequestBody from_city_place_id,
            RequestBody to_city_place_id,
            RequestBody billing_branch_pk,
            RequestBody lr_consignor_pan,
            RequestBody lr_consignee_pan) {
        // No subscribeOn here, so the request executes on whichever thread subscribes unless the
        // caller adds a scheduler.
        return service.createEditLr(token,
                userOfficePk,
                trip_pk,
                lr_pk,
                freight_type,
                lr_no,
                lr_consignor_place_id,
                lr_consignee_place_id,
                lr_consignor_gstin,
                urp_consignor,
                lr_consignor_name,
                lr_consignor_facility_state_pk,
                lr_consignor_facility_pincode,
                lr_consignee_gstin,
                lr_consignee_name,
                urp_consignee,
                lr_consignee_facility_state_pk,
                lr_consignee_facility_pincode,
                without_ewb,
                invoice_array,
                no_of_packages,
                packing_method,
                private_marks,
                payment_basis,
                actual_weight_value,
                charged_weight_value,
                user_lr_created_date,
                lr_packages,
                customer_reference_number,
                delivery_location_pk,
                from_door_delivery,
                to_door_delivery,
                from_city_place_id,
                to_city_place_id,
                billing_branch_pk,lr_consignor_pan,lr_consignee_pan);
    }

    @Override
    public Observable<FinalResultObj<Data>> lrDetails(String token, String lr_pk, String user_office_pk) {
        // subscribeOn(Schedulers.io()) runs the request on RxJava's I/O pool, so subscribing from
        // the main thread does not block it.
        return service.lrDetails(token, lr_pk, user_office_pk).subscribeOn(Schedulers.io());
    }
}
