/*
 * Wraps one private SharedPreferences file, named by QuickPreferences, with a getter and a putter
 * for each stored string: the login token, user and company details, the selected office, and the
 * primary keys of the current trip and documents. Callers normally go through get, which caches
 * one instance built on the application context. Each putter writes through the single editor
 * created in the constructor and commits at once, so the value is on disk when the call returns.
 * Each getter returns null for a key that was never stored.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * Process-wide instance handed out by get. The public constructor can still build separate
     * instances, which share the same file.
     */
    private static PreferenceHelper sPreferenceHelper;

    private SharedPreferences sp;
    /**
     * Created once and reused by every putter. Each put is followed by its own commit, so no edits
     * are left pending between calls.
     */
    private SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        sp = context.getSharedPreferences(QuickPreferences.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Builds the instance on the first call only, from the application context, so the cached
     * object does not hold on to an Activity. Later calls ignore their argument.
     */
    public static PreferenceHelper get(Context context) {
        if (sPreferenceHelper == null) {
            sPreferenceHelper = new PreferenceHelper(context.getApplicationContext());
        }
        return sPreferenceHelper;
    }

    //Acess Token
    public void putAccessToken(String text) {
        editor.putString(QuickPreferences.ACCESS_TOKEN, text);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here and in the other putters.
        editor.commit();
    }

    public String getAccessToken() {

        // null, not an empty string, means that no token has been saved.
        return sp.getString(QuickPreferences.ACCESS_TOKEN, null);
    }


    //user mobile
    public void putMobile(String text) {
        editor.putString(QuickPreferences.MOBILE, text);
        editor.commit();
    }

    public String getMobile() {

        return sp.getString(QuickPreferences.MOBILE, null);
    }


    //user name
    public void putName(String text) {
        editor.putString(QuickPreferences.Name, text);
        editor.commit();
    }

    public String getName() {

        // Read under the key Name, the one mixed-case constant in QuickPreferences.
        return sp.getString(QuickPreferences.Name, null);
    }

    //Trip PK
    public void putTripPk(String text) {
        editor.putString(QuickPreferences.TRIP_PK, text);
        editor.commit();
    }

    public String getTripPk() {

        return sp.getString(QuickPreferences.TRIP_PK, null);
    }


    //company name
    public void putCompanyName(String text) {
        editor.putString(QuickPreferences.COMPANY_NAME, text);
        editor.commit();
    }

    public String getCompanyName() {

        return sp.getString(QuickPreferences.COMPANY_NAME, null);
    }


    //freight type
    public void putFreightType(String text) {
        editor.putString(QuickPreferences.FREIGHT_TYPE, text);
        editor.commit();
    }

    public String getFreightType() {

        return sp.getString(QuickPreferences.FREIGHT_TYPE, null);
    }

    //company logo
    public void putCompanyLogo(String text) {
        editor.putString(QuickPreferences.COMPANY_LOGO, text);
        editor.commit();
    }

    public String getCompanyLogo() {

        return sp.getString(QuickPreferences.COMPANY_LOGO, null);
    }


    //user image
    public void putUserImage(String text) {
        editor.putString(QuickPreferences.USER_IMAGE, text);
        editor.commit();
    }

    public String getUserImage() {

        return sp.getString(QuickPreferences.USER_IMAGE, null);
    }


    //Transport Office PK
    public String getTransportOfficePK() {
        // Stored under USER_OFFICE, the same key that putTransportOfficePk writes.
        return sp.getString(QuickPreferences.USER_OFFICE, null);
    }

    public void putTransportOfficePk(String text) {
        editor.putString(QuickPreferences.USER_OFFICE, text);
        editor.commit();
    }


    //Transport Office Name
    public String getTransportOfficeName() {
        return sp.getString(QuickPreferences.USER_OFFICE_NAME, null);
    }

    public void putTransportOfficeName(String text) {
        editor.putString(QuickPreferences.USER_OFFICE_NAME, text);
        editor.commit();
    }


    //lr pk
    public String getLRPk() {
        return sp.getString(QuickPreferences.LR_PK, null);
    }

    public void putLRPk(String text) {
        // Keeps only the latest value, so writing a new LR key replaces the earlier one.
        editor.putString(QuickPreferences.LR_PK, text);
        editor.commit();
    }


    //lr no
    public String getLrNo() {
        return sp.getString(QuickPreferences.LR_NUMBER, null);
    }

    public void putLrNo(String text) {
        editor.putString(QuickPreferences.LR_NUMBER, text);
        editor.commit();
    }


    //EWB pk
    public String getEwbPk() {
        return sp.getString(QuickPreferences.EWB_PK, null);
    }

    public void putEwbPk(String text) {
        editor.putString(QuickPreferences.EWB_PK, text);
        editor.commit();
    }



    //MR pk
    public String getMRPk() {
        return sp.getString(QuickPreferences.MR_PK, null);
    }

    public void putMRPk(String text) {
        editor.putString(QuickPreferences.MR_PK, text);
        editor.commit();
    }



    //GP pk
    public String getGPPk() {
        return sp.getString(QuickPreferences.GP_PK, null);
    }

    public void putGPPk(String text) {
        editor.putString(QuickPreferences.GP_PK, text);
        editor.commit();
    }


    //Receiving Advice pk
    public String getRAPk() {
        return sp.getString(QuickPreferences.RA_PK, null);
    }

    public void putRAPk(String text) {
        // The receiving-advice key and its trip sit under separate keys, so updating one leaves
        // the other as it was.
        editor.putString(QuickPreferences.RA_PK, text);
        editor.commit();
    }


    //Receiving Advice trip
    public String getRATrip() {
        return sp.getString(QuickPreferences.RA_TRIP, null);
    }

    public void putRATrip(String text) {
        editor.putString(QuickPreferences.RA_TRIP, text);
        editor.commit();
    }


}
