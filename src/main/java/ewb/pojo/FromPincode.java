package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A PIN code as the e-way bill system gives it; used for both the from and the to address.
 */
public class FromPincode {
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
