/*
 * Gson mapping for the branch where an arrival is recorded. It uses the same core keys as the
 * challan office block: pk, company, branch_name, city, state and the two head-office flags. Each
 * key binds through @SerializedName and @Expose onto a boxed field that stays null when the key is
 * absent. Getters and setters are plain field access with no validation.
 */
package recordArrival.recordArrivalPojo;

import auth.VerifyOtpPojo.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.CustomerDetail.pojo.City;
import createLr.pojo.State;

public class ArrivalLocationBranch {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    /**
     * Unlike the Object-typed main_office in the challan office mapping, this is bound to a typed
     * MainOffice, so Gson fails to parse this key if the server sends a value that does not fit
     * that class.
     */
    @SerializedName("main_office")
    @Expose
    private MainOffice mainOffice;
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("state")
    @Expose
    private State state;
    /**
     * Both flags are boxed Booleans, so check for null before unboxing them.
     */
    @SerializedName("head_office")
    @Expose
    private Boolean headOffice;
    @SerializedName("corporate_head_office")
    @Expose
    private Boolean corporateHeadOffice;
    /**
     * Left as Object, so Gson produces a map, list, number or string to match the JSON, and
     * callers must inspect the runtime type.
     */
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

    public MainOffice getMainOffice() {
        return mainOffice;
    }

    public void setMainOffice(MainOffice mainOffice) {
        this.mainOffice = mainOffice;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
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
