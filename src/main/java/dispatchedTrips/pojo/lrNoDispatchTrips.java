/*
 * Holds one dispatched trip as Gson reads it from JSON, each field filled from the key named in
 * its SerializedName annotation; the getters and setters only read and write those fields, with no
 * checks or conversion.
 */
package dispatchedTrips.pojo;

import AllUnits.pojo.FromCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import recordArrival.recordArrivalPojo.Lr;

/**
 * Gson model of a dispatched trip with its LR list and LR count.
 */
public class lrNoDispatchTrips {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("truck_number")
    @Expose
    private String truckNumber;
    @SerializedName("from_city")
    @Expose
    private FromCity fromCity;
    /**
     * The destination city reuses the FromCity type.
     */
    @SerializedName("to_city")
    @Expose
    private FromCity toCity;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("dispatch_date_time")
    @Expose
    private String dispatchDateTime;
    /**
     * This field stays null when the response has no "lr" key. The boxed fields likewise stay null
     * when their keys are missing.
     */
    @SerializedName("lr")
    @Expose
    private List<Lr> lr = null;

    /**
     * Read from its own key, so nothing here keeps it equal to the size of the lr list.
     */
    @SerializedName("lr_count")
    @Expose
    private Integer lrCount;

    @SerializedName("driver_name")
    @Expose
    private String driverName;

    /**
     * Returns null when the key was missing, so unboxing the result into an int would throw a
     * NullPointerException.
     */
    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public FromCity getFromCity() {
        return fromCity;
    }

    public void setFromCity(FromCity fromCity) {
        this.fromCity = fromCity;
    }

    public FromCity getToCity() {
        return toCity;
    }

    public void setToCity(FromCity toCity) {
        this.toCity = toCity;
    }

    public String getDispatchDateTime() {
        return dispatchDateTime;
    }

    public void setDispatchDateTime(String dispatchDateTime) {
        this.dispatchDateTime = dispatchDateTime;
    }

    public List<Lr> getLr() {
        return lr;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getLr.
     */
    public void setLr(List<Lr> lr) {
        this.lr = lr;
    }

    /**
     * Like getPk, this may return null, which throws when unboxed.
     */
    public Integer getLrCount() {
        return lrCount;
    }

    public void setLrCount(Integer lrCount) {
        this.lrCount = lrCount;
    }


    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
