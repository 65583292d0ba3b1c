/*
 * Models the reply that lrImageCheck emits. It combines a message, an error list and an integer
 * result with EwbDatumPojo data and separate PAN, driver and truck validation outcomes. Gson fills
 * each field by its SerializedName key. Any absent key leaves its field null, including the boxed
 * Integer and Booleans. The getters and setters pass values straight through with no checks or
 * copies.
 */
package lrImages.pojo;

import dispatch.model.EwbDatumPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.panValidationPOJO.PanValidateObject;
import validation.pojo.TruckValidateObject;

public class CheckAfterLrImagePojo {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * errors starts null and stays null, not empty, when the key is missing, so a size check needs
     * a null check first.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;
    @SerializedName("data")
    @Expose
    private List<EwbDatumPojo> data = null;
    /**
     * Boxed Integer: unboxing it when "result" was absent throws NullPointerException, so check
     * for null before comparing it with an int.
     */
    @SerializedName("result")
    @Expose
    private Integer result;
    /**
     * Each validated flag is a nullable Boolean with three states: true, false, and null when the
     * server omitted it. Writing if (getValidatedPan()) on a null value throws
     * NullPointerException.
     */
    @SerializedName("validated_pan")
    @Expose
    private Boolean validatedPan;
    @SerializedName("ewb_present")
    @Expose
    private Boolean ewbPresent;
    @SerializedName("pan_validate_object")
    @Expose
    private PanValidateObject panValidateObject;
    @SerializedName("vehicle_log")
    @Expose
    private String vehicleLog;

    /**
     * Unlike validatedPan, validatedDriver and validatedTruck, this flag's name does not say which
     * check it covers.
     */
    @SerializedName("validated")
    @Expose
    private Boolean validated;
    /**
     * driverLicence, driverValidateObject and validatedDriver form one group. truckNumber,
     * truckValidateObject and validatedTruck mirror it for the truck, and validatedPan with
     * panValidateObject does so for PAN.
     */
    @SerializedName("driver_licence")
    @Expose
    private String driverLicence;
    @SerializedName("driver_validate_object")
    @Expose
    private DriverValidateResultObject driverValidateObject;
    @SerializedName("validated_driver")
    @Expose
    private Boolean validatedDriver;
    @SerializedName("truck_validate_object")
    @Expose
    private TruckValidateObject truckValidateObject;
    @SerializedName("truck_number")
    @Expose
    private String truckNumber;
    @SerializedName("validated_truck")
    @Expose
    private Boolean validatedTruck;

    /**
     * The accessors are not in field order; the vehicleLog pair comes first, ahead of message.
     */
    public String getVehicleLog() {
        return vehicleLog;
    }

    public void setVehicleLog(String vehicleLog) {
        this.vehicleLog = vehicleLog;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    /**
     * Returns the list reference Gson built, or null when "data" was absent.
     */
    public List<EwbDatumPojo> getData() {
        return data;
    }

    public void setData(List<EwbDatumPojo> data) {
        this.data = data;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Boolean getValidatedPan() {
        return validatedPan;
    }

    public void setValidatedPan(Boolean validatedPan) {
        this.validatedPan = validatedPan;
    }

    public Boolean getEwbPresent() {
        return ewbPresent;
    }

    public void setEwbPresent(Boolean ewbPresent) {
        this.ewbPresent = ewbPresent;
    }

    public PanValidateObject getPanValidateObject() {
        return panValidateObject;
    }

    public void setPanValidateObject(PanValidateObject panValidateObject) {
        this.panValidateObject = panValidateObject;
    }

    public Boolean getValidated() {
        return validated;
    }

    public void setValidated(Boolean validated) {
        this.validated = validated;
    }

    public Boolean getValidatedDriver() {
        return validatedDriver;
    }

    public void setValidatedDriver(Boolean validatedDriver) {
        this.validatedDriver = validatedDriver;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public DriverValidateResultObject getDriverValidateObject() {
        return driverValidateObject;
    }

    public void setDriverValidateObject(DriverValidateResultObject driverValidateObject) {
        this.driverValidateObject = driverValidateObject;
    }

    public TruckValidateObject getTruckValidateObject() {
        return truckValidateObject;
    }

    public void setTruckValidateObject(TruckValidateObject truckValidateObject) {
        this.truckValidateObject = truckValidateObject;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public Boolean getValidatedTruck() {
        return validatedTruck;
    }

    public void setValidatedTruck(Boolean validatedTruck) {
        this.validatedTruck = validatedTruck;
    }

}
