/*
 * A Gson data holder that maps one JSON record, key by key, onto typed fields through
 * @SerializedName, with a plain getter and setter pair for each field. Gson fills the fields by
 * reflection when parsing, and callers read or change them through the accessors. Many fields are
 * typed Object, so their runtime class depends on the JSON that arrived. The class holds no logic,
 * checks and derived values, so every field stays null until the JSON or a setter supplies one.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * Instances carry no validation, so any field may be null after parsing, and callers must check
 * before unboxing or dereferencing.
 */
public class LrProcessed {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * Boolean wrappers stay null when the key is absent or JSON null, so unboxing the getter's
     * result into a primitive boolean throws NullPointerException.
     */
    @SerializedName("urp_consignor")
    @Expose
    private Boolean urpConsignor;
    @SerializedName("lr_consignor_gstin")
    @Expose
    private String lrConsignorGstin;
    @SerializedName("lr_consignor_name")
    @Expose
    private String lrConsignorName;
    /**
     * Nested JSON objects go into LrConsignorFacilityCity; a JSON string or number under this key
     * makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("lr_consignor_facility_city")
    @Expose
    private LrConsignorFacilityCity lrConsignorFacilityCity;
    /**
     * Typed Object, Gson picks the runtime class from the JSON: an object becomes a Map, an array
     * a List, a string a String, and a number a Double by default, so 5 arrives as 5.0.
     */
    @SerializedName("lr_consignor_facility_state")
    @Expose
    private Object lrConsignorFacilityState;
    @SerializedName("urp_consignee")
    @Expose
    private Boolean urpConsignee;
    @SerializedName("lr_consignee_gstin")
    @Expose
    private String lrConsigneeGstin;
    @SerializedName("lr_consignee_name")
    @Expose
    private String lrConsigneeName;
    @SerializedName("lr_consignee_facility_city")
    @Expose
    private LrConsigneeFacilityCity lrConsigneeFacilityCity;
    @SerializedName("lr_consignee_facility_state")
    @Expose
    private Object lrConsigneeFacilityState;
    /**
     * The explicit null initializer matches the default, so an absent key leaves null rather than
     * an empty list; callers must null-check before iterating.
     */
    @SerializedName("lr_goods_invoices")
    @Expose
    private List<Object> lrGoodsInvoices = null;
    /**
     * Left as Object, so its shape comes from the JSON at runtime as described for the state field
     * above.
     */
    @SerializedName("lr_image")
    @Expose
    private Object lrImage;
    @SerializedName("customer_place")
    @Expose
    private Object customerPlace;
    /**
     * ConsignorPlace and ConsigneePlace are separate nested types, so each side's JSON object is
     * parsed independently.
     */
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    /**
     * Elements are untyped; each nested JSON object arrives as a Map, not as a dedicated class.
     */
    @SerializedName("eway_bill")
    @Expose
    private List<Object> ewayBill = null;
    @SerializedName("without_ewb")
    @Expose
    private Boolean withoutEwb;
    @SerializedName("lr_consignor_facility_pincode")
    @Expose
    private Object lrConsignorFacilityPincode;
    @SerializedName("lr_consignee_facility_pincode")
    @Expose
    private Object lrConsigneeFacilityPincode;
    /**
     * Counts and weights held as Object keep whatever JSON type was sent; a number such as 12
     * comes back as Double 12.0, so casting to Integer fails.
     */
    @SerializedName("no_of_packages")
    @Expose
    private Object noOfPackages;
    @SerializedName("packing_method")
    @Expose
    private Object packingMethod;
    @SerializedName("private_marks")
    @Expose
    private Object privateMarks;
    @SerializedName("actual_weight_value")
    @Expose
    private Object actualWeightValue;
    @SerializedName("charged_weight_value")
    @Expose
    private Object chargedWeightValue;
    @SerializedName("payment_basis")
    @Expose
    private Object paymentBasis;
    /**
     * Dates are kept as raw strings with no parsing, so any format passes through unchanged and
     * comparisons are textual.
     */
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    @SerializedName("customer_reference_number")
    @Expose
    private String customerReferenceNumber;
    /**
     * FromPlace and ToPlace come from the mellaRen.pojo package, so changes to those classes also
     * change how this record parses.
     */
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    /**
     * Stored exactly as received; nothing here fills it automatically on creation.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;


    /**
     * A JSON number with a fractional part, or one beyond the int range, makes Gson fail when
     * filling this Integer.
     */
    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    /**
     * Returns the wrapper as stored, which is null when the key was missing, not false.
     */
    public Boolean getUrpConsignor() {
        return urpConsignor;
    }

    public void setUrpConsignor(Boolean urpConsignor) {
        this.urpConsignor = urpConsignor;
    }

    public String getLrConsignorGstin() {
        return lrConsignorGstin;
    }

    public void setLrConsignorGstin(String lrConsignorGstin) {
        this.lrConsignorGstin = lrConsignorGstin;
    }

    public String getLrConsignorName() {
        return lrConsignorName;
    }

    public void setLrConsignorName(String lrConsignorName) {
        this.lrConsignorName = lrConsignorName;
    }

