/*
 * Gson model for one page of the trip list: the rows under "trips" and a count under
 * "trip_display_count".
 */
package tripList.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripData {
    @SerializedName("trips")
    @Expose
    private List<Trip> trips = null;
    @SerializedName("trip_display_count")
    @Expose
    private int tripDisplayCount;

    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    public int getTripDisplayCount() {
        return tripDisplayCount;
    }

    public void setTripDisplayCount(int tripDisplayCount) {
        this.tripDisplayCount = tripDisplayCount;
    }
}
