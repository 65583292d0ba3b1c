/*
 * Represents one Lr entry as Gson decodes it: an integer key plus consignor and consignee names.
 * Invoice and MoneyReceipt both hold lists of it under their lr key, so a change to these fields
 * affects both.
 */
package lorvoTra.MRDetails.GatePassDetailPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lr {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("lr_consignor_name")
    @Expose
    private String lrConsignorName;
    @SerializedName("lr_consignee_name")
    @Expose
    private String lrConsigneeName;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getLrConsignorName() {
        return lrConsignorName;
    }

    public void setLrConsignorName(String lrConsignorName) {
        this.lrConsignorName = lrConsignorName;
    }

    public String getLrConsigneeName() {
        return lrConsigneeName;
    }

    public void setLrConsigneeName(String lrConsigneeName) {
        this.lrConsigneeName = lrConsigneeName;
    }

}
