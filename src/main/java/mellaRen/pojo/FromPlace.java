/*
 * Gson data holder for a place: its id, name, address, latitude and longitude, mapped from
 * snake_case JSON keys. Every field is a String, so code that needs a number must parse the
 * coordinates.
 */
package mellaRen.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place picked through Places: its place id, name, address and coordinates (as text).
 */
public class FromPlace {
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("place_name")
    @Expose
    private String placeName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Gson's String reading also accepts a bare JSON number, so an unquoted 12.5 arrives as
     * "12.5".
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
