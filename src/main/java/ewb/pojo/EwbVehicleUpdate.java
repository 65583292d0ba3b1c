/*
 * Maps one vehicle update entry from JSON through Gson, with getters and setters as its only
 * behaviour. Several fields are declared as Object, so their runtime type follows the JSON: a
 * string stays String, a number becomes Double, an object becomes a map and null stays null.
 * VehiclesDetail reads the same keys but types tripshtNo, FromState and VehicleUpdateDate
 * differently, so JSON that parses into one class may fail to parse into the other.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EwbVehicleUpdate {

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
     * Object, so callers must check the runtime type before casting. A nested state object arrives
     * as a map, unlike the typed FromState field in VehiclesDetail.
     */
    @SerializedName("FromState")
    @Expose
    private Object fromState;
    @SerializedName("vehicle_update_reason")
    @Expose
    private Object vehicleUpdateReason;
    @SerializedName("ReasonRem")
    @Expose
    private String reasonRem;
    /**
     * Integer here. A quoted numeric string such as "42" still parses to 42, but non-numeric text
     * makes Gson throw for the whole object.
     */
    @SerializedName("tripshtNo")
    @Expose
    private Integer tripshtNo;
    /**
     * A numeric document number such as 1024 comes back as the Double 1024.0, so turning it into
     * text gives "1024.0".
     */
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
    @SerializedName("VehicleUpdateDate")
    @Expose
    private Object vehicleUpdateDate;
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

    public Object getFromState() {
        return fromState;
    }

    public void setFromState(Object fromState) {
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

    public Integer getTripshtNo() {
        return tripshtNo;
    }

    public void setTripshtNo(Integer tripshtNo) {
        this.tripshtNo = tripshtNo;
    }

    /**
     * Returns whatever Gson produced, which may be a String, a Double, a map or null. Casting
     * without a type check can throw ClassCastException.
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

    public Object getVehicleUpdateDate() {
        return vehicleUpdateDate;
    }

    public void setVehicleUpdateDate(Object vehicleUpdateDate) {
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
