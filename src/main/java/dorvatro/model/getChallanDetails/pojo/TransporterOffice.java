/*
 * Gson mapping for the office block in the challan-details response, holding the office's id,
 * company, branch name, city, state, address and head-office flags. Every key is bound through
 * @SerializedName and @Expose onto a boxed field, so absent keys stay null. The accessors only
 * read and write fields. Company, City and State are shared with the auth and createLr packages,
 * so this class follows whatever shape those types define.
 */
package dorvatro.model.getChallanDetails.pojo;

import auth.VerifyOtpPojo.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.CustomerDetail.pojo.City;
import createLr.pojo.State;

public class TransporterOffice {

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
     * Declared as Object, so Gson builds a generic value from the JSON: an object becomes a map, a
     * number a Double, and null stays null. Callers must check the runtime type before using it.
     */
    @SerializedName("main_office")
    @Expose
    private Object mainOffice;
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("state")
    @Expose
    private State state;
    @SerializedName("address_id")
    @Expose
    private AddressId addressId;
    /**
     * Boxed Boolean: a missing key gives null, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("head_office")
    @Expose
    private Boolean headOffice;
    @SerializedName("corporate_head_office")
    @Expose
    private Boolean corporateHeadOffice;

    /**
     * Accessors for addressId come before the other fields' accessors but work the same way.
     */
    public AddressId getAddressId() {
        return addressId;
    }

    public void setAddressId(AddressId addressId) {
        this.addressId = addressId;
    }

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

}
