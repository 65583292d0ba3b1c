/*
 * Gson model for one stock-list LR row, mapping snake_case JSON keys to fields through
 * SerializedName. Numeric and flag fields are boxed types, so a missing key leaves them null
 * rather than zero or false. isSelected carries no annotations, so a Gson built to require Expose
 * skips it; it starts false and changes only through setSelected.
 */
package lrStock.stockListPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.ConsigneePlace;
import createLr.pojo.ConsignorPlace;

import java.util.List;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

public class Datum {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    /**
     * Elements are untyped, so Gson fills them with its own maps, lists, strings or numbers; the
     * null initializer is what getEwayBill returns when the key is absent.
     */
    @SerializedName("eway_bill")
    @Expose
    private List<Object> ewayBill = null;
    /**
     * Declared as Object, so any JSON value is accepted as is: a number comes back as a Double and
     * an object as a map.
     */
    @SerializedName("trip")
    @Expose
    private Object trip;
    @SerializedName("delivery")
    @Expose
    private Boolean delivery;
    @SerializedName("arrival_date_time")
    @Expose
    private Object arrivalDateTime;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("without_ewb")
    @Expose
    private Integer withoutEwb;
    @SerializedName("actual_weight")
    @Expose
    private Integer actualWeight;
    @SerializedName("no_of_packages")
    @Expose
    private Integer noOfPackages;
    @SerializedName("private_markers")
    @Expose
    private String privateMarkers;

    /**
     * Starts false in each new instance and is tied to no SerializedName key.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    public List<Object> getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(List<Object> ewayBill) {
        this.ewayBill = ewayBill;
    }

    public Object getTrip() {
        return trip;
    }

    public void setTrip(Object trip) {
        this.trip = trip;
    }

    /**
     * Boxed, so it is null when the key is missing, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public Object getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Object arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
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

    public ConsignorPlace getConsignorPlace() {
        return consignorPlace;
    }

    public void setConsignorPlace(ConsignorPlace consignorPlace) {
        this.consignorPlace = consignorPlace;
    }

    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getWithoutEwb() {
        return withoutEwb;
    }

    public void setWithoutEwb(Integer withoutEwb) {
        this.withoutEwb = withoutEwb;
    }

    public Integer getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(Integer actualWeight) {
        this.actualWeight = actualWeight;
    }

    public Integer getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(Integer noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public String getPrivateMarkers() {
        return privateMarkers;
    }

    public void setPrivateMarkers(String privateMarkers) {
        this.privateMarkers = privateMarkers;
    }

}
