/*
 * Gson target for the profile body of ResultObjectNew. Four annotated fields take the name,
 * mobile, photo and transporter_office keys, and each stays null when its key is absent.
 */
package profile.view.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import auth.pojo.TransportOffice;

/**
 * The profile of the logged-in user.
 */
public class TlsProfilePojo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("photo")
    @Expose
    private String photo;

    /**
     * Filled from the transporter_office JSON array. An absent key leaves null, not an empty list.
     */
    @SerializedName("transporter_office")
    @Expose
    private List<TransportOffice> transporterOffice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<TransportOffice> getTransporterOffice() {
        return transporterOffice;
    }

    public void setTransporterOffice(List<TransportOffice> transporterOffice) {
        this.transporterOffice = transporterOffice;
    }
}
