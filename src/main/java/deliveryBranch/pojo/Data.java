/*
 * Gson-mapped holder for two branch lists, read from the JSON keys branch_list and
 * operationally_associated_offices.
 */
package deliveryBranch.pojo;

import auth.VerifyOtpPojo.Branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The JSON key differs from the field name, so renaming the field is safe but changing the
     * annotation is not.
     */
    @SerializedName("branch_list")
    @Expose
    private List<Branch> allCompanyBranchesLessSelf = null;

    public List<Branch> getAllCompanyBranchesLessSelf() {
        return allCompanyBranchesLessSelf;
    }

    public void setAllCompanyBranchesLessSelf(List<Branch> allCompanyBranchesLessSelf) {
        this.allCompanyBranchesLessSelf = allCompanyBranchesLessSelf;
    }
    @SerializedName("operationally_associated_offices")
    @Expose
    private List<Branch> relevantBranches = null;

    public List<Branch> getRelevantBranches() {
        return relevantBranches;
    }

    public void setRelevantBranches(List<Branch> relevantBranches) {
        this.relevantBranches = relevantBranches;
    }
}
