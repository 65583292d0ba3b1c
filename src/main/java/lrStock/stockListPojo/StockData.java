/*
 * Holds one stock record that Gson fills from JSON, matching each field to the key named in its
 * @SerializedName; @Expose keeps every field included when Gson skips fields without that
 * annotation.
 */
package lrStock.stockListPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lrStock.stockspojo.Lr;
import dalneNix.stockspojo.LrPackages;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

/**
 * One stock row, the element type of the "stock_data" list in lrStock.stockspojo.Datum. The counts
 * are Float, so they accept fractional values, and whole counts above 16,777,216 are no longer
 * stored exactly.
 */
public class StockData {

    /**
     * Integer rather than int, so a missing or null "pk" key leaves null instead of 0.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Nested "lr" object, parsed into an Lr instance by Gson.
     */
    @SerializedName("lr")
    @Expose
    private Lr lr;
    /**
     * Nested "lr_packages" object; its LrPackages type comes from a different package than Lr.
     */
    @SerializedName("lr_packages")
    @Expose
    private LrPackages lr_packages;
    @SerializedName("packages_count")
    @Expose
    private Float packages_count;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporter_office;
    @SerializedName("stock_package_count")
    @Expose
    private Float stock_package_count;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Lr getLr() {
        return lr;
    }

    public void setLr(Lr lr) {
        this.lr = lr;
    }

    public LrPackages getLr_packages() {
        return lr_packages;
    }

    public void setLr_packages(LrPackages lr_packages) {
        this.lr_packages = lr_packages;
    }

    /**
     * Returns the boxed Float, so arithmetic on it throws NullPointerException when the key was
     * absent.
     */
    public Float getPackages_count() {
        return packages_count;
    }

    public void setPackages_count(Float packages_count) {
        this.packages_count = packages_count;
    }

    public TransporterOffice getTransporter_office() {
        return transporter_office;
    }

    public void setTransporter_office(TransporterOffice transporter_office) {
        this.transporter_office = transporter_office;
    }

    /**
     * Null if "stock_package_count" was absent, just as for packages_count.
     */
    public Float getStock_package_count() {
        return stock_package_count;
    }

    public void setStock_package_count(Float stock_package_count) {
        this.stock_package_count = stock_package_count;
    }

}
