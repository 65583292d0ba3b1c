/*
 * Declares the Retrofit endpoints for fetching a page of trips and for attaching LRs to a trip.
 * Each call sends form-encoded POST fields and returns an RxJava Observable that delivers the
 * parsed response.
 */
package tripList.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import tripList.pojo.TripData;
import tripList.pojo.TripListResultObject;

public interface TripListService {

    /**
     * Every filter, including the page number, dates and the two flags, goes over as a String form
     * field. The server decides how to treat an empty or null value.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/list_trips/")
    Observable<TripListResultObject<TripData>> getTripList(@Field("token") String accessToken,
                                                           @Field("user_office_pk") String userOfficePk,
                                                           @Field("page") String pageNumber,
                                                           @Field("from_date") String fromDate,
                                                           @Field("to_date") String toDate,
                                                           @Field("customer_name") String customerName,
                                                           @Field("broker_name") String brokerName,
                                                           @Field("driver_name") String driverName,
                                                           @Field("truck_number") String truckNo,
                                                           @Field("challan_number") String challanNumber,
                                                           @Field("freight_type") String freightType,
                                                           @Field("dorvatro_trips") String isInRecordArrivalFragment,
                                                           @Field("dispatched_boolean") String isDispatchFragment,
                                                           @Field("from_place") String fromPlace);

    /**
     * All LR pks for the trip travel in the single lr_pks field, so the caller combines them into
     * one string. The request carries the login source, office pk and freight type alongside them.
     */
    @FormUrlEncoded
    @POST("/api/transporter_book_truck/attach_lr_to_challan/")
    Observable<ConfirmTripPojo> confirmTrip(@Field("token") String accessToken,
                                            @Field("login_source") String loginsource,
                                            @Field("user_office_pk") String userOfficePk,
                                            @Field("trip_pk") String tripPk,
                                            @Field("lr_pks") String lrPks,
                                            @Field("freight_type") String freight);
}
