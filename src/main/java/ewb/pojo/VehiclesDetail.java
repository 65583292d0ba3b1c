/*
 * Maps one vehicle entry from JSON through Gson and exposes it only through getters and setters.
 * It reads the same JSON keys as EwbVehicleUpdate but types them more closely: FromState is a
 * nested FromState object and tripshtNo and VehicleUpdateDate are text. The vehicle_update_reason,
 * TransDocNo, TransDocDate and ValidUpto fields remain Object. Each field is null when its key is
 * missing or null.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehiclesDetail {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("FromPlace")
    @Expose
    private String fromPlace;
    /**
     * Must be a JSON object or null to fit FromState. Any other JSON shape makes Gson reject the
     * whole entry.
     */
    @SerializedName("FromState")
    @Expose
    private FromState fromState;
    @SerializedName("vehicle_update_reason")
    @Expose
    private Object vehicleUpdateReason;
    @SerializedName("ReasonRem")
    @Expose
    private String reasonRem;
    /**
     * String here, so a numeric value such as 42 is kept as "42" rather than parsed.
     * EwbVehicleUpdate instead needs it to be numeric.
     */
    @SerializedName("tripshtNo")
    @Expose
    private String tripshtNo;
    @SerializedName("TransDocNo")
    @Expose
    private Object transDocNo;
    @SerializedName("TransDocDate")
    @Expose
    private Object transDocDate;
    @SerializedName("TransMode")
    @Expose
    private TransMode transMode;
    @SerializedName("userGSTINTransin")
    @Expose
    private String userGSTINTransin;
    /**
     * Kept as raw text with no date format enforced, so an unexpected format passes through
     * unchanged.
     */
    @SerializedName("VehicleUpdateDate")
    @Expose
    private String vehicleUpdateDate;
    /**
     * Object, so a string date stays a String while a number would become a Double; check the type
     * before use.
     */
    @SerializedName("ValidUpto")
    @Expose
    private Object validUpto;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public FromState getFromState() {
        return fromState;
    }

    public void setFromState(FromState fromState) {
        this.fromState = fromState;
    }

    public Object getVehicleUpdateReason() {
        return vehicleUpdateReason;
    }

    public void setVehicleUpdateReason(Object vehicleUpdateReason) {
        this.vehicleUpdateReason = vehicleUpdateReason;
    }

    public String getReasonRem() {
        return reasonRem;
    }

    public void setReasonRem(String reasonRem) {
        this.reasonRem = reasonRem;
    }

    public String getTripshtNo() {
        return tripshtNo;
    }

    public void setTripshtNo(String tripshtNo) {
        this.tripshtNo = tripshtNo;
    }

    /**
     * May return a String, a Double, a map or null depending on the JSON; cast only after an
     * instanceof check.
     */
    public Object getTransDocNo() {
        return transDocNo;
    }

    public void setTransDocNo(Object transDocNo) {
        this.transDocNo = transDocNo;
    }

    public Object getTransDocDate() {
        return transDocDate;
    }

    public void setTransDocDate(Object transDocDate) {
        this.transDocDate = transDocDate;
    }

    public TransMode getTransMode() {
        return transMode;
    }

    public void setTransMode(TransMode transMode) {
        this.transMode = transMode;
    }

    public String getUserGSTINTransin() {
        return userGSTINTransin;
    }

    public void setUserGSTINTransin(String userGSTINTransin) {
        this.userGSTINTransin = userGSTINTransin;
    }

    public String getVehicleUpdateDate() {
        return vehicleUpdateDate;
    }

    public void setVehicleUpdateDate(String vehicleUpdateDate) {
        this.vehicleUpdateDate = vehicleUpdateDate;
    }

    public Object getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(Object validUpto) {
        this.validUpto = validUpto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
