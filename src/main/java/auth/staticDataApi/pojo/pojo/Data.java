/*
 * Carries the static-data payload: lists of states, units, body types and branches, each filled by
 * Gson from its own JSON key.
 */
package auth.staticDataApi.pojo.pojo;

import auth.VerifyOtpPojo.Branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Each list starts null and stays null when its key is missing from the response, so callers
     * must check for null as well as for empty.
     */
    @SerializedName("all_states")
    @Expose
    private List<AllState> allStates = null;
    /**
     * The key all_Units has a capital U, and Gson matches it case by case, so the name must stay
     * exactly as the JSON sends it.
     */
    @SerializedName("all_Units")
    @Expose
    private List<AllUnit> allUnits = null;
    @SerializedName("all_body_types")
    @Expose
    private List<AllBodyType> allBodyTypes = null;
    @SerializedName("branches")
    @Expose
    private List<Branch> branches = null;

    public List<AllState> getAllStates() {
        return allStates;
    }

    public void setAllStates(List<AllState> allStates) {
        this.allStates = allStates;
    }

    public List<AllUnit> getAllUnits() {
        return allUnits;
    }

    public void setAllUnits(List<AllUnit> allUnits) {
        this.allUnits = allUnits;
    }

    public List<AllBodyType> getAllBodyTypes() {
        return allBodyTypes;
    }

    public void setAllBodyTypes(List<AllBodyType> allBodyTypes) {
        this.allBodyTypes = allBodyTypes;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

}
