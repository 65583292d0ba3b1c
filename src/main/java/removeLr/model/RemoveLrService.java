/*
 * Retrofit declaration of the LR removal endpoint, with each argument sent as a form field named
 * in its annotation.
 */
package removeLr.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RemoveLrService {
    /**
     * The leading slash makes the path resolve from the host root rather than from any path in the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/api/transporter_book_truck/remove_lrs_from_trip/")
    Observable<FinalResultObj> removeLr
            (
                    @Field("token")String token,
                    @Field("lr_pks")String lr_pks,
                    @Field("remove_associated_lr")String remove_associated_lr,
                    @Field("lr_pks_type")String lr_pks_type,
                    @Field("login_source")String login_source,
                    @Field("trip_pk")String trip_pk,
                    @Field("user_office_pk")String user_office_pk
            );
}
