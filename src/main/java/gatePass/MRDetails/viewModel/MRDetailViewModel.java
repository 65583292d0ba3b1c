/*
 * Wraps an MRDetailInteractor and passes each lookup through unchanged, except that results are
 * delivered on the scheduler given at construction.
 */
package gatePass.MRDetails.viewModel;

import auth.pojo.FinalResultObj;

import gatePass.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;
import lorvoTra.MRDetails.GatePassDetailPojo.MoneyReceipt;

import java.util.List;
import gatePass.MRDetails.model.MRDetailInteractor;

import rx.Observable;
import rx.Scheduler;

public class MRDetailViewModel {
    private MRDetailInteractor interactor;

    private Scheduler scheduler;

    public MRDetailViewModel(MRDetailInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<GatePassDetailsResultObject> gpDetails(String token, String loginSource, String gatepassPk, String mrPk) {
        // observeOn moves only the delivery of items and errors to the scheduler; where the
        // request itself runs is left to the interactor's Observable.
        return interactor.gpdetails(token, loginSource, gatepassPk, mrPk).observeOn(scheduler);
    }

    public Observable<FinalResultObj<List<MoneyReceipt>>> mrList(String token, String userOfficePk, String loginSource) {
        return interactor.mrList(token, userOfficePk, loginSource).observeOn(scheduler);
    }
}
