/*
 * Describes four form-encoded POST endpoints that Retrofit turns into HTTP calls, each returning
 * an Observable that parses the JSON body with Gson. A null argument is left out of the form body
 * rather than sent as an empty value. A non-2xx response ends the Observable with an HttpException
 * instead of a value.
 */
package auth.model;

import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RequestOTPService {
    @FormUrlEncoded
    @POST("/api/v2/tls_login/send_otp/")
    Observable<RequestOTPResponse> getOTP(@Field("mobile") String mobile, @Field("login_source") String loginSource);

    @FormUrlEncoded
    @POST("/api/v2/tls_login/tls_logout/")
    Observable<FinalResultObj> logout(@Field("token") String token, @Field("app_version") String appVersion,
                                      @Field("reason_for_logout") String reasonForLogout);

    /**
     * Sends a token in place of an OTP and returns a generic ResultObject wrapping Data, unlike
     * the login endpoint below.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_login/verify_tls/")
    Observable<ResultObject<Data>> verify(@Field("mobile") String mobile, @Field("token") String token,
                                          @Field("city_pk") String cityPk, @Field("fcm_id") String fcmId,
                                          @Field("device_type") String deviceType,
                                          @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("/api/v2/tls_login/login/")
    Observable<VerifyOTPResultObject> verifyOTP(@Field("mobile") String mobile, @Field("otp") String otp,
                                                @Field("city_pk") String cityPk, @Field("fcm_id") String fcmId,
                                                @Field("device_type") String deviceType,
                                                @Field("device_id") String deviceId,
                                                @Field("app_version") String appVersion, @Field("login_source") String loginSource);

}
