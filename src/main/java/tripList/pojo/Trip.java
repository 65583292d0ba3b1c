/*
 * Holds one trip record as Gson reads it from JSON. Each annotated field is filled from the key
 * named in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks. Nested objects such as the cities, places, offices, booked loads and consolidated_ewb
 * are mapped into their own types in the same pass. Dates and times stay as the raw strings the
 * JSON carries, with no parsing here. Besides the JSON data, the class keeps one local flag,
 * isSelected, which callers set and read to mark the trip as chosen.
 */
package tripList.pojo;

import AllUnits.pojo.BookedLoad;
import AllUnits.pojo.FromCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import tripDetails.pojo.ConsolidatedEwb;
import tripDetails.pojo.DeliveryOffice;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

public class Trip {
    /**
     * Boxed Integer, so it stays null when the key is missing or null, unlike the int counts
     * further down.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;

    /**
     * Kept as the raw text from the JSON, so any formatting or comparison of the time must parse
     * it first.
     */
    @SerializedName("dispatch_date_time")
    @Expose
    private String dispatchDateTime;

    @SerializedName("truck_number")
    @Expose
    private String truckNumber;

    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("driver_mobile")
    @Expose
    private String driverMobile;

    @SerializedName("fleet_service_provider_name")
    @Expose
    private String fleetServiceProviderName;

    @SerializedName("fleet_service_provider_mobile")
    @Expose
    private String fleetServiceProviderMobile;

    @SerializedName("from_city")
    @Expose
    private FromCity fromCity;

    /**
     * Uses the same FromCity type as from_city, so both ends of the trip are read with one shape.
     */
    @SerializedName("to_city")
    @Expose
    private FromCity toCity;

    @SerializedName("trip_progress")
    @Expose
    private String tripProgress;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;

    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;

    @SerializedName("from_door_delivery")
    @Expose
    private String from_door_delivery;
    @SerializedName("to_door_delivery")
    @Expose
    private String to_door_delivery;

    public String getFrom_door_delivery() {
        return from_door_delivery;
    }

    public void setFrom_door_delivery(String from_door_delivery) {
        this.from_door_delivery = from_door_delivery;
    }

    public String getTo_door_delivery() {
        return to_door_delivery;
    }

    public void setTo_door_delivery(String to_door_delivery) {
        this.to_door_delivery = to_door_delivery;
    }

    private boolean isSelected;

    @SerializedName("fleet_service_provider_company")
    @Expose
    private String fleetServiceProviderCompany;

    /**
     * Primitive int, so a missing key leaves it at 0, and callers cannot tell zero from absent.
     */
    @SerializedName("lr_count")
    @Expose
    private int lrCount;
    @SerializedName("lr_package_count")
    @Expose
    private int lrPackageCount;

    /**
     * Stays null when the JSON has no booked_load key, so callers must check for null before
     * iterating.
     */
    @SerializedName("booked_load")
    @Expose
    private List<BookedLoad> bookedLoad = null;

    @SerializedName("consolidated_ewb")
    @Expose
    private ConsolidatedEwb consolidated_ewb;

    public ConsolidatedEwb getConsolidated_ewb() {
        return consolidated_ewb;
    }

    public void setConsolidated_ewb(ConsolidatedEwb consolidated_ewb) {
        this.consolidated_ewb = consolidated_ewb;
    }

    @SerializedName("delivery_office")
    @Expose
    private DeliveryOffice deliveryOffice;

    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;

    @SerializedName("vhc_no")
    @Expose
    private String vhc_no;

    public String getVhc_no() {
        return vhc_no;
    }

    public void setVhc_no(String vhc_no) {
        this.vhc_no = vhc_no;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    /**
     * Returns the list object itself, so changes made through it alter this trip's data.
     */
    public List<BookedLoad> getBookedLoad() {
        return bookedLoad;
    }

    public void setBookedLoad(List<BookedLoad> bookedLoad) {
        this.bookedLoad = bookedLoad;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public FromCity getFromCity() {
        return fromCity;
    }

    public void setFromCity(FromCity fromCity) {
        this.fromCity = fromCity;
    }

    public FromCity getToCity() {
        return toCity;
    }

    public void setToCity(FromCity toCity) {
        this.toCity = toCity;
    }

    public String getFleetServiceProviderCompany() {
        return fleetServiceProviderCompany;
    }

    public void setFleetServiceProviderCompany(String fleetServiceProviderCompany) {
        this.fleetServiceProviderCompany = fleetServiceProviderCompany;
    }

    public String getFleetServiceProviderName() {
        return fleetServiceProviderName;
    }

    public void setFleetServiceProviderName(String fleetServiceProviderName) {
        this.fleetServiceProviderName = fleetServiceProviderName;
    }

    public String getFleetServiceProviderMobile() {
        return fleetServiceProviderMobile;
    }

    public void setFleetServiceProviderMobile(String fleetServiceProviderMobile) {
        this.fleetServiceProviderMobile = fleetServiceProviderMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDispatchDateTime() {
        return dispatchDateTime;
    }

    public void setDispatchDateTime(String dispatchDateTime) {
        this.dispatchDateTime = dispatchDateTime;
    }

    public String getTripProgress() {
        return tripProgress;
    }

    public void setTripProgress(String tripProgress) {
        this.tripProgress = tripProgress;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets only the local flag; nothing here sends it back to the server.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public int getLrCount() {
        return lrCount;
    }

    public void setLrCount(int lrCount) {
        this.lrCount = lrCount;
    }

    public int getLrPackageCount() {
        return lrPackageCount;
    }

    public void setLrPackageCount(int lrPackageCount) {
        this.lrPackageCount = lrPackageCount;
    }

    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public DeliveryOffice getDeliveryOffice() {
        return deliveryOffice;
    }

    public void setDeliveryOffice(DeliveryOffice deliveryOffice) {
        this.deliveryOffice = deliveryOffice;
    }
}
