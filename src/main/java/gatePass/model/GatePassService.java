/*
 * Describes, for Retrofit, one form-encoded POST that creates or edits a gate pass, each String
 * argument sent as the form field named in its @Field. Retrofit generates the implementation, and
 * with an RxJava call adapter the request runs only on subscription.
 */
package gatePass.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GatePassService {
    /**
     * The path begins with a slash, so Retrofit resolves it from the host root of the base URL,
     * dropping any path the base URL carries; a null argument is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/ptl_gatepass/create_edit_gatepass/")
    Observable<FinalResultObj> createEditGatePass(@Field("token") String token,
                                         @Field("mr_pk") String mr_pk,
                                         @Field("gatepass_pk") String gatepass_pk,
                                         @Field("delivery_company") String delivery_company,
                                         @Field("contact_name") String contact_name,
                                         @Field("contact_no") String contact_no,
                                         @Field("vehicle_no") String vehicle_no,
                                         @Field("lr_delivery_details") String lr_delivery_details,
                                         @Field("total_packages") String total_packages,
                                         @Field("delivery_date") String delivery_date,
                                         @Field("gatepass_branch_pk") String gatepass_branch_pk,
                                         @Field("login_source") String login_source);
}
