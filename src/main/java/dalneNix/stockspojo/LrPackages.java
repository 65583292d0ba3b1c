/*
 * Holds one package line of a stock record as Gson maps it to and from JSON. Each field carries a
 * @SerializedName key and an @Expose mark. The getters and setters read and write the fields
 * directly, with no checks or derived values. Gson fills the private fields by reflection, so a
 * key that is missing or null in the response leaves its field null, and callers must null-check
 * before unboxing.
 */
package dalneNix.stockspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.LrPackage;

public class LrPackages {

    /**
     * Every field uses a wrapper type rather than a primitive, so a key absent from the JSON stays
     * null instead of becoming 0, which lets callers tell "not sent" apart from zero.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * The count and the weights are Float while the later quantities are Integer. Gson rejects a
     * fractional value such as 2.5 for an Integer field, so each type has to match what the JSON
     * carries.
     */
    @SerializedName("no_of_packages")
    @Expose
    private Float noOfPackages;
    @SerializedName("packaging_method")
    @Expose
    private String packagingMethod;
    @SerializedName("actual_weight")
    @Expose
    private Float actualWeight;
    @SerializedName("charged_weight")
    @Expose
    private Float chargedWeight;
    @SerializedName("private_markers")
    @Expose
    private String privateMarkers;
    @SerializedName("delivered_qty")
    @Expose
    private Integer deliveredQty;
    @SerializedName("damaged_qty")
    @Expose
    private Integer damagedQty;
    /**
     * The JSON key is "lr_packages" while the field and its accessors use lr_package, so renaming
     * either side changes which key Gson reads into this nested LrPackage object.
     */
    @SerializedName("lr_packages")
    @Expose
    private LrPackage lr_package;

    @SerializedName("packages_sent")
    @Expose
    private Integer packagesSent;

    /**
     * The lapsed and short counts are stored exactly as received, and nothing here checks them
     * against packagesSent or noOfPackages.
     */
    @SerializedName("lapsed_qty")
    @Expose
    private Integer lapsedQty;

    @SerializedName("short_qty")
    @Expose
    private Integer shortQty;

    @SerializedName("remarks")
    @Expose
    private String remarks;



    /**
     * The Pk
     */
    public Integer getPk() {
        return pk;
    }

    /**
     * * Sets pk
     *
     *
     * @param pk The pk
     */
    public void setPk(Integer pk) {
        this.pk = pk;
    }

    /**
     * The NoOfPackages
     */
    public Float getNoOfPackages() {
        return noOfPackages;
    }

    /**
     * * Sets noOfPackages
     *
     *
     * @param noOfPackages The no_of_packages
     */
    public void setNoOfPackages(Float noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    /**
     * The PackagingMethod
     */
    public String getPackagingMethod() {
        return packagingMethod;
    }

    /**
     * * Sets packagingMethod
     *
     *
     * @param packagingMethod The packaging_method
     */
    public void setPackagingMethod(String packagingMethod) {
        this.packagingMethod = packagingMethod;
    }

    /**
     * The ActualWeight
     */
    public Float getActualWeight() {
        return actualWeight;
    }

    /**
     * * Sets actualWeight
     *
     *
     * @param actualWeight The actual_weight
     */
    public void setActualWeight(Float actualWeight) {
        this.actualWeight = actualWeight;
    }

    /**
     * The ChargedWeight
     */
    public Float getChargedWeight() {
        return chargedWeight;
    }

    /**
     * * Sets chargedWeight
     *
     *
     * @param chargedWeight The charged_weight
     */
    public void setChargedWeight(Float chargedWeight) {
        this.chargedWeight = chargedWeight;
    }

    /**
     * The PrivateMarkers
     */
    public String getPrivateMarkers() {
        return privateMarkers;
    }

    /**
     * * Sets privateMarkers
     *
     *
     * @param privateMarkers The private_markers
     */
    public void setPrivateMarkers(String privateMarkers) {
        this.privateMarkers = privateMarkers;
    }

    /**
     * The DeliveredQty
     */
    public Integer getDeliveredQty() {
        return deliveredQty;
    }

    /**
     * * Sets deliveredQty
     *
     *
     * @param deliveredQty The delivered_qty
     */
    public void setDeliveredQty(Integer deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    /**
     * The DamagedQty
     */
    public Integer getDamagedQty() {
        return damagedQty;
    }

    /**
     * * Sets damagedQty
     *
     *
     * @param damagedQty The damaged_qty
     */
    public void setDamagedQty(Integer damagedQty) {
        this.damagedQty = damagedQty;
    }


    /**
     * Returns null when the response had no "dorvatro_complete" key.
     */
    public String getDorvatro_complete() {
        return dorvatro_complete;
    }

    public void setDorvatro_complete(String dorvatro_complete) {
        this.dorvatro_complete = dorvatro_complete;
    }

    @SerializedName("dorvatro_complete")
    @Expose
    private String  dorvatro_complete;

    /**
     * @return The lr_package
     */
    public LrPackage getLr_package() {
        return lr_package;
    }

    /**
     * @param lr_package The lr_package
     */
    public void setLr_package(LrPackage lr_package) {
        this.lr_package = lr_package;
    }

    public Integer getPackagesSent() {
        return packagesSent;
    }

    public void setPackagesSent(Integer packagesSent) {
        this.packagesSent = packagesSent;
    }

    public Integer getLapsedQty() {
        return lapsedQty;
    }

    public void setLapsedQty(Integer lapsedQty) {
        this.lapsedQty = lapsedQty;
    }

    public Integer getShortQty() {
        return shortQty;
    }

    public void setShortQty(Integer shortQty) {
        this.shortQty = shortQty;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * With Gson's default settings, a null remarks value is left out of serialized JSON rather
     * than written as null.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
