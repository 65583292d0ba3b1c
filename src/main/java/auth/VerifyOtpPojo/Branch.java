package auth.VerifyOtpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A branch (transport office) of the company. selected is the row state of the branch list only.
 */
public class Branch {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    private boolean selected;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
