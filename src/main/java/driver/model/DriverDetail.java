/*
 * Gson model of one driver, read from the JSON keys named in each @SerializedName. A key missing
 * from the response leaves its field null.
 */
package driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A driver.
 */
public class DriverDetail {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Parsing follows the annotation, not the Java name. Renaming the field keeps reading
     * licence_number, but changing the annotation changes the key.
     */
    @SerializedName("licence_number")
    @Expose
    private String licenceNumber;

    /**
     * Kept as the raw server text; nothing in this class parses it as a date.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String date_of_birth;

    /**
     * Parsed as a nested object with its own reason field. It stays null whenever the response
     * omits the key.
     */
    @SerializedName("blacklist_executant")
    @Expose
    private BlacklistExecutant blacklistExecutant;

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

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public BlacklistExecutant getBlacklistExecutant() {
        return blacklistExecutant;
    }

    public void setBlacklistExecutant(BlacklistExecutant blacklistExecutant) {
        this.blacklistExecutant = blacklistExecutant;
    }
}
