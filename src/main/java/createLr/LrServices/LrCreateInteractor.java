/*
 * Declares the two LR operations that LrCreateImpl sends over Retrofit and LrCreateViewModel wraps
 * for its caller.
 */
package createLr.LrServices;

import createLr.pojo.Data;
import createLr.pojo.Result;
import auth.pojo.FinalResultObj;

import okhttp3.RequestBody;

import rx.Observable;

public interface LrCreateInteractor {
    /**
     * Takes the LR's request bodies in a fixed order; the implementation and view model pass them
     * on by position, so reordering parameters here needs the same change in both or values reach
     * the wrong fields.
     */
    Observable<Result> createEditLr(
            RequestBody token,
            RequestBody user_office_pk,
            RequestBody trip_pk,
            RequestBody lr_pk,
            RequestBody freight_type,
            RequestBody lr_no,
            RequestBody lr_consignor_place_id,
            RequestBody lr_consignee_place_id,
            RequestBody lr_consignor_gstin,
            RequestBody urp_consignor,
            RequestBody lr_consignor_name,
            RequestBody lr_consignor_facility_state_pk,
            RequestBody lr_consignor_facility_pincode,
            RequestBody lr_consignee_gstin,
            RequestBody lr_consignee_name,
            RequestBody urp_consignee,
            RequestBody lr_consignee_facility_state_pk,
            RequestBody lr_consignee_facility_pincode,
            RequestBody without_ewb,
            RequestBody invoice_array,
            RequestBody no_of_packages,
            RequestBody packing_method,
            RequestBody private_marks,
            RequestBody payment_basis,
            RequestBody actual_weight_value,
            RequestBody charged_weight_value,
            RequestBody user_lr_created_date,
            RequestBody lr_packages,
            RequestBody customer_reference_number,
            RequestBody delivery_location_pk,
            RequestBody from_door_delivery,
            RequestBody to_door_delivery,
            RequestBody from_city_place_id,
            RequestBody to_city_place_id,
            RequestBody billing_branch_pk,
            RequestBody lr_consignor_pan,
            RequestBody lr_consignee_pan);

    /**
     * Returns one LR's data wrapped in FinalResultObj; unlike createEditLr it takes plain strings.
     */
    Observable<FinalResultObj<Data>> lrDetails(String token, String lr_pk, String user_office_pk);
}
