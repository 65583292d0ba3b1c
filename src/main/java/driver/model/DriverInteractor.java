/*
 * Declares the driver search call that returns the driver list result.
 */
package driver.model;

import rx.Observable;

public interface DriverInteractor {
    Observable<DriverResult> driverlist(String token, String search_value);
}
