/*
 * Retrofit definition posting token, user_office_pk and mobile as form fields to the edit-mobile
 * endpoint.
 */
package profile.view.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NewMobileService {
    /**
     * A leading slash makes this path replace any path in BASE_URL.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_profile/edit_tls_mobile_number/")
    Observable<FinalResultObj> editMobileNumber(@Field("token") String token,
                                       @Field("user_office_pk") String user_office_pk,
                                       @Field("mobile") String mobile);

}
