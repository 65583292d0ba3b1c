/*
 * Holds one LR of a trip as Gson builds it from the trip-details response: identifiers, counts and
 * weight, places, e-way bills, status, and one flag, isSelected, that has no @SerializedName or
 * @Expose. Fields typed Object take whatever Java type the JSON value maps to, while typed fields
 * get Gson's conversion for their declared type. Apart from the two setNoOfPackages overloads,
 * which both write the float noOfPackages, each method is a plain getter or setter of one field.
 * TripDetailsActivity reads lrNo, pk, total_lr_packages_count, ewbCount, status and the ewayBill
 * list.
 */
package tripDetails.pojo;

import AllUnits.pojo.FromCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.ConsigneePlace;
import createLr.pojo.ConsignorPlace;

import java.util.List;

import dorvatro.model.getChallanDetails.pojo.TransporterOffice;

import mellaRen.pojo.FromPlace;
import mellaRen.pojo.ToPlace;

public class TripLr {

    /**
     * Primitive fields (pk, noOfPackages, actualWeight, ewbCount, lr_count) stay 0 when the key is
     * missing or null, so 0 cannot be told apart from absent. A fractional value such as 3.5 for
     * an int field fails the whole parse.
     */
    @SerializedName("pk")
    @Expose
    private int pk;
    /**
     * Kept as text: a JSON string such as "007" keeps its leading zeros, and a JSON number 7 is
     * read as "7".
     */
    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * Stored exactly as sent, and so is created_at; no date parsing happens in this class.
     */
    @SerializedName("user_lr_created_date")
    @Expose
    private String userLrCreatedDate;
    /**
     * Boxed, like withoutEwb and total_lr_packages_count, so a missing or null key leaves null.
     * Unboxing that into a primitive throws NullPointerException.
     */
    @SerializedName("delivery")
    @Expose
    private Boolean delivery;
    /**
     * For this and the other Object fields, Gson picks the type from the JSON: a string gives
     * String, a number Double, true or false Boolean, an object LinkedTreeMap and an array
     * ArrayList. A cast to one type throws ClassCastException when the server sends another.
     */
    @SerializedName("date")
    @Expose
    private Object date;
    @SerializedName("payment_basis")
    @Expose
    private Object paymentBasis;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("customer_prelude")
    @Expose
    private Object customerPrelude;
    @SerializedName("billing_branch")
    @Expose
    private Object billingBranch;
    /**
     * A numeric receipt number such as 1001 arrives as Double 1001.0, so toString gives "1001.0",
     * not "1001".
     */
    @SerializedName("money_receipt_number")
    @Expose
    private Object moneyReceiptNumber;
    @SerializedName("arrival_date_time")
    @Expose
    private Object arrivalDateTime;
    /**
     * Names and contact fields are Object too, so a name or mobile sent as a JSON number becomes a
     * Double rather than text.
     */
    @SerializedName("lr_consignor_name")
    @Expose
    private Object lrConsignorName;
    @SerializedName("lr_consignee_name")
    @Expose
    private Object lrConsigneeName;
    /**
     * Float, unlike total_lr_packages_count, so a value such as 2.5 parses here but would fail
     * there.
     */
    @SerializedName("no_of_packages")
    @Expose
    private float noOfPackages;
    /**
     * TripDetailsActivity shows this as the package count in each LR row; neither setNoOfPackages
     * overload writes it, only setTotal_lr_packages_count does.
     */
    @SerializedName("total_lr_packages_count")
    @Expose
    private Integer total_lr_packages_count;
    /**
     * A float holds about seven significant digits: 1234567.89 is stored as 1234567.875.
     */
    @SerializedName("actual_weight")
    @Expose
    private float actualWeight;
    @SerializedName("lr_consignor_contact_name")
    @Expose
    private Object lrConsignorContactName;
    @SerializedName("lr_consignor_contact_mobile")
    @Expose
    private Object lrConsignorContactMobile;
    @SerializedName("lr_consignee_contact_name")
    @Expose
    private Object lrConsigneeContactName;
    @SerializedName("lr_consignee_contact_mobile")
    @Expose
    private Object lrConsigneeContactMobile;
    /**
     * Both lists stay null, not empty, when the key is absent. Elements here are untyped, as
     * described for Object fields above.
     */
    @SerializedName("lr_goods_invoices")
    @Expose
    private List<Object> lrGoodsInvoices = null;
    @SerializedName("customer_place")
    @Expose
    private Object customerPlace;
    /**
     * Typed, unlike customerPlace, so Gson builds a ConsignorPlace from the JSON object instead of
     * leaving a raw map.
     */
    @SerializedName("consignor_place")
    @Expose
    private ConsignorPlace consignorPlace;
    @SerializedName("consignee_place")
    @Expose
    private ConsigneePlace consigneePlace;
    /**
     * Each element is built as an EwayBill; generateConsEwb in TripDetailsActivity collects every
     * element's e-way bill number from this list.
     */
    @SerializedName("eway_bill")
    @Expose
    private List<EwayBill> ewayBill = null;
    /**
     * Free text from the server, shown in the LR row with "-" in place of null.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("lr_image")
    @Expose
    private String lrImage;

    /**
     * Typed as DeliveryOffice from this package, not as the TransporterOffice type used for
     * transporterOffice.
     */
    @SerializedName("delivery_location")
    @Expose
    private DeliveryOffice deliveryLocation;

