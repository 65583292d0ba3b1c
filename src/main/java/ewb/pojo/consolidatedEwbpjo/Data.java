/*
 * Wraps the response body whose one key, consildated_ewb, Gson parses into a ConsildatedEwb; the
 * field stays null when that key is absent.
 */
package ewb.pojo.consolidatedEwbpjo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("consildated_ewb")
    @Expose
    private ConsildatedEwb consildatedEwb;

    public ConsildatedEwb getConsildatedEwb() {
        return consildatedEwb;
    }

    public void setConsildatedEwb(ConsildatedEwb consildatedEwb) {
        this.consildatedEwb = consildatedEwb;
    }

}
