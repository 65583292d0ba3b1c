/*
 * Thin layer between callers and the PAN interactor that only changes where results are delivered.
 */
package validation.viewModel;

import rx.Observable;
import rx.Scheduler;

import validation.model.PanValidationInteractor;
import validation.panValidationPOJO.PanValidationResultObject;

public class PanValidationViewModel {

    PanValidationInteractor panValidationInteractor;
    Scheduler scheduler;

    public PanValidationViewModel(PanValidationInteractor panValidationInteractor, Scheduler scheduler) {
        this.panValidationInteractor = panValidationInteractor;
        this.scheduler = scheduler;
    }

    public Observable<PanValidationResultObject> getPanValidation (String token, String userOfficePk, String pan, String loginSource, String tripPk) {
        // observeOn moves emissions to the injected scheduler but does not choose where the
        // request itself runs; that is decided by the interactor and by any subscribeOn the caller
        // adds.
        return panValidationInteractor.getPanValidation(token, userOfficePk, pan, loginSource, tripPk).observeOn(scheduler);
    }
}
