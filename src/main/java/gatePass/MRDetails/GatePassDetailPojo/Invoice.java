/*
 * Carries the invoice attached to a gatepass as Gson decodes it: its key, customer name, invoice
 * number and the list of Lr records under the lr key. The Lr type is shared with MoneyReceipt,
 * which reads the same lr key.
 */
package gatePass.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lorvoTra.MRDetails.GatePassDetailPojo.Lr;

public class Invoice {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * This is null rather than empty when lr is absent from the JSON.
     */
    @SerializedName("lr")
    @Expose
    private List<Lr> lr = null;
    @SerializedName("invoice_customer_name")
    @Expose
    private String invoiceCustomerName;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;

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