    @SerializedName("lr_progress")
    @Expose
    private String lrProgress;
    /**
     * Parsed on its own, so nothing here keeps it equal to the size of the ewayBill list; the LR
     * row shows this count.
     */
    @SerializedName("ewb_count")
    @Expose
    private int ewbCount;
    /**
     * Not derived from any other field; only the key or setLr_count sets it.
     */
    @SerializedName("lr_count")
    @Expose
    private int lr_count;
    @SerializedName("from_place")
    @Expose
    private FromPlace fromPlace;
    private boolean isSelected;
    @SerializedName("to_place")
    @Expose
    private ToPlace toPlace;
    @SerializedName("transporter_office")
    @Expose
    private TransporterOffice transporterOffice;

    @SerializedName("private_markers")
    @Expose
    private String privateMarkers;

    @SerializedName("without_ewb")
    @Expose
    private Boolean withoutEwb;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    /**
     * fromCity and toCity sit beside fromPlace and toPlace, which use other types; each is filled
     * from its own key, and nothing here keeps them consistent.
     */
    @SerializedName("from_city")
    @Expose
    private FromCity fromCity;
    /**
     * toCity reuses the FromCity type, so both keys must carry the same JSON shape.
     */
    @SerializedName("to_city")
    @Expose
    private FromCity toCity;

