/*
 * Holds one package line as read from JSON by Gson, with two nested objects taken from other
 * packages parsed from the same response. Quantities such as short, damaged, delivered, lapsed and
 * sent come in as Integer, weights as Float, and the package count and delivered units as text.
 * The accessors are plain reads and writes, with no check that the counts add up or are
 * non-negative.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dalneNix.stockspojo.LrPackages;

import dorvatro.model.getChallanDetails.pojo.Lr;

/**
 * Gson model of one package line of an LR. Every field is boxed, so an absent key reads as null,
 * and unboxing a getter into an int or float throws NullPointerException.
 */
public class LrPackage {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Nested objects are parsed in full from the same response and are null when the key is
     * missing.
     */
    @SerializedName("lr")
    @Expose
    private Lr lr;
    /**
     * The quantity fields are independent, and this class never checks that delivered, short,
     * damaged and lapsed together match the package count.
     */
    @SerializedName("short_qty")
    @Expose
    private Integer shortQty;
    @SerializedName("damaged_qty")
    @Expose
    private Integer damagedQty;
    /**
     * Held as text while the other counts are Integer. A JSON number still parses here, with 3
     * becoming "3".
     */
    @SerializedName("no_of_packages")
    @Expose
    private String noOfPackages;
    /**
     * Text beside the Integer deliveredQty below, so a JSON number here is kept as its text while
     * the same number there is read as an int.
     */
    @SerializedName("delivered_units")
    @Expose
    private String deliveredUnits;
    @SerializedName("delivered_qty")
    @Expose
    private Integer deliveredQty;
    /**
     * Float keeps about seven significant digits, so a weight of 16777217 is stored as 16777216.
     */
    @SerializedName("actual_weight")
    @Expose
    private Float actualWeight;
    @SerializedName("private_markers")
    @Expose
    private String privateMarkers;
    @SerializedName("packaging_method")
    @Expose
    private String packagingMethod;
    /**
     * An Integer field, so a fractional JSON value such as 2.5 fails the whole parse rather than
     * being rounded.
     */
    @SerializedName("lapsed_qty")
    @Expose
    private Integer lapsedQty;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Has the same Float limits as actualWeight, and a decimal such as 0.1 has no exact float
     * form, so compare weights with a tolerance rather than with equals.
     */
    @SerializedName("charged_weight")
    @Expose
    private Float chargedWeight;
    @SerializedName("packages_sent")
    @Expose
    private Integer packagesSent;
    /**
     * Holds a single nested object, not a list, so a JSON array under this key fails the parse
     * with a JsonSyntaxException.
     */
    @SerializedName("lr_packages")
    @Expose
    private LrPackages lrPackages;

    public Integer getPackagesSent() {
        return packagesSent;
    }

    public void setPackagesSent(Integer packagesSent) {
        this.packagesSent = packagesSent;
    }

    /**
     * Returns the same nested instance this object holds, so changes made through it alter this
     * package as well.
     */
    public LrPackages getLrPackages() {
        return lrPackages;
    }

    public void setLrPackages(LrPackages lrPackages) {
        this.lrPackages = lrPackages;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(String noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public Lr getLr() {
        return lr;
    }

    public void setLr(Lr lr) {
        this.lr = lr;
    }

    public String getPackagingMethod() {
        return packagingMethod;
    }

    public void setPackagingMethod(String packagingMethod) {
        this.packagingMethod = packagingMethod;
    }

    public Float getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(Float actualWeight) {
        this.actualWeight = actualWeight;
    }

    public Float getChargedWeight() {
        return chargedWeight;
    }

    public void setChargedWeight(Float chargedWeight) {
        this.chargedWeight = chargedWeight;
    }

    public String getPrivateMarkers() {
        return privateMarkers;
    }

    public void setPrivateMarkers(String privateMarkers) {
        this.privateMarkers = privateMarkers;
    }

    public Integer getDeliveredQty() {
        return deliveredQty;
    }

    public void setDeliveredQty(Integer deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    public Integer getDamagedQty() {
        return damagedQty;
    }

    public void setDamagedQty(Integer damagedQty) {
        this.damagedQty = damagedQty;
    }

    public String getDeliveredUnits() {
        return deliveredUnits;
    }

    public void setDeliveredUnits(String deliveredUnits) {
        this.deliveredUnits = deliveredUnits;
    }


}
