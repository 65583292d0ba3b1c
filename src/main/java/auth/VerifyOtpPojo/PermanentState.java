package auth.VerifyOtpPojo;

/**
 * Company address part; not read by the app.
 */
public class PermanentState {
}
