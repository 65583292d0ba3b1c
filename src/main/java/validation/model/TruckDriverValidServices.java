/*
 * Retrofit declaration of the truck/driver validation endpoint: both methods POST the same eight
 * form fields to the same path and differ only in whether Gson maps the JSON reply to a truck or a
 * driver result object.
 */
package validation.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;

public interface TruckDriverValidServices {

    /**
     * The leading slash makes the path absolute, so any path segment in the base URL is replaced
     * rather than appended to. Field names must match the server's form keys exactly, and a null
     * argument is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/platform_central/truck_driver_validate/validate_truck_driver/")
    Observable<TruckValidateResultObject> getTruckAndDriver(@Field("token") String token,
                                                            @Field("user_office_pk") String userOfficePk,
                                                            @Field("login_source") String loginSource,
                                                            @Field("trip_pk") String tripPk,
                                                            @Field("type") String type,
                                                            @Field("truck_no") String truckNo,
                                                            @Field("driver_licence") String driverLicence,
                                                            @Field("driver_dob") String driverDob);

    /**
     * Same request as above; a non-2xx reply reaches subscribers as an error rather than as a
     * result object.
     */
    @FormUrlEncoded
    @POST("/api/platform_central/truck_driver_validate/validate_truck_driver/")
    Observable<DriverValidateResultObject> getValideDriver(@Field("token") String token,
                                                           @Field("user_office_pk") String userOfficePk,
                                                           @Field("login_source") String loginSource,
                                                           @Field("trip_pk") String tripPk,
                                                           @Field("type") String type,
                                                           @Field("truck_no") String truckNo,
                                                           @Field("driver_licence") String driverLicence,
                                                           @Field("driver_dob") String driverDob);
}
