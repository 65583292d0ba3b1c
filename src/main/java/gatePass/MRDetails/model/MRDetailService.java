/*
 * Declares the two form-encoded POST endpoints that the interactor calls. One returns the details
 * for a gate pass key and an MR key, and the other returns the money receipts for a user office
 * wrapped in FinalResultObj. Each parameter is sent as a form field named by its @Field
 * annotation.
 */
package gatePass.MRDetails.model;

import auth.pojo.FinalResultObj;

import gatePass.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;
import lorvoTra.MRDetails.GatePassDetailPojo.MoneyReceipt;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MRDetailService {

    @FormUrlEncoded
    @POST("/api/ptl_gatepass/get_gatepass_details/")
    Observable<GatePassDetailsResultObject> gpDetails(@Field("token") String token,
                                                      @Field("login_source") String loginSource,
                                                      @Field("gatepass_pk") String gatepassPk,
                                                      @Field("mr_pk") String mrPk);

    @FormUrlEncoded
    @POST("/api/ptl_gatepass/get_money_receipt_list/")
    Observable<FinalResultObj<List<MoneyReceipt>>> mrList(@Field("token") String token,
                                                          @Field("user_office_pk") String userOfficePk,
                                                          @Field("login_source") String loginSource);
}
