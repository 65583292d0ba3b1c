/*
 * Contract for deleting one trip, returning the server's result asynchronously.
 */
package deleteTrip.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface DeleteTripInteractor {

    Observable<FinalResultObj> deleteTrip(String token, String tripPk, String user_office_pk);
}
