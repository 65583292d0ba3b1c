package mellaRen.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import tripDetails.pojo.DalneNix;

public class Data {
    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    @SerializedName("lrs")
    @Expose
    private List<DalneNix> lrs = null;

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public List<DalneNix> getLrs() {
        return lrs;
    }

    public void setLrs(List<DalneNix> lrs) {
        this.lrs = lrs;
    }
}
