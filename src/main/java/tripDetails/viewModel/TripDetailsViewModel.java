/*
 * Forwards a trip-details request to the injected interactor. It moves the result onto the
 * injected scheduler through observeOn, so subscribers receive the FinalResultObj<Data> on that
 * scheduler.
 */
package tripDetails.viewModel;

import auth.pojo.FinalResultObj;

import tripDetails.pojo.Data;

import rx.Observable;
import rx.Scheduler;

import tripDetails.model.TripDetailsInteractor;

public class TripDetailsViewModel {
    private TripDetailsInteractor interactor;
    private Scheduler scheduler;

    public TripDetailsViewModel(TripDetailsInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj<Data>> detailsnew(String token, String tripPk, String userOfficePk, String dispatchedBoolean) {
        return interactor.detailsnew(token, tripPk, userOfficePk, dispatchedBoolean).observeOn(scheduler);
    }
}
