/*
 * Contract for fetching a PAN validation result as an RxJava Observable.
 */
package validation.model;

import rx.Observable;

import validation.panValidationPOJO.PanValidationResultObject;

public interface PanValidationInteractor {
    Observable<PanValidationResultObject> getPanValidation( String token,  String userOfficePk,  String pan,  String loginSource,   String tripPk);
}