    public LrConsignorFacilityCity getLrConsignorFacilityCity() {
        return lrConsignorFacilityCity;
    }

    public void setLrConsignorFacilityCity(LrConsignorFacilityCity lrConsignorFacilityCity) {
        this.lrConsignorFacilityCity = lrConsignorFacilityCity;
    }

    /**
     * Callers must test the runtime type, for example instanceof Map or String, before casting the
     * returned value.
     */
    public Object getLrConsignorFacilityState() {
        return lrConsignorFacilityState;
    }

    public void setLrConsignorFacilityState(Object lrConsignorFacilityState) {
        this.lrConsignorFacilityState = lrConsignorFacilityState;
    }

    public Boolean getUrpConsignee() {
        return urpConsignee;
    }

    public void setUrpConsignee(Boolean urpConsignee) {
        this.urpConsignee = urpConsignee;
    }

    public String getLrConsigneeGstin() {
        return lrConsigneeGstin;
    }

    public void setLrConsigneeGstin(String lrConsigneeGstin) {
        this.lrConsigneeGstin = lrConsigneeGstin;
    }

    public String getLrConsigneeName() {
        return lrConsigneeName;
    }

    public void setLrConsigneeName(String lrConsigneeName) {
        this.lrConsigneeName = lrConsigneeName;
    }

    public LrConsigneeFacilityCity getLrConsigneeFacilityCity() {
        return lrConsigneeFacilityCity;
    }

    public void setLrConsigneeFacilityCity(LrConsigneeFacilityCity lrConsigneeFacilityCity) {
        this.lrConsigneeFacilityCity = lrConsigneeFacilityCity;
    }

    public Object getLrConsigneeFacilityState() {
        return lrConsigneeFacilityState;
    }

    public void setLrConsigneeFacilityState(Object lrConsigneeFacilityState) {
        this.lrConsigneeFacilityState = lrConsigneeFacilityState;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object.
     */
    public List<Object> getLrGoodsInvoices() {
        return lrGoodsInvoices;
    }

    /**
     * Stores the reference given, with no copy and no null check; passing null clears the list.
     */
    public void setLrGoodsInvoices(List<Object> lrGoodsInvoices) {
        this.lrGoodsInvoices = lrGoodsInvoices;
    }

    public Object getLrImage() {
        return lrImage;
    }

    public void setLrImage(Object lrImage) {
        this.lrImage = lrImage;
    }

    public Object getCustomerPlace() {
        return customerPlace;
    }

    public void setCustomerPlace(Object customerPlace) {
        this.customerPlace = customerPlace;
    }

    public ConsignorPlace getConsignorPlace() {
        return consignorPlace;
    }

    public void setConsignorPlace(ConsignorPlace consignorPlace) {
        this.consignorPlace = consignorPlace;
    }

    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    public List<Object> getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(List<Object> ewayBill) {
        this.ewayBill = ewayBill;
    }

    public Boolean getWithoutEwb() {
        return withoutEwb;
    }

    public void setWithoutEwb(Boolean withoutEwb) {
        this.withoutEwb = withoutEwb;
    }

    /**
     * The pincode may arrive as a string or a number, so the returned Object can be a String or a
     * Double.
     */
    public Object getLrConsignorFacilityPincode() {
        return lrConsignorFacilityPincode;
    }

    public void setLrConsignorFacilityPincode(Object lrConsignorFacilityPincode) {
        this.lrConsignorFacilityPincode = lrConsignorFacilityPincode;
    }

    public Object getLrConsigneeFacilityPincode() {
        return lrConsigneeFacilityPincode;
    }

    public void setLrConsigneeFacilityPincode(Object lrConsigneeFacilityPincode) {
        this.lrConsigneeFacilityPincode = lrConsigneeFacilityPincode;
    }

    public Object getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(Object noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public Object getPackingMethod() {
        return packingMethod;
    }

    public void setPackingMethod(Object packingMethod) {
        this.packingMethod = packingMethod;
    }

    public Object getPrivateMarks() {
        return privateMarks;
    }

    public void setPrivateMarks(Object privateMarks) {
        this.privateMarks = privateMarks;
    }

    public Object getActualWeightValue() {
        return actualWeightValue;
    }

    public void setActualWeightValue(Object actualWeightValue) {
        this.actualWeightValue = actualWeightValue;
    }

    public Object getChargedWeightValue() {
        return chargedWeightValue;
    }

    public void setChargedWeightValue(Object chargedWeightValue) {
        this.chargedWeightValue = chargedWeightValue;
    }

    /**
     * Returns the raw Object, whose type follows the incoming JSON.
     */
    public Object getPaymentBasis() {
        return paymentBasis;
    }

    public void setPaymentBasis(Object paymentBasis) {
        this.paymentBasis = paymentBasis;
    }

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    public String getCustomerReferenceNumber() {
        return customerReferenceNumber;
    }

    public void setCustomerReferenceNumber(String customerReferenceNumber) {
        this.customerReferenceNumber = customerReferenceNumber;
    }

    /**
     * Returns the nested object itself, so edits through it change this record's data.
     */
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

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * When serialized, a null value here is omitted from the output unless Gson is configured with
     * serializeNulls.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
