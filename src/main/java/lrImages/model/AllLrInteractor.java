/*
 * Declares two token-first Observable calls: one lists a trip's LR records and the other runs the
 * LR image check.
 */
package lrImages.model;

import lrImages.pojo.AllLrResultObject;
import lrImages.pojo.CheckAfterLrImagePojo;

import rx.Observable;

public interface AllLrInteractor {
    Observable<AllLrResultObject> getAllLR(String token, String userOfficePk, String tripPk);
    /**
     * tripPk is the second argument here but the third in getAllLR, so callers must keep the
     * orders apart.
     */
    Observable<CheckAfterLrImagePojo> lrImageCheck(String token, String tripPk, String userPk);
}
