/*
 * Maps one state entry from JSON: a display name, a string code and a separate numeric code under
 * the ewaybill_code key. Gson fills the fields, the accessors only store and return them, and a
 * missing ewaybill_code leaves null.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EwbStates {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("ewaybill_code")
    @Expose
    private Integer ewaybillCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getEwaybillCode() {
        return ewaybillCode;
    }

    public void setEwaybillCode(Integer ewaybillCode) {
        this.ewaybillCode = ewaybillCode;
    }
}
