/*
 * Gson data holder for an HSN entry tied to a goods invoice, nesting a whole GoodsInvoice object
 * under goods_invoice. Quantity and unit counts appear both here and inside the nested invoice.
 * Gson fills the two copies separately.
 */
package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LrGoodsHsn {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("goods_invoice")
    @Expose
    private GoodsInvoice goodsInvoice;
    /**
     * Read from the camelCase key hsnCode, not goods_hsn_code as in GoodsInvoice, and parsed as a
     * whole number. It stays null when the key is missing.
     */
    @SerializedName("hsnCode")
    @Expose
    private Integer hsnCode;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Here the unit is parsed into a QtyUnit object, whereas GoodsInvoice keeps qtyUnit as a raw
     * Object.
     */
    @SerializedName("qtyUnit")
    @Expose
    private QtyUnit qtyUnit;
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

    public GoodsInvoice getGoodsInvoice() {
        return goodsInvoice;
    }

    public void setGoodsInvoice(GoodsInvoice goodsInvoice) {
        this.goodsInvoice = goodsInvoice;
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