    /**
     * Overloaded with setNoOfPackages(Integer). An int argument such as setNoOfPackages(5) binds
     * here, because widening int to float is preferred over boxing to Integer.
     */
    public void setNoOfPackages(float noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public Integer getTotal_lr_packages_count() {
        return total_lr_packages_count;
    }

    public void setTotal_lr_packages_count(Integer total_lr_packages_count) {
        this.total_lr_packages_count = total_lr_packages_count;
    }

    public String getUserLrCreatedDate() {
        return userLrCreatedDate;
    }

    public void setUserLrCreatedDate(String userLrCreatedDate) {
        this.userLrCreatedDate = userLrCreatedDate;
    }

    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public Object getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Object arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public TransporterOffice getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(TransporterOffice transporterOffice) {
        this.transporterOffice = transporterOffice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(float actualWeight) {
        this.actualWeight = actualWeight;
    }

    /**
     * Returns whichever value was written last, by parsing or by either setNoOfPackages overload,
     * and 0.0 when none was.
     */
    public float getNoOfPackages() {
        return noOfPackages;
    }

    /**
     * Writes noOfPackages, not total_lr_packages_count, despite the parameter name. The Integer is
     * unboxed, so null throws NullPointerException. Values above 2^24 can lose precision as float:
     * 16777217 is stored as 16777216.
     */
    public void setNoOfPackages(Integer total_lr_packages_count) {
        this.noOfPackages = total_lr_packages_count;
    }

    public String getPrivateMarkers() {
        return privateMarkers;
    }

    public void setPrivateMarkers(String privateMarkers) {
        this.privateMarkers = privateMarkers;
    }

    public int getLr_count() {
        return lr_count;
    }

    public void setLr_count(int lr_count) {
        this.lr_count = lr_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Boolean getWithoutEwb() {
        return withoutEwb;
    }

    public void setWithoutEwb(Boolean withoutEwb) {
        this.withoutEwb = withoutEwb;
    }

    /**
     * TripDetailsActivity sends this as String.valueOf(pk), so an LR parsed without a pk is opened
     * with "0".
     */
    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    public Object getCustomerPrelude() {
        return customerPrelude;
    }

    public void setCustomerPrelude(Object customerPrelude) {
        this.customerPrelude = customerPrelude;
    }

    public Object getPaymentBasis() {
        return paymentBasis;
    }

    public void setPaymentBasis(Object paymentBasis) {
        this.paymentBasis = paymentBasis;
    }

    public Object getBillingBranch() {
        return billingBranch;
    }

    public void setBillingBranch(Object billingBranch) {
        this.billingBranch = billingBranch;
    }

    public Object getMoneyReceiptNumber() {
        return moneyReceiptNumber;
    }

    public void setMoneyReceiptNumber(Object moneyReceiptNumber) {
        this.moneyReceiptNumber = moneyReceiptNumber;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getLrConsignorName() {
        return lrConsignorName;
    }

    public void setLrConsignorName(Object lrConsignorName) {
        this.lrConsignorName = lrConsignorName;
    }

    public Object getLrConsignorContactName() {
        return lrConsignorContactName;
    }

    public void setLrConsignorContactName(Object lrConsignorContactName) {
        this.lrConsignorContactName = lrConsignorContactName;
    }

    public Object getLrConsignorContactMobile() {
        return lrConsignorContactMobile;
    }

    public void setLrConsignorContactMobile(Object lrConsignorContactMobile) {
        this.lrConsignorContactMobile = lrConsignorContactMobile;
    }

    public Object getLrConsigneeName() {
        return lrConsigneeName;
    }

    public void setLrConsigneeName(Object lrConsigneeName) {
        this.lrConsigneeName = lrConsigneeName;
    }

    public Object getLrConsigneeContactName() {
        return lrConsigneeContactName;
    }

    public void setLrConsigneeContactName(Object lrConsigneeContactName) {
        this.lrConsigneeContactName = lrConsigneeContactName;
    }

    public Object getLrConsigneeContactMobile() {
        return lrConsigneeContactMobile;
    }

    public void setLrConsigneeContactMobile(Object lrConsigneeContactMobile) {
        this.lrConsigneeContactMobile = lrConsigneeContactMobile;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this LR; it
     * may be null.
     */
    public List<Object> getLrGoodsInvoices() {
        return lrGoodsInvoices;
    }

    public void setLrGoodsInvoices(List<Object> lrGoodsInvoices) {
        this.lrGoodsInvoices = lrGoodsInvoices;
    }

    public String getLrImage() {
        return lrImage;
    }

    public void setLrImage(String lrImage) {
        this.lrImage = lrImage;
    }

    public Object getCustomerPlace() {
        return customerPlace;
    }

    public void setCustomerPlace(Object customerPlace) {
        this.customerPlace = customerPlace;
    }

    public ConsignorPlace getConsignorPlace() {
        return consignorPlace;
    }

    public void setConsignorPlace(ConsignorPlace consignorPlace) {
        this.consignorPlace = consignorPlace;
    }

    public ConsigneePlace getConsigneePlace() {
        return consigneePlace;
    }

    public void setConsigneePlace(ConsigneePlace consigneePlace) {
        this.consigneePlace = consigneePlace;
    }

    /**
     * As with getLrGoodsInvoices, the stored list is returned, and it is null when eway_bill was
     * absent.
     */
    public List<EwayBill> getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(List<EwayBill> ewayBill) {
        this.ewayBill = ewayBill;
    }

    public String getLrProgress() {
        return lrProgress;
    }

    public void setLrProgress(String lrProgress) {
        this.lrProgress = lrProgress;
    }

    public int getEwbCount() {
        return ewbCount;
    }

    public void setEwbCount(int ewbCount) {
        this.ewbCount = ewbCount;
    }

    /**
     * With a getter named isSelected and a setter named setSelected, bean-style tools see a
     * property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Assigns the field by its bare name, since the parameter is called selected and does not
     * shadow it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public DeliveryOffice getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(DeliveryOffice deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public FromCity getFromCity() {
        return fromCity;
    }

    public void setFromCity(FromCity fromCity) {
        this.fromCity = fromCity;
    }

    public FromCity getToCity() {
        return toCity;
    }

    public void setToCity(FromCity toCity) {
        this.toCity = toCity;
    }
}
