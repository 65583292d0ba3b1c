/*
 * Retrofit declarations of two branch endpoints, each posting a token, a key and the login source
 * as form fields, with replies parsed into one result type.
 */
package deliveryBranch.model;

import deliveryBranch.pojo.DeliveryBranchResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DeliveryBranchService {
    /**
     * The path begins with a slash, so it is resolved from the host root.
     */
    @FormUrlEncoded
    @POST("/api/transporter_settings_branch/all_company_branches_less_self/")
    Observable<DeliveryBranchResultObject> getdeliveryBranch
            (
                    @Field("token") String token,
                    @Field("branch_pk") String branch_pk,
                    @Field("login_source") String login_source);

    /**
     * Same three-field form, but the key is sent as branch_location_pk.
     */
    @FormUrlEncoded
    @POST("/api/transporter_settings_branch/get_relevant_branch_locations/")
    Observable<DeliveryBranchResultObject> getRelevantBranchLocations
            (
                    @Field("token") String token,
                    @Field("branch_location_pk") String branch_location_pk,
                    @Field("login_source") String login_source);
}
