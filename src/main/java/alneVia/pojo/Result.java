package alneVia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of create_edit_lr_with_lr_no: result 1 with the saved LR under lr_processed, else errors.
 */
public class Result {
    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private List<String> errors;
    @SerializedName("lr_processed")
    @Expose
    private LrProcessed lrProcessed;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public LrProcessed getLr_processed() {
        return lrProcessed;
    }

    public void setLr_processed(LrProcessed lrProcessed) {
        this.lrProcessed = lrProcessed;
    }
}
