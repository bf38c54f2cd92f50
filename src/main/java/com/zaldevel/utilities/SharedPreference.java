/*
 * Static accessors over a single private SharedPreferences file that holds first-time screen
 * flags, EULA state and text, login and background state, a stored ID, a set of UIDs, a database
 * flush version and an active-time value. Each setter opens its own editor and finishes with
 * apply(), which updates the in-memory values at once and writes to disk asynchronously, so a
 * getter called right after a setter already sees the new value. Each getter supplies its own
 * default for absent keys, and the key string is the only link between a setter and its getter.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreference {

    /**
     * Key for the flush version; the other keys are inline literals, so a typo on one side of a
     * setter/getter pair silently splits it into two separate entries.
     */
    private static final String sp_db_flush_version = "sp_db_flush_version";

    public static SharedPreferences get(Context context) {
        // Every accessor goes through here; changing the file name or mode would hide all
        // previously saved values, since the framework identifies the file by that name.
        return context.getSharedPreferences("MIAMI_HEAT", Context.MODE_PRIVATE);
    }

    public static void setEulaLoadedFirstTime(Context context, boolean isLoaded) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("EulaLoaded", isLoaded);
        // apply() returns before the write reaches disk and reports no failure; the new value is
        // visible to later reads immediately.
        editor.apply();
    }

    public static boolean getEulaLoadedFirstTime(Context context) {
        // An absent key reads as false, so on a fresh install the EULA counts as not yet loaded;
        // the other first-time flags follow the same default.
        return get(context).getBoolean("EulaLoaded", false);
    }

    public static void setNewGDPREulaLoadedTime(Context context, boolean isLoaded) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("GDPREulaLoaded", isLoaded);
        editor.apply();
    }

    public static void setOnBoardingShown(Context context, boolean isOnBoardingShown) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("IsOnBoardingShown", isOnBoardingShown);
        editor.apply();
    }

    public static boolean isOnBoardingShown(Context context) {
        return get(context).getBoolean("IsOnBoardingShown", false);
    }

    public static boolean getNewGDPREulaLoadedTime(Context context) {
        return get(context).getBoolean("GDPREulaLoaded",false);
    }

    public static void setTutorialLoadedFirstTime(Context context, boolean tutorialLoaded) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("Tutorial", tutorialLoaded);
        editor.apply();
    }
    public static boolean getTutorialLoadedFirstTime(Context context) {
        return get(context).getBoolean("Tutorial", false);
    }



    public static void setOnBoardLoadedFirstTime(Context context, boolean onBoardLoaded) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("onBoard", onBoardLoaded);
        editor.apply();
    }
    public static boolean getOnBoardLoadedFirstTime(Context context) {
        return get(context).getBoolean("onBoard", false);
    }

    public static void setVersionOnBoardLoaded(Context context, boolean onBoardLoaded) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("versionOnBoard", onBoardLoaded);
        editor.apply();
    }
    public static boolean getVersionOnBoardLoaded(Context context) {
        return get(context).getBoolean("versionOnBoard", false);
    }

    public static void setMenuFirstTime(Context context, boolean menuFirstTime) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("Menu", menuFirstTime);
        editor.apply();
    }

    public static boolean getMenuFirstTime(Context context) {
        return get(context).getBoolean("Menu", false);
    }

    public static void setConfigFirstTime(Context context, boolean configFirstTime) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("Config", configFirstTime);
        editor.apply();
    }

    public static boolean getConfigFirstTime(Context context) {
        return get(context).getBoolean("Config", false);
    }

    public static void setScheduleFirstTime(Context context, boolean scheduleFirstTime) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("ScheduleFirst", scheduleFirstTime);
        editor.apply();
    }

    public static boolean getScheduleFirstTime(Context context) {
        return get(context).getBoolean("ScheduleFirst", false);
    }

    public static void setPlayerFirstTime(Context context, boolean playerFirst) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("PlayerFirst", playerFirst);
        editor.apply();
    }
    /**
     * The player and coach getters sit crosswise between the setters; each still reads the same
     * key its matching setter writes.
     */
    public static boolean getCoachFirstTime(Context context) {
        return get(context).getBoolean("CoachFirst", false);
    }

    public static void setCoachFirstTime(Context context, boolean coachFirst) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("CoachFirst", coachFirst);
        editor.apply();
    }
    public static boolean getPlayerFirstTime(Context context) {
        return get(context).getBoolean("PlayerFirst", false);
    }

    public static void setEulaAgreementContentFirstTime(Context context, String message) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putString("EulaContent", message);
        editor.apply();
    }

    public static String getEulaAgreementContentFirstTime(Context context) {
        // Unset content reads back as an empty string rather than null.
        return get(context).getString("EulaContent", "");
    }

    public static void setMessageFirstTime(Context context, boolean messageFirstTime) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("MessageFirstTime", messageFirstTime);
        editor.apply();
    }
    public static boolean getMessageFirstTime(Context context) {
        return get(context).getBoolean("MessageFirstTime", false);
    }

    public static void setSponsorsFirstTime(Context context, boolean isSponsorsFirstTime) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("SponsorsFirstTime", isSponsorsFirstTime);
        editor.apply();
    }

    public static boolean getSponsorsFirstTime(Context context) {
        return get(context).getBoolean("SponsorsFirstTime",false);
    }

    /**
     * Overloaded by arity: this two-argument form writes the flag, and the one-argument form below
     * reads it.
     */
    public static void isAppInBackground(Context context, boolean isBackground) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putBoolean("isAppInBackground", isBackground);
        editor.apply();
    }

    public static boolean isAppInBackground(Context context) {
        // Defaults to true, so until something writes the flag the app is reported as being in the
        // background.
        return get(context).getBoolean("isAppInBackground", true);
    }

    public static void setUserLoggedIn(Context context,boolean userLoggedIn){
        SharedPreferences.Editor sharedPreferences = get(context).edit();
        sharedPreferences.putBoolean("UserLogin",userLoggedIn);
        sharedPreferences.apply();
    }

    public static boolean isUserLoggedIn(Context context){
        return get(context).getBoolean("UserLogin",false);
    }

    /**
     * Clears only the per-screen first-time flags. EULA, onboarding, login, Lorvolor and
     * flush-version values are kept.
     */
    public static void resetSharedPref(Context context){
        // Writes false rather than removing keys, so the getters return false either way; each
        // setter applies separately, so these seven writes do not form one atomic edit.
        setConfigFirstTime(context,false);
        setMenuFirstTime(context,false);
        setScheduleFirstTime(context,false);
        setPlayerFirstTime(context, false);
        setCoachFirstTime(context, false);
        setSponsorsFirstTime(context,false);
        setMessageFirstTime(context,false);
    }

    public static void setArenaBucksStatus(Context context,boolean status) {
        SharedPreferences.Editor sharedPreferences = get(context).edit();
        sharedPreferences.putBoolean("ApplyArenaBucks",status);
        sharedPreferences.apply();
    }

    public static boolean getArenaBucksStatus(Context context) {
        // This flag and AnimateHeatButton default to true, unlike the first-time flags, so they
        // stay on until they are explicitly set to false.
        return get(context).getBoolean("ApplyArenaBucks",true);
    }

    public static void setAnimateHeatButton(Context context,boolean status) {
        SharedPreferences.Editor sharedPreferences = get(context).edit();
        sharedPreferences.putBoolean("AnimateHeatButton",status);
        sharedPreferences.apply();
    }

    public static boolean getAnimateHeatButton(Context context) {
        return get(context).getBoolean("AnimateHeatButton",true);
    }

    public static void setLorvolorId(Context context, String lorvolorId) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putString("LorvolorID", lorvolorId);
        editor.apply();
    }

    public static String getLorvolorId(Context context) {
        // Returns null when no ID has been stored, so callers must handle null.
        return get(context).getString("LorvolorID",null);
    }

    public static void setOnBoardUid(Context context, Set<String> uid) {
        SharedPreferences.Editor editor = get(context).edit();
        // Replaces the whole stored set; passing null removes the key, as SharedPreferences.Editor
        // treats a null set like a removal.
        editor.putStringSet("UIDList", uid);
        editor.apply();
    }

    public static Set<String> getOnBoardUid(Context context) {
        // Null when nothing is stored; by the SharedPreferences contract the returned set must not
        // be modified, so copy it, change the copy and save it with setOnBoardUid.
        return get(context).getStringSet("UIDList", null);
    }

    public static int get_db_flush_version(Context context) {
        // A store where the version was never written reads as version 1.
        return get(context).getInt(sp_db_flush_version, 1);
    }

    public static void set_db_flush_version(Context context, int version) {
        SharedPreferences.Editor editor = get(context).edit();
        editor.putInt(sp_db_flush_version, version);
        editor.apply();
    }

    /**
     * Resets only the schedule, player and coach first-time flags, a subset of resetSharedPref,
     * and leaves the stored flush version itself unchanged.
     */
    public static  void clear_db_flush_preferences(Context context){
        setScheduleFirstTime(context,false);
        setPlayerFirstTime(context, false);
        setCoachFirstTime(context, false);

    }

    public static void setActiveUserTimePref(Context context, long timer) {
        get(context).edit().putLong("ActiveUserTime", timer).apply();
    }

    public static long getActiveUserTimePref(Context context) {
        // Reads 0 when no time has been saved.
        return get(context).getLong("ActiveUserTime", 0);
    }

}
