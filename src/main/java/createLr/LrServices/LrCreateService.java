/*
 * Declares the two POST endpoints that Retrofit turns into calls: one creates or edits an LR, the
 * other fetches one LR's details. LrCreateImpl builds this service from its own Retrofit instance
 * and forwards arguments to it by position, and LrCreateViewModel then adds observeOn. Both paths
 * start with a slash, so they resolve from the host root, ignoring any path in the base URL. Each
 * method returns an RxJava Observable, so no request is sent until something subscribes.
 */
package createLr.LrServices;

import createLr.pojo.Data;
import createLr.pojo.Result;
import auth.pojo.FinalResultObj;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit definition of the LR create/edit endpoint.
 */
public interface LrCreateService {

    @Multipart
    @POST("/api/v2/tls_lr_second/create_edit_lr_with_lr_no/")
    Observable<Result> createEditLr(
            @Part("token") RequestBody token,
            @Part("user_office_pk") RequestBody userOfficePk,
            @Part("trip_pk") RequestBody trip_pk,
            @Part("lr_pk") RequestBody lr_pk,
            @Part("freight_type") RequestBody freight_type,
            @Part("lr_no") RequestBody lr_no,
            @Part("lr_consignor_place_id") RequestBody lr_consignor_place_id,
            @Part("lr_consignee_place_id") RequestBody lr_consignee_place_id,
            @Part("lr_consignor_gstin") RequestBody lr_consignor_gstin,
            @Part("urp_consignor") RequestBody urp_consignor,
            @Part("lr_consignor_name") RequestBody lr_consignor_name,
            @Part("lr_consignor_facility_state_pk") RequestBody lr_consignor_facility_state_pk,
            @Part("lr_consignor_facility_pincode") RequestBody lr_consignor_facility_pincode,
            @Part("lr_consignee_gstin") RequestBody lr_consignee_gstin,
            @Part("lr_consignee_name") RequestBody lr_consignee_name,
            @Part("urp_consignee") RequestBody urp_consignee,
            @Part("lr_consignee_facility_state_pk") RequestBody lr_consignee_facility_state_pk,
            @Part("lr_consignee_facility_pincode") RequestBody lr_consignee_facility_pincode,
            @Part("without_ewb") RequestBody without_ewb,
            @Part("invoice_array") RequestBody invoice_array,
            @Part("no_of_packages") RequestBody no_of_packages,
            @Part("packing_method") RequestBody packing_method,
            @Part("private_marks") RequestBody private_marks,
            @Part("payment_basis") RequestBody payment_basis,
            @Part("actual_weight_value") RequestBody actual_weight_value,
            @Part("charged_weight_value") RequestBody charged_weight_value,
            @Part("user_lr_created_date") RequestBody user_lr_created_date,
            @Part("lr_packages") RequestBody lr_packages,
            @Part("customer_reference_number") RequestBody customer_reference_number,
            @Part("delivery_location_pk") RequestBody delivery_location_pk,
            @Part("from_door_delivery") RequestBody from_door_delivery,
            @Part("to_door_delivery") RequestBody to_door_delivery,
            @Part("from_city_place_id") RequestBody from_city_place_id,
            @Part("to_city_place_id") RequestBody to_city_place_id,
            @Part("billing_branch_pk") RequestBody billing_branch_pk,
            @Part("lr_consignor_pan") RequestBody lr_consignor_pan,
            @Part("lr_consignee_pan") RequestBody lr_consignee_pan);

    /**
     * LR details: the LR as the app reads it, with packages, invoices and e-way bills.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_lr_second/get_lr_details/")
    Observable<FinalResultObj<Data>> lrDetails(@Field("token") String token,
                                               @Field("lr_pk") String lr_pk,
                                               @Field("user_office_pk") String user_office_pk);
}
