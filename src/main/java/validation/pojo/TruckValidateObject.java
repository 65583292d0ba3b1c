/*
 * Holds the vehicle record nested under truck_validate_object in a truck check reply, reached
 * through TruckValidateResultObject.getTruckValidateObject(). Gson fills the private fields by
 * reflection, so parsing needs neither the setters nor a custom constructor. The @Expose marks
 * take effect only under a Gson built with excludeFieldsWithoutExposeAnnotation; the plain
 * GsonConverterFactory.create() in the interactors reads every field anyway.
 */
package validation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Vehicle details nested in a truck check reply. Every field, dates included, is kept as the raw
 * string the server sent. Nothing here parses or checks the format, so callers handle parsing, and
 * null for any key the reply leaves out.
 */
public class TruckValidateObject {

    @Expose
    @SerializedName("registration_date")
    private String registrationDate;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;
    /**
     * This date is held as text. Comparing two such strings with compareTo orders them by
     * characters, which matches calendar order only for a fixed year-first format.
     */
    @Expose
    @SerializedName("fitness_date")
    private String fitnessDate;
    @Expose
    @SerializedName("owner_name")
    private String ownerName;
    @Expose
    @SerializedName("vehicle_class")
    private String vehicleClass;
    @Expose
    @SerializedName("engine_number")
    private String engineNumber;
    @Expose
    @SerializedName("chassis_number")
    private String chassisNumber;
    @Expose
    @SerializedName("maker_manufacturer")
    private String makerManufacturer;
    @Expose
    @SerializedName("maker_model_class")
    private String makerModelClass;
    @Expose
    @SerializedName("financer_name")
    private String financerName;
    @Expose
    @SerializedName("insurer_name")
    private String insurerName;
    /**
     * This is text, so any expiry comparison must parse it first.
     */
    @Expose
    @SerializedName("insured_upto")
    private String insuredUpto;
    /**
     * Gson's string adapter also accepts a JSON number or boolean here and stores its text, so a
     * numeric owner_no still parses.
     */
    @Expose
    @SerializedName("owner_no")
    private String ownerNo;

    /**
     * Getters return the stored reference as is, with no default, so a key absent from the reply
     * reaches the caller as null.
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getFitnessDate() {
        return fitnessDate;
    }

    public void setFitnessDate(String fitnessDate) {
        this.fitnessDate = fitnessDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getMakerManufacturer() {
        return makerManufacturer;
    }

    public void setMakerManufacturer(String makerManufacturer) {
        this.makerManufacturer = makerManufacturer;
    }

    public String getMakerModelClass() {
        return makerModelClass;
    }

    public void setMakerModelClass(String makerModelClass) {
        this.makerModelClass = makerModelClass;
    }

    public String getFinancerName() {
        return financerName;
    }

    public void setFinancerName(String financerName) {
        this.financerName = financerName;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public void setInsurerName(String insurerName) {
        this.insurerName = insurerName;
    }

    public String getInsuredUpto() {
        return insuredUpto;
    }

    public void setInsuredUpto(String insuredUpto) {
        this.insuredUpto = insuredUpto;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    /**
     * Setters store whatever they get, null or empty included, with no checks, and a later set
     * overwrites a value Gson parsed.
     */
    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

}
