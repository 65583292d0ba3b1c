/*
 * Gson model of one fleet-owner row; BrokerResult parses the data of search_fleet_owner as a list
 * of these. It has no pk, so rows can only be told apart by position or by their text.
 */
package broker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fleet owner (broker).
 */
public class Broker {

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    /**
     * Kept as text, so leading zeros or a plus sign survive.
     */
    @SerializedName("contact_mobile")
    @Expose
    private String contactMobile;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
