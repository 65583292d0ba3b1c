/*
 * Contract for confirming a new mobile number with an OTP.
 */
package profile.view.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface EditTlsMobInteractor {
    Observable<FinalResultObj> verifyNewMobile(String token, String user_office_pk, String new_mobile, String otp);
}
