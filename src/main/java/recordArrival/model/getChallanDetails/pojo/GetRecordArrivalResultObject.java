package recordArrival.model.getChallanDetails.pojo;

import auth.pojo.FinalResultObj;

/**
 * Response of the challan details at arrival: result, errors and the trip with its packages.
 */
public class GetRecordArrivalResultObject extends FinalResultObj<Data> {
}
