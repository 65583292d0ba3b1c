/*
 * Contract for the two truck/driver validation calls; both take identical arguments and differ
 * only in the result type the response is parsed into.
 */
package validation.model;

import rx.Observable;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;

public interface TruckDriverValidInteractor
{
    Observable<TruckValidateResultObject> getTruckAndDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob);
    Observable<DriverValidateResultObject> getValideDriver(String token, String userOfficePk, String loginSource, String tripPk, String type, String truckNo, String driverLicence, String driverDob);
}
