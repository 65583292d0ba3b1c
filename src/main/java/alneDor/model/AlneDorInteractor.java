package alneDor.model;

import rx.Observable;

/**
 * Looks up drivers matching search_value; token is passed along with each request.
 */
public interface AlneDorInteractor {
    Observable<DriverResult> driverlist(String token, String search_value);
}
