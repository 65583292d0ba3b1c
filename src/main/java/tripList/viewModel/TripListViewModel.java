package tripList.viewModel;

import rx.Observable;
import rx.Scheduler;

import tripList.model.ConfirmTripPojo;
import tripList.model.TripListInteractor;
import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;

/**
 * Forwards calls to the interactor and moves emissions onto the injected scheduler, so subscribers
 * receive results on that thread.
 */
public class TripListViewModel {
    private TripListInteractor interactor;
    private Scheduler scheduler;

    public TripListViewModel(TripListInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * Every filter is a String passed through in the interactor's parameter order. Swapping two
     * arguments still compiles, so order must be kept by hand.
     */
    public Observable<TripListResultObject<TripData>> gettrips(String userTokenId, String status, String page, String date, String truck_numbers, String tTonnage, String tCity, String tTransoffice, String privateMarket,String driverName,String mobileNumber,String from_district,String to_district,String from_place) {
        return interactor.gettriplist(userTokenId, status, page, date, truck_numbers, tTonnage, tCity, tTransoffice, privateMarket,driverName,mobileNumber,from_district,to_district,from_place).observeOn(scheduler);
    }

    public Observable<ConfirmTripPojo> confirmTrip(String userToken, String tripLrNumber, String lat, String longi, String ton, String truck){
        return interactor.confirmTrip(userToken,tripLrNumber,lat,longi,ton,truck).observeOn(scheduler);
    }
}
