/*
 * Retrofit endpoint that posts token, state_pk and pincode as form fields and parses the reply
 * into StatePinResult.
 */
package createLr.StatePincodeValidation.model;

import createLr.StatePincodeValidation.pojo.StatePinResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetStatePinValidationService {

    /**
     * The leading slash makes this path absolute, so it keeps only the host of the base URL.
     */
    @FormUrlEncoded
    @POST("/api/v2/tls_lr_second/check_state_pincode/")
    Observable<StatePinResult> getStatePinValid(@Field("token") String token, @Field("state_pk") String state_pk,
                                                @Field("pincode") String pincode);

}
