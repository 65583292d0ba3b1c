/*
 * Holds a money receipt nested in an LrInvoicedPackagesList row, decoded by Gson. It reads the
 * same pk, lr, invoice_customer_name and invoice_no keys as Invoice. It also reads gatepass_pk and
 * gatepass_no, which tie the receipt to a gatepass. No link to a GatepassDetails object is
 * resolved here; only the raw key and number are kept.
 */
package lorvoTra.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyReceipt {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr")
    @Expose
    private List<Lr> lr = null;
    @SerializedName("invoice_customer_name")
    @Expose
    private String invoiceCustomerName;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    /**
     * This is null when the key is absent or null, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("gatepass_pk")
    @Expose
    private Integer gatepassPk;
    @SerializedName("gatepass_no")
    @Expose
    private String gatepassNo;

    public Integer getGatepassPk() {
        return gatepassPk;
    }

    public void setGatepassPk(Integer gatepassPk) {
        this.gatepassPk = gatepassPk;
    }

    public String getGatepassNo() {
        return gatepassNo;
    }

    public void setGatepassNo(String gatepassNo) {
        this.gatepassNo = gatepassNo;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public List<Lr> getLr() {
        return lr;
    }

    public void setLr(List<Lr> lr) {
        this.lr = lr;
    }

    public String getInvoiceCustomerName() {
        return invoiceCustomerName;
    }

    public void setInvoiceCustomerName(String invoiceCustomerName) {
        this.invoiceCustomerName = invoiceCustomerName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

}
