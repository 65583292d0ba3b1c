package auth.pojo;

/**
 * The company of a transport office: the same shape as Company.
 */
public class CompanyPojo extends auth.VerifyOtpPojo.Company {
}
