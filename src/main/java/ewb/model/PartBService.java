/*
 * Declares the form-encoded POST that sends token and ewb_pk and parses the reply as
 * PartBUpdateResultObject.
 */
package ewb.model;

import ewb.pojo.PartB.PartBUpdateResultObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PartBService {
  @FormUrlEncoded
  @POST("/api/v2/tls_get_ewb/get_ewb_vehicle_update_details/")
  Observable<PartBUpdateResultObject> getPartBUpdateDetail(
          @Field("token") String token,
          @Field("ewb_pk") String ewb_pk
  );
}
