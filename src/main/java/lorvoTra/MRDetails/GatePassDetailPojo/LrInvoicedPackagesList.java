/*
 * Models one row of the lr_invoiced_packages_list array that Data holds: a nested LrPackage,
 * counts and money amounts for it, and an optional MoneyReceipt. Despite the plural name,
 * lr_packages decodes into a single LrPackage, so the JSON must carry an object there, not an
 * array. Every number is stored exactly as received. Nothing here computes total_freight from rate
 * or checks the counts against each other.
 */
package lorvoTra.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.LrPackage;

public class LrInvoicedPackagesList {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("lr_packages")
    @Expose
    private LrPackage lrPackages;

    @SerializedName("billed_packages")
    @Expose
    private Integer billedPackages;

    @SerializedName("charged")
    @Expose
    private Integer charged;

    /**
     * rate and total_freight are Integer, so Gson throws on a fractional value such as 12.5
     * instead of rounding it.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;

    @SerializedName("total_freight")
    @Expose
    private Integer totalFreight;

    @SerializedName("gatepass_created")
    @Expose
    private Integer gatepass_created;

    @SerializedName("to_be_billed")
    @Expose
    private Integer to_be_billed;

    @SerializedName("already_created")
    @Expose
    private Integer alreadyCreated;

    /**
     * This is null when the row has no money_receipt object in the JSON.
     */
    @SerializedName("money_receipt")
    @Expose
    private MoneyReceipt moneyReceipt;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public MoneyReceipt getMoneyReceipt() {
        return moneyReceipt;
    }

    public void setMoneyReceipt(MoneyReceipt moneyReceipt) {
        this.moneyReceipt = moneyReceipt;
    }

    public LrPackage getLrPackages() {
        return lrPackages;
    }

    public void setLrPackages(LrPackage lrPackages) {
        this.lrPackages = lrPackages;
    }

    public Integer getBilledPackages() {
        return billedPackages;
    }

    public void setBilledPackages(Integer billedPackages) {
        this.billedPackages = billedPackages;
    }

    public Integer getCharged() {
        return charged;
    }

    public void setCharged(Integer charged) {
        this.charged = charged;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Integer getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(Integer totalFreight) {
        this.totalFreight = totalFreight;
    }

    public Integer getAlreadyCreated() {
        return alreadyCreated;
    }

    public void setAlreadyCreated(Integer alreadyCreated) {
        this.alreadyCreated = alreadyCreated;
    }

    public Integer getGatepass_created() {
        return gatepass_created;
    }

    public void setGatepass_created(Integer gatepass_created) {
        this.gatepass_created = gatepass_created;
    }

    public Integer getTo_be_billed() {
        return to_be_billed;
    }

    public void setTo_be_billed(Integer to_be_billed) {
        this.to_be_billed = to_be_billed;
    }
}
