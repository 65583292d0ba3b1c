/*
 * Describes the upload endpoint so that Retrofit can generate its implementation at runtime.
 */
package lrPod.model;

import auth.pojo.FinalResultObj;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface LrPodService {

    @Multipart
    @POST("/api/v2/tls_lr_second/upload_lr_image/")
    Observable<FinalResultObj> submitLrPod(@Part("token") RequestBody token,
                                           @Part("trip_pk") RequestBody trip_pk,
                                           @Part("user_office_pk") RequestBody user_office_pk,
                                           @Part("lr_pk") RequestBody lr_pk,
                                           @Part MultipartBody.Part lr_image
    );

}
