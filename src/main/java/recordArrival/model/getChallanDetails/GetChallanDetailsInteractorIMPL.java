/*
 * Implements the challan-details contract by passing both calls to a Retrofit-generated
 * GetChallanDetailsServices bound to QuickPreferences.BASE_URL. Gson decodes the bodies, and the
 * RxJava adapter makes each service method return an Observable. Both methods pass their arguments
 * through unchanged and in order, and add only the scheduler.
 */
package recordArrival.model.getChallanDetails;

import helper.QuickPreferences;
import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Requests run on the io scheduler, since RecordArrivalActivity subscribes on the main thread.
 */
public class GetChallanDetailsInteractorIMPL implements GetChallanDetailsInteractor {

    /**
     * Built in the field initializer, so each new instance of this class creates a fresh Retrofit
     * client.
     */
    GetChallanDetailsServices service = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(GetChallanDetailsServices.class);

    @Override
    public Observable<GetRecordArrivalResultObject> getDetails(String token, String user_office_pk, String trip_pk, String record_arrival_pk,
                                                               String login_source, String record_arrival_trips) {
        // Nothing is checked here, so nulls reach the service as given. RecordArrivalTripDetail,
        // for example, passes null for record_arrival_pk.
        return service.getDetails(token, user_office_pk, trip_pk, record_arrival_pk, login_source, record_arrival_trips)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RecordArrivalPojo> sendDetails(String token, String arrival_date, String arrival_location_pk, String trip_pk,
                                                     String record_arrival_pk, String lrs_data, String remarks, String total_packages_received,
                                                     String user_office_pk, String login_source, String record_arrival_complete) {
        // The request is sent only when the returned Observable is subscribed. Each further
        // subscription sends it again.
        return service.sendDetails(token, arrival_date, arrival_location_pk, trip_pk, record_arrival_pk, lrs_data, remarks,
                total_packages_received, user_office_pk, login_source, record_arrival_complete)
                .subscribeOn(Schedulers.io());
    }
}
