/*
 * Declares the one trip-submission call behind the edit form. Callers get back an
 * Observable<ResultObject>, and nothing happens until they subscribe to it.
 */
package editTrip.model;

import auth.model.ResultObject;

import rx.Observable;

/**
 * All 28 parameters are Strings. Numbers and flags must therefore be turned into text by the
 * caller, and swapping two of them still compiles.
 */
public interface EditTripInteractor {

    /**
     * Arguments in EditTripService.submitTrip order; a null trip_pk creates a trip.
     */
    Observable<ResultObject> submitTrip(String token, String trip_pk, String freight_type, String user_office_pk, String from_city_place_id, String to_city_place_id, String truck_number, String body_type_pk, String own_trucks, String fleet_service_provider_company, String fleet_service_provider_name, String fleet_service_provider_mobile, String fleet_service_provider_pan, String truck_owner_pan, String declaration, String truck_owner_pan_bool, String driver_name, String driver_mobile, String driver_licence, String driver_dob, String lr_pks, String challan_no, String challan_date, String truck_in_time, String truck_out_time, String delivery_office, String from_door_delivery, String to_door_delivery);
}
