/*
 * Models the object Gson reads under the consildated_ewb key. Header fields such as
 * consEwayBillNo, eway_bill_status and the origin address sit beside a list of EwbListDetailsPojo
 * entries under the ewb key. Each field is bound to its JSON key by @SerializedName and kept by
 * @Expose. Nested keys are parsed into FromState, FromPincode and TransportationMode objects,
 * while dates stay as text.
 */
package ewb.pojo.consolidatedEwbpjo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ewb.pojo.EwbListDetailsPojo;
import ewb.pojo.FromPincode;
import ewb.pojo.FromState;
import ewb.pojo.TransportationMode;

import java.util.List;

public class ConsildatedEwb {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("consEwayBillNo")
    @Expose
    private String consEwayBillNo;
    /**
     * Starts null, and Gson leaves it null when the ewb key is missing, so callers iterating
     * getEwb() have to handle null as well as an empty list.
     */
    @SerializedName("ewb")
    @Expose
    private List<EwbListDetailsPojo> ewb = null;
    @SerializedName("eway_bill_status")
    @Expose
    private String ewayBillStatus;
    @SerializedName("userGstin")
    @Expose
    private String userGstin;

    @SerializedName("transportation_mode")
    @Expose
    private TransportationMode transportationMode;
    @SerializedName("fromPlace")
    @Expose
    private String fromPlace;
    /**
     * The key reads fromStateCode, but the value is parsed as a whole FromState object, the same
     * type Datum uses for its FromState key.
     */
    @SerializedName("fromStateCode")
    @Expose
    private FromState fromStateCode;
    @SerializedName("transDocNo")
    @Expose
    private String transDocNo;
    /**
     * Typed as Object, so Gson's default handling picks the Java type from the JSON value: a
     * string becomes String, a number Double, an object a map, and null stays null. Callers must
     * check the type before casting.
     */
    @SerializedName("transDocDate")
    @Expose
    private Object transDocDate;

    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("enteredDate")
    @Expose
    private String enteredDate;

    /**
     * Like enteredDate, a timestamp kept as raw text with no parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;


    @SerializedName("fromAddr1")
    @Expose
    private String fromAddr1;
    @SerializedName("fromAddr2")
    @Expose
    private String fromAddr2;
    /**
     * Read into a FromPincode object rather than a plain string, unlike the two address lines
     * above it.
     */
    @SerializedName("fromPincode")
    @Expose
    private FromPincode fromPincode;

    public String getFromAddr2() {
        return fromAddr2;
    }

    public void setFromAddr2(String fromAddr2) {
        this.fromAddr2 = fromAddr2;
    }

    public FromPincode getFromPincode() {
        return fromPincode;
    }

    public void setFromPincode(FromPincode fromPincode) {
        this.fromPincode = fromPincode;
    }

    public String getFromAddr1() {
        return fromAddr1;
    }

    public void setFromAddr1(String fromAddr1) {
        this.fromAddr1 = fromAddr1;
    }

    /**
     * Declared among the accessors; Gson maps fields by their annotations wherever they sit in the
     * class, so position here has no effect on parsing.
     */
    @SerializedName("transporterId")
    @Expose
    private String transporterId;

    public String getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(String transporterId) {
        this.transporterId = transporterId;
    }
    public String getRejectStatus() {
        return rejectStatus;
    }

    public void setRejectStatus(String rejectStatus) {
        this.rejectStatus = rejectStatus;
    }

    /**
     * Held as free text with no check on its value.
     */
    @SerializedName("rejectStatus")
    @Expose
    private String rejectStatus;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getConsEwayBillNo() {
        return consEwayBillNo;
    }

    public void setConsEwayBillNo(String consEwayBillNo) {
        this.consEwayBillNo = consEwayBillNo;
    }

    /**
     * Returns the list held in the field, not a copy, so changes made through it alter this
     * object.
     */
    public List<EwbListDetailsPojo> getEwb() {
        return ewb;
    }

    public void setEwb(List<EwbListDetailsPojo> ewb) {
        this.ewb = ewb;
    }

    public String getEwayBillStatus() {
        return ewayBillStatus;
    }

    public void setEwayBillStatus(String ewayBillStatus) {
        this.ewayBillStatus = ewayBillStatus;
    }

    public String getUserGstin() {
        return userGstin;
    }

    public void setUserGstin(String userGstin) {
        this.userGstin = userGstin;
    }

    public TransportationMode getTransportationMode() {
        return transportationMode;
    }

    public void setTransportationMode(TransportationMode transportationMode) {
        this.transportationMode = transportationMode;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public FromState getFromStateCode() {
        return fromStateCode;
    }

    public void setFromStateCode(FromState fromStateCode) {
        this.fromStateCode = fromStateCode;
    }

    public String getTransDocNo() {
        return transDocNo;
    }

    public void setTransDocNo(String transDocNo) {
        this.transDocNo = transDocNo;
    }

    public Object getTransDocDate() {
        return transDocDate;
    }

    public void setTransDocDate(Object transDocDate) {
        this.transDocDate = transDocDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
