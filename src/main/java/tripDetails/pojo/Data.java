/*
 * Gson model of the data object in the trip-details reply, holding trip_details as TripDetails and
 * lrs as a list of TripLr rows.
 */
package tripDetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public class Data {
    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    /**
     * Initialised to null, so an absent lrs key leaves null rather than an empty list.
     */
    @SerializedName("lrs")
    @Expose
    private List<TripLr> lrs = null;

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public List<TripLr> getLrs() {
        return lrs;
    }

    public void setLrs(List<TripLr> lrs) {
        this.lrs = lrs;
    }
}
