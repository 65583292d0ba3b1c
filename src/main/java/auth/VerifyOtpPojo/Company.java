/*
 * Holds one company record that Gson fills from a JSON response, matching each private field to
 * the key named in its @SerializedName and reading it back through plain getters and setters. The
 * state and city map onto their own classes, while the pin code is left untyped. No value is
 * checked or derived, and a key missing from the JSON leaves its field null.
 */
package auth.VerifyOtpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("freight_type")
    @Expose
    private String freightType;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("company_landline")
    @Expose
    private String companyLandline;
    @SerializedName("permanent_state")
    @Expose
    private PermanentState permanentState;
    @SerializedName("permanent_city")
    @Expose
    private PermanentCity permanentCity;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A number arrives as
     * Double, a string as String, a nested object as a map, and null stays null, so check the type
     * before casting.
     */
    @SerializedName("permanent_pin_code")
    @Expose
    private Object permanentPinCode;
    @SerializedName("business_type")
    @Expose
    private String businessType;
    @SerializedName("gst_charge_mechanism")
    @Expose
    private String gstChargeMechanism;


    /**
     * Returns null, not zero, when the response had no pk, so unboxing it into an int would throw.
     */
    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCompanyLandline() {
        return companyLandline;
    }

    public void setCompanyLandline(String companyLandline) {
        this.companyLandline = companyLandline;
    }

    public PermanentState getPermanentState() {
        return permanentState;
    }

    public void setPermanentState(PermanentState permanentState) {
        this.permanentState = permanentState;
    }

    public PermanentCity getPermanentCity() {
        return permanentCity;
    }

    public void setPermanentCity(PermanentCity permanentCity) {
        this.permanentCity = permanentCity;
    }

    public Object getPermanentPinCode() {
        return permanentPinCode;
    }

    public void setPermanentPinCode(Object permanentPinCode) {
        this.permanentPinCode = permanentPinCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getGstChargeMechanism() {
        return gstChargeMechanism;
    }

    public void setGstChargeMechanism(String gstChargeMechanism) {
        this.gstChargeMechanism = gstChargeMechanism;
    }

}
