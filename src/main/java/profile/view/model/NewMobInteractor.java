/*
 * Contract for submitting a new mobile number for a user_office_pk.
 */
package profile.view.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface NewMobInteractor {
    Observable<FinalResultObj> editMobileNumber(String token, String user_office_pk,String mobile);
}
