package auth.VerifyOtpPojo;

import auth.model.Data;
import auth.pojo.FinalResultObj;

/**
 * Answer of login.
 */
public class VerifyOTPResultObject extends FinalResultObj<Data> {
}
