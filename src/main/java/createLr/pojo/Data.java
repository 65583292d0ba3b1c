/*
 * Gson model of one LR as the server returns it: its number, the consignor and consignee details,
 * places, packages, invoices, e-way bills, weights and the form values that an edit fills back in.
 * Gson fills each field by reflection from the key in its @SerializedName, so the Java names can
 * change freely but the annotation strings must match the server. Every field is boxed or an
 * object, so an absent key leaves null, never 0 or false. Nested types such as the city, state,
 * pincode and place classes parse by their own fields. The getters and setters only read and write
 * fields; none of them convert or check values.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * Another class named Data lives in auth.model, so code that uses both must name one of them by
 * package.
 */
public class Data {

    /**
     * One LrPackage per array entry, in JSON order. An absent key leaves null, so check before
     * looping.
     */
    @SerializedName("lr_packages")
    @Expose
    private List<LrPackage> lrPackages;
    /**
     * Unboxing a missing pk into an int throws NullPointerException.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Kept as text, so any prefix or leading zeros survive; a JSON number here is read as its
     * digits.
     */
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * Boolean fields accept JSON true/false or a "true"/"false" string. A numeric 0 or 1 makes
     * parsing fail with a JsonSyntaxException.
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
     * The consignor's city and state arrive as nested objects, and each is parsed by its own
     * class.
     */
    @SerializedName("lr_consignor_facility_city")
    @Expose
    private LrConsignorFacilityCity lrConsignorFacilityCity;
    @SerializedName("lr_consignor_facility_state")
    @Expose
    private LrConsignorFacilityState lrConsignorFacilityState;
    /**
     * Pairs with urpConsignor for the other party. Test it with Boolean.TRUE.equals so that a
     * missing key counts as false instead of throwing on unboxing.
     */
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
    private LrConsigneeFacilityState lrConsigneeFacilityState;
    /**
     * The explicit null is the same as the default. A missing key leaves it null, while an empty
     * JSON array gives an empty list, so null-check before iterating.
     */
    @SerializedName("lr_goods_invoices")
    @Expose
    private List<LrGoodsInvoice> lrGoodsInvoices = null;
    @SerializedName("lr_image")
    @Expose
    private String lrImage;
    /**
     * ConsignorPlace and ConsigneePlace add nothing to FromPlace, so both places parse exactly
     * like fromPlace and change whenever FromPlace changes.
     */
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    /**
     * Same rule as lrGoodsInvoices: null when the key is absent, and empty only when the server
     * sends an empty array.
     */
    @SerializedName("eway_bill")
    @Expose
    private List<EwayBill> ewayBill = null;
    /**
     * A missing without_ewb stays null, which is not the same as false.
     */
    @SerializedName("without_ewb")
    @Expose
    private Boolean withoutEwb;
    /**
     * CustomerFacilityPincode extends LrConsignorFacilityPincode, so changing this type also
     * changes how customer search results parse.
     */
    @SerializedName("lr_consignor_facility_pincode")
    @Expose
    private LrConsignorFacilityPincode lrConsignorFacilityPincode;
    @SerializedName("lr_consignee_facility_pincode")
    @Expose
    private LrConsigneeFacilityPincode lrConsigneeFacilityPincode;
    /**
     * This is an Integer, not a Boolean, so a JSON true/false here fails to parse.
     */
    @SerializedName("deletable")
    @Expose
    private Integer deletable;
    /**
     * Dates are kept as raw strings with no format enforced, so parse them where they are used.
     */
    @SerializedName("user_lr_created_date")
    @Expose
    private String user_lr_created_date;

    /**
     * From here on, the snake_case field and getter names mirror the JSON keys directly.
     */
    @SerializedName("customer_reference_number")
    @Expose
    private String customer_reference_number;

    /**
     * FromPlace and ToPlace come from mellaRen.pojo, so changing those classes also changes
     * how that package parses.
     */
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;

