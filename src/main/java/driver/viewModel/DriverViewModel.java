/*
 * Forwards a driver search to the interactor and delivers its result on the scheduler supplied at
 * construction.
 */
package driver.viewModel;

import driver.model.DriverInteractor;
import driver.model.DriverResult;

import rx.Observable;
import rx.Scheduler;

public class DriverViewModel {

    private DriverInteractor interactor;
    private Scheduler scheduler;

    public DriverViewModel(DriverInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;

        this.scheduler = scheduler;
    }
    public Observable<DriverResult> driverlist(String token, String search_value) {
        // Delivery, not the request, moves onto that scheduler.
        return interactor.driverlist(token, search_value).observeOn(scheduler);
    }

}
