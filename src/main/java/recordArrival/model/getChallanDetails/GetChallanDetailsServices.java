/*
 * Retrofit declarations for two form-encoded POST calls: one fetches the challan details for a
 * trip, the other records the trip's arrival. Each returns an RxJava Observable, and the HTTP
 * request is not sent until something subscribes. Both paths begin with "/", so they resolve from
 * the root of the base URL's host.
 */
package recordArrival.model.getChallanDetails;

import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetChallanDetailsServices {
    /**
     * Form-encoded. The Java parameter names do not all match the wire keys: record_arrival_pk is sent
     * as "dorvatro_pk" and record_arrival_trips as "dorvatro_trips".
     */
    @FormUrlEncoded
    @POST("/api/ptl_trip_arrival/get_challan_details_at_dorvatro/")
    Observable<GetRecordArrivalResultObject> getDetails(
            @Field("token") String token,
            @Field("user_office_pk") String user_office_pk,
            @Field("trip_pk") String trip_pk,
            @Field("dorvatro_pk") String record_arrival_pk,
            @Field("login_source") String login_source,
            @Field("dorvatro_trips") String record_arrival_trips
    );
    /**
     * Same key renaming as getDetails: record_arrival_pk goes out as "dorvatro_pk" and
     * record_arrival_complete as "dorvatro_complete". Every field is a String, so the caller must
     * encode lrs_data, for example as JSON text, and format counts and dates before calling.
     */
    @FormUrlEncoded
    @POST("/api/ptl_trip_arrival/record_trip_arrival/")
    Observable<RecordArrivalPojo> sendDetails(
            @Field("token") String token,
            @Field("arrival_date") String arrival_date,
            @Field("arrival_location_pk") String arrival_location_pk,
            @Field("trip_pk") String trip_pk,
            @Field("dorvatro_pk") String record_arrival_pk,
            @Field("lrs_data") String lrs,
            @Field("remarks") String remarks,
            @Field("total_packages_received") String total_packages_received,
            @Field("user_office_pk") String user_office_pk,
            @Field("login_source") String login_source,
            @Field("dorvatro_complete") String record_arrival_complete
    );
}
