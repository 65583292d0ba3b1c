/*
 * Retrofit definition sending the token and the photo file as multipart parts to the profile photo
 * endpoint.
 */
package profile.view.model;

import auth.model.ResultObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface EditPhotoService {
    @Multipart
    @POST("/api/v2/tls_profile/edit_tls_profile_photo/")
    Observable<ResultObject> photo(@Part("token") RequestBody token, @Part MultipartBody.Part body);

}
