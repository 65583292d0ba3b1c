package lorvoTra.MRDetails.model;

import lorvoTra.MRDetails.GatePassDetailPojo.GatePassDetailsResultObject;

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
}
