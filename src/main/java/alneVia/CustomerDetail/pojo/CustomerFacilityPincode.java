package alneVia.CustomerDetail.pojo;

import alneVia.pojo.LrConsignorFacilityPincode;

/**
 * The customer's PIN code.
 */
public class CustomerFacilityPincode extends LrConsignorFacilityPincode {
}
