/*
 * Implements the dispatch calls with one Retrofit client built when the object is created, pointed
 * at QuickPreferences.BASE_URL, with Gson parsing and RxJava call adapters. Each method passes its
 * arguments unchanged to the matching DispatchService method and adds
 * subscribeOn(Schedulers.io()). The HTTP call therefore runs on an IO thread when the Observable
 * is subscribed, never at call time. Results come back on that IO thread unless the caller adds
 * observeOn.
 */
package dispatch.model;

import auth.pojo.FinalResultObj;

import ewb.pojo.consolidatedEwbpjo.ConsEwbDetails;

import helper.QuickPreferences;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DispatchInteractorImpl implements DispatchInteractor {
    /**
     * Field initializers run in order, so this must stay above service, which reads it. Every new
     * DispatchInteractorImpl builds its own client.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * The proxy turns each annotated DispatchService method into a cold Observable that sends one
     * request per subscription.
     */
    DispatchService service = retrofit.create(DispatchService.class);

    @Override
    public Observable<FinalResultObj> getdispatch(String token, String trip_pk, String truckVerified, String driverVerified,
                                                  String physicalData, String driver_app_installed_on, String agreeToTerms,
                                                  String address, String lat, String longi, String user_office_pk, String freightType) {
        // The argument order must match DispatchService.getdispatch exactly. Every parameter is a
        // String, so a swap still compiles but sends values under the wrong form keys.
        return service.getdispatch(token, trip_pk, truckVerified, driverVerified, physicalData, driver_app_installed_on,
                agreeToTerms, address, lat, longi, user_office_pk, freightType).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CheckDetailsPojo> checkTripDetails(String token, String trip_pk, String user_office_pk) {
        return service.checkTripDetails(token, trip_pk, user_office_pk).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CheckDetailsPojo> genaerateConsEWB(String token, String user_office_pk, String consEwbNo, String state_code,
                                                         String transportation_doc_no, String transport_mode, String transport_doc_date,
                                                         String vehicle_no, String trip_pk, String ewb_numbers, String login_source,
                                                         String fromPlaceId) {
        return service.genaerateConsEWB(token, user_office_pk, consEwbNo, state_code, transportation_doc_no, transport_mode,
                transport_doc_date, vehicle_no, trip_pk, ewb_numbers, login_source, fromPlaceId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ConsEwbDetails> fetchConsEWB(String token, String consEwayBillNo, String user_office_pk, String login_source,
                                                   String cons_ewb_pk) {
        return service.fetchConsEWB(token, consEwayBillNo, user_office_pk, login_source, cons_ewb_pk).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ConsEwbDetails> attachConsEwb(String token, String tripPk, String cons_ewb_pk, String login_source,
                                                    String user_office_pk) {
        return service.attachConsEwb(token, tripPk, cons_ewb_pk, login_source, user_office_pk).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Error> warningConsEwb(String token, String tripPk, String login_source) {
        // Forwards to warningconsEwb, whose name differs in case from this method's.
        return service.warningconsEwb(token, tripPk, login_source).subscribeOn(Schedulers.io());
    }
}
