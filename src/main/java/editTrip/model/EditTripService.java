/*
 * Declares the Retrofit endpoint that creates or edits a trip by posting every trip, truck,
 * driver, fleet provider and challan detail as one form-encoded request, with the server's reply
 * delivered as an RxJava 1 Observable of ResultObject.
 */
package editTrip.model;

import auth.model.ResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The leading slash in the path makes Retrofit resolve it from the host root of the base URL,
 * dropping any path segment the base URL carries.
 */
public interface EditTripService {

    /*EDIT TRIP*/
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/create_edit_trip/")
    Observable<ResultObject> submitTrip(
            @Field("token") String token,
            @Field("trip_pk") String trip_pk,
            @Field("freight_type") String freight_type,
            @Field("user_office_pk") String user_office_pk,
            @Field("from_city_place_id") String from_city_place_id,//from place id
            @Field("to_city_place_id") String to_city_place_id,//to place id
            @Field("truck_number") String truck_number,
            @Field("body_type_pk") String body_type_pk,
            @Field("own_trucks") String own_trucks,
            @Field("fleet_service_provider_company") String fleet_service_provider_company,//fsp details
            @Field("fleet_service_provider_name") String fleet_service_provider_name,//fsp details
            @Field("fleet_service_provider_mobile") String fleet_service_provider_mobile,//fsp details
            @Field("fleet_service_provider_pan") String fleet_service_provider_pan,//fsp details
            @Field("truck_owner_pan") String truck_owner_pan,//truck owner pan no
            @Field("declaration") String declaration,
            @Field("truck_owner_pan_bool") String truck_owner_pan_bool,
            @Field("driver_name") String driver_name,
            @Field("driver_mobile") String driver_mobile,
            @Field("driver_licence") String driver_licence,
            @Field("driver_dob") String driver_dob,
            @Field("lr_pks") String lr_pks,
            @Field("challan_no") String challan_no,
            @Field("challan_date") String challan_date,
            @Field("truck_in_time") String truck_in_time,
            @Field("truck_out_time") String truck_out_time,
            @Field("delivery_office") String delivery_office,//delivery branch
            @Field("from_door_delivery") String from_door_delivery,//pickup
            @Field("to_door_delivery") String to_door_delivery
    );

}
