/*
 * Holds only the saved trip's pk, read from trip_processed in ResultObject; it is null when that
 * key is absent.
 */
package auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The trip that create_edit_trip saved.
 */
public class TripProcessed {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }
}
