/*
 * Retrofit definition of a form-encoded POST that deletes packages from an LR, sending the token,
 * pk_lr, packages_pk and login_source fields and parsing the reply as a FinalResultObj.
 */
package packages.model;

import auth.pojo.FinalResultObj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PackagesService {
    @FormUrlEncoded
    @POST("/api/transporter_e_lr_goods_invoices/delete_packages_from_lr/")
    Observable<FinalResultObj> deletePackagesFromLR(@Field("token")String accessToken, @Field("pk_lr")String pkLr, @Field("packages_pk")String packagesPk, @Field("login_source")String loginSource);
}
