/*
 * Gson model of the trip_details object in the challan-details response.
 * RecordArrivalTripDetail.showTrip reads it to fill the trip header. Eight annotated fields map
 * snake_case keys to camelCase members, with the place and office types taken from other packages.
 * Getters return the stored references, so a caller that changes a returned object changes this
 * one.
 */
package recordArrival.model.getChallanDetails.pojo;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * Trip summary inside Data. Each field is null when its key is missing from the response.
 */
public class TripDetails {

    /**
     * Integer, so an absent pk stays null, and unboxing it to int would throw.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Raw value; showTrip passes it through CommonCodes.changeTruckNumberFormat before showing it.
     */
    @SerializedName("truck_number")
    @Expose
    private String truckNumber;
    /**
     * Kept as the server's string. showTrip converts it with changeDateUTCtoIST, keeps the part
     * before the first T, then reformats that date.
     */
    @SerializedName("dispatch_date_time")
    @Expose
    private String dispatchDateTime;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;
    /**
     * Its type, DelveryOffice, maps by field name only. Its keys depend on exact field names
     * rather than annotations.
     */
    @SerializedName("delivery_office")
    @Expose
    private DelveryOffice deliveryOffice;
    /**
     * showTrip shows the from and to addresses only when both places are present.
     */
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    /**
     * showTrip puts this value, not pk, in the challan number view, and sets it without a null
     * check.
     */
    @SerializedName("vhc_no")
    @Expose
    private String vhcNo;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getDispatchDateTime() {
        return dispatchDateTime;
    }

    public void setDispatchDateTime(String dispatchDateTime) {
        this.dispatchDateTime = dispatchDateTime;
    }


    public DelveryOffice getDeliveryOffice() {
        return deliveryOffice;
    }

    public void setDeliveryOffice(DelveryOffice deliveryOffice) {
        this.deliveryOffice = deliveryOffice;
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

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public String getVhcNo() {
        return vhcNo;
    }

    public void setVhcNo(String vhcNo) {
        this.vhcNo = vhcNo;
    }
}
