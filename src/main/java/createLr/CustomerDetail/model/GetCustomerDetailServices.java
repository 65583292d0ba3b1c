/*
 * Retrofit maps customerSearch to a form-encoded POST to the customer search path.
 */
package createLr.CustomerDetail.model;

import createLr.CustomerDetail.pojo.ResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetCustomerDetailServices {


    /**
     * The Field annotations, not the parameter names, set the form keys sent.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_state_static/tls_customer_search/")
    Observable<ResultObject> customerSearch(@Field("token") String token, @Field("user_office_pk") String userOfficePk, @Field("search_value") String searchValue, @Field("keyword") String keyword);
}
