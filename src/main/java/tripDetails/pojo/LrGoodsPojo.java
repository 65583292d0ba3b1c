/*
 * Carries one LR's goods as Gson reads them: its number and pk, consignor name, consignor and
 * consignee facility cities, HSN code, description, and weight and unit count, each paired with
 * its own units object. Every field is exposed and tied to a snake_case key by @SerializedName. A
 * Java field can be renamed without changing parsing, but a changed key string leaves that value
 * null with no error. Numbers are boxed, so absent keys stay null rather than 0.
 */
package tripDetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import createLr.pojo.LrConsigneeFacilityCity;
import createLr.pojo.LrConsignorFacilityCity;

public class LrGoodsPojo {

    @SerializedName("lr_no")
    @Expose
    private String lrNo;
    /**
     * Integer here but int in TripLr, so the same absent key gives null here and 0 there.
     */
    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("lr_consignor_name")
    @Expose
    private String lrConsignorName;

    @SerializedName("lr_consignor_facility_city")
    @Expose
    private LrConsignorFacilityCity lrConsignorFacilityCity;

    @SerializedName("lr_consignee_facility_city")
    @Expose
    private LrConsigneeFacilityCity lrConsigneeFacilityCity;

    /**
     * As an Integer, a code sent with a leading zero reads back without it, and a non-numeric one
     * fails the whole parse.
     */
    @SerializedName("goods_hsn_code")
    @Expose
    private Integer goodsHsnCode;

    @SerializedName("goods_description")
    @Expose
    private String goodsDescription;

    /**
     * A fractional weight such as 12.5 makes Gson fail the parse instead of rounding; the unit it
     * is in lives apart in goodsWeightUnits.
     */
    @SerializedName("goods_weight")
    @Expose
    private Integer goodsWeight;

    @SerializedName("goods_weight_units")
    @Expose
    private GoodsWeightUnits goodsWeightUnits;

    /**
     * A bare count; what it counts comes from numberOfUnitUnits, so both are needed to show it.
     */
    @SerializedName("number_of_unit")
    @Expose
    private Integer numberOfUnit;

    @SerializedName("number_of_unit_units")
    @Expose
    private NumberOfUnitUnits numberOfUnitUnits;

    /**
     * Unboxing this straight into an int throws NullPointerException when the answer had no pk.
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

    public String getLrConsignorName() {
        return lrConsignorName;
    }

    public void setLrConsignorName(String lrConsignorName) {
        this.lrConsignorName = lrConsignorName;
    }

    public LrConsignorFacilityCity getLrConsignorFacilityCity() {
        return lrConsignorFacilityCity;
    }

    public void setLrConsignorFacilityCity(LrConsignorFacilityCity lrConsignorFacilityCity) {
        this.lrConsignorFacilityCity = lrConsignorFacilityCity;
    }

    public LrConsigneeFacilityCity getLrConsigneeFacilityCity() {
        return lrConsigneeFacilityCity;
    }

    public void setLrConsigneeFacilityCity(LrConsigneeFacilityCity lrConsigneeFacilityCity) {
        this.lrConsigneeFacilityCity = lrConsigneeFacilityCity;
    }

    public Integer getGoodsHsnCode() {
        return goodsHsnCode;
    }

    public void setGoodsHsnCode(Integer goodsHsnCode) {
        this.goodsHsnCode = goodsHsnCode;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public Integer getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(Integer goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public GoodsWeightUnits getGoodsWeightUnits() {
        return goodsWeightUnits;
    }

    public void setGoodsWeightUnits(GoodsWeightUnits goodsWeightUnits) {
        this.goodsWeightUnits = goodsWeightUnits;
    }

    public Integer getNumberOfUnit() {
        return numberOfUnit;
    }

    public void setNumberOfUnit(Integer numberOfUnit) {
        this.numberOfUnit = numberOfUnit;
    }

    public NumberOfUnitUnits getNumberOfUnitUnits() {
        return numberOfUnitUnits;
    }

    public void setNumberOfUnitUnits(NumberOfUnitUnits numberOfUnitUnits) {
        this.numberOfUnitUnits = numberOfUnitUnits;
    }

}
