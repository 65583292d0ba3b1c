package auth.model;

import auth.pojo.FinalResultObj;

/**
 * Answer of send_otp.
 */
public class RequestOTPResponse extends FinalResultObj<Object> {
}
