/*
 * Gson model of the logged-in user with three string fields; an absent key leaves its field null.
 */
package auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as login and verify_tls return it.
 */
public class Tls {

    /**
     * Kept as text, so a leading plus sign or zero in the number survives parsing.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stored as the string the server sends; nothing here loads or checks it.
     */
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
