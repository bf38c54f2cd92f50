/*
 * Static helpers that store and read three values in the SharedPreferences returned by Pref.get: a
 * database-creation flag and two user identifier strings under separate keys. The flag is written
 * with apply, which updates memory at once and writes to disk asynchronously. Both identifiers use
 * commit, which blocks until the write finishes. The getters return false or null when nothing has
 * been stored.
 */
package com.zaldevel.modules.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldevel.utilities.Pref;

public class ApiSharedPreference {

    public static void setCreateDatabaseRequired(Context context, boolean createDBRequired) {
        SharedPreferences.Editor editor = Pref.get(context).edit();
        editor.putBoolean("CreateDatabaseRequired", createDBRequired);
        editor.apply();
    }

    public static boolean isCreateDatabaseRequired(Context context) {
        return Pref.get(context).getBoolean("CreateDatabaseRequired", false);
    }

    /**
     * Reset the shared preferences; currently does nothing
     */

    public static void resetSharedPref(Context context) {
    }

    /**
     * User UUID related method for reading and writing in shared preference
     **/

    public static void setUserUUID(Context context, String userUUID) {
        SharedPreferences.Editor editor = Pref.get(context).edit();
        editor.putString("USER_UUID", userUUID);
        // commit runs the disk write on the calling thread, and its boolean result is not used
        // here.
        editor.commit();
    }

    public static String getUserUUID(Context context) {
        return Pref.get(context).getString("USER_UUID", null);
    }

    /**
     * User UiD related method for reading and writing in shared preference
     **/

    public static void setUserUID(Context context, String userUID) {
        SharedPreferences.Editor editor = Pref.get(context).edit();
        // This key differs from USER_UUID, so the UID and UUID are stored and read as independent
        // values.
        editor.putString("DFE_USER_UID", userUID);
        editor.commit();
    }

    public static String getUserUID(Context context) {
        return Pref.get(context).getString("DFE_USER_UID", null);
    }
}
