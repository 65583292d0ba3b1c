/*
 * Declares the EWB requests the app makes, each returning an rx Observable of the server's parsed
 * reply. EwbInteractorImpl implements every method by passing its arguments, in the same order, to
 * the matching EwbService call, which posts them as form fields. All replies but that of
 * gethsndetails come wrapped in FinalResultObj; gethsndetails returns HSNResultObject directly.
 */
package ewb.model;

import auth.pojo.FinalResultObj;

import ewb.pojo.EwbCreatedPojo;
import ewb.pojo.EwbListDetailsPojo;
import ewb.pojo.EwbResultObject;
import ewb.pojo.EwbStates;
import ewb.pojo.HSNResultObject;

import java.util.List;

import rx.Observable;

public interface EwbInteractor {
    Observable<FinalResultObj<List<EwbListDetailsPojo>>> getewblist(  String token,
                                                                      String user_office_pk,  String trip_pk,  String lr_pk, String dorvatro_trips);

    /**
     * login_source comes before user_office_pk here, unlike the order in the other methods that
     * take both.
     */
    Observable<FinalResultObj<EwbResultObject>> getewbdetails(String token,
                                                              String ewb_pk,
                                                              String ewb_no,
                                                              String login_source,
                                                              String user_office_pk);

    /**
     * The three methods whose reply type has no type argument yield a FinalResultObj with no
     * declared payload type.
     */
    Observable<FinalResultObj> addewbtolr(String token, String user_office_pk, String trip_pk,
                                          String trip_lr_pk, String ewb_numbers,
                                          String freight_type,
                                          String query_choice,
                                          String login_source);

    Observable<FinalResultObj<List<EwbCreatedPojo>>> getewbcreated(
            String token,
            String user_office_pk,
            String trip_pk
    );

    Observable<FinalResultObj> removefromlr(  String token,
                                              String eway_bill_pk,
                                              String lr_pk,
                                              String user_office_pk,
                                              String trip_pk,
                                              String login_source);

    Observable<FinalResultObj> updateewb(  String token,
                                           String user_office_pk,
                                           String trip_pk,
                                           String ewb_pk,
                                           String vehicle_no,
                                           String lr_pk,
                                           String from_place_id,
                                           String from_state,
                                           String reason_code,
                                           String reason_rem);

    /**
     * Takes only the token and replies with the list of EwbStates.
     */
    Observable<FinalResultObj<List<EwbStates>>> getstates(String token);

    /**
     * Each argument, page_no included, is sent as a string form field.
     */
    Observable<HSNResultObject> gethsndetails(  String token,
                                                String user_office_pk,  String ewbPk,   String page_no);

}
