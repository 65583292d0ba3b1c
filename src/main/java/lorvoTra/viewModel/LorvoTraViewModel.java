package lorvoTra.viewModel;

import auth.pojo.FinalResultObj;

import lorvoTra.model.LorvoTraInteractor;

import rx.Observable;
import rx.Scheduler;

public class LorvoTraViewModel {
    private LorvoTraInteractor interactor;
    private Scheduler scheduler;
    public LorvoTraViewModel(LorvoTraInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }
    /**
     * Passes every argument to the interactor unchanged and in the same order, then delivers
     * results on the scheduler given at construction. All parameters are Strings, so two swapped
     * arguments still compile.
     */
    public Observable<FinalResultObj> alraTro(String jsonString,String ownerPk,String dueDate,String BriviTecPk,String deliveryPartnerEntity,String contactPersonName,String contactPersonMobile,String vehicleNumber,String lr,String place, String successDestination,String failureDestination) {
        return interactor.alratro(jsonString,ownerPk,dueDate,BriviTecPk,deliveryPartnerEntity,contactPersonName,contactPersonMobile,vehicleNumber,lr,place,successDestination,failureDestination)
                .observeOn(scheduler);
    }

}