    /**
     * ToPlace is a separate type, so a change to FromPlace does not reach to_place.
     */
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;

    /**
     * Weights parse as Float, e.g. 12.5 becomes 12.5f. Values past about seven significant digits
     * lose precision.
     */
    @SerializedName("actual_weight_value")
    @Expose
    private Float actual_weight_value;

    /**
     * Same Float rule as the actual weight; the two weights are not compared or checked here.
     */
    @SerializedName("charged_weight_value")
    @Expose
    private Float charged_weight_value;

    /**
     * Stored as the server's text; no set of allowed values is checked here.
     */
    @SerializedName("payment_basis")
    @Expose
    private String payment_basis;

    /**
     * Integer field, so a fractional JSON number such as 2.5 fails parsing.
     */
    @SerializedName("no_of_packages")
    @Expose
    private Integer no_of_packages;

    @SerializedName("private_marks")
    @Expose
    private String private_marks;

    @SerializedName("packing_method")
    @Expose
    private String packing_method;

    /**
     * The form's values that editing an LR fills back in.
     */
    @SerializedName("billing_branch_pk")
    @Expose
    private String billing_branch_pk;

    /**
     * Both of these pks are Strings, although this class's own pk is an Integer. Gson reads a JSON
     * number 12 as "12", so numeric use needs Integer.parseInt.
     */
    @SerializedName("delivery_location_pk")
    @Expose
    private String delivery_location_pk;

    /**
     * The PANs of both parties are stored as sent, with no format check.
     */
    @SerializedName("lr_consignor_pan")
    @Expose
    private String lr_consignor_pan;

    @SerializedName("lr_consignee_pan")
    @Expose
    private String lr_consignee_pan;

    /**
     * These four form values have getters but no setters, so within this class only Gson parsing
     * fills them.
     */
    public String getBilling_branch_pk() {
        return billing_branch_pk;
    }

    public String getDelivery_location_pk() {
        return delivery_location_pk;
    }

    public String getLr_consignor_pan() {
        return lr_consignor_pan;
    }

    public String getLr_consignee_pan() {
        return lr_consignee_pan;
    }


