/*
 * Contract for reading a trip's arrival details as GetRecordArrivalResultObject and for submitting
 * an arrival, which is answered with RecordArrivalPojo.
 */
package recordArrival.model.getChallanDetails;

import recordArrival.model.getChallanDetails.pojo.GetRecordArrivalResultObject;

import rx.Observable;

public interface GetChallanDetailsInteractor {

    Observable<GetRecordArrivalResultObject> getDetails(String token, String user_office_pk, String trip_pk, String record_arrival_pk,
                                                        String login_source, String record_arrival_trips);

    /**
     * All eleven values go as strings, so the caller formats numbers, dates and flags before the
     * call.
     */
    Observable<RecordArrivalPojo> sendDetails(String token, String arrival_date, String arrival_location_pk, String trip_pk,
                                              String record_arrival_pk, String lrs_data, String remarks, String total_packages_received,
                                              String user_office_pk, String login_source, String record_arrival_complete);
}
