/*
 * Passes the customer search to its interactor and moves delivery of the result onto a given
 * scheduler.
 */
package createLr.CustomerDetail.viewModel;

import createLr.CustomerDetail.model.GetCustomerDetailImpl;
import createLr.CustomerDetail.model.GetCustomerDetailInteractor;
import createLr.CustomerDetail.pojo.ResultObject;

import rx.Observable;
import rx.Scheduler;

public class CustomerDetailViewModel {
    GetCustomerDetailInteractor interactor;
    Scheduler scheduler;

    public CustomerDetailViewModel(GetCustomerDetailImpl interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * observeOn only changes where results and errors are delivered; no subscribeOn is set here or
     * in GetCustomerDetailImpl, so the request runs on the subscribing thread.
     */
    public Observable<ResultObject> customerSearch(String token, String userOfficePk, String searchValue, String keyword){
        return interactor.customerSearch(token, userOfficePk, searchValue, keyword).observeOn(scheduler);
    }
}
