/*
 * Forwards each trip-list and arrival query to a Retrofit service and moves the network work onto
 * the io scheduler. Retrofit builds the requests from the service's form-encoded POST definitions.
 * Gson parses each response into its result object, and the RxJava call adapter hands it back as
 * an Observable.
 */
package recordArrival.model;

import helper.QuickPreferences;
import recordArrival.recordArrivalPojo.RAAgaistChallan;
import recordArrival.recordArrivalPojo.RecordArrivalObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Every instance builds its own Retrofit service. The adapter creates an instance on each bind.
 */
public class RecordArrivalInteractorIMPL implements RecordArrivalTripListInteractor {

    /**
     * The service is built when the field is initialised, before any method can run. Retrofit
     * requires BASE_URL to end with "/" or the builder throws.
     */
    RecordArrivalTripListService service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(RecordArrivalTripListService.class);

    /**
     * The request is made on the io scheduler; the caller picks the thread it observes on.
     */
    @Override
    public Observable<RecordArrivalObject> getdispatchtrip(String token, String usr, String frmdt, String todt, String pg, String cust_name,
                                                           String broker_name, String drivr_name, String truck_no, String chal_no, String from_place) {
        // Every filter is passed through unchanged as a string. The returned Observable is cold,
        // so nothing is sent until someone subscribes.
        return service.getdispatchtrip(token, usr, frmdt, todt, pg, cust_name, broker_name, drivr_name, truck_no, chal_no,  from_place)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RAAgaistChallan> challanagainstRA(String token, String usr, String tripPk,String loginSource,String recordArrivalTrips) {
        // Whichever thread subscribes, this POST runs on an io thread. HTTP and parsing failures
        // reach the subscriber's onError.
        return service.challanagainstRA(token, usr, tripPk,loginSource,recordArrivalTrips)
                .subscribeOn(Schedulers.io());
    }



}
