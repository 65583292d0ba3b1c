/*
 * Gson mapping for one lorry-receipt entry in the challan-details response, binding six snake_case
 * JSON keys to boxed fields, with plain getters and setters and no logic. Every field is a
 * reference type, so any key absent from the JSON leaves its field null rather than zero or false.
 */
package dorvatro.model.getChallanDetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * Same simple name as recordArrival.recordArrivalPojo.Lr but a different shape. Imports must name
 * the intended package.
 */
public class Lr {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("trip")
    @Expose
    private Integer trip;
    /**
     * Kept as the raw server string; nothing here parses or checks the date format.
     */
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * The nested from_place and to_place objects are mapped onto the mellaRen place types, so
     * changes to those classes alter how these keys deserialize.
     */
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

    public Integer getTrip() {
        return trip;
    }

    public void setTrip(Integer trip) {
        this.trip = trip;
    }

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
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
