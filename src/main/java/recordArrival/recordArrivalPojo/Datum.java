/*
 * Gson model of one element of the data list in RecordArrivalObject. Nine annotated fields map the
 * JSON keys, and lr holds recordArrivalPojo.Lr rows. lrCount and lrPackageCount are stored as sent
 * and are not recomputed from lr. Nothing here keeps them in step with the list.
 */
package recordArrival.recordArrivalPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * One trip entry in a record-arrival listing, with its LR list and summary counts.
 */
public class Datum {

    /**
     * Boxed trip key, so it is null when absent.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("vhc_no")
    @Expose
    private String vhcNo;
    @SerializedName("truck_number")
    @Expose
    private String truckNumber;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    /**
     * Initialised to null, so an absent lr key leaves null rather than an empty list. Loops over
     * getLr need a null check first.
     */
    @SerializedName("lr")
    @Expose
    private List<Lr> lr = null;
    /**
     * Boxed, so a missing count is null, not 0. Unboxing it without a check throws.
     */
    @SerializedName("lr_count")
    @Expose
    private Integer lrCount;
    @SerializedName("lr_package_count")
    @Expose
    private Integer lrPackageCount;
    /**
     * The server's string, with no parsing or time-zone conversion here.
     */
    @SerializedName("dispatch_date_time")
    @Expose
    private String dispatchDateTime;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getVhcNo() {
        return vhcNo;
    }

    public void setVhcNo(String vhcNo) {
        this.vhcNo = vhcNo;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public FromPlace getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(FromPlace fromPlace) {
        this.fromPlace = fromPlace;
    }

    public ToPlace getToPlace() {
        return toPlace;
    }

    public void setToPlace(ToPlace toPlace) {
        this.toPlace = toPlace;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public List<Lr> getLr() {
        return lr;
    }

    public void setLr(List<Lr> lr) {
        this.lr = lr;
    }

    public Integer getLrCount() {
        return lrCount;
    }

    public void setLrCount(Integer lrCount) {
        this.lrCount = lrCount;
    }

    public Integer getLrPackageCount() {
        return lrPackageCount;
    }

    public void setLrPackageCount(Integer lr_package_count) {
        this.lrPackageCount = lr_package_count;
    }

    public String getDispatchDateTime() {
        return dispatchDateTime;
    }

    public void setDispatchDateTime(String dispatchDateTime) {
        this.dispatchDateTime = dispatchDateTime;
    }

}
