/*
 * Holds one e-way bill read from JSON by Gson, with each field bound to a response key through
 * @SerializedName and read or replaced through plain getters and setters. No accessor checks,
 * converts or derives anything: amounts and dates arrive and stay as the strings sent, both PIN
 * codes share the FromPincode type, and transport mode and goods lines are nested objects. A field
 * whose key is missing stays null.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An e-way bill as the e-way bill system (GSP) gives it: dates as yyyy-MM-dd'T'HH:mm:ss.
 */
public class EwbFromGspPojo {
    @SerializedName("ewayBillNo")
    @Expose
    private String ewayBillNo;
    @SerializedName("ewayBillDate")
    @Expose
    private String ewayBillDate;
    @SerializedName("supplyType")
    @Expose
    private String supplyType;
    @SerializedName("docNo")
    @Expose
    private String docNo;
    @SerializedName("docDate")
    @Expose
    private String docDate;
    @SerializedName("fromGstin")
    @Expose
    private String fromGstin;
    @SerializedName("fromTrdName")
    @Expose
    private String fromTrdName;
    @SerializedName("fromAddr1")
    @Expose
    private String fromAddr1;
    @SerializedName("fromAddr2")
    @Expose
    private String fromAddr2;
    @SerializedName("fromPlace")
    @Expose
    private String fromPlace;
    /**
     * The from and to PIN codes share one type, so one nested shape serves both addresses; a
     * missing key leaves the field null, not an empty object.
     */
    @SerializedName("fromPincode")
    @Expose
    private FromPincode fromPincode;
    @SerializedName("toGstin")
    @Expose
    private String toGstin;
    /**
     * This key is spelled toTrdname, unlike fromTrdName above; renaming it to match would stop
     * Gson filling the field.
     */
    @SerializedName("toTrdname")
    @Expose
    private String toTrdname;
    @SerializedName("toAddr1")
    @Expose
    private String toAddr1;
    @SerializedName("toAddr2")
    @Expose
    private String toAddr2;
    @SerializedName("toPlace")
    @Expose
    private String toPlace;
    @SerializedName("toPincode")
    @Expose
    private FromPincode toPincode;
    /**
     * Totals and tax parts are kept as strings, so any sum or comparison must parse them first and
     * allow for null or non-numeric text.
     */
    @SerializedName("totalValue")
    @Expose
    private String totalValue;
    @SerializedName("cgstValue")
    @Expose
    private String cgstValue;
    @SerializedName("sgstValue")
    @Expose
    private String sgstValue;
    @SerializedName("igstValue")
    @Expose
    private String igstValue;
    @SerializedName("cessValue")
    @Expose
    private String cessValue;
    @SerializedName("transporterId")
    @Expose
    private String transporterId;
    @SerializedName("transporterName")
    @Expose
    private String transporterName;
    /**
     * From here the keys mix snake_case (transportation_mode, vehicle_latest_number,
     * eway_bill_status, goods_details) with camelCase; each field keeps whichever form its key
     * uses.
     */
    @SerializedName("transportation_mode")
    @Expose
    private TransportationMode transportationMode;
    /**
     * Boxed Integer, so an absent or null distance stays null, and unboxing it into an int without
     * a check throws NullPointerException.
     */
    @SerializedName("transDistance")
    @Expose
    private Integer transDistance;
    @SerializedName("transDocNo")
    @Expose
    private String transDocNo;
    @SerializedName("transDocDate")
    @Expose
    private String transDocDate;
    @SerializedName("vehicle_latest_number")
    @Expose
    private String vehicleLatestNumber;
    @SerializedName("validUpto")
    @Expose
    private String validUpto;
    /**
     * Also boxed, so a missing count reads as null, not zero.
     */
    @SerializedName("extendedTimes")
    @Expose
    private Integer extendedTimes;
    @SerializedName("eway_bill_status")
    @Expose
    private String ewayBillStatus;
    /**
     * Gson builds this list from a JSON array; with no goods_details key it stays null rather than
     * empty, so code that counts goods needs a null check.
     */
    @SerializedName("goods_details")
    @Expose
    private List<EwbGood> goodsDetails;

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    /**
     * Setters store the value as given, with no null or format check, so the matching getter
     * returns exactly what was set.
     */
    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    public String getEwayBillDate() {
        return ewayBillDate;
    }

