/*
 * Gson model of the session payload: the token, the user as a Tls object, the company name,
 * freight type and logo, and the branch list. Gson fills each field by reflection from the key in
 * its @SerializedName, and an absent key leaves that field null.
 */
package auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import auth.VerifyOtpPojo.Branch;

/**
 * Session payload of login and verify_tls; verify_tls sends no branches.
 */
public class Data {

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Nested user object; it is null when the answer has no tls key.
     */
    @SerializedName("tls")
    @Expose
    private Tls tls;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    /**
     * Kept as the server's text; no set of allowed values is checked here.
     */
    @SerializedName("freight_type")
    @Expose
    private String freight_type;

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    @SerializedName("branches")
    @Expose
    private List<Branch> branches;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Tls getTls() {
        return tls;
    }

    public void setTls(Tls tls) {
        this.tls = tls;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFreight_type() {
        return freight_type;
    }

    public void setFreight_type(String freight_type) {
        this.freight_type = freight_type;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    /**
     * This is null for a verify_tls answer, so check it before looping. It returns the stored list
     * itself, so setting selected on a Branch taken from it changes the branch held here.
     */
    public List<Branch> getBranches() {
        return branches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }
}
