package auth.staticDataApi.pojo.model;

import auth.staticDataApi.pojo.pojo.Example;

import rx.Observable;

/**
 * Fetches static data for a token and login source as an Observable.
 */
public interface StaticDataInteractor {
    Observable<Example> staticData(String token, String login_source);
}
