/*
 * Holds one product entry read from JSON by Gson, with plain getters and setters and no logic. It
 * links to its bill through the nested ewb object. Tax rates, amounts and quantity are kept as
 * text, so any arithmetic needs parsing by the caller. Nothing checks that the rates agree with
 * each other or with the taxable amount.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HSN {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * The ewb key must hold a JSON object or null. A bare number or string there makes Gson fail
     * on the whole item.
     */
    @SerializedName("ewb")
    @Expose
    private EwbListDetailsPojo ewb;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productDesc")
    @Expose
    private String productDesc;
    /**
     * Integer, so a quoted code with a leading zero such as "0401" parses to 401 and the zero is
     * lost. Codes beyond Integer.MAX_VALUE fail to parse.
     */
    @SerializedName("hsnCode")
    @Expose
    private Integer hsnCode;
    /**
     * Text, so fractional quantities such as 2.5 keep their literal form; parse before arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("qtyUnit")
    @Expose
    private QtyUnit qtyUnit;
    @SerializedName("taxableAmount")
    @Expose
    private String taxableAmount;
    /**
     * Each rate is text. A JSON number 9 arrives as "9" and 9.0 arrives as "9.0", so comparing
     * rates as strings is unreliable and values should be parsed first.
     */
    @SerializedName("cgstRate")
    @Expose
    private String cgstRate;
    @SerializedName("sgstRate")
    @Expose
    private String sgstRate;
    @SerializedName("igstRate")
    @Expose
    private String igstRate;
    @SerializedName("cessRate")
    @Expose
    private String cessRate;
    @SerializedName("itemNo")
    @Expose
    private Integer itemNo;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("cessAdvol")
    @Expose
    private String cessAdvol;
    /**
     * Object, while damagedUnits is Integer. A numeric value here arrives as a Double, so 3 reads
     * back as 3.0 and needs conversion before it is compared with damaged units.
     */
    @SerializedName("delivered_units")
    @Expose
    private Object deliveredUnits;
    @SerializedName("damaged_units")
    @Expose
    private Integer damagedUnits;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public EwbListDetailsPojo getEwb() {
        return ewb;
    }

    public void setEwb(EwbListDetailsPojo ewb) {
        this.ewb = ewb;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public Integer getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(Integer hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public QtyUnit getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(QtyUnit qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(String taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public String getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(String cgstRate) {
        this.cgstRate = cgstRate;
    }

    public String getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(String sgstRate) {
        this.sgstRate = sgstRate;
    }

    public String getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(String igstRate) {
        this.igstRate = igstRate;
    }

    public String getCessRate() {
        return cessRate;
    }

    public void setCessRate(String cessRate) {
        this.cessRate = cessRate;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getCessAdvol() {
        return cessAdvol;
    }

    public void setCessAdvol(String cessAdvol) {
        this.cessAdvol = cessAdvol;
    }

    public Object getDeliveredUnits() {
        return deliveredUnits;
    }

    public void setDeliveredUnits(Object deliveredUnits) {
        this.deliveredUnits = deliveredUnits;
    }

    public Integer getDamagedUnits() {
        return damagedUnits;
    }

    public void setDamagedUnits(Integer damagedUnits) {
        this.damagedUnits = damagedUnits;
    }
}
