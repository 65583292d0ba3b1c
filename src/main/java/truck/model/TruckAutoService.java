/*
 * Declares the truck search request as a form-encoded POST whose three fields carry the token, the
 * search text and the own-truck flag.
 */
package truck.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TruckAutoService {
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/search_truck_tls/")
    Observable<ResultTruck> truckList(@Field("token")String usertoken,
                                      @Field("search_value")String truckNumber,
                                      @Field("own_truck")String ownTruck);
}
