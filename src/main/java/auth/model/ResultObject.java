/*
 * Adds trip_processed to the common answer. The data field keeps the type argument T, and
 * getDatapojo is a second name for getData that returns the same object.
 */
package auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import auth.pojo.FinalResultObj;

/**
 * Answer with a typed payload under "data"; create_edit_trip adds trip_processed.
 */
public class ResultObject<T> extends FinalResultObj<T> {

    /**
     * Null for any answer that has no trip_processed key.
     */
    @SerializedName("trip_processed")
    @Expose
    private TripProcessed trip_processed;

    public T getDatapojo() {
        return getData();
    }

    public TripProcessed getTrip_processed() {
        return trip_processed;
    }

    public void setTrip_processed(TripProcessed trip_processed) {
        this.trip_processed = trip_processed;
    }
}
