/*
 * Represents one LR record as Gson parses it. It holds its pk, the lrNo and lrImage strings, a
 * disputed flag, origin and destination given both as places and as cities, and a without_ewb
 * flag. Getters and setters pass values straight through, and fields missing from the JSON stay
 * null.
 */
package lrImages.pojo;

import AllUnits.pojo.FromCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

public class LrImagesDatum {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    @SerializedName("lr_image")
    @Expose
    private String lrImage;
    @SerializedName("disputed")
    @Expose
    private Boolean disputed;
    /**
     * Typed as Object, so Gson yields a map, list, string, Double or Boolean depending on the
     * JSON; callers must check the runtime type before casting.
     */
    @SerializedName("customer_place")
    @Expose
    private Object customerPlace;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    @SerializedName("from_city")
    @Expose
    private FromCity fromCity;
    /**
     * toCity reuses the FromCity type, so origin and destination cities share one shape, and
     * changing FromCity changes both.
     */
    @SerializedName("to_city")
    @Expose
    private FromCity toCity;
    @SerializedName("without_ewb")
    @Expose
    private Boolean without_ewb;

    /**
     * These accessors keep the snake_case field name, unlike the camelCase accessors elsewhere, so
     * callers must use exactly getWithout_ewb and setWithout_ewb.
     */
    public Boolean getWithout_ewb() {
        return without_ewb;
    }

    public void setWithout_ewb(Boolean without_ewb) {
        this.without_ewb = without_ewb;
    }

    /**
     * pk is a boxed Integer and is null when the key is absent; unboxing it then throws
     * NullPointerException.
     */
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

    public String getLrImage() {
        return lrImage;
    }

    public void setLrImage(String lrImage) {
        this.lrImage = lrImage;
    }

    public Boolean getDisputed() {
        return disputed;
    }

    public void setDisputed(Boolean disputed) {
        this.disputed = disputed;
    }

    public Object getCustomerPlace() {
        return customerPlace;
    }

    public void setCustomerPlace(Object customerPlace) {
        this.customerPlace = customerPlace;
    }

    public FromPlace getFromPlace() {
        return fromPlace;
    }

    public void setFromPlace(FromPlace fromPlace) {
        this.fromPlace = fromPlace;
    }

    public ToPlace getToPlace() {
        return toPlace;
    }

    public void setToPlace(ToPlace toPlace) {
        this.toPlace = toPlace;
    }

    public FromCity getFromCity() {
        return fromCity;
    }

    public void setFromCity(FromCity fromCity) {
        this.fromCity = fromCity;
    }

    /**
     * Declared as FromCity to match the toCity field, so callers receive the same type as
     * getFromCity.
     */
    public FromCity getToCity() {
        return toCity;
    }

    public void setToCity(FromCity toCity) {
        this.toCity = toCity;
    }

}
