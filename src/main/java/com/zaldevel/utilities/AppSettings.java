/*
 * Persists app-wide flags, identifiers, raw JSON responses and configuration values as key/value
 * pairs in the SharedPreferences returned by Pref.get, with a static setter and getter for each
 * key. Every setter opens an editor, writes one entry and calls apply(), which updates the
 * in-memory preferences at once and writes to disk in the background, so a getter called right
 * after sees the new value. Getters fall back to a per-key default when the key is absent, mostly
 * false, "", null or 0, with a few exceptions noted below. The class holds no state of its own; a
 * setter and its getter are tied only by sharing the same literal key string, so changing the key
 * in one of them silently breaks the pair.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldevel.frontend.models.FortressUserModel;

import org.json.JSONObject;

/**
 * Asks tools that honour it to suppress all warnings across the whole class, so new code added
 * here will not be flagged by them either.
 */
@SuppressWarnings("ALL")
public class AppSettings {

    /**
     * Writes under "SHOW_AWAY_GAME"; because apply() updates memory before the background disk
     * write, isShowAwayGame reflects the change immediately.
     */
    public static void setShowAwayGame(Context context, boolean isChecked) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("SHOW_AWAY_GAME", isChecked);
        defaultPrefEditor.apply();
    }

    /**
     * Unlike most getters here, this one guards against a null context and defaults to true in
     * both cases: when the key was never written and when no context is available. The option
     * therefore reads as on until it is explicitly set to false.
     */
    public static boolean isShowAwayGame(Context context) {
        if (context != null) {
            return Pref.get(context).getBoolean("SHOW_AWAY_GAME", true);
        }
        return true;
    }

    /**
     * The key literal is "isUserWithTheRange", worded differently from the method name; any code
     * that reads this flag directly from the preferences must use that exact string.
     */
    public static void setUserWithInTheRange(Context context, boolean isUserInRange) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("isUserWithTheRange", isUserInRange);
        defaultPrefEditor.apply();
    }

    /**
     * Returns false until setUserWithInTheRange has written the key at least once.
     */
    public static boolean isUserWithInTheRange(Context context) {
        return Pref.get(context).getBoolean("isUserWithTheRange", false);
    }


    /**
     * Stored under "IS_USER_AT_THE_RANGE", a separate key from "isUserWithTheRange" used by the
     * pair above, so the two flags are independent and setting one never changes the other.
     */
    public static void setUserAtTheArenaLocation(Context context, boolean isUserAtTheRange) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("IS_USER_AT_THE_RANGE", isUserAtTheRange);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when the key is absent.
     */
    public static boolean isUserAtTheArenaLocation(Context context) {
        return Pref.get(context).getBoolean("IS_USER_AT_THE_RANGE", false);
    }

    /**
     * Records whether the geofence has been registered; stored as a plain boolean that nothing
     * here resets automatically.
     */
    public static void setGeoFenceAdded(Context context, boolean geoFenceAdded) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("GEO_FENCE_ADDED", geoFenceAdded);
        defaultPrefEditor.apply();
    }

    /**
     * A fresh install, with nothing written yet, reports false.
     */
    public static boolean isGeoFenceAdded(Context context) {
        return Pref.get(context).getBoolean("GEO_FENCE_ADDED", false);
    }

    /**
     * Passing null to putString is equivalent to removing the key, so setArenaLocation(context,
     * null) makes getArenaLocation return its null default again.
     */
    public static void setArenaLocation(Context context, String arenaLocation) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("ARENA_LOCATION", arenaLocation);
        defaultPrefEditor.apply();
    }

    /**
     * Returns null rather than "" when unset, so callers must null-check before parsing or
     * comparing the value.
     */
    public static String getArenaLocation(Context context) {
        return Pref.get(context).getString("ARENA_LOCATION", null);
    }

    /**
     * Also defaults to null when absent; the distance is kept as a String, so any numeric
     * conversion is left to the caller.
     */
    public static String getInArenaDistance(Context context) {
        return Pref.get(context).getString("IN_ARENA_DISTANCE", null);
    }

    /**
     * Same write path as the other string setters; a null argument removes the key.
     */
    public static void setInArenaDistance(Context context, String inArenaDistance) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("IN_ARENA_DISTANCE", inArenaDistance);
        defaultPrefEditor.apply();
    }


    /**
     * Writes the team id under "MIH_TEAM_ID", a different key from the "team_id" used by
     * setConfigTeamId, so the two ids are stored independently.
     */
    public static void setMIHTeamId(Context context, String zaldeVelTeamId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("MIH_TEAM_ID", zaldeVelTeamId);
        defaultPrefEditor.apply();
    }

    /**
     * The most defensive getter in the class: it starts from "", leaves that value when the
     * context is null, and catches any exception raised by the read, such as the
     * ClassCastException SharedPreferences throws when the key holds a non-string. In every
     * failure case it prints the stack trace and returns "".
     */
    public static String getMIHTeamId(Context context) {
        String ret = "";
        try {
            if (context != null) {
                ret = Pref.get(context).getString("MIH_TEAM_ID", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * The key is supplied by the caller, so any notification name becomes its own boolean entry.
     * When setData is true, value is written outright. When it is false, the currently stored
     * value is written back, with value used only if the key is absent, which makes the call an
     * initialise-if-missing. Example: with the key unset, setData false and value true, true is
     * stored; if the key already holds false, false is written back and value is ignored.
     */
    public static void setNotificationSwitch(Context context, String notification,
                                             boolean value, boolean setData) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        if (setData) {
            defaultPrefEditor.putBoolean(notification, value);
        } else {
            defaultPrefEditor.putBoolean(notification, getNotificationSwitch(context, notification,
                    value));
        }
        defaultPrefEditor.apply();
    }

    /**
     * The default is chosen by the caller, so two callers can read different results for the same
     * unset key; a setNotificationSwitch call with setData false fixes one value in place.
     */
    public static boolean getNotificationSwitch(Context context, String notification,
                                                boolean defaultStatus) {
        return Pref.get(context).getBoolean(notification, defaultStatus);
    }

    /**
     * Stores the game-day label that the getter below returns for analytics.
     */
    public static void setAnalyticsGameNonGameString(Context context, String analyticsGameNonGameString) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("analyticsGameNonGameString", analyticsGameNonGameString);
        defaultPrefEditor.apply();
    }

    /**
     * Falls back to "non_game_day" when nothing has been stored; the local named ranges only holds
     * the result.
     */
    public static String getAnalyticsGameNonGameString(Context context) {
        String ranges = Pref.get(context).getString("analyticsGameNonGameString",
                "non_game_day");
        return ranges;
    }

    /**
     * Stores today's game id for analytics use.
     */
    public static void setAnalyticsTodaysGameId(Context context, String analyticsTodaysGameId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("analyticsTodaysGameId", analyticsTodaysGameId);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" until an id has been stored.
     */
    public static String getAnalyticsTodaysGameId(Context context) {
        String ranges = Pref.get(context).getString("analyticsTodaysGameId",
                "");
        return ranges;
    }

    /**
     * Stores the away/home label used for analytics.
     */
    public static void setAnalyticsAwayHomeText(Context context, String awayHomeText) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("analyticsAwayHomeText", awayHomeText);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getAnalyticsAwayHomeText(Context context) {
        String ranges = Pref.get(context).getString("analyticsAwayHomeText",
                "");
        return ranges;
    }

    /**
     * The version is kept as a String, so any comparison with the running version is a string
     * comparison done by the caller.
     */
    public static void setExistingAppVersion(Context context, String ExistingAppVersion) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("existingAppVersion", ExistingAppVersion);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" on a fresh install, before any version has been saved.
     */
    public static String getExistingAppVersion(Context context) {
        String ranges = Pref.get(context).getString("existingAppVersion",
                "");
        return ranges;
    }
    /**
     * The alert time is stored as a String rather than a long, so the caller must convert it
     * before doing any time arithmetic.
     */
    public static void setLastAppUpdateAlertTime(Context context, String lastAppUpdateAlertTime) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("lastAppUpdateAlertTime", lastAppUpdateAlertTime);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no alert time has been saved.
     */
    public static String getLastAppUpdateAlertTime(Context context) {
        String ranges = Pref.get(context).getString("lastAppUpdateAlertTime",
                "");
        return ranges;
    }

    /**
     * The key literal is "setBranchIOLinks", including the set prefix; the getter below reads the
     * same literal.
     */
    public static void setBranchIOLinks(Context context, String BranchIOLinks) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("setBranchIOLinks", BranchIOLinks);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no links have been saved.
     */
    public static String getBranchIOLinks(Context context) {
        return Pref.get(context).getString("setBranchIOLinks", "");
    }

    /**
     * Each permission flag here is a cached boolean under its own key and is written only when a
     * caller sets it.
     */
    public static void setReadContactsPermission(Context context, boolean isReadContactsPermission) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("readContactsPermission", isReadContactsPermission);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false until a value is stored.
     */
    public static boolean getReadContactsPermission(Context context) {
        return Pref.get(context).getBoolean("readContactsPermission", false);
    }

    /**
     * Uses "readLocationCMSPermission", a different key from "readLocationPermission", so the two
     * location flags never affect each other.
     */
    public static void setReadLocationCMSPermission(Context context, boolean isReadLocationPermissionCMS) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("readLocationCMSPermission", isReadLocationPermissionCMS);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getWriteSettingPermission(Context context) {
        return Pref.get(context).getBoolean("writeSettingPermission", false);
    }

    /**
     * Stored under "writeSettingPermission"; the matching getter sits directly above.
     */
    public static void setWriteSettingPermission(Context context, boolean isWriteSettingPermission) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("writeSettingPermission", isWriteSettingPermission);
        defaultPrefEditor.apply();
    }

    /**
     * Reads the CMS location flag written by setReadLocationCMSPermission; defaults to false.
     */
    public static boolean getReadLocationCMSPermission(Context context) {
        return Pref.get(context).getBoolean("readLocationCMSPermission", false);
    }

    /**
     * Writes the plain location flag under "readLocationPermission".
     */
    public static void setReadLocationPermission(Context context, boolean isReadLocationPermission) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("readLocationPermission", isReadLocationPermission);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getReadLocationPermission(Context context) {
        return Pref.get(context).getBoolean("readLocationPermission", false);
    }

    /**
     * Stores the game id for the detail view as a String.
     */
    public static void setGameDetailGameID(Context context, String gameDetailGameID) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("gameDetailGameID", gameDetailGameID);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no id has been stored.
     */
    public static String getGameDetailGameID(Context context) {
        return Pref.get(context).getString("gameDetailGameID", "");
    }

    /**
     * Stores the session id under "sessionID".
     */
    public static void setSessionID(Context context, String sessionID) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("sessionID", sessionID);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" until a session id has been stored.
     */
    public static String getSessionID(Context context) {
        return Pref.get(context).getString("sessionID", "");
    }

    /**
     * Stored under the lowercase key "mainactivityload".
     */
    public static void setMIHMainActivityLoaded(Context context, boolean value) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("mainactivityload", value);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getMIHMainActivityLoaded(Context context) {
        return Pref.get(context).getBoolean("mainactivityload", false);
    }

    /**
     * Stores the id under "TM_ID"; the getter returns "" until this has been called.
     */
    public static void setTM_ID(Context context, String TM_ID) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("TM_ID", TM_ID);
        defaultPrefEditor.apply();
    }

    public static String getTM_ID(Context context) {
        return Pref.get(context).getString("TM_ID", "");
    }

    /**
     * Uses "TMLogin", separate from the "TMUserLoggedIn" key of setPresenceSDKLogin, so updating
     * one login flag leaves the other unchanged.
     */
    public static void setTMLogin(Context context, boolean isUserLoggedIn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TMLogin", isUserLoggedIn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getTMLogin(Context context) {
        return Pref.get(context).getBoolean("TMLogin", false);
    }


    /**
     * Stores the email under "TM_EMAIL"; the getter defaults to "".
     */
    public static void setTM_EMAIL(Context context, String email) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("TM_EMAIL", email);
        defaultPrefEditor.apply();
    }

    public static String getTM_EMAIL(Context context) {
        return Pref.get(context).getString("TM_EMAIL", "");
    }


    /**
     * First name and user name are kept under separate keys, "tm_userfirstname" and "tm_username".
     */
    public static void setTMUserFirstName(Context context, String name) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("tm_userfirstname", name);
        defaultPrefEditor.apply();
    }

    public static String getTMUserFirstName(Context context) {
        return Pref.get(context).getString("tm_userfirstname", "");
    }

    /**
     * Writes the user name under "tm_username"; the getter below returns "" when unset.
     */
    public static void setTMUserName(Context context, String name) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("tm_username", name);
        defaultPrefEditor.apply();
    }

    public static String getTMUserName(Context context) {
        return Pref.get(context).getString("tm_username", "");
    }

    /**
     * Despite the is prefix on its parameter, this value is a String, not a flag.
     */
    public static void setCalendarSelectedGame(Context context, String isCalendarSelectedGame) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("calendarSelectedGame", isCalendarSelectedGame);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no game has been selected.
     */
    public static String getCalendarSelectedGame(Context context) {
        return Pref.get(context).getString("calendarSelectedGame", "");
    }


    /**
     * Stores the radio language as a free string; nothing here checks it against a fixed set of
     * values.
     */
    public static void setRadioLang(Context context, String radioLang) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("radioLang", radioLang);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to "english" when unset.
     */
    public static String getRadioLang(Context context) {
        return Pref.get(context).getString("radioLang", "english");
    }

    /**
     * The two radio streams keep their status under separate keys, "radioStatus" and
     * "radioSpanishStatus".
     */
    public static void setRadioStatus(Context context, String status) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("radioStatus", status);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to "stop" when unset, the same default used for the Spanish status.
     */
    public static String getRadioStatus(Context context) {
        return Pref.get(context).getString("radioStatus", "stop");
    }

    /**
     * Writes the Spanish stream's status independently of the main one.
     */
    public static void setRadioSpanishStatus(Context context, String spanish_status) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("radioSpanishStatus", spanish_status);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to "stop" when unset.
     */
    public static String getRadioSpanishStatus(Context context) {
        return Pref.get(context).getString("radioSpanishStatus", "stop");
    }

    /**
     * Stores the main stream URL under "radioWork"; a null argument removes the key.
     */
    public static void setRadioWorkingURL(Context context, String url) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("radioWork", url);
        defaultPrefEditor.apply();
    }

    /**
     * Returns null when no URL has been saved, so callers must null-check before use.
     */
    public static String getRadioWorkingURL(Context context) {
        return Pref.get(context).getString("radioWork", null);
    }

    /**
     * Stores the Spanish stream URL under "radioSpanWork".
     */
    public static void setRadioWorkingSpanishURL(Context context, String url) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("radioSpanWork", url);
        defaultPrefEditor.apply();
    }

    /**
     * Returns null when unset.
     */
    public static String getRadioWorkingSpanishURL(Context context) {
        return Pref.get(context).getString("radioSpanWork", null);
    }


    /**
     * Stores the radio timer flag under "RadioTimerOn".
     */
    public static void setRadioTimerOn(Context context, boolean TimerOn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("RadioTimerOn", TimerOn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getRadioTimerOn(Context context) {
        return Pref.get(context).getBoolean("RadioTimerOn", false);
    }

    /**
     * Kept under "RadioOn", separate from the timer flag above.
     */
    public static void setRadioOn(Context context, boolean isOn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("RadioOn", isOn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getRadioOn(Context context) {
        return Pref.get(context).getBoolean("RadioOn", false);
    }

    /**
     * The finish time is stored as a String; the getter returns null when unset.
     */
    public static void setMatchFinishTime(Context context, String time) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("MatchFinishTime", time);
        defaultPrefEditor.apply();
    }

    public static String getMatchFinishTime(Context context) {
        return Pref.get(context).getString("MatchFinishTime", null);
    }

    /**
     * Stored as a boolean under "TicketMasterPush"; the timer value lives under a different key,
     * "TicketMasterTimer".
     */
    public static void setTicketMasterPushTimerStart(Context context, boolean TickerMasterStart) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TicketMasterPush", TickerMasterStart);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getTicketMasterPushTimerStart(Context context) {
        return Pref.get(context).getBoolean("TicketMasterPush", false);
    }

    /**
     * Written with putLong, so it must be read back with getLong; reading this key with getInt or
     * getString would throw ClassCastException.
     */
    public static void setTicketMasterPushTimer(Context context, long TickerMasterTimerSave) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putLong("TicketMasterTimer", TickerMasterTimerSave);
        defaultPrefEditor.apply();
    }

    /**
     * Returns 0 when no timer value has been stored.
     */
    public static long getTicketMasterPushTimer(Context context) {
        return Pref.get(context).getLong("TicketMasterTimer", 0);
    }

    /**
     * Each timer-start flag below has its own key, so starting one timer does not mark the others
     * as started.
     */
    public static void setTicketMasterNextGameTimerStart(Context context, boolean TickerMasterNextGameTimerStart) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TicketMasterNextGameTimerStart", TickerMasterNextGameTimerStart);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getTicketMasterNextGameTimerStart(Context context) {
        return Pref.get(context).getBoolean("TicketMasterNextGameTimerStart", false);
    }

    /**
     * Stores the subscribe-next-game timer flag under its own key.
     */
    public static void setTicketMasterSubscribeNextGameTimerStart(Context context, boolean TickerMasterSubscribeNextGameTimerStart) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TicketMasterSubscribeNextGameTimerStart", TickerMasterSubscribeNextGameTimerStart);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getTicketMasterSubscribeNextGameTimerStart(Context context) {
        return Pref.get(context).getBoolean("TicketMasterSubscribeNextGameTimerStart", false);
    }

    /**
     * Stores the read/write permission flag under "readWritePermission".
     */
    public static void setReadWritePermission(Context context, boolean read_write_permission) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("readWritePermission", read_write_permission);
        defaultPrefEditor.apply();
    }

    /**
     * Unlike the other permission flags, this defaults to true, so it reads as granted until it is
     * explicitly set to false.
     */
    public static boolean getReadWritePermission(Context context) {
        return Pref.get(context).getBoolean("readWritePermission", true);
    }

    /**
     * Stores the flag under "STMUser".
     */
    public static void setSTMUser(Context context, boolean stmUser) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("STMUser", stmUser);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getSTMUser(Context context) {
        return Pref.get(context).getBoolean("STMUser", false);
    }

    /**
     * The three login flags in this group are stored under "TMUserLoggedIn", "TMUserTeamLoggedIn"
     * and "TMUserHostLoggedIn", so each is set and cleared on its own.
     */
    public static void setPresenceSDKLogin(Context context, boolean isTMLoggedIn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TMUserLoggedIn", isTMLoggedIn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getPresenceSDKLogin(Context context) {
        return Pref.get(context).getBoolean("TMUserLoggedIn", false);
    }

    /**
     * Stores the team login flag under "TMUserTeamLoggedIn".
     */
    public static void setPresenceSDKTeamLogin(Context context, boolean isTMTeamLoggedIn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TMUserTeamLoggedIn", isTMTeamLoggedIn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getPresenceSDKTeamLogin(Context context) {
        return Pref.get(context).getBoolean("TMUserTeamLoggedIn", false);
    }

    /**
     * Stores the host login flag under "TMUserHostLoggedIn".
     */
    public static void setPresenceSDKHostLogin(Context context, boolean isTMHostLoggedIn) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("TMUserHostLoggedIn", isTMHostLoggedIn);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getPresenceSDKHostLogin(Context context) {
        return Pref.get(context).getBoolean("TMUserHostLoggedIn", false);
    }

    /**
     * The JSON is stored as a raw string and is not parsed or checked on write, so malformed text
     * is only noticed by whoever later parses it.
     */
    public static void setPresenceSDKUserInfo(Context context, String presenceSDKUserInfoJson) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("presenceSDKUserInfoJson", presenceSDKUserInfoJson);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when nothing is stored, so any caller that parses it must handle that case.
     */
    public static String getPresenceSDKUserInfo(Context context) {
        return Pref.get(context).getString("presenceSDKUserInfoJson", "");
    }

    /**
     * Stores the EULA acceptance id under the short key "trivia_id".
     */
    public static void setTriviaEulaAcceptId(Context context, String isTriviaEulaAcceptId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("trivia_id", isTriviaEulaAcceptId);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getTriviaEulaAcceptId(Context context) {
        return Pref.get(context).getString("trivia_id", "");
    }


    /**
     * Quiz data is stored as a raw JSON string under "quiz_data".
     */
    public static void setQuizData(Context context, String isQuizDataJson) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("quiz_data", isQuizDataJson);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getQuizData(Context context) {
        return Pref.get(context).getString("quiz_data", "");
    }


    /**
     * The answer count is stored as a String, so callers do any arithmetic after converting it.
     */
    public static void setTriviaRightAnswerCount(Context context, String isAnswerCount) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("triviaRightAnswerCount", isAnswerCount);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no count has been stored.
     */
    public static String getTriviaRightAnswerCount(Context context) {
        return Pref.get(context).getString("triviaRightAnswerCount", "");
    }


    /**
     * Stores the JSON for the first question's answer info as raw text.
     */
    public static void setTriviaFirstQuestionAnswerInfo(Context context, String triviaFirstQuestionAnswerInfoJson) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("triviaFirstQuestionAnswerInfo", triviaFirstQuestionAnswerInfoJson);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getTriviaFirstQuestionAnswerInfo(Context context) {
        return Pref.get(context).getString("triviaFirstQuestionAnswerInfo", "");
    }

    /**
     * The key is the generic "analyticsSent" with no trivia prefix; any other code using that
     * literal would share this flag.
     */
    public static void setTriviaAnalyticsSent(Context context, boolean analyticsSent) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("analyticsSent", analyticsSent);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getTriviaAnalyticsSent(Context context) {
        return Pref.get(context).getBoolean("analyticsSent", false);
    }

    /**
     * Tags are kept as a single String; any splitting into a list is left to the caller.
     */
    public static void setUrbanAirshipTags(Context context, String urban_airship_tags) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("urban_airship_tags", urban_airship_tags);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getUrbanAirshipTags(Context context) {
        return Pref.get(context).getString("urban_airship_tags", "");
    }

    /**
     * Stores the promotional email choice under "send_promotional_email".
     */
    public static void setSendPromotionalEmail(Context context, boolean send_promotional_email) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("send_promotional_email", send_promotional_email);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getSendPromotionalEmail(Context context) {
        return Pref.get(context).getBoolean("send_promotional_email", false);
    }


    /**
     * Stores the membership terms acceptance under "stm_membership_terms_accepted".
     */
    public static void setSTMMembershipTermsAccepted(Context context, boolean termsAccepted) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putBoolean("stm_membership_terms_accepted", termsAccepted);
        defaultPrefEditor.apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getSTMMembershipTermsAccepted(Context context) {
        return Pref.get(context).getBoolean("stm_membership_terms_accepted", false);
    }

    /**
     * Stores n unchanged, except that exactly 32000 is stored as 0. Example: 31999 is stored as
     * 31999, 32000 is stored as 0, and 32001 is stored as 32001, because only equality is tested.
     */
    public static void setNotificationID(Context context, int n) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        if (n != 32000) {
            defaultPrefEditor.putInt("notification_id", n);
        } else {
            defaultPrefEditor.putInt("notification_id", 0);
        }
        defaultPrefEditor.apply();
    }

    /**
     * Returns 0 when unset, the same value stored when 32000 is passed to the setter.
     */
    public static int getNotificationID(Context context) {
        return Pref.get(context).getInt("notification_id", 0);
    }

    /**
     * Stores the last notification id as a String.
     */
    public static void setUrbanAirshipLastNotificationId(Context context, String last_notification_id) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("urban_airship_last_notification_id", last_notification_id);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getUrbanAirshipLastNotificationId(Context context) {
        return Pref.get(context).getString("urban_airship_last_notification_id", "");
    }

    /**
     * Stores the raw response text under "stm_call_response", separate from "stm_response" below.
     */
    public static void setSTMCallResponse(Context context, String stm_call_response) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("stm_call_response", stm_call_response);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getSTMCallResponse(Context context) {
        return Pref.get(context).getString("stm_call_response", "");
    }

    /**
     * Stores the response under "stm_response".
     */
    public static void setSTMResponse(Context context, String stm_response) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("stm_response", stm_response);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getSTMResponse(Context context) {
        return Pref.get(context).getString("stm_response", "");
    }

    /**
     * The response is stored as raw text and parsed only when getUserInfoResponse is called.
     */
    public static void setUserInfoResponse(Context context, String user_info_response) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("user_info_response", user_info_response);
        defaultPrefEditor.apply();
    }

    /**
     * Parses the stored text into a new JSONObject and model on every call, so repeated calls
     * return separate instances. Any failure, whether JSON parsing or the model constructor, is
     * caught and printed, leaving the result null, so callers must null-check it.
     */
    public static FortressUserModel getUserInfoResponse(Context context) {
        FortressUserModel fortressUserModel = null;
        String data = Pref.get(context).getString("user_info_response", "");

        try {
            JSONObject jsonObject = new JSONObject(data);
            fortressUserModel = new FortressUserModel(context, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fortressUserModel;
    }


    // AppConfig
    public static void setTermsAndConditionButton(Context context, String termsAndConditionButton) {
        // The AppConfig getters and setters below store their values under lowercase snake_case
        // keys such as "terms_condition_button".
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("terms_condition_button", termsAndConditionButton);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getTermsAndConditionButton(Context context) {
        return Pref.get(context).getString("terms_condition_button", "");
    }


    /**
     * Stores the points button value under "points_button".
     */
    public static void setPointsButton(Context context, String pointsButton) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("points_button", pointsButton);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getPointsButton(Context context) {
        return Pref.get(context).getString("points_button", "");
    }


    /**
     * Stores the arena bucks button value under "arena_bucks_button".
     */
    public static void setArenaBucksButton(Context context, String arenaBucksButton) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("arena_bucks_button", arenaBucksButton);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getArenaBucksButton(Context context) {
        return Pref.get(context).getString("arena_bucks_button", "");
    }

    /**
     * Uses "team_id", separate from "MIH_TEAM_ID", so config and app team ids can differ.
     */
    public static void setConfigTeamId(Context context, String teamId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("team_id", teamId);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getConfigTeamId(Context context) {
        return Pref.get(context).getString("team_id", "");
    }

    /**
     * The year is stored as an int under "year".
     */
    public static void setConfigYear(Context context, int year) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putInt("year", year);
        defaultPrefEditor.apply();
    }

    /**
     * Falls back to 2019 when no year has been stored.
     */
    public static int getConfigYear(Context context) {
        return Pref.get(context).getInt("year", 2019);
    }

    /**
     * Stores the league id under "league_id".
     */
    public static void setConfigLeagueId(Context context, String leagueId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("league_id", leagueId);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getConfigLeagueId(Context context) {
        return Pref.get(context).getString("league_id", "");
    }

    /**
     * Stores the season id under "season_id".
     */
    public static void setConfigSeasonId(Context context, String seasonId) {
        SharedPreferences.Editor defaultPrefEditor = Pref.get(context).edit();
        defaultPrefEditor.putString("season_id", seasonId);
        defaultPrefEditor.apply();
    }

    /**
     * Returns "" when no season id has been stored.
     */
    public static String getConfigSeasonId(Context context) {
        return Pref.get(context).getString("season_id", "");
    }

}