    /**
     * Getters return the stored list itself, so changes a caller makes are seen by this object.
     */
    public List<LrPackage> getLrPackages() {
        return lrPackages;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLrPackages.
     */
    public void setLrPackages(List<LrPackage> lrPackages) {
        this.lrPackages = lrPackages;
    }

    /**
     * Returns null when actual_weight_value was absent; assigning it to a float unboxes it and
     * throws.
     */
    public Float getActual_weight_value() {
        return actual_weight_value;
    }

    public void setActual_weight_value(Float actual_weight_value) {
        this.actual_weight_value = actual_weight_value;
    }

    public Float getCharged_weight_value() {
        return charged_weight_value;
    }

    public void setCharged_weight_value(Float charged_weight_value) {
        this.charged_weight_value = charged_weight_value;
    }

    public String getPayment_basis() {
        return payment_basis;
    }

    public void setPayment_basis(String payment_basis) {
        this.payment_basis = payment_basis;
    }

    /**
     * Returned as sent; nothing here checks it against the size of getLrPackages.
     */
    public Integer getNo_of_packages() {
        return no_of_packages;
    }

    public void setNo_of_packages(Integer no_of_packages) {
        this.no_of_packages = no_of_packages;
    }

    public String getPrivate_marks() {
        return private_marks;
    }

    public void setPrivate_marks(String private_marks) {
        this.private_marks = private_marks;
    }

    public String getPacking_method() {
        return packing_method;
    }

    public void setPacking_method(String packing_method) {
        this.packing_method = packing_method;
    }


    /**
     * Compare pks with equals, not ==. Integer caching only shares objects from -128 to 127, so
     * two LRs that both have pk 1000 can compare false with ==.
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
     * Returns the boxed value, so if (getUrpConsignor()) throws NullPointerException when the key
     * was absent.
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

    public LrConsignorFacilityState getLrConsignorFacilityState() {
        return lrConsignorFacilityState;
    }

    public void setLrConsignorFacilityState(LrConsignorFacilityState lrConsignorFacilityState) {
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

    public LrConsigneeFacilityState getLrConsigneeFacilityState() {
        return lrConsigneeFacilityState;
    }

    public void setLrConsigneeFacilityState(LrConsigneeFacilityState lrConsigneeFacilityState) {
        this.lrConsigneeFacilityState = lrConsigneeFacilityState;
    }

    /**
     * Null and an empty list are distinct results; a loop needs the null check first.
     */
    public List<LrGoodsInvoice> getLrGoodsInvoices() {
        return lrGoodsInvoices;
    }

    public void setLrGoodsInvoices(List<LrGoodsInvoice> lrGoodsInvoices) {
        this.lrGoodsInvoices = lrGoodsInvoices;
    }

    /**
     * The image reference as the server sends it; nothing here loads it.
     */
    public String getLrImage() {
        return lrImage;
    }

    public void setLrImage(String lrImage) {
        this.lrImage = lrImage;
    }

    /**
     * Returns a ConsignorPlace, which is also a FromPlace, so it can go wherever a FromPlace is
     * expected.
     */
    public ConsignorPlace getConsignorPlace() {
        return consignorPlace;
    }

    public void setConsignorPlace(ConsignorPlace consignorPlace) {
        this.consignorPlace = consignorPlace;
    }

    /**
     * ConsigneePlace extends ConsignorPlace, so this value also passes as a ConsignorPlace or a
     * FromPlace.
     */
    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    /**
     * Same null rule as getLrGoodsInvoices; returns the stored list.
     */
    public List<EwayBill> getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(List<EwayBill> ewayBill) {
        this.ewayBill = ewayBill;
    }

    public Boolean getWithoutEwb() {
        return withoutEwb;
    }

    public void setWithoutEwb(Boolean withoutEwb) {
        this.withoutEwb = withoutEwb;
    }

    public LrConsignorFacilityPincode getLrConsignorFacilityPincode() {
        return lrConsignorFacilityPincode;
    }

    public void setLrConsignorFacilityPincode(LrConsignorFacilityPincode lrConsignorFacilityPincode) {
        this.lrConsignorFacilityPincode = lrConsignorFacilityPincode;
    }

    public LrConsigneeFacilityPincode getLrConsigneeFacilityPincode() {
        return lrConsigneeFacilityPincode;
    }

    public void setLrConsigneeFacilityPincode(LrConsigneeFacilityPincode lrConsigneeFacilityPincode) {
        this.lrConsigneeFacilityPincode = lrConsigneeFacilityPincode;
    }

    /**
     * A check such as getDeletable() == 1 unboxes the value and throws when deletable was absent.
     */
    public Integer getDeletable() {
        return deletable;
    }

    public void setDeletable(Integer deletable) {
        this.deletable = deletable;
    }

    public String getUser_lr_created_date() {
        return user_lr_created_date;
    }

    public void setUser_lr_created_date(String user_lr_created_date) {
        this.user_lr_created_date = user_lr_created_date;
    }

    public String getCustomer_reference_number() {
        return customer_reference_number;
    }

    /**
     * Stored as text, so a reference with leading zeros keeps them.
     */
    public void setCustomer_reference_number(String customer_reference_number) {
        this.customer_reference_number = customer_reference_number;
    }

    public FromPlace getFromPlace() {
        return fromPlace;
    }

    /**
     * Setting fromPlace does not touch consignorPlace; the two fields are independent even though
     * they share the FromPlace type.
     */
    public void setFromPlace(FromPlace fromPlace) {
        this.fromPlace = fromPlace;
    }

    public ToPlace getToPlace() {
        return toPlace;
    }

    /**
     * In the same way, toPlace stays separate from consigneePlace.
     */
    public void setToPlace(ToPlace toPlace) {
        this.toPlace = toPlace;
    }
}
