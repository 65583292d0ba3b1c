/*
 * Declares fetching static data for a token and login source as an Observable.
 */
package auth.staticDataApi.pojo.model;

import auth.staticDataApi.pojo.pojo.StaticDataResultObject;

import rx.Observable;

public interface StaticDataInteractor {
    Observable<StaticDataResultObject> staticData(String token, String login_source);
}
