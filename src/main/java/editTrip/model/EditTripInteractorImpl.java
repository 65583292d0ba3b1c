/*
 * Submits a trip by building a Retrofit client for EditTripService and passing all 28 arguments
 * through unchanged. Responses are decoded with Gson into ResultObject. The request runs on the io
 * scheduler, and the caller decides which thread receives the result.
 */
package editTrip.model;

import auth.model.ResultObject;

import helper.QuickPreferences;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EditTripInteractorImpl implements EditTripInteractor {
    /**
     * Built once for each instance when it is constructed, from QuickPreferences.BASE_URL.
     * Retrofit rejects a base URL that does not end in a slash, so construction fails in that
     * case.
     */
    EditTripService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(EditTripService.class);

    @Override
    public Observable<ResultObject> submitTrip(String token, String trip_pk, String freight_type, String user_office_pk, String from_city_place_id, String to_city_place_id, String truck_number, String body_type_pk, String own_trucks, String fleet_service_provider_company, String fleet_service_provider_name, String fleet_service_provider_mobile, String fleet_service_provider_pan, String truck_owner_pan, String declaration, String truck_owner_pan_bool, String driver_name, String driver_mobile, String driver_licence, String driver_dob, String lr_pks, String challan_no, String challan_date, String truck_in_time, String truck_out_time, String delivery_office, String from_door_delivery, String to_door_delivery) {
        // subscribeOn sends the request to an io thread. Without an observeOn from the caller,
        // results are also delivered on that thread.
        return service.submitTrip(token, trip_pk, freight_type, user_office_pk, from_city_place_id, to_city_place_id, truck_number, body_type_pk, own_trucks, fleet_service_provider_company, fleet_service_provider_name, fleet_service_provider_mobile, fleet_service_provider_pan, truck_owner_pan, declaration, truck_owner_pan_bool, driver_name, driver_mobile, driver_licence, driver_dob, lr_pks, challan_no, challan_date, truck_in_time, truck_out_time, delivery_office, from_door_delivery, to_door_delivery)
                .subscribeOn(Schedulers.io());
    }
}
