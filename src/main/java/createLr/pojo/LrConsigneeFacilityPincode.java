/*
 * Consignee pin code model; it adds nothing to the consignor one.
 */
package createLr.pojo;

public class LrConsigneeFacilityPincode extends LrConsignorFacilityPincode {
}
