/*
 * Contract for fetching one trip's details as an Observable of FinalResultObj wrapping
 * tripDetails.pojo.Data.
 */
package tripDetails.model;

import auth.pojo.FinalResultObj;

import tripDetails.pojo.Data;

import rx.Observable;

public interface TripDetailsInteractor {

    Observable<FinalResultObj<Data>> detailsnew(String token, String tripPk, String userOfficePk, String dispatchedBoolean);
}
