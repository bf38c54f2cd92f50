/*
 * Keeps broadcast pop-up state in a private SharedPreferences file named BROADCAST_COMPONENT: a
 * JSON string, a timer-ended flag, a last time and an interval-is-zero flag. Every static accessor
 * goes through the lazily created singleton, so the first Context passed decides which object
 * holds the preferences. Setters open a fresh editor and commit with apply, which writes
 * asynchronously. Getters return a fixed default when the key is absent.
 */
package com.zaldevel.frontend.component.broadcast.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BroadcastPreference {

    private static BroadcastPreference appPreference;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;

    private BroadcastPreference(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("BROADCAST_COMPONENT", Context
                .MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Synchronized, so two threads calling for the first time cannot build two instances; later
     * calls ignore their context argument.
     */
    public static synchronized BroadcastPreference getInstance(Context context) {
        if (appPreference == null)
            appPreference = new BroadcastPreference(context);
        return appPreference;
    }

    /**
     * Stores the string as given, without parsing it.
     */
    public static void setHealthCareJSON(Context mCon, String mHealthCareResponse) {
        SharedPreferences.Editor tempEditor = BroadcastPreference.getInstance(mCon)
                .sharedPreferences.edit();
        tempEditor.putString("HealthCareJSON", mHealthCareResponse);
        tempEditor.apply();
    }

    public static String getHealthCareJSON(Context mCon) {
        // Returns the empty string until a value has been saved.
        return BroadcastPreference.getInstance(mCon).sharedPreferences.getString("HealthCareJSON", "");
    }

    /**
     * Saved under the key PopUp_Covid_alert, which getPopUpTimerEnded reads back.
     */
    public static void setPopUpTimerEnded(Context mCon, boolean isEnded) {
        SharedPreferences.Editor tempEditor = BroadcastPreference.getInstance(mCon)
                .sharedPreferences.edit();
        tempEditor.putBoolean("PopUp_Covid_alert", isEnded);
        tempEditor.apply();
    }

    public static boolean getPopUpTimerEnded(Context mCon) {
        // Defaults to true, so before any call to setPopUpTimerEnded the timer counts as ended.
        return BroadcastPreference.getInstance(mCon).sharedPreferences.getBoolean("PopUp_Covid_alert", true);
    }

    public static void setPopUpLastTime(Context mCon, long lastSeconds) {
        SharedPreferences.Editor tempEditor = BroadcastPreference.getInstance(mCon)
                .sharedPreferences.edit();
        // The value is stored as given, with no unit conversion.
        tempEditor.putLong("PopUp_Last_Time", lastSeconds);
        tempEditor.apply();
    }

    public static long getPopUpLastTime(Context mCon) {
        // Returns 0 when nothing has been saved.
        return BroadcastPreference.getInstance(mCon).sharedPreferences.getLong("PopUp_Last_Time", 0L);
    }

    public static void setPopUpIntervalIsZero(Context mCon, boolean hasReachedZero) {
        SharedPreferences.Editor tempEditor = BroadcastPreference.getInstance(mCon)
                .sharedPreferences.edit();
        tempEditor.putBoolean("PopUpIntervalIsZero", hasReachedZero);
        tempEditor.apply();
    }

    public static boolean getPopUpIntervalIsZero(Context mCon) {
        // Returns false until setPopUpIntervalIsZero has stored a value.
        return BroadcastPreference.getInstance(mCon).sharedPreferences.getBoolean("PopUpIntervalIsZero", false);
    }
}
