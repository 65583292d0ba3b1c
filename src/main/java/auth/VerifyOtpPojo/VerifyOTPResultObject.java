package auth.VerifyOtpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import auth.model.Data;

/**
 * Answer of login.
 */
public class VerifyOTPResultObject {

    @SerializedName("result")
    @Expose
    private int result;

    @SerializedName("errors")
    @Expose
    private List<String> errors;

    @SerializedName("data")
    @Expose
    private Data data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
