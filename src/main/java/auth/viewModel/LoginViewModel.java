package auth.viewModel;

import auth.VerifyOtpPojo.VerifyOTPResultObject;
import auth.model.Data;
import auth.model.RequestOTPInteractor;
import auth.model.RequestOTPResponse;
import auth.model.ResultObject;
import auth.pojo.FinalResultObj;

import rx.Observable;
import rx.Scheduler;

/**
 * Thin wrapper over the interactor: every call returns the interactor's stream with emissions
 * moved to the scheduler from the constructor.
 */
public class LoginViewModel {
    private RequestOTPInteractor interactor;
    private Scheduler scheduler;

    public LoginViewModel(RequestOTPInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<RequestOTPResponse> getOTP(String mobile, String login) {
        // observeOn only changes where results are delivered. Where the request itself runs is
        // decided by the interactor.
        return interactor.getOTP(mobile, login).observeOn(scheduler);
    }

    public Observable<FinalResultObj> logout(String token, String userOfficePk, String loginSource) {
        return interactor.logout(token, userOfficePk, loginSource).observeOn(scheduler);
    }

    public Observable<VerifyOTPResultObject> verifyOTP(String token, String phone, String otp,
                                                       String user_office_pk, String loginsource,
                                                       String deviceId, String appVersion, String fcmtoken) {
        // Arguments are positional and forwarded unchanged, so their order must match the
        // interactor's signature.
        return interactor.verifyOTP(token, phone, otp, user_office_pk, loginsource, deviceId, appVersion, fcmtoken).observeOn(scheduler);
    }

    public Observable<ResultObject<Data>> verify(String token, String phone,
                                                 String otp, String user_office_pk,
                                                 String loginsource, String deviceId) {
        return interactor.verify(token, phone, otp, user_office_pk, loginsource, deviceId).observeOn(scheduler);
    }
}
