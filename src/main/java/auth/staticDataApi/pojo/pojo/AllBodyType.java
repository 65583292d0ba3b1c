/*
 * Gson model of one body type with a pk, a name and a photo. Every field is a boxed number or a
 * String, so an absent key leaves that field null.
 */
package auth.staticDataApi.pojo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A truck body type.
 */
public class AllBodyType {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The photo is kept as the raw string the server sends; nothing here loads or checks it.
     */
    @SerializedName("body_type_photo")
    @Expose
    private String bodyTypePhoto;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBodyTypePhoto() {
        return bodyTypePhoto;
    }

    public void setBodyTypePhoto(String bodyTypePhoto) {
        this.bodyTypePhoto = bodyTypePhoto;
    }
}
