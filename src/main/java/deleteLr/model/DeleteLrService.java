/*
 * Declares the delete-LR endpoint as a form-encoded POST of six fields.
 */
package deleteLr.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DeleteLrService {
    /**
     * Arguments bind by position to the named form fields, so this order must match the order
     * DeleteLrInteractorImpl passes them in.
     */
    @FormUrlEncoded
    @POST("/api/transporter_e_lr_crete_lr/lr_delete/")
    Observable<FinalResultObj> deleteLr
            (
                @Field("token") String token,
                    @Field("trip_pk") String tripPk,
                    @Field("lr_pk") String lrPk,
                    @Field("lr_no") String lrNo,
                    @Field("user_office_pk") String user_office_pk,
                    @Field("login_source") String login_source);
}
