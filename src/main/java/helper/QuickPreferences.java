/*
 * Holds the shared-preferences file name and the string keys that PreferenceHelper reads and
 * writes, plus the API base URL.
 */
package helper;

public class QuickPreferences {

    /**
     * Changing this name points PreferenceHelper at a different, empty file.
     */
    public static final String SHARED_PREFERENCE_NAME = "agent";

    public static final String ACCESS_TOKEN = "token";

    public static final String MOBILE = "mobile";

    public static final String Name="name";

    public static final String TRIP_PK="trip";

    public static final String COMPANY_NAME="company_name";

    public static final String FREIGHT_TYPE="freight_type";

    public static final String COMPANY_LOGO="company_logo";

    public static final String USER_IMAGE="user_image";

    public static final String LR_PK="lr_pk";

    public static final String EWB_PK="ewb_pk";

    public static final String USER_OFFICE="user_office";

    public static final String USER_OFFICE_NAME="user_office_name";

    public static final String LR_NUMBER = "lr_no";

    public static final String MR_PK="mr_pk";

    public static final String GP_PK="gp_pk";

    public static final String RA_PK="ra_pk";
    
    public static final String RA_TRIP="ra_trip";
    
    /**
     * Read once when the class loads: the system property api.url if it is set, otherwise the
     * default given. Later changes to the property are not seen.
     */
    public  static final String BASE_URL=  System.getProperty("api.url", "https:/api.carrier.example/");
}
