/*
 * Declares the login, OTP and logout calls as RxJava Observables, so callers stay independent of
 * how the requests are made; RequestOPTInteractorImpl backs it with Retrofit.
 */
package auth.model;

import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.pojo.FinalResultObj;

import rx.Observable;

public interface RequestOTPInteractor {
    Observable<RequestOTPResponse> getOTP(String mobile, String loginSource);
    Observable<FinalResultObj> logout(String token, String appVersion, String reasonForLogout);
    Observable<ResultObject<Data>> verify(String mobile, String token, String cityPk, String fcmId, String deviceType, String deviceId);
    Observable<VerifyOTPResultObject> verifyOTP(String mobile, String otp, String cityPk, String fcmId, String deviceType, String deviceId, String appVersion, String loginSource);
}
