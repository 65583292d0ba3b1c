package tripDetails.pojo;

import auth.VerifyOtpPojo.Branch;

/**
 * A trip's delivery branch: pk and branch_name.
 */
public class DeliveryOffice extends Branch {
}
