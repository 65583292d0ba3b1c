/*
 * Declares a Retrofit endpoint: one form-encoded POST sending the token and login_source fields,
 * with the body parsed into StaticDataResultObject.
 */
package auth.staticDataApi.pojo.model;

import auth.staticDataApi.pojo.pojo.StaticDataResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface StaticDataService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/api/eway_bill/ewb_static/get_all_eway_statics/")
    Observable<StaticDataResultObject> staticData(@Field("token") String token, @Field("login_source") String login_source);
}
