/*
 * Forwards a gate-pass create or edit request to the interactor and delivers the resulting
 * emissions on the scheduler given to the constructor.
 */
package gatePass.viewModel;

import auth.pojo.FinalResultObj;

import gatePass.model.GatePassInteractor;

import rx.Observable;
import rx.Scheduler;

public class GatePassViewModel {
    private GatePassInteractor interactor;
    private Scheduler scheduler;
    public GatePassViewModel(GatePassInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }
    public Observable<FinalResultObj> createEditGatePass(String token,String mrPk,String gatepassPk,String deliveryCompany,String contactName,String contactNo,String vehicleNo,String lrDeliveryDetails,String totalPackages,String deliveryDate, String gatepassBranchPk,String loginSource) {
        // The arguments are passed through unchanged and in the same order. observeOn only moves
        // where results and errors are delivered, and where the request itself runs is left to the
        // interactor's Observable.
        return interactor.createEditGatePass(token,mrPk,gatepassPk,deliveryCompany,contactName,contactNo,vehicleNo,lrDeliveryDetails,totalPackages,deliveryDate,gatepassBranchPk,loginSource)
                .observeOn(scheduler);
    }

}
