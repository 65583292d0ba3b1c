/*
 * Retrofit definition fetching a profile by posting token and user_office_pk as form fields.
 */
package profile.view.model;

import profile.view.pojo.ResultObjectNew;
import profile.view.pojo.TlsProfilePojo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TlsProfileService {
    /**
     * Gson fills ResultObjectNew with TlsProfilePojo from the declared return type.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_profile/get_tls_profile/")
    Observable<ResultObjectNew<TlsProfilePojo>> profile(@Field("token") String token, @Field("user_office_pk") String user_office_pk);
}
