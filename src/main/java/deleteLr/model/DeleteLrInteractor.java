/*
 * Declares the delete-LR request as an Observable that yields one FinalResultObj response.
 */
package deleteLr.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface DeleteLrInteractor {

    Observable<FinalResultObj> deleteLr(String token, String tripPk, String lrPk, String lrNo, String user_office_pk, String login_source);
}
