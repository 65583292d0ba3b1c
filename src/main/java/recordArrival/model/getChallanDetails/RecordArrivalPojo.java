/*
 * Gson target for the reply to sendDetails, made of a result code, a message and the error array.
 * Each field stays null when its key is absent.
 */
package recordArrival.model.getChallanDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of recording an arrival. Errors come as an array, read by index.
 */
public class RecordArrivalPojo {
    /**
     * Boxed Integer, so an absent result is null and must be checked before it is unboxed to int.
     */
    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An absent key leaves null rather than an empty array, so check it before reading index 0.
     */
    @SerializedName("errors")
    @Expose
    private String[] errors;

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

    public String[] getErrors() {
        return errors;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }
}
