/*
 * Gson-mapped reply to the PAN validation request, holding the validation details, a numeric
 * result code and a validated flag; each field comes from the JSON key in its @SerializedName.
 */
package validation.panValidationPOJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanValidationResultObject {


    @Expose
    @SerializedName("pan_validate_object")
    private PanValidateObject panValidateObject;
    /**
     * Boxed types here and below remain null if the key is missing, so check before unboxing.
     */
    @Expose
    @SerializedName("result")
    private Integer result;
    @Expose
    @SerializedName("validated_pan")
    private Boolean validatedPan;

    public PanValidateObject getPanValidateObject() {
        return panValidateObject;
    }

    public void setPanValidateObject(PanValidateObject panValidateObject) {
        this.panValidateObject = panValidateObject;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Boolean getValidatedPan() {
        return validatedPan;
    }

    public void setValidatedPan(Boolean validatedPan) {
        this.validatedPan = validatedPan;
    }

}
