/*
 * Wraps the payload of a gatepass detail response. Gson decodes the gatepass header from
 * gatepass_details and a list of per-package billing rows from lr_invoiced_packages_list, each
 * into the matching typed field.
 */
package gatePass.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lorvoTra.MRDetails.GatePassDetailPojo.LrInvoicedPackagesList;

public class Data {

    @SerializedName("gatepass_details")
    @Expose
    private GatepassDetails gatepassDetails;
    /**
     * This stays null, not empty, when the key is absent or null, so check it before iterating.
     */
    @SerializedName("lr_invoiced_packages_list")
    @Expose
    private List<LrInvoicedPackagesList> lrInvoicedPackagesList = null;

    public List<LrInvoicedPackagesList> getLrInvoicedPackagesList() {
        return lrInvoicedPackagesList;
    }

    public void setLrInvoicedPackagesList(List<LrInvoicedPackagesList> lrInvoicedPackagesList) {
        this.lrInvoicedPackagesList = lrInvoicedPackagesList;
    }

    public GatepassDetails getGatepassDetails() {
        return gatepassDetails;
    }

    public void setGatepassDetails(GatepassDetails gatepassDetails) {
        this.gatepassDetails = gatepassDetails;
    }

}
