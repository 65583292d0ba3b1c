package alneVia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A party's place on an LR: the place id the form sent and its name.
 */
public class ConsigneePlace {
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("place_name")
    @Expose
    private String placeName;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
