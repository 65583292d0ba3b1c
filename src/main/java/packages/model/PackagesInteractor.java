/*
 * Declares the single call that deletes packages from an LR.
 */
package packages.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface PackagesInteractor {
    Observable<FinalResultObj> deletePackagesFromLR(String accessToken,String pkLr,String packagesPk,String loginSource);
}
