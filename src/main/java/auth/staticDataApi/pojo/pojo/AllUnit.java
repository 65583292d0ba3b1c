/*
 * Gson model of one unit. Unlike AllUnitType, its label comes from the description key rather than
 * name.
 */
package auth.staticDataApi.pojo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A unit of quantity.
 */
public class AllUnit {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    /**
     * Null when the answer has no description key.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
