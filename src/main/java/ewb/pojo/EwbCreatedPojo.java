/*
 * Holds one set of e-way bill fields that Gson fills from JSON, with each field read from the key
 * named in its @SerializedName. Fields are plain holders with matching getters and setters.
 * Nothing is checked, derived or validated, so every value is whatever the JSON carried, or null
 * where the key was absent or null. The two state codes are nested objects, while amounts, dates
 * and document numbers are kept as text.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.FromStateCode;

import java.util.List;

public class EwbCreatedPojo {

    /**
     * Typed as List<Object>, so Gson builds each element as a generic value: JSON objects become
     * maps, numbers become Double and strings stay String. The explicit null is also what remains
     * when the key is missing.
     */
    @SerializedName("eway_bill_data")
    @Expose
    private List<Object> ewayBillData = null;
    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("ewayBillNo")
    @Expose
    private String ewayBillNo;
    /**
     * Kept as a String. Gson accepts either a quoted or a bare JSON number here and stores its
     * literal text, so 1500.50 stays "1500.50" with no rounding. Callers must parse it before any
     * arithmetic.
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
     * FromStateCode comes from createLr.pojo, while ToStateCode is this package's own type, so
     * the two are not interchangeable.
     */
    @SerializedName("fromStateCode")
    @Expose
    private FromStateCode fromStateCode;
    @SerializedName("toTrdname")
    @Expose
    private String toTrdname;
    @SerializedName("toPlace")
    @Expose
    private String toPlace;
    @SerializedName("toStateCode")
    @Expose
    private ToStateCode toStateCode;
    @SerializedName("transDocNo")
    @Expose
    private String transDocNo;
    /**
     * An Integer wrapper rather than int, so a missing or null distance stays null instead of
     * becoming 0; callers must check before unboxing.
     */
    @SerializedName("transDistance")
    @Expose
    private Integer transDistance;
    /**
     * Dates arrive and stay as text in whatever format the JSON holds; no parsing is done here.
     */
    @SerializedName("ewayBillDate")
    @Expose
    private String ewayBillDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("docNo")
    @Expose
    private String docNo;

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

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object.
     */
    public List<Object> getEwayBillData() {
        return ewayBillData;
    }

    public void setEwayBillData(List<Object> ewayBillData) {
        this.ewayBillData = ewayBillData;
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

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }
}
