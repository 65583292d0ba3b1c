/*
 * Contract for removing LRs from a trip; all seven values are passed as strings.
 */
package removeLr.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface RemoveLrInteractor{

    Observable<FinalResultObj> removeLr(String token, String lr_pks, String remove_associated_lr, String lr_pks_type, String login_source, String trip_pk, String user_office_pk);
}
