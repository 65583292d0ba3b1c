/*
 * Retrofit interface declaring two form-encoded POST calls, each returning an RxJava Observable of
 * its response object. The first fetches one page of challans, filtered by date range, names,
 * truck number, challan number and place. The second fetches the arrivals already recorded against
 * one trip. Each parameter is sent as a form field under the name given in its @Field annotation.
 */
package recordArrival.model;

import recordArrival.recordArrivalPojo.RAAgaistChallan;
import recordArrival.recordArrivalPojo.RecordArrivalObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RecordArrivalTripListService {

    /**
     * Every filter, including the page, is passed as a String. Retrofit leaves out a field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_challan_dorvatro/get_challan_list_dorvatro/")
    Observable<RecordArrivalObject> getdispatchtrip(@Field("token") String token,
                                                    @Field("user_office_pk") String usr,
                                                    @Field("from_date") String frmdt,
                                                    @Field("to_date") String todt,
                                                    @Field("page") String pg,
                                                    @Field("customer_name") String cust_name,
                                                    @Field("broker_name") String broker_name,
                                                    @Field("driver_name") String drivr_name,
                                                    @Field("truck_number") String truck_no,
                                                    @Field("challan_number") String chal_no,
                                                    @Field("from_place") String from_place);

    /**
     * RecordArrivalAdapter calls this with login_source "TLS", and with dorvatro_trips read from
     * preferences.
     */
    @FormUrlEncoded
    @POST("/api/ptl_trip_arrival/get_record_arrivals_against_challan/")
    Observable<RAAgaistChallan> challanagainstRA(@Field("token") String token,
                                                 @Field("user_office_pk") String usr,
                                                 @Field("trip_pk") String tripPk,
                                                 @Field("login_source") String loginSource,
                                                 @Field("dorvatro_trips") String recordArrivalTrips);
}
