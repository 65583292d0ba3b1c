/*
 * Gson model for an LR row in the stocks response, mapping snake_case keys through SerializedName
 * and carrying its stock entries as a nested list.
 */
package lrStock.stockspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lrStock.stockListPojo.StockData;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

/**
 * A different class from lrStock.stockListPojo.Datum despite the same simple name; code that uses
 * both must qualify one of them. This one holds its stock rows under "stock_data".
 */
public class Datum {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("trip")
    @Expose
    private Object trip;
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    /**
     * Object type, so Gson keeps whatever JSON value arrives: a number becomes a Double, and null
     * stays null.
     */
    @SerializedName("operational_office")
    @Expose
    private Object operationalOffice;
    /**
     * Integer here, so a non-numeric JSON value for delivery_location makes parsing of the whole
     * response fail.
     */
    @SerializedName("delivery_location")
    @Expose
    private Integer deliveryLocation;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;
    /**
     * Boxed, so a missing key leaves null, and callers that unbox it need a null check first.
     */
    @SerializedName("no_of_packages")
    @Expose
    private Integer noOfPackages;
    @SerializedName("packaging_method")
    @Expose
    private String packagingMethod;
    /**
     * Null when the key is absent and an empty list for an empty JSON array, so loops need the
     * null check. Elements are lrStock.stockListPojo.StockData, from the other package.
     */
    @SerializedName("stock_data")
    @Expose
    private List<StockData> stock_data;


    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Object getTrip() {
        return trip;
    }

    public void setTrip(Object trip) {
        this.trip = trip;
    }

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public Object getOperationalOffice() {
        return operationalOffice;
    }

    public void setOperationalOffice(Object operationalOffice) {
        this.operationalOffice = operationalOffice;
    }

    public Integer getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(Integer deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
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

    public Integer getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(Integer noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public String getPackagingMethod() {
        return packagingMethod;
    }

    public void setPackagingMethod(String packagingMethod) {
        this.packagingMethod = packagingMethod;
    }

    /**
     * Returns the list Gson built rather than a copy, so changes made through it change this
     * object.
     */
    public List<StockData> getStock_data() {
        return stock_data;
    }

    public void setStock_data(List<StockData> stock_data) {
        this.stock_data = stock_data;
    }
}
