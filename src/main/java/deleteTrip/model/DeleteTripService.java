/*
 * Retrofit declaration of the trip deletion endpoint, sending the token, trip key and office key
 * as form fields.
 */
package deleteTrip.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DeleteTripService {
    /**
     * The path begins with a slash, so Retrofit resolves it from the host root.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/delete_trip/")
    Observable<FinalResultObj> deleteTrip
            (
                @Field("token") String token,
                    @Field("trip_pk") String tripPk,
                    @Field("user_office_pk") String user_office_pk);
}
