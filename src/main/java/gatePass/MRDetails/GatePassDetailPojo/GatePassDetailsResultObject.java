package gatePass.MRDetails.GatePassDetailPojo;

import auth.pojo.FinalResultObj;

/**
 * Response of the gate pass details of a money receipt: the gate pass (if any) and its LR invoices.
 */
public class GatePassDetailsResultObject extends FinalResultObj<Data> {
}
