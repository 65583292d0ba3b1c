package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An e-way bill linked to an LR or a consolidated e-way bill.
 */
public class EwbListDetailsPojo {
    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("ewayBillNo")
    @Expose
    private String ewayBillNo;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }
}
