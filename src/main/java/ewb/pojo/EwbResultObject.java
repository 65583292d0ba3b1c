/*
 * Wraps a response that carries a result value and error strings alongside the bill, its goods and
 * its vehicle updates, all filled by Gson from the named JSON keys. No member checks result or
 * errors, so callers must judge success from them before trusting the other fields.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EwbResultObject {

    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("errors")
    @Expose
    private List<String> errors;
    /**
     * Left null rather than empty when the key is absent, so callers must null-check before
     * iterating.
     */
    @SerializedName("ewb_goods")
    @Expose
    private List<EwbGood> ewbGoods = null;
    @SerializedName("eway_bill")
    @Expose
    private EwbFromGspPojo ewayBill;
    @SerializedName("ewb_vehicle_update")
    @Expose
    private List<EwbVehicleUpdate> ewbVehicleUpdate = null;

    public List<EwbGood> getEwbGoods() {
        return ewbGoods;
    }

    public void setEwbGoods(List<EwbGood> ewbGoods) {
        this.ewbGoods = ewbGoods;
    }

    public EwbFromGspPojo getEwayBill() {
        return ewayBill;
    }

    public void setEwayBill(EwbFromGspPojo ewayBill) {
        this.ewayBill = ewayBill;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public List<EwbVehicleUpdate> getEwbVehicleUpdate() {
        return ewbVehicleUpdate;
    }

    public void setEwbVehicleUpdate(List<EwbVehicleUpdate> ewbVehicleUpdate) {
        this.ewbVehicleUpdate = ewbVehicleUpdate;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
