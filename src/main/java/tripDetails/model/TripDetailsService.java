/*
 * Retrofit declaration of a form-encoded POST that sends token, trip_pk, user_office_pk and
 * dispatched_boolean. Its path starts with a slash, so Retrofit resolves it against the host of
 * BASE_URL and drops any path in the base URL.
 */
package tripDetails.model;

import auth.pojo.FinalResultObj;

import tripDetails.pojo.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TripDetailsService {
    /**
     * One trip with its LRs: data.trip_details and data.lrs.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/trip_details/")
    Observable<FinalResultObj<Data>> detailsnew(@Field("token") String token,
                                                @Field("trip_pk") String tripPk,
                                                @Field("user_office_pk") String userOfficePk,
                                                @Field("dispatched_boolean") String dispatchedBoolean);
}
