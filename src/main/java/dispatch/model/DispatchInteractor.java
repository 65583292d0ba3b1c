/*
 * Declares the network calls around dispatching a trip and handling its consolidated e-way bill.
 * Each call returns an Observable of a parsed response, so the caller decides when the request
 * runs and on which thread results arrive.
 */
package dispatch.model;

import auth.pojo.FinalResultObj;

import ewb.pojo.consolidatedEwbpjo.ConsEwbDetails;

import rx.Observable;

/**
 * Dispatch of a trip and its consolidated e-way bill. Each value is a String form value, passed on
 * in DispatchService's order.
 */
public interface DispatchInteractor {
    Observable<FinalResultObj> getdispatch(String token, String trip_pk, String truckVerified, String driverVerified,
                                           String physicalData, String driver_app_installed_on, String agreeToTerms,
                                           String address, String lat, String longi, String user_office_pk, String freightType);

    Observable<CheckDetailsPojo> checkTripDetails(String token, String trip_pk, String user_office_pk);

    /**
     * Answers with CheckDetailsPojo, the same shape as checkTripDetails, not with ConsEwbDetails.
     */
    Observable<CheckDetailsPojo> genaerateConsEWB(String token, String user_office_pk, String consEwbNo, String state_code,
                                                  String transportation_doc_no, String transport_mode, String transport_doc_date,
                                                  String vehicle_no, String trip_pk, String ewb_numbers, String login_source,
                                                  String fromPlaceId);

    /**
     * fetchConsEWB and attachConsEwb both answer with ConsEwbDetails.
     */
    Observable<ConsEwbDetails> fetchConsEWB(String token, String consEwayBillNo, String user_office_pk, String login_source,
                                            String cons_ewb_pk);

    Observable<ConsEwbDetails> attachConsEwb(String token, String tripPk, String cons_ewb_pk, String login_source,
                                             String user_office_pk);

    /**
     * Error here is dispatch.model.Error, not java.lang.Error, because that class is in the same
     * package and is not imported from elsewhere.
     */
    Observable<Error> warningConsEwb(String token, String tripPk, String login_source);
}
