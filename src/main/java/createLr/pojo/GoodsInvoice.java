/*
 * Gson data holder for one goods invoice line, with each field bound to a JSON key by
 * @SerializedName and reached through plain getters and setters. A key that is absent or null in
 * the JSON leaves its field null. The Integer getters can therefore return null, and unboxing them
 * to int throws NullPointerException.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodsInvoice {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("goods_invoice_number")
    @Expose
    private String goodsInvoiceNumber;
    /**
     * A number with a fraction, such as 1250.5, makes Gson fail to parse this Integer field, while
     * 1250 is accepted.
     */
    @SerializedName("goods_invoice_value")
    @Expose
    private Integer goodsInvoiceValue;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a String, a Double for any number,
     * a map for an object, a list for an array, or null.
     */
    @SerializedName("goods_hsn_code")
    @Expose
    private Object goodsHsnCode;
    @SerializedName("goods_description")
    @Expose
    private String goodsDescription;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Unlike the snake_case keys around it, this key is camelCase and must match the JSON exactly.
     */
    @SerializedName("qtyUnit")
    @Expose
    private Object qtyUnit;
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

    public Object getGoodsHsnCode() {
        return goodsHsnCode;
    }

    public void setGoodsHsnCode(Object goodsHsnCode) {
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

    public Object getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(Object qtyUnit) {
        this.qtyUnit = qtyUnit;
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
