/*
 * Gson model of a pin code object that holds only the pin_code text, which the LR form later
 * requires to be six digits.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LrConsignorFacilityPincode {
    @SerializedName("pin_code")
    @Expose
    private String pinCode;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
