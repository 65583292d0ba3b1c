/*
 * Gives callers the six dispatch and consolidated e-way bill calls through one object that holds a
 * DispatchInteractor and a Scheduler. Each method passes its arguments unchanged to the interactor
 * method of the same name, in the order it declares them. It then adds observeOn(scheduler) to the
 * Observable it gets back, and does nothing else. observeOn moves only the delivery of onNext,
 * onError and onCompleted. Where the request itself runs is left to the interactor.
 */
package dispatch.viewModel;

import auth.pojo.FinalResultObj;

import dispatch.model.CheckDetailsPojo;
import dispatch.model.DispatchInteractor;

import ewb.pojo.consolidatedEwbpjo.ConsEwbDetails;

import rx.Observable;
import rx.Scheduler;

/**
 * Forwards dispatch and consolidated e-way bill calls to the interactor and delivers results on
 * the given scheduler.
 */
public class DispatchViewModel {
    /**
     * Set once in the constructor and never reassigned. If it is null, each method throws
     * NullPointerException as soon as it is called.
     */
    private DispatchInteractor interactor;
    /**
     * All six methods use this one scheduler, so every result and every error reaches subscribers
     * on the same scheduler.
     */
    private Scheduler scheduler;

    /**
     * Stores both references exactly as given, without checking them.
     */
    public DispatchViewModel(DispatchInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    /**
     * The twelve strings are passed positionally to the interactor, and from there to
     * DispatchService.getdispatch. Reordering any parameter silently sends a value under the wrong
     * form key.
     */
    public Observable<FinalResultObj> getdispatch(String token, String trip_pk, String truckVerified, String driverVerified, String physicalData, String driver_app_installed_on, String agreeToTerms, String address,
                                                  String lat,
                                                  String longi,
                                                  String user_office_pk,
                                                  String freightType) {
        // Twelve strings are passed straight through. For example, freightType stays last and
        // user_office_pk stays eleventh, because the interactor takes them in this order.
        return interactor.getdispatch(token,
                trip_pk,
                truckVerified,
                driverVerified,
                physicalData,
                driver_app_installed_on, agreeToTerms, address,
                lat,
                longi,
                user_office_pk, freightType).observeOn(scheduler);
    }

    public Observable<CheckDetailsPojo> checkTripDetails(String token,
                                                         String trip_pk,
                                                         String userofcpk) {
        // The office key arrives here as userofcpk and fills the third slot, which the service
        // sends as user_office_pk.
        return interactor.checkTripDetails(token, trip_pk, userofcpk).observeOn(scheduler);
    }

    /**
     * consEwbNo ends up as the from_place form field, because the argument order is preserved all
     * the way to the service.
     */
    public Observable<CheckDetailsPojo> genaerateConsEWB(String token, String user_office_pk,
                                                         String consEwbNo,
                                                         String state_code,
                                                         String transportation_doc_no,
                                                         String transport_mode,
                                                         String transport_doc_date,
                                                         String vehicle_no,
                                                         String trip_pk,
                                                         String ewb_numbers,
                                                         String login_source,  String fromPlaceId) {
        // fromPlaceId is the last of the twelve arguments and trip_pk is ninth, matching the order
        // in which they are declared above.
        return interactor.genaerateConsEWB(token, user_office_pk, consEwbNo, state_code, transportation_doc_no, transport_mode,
                transport_doc_date, vehicle_no, trip_pk, ewb_numbers, login_source, fromPlaceId).observeOn(scheduler);
    }


    public Observable<ConsEwbDetails> fetchConsEWB(String token,
                                                         String consEwayBillNo,
                                                         String user_office_pk,
                                                         String loginSource,  String consEwbPk) {
        // Any argument, null or not, is passed on as it is, and nothing is replaced by a default
        // here. loginSource comes before consEwbPk, in the same order as the parameters.
        return interactor.fetchConsEWB(token, consEwayBillNo, user_office_pk,loginSource, consEwbPk).observeOn(scheduler);
    }


    public Observable<ConsEwbDetails> attachConsEwb(String token, String tripPk ,String cons_ewb_pk ,String login_source,  String userOfficePk) {
        // login_source is passed before userOfficePk, the reverse of fetchConsEWB, where the
        // office key comes before the login source.
        return interactor.attachConsEwb(token, tripPk,cons_ewb_pk,login_source, userOfficePk).observeOn(scheduler);
    }

    /**
     * Fully qualified because only java.lang.Error is visible by simple name in this package.
     */
    public Observable<dispatch.model.Error> warningConsEwb(String token, String tripPk ,String login_source) {
        // A warning arrives as an emitted item of the model package's Error type. A failed request
        // arrives through onError instead, and both are delivered on scheduler.
        return interactor.warningConsEwb(token, tripPk,login_source).observeOn(scheduler);
    }

}
