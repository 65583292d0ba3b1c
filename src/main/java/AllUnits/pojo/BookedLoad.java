/*
 * Carries four name strings: the customer company and facility, and the consignor and its
 * facility. Gson maps them from snake_case JSON keys through @SerializedName. The getters and
 * setters do no validation, and any key missing from the payload leaves its field null.
 */
package AllUnits.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookedLoad {

    /**
     * The SerializedName string must match the server key exactly. The Java field can be renamed
     * freely, but changing this string stops the field from being filled.
     */
    @SerializedName("customer_company_name")
    @Expose
    private String customerCompanyName;
    @SerializedName("customer_facility_name")
    @Expose
    private String customerFacilityName;
    @SerializedName("consignor_name")
    @Expose
    private String consignorName;
    @SerializedName("consignor_facility_name")
    @Expose
    private String consignorFacilityName;

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    public String getCustomerFacilityName() {
        return customerFacilityName;
    }

    public void setCustomerFacilityName(String customerFacilityName) {
        this.customerFacilityName = customerFacilityName;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorFacilityName() {
        return consignorFacilityName;
    }

    public void setConsignorFacilityName(String consignorFacilityName) {
        this.consignorFacilityName = consignorFacilityName;
    }

}
