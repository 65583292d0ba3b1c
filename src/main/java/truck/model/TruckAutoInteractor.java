/*
 * Defines the one call that searches trucks and returns the result as an Observable.
 */
package truck.model;

import rx.Observable;

public interface TruckAutoInteractor {
    Observable<ResultTruck> truckList(String userToken, String inputTruck, String ownTruck);
}
