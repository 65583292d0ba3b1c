package alneVia.pojo;

public class LrConsigneeFacilityPincode extends LrConsignorFacilityPincode {
}