    public void setEwayBillDate(String ewayBillDate) {
        this.ewayBillDate = ewayBillDate;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getFromGstin() {
        return fromGstin;
    }

    public void setFromGstin(String fromGstin) {
        this.fromGstin = fromGstin;
    }

    public String getFromTrdName() {
        return fromTrdName;
    }

    public void setFromTrdName(String fromTrdName) {
        this.fromTrdName = fromTrdName;
    }

    public String getFromAddr1() {
        return fromAddr1;
    }

    public void setFromAddr1(String fromAddr1) {
        this.fromAddr1 = fromAddr1;
    }

    public String getFromAddr2() {
        return fromAddr2;
    }

    public void setFromAddr2(String fromAddr2) {
        this.fromAddr2 = fromAddr2;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this bill.
     */
    public FromPincode getFromPincode() {
        return fromPincode;
    }

    public void setFromPincode(FromPincode fromPincode) {
        this.fromPincode = fromPincode;
    }

    public String getToGstin() {
        return toGstin;
    }

    public void setToGstin(String toGstin) {
        this.toGstin = toGstin;
    }

    public String getToTrdname() {
        return toTrdname;
    }

    public void setToTrdname(String toTrdname) {
        this.toTrdname = toTrdname;
    }

    public String getToAddr1() {
        return toAddr1;
    }

    public void setToAddr1(String toAddr1) {
        this.toAddr1 = toAddr1;
    }

    public String getToAddr2() {
        return toAddr2;
    }

    public void setToAddr2(String toAddr2) {
        this.toAddr2 = toAddr2;
    }

    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public FromPincode getToPincode() {
        return toPincode;
    }

    public void setToPincode(FromPincode toPincode) {
        this.toPincode = toPincode;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getCgstValue() {
        return cgstValue;
    }

    public void setCgstValue(String cgstValue) {
        this.cgstValue = cgstValue;
    }

    public String getSgstValue() {
        return sgstValue;
    }

    public void setSgstValue(String sgstValue) {
        this.sgstValue = sgstValue;
    }

    public String getIgstValue() {
        return igstValue;
    }

    public void setIgstValue(String igstValue) {
        this.igstValue = igstValue;
    }

    public String getCessValue() {
        return cessValue;
    }

    public void setCessValue(String cessValue) {
        this.cessValue = cessValue;
    }

    public String getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(String transporterId) {
        this.transporterId = transporterId;
    }

    public String getTransporterName() {
        return transporterName;
    }

    public void setTransporterName(String transporterName) {
        this.transporterName = transporterName;
    }

    public TransportationMode getTransportationMode() {
        return transportationMode;
    }

    public void setTransportationMode(TransportationMode transportationMode) {
        this.transportationMode = transportationMode;
    }

    public Integer getTransDistance() {
        return transDistance;
    }

    public void setTransDistance(Integer transDistance) {
        this.transDistance = transDistance;
    }

    public String getTransDocNo() {
        return transDocNo;
    }

    public void setTransDocNo(String transDocNo) {
        this.transDocNo = transDocNo;
    }

    public String getTransDocDate() {
        return transDocDate;
    }

    public void setTransDocDate(String transDocDate) {
        this.transDocDate = transDocDate;
    }

    public String getVehicleLatestNumber() {
        return vehicleLatestNumber;
    }

    public void setVehicleLatestNumber(String vehicleLatestNumber) {
        this.vehicleLatestNumber = vehicleLatestNumber;
    }

    /**
     * Returned as the raw string; comparing it with the current time requires parsing it first.
     */
    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }

    public Integer getExtendedTimes() {
        return extendedTimes;
    }

    public void setExtendedTimes(Integer extendedTimes) {
        this.extendedTimes = extendedTimes;
    }

    public String getEwayBillStatus() {
        return ewayBillStatus;
    }

    public void setEwayBillStatus(String ewayBillStatus) {
        this.ewayBillStatus = ewayBillStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object.
     */
    public List<EwbGood> getGoodsDetails() {
        return goodsDetails;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here.
     */
    public void setGoodsDetails(List<EwbGood> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
