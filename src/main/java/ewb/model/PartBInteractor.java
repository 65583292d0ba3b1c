/*
 * Declares one Rx request for the vehicle update details of ewb_pk.
 */
package ewb.model;

import ewb.pojo.PartB.PartBUpdateResultObject;

import rx.Observable;

public interface PartBInteractor {
    Observable<PartBUpdateResultObject> getPartBUpdateDetail( String token, String ewb_pk);
}
