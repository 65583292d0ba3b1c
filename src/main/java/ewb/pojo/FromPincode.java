package ewb.pojo;

import createLr.pojo.LrConsignorFacilityPincode;

/**
 * A PIN code as the e-way bill system gives it; used for both the from and the to address.
 */
public class FromPincode extends LrConsignorFacilityPincode {
}
