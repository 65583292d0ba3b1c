package briviTec.model;

import briviTec.pojo.BriviTecResultObject;

import rx.Observable;

public interface BriviTecInteractor {

    Observable<BriviTecResultObject> getdeliveryBranch(String token, String branch_pk, String login_source);
    /**
     * The branch_pk here is sent to the server as branch_location_pk.
     */
    Observable<BriviTecResultObject> getRelevantBriviTec(String token, String branch_pk, String login_source);
}
