/*
 * Describes the server's EWB endpoints for Retrofit. Every method is a form-encoded POST: each
 * @Field argument becomes one form field named by the annotation, and the reply body is parsed by
 * the converter of the Retrofit that builds the proxy, Gson in EwbInteractorImpl. Paths begin with
 * "/", so Retrofit resolves them against the base URL's host and drops any path the base URL
 * carries. A null argument is left out of the form instead of being sent.
 */
package ewb.model;

import auth.pojo.FinalResultObj;

import ewb.pojo.EwbCreatedPojo;
import ewb.pojo.EwbListDetailsPojo;
import ewb.pojo.EwbResultObject;
import ewb.pojo.EwbStates;
import ewb.pojo.HSNResultObject;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EwbService {
  @FormUrlEncoded
  @POST("/api/v2/tls_get_ewb/get_ewb_list/")
  Observable<FinalResultObj<List<EwbListDetailsPojo>>> getEWBList(@Field("token") String token, @Field("user_office_pk") String user_office_pk, @Field("trip_pk") String trip_pk, @Field("lr_pk") String lr_pk, @Field("dorvatro_trips") String dorvatro_trips);


  /**
   * Unlike most endpoints here this one sits under /api/eway_bill/ rather than /api/v2/;
   * addEWBToLR and removeFromLR do too.
   */
  @FormUrlEncoded
  @POST("/api/eway_bill/get_eway_bill/tms_get_ewb/")
  Observable<FinalResultObj<EwbResultObject>> getEWBDetails(@Field("token") String token, @Field("ewb_pk") String ewb_pk, @Field("ewb_no") String ewb_no,
                                                            @Field("login_source") String login_source, @Field("user_office_pk") String user_office_pk);

  @FormUrlEncoded
  @POST("/api/eway_bill/generate/accept_or_add_ewb/")
  Observable<FinalResultObj> addEWBToLR(@Field("token") String token,
                                        @Field("user_office_pk") String user_office_pk,
                                        @Field("trip_pk") String trip_pk,
                                        @Field("trip_lr_pk") String trip_lr_pk,
                                        @Field("ewb_numbers") String ewb_numbers,
                                        @Field("freight_type") String freight_type,
                                        @Field("query_choice") String query_choice,
                                        @Field("login_source") String login_source);

  @FormUrlEncoded
  @POST("/api/v2/tls_add_remove/get_ewb_created/")
  Observable<FinalResultObj<List<EwbCreatedPojo>>> getEWBCreated(@Field("token") String token, @Field("user_office_pk") String user_office_pk, @Field("trip_pk") String trip_pk);

  /**
   * Takes eway_bill_pk and lr_pk, names that differ from the ewb_pk and trip_lr_pk fields of other
   * endpoints; each endpoint gets exactly the names written here.
   */
  @FormUrlEncoded
  @POST("/api/eway_bill/generate/detach_ewb/")
  Observable<FinalResultObj> removeFromLR(@Field("token") String token,
                                          @Field("eway_bill_pk") String eway_bill_pk,
                                          @Field("lr_pk") String lr_pk,
                                          @Field("user_office_pk") String user_office_pk,
                                          @Field("trip_pk") String trip_pk,
                                          @Field("login_source") String login_source
  );

  @FormUrlEncoded
  @POST("/api/v2/tls_update_ewb/update_ewb/")
  Observable<FinalResultObj> updateEWB(@Field("token") String token,
                                       @Field("user_office_pk") String user_office_pk,
                                       @Field("trip_pk") String trip_pk,
                                       @Field("ewb_pk") String ewb_pk,
                                       @Field("vehicle_no") String vehicle_no,
                                       @Field("lr_pk") String lr_pk,
                                       @Field("from_place_id") String from_place_id,
                                       @Field("from_state") String from_state,
                                       @Field("reason_code") String reason_code,
                                       @Field("reason_rem") String reason_rem

  );

  /**
   * The only endpoint here whose form carries just the token.
   */
  @FormUrlEncoded
  @POST("/api/v2/tls_state_static/get_all_eway_state_static/")
  Observable<FinalResultObj<List<EwbStates>>> getStates(@Field("token") String token);

  /**
   * Returns HSNResultObject without the FinalResultObj wrapper every other endpoint here uses, so
   * Gson maps the whole body onto it.
   */
  @FormUrlEncoded
  @POST("/api/v2/tls_get_ewb/get_hsn_ewb/")
  Observable<HSNResultObject> getHSNDetails(@Field("token") String token, @Field("user_office_pk") String user_office_pk,
                                            @Field("ewb_pk") String ewb_pk, @Field("page_no") String page_no);

}
