/*
 * Forwards truck lookups by token, truck_no and ownTruck to the injected interactor, and delivers
 * the ResultTruck stream on the injected scheduler.
 */
package truck.model.viewmodel;

import rx.Observable;
import rx.Scheduler;

import truck.model.ResultTruck;
import truck.model.TruckAutoInteractor;

public class TruckAutoViewModel {

    private TruckAutoInteractor interactor;
    private Scheduler  scheduler;


    public TruckAutoViewModel(TruckAutoInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<ResultTruck> truckList(String token,
                                             String truck_no,
                                             String ownTruck) {

        // Only the delivery thread changes here; the thread that runs the lookup is decided inside
        // the interactor.
        return interactor.truckList(token,truck_no,ownTruck).observeOn(scheduler);
    }
}
