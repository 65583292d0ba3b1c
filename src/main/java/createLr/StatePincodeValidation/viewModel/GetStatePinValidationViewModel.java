/*
 * Sends state/pincode checks through the injected interactor and delivers the results on the
 * injected scheduler.
 */
package createLr.StatePincodeValidation.viewModel;

import createLr.StatePincodeValidation.model.GetStatePinValidationInteractor;
import createLr.StatePincodeValidation.pojo.StatePinResult;

import rx.Observable;
import rx.Scheduler;

public class GetStatePinValidationViewModel {

    private GetStatePinValidationInteractor interactor;
    private Scheduler scheduler;

    public GetStatePinValidationViewModel(GetStatePinValidationInteractor interactor, Scheduler scheduler){
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * Only observeOn is applied, so results and errors arrive on scheduler. With
     * GetStatePinValidationImpl the request itself runs on the subscribing thread unless the
     * caller adds subscribeOn.
     */
    public Observable<StatePinResult> getStatePinValid(String token, String state_pk, String pincode){
        return interactor.getStatePinValid(token,state_pk,pincode).observeOn(scheduler);
    }
}
