/*
 * Retrofit definition posting token, user_office_pk, new_mobile and otp to the verify-new-mobile
 * endpoint.
 */
package profile.view.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EditTlsMobileService {
    @FormUrlEncoded
    @POST("/api/v2/tls_profile/verify_tls_new_mobile/")
    Observable<FinalResultObj> verifyNewMobile(@Field("token") String token,
                                       @Field("user_office_pk") String user_office_pk,
                                       @Field("new_mobile") String new_mobile,
                                       @Field("otp") String otp);
}
