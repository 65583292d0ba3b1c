package createLr.CustomerDetail.pojo;

import createLr.pojo.LrConsignorFacilityPincode;

/**
 * The customer's PIN code.
 */
public class CustomerFacilityPincode extends LrConsignorFacilityPincode {
}
