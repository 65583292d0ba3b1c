/*
 * Abstracts the state/pincode check so callers such as the view model can be given any
 * implementation.
 */
package createLr.StatePincodeValidation.model;

import createLr.StatePincodeValidation.pojo.StatePinResult;

import rx.Observable;

public interface GetStatePinValidationInteractor {

    Observable<StatePinResult> getStatePinValid(String token, String state_pk, String pincode);
}
