/*
 * Holds one record of a JSON response for Gson, where each field's @SerializedName gives the exact
 * key it is read from and written to, and @Expose keeps it when Gson is built to skip unexposed
 * fields. Two keys are nested objects parsed into FromState and TransMode. Every date and time,
 * such as TransDocDate, ValidUpto and created_at, stays a raw string with no parsing. All fields
 * are reference types, so a key missing from the JSON leaves its field null.
 */
package ewb.pojo.PartB;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ewb.pojo.FromState;
import ewb.pojo.TransMode;

public class Datum {

    /**
     * Boxed Integer rather than int, so a missing or JSON null pk reads as null instead of 0.
     */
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
     * This key mixes snake_case with the PascalCase of its neighbours, so the annotation, not the
     * field name, decides which key Gson matches; renaming the field alone changes nothing in the
     * JSON.
     */
    @SerializedName("from_place_maps")
    @Expose
    private String fromPlaceMaps;

    /**
     * Gson fills this from the nested JSON object under FromState, using FromState's own field
     * mapping.
     */
    @SerializedName("FromState")
    @Expose
    private FromState fromState;
    @SerializedName("vehicle_update_reason")
    @Expose
    private String vehicleUpdateReason;


    @SerializedName("ReasonRem")
    @Expose
    private String reasonRem;

    @SerializedName("tripshtNo")
    @Expose
    private String tripshtNo;

    @SerializedName("TransDocNo")
    @Expose
    private String transDocNo;
    /**
     * Kept as the text the server sends; any format check or conversion to a date has to happen
     * where the value is used.
     */
    @SerializedName("TransDocDate")
    @Expose
    private String transDocDate;
    @SerializedName("TransMode")
    @Expose
    private TransMode transMode;
    @SerializedName("userGSTINTransin")
    @Expose
    private String userGSTINTransin;
    @SerializedName("VehicleUpdateDate")
    @Expose
    private String vehicleUpdateDate;
    @SerializedName("ValidUpto")
    @Expose
    private String validUpto;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Accessors are plain pass-throughs with no validation, so setters accept null and getters
     * return whatever Gson or a caller last stored.
     */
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

    public String getFromPlaceMaps() {
        return fromPlaceMaps;
    }

    public void setFromPlaceMaps(String fromPlaceMaps) {
        this.fromPlaceMaps = fromPlaceMaps;
    }

    public FromState getFromState() {
        return fromState;
    }

    public void setFromState(FromState fromState) {
        this.fromState = fromState;
    }

    public String getVehicleUpdateReason() {
        return vehicleUpdateReason;
    }

    public void setVehicleUpdateReason(String vehicleUpdateReason) {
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

    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
