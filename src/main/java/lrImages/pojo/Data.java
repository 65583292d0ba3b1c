/*
 * Gson fills lrImagesData from the "lr_images_data" key of a response; when the key is absent, the
 * list keeps its initial null.
 */
package lrImages.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("lr_images_data")
    @Expose
    private List<LrImagesDatum> lrImagesData = null;

    public List<LrImagesDatum> getLrImagesData() {
        return lrImagesData;
    }

    public void setLrImagesData(List<LrImagesDatum> lrImagesData) {
        this.lrImagesData = lrImagesData;
    }

}
