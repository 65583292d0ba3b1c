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

    public Observable<FinalResultObj> driverprofile(String type, String mobile,String otp) {

        // type, mobile and otp reach the interactor in this order; subscribers get results on the
        // injected scheduler.
        return interactor.driverprofile(type, mobile, otp).observeOn(scheduler);
    }

}
