/*
 * Holds the data part of the challan-details answer at arrival, which GetRecordArrivalResultObject
 * carries as its payload. Gson fills it from the trip_details, lr_packages and recorded_arrivals
 * keys, and any key that is absent leaves its field null.
 */
package recordArrival.model.getChallanDetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import dalneNix.stockspojo.LrPackages;

import recordArrival.recordArrivalPojo.RecordedArrival;

public class Data {

    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    /**
     * Starts null and stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("lr_packages")
    @Expose
    private List<LrPackages> lrPackages = null;
    /**
     * Maps to a single RecordedArrival despite the plural key, so a JSON array under this key
     * makes Gson fail the parse.
     */
    @SerializedName("recorded_arrivals")
    @Expose
    private RecordedArrival recordedArrivals;

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public List<LrPackages> getLrPackages() {
        return lrPackages;
    }

    public void setLrPackages(List<LrPackages> lrPackages) {
        this.lrPackages = lrPackages;
    }

    public RecordedArrival getRecordedArrivals() {
        return recordedArrivals;
    }

    public void setRecordedArrivals(RecordedArrival recordedArrivals) {
        this.recordedArrivals = recordedArrivals;
    }

}
