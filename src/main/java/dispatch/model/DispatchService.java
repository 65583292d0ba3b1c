/*
 * Declares the Retrofit endpoints for dispatching a trip, checking its details before the LR image
 * check, and generating, fetching, attaching and warning about consolidated e-way bills. Retrofit
 * builds the implementation at runtime. Each method sends its parameters as a form-encoded POST
 * body under the key named in its @Field annotation and gives back an RxJava 1 Observable of the
 * parsed reply. Every call carries the session token as the first form field. Most calls also
 * identify the trip by trip_pk or the office by user_office_pk.
 */
package dispatch.model;

import auth.pojo.FinalResultObj;

import ewb.pojo.consolidatedEwbpjo.ConsEwbDetails;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. getdispatch sends twelve form fields, and
 * freight_type comes after user_office_pk.
 */
public interface DispatchService {
    /**
     * All verification flags go out as the strings given. No conversion to booleans happens here.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/dispatch_trip/")
    Observable<FinalResultObj> getdispatch(@Field("token") String token, @Field("trip_pk") String tripPk,
                                           @Field("truck_details_verified") String isTruckVerified,
                                           @Field("driver_details_verified") String isDriverVerified,
                                           @Field("input_physical_data") String isPhysicalData,
                                           @Field("driver_app_installed_on") String driverAppInstalledOn,
                                           @Field("agree_to_t_c") String isAgree,
                                           @Field("address") String address,
                                           @Field("latitude") String latitude,
                                           @Field("longitude") String longitude
            , @Field("user_office_pk") String user_office_pk,
                                           @Field("freight_type") String freightType
    );


    /**
     * Annotation order makes no difference to Retrofit. This sends only token, trip_pk and
     * user_office_pk, and parses the reply as CheckDetailsPojo, the same reply type
     * genaerateConsEWB uses.
     */
    @POST("/api/v2/tls_trips_second/check_details_filled_before_lr_image_check/")
    @FormUrlEncoded
    Observable<CheckDetailsPojo> checkTripDetails(@Field("token") String token,
                                                  @Field("trip_pk") String tripPk,
                                                  @Field("user_office_pk") String user_office_pk);

    /**
     * consEwbNo is sent under the key from_place, and state_code under from_state_code. Callers
     * must pass values in this parameter order.
     */
    @FormUrlEncoded
    @POST("/api/eway_bill/generate/generate_consolidated_ewb/")
    Observable<CheckDetailsPojo> genaerateConsEWB(@Field("token") String token,
                                                  @Field("user_office_pk") String user_office_pk,
                                                  @Field("from_place") String consEwbNo,
                                                  @Field("from_state_code") String state_code,
                                                  @Field("trans_doc_no") String transportation_doc_no,
                                                  @Field("trans_mode") String transport_mode,
                                                  @Field("trans_doc_date") String transport_doc_date,
                                                  @Field("vehicle_no") String vehicle_no,
                                                  @Field("trip_pk") String trip_pk,
                                                  @Field("ewb_numbers") String ewb_numbers,
                                                  @Field("login_source") String login_source,
                                                  @Field("from_place_id") String from_place_id
                                                 );


    /**
     * Both consEwayBillNo and cons_ewb_pk are always sent. Either may be null, in which case
     * Retrofit omits that field.
     */
    @FormUrlEncoded
    @POST("/api/eway_bill/get_eway_bill/fetch_consolidated_ewb/")
    Observable<ConsEwbDetails> fetchConsEWB(@Field("token") String token,
                                                  @Field("consEwayBillNo") String consEwayBillNo,
                                                  @Field("user_office_pk") String user_office_pk,
                                            @Field("login_source") String login_source,
                                            @Field("cons_ewb_pk") String cons_ewb_pk);

    /**
     * Links the consolidated e-way bill given by cons_ewb_pk to the trip, and parses the reply as
     * ConsEwbDetails, like fetchConsEWB. The argument order differs from fetchConsEWB:
     * login_source comes before user_office_pk here and after it there, so arguments copied
     * between the two calls must be swapped.
     */
    @FormUrlEncoded
    @POST("/api/eway_bill/generate/attach_consolidated_ewb/")
    Observable<ConsEwbDetails> attachConsEwb(@Field("token") String token,
                                             @Field("trip_pk") String tripPk,
                                             @Field("cons_ewb_pk") String cons_ewb_pk,
                                             @Field("login_source") String login_source,
                                             @Field("user_office_pk") String user_office_pk);

    /**
     * Error here resolves to dispatch.model.Error, because a type in the same package
     * shadows java.lang.Error.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/check_for_consolidated_ewb_trip/")
    Observable<Error> warningconsEwb(@Field("token") String token,
                                             @Field("trip_pk") String tripPk,
                                             @Field("login_source") String login_source);

}
