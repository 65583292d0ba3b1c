/*
 * Gson model of a recorded arrival. The challan-details Data holds one of these under
 * recorded_arrivals. Five annotated fields map the JSON keys, and an absent key leaves its field
 * null.
 */
package recordArrival.recordArrivalPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One arrival recorded against a trip: its total, branch, date and remarks.
 */
public class RecordedArrival {
    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Boxed total taken as sent. It is not checked against any package list here, and it must be
     * null-checked before unboxing.
     */
    @SerializedName("total_packages_received")
    @Expose
    private Integer totalPackagesReceived;
    @SerializedName("arrival_location_branch")
    @Expose
    private ArrivalLocationBranch arrivalLocationBranch;
    /**
     * Kept as the server's string, with no parsing here.
     */
    @SerializedName("arrival_date")
    @Expose
    private String arrivalDate;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Integer getTotalPackagesReceived() {
        return totalPackagesReceived;
    }

    public void setTotalPackagesReceived(Integer totalPackagesReceived) {
        this.totalPackagesReceived = totalPackagesReceived;
    }

    public ArrivalLocationBranch getArrivalLocationBranch() {
        return arrivalLocationBranch;
    }

    public void setArrivalLocationBranch(ArrivalLocationBranch arrivalLocationBranch) {
        this.arrivalLocationBranch = arrivalLocationBranch;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
