/*
 * Declares the two reactive lookups behind the money-receipt detail screen: gate pass details for
 * a gatepass and receipt key, and the receipt list for one office.
 */
package gatePass.MRDetails.model;

import auth.pojo.FinalResultObj;

import gatePass.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;
import lorvoTra.MRDetails.GatePassDetailPojo.MoneyReceipt;

import java.util.List;

import rx.Observable;

public interface MRDetailInteractor {

    Observable<GatePassDetailsResultObject> gpdetails(String token, String loginSource, String gatepassPk, String mrPk);

    Observable<FinalResultObj<List<MoneyReceipt>>> mrList(String token, String userOfficePk, String loginSource);
}
