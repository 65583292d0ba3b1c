/*
 * Holds one branch record that Gson reads from JSON, filling each field from the key named in its
 * @SerializedName. The class does no checks or conversion of its own. The branch carries a nested
 * Company, a name and two Boolean flags. main_office, city, state and address_specifics are typed
 * Object, so Gson fills each with whatever JSON shape arrives: a map for an object, a list, a
 * String, a Double for any number, or null. Callers must test the runtime type before casting any
 * of those four.
 */
package gatePass.MRDetails.GatePassDetailPojo;

import auth.VerifyOtpPojo.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingBranch {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("main_office")
    @Expose
    private Object mainOffice;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("state")
    @Expose
    private Object state;
    /**
     * This is Boolean, not boolean, so a missing or null key stays null. Unboxing getHeadOffice()
     * or getCorporateHeadOffice() in a condition then throws NullPointerException.
     */
    @SerializedName("head_office")
    @Expose
    private Boolean headOffice;
    @SerializedName("corporate_head_office")
    @Expose
    private Boolean corporateHeadOffice;
    @SerializedName("address_specifics")
    @Expose
    private Object addressSpecifics;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Object getMainOffice() {
        return mainOffice;
    }

    public void setMainOffice(Object mainOffice) {
        this.mainOffice = mainOffice;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Boolean getHeadOffice() {
        return headOffice;
    }

    public void setHeadOffice(Boolean headOffice) {
        this.headOffice = headOffice;
    }

    public Boolean getCorporateHeadOffice() {
        return corporateHeadOffice;
    }

    public void setCorporateHeadOffice(Boolean corporateHeadOffice) {
        this.corporateHeadOffice = corporateHeadOffice;
    }

    public Object getAddressSpecifics() {
        return addressSpecifics;
    }

    public void setAddressSpecifics(Object addressSpecifics) {
        this.addressSpecifics = addressSpecifics;
    }

}
