/*
 * Wraps a response holding a list of HSN items, a total_count and a result value, each set on its
 * own by Gson. Nothing ties total_count to the size of the list.
 */
package ewb.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HSNResultObject {

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<HSN> data = null;
    @SerializedName("total_count")
    @Expose
    private Integer total_count;
    @SerializedName("result")
    @Expose
    private Integer result;

    public List<HSN> getData() {
        return data;
    }

    public void setData(List<HSN> data) {
        this.data = data;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

}
