/*
 * Retrofit definition of the driver search: a form-encoded POST sending the token and the search
 * text as search_value.
 */
package driver.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DriverService {

    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/search_driver_tls/")
    Observable<DriverResult> driverlist(
            @Field("token") String token,
            @Field("search_value") String valReq
    );

}
