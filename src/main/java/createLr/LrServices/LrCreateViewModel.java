/*
 * Wraps LrCreateInteractor so that whatever either LR call emits is delivered on the scheduler
 * given at construction, while the interactor decides how the request is made. With LrCreateImpl
 * as the interactor, lrDetails runs its request on the I/O pool, while createEditLr runs on the
 * subscribing thread unless the caller adds subscribeOn.
 */
package createLr.LrServices;

import createLr.pojo.Data;
import createLr.pojo.Result;
import auth.pojo.FinalResultObj;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;

public class LrCreateViewModel {

    /**
     * Both fields are set only in the constructor and used by every call.
     */
    private LrCreateInteractor interactor;
    private Scheduler scheduler;

    /**
     * Neither argument is checked here; a null interactor fails only when a call is made.
     */
    public LrCreateViewModel(LrCreateInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * Takes the same positional list as LrCreateInteractor.createEditLr; each argument is
     * forwarded untouched, so any check or conversion of field values must happen before this
     * call.
     */
    public Observable<Result> createEditLr(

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
            RequestBody lr_consignee_pan) {
        // observeOn moves only the delivery of the result and any error to scheduler; it does not
        // change where the request runs.
        return interactor.createEditLr(
                token,
                user_office_pk,
                trip_pk,
                lr_pk,
                freight_type,
                lr_no,
                lr_consignor_place_id,
                lr_consignee_place_id,
                lr_consignor_gstin,
                urp_consignor,
                lr_consignor_name,
                lr_consignor_facility_state_pk,
                lr_consignor_facility_pincode,
                lr_consignee_gstin,
                lr_consignee_name,
                urp_consignee,
                lr_consignee_facility_state_pk,
                lr_consignee_facility_pincode,
                without_ewb,
                invoice_array,
                no_of_packages,
                packing_method,
                private_marks,
                payment_basis,
                actual_weight_value,
                charged_weight_value,
                user_lr_created_date,
                lr_packages,
                customer_reference_number,
                delivery_location_pk,
                from_door_delivery,
                to_door_delivery,
                from_city_place_id,
                to_city_place_id,
                billing_branch_pk,
                lr_consignor_pan,
                lr_consignee_pan).observeOn(scheduler);
    }

    /**
     * Same pattern for lrDetails: the interactor's own subscribeOn decides where the fetch runs,
     * and scheduler decides where its result arrives.
     */
    public Observable<FinalResultObj<Data>> lrDetails(String token, String lr_pk, String user_office_pk) {
        return interactor.lrDetails(token, lr_pk, user_office_pk).observeOn(scheduler);
    }
}
