/*
 * Gson model of one customer row from tls_customer_search, where ResultObject carries a List of
 * these. Each field is filled by Gson from the JSON key named in its SerializedName, so a renamed
 * key on the server leaves that field null rather than failing the parse. Expose marks every
 * field, which matters only when the Gson instance excludes fields that lack the annotation. The
 * nested city and place objects are empty models that only need to parse, while the facility state
 * and PIN code reuse the static-data and LR models, so a customer's state pk lines up with an
 * all_states pk.
 */
package createLr.CustomerDetail.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("customer_company_name")
    @Expose
    private String customerCompanyName;
    /**
     * Each field here is a boxed type or object, so a key missing from the JSON leaves it null;
     * callers must check before use.
     */
    @SerializedName("customer_contact_email")
    @Expose
    private String customerContactEmail;
    @SerializedName("customer_contact_mobile")
    @Expose
    private String customerContactMobile;
    @SerializedName("customer_contact_name")
    @Expose
    private String customerContactName;
    /**
     * CustomerFacilityCity declares no fields, so Gson skips every key inside this object and an
     * empty instance remains.
     */
    @SerializedName("customer_facility_city")
    @Expose
    private CustomerFacilityCity customerFacilityCity;
    @SerializedName("customer_facility_name")
    @Expose
    private String customerFacilityName;
    /**
     * Parsed with the LrConsignorFacilityPincode model, the same shape the LR screens use for a
     * party's PIN code.
     */
    @SerializedName("customer_facility_pincode")
    @Expose
    private CustomerFacilityPincode customerFacilityPincode;
    /**
     * CustomerFacilityState extends AllState and its toString yields a leading space plus the
     * state name, which is how it is appended to a suggestion line.
     */
    @SerializedName("customer_facility_state")
    @Expose
    private CustomerFacilityState customerFacilityState;
    /**
     * CustomerPlace is an empty model as well, so nothing inside customer_place survives parsing.
     */
    @SerializedName("customer_place")
    @Expose
    private CustomerPlace customerPlace;
    /**
     * Boxed Boolean: absent or JSON null gives null, which differs from false, so a plain if on
     * the getter throws on unboxing.
     */
    @SerializedName("customer_urp")
    @Expose
    private Boolean customerUrp;
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string, a Double for any
     * number, a map for an object, or null.
     */
    @SerializedName("pan_number")
    @Expose
    private Object panNumber;
    @SerializedName("pk")
    @Expose
    private Integer pk;

    /**
     * @return The pk
     */
    public Integer getPk() {
        // The customer's server key; null when the row had no pk.
        return pk;
    }

    /**
     * @param pk The pk
     */
    public void setPk(Integer pk) {
        this.pk = pk;
    }

    /**
     * @return The gstNumber
     */
    public String getGstNumber() {
        return gstNumber;
    }

    /**
     * @param gstNumber The gst_number
     */
    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    /**
     * @return The customerPlace
     */
    public CustomerPlace getCustomerPlace() {
        return customerPlace;
    }

    /**
     * @param customerPlace The customer_place
     */
    public void setCustomerPlace(CustomerPlace customerPlace) {
        this.customerPlace = customerPlace;
    }

    /**
     * @return The customerCompanyName
     */
    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    /**
     * @param customerCompanyName The customer_company_name
     */
    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    /**
     * @return The customerFacilityName
     */
    public String getCustomerFacilityName() {
        return customerFacilityName;
    }

    /**
     * @param customerFacilityName The customer_facility_name
     */
    public void setCustomerFacilityName(String customerFacilityName) {
        this.customerFacilityName = customerFacilityName;
    }

    /**
     * @return The customerFacilityCity
     */
    public CustomerFacilityCity getCustomerFacilityCity() {
        return customerFacilityCity;
    }

    /**
     * @param customerFacilityCity The customer_facility_city
     */
    public void setCustomerFacilityCity(CustomerFacilityCity customerFacilityCity) {
        this.customerFacilityCity = customerFacilityCity;
    }

    /**
     * @return The customerFacilityState
     */
    public CustomerFacilityState getCustomerFacilityState() {
        // Its toString is the leading-space name form, so string concatenation with this value
        // appends " name" directly.
        return customerFacilityState;
    }

    /**
     * @param customerFacilityState The customer_facility_state
     */
    public void setCustomerFacilityState(CustomerFacilityState customerFacilityState) {
        this.customerFacilityState = customerFacilityState;
    }

    /**
     * @return The customerFacilityPincode
     */
    public CustomerFacilityPincode getCustomerFacilityPincode() {
        return customerFacilityPincode;
    }

    /**
     * @param customerFacilityPincode The customer_facility_pincode
     */
    public void setCustomerFacilityPincode(CustomerFacilityPincode customerFacilityPincode) {
        this.customerFacilityPincode = customerFacilityPincode;
    }

    /**
     * @return The customerContactName
     */
    public String getCustomerContactName() {
        return customerContactName;
    }

    /**
     * @param customerContactName The customer_contact_name
     */
    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    /**
     * @return The customerContactEmail
     */
    public String getCustomerContactEmail() {
        return customerContactEmail;
    }

    /**
     * @param customerContactEmail The customer_contact_email
     */
    public void setCustomerContactEmail(String customerContactEmail) {
        this.customerContactEmail = customerContactEmail;
    }

    /**
     * @return The customerContactMobile
     */
    public String getCustomerContactMobile() {
        return customerContactMobile;
    }

    /**
     * @param customerContactMobile The customer_contact_mobile
     */
    public void setCustomerContactMobile(String customerContactMobile) {
        this.customerContactMobile = customerContactMobile;
    }

    /**
     * @return The panNumber
     */
    public Object getPanNumber() {
        // Callers get an Object whose runtime type follows the JSON value, so they must check it
        // before casting or printing.
        return panNumber;
    }

    /**
     * @param panNumber The pan_number
     */
    public void setPanNumber(Object panNumber) {
        this.panNumber = panNumber;
    }

    /**
     * @return The customerUrp
     */
    public Boolean getCustomerUrp() {
        // May be null as well as true or false; compare with Boolean.TRUE.equals to avoid unboxing
        // a null.
        return customerUrp;
    }

    /**
     * @param customerUrp The customer_urp
     */
    public void setCustomerUrp(Boolean customerUrp) {
        this.customerUrp = customerUrp;
    }

}
