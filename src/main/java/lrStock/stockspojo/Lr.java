/*
 * Gson model for a full LR record: its offices, places, consignor and consignee names, dispatch,
 * damage and delivery flags, driver and truck details, and e-way bills. Every field is mapped by
 * SerializedName and marked Expose, and the class has only getters and setters, with no logic of
 * its own. Fields typed Object take any JSON value unchanged. Boxed Boolean and Integer fields
 * stay null when their key is missing, so callers must null-check them before unboxing.
 */
package lrStock.stockspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.ConsigneePlace;
import createLr.pojo.ConsignorPlace;

import java.util.List;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

public class Lr {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Object accepts any JSON shape: Gson turns a JSON object into a map and a number into a
     * Double.
     */
    @SerializedName("operational_office")
    @Expose
    private Object operationalOffice;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;
    /**
     * confirmed, damaged and dispatched are boxed, so absent keys give null; Boolean.TRUE.equals
     * tests them without risking a NullPointerException from unboxing.
     */
    @SerializedName("confirmed")
    @Expose
    private Boolean confirmed;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    /**
     * Integer, unlike the Object used for operational_office, so a non-numeric value here makes
     * parsing of the whole response fail.
     */
    @SerializedName("delivery_location")
    @Expose
    private Integer deliveryLocation;
    @SerializedName("damaged")
    @Expose
    private Boolean damaged;
    @SerializedName("dispatched")
    @Expose
    private Boolean dispatched;
    @SerializedName("arrival_date_time")
    @Expose
    private Object arrivalDateTime;
    @SerializedName("lr_consignor_name")
    @Expose
    private String lrConsignorName;
    @SerializedName("lr_consignee_name")
    @Expose
    private String lrConsigneeName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * dispatch_date_time and arrival_date_time are Object, so a date sent as text comes back as a
     * String that the caller has to parse.
     */
    @SerializedName("dispatch_date_time")
    @Expose
    private Object dispatchDateTime;
    /**
     * Untyped elements; the null initializer is what the getter returns when eway_bill is absent,
     * while an empty JSON array gives an empty list.
     */
    @SerializedName("eway_bill")
    @Expose
    private List<Object> ewayBill = null;
    @SerializedName("trip")
    @Expose
    private Object trip;
    /**
     * The truck, billing branch and driver fields are all Object, so each comes back in whatever
     * JSON type is sent.
     */
    @SerializedName("truck_number")
    @Expose
    private Object truckNumber;
    @SerializedName("billing_branch")
    @Expose
    private Object billingBranch;
    @SerializedName("driver_name")
    @Expose
    private Object driverName;
    @SerializedName("driver_mobile")
    @Expose
    private Object driverMobile;
    @SerializedName("driver_licence")
    @Expose
    private Object driverLicence;
    @SerializedName("delivery")
    @Expose
    private Boolean delivery;
    /**
     * Uses the same FromPlace and ToPlace types as both Datum classes, so code that reads place
     * names works the same on all three.
     */
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    /**
     * shift_to_invoice and backdated_lr are boxed flags; null means the key was missing, not
     * false.
     */
    @SerializedName("shift_to_invoice")
    @Expose
    private Boolean shiftToInvoice;
    @SerializedName("backdated_lr")
    @Expose
    private Boolean backdatedLr;
    /**
     * Boolean here but Integer in lrStock.stockListPojo.Datum for the same "without_ewb" key. Each
     * class accepts only its own JSON type, so a number here fails parsing.
     */
    @SerializedName("without_ewb")
    @Expose
    private Boolean withoutEwb;

    /**
     * Getters and setters are plain field access with no checks, and every setter accepts null.
     */
    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public Object getOperationalOffice() {
        return operationalOffice;
    }

    public void setOperationalOffice(Object operationalOffice) {
        this.operationalOffice = operationalOffice;
    }

    public Integer getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(Integer deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Object getTrip() {
        return trip;
    }

    public void setTrip(Object trip) {
        this.trip = trip;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    public String getLrConsignorName() {
        return lrConsignorName;
    }

    public void setLrConsignorName(String lrConsignorName) {
        this.lrConsignorName = lrConsignorName;
    }

    public String getLrConsigneeName() {
        return lrConsigneeName;
    }

    public void setLrConsigneeName(String lrConsigneeName) {
        this.lrConsigneeName = lrConsigneeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Object> getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(List<Object> ewayBill) {
        this.ewayBill = ewayBill;
    }

    public Object getDispatchDateTime() {
        return dispatchDateTime;
    }

    public void setDispatchDateTime(Object dispatchDateTime) {
        this.dispatchDateTime = dispatchDateTime;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public Boolean getDispatched() {
        return dispatched;
    }

    public void setDispatched(Boolean dispatched) {
        this.dispatched = dispatched;
    }

    public Boolean getDamaged() {
        return damaged;
    }

    public void setDamaged(Boolean damaged) {
        this.damaged = damaged;
    }

    public Object getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(Object truckNumber) {
        this.truckNumber = truckNumber;
    }

    public Object getBillingBranch() {
        return billingBranch;
    }

    public void setBillingBranch(Object billingBranch) {
        this.billingBranch = billingBranch;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(Object driverMobile) {
        this.driverMobile = driverMobile;
    }

    public Object getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(Object driverLicence) {
        this.driverLicence = driverLicence;
    }

    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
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

    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    public Boolean getShiftToInvoice() {
        return shiftToInvoice;
    }

    public void setShiftToInvoice(Boolean shiftToInvoice) {
        this.shiftToInvoice = shiftToInvoice;
    }

    public Boolean getBackdatedLr() {
        return backdatedLr;
    }

    public void setBackdatedLr(Boolean backdatedLr) {
        this.backdatedLr = backdatedLr;
    }

    public Object getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Object arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    /**
     * Returns null when without_ewb is absent, so unboxing it directly into a boolean throws
     * NullPointerException.
     */
    public Boolean getWithoutEwb() {
        return withoutEwb;
    }

    public void setWithoutEwb(Boolean withoutEwb) {
        this.withoutEwb = withoutEwb;
    }
}
