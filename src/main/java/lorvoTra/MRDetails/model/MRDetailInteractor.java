package lorvoTra.MRDetails.model;

import lorvoTra.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;

import rx.Observable;

/**
 * Fetches gate pass details for the given gate pass and MR keys.
 */
public interface MRDetailInteractor {

    Observable<GatePassDetailsResultObject> gpdetails(String token, String loginSource, String gatepassPk, String mrPk);
}
