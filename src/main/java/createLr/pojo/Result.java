package createLr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import auth.pojo.FinalResultObj;

/**
 * Answer of create_edit_lr_with_lr_no: result 1 with the saved LR under lr_processed, else errors.
 */
public class Result extends FinalResultObj<Object> {
    @SerializedName("lr_processed")
    @Expose
    private LrProcessed lrProcessed;

    public LrProcessed getLr_processed() {
        return lrProcessed;
    }

    public void setLr_processed(LrProcessed lrProcessed) {
        this.lrProcessed = lrProcessed;
    }
}
