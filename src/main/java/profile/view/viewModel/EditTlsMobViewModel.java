/*
 * Forwards a new-mobile verification request to the interactor and re-emits its FinalResultObj on
 * the scheduler supplied at construction.
 */
package profile.view.viewModel;

import auth.pojo.FinalResultObj;

import profile.view.model.EditTlsMobInteractor;

import rx.Observable;
import rx.Scheduler;

public class EditTlsMobViewModel {


    private EditTlsMobInteractor interactor;
    private Scheduler scheduler;

    public EditTlsMobViewModel(EditTlsMobInteractor interactor, Scheduler scheduler){
        this.interactor= interactor;
        this.scheduler=scheduler;

    }

    public Observable<FinalResultObj> verifyNewMobile(String token, String userOfficePk, String newMobile,String otp) {

        // Arguments pass through unchanged and unchecked, so null or empty values reach the
        // interactor as given.
        return interactor.verifyNewMobile(token, userOfficePk, newMobile,otp).observeOn(scheduler);
    }

}
