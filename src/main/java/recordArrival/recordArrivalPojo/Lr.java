/*
 * Gson model of one LR row inside a Datum, keyed by pk and lr_no, with its places. The consignor
 * and consignee place types come from createLr.pojo, and the from and to types from mellaRen.pojo,
 * so changes there change how this row parses. Every field is a reference type, so any absent key
 * leaves null.
 */
package recordArrival.recordArrivalPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.ConsigneePlace;
import createLr.pojo.ConsignorPlace;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * LR entry nested in Datum.lr. It is distinct from the model.getChallanDetails.pojo Lr of the same
 * name, which has trip and created-date fields instead of customer, consignor and consignee
 * places.
 */
public class Lr {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds. A JSON object becomes a map, a
     * number a Double, text a String, and JSON null stays null.
     */
    @SerializedName("customer_place")
    @Expose
    private Object customerPlace;
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    /**
     * Returns the untyped value. Casting it to a specific class throws ClassCastException when the
     * server sent another shape.
     */
    public Object getCustomerPlace() {
        return customerPlace;
    }

    public void setCustomerPlace(Object customerPlace) {
        this.customerPlace = customerPlace;
    }

    public ConsignorPlace getConsignorPlace() {
        return consignorPlace;
    }

    public void setConsignorPlace(ConsignorPlace consignorPlace) {
        this.consignorPlace = consignorPlace;
    }

    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    public FromPlace getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(FromPlace fromPlace) {
        this.fromPlace = fromPlace;
    }

    public ToPlace getToPlace() {
        return toPlace;
    }

    public void setToPlace(ToPlace toPlace) {
        this.toPlace = toPlace;
    }

}
