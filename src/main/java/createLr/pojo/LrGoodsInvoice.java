/*
 * Gson model of one goods invoice line on an LR, filled by reflection from the snake_case JSON
 * keys named in each @SerializedName. Every field is a boxed or reference type, so a key missing
 * from the JSON leaves it null, and the accessors only read and write fields with no checks or
 * conversion.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LrGoodsInvoice {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    /**
     * Kept as text, so a quoted value such as "007" keeps its leading zeros, which an Integer
     * field would drop.
     */
    @SerializedName("goods_invoice_number")
    @Expose
    private String goodsInvoiceNumber;
    /**
     * Gson reads this as an int, so 12.0 is accepted but 12.5 fails the whole parse with a
     * JsonSyntaxException.
     */
    @SerializedName("goods_invoice_value")
    @Expose
    private Integer goodsInvoiceValue;
    /**
     * A numeric JSON value here is stored as its literal text, so 1234 becomes "1234".
     */
    @SerializedName("goods_hsn_code")
    @Expose
    private String goodsHsnCode;
    @SerializedName("goods_description")
    @Expose
    private String goodsDescription;
    /**
     * Quantity is text while damagedUnits below is Integer, so arithmetic across the two needs a
     * parse, and "12.5" survives here where it would fail there.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * This key is camelCase, unlike its neighbours, and must arrive exactly as "qtyUnit".
     */
    @SerializedName("qtyUnit")
    @Expose
    private String qtyUnit;
    @SerializedName("delivered_units")
    @Expose
    private String deliveredUnits;
    /**
     * Unboxing this into an int throws NullPointerException when the key was absent.
     */
    @SerializedName("damaged_units")
    @Expose
    private Integer damagedUnits;

    /**
     * Stays null, not empty, when the key is absent, so check it before iterating.
     */
    @SerializedName("lr_goods_hsn")
    @Expose
    private List<LrGoodsHsn> lrGoodsHsn = null;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getGoodsInvoiceNumber() {
        return goodsInvoiceNumber;
    }

    public void setGoodsInvoiceNumber(String goodsInvoiceNumber) {
        this.goodsInvoiceNumber = goodsInvoiceNumber;
    }

    public Integer getGoodsInvoiceValue() {
        return goodsInvoiceValue;
    }

    public void setGoodsInvoiceValue(Integer goodsInvoiceValue) {
        this.goodsInvoiceValue = goodsInvoiceValue;
    }

    /**
     * Returns the stored list itself, and the setter keeps the caller's list without copying, so
     * edits made through either reference show up on the other.
     */
    public List<LrGoodsHsn> getLrGoodsHsn() {
        return lrGoodsHsn;
    }

    public void setLrGoodsHsn(List<LrGoodsHsn> lrGoodsHsn) {
        this.lrGoodsHsn = lrGoodsHsn;
    }

    public String getGoodsHsnCode() {
        return goodsHsnCode;
    }

    public void setGoodsHsnCode(String goodsHsnCode) {
        this.goodsHsnCode = goodsHsnCode;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getDeliveredUnits() {
        return deliveredUnits;
    }

    public void setDeliveredUnits(String deliveredUnits) {
        this.deliveredUnits = deliveredUnits;
    }

    public Integer getDamagedUnits() {
        return damagedUnits;
    }

    public void setDamagedUnits(Integer damagedUnits) {
        this.damagedUnits = damagedUnits;
    }
}
