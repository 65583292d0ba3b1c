/*
 * Describes one gatepass as Gson reads it: its key and number, the delivery party's company,
 * contact person and number, the linked invoice, the truck and a package count. Three
 * DeliveryOffice fields take the delivery branch, gatepass branch and delivery location objects,
 * so one JSON office shape serves all three. No value is validated or derived here. Each getter
 * returns exactly what was set or decoded, or null where the key was absent.
 */
package gatePass.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tripDetails.pojo.DeliveryOffice;

public class GatepassDetails {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("gatepass_no")
    @Expose
    private String gatepassNo;

    /**
     * This keeps the raw string from the JSON, and no date parsing happens here. Any formatting or
     * comparison must parse it first.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("delivery_party_company")
    @Expose
    private String deliveryPartyCompany;

    /**
     * This is held as a String, so a value sent as a JSON string keeps any leading zeros or plus
     * sign.
     */
    @SerializedName("delivery_party_contact_number")
    @Expose
    private String deliveryPartyContactNumber;

    @SerializedName("delivery_party_contact_person")
    @Expose
    private String deliveryPartyContactPerson;

    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    @SerializedName("delivery_branch")
    @Expose
    private DeliveryOffice deliveryBranch;
    @SerializedName("gatepass_branch")
    @Expose
    private DeliveryOffice gatepassBranch;


    @SerializedName("delivery_location")
    @Expose
    private DeliveryOffice delivery_location;

    @SerializedName("truck_number")
    @Expose
    private String truckNumber;

    /**
     * This is an Integer, so Gson rejects a fractional JSON number here and leaves the field null
     * when the key is missing.
     */
    @SerializedName("total_packages")
    @Expose
    private Integer totalPackages;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getGatepassNo() {
        return gatepassNo;
    }

    public void setGatepassNo(String gatepassNo) {
        this.gatepassNo = gatepassNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeliveryPartyCompany() {
        return deliveryPartyCompany;
    }

    public void setDeliveryPartyCompany(String deliveryPartyCompany) {
        this.deliveryPartyCompany = deliveryPartyCompany;
    }

    public String getDeliveryPartyContactNumber() {
        return deliveryPartyContactNumber;
    }

    public void setDeliveryPartyContactNumber(String deliveryPartyContactNumber) {
        this.deliveryPartyContactNumber = deliveryPartyContactNumber;
    }

    public String getDeliveryPartyContactPerson() {
        return deliveryPartyContactPerson;
    }

    public void setDeliveryPartyContactPerson(String deliveryPartyContactPerson) {
        this.deliveryPartyContactPerson = deliveryPartyContactPerson;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public Integer getTotalPackages() {
        return totalPackages;
    }

    public void setTotalPackages(Integer totalPackages) {
        this.totalPackages = totalPackages;
    }

    public DeliveryOffice getDeliveryBranch() {
        return deliveryBranch;
    }

    public void setDeliveryBranch(DeliveryOffice deliveryBranch) {
        this.deliveryBranch = deliveryBranch;
    }

    public DeliveryOffice getDelivery_location() {
        return delivery_location;
    }

    public void setDelivery_location(DeliveryOffice delivery_location) {
        this.delivery_location = delivery_location;
    }

    public DeliveryOffice getGatepassBranch() {
        return gatepassBranch;
    }

    public void setGatepassBranch(DeliveryOffice gatepassBranch) {
        this.gatepassBranch = gatepassBranch;
    }

}
