package auth.staticDataApi.pojo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of get_all_eway_statics.
 */
public class Example {

    @SerializedName("result")
    @Expose
    private int result;

    @SerializedName("data")
    @Expose
    private Data data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
