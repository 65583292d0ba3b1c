/*
 * Gson model of an e-way bill record. Each JSON key, in camelCase or snake_case alike, is bound to
 * its field by SerializedName, and the getters and setters hand the raw values through without any
 * parsing or checks. Dates, numbers such as the total value and the bill number all stay as the
 * strings the server sent, so any formatting or arithmetic is left to the caller. The two
 * state-code objects are empty models that only need to parse, and eway_bill_data is a nested list
 * of EwayBillDatum rows. Since every field is an object or a boxed type, any key that is absent
 * comes back as null.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances come from Gson parsing; nothing here checks that the fields agree with each other.
 */
public class EwayBill {

    /**
     * The server key of this record; boxed, so absent means null.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("docNo")
    @Expose
    private String docNo;
    /**
     * Kept as the server's date text; no format is enforced here.
     */
    @SerializedName("docDate")
    @Expose
    private String docDate;
    /**
     * Starts null and stays null when the key is absent, so callers must null-check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("eway_bill_data")
    @Expose
    private List<EwayBillDatum> ewayBillData = null;

    /**
     * Status fields are free text as sent; no fixed set of values is checked here.
     */
    @SerializedName("rejectStatus")
    @Expose
    private String rejectStatus;

    @SerializedName("eway_bill_status")
    @Expose
    private String ewayBillStatus;

    /**
     * Held as a string, so it must be parsed before any sum or comparison.
     */
    @SerializedName("totalValue")
    @Expose
    private String totalValue;

    @SerializedName("fromTrdName")
    @Expose
    private String fromTrdName;

    @SerializedName("fromPlace")
    @Expose
    private String fromPlace;

    /**
     * FromStateCode has no fields, so whatever the server sends here is dropped after parsing.
     */
    @SerializedName("fromStateCode")
    @Expose
    private FromStateCode fromStateCode;

    /**
     * The JSON key is toTrdname with a lower-case n, unlike fromTrdName; the SerializedName must
     * match each exactly or the field stays null.
     */
    @SerializedName("toTrdname")
    @Expose
    private String toTrdname;

    @SerializedName("toPlace")
    @Expose
    private String toPlace;

    /**
     * Like fromStateCode, an empty model that only parses.
     */
    @SerializedName("toStateCode")
    @Expose
    private ToStateCode toStateCode;

    @SerializedName("transDocNo")
    @Expose
    private String transDocNo;

    /**
     * Boxed Integer: a missing distance reads as null, not zero.
     */
    @SerializedName("transDistance")
    @Expose
    private Integer transDistance;

    @SerializedName("ewayBillDate")
    @Expose
    private String ewayBillDate;

    /**
     * The bill number is text, so any leading zeros in it are preserved.
     */
    @SerializedName("ewayBillNo")
    @Expose
    private String ewayBillNo;

    /**
     * Snake_case key, unlike most keys in this record.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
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

    /**
     * Returns the list held by this object itself, so changes made through it are seen by every
     * holder of this EwayBill.
     */
    public List<EwayBillDatum> getEwayBillData() {
        return ewayBillData;
    }

    public void setEwayBillData(List<EwayBillDatum> ewayBillData) {
        this.ewayBillData = ewayBillData;
    }

    public String getRejectStatus() {
        return rejectStatus;
    }

    public void setRejectStatus(String rejectStatus) {
        this.rejectStatus = rejectStatus;
    }

    public String getEwayBillStatus() {
        return ewayBillStatus;
    }

    public void setEwayBillStatus(String ewayBillStatus) {
        this.ewayBillStatus = ewayBillStatus;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getFromTrdName() {
        return fromTrdName;
    }

    public void setFromTrdName(String fromTrdName) {
        this.fromTrdName = fromTrdName;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public FromStateCode getFromStateCode() {
        return fromStateCode;
    }

    public void setFromStateCode(FromStateCode fromStateCode) {
        this.fromStateCode = fromStateCode;
    }

    public String getToTrdname() {
        return toTrdname;
    }

    public void setToTrdname(String toTrdname) {
        this.toTrdname = toTrdname;
    }

    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public ToStateCode getToStateCode() {
        return toStateCode;
    }

    public void setToStateCode(ToStateCode toStateCode) {
        this.toStateCode = toStateCode;
    }

    public String getTransDocNo() {
        return transDocNo;
    }

    public void setTransDocNo(String transDocNo) {
        this.transDocNo = transDocNo;
    }

    /**
     * Unboxing this into an int throws when the server sent no distance.
     */
    public Integer getTransDistance() {
        return transDistance;
    }

    public void setTransDistance(Integer transDistance) {
        this.transDistance = transDistance;
    }

    public String getEwayBillDate() {
        return ewayBillDate;
    }

    public void setEwayBillDate(String ewayBillDate) {
        this.ewayBillDate = ewayBillDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
