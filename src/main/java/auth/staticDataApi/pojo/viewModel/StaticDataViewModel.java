/*
 * Wraps a StaticDataInteractor and moves delivery of its static-data results onto a scheduler that
 * the caller chooses.
 */
package auth.staticDataApi.pojo.viewModel;

import auth.staticDataApi.pojo.model.StaticDataInteractor;
import auth.staticDataApi.pojo.pojo.StaticDataResultObject;

import rx.Observable;
import rx.Scheduler;

public class StaticDataViewModel {
    private StaticDataInteractor interactor;
    private Scheduler scheduler;

    public StaticDataViewModel(StaticDataInteractor it, Scheduler s) {
        this.interactor = it;
        this.scheduler = s;
    }

    public Observable<StaticDataResultObject> staticData(String token, String login_source) {
        // observeOn changes only where emissions, errors and completion reach the subscriber,
        // while the request itself still runs on the interactor's io scheduler.
        return interactor.staticData(token, login_source)
                .observeOn(scheduler);
    }
}
