package createLr.StatePincodeValidation.pojo;

import auth.pojo.FinalResultObj;

/**
 * Answer of check_state_pincode: result 1 when the pincode lies in the state, else errors.
 */
public class StatePinResult extends FinalResultObj<Object> {
}
