/*
 * Gson model of one state. CustomerFacilityState extends it to reuse this shape for a customer's
 * state.
 */
package auth.staticDataApi.pojo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state with its e-way bill code.
 */
public class AllState {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as text, so a code sent as "07" keeps its leading zero, while a JSON number 7 is read
     * as "7".
     */
    @SerializedName("ewaybill_code")
    @Expose
    private String ewaybillCode;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEwaybillCode() {
        return ewaybillCode;
    }

    public void setEwaybillCode(String ewaybillCode) {
        this.ewaybillCode = ewaybillCode;
    }
}
