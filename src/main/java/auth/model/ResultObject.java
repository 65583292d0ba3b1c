package auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer with a typed payload under "data"; create_edit_trip adds trip_processed.
 */
public class ResultObject<T> {

    @SerializedName("result")
    @Expose
    private int result;

    @SerializedName("data")
    @Expose
    private T datapojo;

    @SerializedName("errors")
    @Expose
    private List<String> errors;

    @SerializedName("trip_processed")
    @Expose
    private TripProcessed trip_processed;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public T getDatapojo() {
        return datapojo;
    }

    public void setDatapojo(T datapojo) {
        this.datapojo = datapojo;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public TripProcessed getTrip_processed() {
        return trip_processed;
    }

    public void setTrip_processed(TripProcessed trip_processed) {
        this.trip_processed = trip_processed;
    }
}
