/*
 * Gson-mapped response body for the truck/driver validation request: each field is filled from the
 * JSON key named in its @SerializedName, and a key absent from the response leaves the field null.
 */
package validation.TruckValidatePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import validation.pojo.TruckValidateObject;

public class TruckValidateResultObject {

    /**
     * Starts null rather than empty, so callers must null-check before iterating when the server
     * sends no "errors" key.
     */
    @Expose
    @SerializedName("errors")
    private List<String> errors = null;
    @Expose
    @SerializedName("truck_validate_object")
    private TruckValidateObject truckValidateObject;
    /**
     * Boxed types here and below stay null when their key is absent, so unboxing them directly can
     * throw.
     */
    @Expose
    @SerializedName("validated_truck")
    private Boolean validatedTruck;
    @Expose
    @SerializedName("result")
    private Integer result;

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public TruckValidateObject getTruckValidateObject() {
        return truckValidateObject;
    }

    public void setTruckValidateObject(TruckValidateObject truckValidateObject) {
        this.truckValidateObject = truckValidateObject;
    }

    public Boolean getValidatedTruck() {
        return validatedTruck;
    }

    public void setValidatedTruck(Boolean validatedTruck) {
        this.validatedTruck = validatedTruck;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
