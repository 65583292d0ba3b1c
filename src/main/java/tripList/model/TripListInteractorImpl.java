/*
 * Implements the trip-list contract over a Retrofit client that targets QuickPreferences.BASE_URL.
 * Gson decodes the bodies and the RxJava adapter produces the Observable returns. Each method
 * hands its arguments to TripListService unchanged and subscribes on the io scheduler, so the
 * caller only chooses where results are observed.
 */
package tripList.model;

import helper.QuickPreferences;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;

public class TripListInteractorImpl implements TripListInteractor {
    /**
     * Runs in the field initializer, so each new instance builds its own Retrofit client and
     * service proxy.
     */
    TripListService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(TripListService.class);

    @Override
    public Observable<TripListResultObject<TripData>> gettriplist(String token, String userOfficePk, String page, String fromDate, String toDate, String customerName, String brokerName, String driverName, String truckNo, String challanNumber, String freightType, String recordArrivalTrips, String dispatchedBoolean, String fromPlace) {
        // Every parameter is a String, so swapping two of them here would still compile; the order
        // must match TripListService.getTripList. subscribeOn keeps the network call off the
        // subscribing thread.
        return service.getTripList(token, userOfficePk, page, fromDate, toDate, customerName, brokerName, driverName, truckNo, challanNumber, freightType, recordArrivalTrips, dispatchedBoolean, fromPlace)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ConfirmTripPojo> confirmTrip(String token, String loginSource, String userOfficePk, String tripPk, String lrPks, String freightType) {
        // Same pass-through as above, also moved to the io scheduler.
        return service.confirmTrip(token, loginSource, userOfficePk, tripPk, lrPks, freightType)
                .subscribeOn(Schedulers.io());
    }
}
