package profile.view.viewModel;

import auth.pojo.FinalResultObj;

import profile.view.model.NewMobInteractor;

import rx.Observable;
import rx.Scheduler;

public class NewMobViewModel {


    private NewMobInteractor interactor;
    private Scheduler scheduler;

    public NewMobViewModel(NewMobInteractor interactor, Scheduler scheduler){
        this.interactor= interactor;
        this.scheduler=scheduler;

    }

    public Observable<FinalResultObj> editMobileNumber(String token, String userOfficePk,String mobile) {

        // token, userOfficePk and mobile reach the interactor in this order; subscribers get results on the
        // injected scheduler.
        return interactor.editMobileNumber(token, userOfficePk, mobile).observeOn(scheduler);
    }

}
