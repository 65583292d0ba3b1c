/*
 * Passes truck and driver validation calls from callers to the injected interactor and shifts each
 * result onto the scheduler given at construction.
 */
package validation.viewModel;

import rx.Observable;
import rx.Scheduler;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;
import validation.model.TruckDriverValidInteractor;

public class TruckDriverValidateViewModel {

    private TruckDriverValidInteractor truckDriverValidInteractor;
    private Scheduler scheduler;

    /**
     * Both collaborators are injected, so tests can supply a fake interactor and an immediate
     * scheduler.
     */
    public TruckDriverValidateViewModel(TruckDriverValidInteractor truckDriverValidInteractor, Scheduler scheduler) {
        this.truckDriverValidInteractor = truckDriverValidInteractor;
        this.scheduler = scheduler;
    }

    public Observable<TruckValidateResultObject> getTruckAndDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob)
    {
        // Arguments pass through unchanged; observeOn affects only where onNext, onError and
        // onCompleted are delivered.
        return truckDriverValidInteractor.getTruckAndDriver(token,userOfficePk,loginSource,tripPk,type,truckNo,driverLicence,driverDob).observeOn(scheduler);
    }

    public Observable<DriverValidateResultObject> getValideDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob)
    {
        // Same pattern for the driver result; the request sent is identical to the one
        // getTruckAndDriver sends.
        return truckDriverValidInteractor.getValideDriver(token,userOfficePk,loginSource,tripPk,type,truckNo,driverLicence,driverDob).observeOn(scheduler);
    }
}
