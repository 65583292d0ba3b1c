/*
 * Implements RequestOTPInteractor by passing each call unchanged to a Retrofit-generated
 * RequestOTPService and moving the request onto the RxJava IO scheduler. Nothing is sent until an
 * Observable is subscribed, and each subscription issues a fresh HTTP request.
 */
package auth.model;

import helper.QuickPreferences;
import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RequestOPTInteractorImpl implements RequestOTPInteractor {

    /**
     * Built once per instance. The endpoint paths begin with a slash, so Retrofit resolves them
     * against the host of BASE_URL and drops any path that BASE_URL carries.
     */
    private RequestOTPService service = new Retrofit.Builder().baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(RequestOTPService.class);

    @Override public Observable<RequestOTPResponse> getOTP(String mobile, String loginSource) {
        // subscribeOn moves the network call off the subscribing thread. Without an observeOn,
        // results and errors also arrive on an IO thread.
        return service.getOTP(mobile,loginSource).subscribeOn(Schedulers.io());
    }

    @Override public Observable<FinalResultObj> logout(String token, String appVersion, String reasonForLogout) {
        return service.logout(token,appVersion,reasonForLogout).subscribeOn(Schedulers.io());
    }

    @Override public Observable<VerifyOTPResultObject> verifyOTP(String mobile, String otp, String cityPk, String fcmId, String deviceType, String deviceId, String appVersion, String loginSource) {
        return service.verifyOTP(mobile, otp, cityPk, fcmId, deviceType, deviceId, appVersion, loginSource).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultObject<Data>> verify(String mobile, String token, String cityPk, String fcmId, String deviceType, String deviceId) {
        return service.verify(mobile, token, cityPk, fcmId, deviceType, deviceId).subscribeOn(Schedulers.io());
    }
}
