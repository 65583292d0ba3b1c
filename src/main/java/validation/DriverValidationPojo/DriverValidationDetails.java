/*
 * Holds the nested driver record of a validation response, which Gson maps from snake_case JSON
 * keys to camelCase fields, read and replaced through plain getters and setters. Most fields are
 * Strings; thirteen, including the date and validity ones, are typed Object, so their runtime type
 * follows the JSON received, and cov_array becomes a list of CovArray. Nothing is validated or
 * converted: keys that are absent leave their fields null, and each accessor reads or writes
 * exactly one field.
 */
package validation.DriverValidationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverValidationDetails {

    /**
     * Every field follows the same pattern: SerializedName fixes the JSON key. The Java field can
     * be renamed without breaking the mapping, but changing the annotation string stops that field
     * from being filled.
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed Object, Gson fills it with a String for a JSON string, a Double for any JSON number, a
     * Boolean, a List for an array, a LinkedTreeMap for an object, or null, so check the type
     * before using it.
     */
    @SerializedName("date_of_issue")
    @Expose
    private Object dateOfIssue;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("last_transaction_at")
    @Expose
    private String lastTransactionAt;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    /**
     * Kept as the raw server string; no date parsing happens here, so any format check belongs to
     * the code that reads it.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("enroll_date")
    @Expose
    private Object enrollDate;
    @SerializedName("card_serial_no")
    @Expose
    private String cardSerialNo;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("aadhar_no")
    @Expose
    private String aadharNo;
    /**
     * The key spelling reciept_details has to match the server's JSON exactly; correcting the
     * spelling in the annotation would leave this field null.
     */
    @SerializedName("reciept_details")
    @Expose
    private String recieptDetails;
    @SerializedName("permanent_address")
    @Expose
    private String permanentAddress;
    @SerializedName("temporary_address")
    @Expose
    private String temporaryAddress;
    @SerializedName("identification_mark")
    @Expose
    private String identificationMark;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("care_of")
    @Expose
    private String careOf;
    /**
     * Stored as a String, so leading zeros survive and no numeric range is enforced.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("last_activity")
    @Expose
    private String lastActivity;
    /**
     * Like the other Object-typed date fields, a JSON number such as 20 arrives as the Double
     * 20.0, not as an Integer.
     */
    @SerializedName("expiry_date")
    @Expose
    private Object expiryDate;
    @SerializedName("non_transport_from")
    @Expose
    private Object nonTransportFrom;
    @SerializedName("non_transport_to")
    @Expose
    private Object nonTransportTo;
    @SerializedName("transport_from")
    @Expose
    private Object transportFrom;
    @SerializedName("transport_to")
    @Expose
    private Object transportTo;
    @SerializedName("vehicle_class")
    @Expose
    private String vehicleClass;
    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;
    /**
     * Both class-of-vehicle values are kept as single strings with no splitting, unlike covArray,
     * which arrives already as a list.
     */
    @SerializedName("non_transport_class_of_vehicles")
    @Expose
    private String nonTransportClassOfVehicles;
    @SerializedName("transport_class_of_vehicles")
    @Expose
    private String transportClassOfVehicles;
    /**
     * The NTV and TV validity values are typed Object too; comparing them needs an instanceof
     * check before any cast.
     */
    @SerializedName("validity_of_NTV")
    @Expose
    private Object validityOfNTV;
    @SerializedName("validity_of_TV")
    @Expose
    private Object validityOfTV;
    @SerializedName("valid_date_from")
    @Expose
    private Object validDateFrom;
    @SerializedName("valid_date_to")
    @Expose
    private Object validDateTo;
    /**
     * A JSON null or a missing key leaves these Object fields null, the same as an absent value.
     */
    @SerializedName("hazardous_valid_till")
    @Expose
    private Object hazardousValidTill;
    @SerializedName("hill_valid_till")
    @Expose
    private Object hillValidTill;
    /**
     * Explicitly null: if the response omits cov_array or sends null, this stays null rather than
     * becoming an empty list, so check for null before iterating. Gson builds each element as a
     * CovArray.
     */
    @SerializedName("cov_array")
    @Expose
    private List<CovArray> covArray = null;
    /**
     * Both timestamps are raw server strings with no parsing.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Getters apply no defaults; a response without a name key yields null here.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns whatever object Gson produced; see the field for the possible runtime types.
     */
    public Object getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(Object dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastTransactionAt() {
        return lastTransactionAt;
    }

    public void setLastTransactionAt(String lastTransactionAt) {
        this.lastTransactionAt = lastTransactionAt;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Object getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(Object enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getCardSerialNo() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getRecieptDetails() {
        return recieptDetails;
    }

    public void setRecieptDetails(String recieptDetails) {
        this.recieptDetails = recieptDetails;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getTemporaryAddress() {
        return temporaryAddress;
    }

    public void setTemporaryAddress(String temporaryAddress) {
        this.temporaryAddress = temporaryAddress;
    }

    public String getIdentificationMark() {
        return identificationMark;
    }

    public void setIdentificationMark(String identificationMark) {
        this.identificationMark = identificationMark;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    /**
     * A number read here is a Double, so casting it with (Integer) throws ClassCastException; test
     * with instanceof Number first.
     */
    public Object getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Object expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Object getNonTransportFrom() {
        return nonTransportFrom;
    }

    public void setNonTransportFrom(Object nonTransportFrom) {
        this.nonTransportFrom = nonTransportFrom;
    }

    public Object getNonTransportTo() {
        return nonTransportTo;
    }

    public void setNonTransportTo(Object nonTransportTo) {
        this.nonTransportTo = nonTransportTo;
    }

    public Object getTransportFrom() {
        return transportFrom;
    }

    public void setTransportFrom(Object transportFrom) {
        this.transportFrom = transportFrom;
    }

    public Object getTransportTo() {
        return transportTo;
    }

    public void setTransportTo(Object transportTo) {
        this.transportTo = transportTo;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getNonTransportClassOfVehicles() {
        return nonTransportClassOfVehicles;
    }

    public void setNonTransportClassOfVehicles(String nonTransportClassOfVehicles) {
        this.nonTransportClassOfVehicles = nonTransportClassOfVehicles;
    }

    public String getTransportClassOfVehicles() {
        return transportClassOfVehicles;
    }

    public void setTransportClassOfVehicles(String transportClassOfVehicles) {
        this.transportClassOfVehicles = transportClassOfVehicles;
    }

    public Object getValidityOfNTV() {
        return validityOfNTV;
    }

    public void setValidityOfNTV(Object validityOfNTV) {
        this.validityOfNTV = validityOfNTV;
    }

    public Object getValidityOfTV() {
        return validityOfTV;
    }

    public void setValidityOfTV(Object validityOfTV) {
        this.validityOfTV = validityOfTV;
    }

    /**
     * Returns the stored object unchanged. Its type can differ between responses, for example a
     * String in one and a Double in another.
     */
    public Object getValidDateFrom() {
        return validDateFrom;
    }

    public void setValidDateFrom(Object validDateFrom) {
        this.validDateFrom = validDateFrom;
    }

    public Object getValidDateTo() {
        return validDateTo;
    }

    public void setValidDateTo(Object validDateTo) {
        this.validDateTo = validDateTo;
    }

    public Object getHazardousValidTill() {
        return hazardousValidTill;
    }

    public void setHazardousValidTill(Object hazardousValidTill) {
        this.hazardousValidTill = hazardousValidTill;
    }

    public Object getHillValidTill() {
        return hillValidTill;
    }

    public void setHillValidTill(Object hillValidTill) {
        this.hillValidTill = hillValidTill;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements changes this object.
     */
    public List<CovArray> getCovArray() {
        return covArray;
    }

    /**
     * Stores the given reference as it is; passing null clears the list.
     */
    public void setCovArray(List<CovArray> covArray) {
        this.covArray = covArray;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Setters only assign, with no checks. If this object is later serialized by a default Gson, a
     * null value here causes the created_at key to be left out.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
