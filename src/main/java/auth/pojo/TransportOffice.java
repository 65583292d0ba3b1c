/*
 * Holds one transport office as Gson maps it from JSON, with keys company, branch_name, pk and
 * city filling the matching fields. The getters and setters read and write those fields with no
 * checks.
 */
package auth.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.CustomerDetail.pojo.City;

public class TransportOffice {
    @Expose
    @SerializedName("company")
    private CompanyPojo company;
    @Expose
    @SerializedName("branch_name")
    private String branchName;
    @Expose
    @SerializedName("pk")
    private Integer pk;
    @Expose
    @SerializedName("city")
    private City city;

    public CompanyPojo getCompany() {
        return company;
    }

    public void setCompany(CompanyPojo company) {
        this.company = company;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

}
