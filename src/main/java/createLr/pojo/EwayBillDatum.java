/*
 * Gson model that maps the pk, lr_no, confirmed and shift_to_invoice JSON keys onto fields through
 * @SerializedName; its getters and setters only read and write those fields.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Element of EwayBill's eway_bill_data list. Both Boolean flags stay null when absent, so check
 * for null before unboxing.
 */
public class EwayBillDatum {

    /**
     * pk is a boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;

    /**
     * lrNo is a String, so a numeric lr_no is kept as text, e.g. 42 becomes "42".
     */
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    @SerializedName("confirmed")
    @Expose
    private Boolean confirmed;
    @SerializedName("shift_to_invoice")
    @Expose
    private Boolean shiftToInvoice;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public Boolean getShiftToInvoice() {
        return shiftToInvoice;
    }

    public void setShiftToInvoice(Boolean shiftToInvoice) {
        this.shiftToInvoice = shiftToInvoice;
    }

}
