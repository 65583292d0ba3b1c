/*
 * Gson binding for one "cov" string from driver validation data, with no other fields.
 */
package validation.DriverValidationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class of vehicle on a licence.
 */
public class CovArray {

    @SerializedName("cov")
    @Expose
    private String cov;

    public String getCov() {
        return cov;
    }

    public void setCov(String cov) {
        this.cov = cov;
    }
}
