/*
 * Holds a transporter company record that Gson fills from JSON by the key named in each
 * @SerializedName, with getters and setters and no logic of their own. It carries the same
 * identity, contact, state, city and business-type keys as Company, but it has no freight or GST
 * fields and it types the pin code as its own class.
 */
package auth.VerifyOtpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransporterCompany {

    @SerializedName("pk")
    @Expose
    private Integer pk;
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
     * Typed as PermanentPinCode, so Gson expects a JSON object or null under this key. A bare
     * string or number there makes deserialization fail, whereas Company accepts any shape.
     */
    @SerializedName("permanent_pin_code")
    @Expose
    private PermanentPinCode permanentPinCode;
    @SerializedName("business_type")
    @Expose
    private String businessType;

    /**
     * Null when the key is absent, since the field is a boxed Integer.
     */
    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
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

    public PermanentPinCode getPermanentPinCode() {
        return permanentPinCode;
    }

    public void setPermanentPinCode(PermanentPinCode permanentPinCode) {
        this.permanentPinCode = permanentPinCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

}
