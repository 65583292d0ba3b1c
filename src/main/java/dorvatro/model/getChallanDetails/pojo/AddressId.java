package dorvatro.model.getChallanDetails.pojo;

/**
 * The address of a transporter office; no member of it is read.
 */
public class AddressId {
}
