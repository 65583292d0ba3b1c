/*
 * Wraps a login interactor so that each auth call (OTP request, OTP verification, token
 * verification and logout) comes back as an Observable whose results reach subscribers on a
 * scheduler the caller injects. Every method passes its arguments straight through and only adds
 * observeOn. The thread the work itself runs on is therefore set by the interactor, not here.
 */
package auth.viewModel;

import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.model.Data;
import auth.model.RequestOTPInteractor;
import auth.model.RequestOTPResponse;
import auth.model.ResultObject;
import auth.pojo.FinalResultObj;

import rx.Observable;
import rx.Scheduler;

public class LoginViewModel {
    private RequestOTPInteractor interactor;
    /**
     * Thread that results and errors are delivered on. It is applied through observeOn to every
     * stream this class returns.
     */
    private Scheduler scheduler;

    public LoginViewModel(RequestOTPInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<RequestOTPResponse> getOTP(String mobile, String loginSource) {
        return interactor.getOTP(mobile, loginSource).observeOn(scheduler);
    }

    public Observable<FinalResultObj> logout(String token, String appVersion, String reasonForLogout) {
        return interactor.logout(token, appVersion, reasonForLogout).observeOn(scheduler);
    }

    public Observable<VerifyOTPResultObject> verifyOTP(String mobile, String otp, String cityPk,
                                                       String fcmId, String deviceType,
                                                       String deviceId, String appVersion, String loginSource) {
        return interactor.verifyOTP(mobile, otp, cityPk, fcmId, deviceType, deviceId, appVersion, loginSource).observeOn(scheduler);
    }

    public Observable<ResultObject<Data>> verify(String mobile, String token,
                                                 String cityPk, String fcmId,
                                                 String deviceType, String deviceId) {
        return interactor.verify(mobile, token, cityPk, fcmId, deviceType, deviceId).observeOn(scheduler);
    }
}
