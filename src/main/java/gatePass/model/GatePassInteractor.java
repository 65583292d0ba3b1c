/*
 * Declares the gate pass create-or-edit call, returning an Observable of a raw FinalResultObj; an
 * implementation decides how its twelve string arguments are sent.
 */
package gatePass.model;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface GatePassInteractor {

    Observable<FinalResultObj> createEditGatePass(String token, String mrPk, String gatepassPk, String deliveryCompany, String contactName,
                                       String contactNo, String vehicleNo, String lrDeliveryDetails, String totalPackages,
                                       String deliveryDate, String gatepassBranchPk, String loginSource);
}
