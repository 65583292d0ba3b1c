/*
 * Holds the JSON response of a driver validation call: a list of errors, a nested
 * DriverValidationDetails object, a validated flag and an integer result. Gson fills each field
 * through its SerializedName key.
 */
package validation.DriverValidationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverValidateResultObject {

    @SerializedName("errors")
    @Expose
    private List<String> errors;
    @SerializedName("driver_validate_object")
    @Expose
    private DriverValidationDetails driverValidateObject;
    /**
     * The boxed Boolean and Integer stay null when their key is absent, so unboxing them directly,
     * as in an if on getValidatedDriver(), throws NullPointerException.
     */
    @SerializedName("validated_driver")
    @Expose
    private Boolean validatedDriver;
    @SerializedName("result")
    @Expose
    private Integer result;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public DriverValidationDetails getDriverValidateObject() {
        return driverValidateObject;
    }

    public void setDriverValidateObject(DriverValidationDetails driverValidateObject) {
        this.driverValidateObject = driverValidateObject;
    }

    public Boolean getValidatedDriver() {
        return validatedDriver;
    }

    public void setValidatedDriver(Boolean validatedDriver) {
        this.validatedDriver = validatedDriver;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
