/*
 * Contract for fetching a profile, wrapped in ResultObjectNew, for a token and user_office_pk.
 */
package profile.view.model;

import profile.view.pojo.ResultObjectNew;
import profile.view.pojo.TlsProfilePojo;

import rx.Observable;

public interface TlsProfileInteractor {
    Observable<ResultObjectNew<TlsProfilePojo>> profile(String token, String user_office_pk);
}
