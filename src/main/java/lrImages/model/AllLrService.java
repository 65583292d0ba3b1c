/*
 * Declares both form-encoded POST endpoints: each @Field parameter becomes a URL-encoded body
 * field.
 */
package lrImages.model;

import lrImages.pojo.AllLrResultObject;
import lrImages.pojo.CheckAfterLrImagePojo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AllLrService {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/get_all_lr_images_list/")
    Observable<AllLrResultObject> getAllLR(@Field("token") String token, @Field("user_office_pk") String userOfficePk, @Field("trip_pk") String tripPk);

    /**
     * userPk is sent under the same user_office_pk key that getAllLR uses for userOfficePk.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_trips_second/check_details_filled_after_lr_image_check/")
    Observable<CheckAfterLrImagePojo> lrImageCheck(@Field("token") String token, @Field("trip_pk") String tripPk,
                                                   @Field("user_office_pk") String userPk);
}
