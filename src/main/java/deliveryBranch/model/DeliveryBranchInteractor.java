/*
 * Declares two branch lookups, each taking a token, branch_pk and login source and yielding a
 * DeliveryBranchResultObject.
 */
package deliveryBranch.model;

import deliveryBranch.pojo.DeliveryBranchResultObject;

import rx.Observable;

public interface DeliveryBranchInteractor {

    Observable<DeliveryBranchResultObject> getdeliveryBranch(String token, String branch_pk, String login_source);
    Observable<DeliveryBranchResultObject> getRelevantBranchLocations(String token, String branch_pk, String login_source);
}
