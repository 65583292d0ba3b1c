/*
 * Declares the pan check endpoint for Retrofit, which builds the implementation at runtime and
 * parses each reply with Gson.
 */
package validation.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import validation.panValidationPOJO.PanValidationResultObject;

public interface PanValidationServices {

    /**
     * Each argument becomes one form field, and a null argument leaves its key out of the body.
     */
    @FormUrlEncoded
    @POST("/api/platform_central/pan/pan_validation/")
    Observable<PanValidationResultObject> getPanValidation(
            @Field("token") String token,
            @Field("user_office_pk") String userOfficePk,
            @Field("pan") String pan,
            @Field("login_source") String loginSource,
            @Field("trip_pk") String tripPk
    );

}
