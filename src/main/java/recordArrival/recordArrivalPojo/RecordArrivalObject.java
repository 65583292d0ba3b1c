package recordArrival.recordArrivalPojo;

import auth.pojo.FinalResultObj;

import java.util.List;

/**
 * Response of the dispatched challan list: result, errors and the trips as Datum rows.
 */
public class RecordArrivalObject extends FinalResultObj<List<Datum>> {
}
