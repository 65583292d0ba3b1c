/*
 * Exposes trip deletion to callers and hands them results on a scheduler chosen by whoever builds
 * this object.
 */
package deleteTrip.viewModel;

import auth.pojo.FinalResultObj;

import deleteTrip.model.DeleteTripInteractor;

import rx.Observable;
import rx.Scheduler;

public class DeleteTripViewModel {
    private DeleteTripInteractor interactor;
    private Scheduler scheduler;

    public DeleteTripViewModel(DeleteTripInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj> deleteTrip(String token, String tripPk, String user_office_pk) {
        // observeOn only changes where results arrive; the request itself still runs on the
        // interactor's IO scheduler.
        return interactor.deleteTrip(token,tripPk,user_office_pk).observeOn(scheduler);
    }
}
