/*
 * Gson binding for the "pan" and "name" keys of a validation answer. Each field stays null when
 * its key is missing from the response.
 */
package validation.panValidationPOJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A validated PAN and its holder.
 */
public class PanValidateObject {

    @SerializedName("pan")
    @Expose
    private String pan;

    @SerializedName("name")
    @Expose
    private String name;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
