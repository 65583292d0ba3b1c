/*
 * Declares the broker search endpoint as a form-encoded POST that sends the token, office key and
 * search text.
 */
package broker.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BrokerService {
    /**
     * The leading slash resolves against the host root, dropping any path in the base URL.
     */
    @POST("/api/v2/tls_trips_second/search_fleet_owner/")
    @FormUrlEncoded
    Observable<BrokerResult> brokerlist(@Field("token") String token,
                                        @Field("user_office_pk") String userOfficePk,
                                        @Field("search_value") String searchValue);

}
