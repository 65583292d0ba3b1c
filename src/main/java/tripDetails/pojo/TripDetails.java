/*
 * Adds string fields to Trip that Gson fills from the trip-details response, each read from the
 * key in its @SerializedName. Every field is a String with a plain getter and setter, so values
 * keep the server's text and an absent or null key leaves null. TripDetailsActivity shows several
 * of them and, in editTrip, copies them into Paper keys for the edit form.
 */
package tripDetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tripList.pojo.Trip;

/**
 * A trip as trip details show it: the list's fields plus the ones create_edit_trip takes, so that
 * an edit can be prefilled.
 */
public class TripDetails extends Trip {
    @SerializedName("own_trucks")
    @Expose
    private String ownTrucks;
    @SerializedName("fleet_service_provider_pan")
    @Expose
    private String fleetServiceProviderPan;
    @SerializedName("truck_owner_pan")
    @Expose
    private String truckOwnerPan;
    @SerializedName("declaration")
    @Expose
    private String declaration;
    /**
     * This is a String despite the name: Gson's string reading turns a JSON true into the text
     * "true", so callers compare text rather than test a Boolean.
     */
    @SerializedName("truck_owner_pan_bool")
    @Expose
    private String truckOwnerPanBool;
    /**
     * A JSON number is read as its text, so 12 arrives as "12"; editTrip writes this one value
     * under two Paper keys.
     */
    @SerializedName("body_type_pk")
    @Expose
    private String bodyTypePk;
    @SerializedName("driver_licence")
    @Expose
    private String driverLicence;
    /**
     * Dates and times here stay as the server's text; nothing in this class parses them or checks
     * their format.
     */
    @SerializedName("driver_dob")
    @Expose
    private String driverDob;
    @SerializedName("challan_date")
    @Expose
    private String challanDate;
    @SerializedName("truck_in_time")
    @Expose
    private String truckInTime;
    @SerializedName("truck_out_time")
    @Expose
    private String truckOutTime;

    public String getOwnTrucks() {
        return ownTrucks;
    }

    public void setOwnTrucks(String ownTrucks) {
        this.ownTrucks = ownTrucks;
    }

    public String getFleetServiceProviderPan() {
        return fleetServiceProviderPan;
    }

    public void setFleetServiceProviderPan(String fleetServiceProviderPan) {
        this.fleetServiceProviderPan = fleetServiceProviderPan;
    }

    public String getTruckOwnerPan() {
        return truckOwnerPan;
    }

    public void setTruckOwnerPan(String truckOwnerPan) {
        this.truckOwnerPan = truckOwnerPan;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getTruckOwnerPanBool() {
        return truckOwnerPanBool;
    }

    public void setTruckOwnerPanBool(String truckOwnerPanBool) {
        this.truckOwnerPanBool = truckOwnerPanBool;
    }

    public String getBodyTypePk() {
        return bodyTypePk;
    }

    public void setBodyTypePk(String bodyTypePk) {
        this.bodyTypePk = bodyTypePk;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public String getDriverDob() {
        return driverDob;
    }

    public void setDriverDob(String driverDob) {
        this.driverDob = driverDob;
    }

    public String getChallanDate() {
        return challanDate;
    }

    public void setChallanDate(String challanDate) {
        this.challanDate = challanDate;
    }

    public String getTruckInTime() {
        return truckInTime;
    }

    public void setTruckInTime(String truckInTime) {
        this.truckInTime = truckInTime;
    }

    public String getTruckOutTime() {
        return truckOutTime;
    }

    public void setTruckOutTime(String truckOutTime) {
        this.truckOutTime = truckOutTime;
    }
}
