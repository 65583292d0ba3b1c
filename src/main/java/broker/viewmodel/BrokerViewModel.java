/*
 * Hands broker searches to the interactor and delivers each result on the injected scheduler, so
 * the view only decides which thread receives them.
 */
package broker.viewmodel;

import broker.model.BrokerInteractor;
import broker.model.BrokerResult;

import rx.Observable;
import rx.Scheduler;

public class BrokerViewModel {

    private BrokerInteractor interactor;
    private Scheduler scheduler;

    public BrokerViewModel(BrokerInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<BrokerResult> brokerlist(String token, String userOfficePk, String searchValue) {
        return interactor.brokerlist(token, userOfficePk,searchValue).observeOn(scheduler);
    }
}
