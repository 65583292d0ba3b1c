/*
 * Gson fills the four fields from the JSON keys named in their SerializedName annotations, and the
 * plain getters and setters hand the values back unchanged, null included.
 */
package recordArrival.recordArrivalPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper: a result code, error messages, recorded arrivals, and whether packages remain.
 * Missing keys leave their fields null.
 */
public class RAAgaistChallan {
    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("errors")
    @Expose
    private List<String> errors;
    /**
     * The explicit null initializer matches the default, so an absent recorded_arrivals key leaves
     * this null rather than an empty list; check for null before iterating.
     */
    @SerializedName("recorded_arrivals")
    @Expose
    private List<RecordedArrival> recordedArrivals = null;
    /**
     * A boxed Boolean, so a missing key gives null, which is neither true nor false; unboxing it
     * into a boolean throws NullPointerException.
     */
    @SerializedName("packages_left_to_be_recorded")
    @Expose
    private Boolean packages_left_to_be_recorded;

    public List<RecordedArrival> getRecordedArrivals() {
        return recordedArrivals;
    }

    public void setRecordedArrivals(List<RecordedArrival> recordedArrivals) {
        this.recordedArrivals = recordedArrivals;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public Boolean getPackages_left_to_be_recorded() {
        return packages_left_to_be_recorded;
    }

    public void setPackages_left_to_be_recorded(Boolean packages_left_to_be_recorded) {
        this.packages_left_to_be_recorded = packages_left_to_be_recorded;
    }
}
