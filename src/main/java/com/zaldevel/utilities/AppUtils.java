/*
 * Static helpers for an Android app: parsing and reformatting timestamps in a fixed ISO-8601
 * pattern with a literal 'Z', turning elapsed time into short labels, accessibility and text-span
 * helpers, alert dialogs, UAirship tag updates, screenshot files kept under the app's data
 * directory, and WebView HTML loading. Most methods stand alone, build their formatters per call,
 * and return a default ("", null, 0 or false) instead of throwing. The shared mutable state is
 * lastClickTime, which isDoubleClick reads and writes, and the public seekToHashMap. Screenshots
 * flow from takeDynamicScreenShot to TakescreebshotAsync on a fresh pool from
 * getThreadPoolExecutor, then to takeScreenshot on the main thread. takeScreenshot uses
 * getAppropriateImage and createBitmapImage for placeholders and getListItems to prune older files
 * for the same screen.
 */
package com.zaldevel.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaldevel.MIHMainApplication;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.activities.PresenceSDKActivity;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IFortressUserInfoCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.modules.services.api.DatabaseHandlerService;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.urbanairship.UAirship;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Epoch milliseconds of the previous isDoubleClick call, shared by every caller in the
     * process; starting at 0 makes the first call report false, because the gap from 0 is far
     * above the window.
     */
    private static long lastClickTime;
    /**
     * Window in milliseconds: a second isDoubleClick call less than this long after the previous
     * one counts as a double click.
     */
    private static final long DOUBLE_CLICK_TIME_DELTA = 500;


    /**
     * One process-wide map shared through the static field; HashMap is not synchronized, so use
     * from several threads needs outside locking.
     */
    public static HashMap<String, Integer> seekToHashMap = new HashMap<String, Integer>();

    /**
     * Instance method, so it needs an AppUtils object. start=true marks the main activity as not
     * loaded and starts the application's transition timer. start=false marks it loaded, may queue
     * a background refresh, and then stops the timer.
     */
    public void isFromPauseResume(Activity activity, boolean start) {
        if (start) {
            AppSettings.setMIHMainActivityLoaded(activity, false);
        } else {
            AppSettings.setMIHMainActivityLoaded(activity, true);
        }
        // Timer and refresh handling come after the loaded flag is written, so the flag is already
        // up to date when either branch runs.
        if (start) {
            ((MIHMainApplication) activity.getApplication()).startActivityTransitionTimer();
        } else {
            MIHMainApplication mIHApp = ((MIHMainApplication) activity.getApplication());
            // The refresh runs only when the application reports it was in the background, a
            // connection is up, and the global service flag is clear; this keeps a second job from
            // being queued while one is running.
            if (mIHApp.wasInBackground && isNetworkAvailable(activity.getApplicationContext()) && !AppConstants.IS_SERVICE_WORKING) {
                Intent onResumeIntent = new Intent(activity, DatabaseHandlerService.class);
                DatabaseHandlerService.enqueueWork(activity.getApplicationContext(), onResumeIntent);
                Intent intent = new Intent("UPDATE_PLUGIN_ON_BACKGROUND");
                // Setting the package limits delivery to receivers inside this app's own package.
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
            }
            ((MIHMainApplication) activity.getApplication()).stopActivityTransitionTimer();
        }
    }

    /**
     * Accepts only the exact shape year-month-day 'T' hours:minutes:seconds.millis followed by a
     * literal Z, read as UTC; input without the millisecond part fails. Returns null when parsing
     * fails.
     */
    public static Date parse(String text) {
        Date date = null;
        try {
            // A new SimpleDateFormat on each call means no formatter is shared between threads;
            // the class is not thread-safe.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = inputDateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The package's first-install and last-update times are equal until the app is updated, so
     * equality means this is still the originally installed build. Defaults to true if the package
     * lookup fails.
     */
    public static boolean isFirstInstall(Context context) {
        boolean result = true;
        try {
            result = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime == context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Exact inverse of isFirstInstall, but it defaults to false when the package lookup fails, so
     * both methods return their own default on that error.
     */
    public static boolean isInstallFromUpdate(Context context) {
        boolean result = false;
        try {
            result = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime != context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null views and null or empty text are skipped, so an existing description is never replaced
     * by an empty one.
     */
    public static void setContentDescription(View view, String contentDescription) {
        try {
            if (view != null && contentDescription != null && contentDescription.length() > 0) {
                view.setContentDescription(contentDescription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive walk. The root (isFirstCall true) keeps its own setting, and every descendant is
     * set to IMPORTANT_FOR_ACCESSIBILITY_NO. For example, a container holding a group of two text
     * views leaves the container unchanged and marks the group and both texts.
     */
    public static void disableChildAccessibility(View v, boolean isFirstCall) {
        // Every recursive call passes false, so only the top-level view escapes the change.
        if (!isFirstCall) {
            v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                disableChildAccessibility(g.getChildAt(i), false);
            }
        }
    }


    /**
     * Masking with 0xFFFFFF drops the alpha byte and makes negative ARGB ints positive, so
     * 0xFFED9A2D gives "ED9A2D". %06X zero-pads to six uppercase digits, so 0x0000FF gives
     * "0000FF".
     */
    public static String colorToHex(final int DEC_VAL) {
        return String.format("%06X", DEC_VAL & 0xFFFFFF);
    }

    /**
     * Both parts are truncated, not rounded: 125.7 seconds gives minutes 2 and seconds (int) 5.7 =
     * 5, so the result is "2:05".
     */
    public static String formatTime(float timeInSeconds) {
        final int minutes = (int) (timeInSeconds / 60);
        final int seconds = (int) (timeInSeconds % 60);
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Returns the team's name when the API manager knows the abbreviation, otherwise the
     * abbreviation itself. A null input makes startsWith throw; the catch below then returns null.
     */
    public static String getTeamNameFromAbbrivation(Context context, String abbriviation) {
        String teamName = abbriviation;
        try {
            // When the text starts with '@', replace removes every '@' in it, not only the first
            // one.
            if (abbriviation.startsWith("@")) {
                abbriviation = abbriviation.replace("@", "");
                teamName = abbriviation;
            }
            // teamName already holds the stripped abbreviation, so a missing team or a lookup
            // error still returns the text without '@'.
            TeamModel teamModel = ModuleManager.getInstance(context).getApiManager().getTeamByAbbrivation(abbriviation);
            if (teamModel != null) {
                teamName = teamModel.name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return teamName;
    }

    /**
     * Makes the screen reader speak screenName as an announcement event, for example when a screen
     * opens.
     */
    public static void setScreenIntro(Context mContext, String screenName) {
        AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        // sendAccessibilityEvent throws IllegalStateException when accessibility is off, so the
        // event is built and sent only when it is on.
        if (isAccessibilityEnabled) {
            AccessibilityEvent e = AccessibilityEvent.obtain();
            e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            e.getText().add(screenName);
            am.sendAccessibilityEvent(e);
        }
    }

    /**
     * Removes repeated values and keeps the first occurrence in original order: ["a","b","a","c"]
     * gives the map {0:a, 1:b, 3:c} and the output ["a","b","c"]. A null or empty input returns
     * null, not an empty array.
     */
    public static JSONArray getUniqueValue(JSONArray jsonArray) {
        JSONArray uniqueJsonArray = new JSONArray();
        HashMap hashMap = new HashMap();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns each element into its string form, so 1 and "1" count as the
                // same value, and the output holds strings only. containsValue scans the whole
                // map, so the cost grows with the square of the length.
                String value = jsonArray.optString(i);
                if (!hashMap.containsValue(value)) {
                    hashMap.put(i, value);
                }
            }
            if (hashMap.size() > 0) {
                // keys are the original indices, so walk them in order and skip removed duplicates
                for (int j = 0; j < jsonArray.length(); j++) {
                    if (hashMap.containsKey(j)) {
                        uniqueJsonArray.put(hashMap.get(j));
                    }
                }
            }
            return uniqueJsonArray;
        } else {
            return null;
        }
    }

    /**
     * Maps a stat or position code to its spoken or expanded label by exact, case-sensitive match.
     * Unknown codes and the empty string come back unchanged; a null input throws on length(), is
     * caught, and returns null.
     */
    public static String getFullForm(String shortForm) {
        try {
            // The switch runs only for non-empty text; a code such as "pts" in lower case falls
            // through every case and is returned as given.
            if (shortForm.length() > 0) {
                switch (shortForm) {
                    case "OPP":
                        shortForm = "Opponent";
                        break;
                    case "PTS":
                        shortForm = "Points";
                        break;
                    case "FGM":
                        shortForm = "Field goal made";
                        break;
                    case "FGA":
                        shortForm = "Field goal attempted";
                        break;
                    case "FG%":
                        shortForm = "Field goal percentage";
                        break;
                    case "3PTM":
                    // Codes with and without a trailing dot, such as "3PTM" and "3PM.", share one
                    // label through case fall-through.
                    case "3PM.":
                        shortForm = "Three pointer made";
                        break;
                    case "3P%":
                    case "3PT%":
                        shortForm = "Three point percentage";
                        break;
                    case "3PTA":
                    case "3PA.":
                        shortForm = "Three pointer attempted";
                        break;
                    case "FT%":
                        shortForm = "Free throw percentage";
                        break;
                    case "FTM":
                        shortForm = "Free throw made";
                        break;
                    case "FTA":
                        shortForm = "Free throw attempted";
                        break;
                    case "OREB":
                        shortForm = "Offensive rebound";
                        break;
                    case "DREB":
                        shortForm = "Defensive rebound";
                        break;
                    case "REB":
                        shortForm = "rebound";
                        break;
                    case "AST":
                        shortForm = "Assists";
                        break;
                    case "TOV":
                        shortForm = "Turnover";
                        break;
                    case "STL":
                        shortForm = "Steal";
                        break;
                    case "BLK":
                        shortForm = "Block";
                        break;
                    case "PF":
                        shortForm = "Personal fouls";
                        break;
                    case "POS":
                        shortForm = "Position";
                        break;
                    case "MIN":
                        shortForm = "Minute";
                        break;
                    case "PG":
                        shortForm = "Point Guard";
                        break;
                    case "SG":
                        shortForm = "Shooting Guard";
                        break;
                    case "SF":
                        shortForm = "Small Forward";
                        break;
                    case "C":
                        shortForm = "Center";
                        break;
                    case "MINS":
                        shortForm = "Minutes";
                        break;
                    case "PPG":
                        shortForm = "Points per game";
                        break;
                    case "OPPG":
                        shortForm = "Opponent points per game";
                        break;
                    case "RPG":
                        shortForm = "Rebounds per game";
                        break;
                    case "RPG%":
                        shortForm = "Rebounds per game percentage";
                        break;
                    case "EFG%":
                        shortForm = "effective field goal percentage";
                        break;
                    case "AST%":
                        shortForm = "Assists percentage";
                        break;
                    case "REB%":
                        shortForm = "Rebounds percentage";
                        break;
                    case "TS%":
                        shortForm = "True shooting percentage";
                        break;
                    case "OFFRTG":
                        shortForm = "Offensive rating";
                        break;
                    case "DEF RATING":
                    case "DEFRTG":
                        shortForm = "Defensive rating";
                        break;
                    case "USG%":
                        shortForm = "Usage Percentage";
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shortForm;
    }

    /**
     * Uses the first schedule entry for the id and builds "<home name> vs. <visitor name>".
     * Returns "" when the list is null or empty, or when any step throws, for example when a team
     * model is null.
     */
    public static String getGameNameByGameId(Context context, String gameId) {
        String gameName = "";
        try {
            List<GameScheduleModel> upcomingList = ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId);
            if (upcomingList != null && upcomingList.size() > 0) {
                gameName = upcomingList.get(0).homeTeamModel.name + " vs. " + upcomingList.get(0).visitorTeamModel.name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameName;
    }

    /**
     * Starts at most one countdown at a time, using the persisted radio-timer flag as the lock. If
     * the flag is already true the call does nothing and the callback never fires. CountDownTimer
     * posts through a Handler, so the caller needs a thread with a Looper, normally the main
     * thread.
     */
    public static void runTimer(final Context context, final long complete_timer, final ITimerCallback callback) {
        // The flag is set before the timer starts, so a second call during the countdown sees true
        // and returns at once.
        if (!AppSettings.getRadioTimerOn(context)) {
            AppSettings.setRadioTimerOn(context, true);
            // Ticks every 1000 ms until complete_timer milliseconds have passed; each tick
            // forwards the remaining time to the callback.
            new CountDownTimer(complete_timer, 1000) {

                public void onTick(long millisUntilFinished) {
                    callback.onTick(millisUntilFinished);
                }

                // Clears the flag and the stored finish time first, so a new timer can start even
                // if a later step throws.
                public void onFinish() {
                    AppSettings.setRadioTimerOn(context, false);
                    AppSettings.setMatchFinishTime(context, null);
                    // Each of the two radio players is paused and reset only if it is playing; a
                    // player already stopped is left as it is.
                    if (ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().isPlaying()) {
                        ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().pause();
                        ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().reset();
                    }
                    if (ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().isPlaying()) {
                        ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().pause();
                        ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().reset();
                    }
                    // onFinish also appears in the catch, so the callback still fires when sending
                    // the broadcast throws.
                    try {
                        context.sendBroadcast(new Intent("REFRESH_HIDE_RADIO_BROADCAST"));
                        callback.onFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFinish();
                    }
                }
            }.start();
        }

    }

    /**
     * True for a non-empty URL ending in ".mp4" (case-sensitive, so ".MP4" fails) or containing
     * the player.vimeo.com host. Null and empty input return false.
     */
    public static boolean isValidVideoUrl(String url) {
        if (url != null && !url.isEmpty() && url.endsWith(".mp4")) {
            return true;
        }
        if (url != null && !url.isEmpty() && url.contains("player.vimeo.com")) {
            return true;
        }
        return false;
    }

    /**
     * True only when an active network exists and reports connected. A network that is still
     * connecting counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * True when the current time is strictly past the parsed start time plus six hours. A null or
     * unparseable apiDate returns false through the catch blocks.
     */
    public static boolean getIsTimeCompletedToShowPostGame(String apiDate, int gameFinishTime) {
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputDateFormat.parse(apiDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            // getTimeInMillis is epoch-based, so the UTC zone on the calendar does not change this
            // value; 21600000 ms below is 6 × 60 × 60 × 1000.
            long currentTime = calendar.getTimeInMillis();
            // post game is shown six hours after the game start
            if ((currentTime - (date.getTime() + 21600000L)) > 0) {
                return true;
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses a UTC timestamp and prints the same instant in the device's zone, but the output
     * pattern keeps the literal 'Z'. In a zone five hours behind UTC, a T20:00:00.000Z input comes
     * back as T15:00:00.000Z.
     */
    public static String getUTCTimeDelta(String serverTime) {
        String converted_date_time = "";
        if (serverTime != null && serverTime.trim().length() > 0) {
            Date serverDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                serverDate = sdf.parse(serverTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing failed, serverDate is null and format throws; that exception is swallowed
            // and the method returns "". Blank or null input also returns "".
            try {
                Calendar mCal = Calendar.getInstance();
                TimeZone tz = mCal.getTimeZone();
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf2.setTimeZone(tz);
                converted_date_time = sdf2.format(serverDate);
            } catch (Exception e) {

            }
        }
        return converted_date_time;
    }

    /**
     * Same conversion and same fallbacks as getUTCTimeDelta: a UTC input is reprinted in the
     * device zone with a literal Z suffix, or "" on failure.
     */
    public static String getUTCTime(String serverTime) {
        String converted_date_time = "";
        if (serverTime != null && serverTime.trim().length() > 0) {
            Date serverDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                serverDate = sdf.parse(serverTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Calendar mCal = Calendar.getInstance();
                TimeZone tz = mCal.getTimeZone();
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf2.setTimeZone(tz);
                converted_date_time = sdf2.format(serverDate);
            } catch (Exception e) {

            }
        }
        return converted_date_time;
    }

    /**
     * Returns a two-element array: element 0 is the weekday, month abbreviation and day number,
     * element 1 is the 12-hour time, both uppercased in the default locale. Input that fails to
     * parse leaves date null, and the first format call then throws to the caller.
     */
    public static String[] extractMonthAndHourByISODateForHomePager(String apiDate) {
        String[] values = new String[2];
        String day = "";
        String hour = "";
        Date date = null;
        // No time zone is set on this parser, so the trailing 'Z' is matched as plain text and the
        // clock time is read as device-local. Output uses the same local zone, so a T19:30:00.000Z
        // input shows "7:30 PM" whatever the device zone.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            date = inputDateFormat.parse(apiDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar mCal = Calendar.getInstance();
        TimeZone tz = mCal.getTimeZone();
        SimpleDateFormat s = new SimpleDateFormat("EEE MMM d");
        s.setTimeZone(tz);
        day = s.format(date).toUpperCase();

        SimpleDateFormat hourFormat = new SimpleDateFormat("h:mm a");
        hourFormat.setTimeZone(tz);
        hour = hourFormat.format(date).toUpperCase();
        values[0] = day;
        values[1] = hour;
        return values;
    }

    /**
     * densityDpi / 160 is the scale factor relative to a 160 dpi baseline. 24 dp at 480 dpi gives
     * 72 px; the cast truncates, so 10 dp at 420 dpi gives 26.25 and returns 26.
     */
    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160.0F);
        return (int) px;
    }

    /**
     * Inverse of convertDpToPixel without truncation: 72 px at 480 dpi gives 24.0 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160.0F);
        return dp;
    }

    /**
     * Replaces each link span in the view's text with a URLSpanNoUnderline over the same range, so
     * links keep their click target but lose the underline. The text must already be a Spannable;
     * otherwise the cast throws, is swallowed, and the view is left unchanged.
     */
    public static void stripUnderlines(Context context, TextView textView) {
        try {
            // The spans are read into an array first, so removing and adding spans inside the loop
            // does not disturb the iteration.
            Spannable s = (Spannable) textView.getText();
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                // Only the URL is carried over; the new span sets its own color and click
                // handling, and flags 0 replaces the original span flags.
                span = new URLSpanNoUnderline(context, span.getURL());
                s.setSpan(span, start, end, 0);
            }
            textView.setText(s);
            // Runs after setText and turns off focusability for the view.
            textView.setFocusable(false);
        } catch (Exception e) {
        }
    }

    /**
     * Splits the text at positionToApplySecondFont: the first typeface covers [0, position) and
     * the second covers [position, length). With "Score 12" and position 6, "Score " gets
     * typeface1 and "12" gets typeface2. A position outside 0..length makes setSpan throw, and
     * nothing here catches it.
     */
    public static void applyTwoTypeFaces(Context context, TextView textView, int positionToApplySecondFont, Typeface typeface1, Typeface typeface2) {
        CustomTypefaceSpan first;
        CustomTypefaceSpan second;
        SpannableStringBuilder SS = new SpannableStringBuilder(textView.getText());
        first = new CustomTypefaceSpan("", typeface1);
        // EXCLUSIVE_INCLUSIVE means text typed at a span's end joins that span, while text
        // inserted at its start does not.
        SS.setSpan(first, 0, positionToApplySecondFont, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        second = new CustomTypefaceSpan("", typeface2);
        SS.setSpan(second, positionToApplySecondFont, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(SS);
    }

    /**
     * 1 to 4 give ordinal labels such as "1ST". Values above 4 count overtime periods, so 5 gives
     * "OT1" and 6 gives "OT2". Zero and negatives give "".
     */
    public static String getQuarterText(int quater) {
        String quaterText = "";
        // Overtime is checked first because values above 4 take the "OT" form.
        if (quater > 4) {
            quaterText = "OT" + (quater - 4);
        } else if (quater == 1) {
            quaterText = "1ST";
        } else if (quater == 2) {
            quaterText = "2ND";
        } else if (quater == 3) {
            quaterText = "3RD";
        } else if (quater == 4) {
            quaterText = "4TH";
        }
        return quaterText;
    }

    /**
     * Returns plain text: String.valueOf on the Spanned result keeps the characters and drops all
     * styling and links. Null or empty input returns "".
     */
    public static String getFormattedHtml(String desc) {
        String result = "";
        if (!TextUtils.isEmpty(desc)) {
            // FROM_HTML_MODE_COMPACT, available from API 24, separates block elements with single
            // line breaks; older devices use the single-argument legacy parser.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                result = String.valueOf(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                result = String.valueOf(Html.fromHtml(desc));
            }
        }
        return result;
    }

    /**
     * Link span drawn without an underline in the heatYellow color resource. It keeps the Context
     * so a click can start an activity.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        private final Context context;

        public URLSpanNoUnderline(Context context, String url) {
            super(url);
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            int color = context.getResources().getColor(R.color.heatYellow);
            ds.setUnderlineText(false);
            ds.setColor(color);
        }

        @Override
        public void onClick(View widget) {
            String url = getURL();
            if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    context.startActivity(new Intent(context, MIHWebViewActivity.class).putExtra("url", url));
                } else {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    /**
     * Builds an {"image_url", "caption"} object. org.json's put with a null value removes the key,
     * so a null caption gives an object without "caption".
     */
    public static JSONObject getImagePhotoModel(String imageUrl, String caption) {
        JSONObject imageObject = new JSONObject();
        try {
            imageObject.put("image_url", imageUrl);
            imageObject.put("caption", caption);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageObject;
    }

    /**
     * Turns a past timestamp into a short age label. Under 2 min gives "1min", under 45 min gives
     * N min, under 90 min gives "1h", under a day gives N h, under 2 days gives "1d", then days,
     * weeks, months and years. showInShortForm swaps the week suffix to "s" and the year suffix to
     * "a". Unparseable input returns "", and a timestamp not before now returns "1m".
     */
    public static String getDisplayableTime(boolean showInShortForm, String dateString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long delta = 0;
        String result = "";
        if (dateString != null && dateString.trim().length() > 0) {
            try {
                Date dateTime = sdf.parse(dateString);
                // The parsed value is shifted by getDateInTimeZone for the default zone before it
                // is compared with the current time, so the age includes that offset.
                Date localeDate = getDateInTimeZone(dateTime, TimeZone.getDefault().getID());
                delta = localeDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return result;
            }
            long nowTime = new Date().getTime();
            // Any time equal to or after now skips the ladder and falls to the "1m" branch at the
            // end.
            if (nowTime > delta) {
                long dateDiff = (nowTime - delta) / 1000;

                // All units use integer division of whole seconds. For example 11400 s (3 h 10
                // min) gives hour 3 and "3h", and 3000 s (50 min) is past 45 min but under 90 min,
                // so it gives "1h".
                long min = (dateDiff / 60);
                long hour = (dateDiff / 60 / 60);
                long day = (dateDiff / 60 / 60 / 24);
                long week = (dateDiff / 60 / 60 / 24 / 7);
                // Months use 31-day units and years 365-day units: 100 days gives 100 / 31 = 3, so
                // "3m". 20 days is between 13 and 30 days and gives week 2, so "2w" or "2s".
                long month = (dateDiff / 60 / 60 / 24 / 31);
                long year = (dateDiff / 60 / 60 / 24 / 365);

                if (dateDiff < 0) {
                    result = "not yet";
                } else if (dateDiff < 60) {
                    result = "1min";
                } else if (dateDiff < 60 * 2) {
                    result = "1min";
                } else if (dateDiff < 60 * 45) {
                    result = min + "min";
                } else if (dateDiff < 60 * 90) {
                    result = "1h";
                } else if (dateDiff < 60 * 60 * 24) {
                    result = hour + "h";
                } else if (dateDiff < 60 * 60 * 24 * 2) {
                    result = "1d";
                } else if (dateDiff < 60 * 60 * 24 * 7) {
                    result = day + "d";
                } else if (dateDiff < 60 * 60 * 24 * 13) {
                    if (showInShortForm) {
                        result = "1s";
                    } else {
                        result = "1w";
                    }
                } else if (dateDiff < 60 * 60 * 24 * 30) {
                    if (showInShortForm) {
                        result = week + "s";
                    } else {
                        result = week + "w";
                    }
                } else if (dateDiff < 60 * 60 * 24 * 30 * 12) {
                    // This branch covers 30 to 359 days; a month count of 0 or 1 is shown as "1m".
                    if (month <= 1) {
                        result = "1m";
                    } else {
                        result = month + "m";
                    }
                } else {
                    if (showInShortForm) {
                        if (year <= 1) {
                            result = "1a";
                        } else {
                            result = year + "a";
                        }
                    } else {
                        if (year <= 1) {
                            result = "1y";
                        } else {
                            result = year + "y";
                        }
                    }
                }
            } else {
                // Times at or after now also get "1m", the same text as the one-month label.
                result = "1m";
            }
        }
        return result;
    }

    /**
     * Returns a Date shifted by the zone's offset, so it is not the same instant as the input. The
     * offset is getOffset (raw plus any DST in effect) minus the DST savings whenever the zone
     * uses DST at all. For a zone five hours behind UTC with one hour of DST: in summer -4 h minus
     * 1 h gives -5 h, and in winter -5 h minus 1 h gives -6 h.
     */
    public static Date getDateInTimeZone(Date dateTime, String timeZoneId) {
        TimeZone tz = TimeZone.getTimeZone(timeZoneId); // get a TimeZone object for the wanted time zone ID.
        Date date = new Date(dateTime.getTime() + tz.getOffset(dateTime.getTime()));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        // useDaylightTime reports whether the zone ever observes DST, not whether DST is in effect
        // at this instant, so the subtraction applies all year.
        if (tz.useDaylightTime()) {
            cal.add(Calendar.MILLISECOND, tz.getDSTSavings() * -1);
        }
        date = cal.getTime();
        return date;
    }

    /**
     * Today's date as year-month-day in UTC. Near local midnight this can differ from the device's
     * local date by one day.
     */
    public static String getDateInUTCTime() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(tz);
        String gmtTime = df.format(c.getTime());
        return gmtTime;
    }

    /**
     * Capitalizes the first letter of each piece and lowercases the rest, keeping delimiters.
     * "NEW_YORK" with "_" gives "New", then "New_" because the length 4 differs from 8, then
     * "New_York", which matches the input length, so nothing more is added. The delimiter is a
     * regex for split but is appended literally, so characters like "." or "|" need escaping to
     * split as intended.
     */
    public static String getCamelCaseStringByDelimiter(final String pString, String delimiter) {
        final StringBuilder tStringBuilder = new StringBuilder(pString.length());
        for (final String tempString : pString.split(delimiter)) {
            if (!tempString.isEmpty()) {
                tStringBuilder.append(Character.toUpperCase(tempString.charAt(0)));
                tStringBuilder.append(tempString.substring(1).toLowerCase());
            }
            // Comparing the built length with the input length is what stops a delimiter after the
            // last piece. Empty pieces from doubled delimiters still append one, so "A__B"
            // rebuilds to "A__B".
            if (!(tStringBuilder.length() == pString.length())) {
                tStringBuilder.append(delimiter);
            }
        }
        return tStringBuilder.toString();
    }

    /**
     * Current instant in the same UTC pattern that parse and getMilliSecondsFromDate read, so the
     * output parses back with them.
     */
    public static String getCurrentUTCTime() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        df.setTimeZone(tz);
        String gmtTime = df.format(c.getTime());
        return gmtTime;
    }

    /**
     * Formats in the device's default zone and locale; pattern is any SimpleDateFormat pattern and
     * an invalid one throws IllegalArgumentException.
     */
    public static String getDateFromMilliSeconds(long timeInMilliSeconds, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMilliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Epoch milliseconds of a UTC timestamp in the shared ISO pattern. Empty, unparseable and null
     * input all return 0, the same value as the epoch itself.
     */
    public static long getMilliSecondsFromDate(String dateString) {
        long milliSeconds = 0;
        try {
            if (dateString.length() > 0) {
                TimeZone tz = TimeZone.getTimeZone("UTC");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                df.setTimeZone(tz);
                Date mDate = df.parse(dateString);
                milliSeconds = mDate.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milliSeconds;
    }

    /**
     * Returns local midnight of the same day in the device's default zone; the Calendar copies the
     * time, so the given Date is not modified.
     */
    public static Date removeTime(Date date) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Returns -1 if the old version is lower, 1 if higher, 0 if equal, comparing dot-separated
     * parts as numbers. "2.3.1" against "2.10" gives -1 because 3 < 10, although as text "3" sorts
     * after "1". A part that is not an integer makes Integer.valueOf throw, and nothing here
     * catches it.
     */
    public static int compareVersionNames(String oldVersionName, String newVersionName) {
        int res = 0;

        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        // To avoid IndexOutOfBounds
        int maxIndex = Math.min(oldNumbers.length, newNumbers.length);

        for (int i = 0; i < maxIndex; i++) {
            // Parts are compared numerically, so a leading zero has no effect: "1.05" and "1.5"
            // compare equal at this index.
            int oldVersionPart = Integer.valueOf(oldNumbers[i]);
            int newVersionPart = Integer.valueOf(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                res = -1;
                break;
            } else if (oldVersionPart > newVersionPart) {
                res = 1;
                break;
            }
        }

        // If versions are the same so far, but they have different length...
        if (res == 0 && oldNumbers.length != newNumbers.length) {
            res = (oldNumbers.length > newNumbers.length) ? 1 : -1;
        }
        return res;
    }

    /**
     * Rounds to pDecimal places with Math.round, which breaks ties toward positive infinity:
     * (3.14159, 2) gives 314.159 rounded to 314, then 3.14. Binary representation can push
     * exact-looking halves down: 1.005 × 100 is 100.49999…, so the result is 1.0.
     */
    public static double convertFloat(double pValue, int pDecimal) {
        double lBase = 10;
        // Math.pow returns a double; the cast to long keeps whole powers of ten and is then
        // widened back to double for the division.
        double lPowerFactor = (long) Math.pow(lBase, pDecimal);
        return Math.round(pValue * lPowerFactor) / lPowerFactor;
    }

    /**
     * Shows a non-cancelable "No Internet Connection" dialog whose single button calls onTryAgain
     * and then dismisses. Nothing is shown if the activity is finishing.
     */
    public static void noNetworkAlert(Activity context, INoNetworkCallback callback) {
        if (!context.isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.BaseTheme_Dialog);
            alertDialog.setMessage("No Internet Connection");
            alertDialog.setTitle("Miami Heat");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    callback.onTryAgain();
                    dialog.dismiss();
                }
            });
            // Showing a dialog on a destroyed activity fails with a window token error, so show is
            // skipped in that state.
            if (context != null && !context.isDestroyed()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Same dialog shape as noNetworkAlert with a server-trouble message, but without the finishing
     * or destroyed checks, so the caller must make sure the activity is still alive.
     */
    public static void onAlert(Activity context, INoNetworkCallback callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.BaseTheme_Dialog);
        alertDialog.setMessage("We're having trouble reaching our servers, please try again and contact help@app-support.example if this issue persists.");
        alertDialog.setTitle("Miami HEAT");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callback.onTryAgain();
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Changes the screen brightness of this window only, by overriding screenBrightness in its
     * layout params; any failure, such as a missing window, is swallowed.
     */
    public static void setBrightness(Activity context, boolean maximum) {
        try {
            Window window = context.getWindow();
            int requiredBrightness = 1;
            if (maximum) {
                // -1 hands brightness back to the system setting
                requiredBrightness = -1;
            }
            // The params are copied out, changed and written back, because the field change has no
            // effect until setAttributes is called.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = requiredBrightness;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Reads a date in the default Date.toString() shape, with the weekday, month, day, time, zone
     * name and year, and rewrites it as the shared UTC ISO pattern. The zone name in the input
     * decides the instant. Parse failures are thrown to the caller as ParseException.
     */
    public static String getTicketMasterTime(String time) throws ParseException {
        // Locale.US keeps English weekday and month names parseable whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zz yyyy", Locale.US);
        Date date = simpleDateFormat.parse(time);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String outputText = outputFormat.format(date);
        System.out.println("outputText = [" + outputText + "]");

        return outputText;
    }

    /**
     * Joins the elements with "," and no spaces, so [1,"a",true] gives "1,a,true". Null or empty
     * arrays give null, not "".
     */
    public static String arrayToString(JSONArray array) {
        if (array != null && array.length() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                // opt returns JSONObject.NULL for JSON nulls, which appends as "null". The extra
                // comma after the last element is removed below.
                builder.append(array.opt(i)).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        } else {
            return null;
        }
    }

    public static void print(String string) {
    }

    public static void showErrorLogs(String methodName, Exception ex) {
    }

    public static void showLogs(String methodName, String message) {
    }

    /**
     * Whole seconds from start to end, truncated (90.9 s gives 90) and negative if end is earlier.
     * Returns 2 when either Calendar is null.
     */
    public static long getTimeSpentSecounds(Calendar start, Calendar end) {
        long secounds = 2;
        if (start != null && end != null) {
            secounds = (end.getTime().getTime() - start.getTime().getTime()) / 1000;
        }
        return secounds;
    }

    /**
     * Keeps the UAirship channel tags in step with two flags: TM login with the user logged in
     * leaves only users_with_tm_wallet, TM login alone leaves only users_with_tm, and no TM login
     * removes both. Each tag edit is applied separately.
     */
    public static void setTMAndWalletLoginTag(Context context) {
        if (AppSettings.getTMLogin(context)) {
            if (SharedPreference.isUserLoggedIn(context)) {
                UAirship.shared().getChannel().editTags().addTag("users_with_tm_wallet").apply();
                UAirship.shared().getChannel().editTags().removeTag("users_with_tm").apply();
            } else {
                UAirship.shared().getChannel().editTags().removeTag("users_with_tm_wallet").apply();
                UAirship.shared().getChannel().editTags().addTag("users_with_tm").apply();
            }
        } else {
            UAirship.shared().getChannel().editTags().removeTag("users_with_tm_wallet").apply();
            UAirship.shared().getChannel().editTags().removeTag("users_with_tm").apply();
        }

    }

    /**
     * Picks a file extension by substring match in the listed order. "image/jpeg" gives ".jpeg"
     * and "image/png" gives ".png", while null and unmatched types such as "image/webp" fall back
     * to ".jpeg".
     */
    public static String getExtensionFromMIMEType(String mTYpe) {
        if (mTYpe != null) {
            if (mTYpe.contains("jpeg")) {
                return ".jpeg";
            } else if (mTYpe.contains("jpg")) {
                return ".jpg";
            } else if (mTYpe.contains("png")) {
                return ".png";
            } else if (mTYpe.contains("gif")) {
                return ".gif";
            }
        }
        return ".jpeg";
    }

    /**
     * Value holder for a payment type: display name plus the network-type and account-type URI
     * strings that getTender fills in.
     */
    public static class Tender {
        public String name;
        public String networkTypeUri;
        public String accTypeUri;

        public Tender(String name, String networkTypeUri, String accTypeUri) {
            this.name = name;
            this.networkTypeUri = networkTypeUri;
            this.accTypeUri = accTypeUri;
        }
    }

    /**
     * Looks up a Tender by a case-insensitive type name. Unknown names return null, and a null
     * type throws on toLowerCase.
     */
    public static Tender getTender(String type) {
        Tender t = null;
        // toLowerCase uses the default locale, so the case labels must stay lowercase to match.
        switch (type.toLowerCase()) {
            case "visa":
                t = new Tender("Visa", "lorvolor:payment-account-management.networktype#Visa", "lorvolor:payment-account-management.accounttype#Credit");
                break;
            case "mastercard":
                t = new Tender("Mastercard", "lorvolor:payment-account-management.networktype#Master", "lorvolor:payment-account-management.accounttype#Credit");
                break;
            case "amex":
                t = new Tender("AMEX", "lorvolor:payment-account-management.networktype#AMEX", "lorvolor:payment-account-management.accounttype#Credit");
                break;
            case "paypal":
                t = new Tender("PayPal", "lorvolor:payment-account-management.networktype#PayPal", "lorvolor:payment-account-management.accounttype#PayPal");
                break;
            case "miami heat":
                t = new Tender("Miami HEAT", "lorvolor:payment-account-management.networktype#ZaldeVel", "lorvolor:payment-account-management.accounttype#Loyalty");
                break;
            case "discover":
                t = new Tender("Discover", "lorvolor:payment-account-management.networktype#Discover", "lorvolor:payment-account-management.accounttype#Credit");
                break;
        }
        return t;
    }

    /**
     * Saves a JPEG to <app data dir>/.<hidden stack
     * folder>/.<folderName>/<position>@<screenName>.jpg, keeping at most one file per screen name
     * in that folder. A visible view is captured from its drawing cache. A hidden one gets a
     * placeholder only if no file exists yet at that path. It must run on the main thread because
     * it touches the view. All exceptions are caught.
     */
    public static void takeScreenshot(Context context, View view, String screenName, int position, String folderName, boolean isVisibleFragment) {
        try {
            String mPath = "";
            // This path layout must match getListItems, which lists the same folder to find older
            // files.
            String folderPath = ContextCompat.getDataDir(context) + "/.ZaldeVelHiddenStack/." + folderName;
            mPath = folderPath + "/" + position + "@" + screenName + ".jpg";
            // The view's layout params are replaced with MATCH_PARENT FrameLayout params before
            // capture, and that change stays on the view afterwards.
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Bitmap bitmap = null;
            if (isVisibleFragment) {
                view.setDrawingCacheEnabled(true);
                // The bitmap is copied before the cache is disabled, because disabling it destroys
                // the cached bitmap.
                bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
            } else {
                // If a file already exists for a hidden view, bitmap stays null and the method
                // writes nothing, so the earlier image is kept.
                File f = new File(mPath);
                if (!f.exists()) {
                    bitmap = getAppropriateImage(context, screenName);
                }
            }

            if (bitmap != null) {

                File folder = new File(folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Deletes the first file whose screen part equals screenName ignoring case, so a
                // screen that moved to a new position does not leave its old file behind.
                File[] images = getListItems(context, folderName);
                if (images != null && images.length > 0) {
                    for (File image : images) {
                        String fileName = image.getName();
                        String[] parsedPosition = (fileName.substring(fileName.lastIndexOf("/") + 1)).replace(".jpg", "").split("@");
                        if (parsedPosition != null && parsedPosition.length > 1 && parsedPosition[1].toLowerCase().equalsIgnoreCase(screenName)) {
                            image.delete();
                            break;
                        }
                    }
                }
                File f = new File(mPath);
                if (f.exists()) {
                    f.delete();
                    File file = new File(mPath);
                    System.out.println("-stack-----screenshot overwitten---| " + mPath);
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } else {
                    System.out.println("-stack-----screenshot created---| " + mPath);
                    File file = new File(mPath);
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                }

                // Any exception from this broadcast is caught by the handlers below, after the
                // file has been written.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses a placeholder drawable by checking the trimmed, lowercased screen name in a fixed
     * order, so "Schedule Stats" matches schedule before stats. Names matching nothing get the
     * default drawable.
     */
    public static Bitmap getAppropriateImage(Context mContext, String screenName) {
        if (screenName.toLowerCase().trim().contains("roster")) {
            return createBitmapImage(mContext, R.drawable.stack_roster);
        } else if (screenName.toLowerCase().trim().contains("events")) {
            return createBitmapImage(mContext, R.drawable.stack_events);
        } else if (screenName.toLowerCase().trim().contains("schedule")) {
            return createBitmapImage(mContext, R.drawable.stack_schedule);
        } else if (screenName.toLowerCase().trim().contains("standings")) {
            return createBitmapImage(mContext, R.drawable.stack_standings);
        } else if (screenName.toLowerCase().trim().contains("stats")) {
            return createBitmapImage(mContext, R.drawable.stack_stats);
        } else if (screenName.toLowerCase().trim().contains("waittime")) {
            return createBitmapImage(mContext, R.drawable.stack_waittime);
        } else if (screenName.toLowerCase().equalsIgnoreCase("parking")) {
            return createBitmapImage(mContext, R.drawable.stack_parking);
        } else {
            return createBitmapImage(mContext, R.drawable.stack_default);
        }
    }

    /**
     * Decodes a drawable resource at reduced size; returns null if decoding fails.
     */
    public static Bitmap createBitmapImage(Context mContext, int drawable) {
        Bitmap myBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 8 divides each side by 8 and the pixel count by 64, so a 1080×1920 image
        // decodes at 135×240.
        options.inSampleSize = 8;
        myBitmap = BitmapFactory.decodeResource(mContext.getResources(), drawable, options);
        return myBitmap;
    }

    /**
     * Reads a text asset and joins its lines with no separators, so "a\nb" becomes "ab". Any error
     * is ignored and whatever was read so far is returned, possibly "".
     */
    public static String readFileText(String assetName, Context mContext) {
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder builder = new StringBuilder();
        try {
            String line = null;
            is = mContext.getResources().getAssets()
                    .open(assetName,
                            AssetManager.ACCESS_RANDOM);

            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            // readLine strips the line terminators, which is why the lines are joined without line
            // breaks.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e1) {
            e1.getMessage();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }

                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return builder.toString();
    }

    /**
     * Returns only the display width in pixels, not the full resolution.
     */
    public static int getScreenResolution(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Returns a color string that Color.parseColor accepts. "ff0000" gets a '#' prefix and passes
     * as "#ff0000". Null, blank or invalid values such as "#12" fall back to the fixed default.
     */
    public static String getValidColorString(String color) {
        String validColor = "#ed9a2d";
        if (color != null && (color == null || color.trim().length() != 0)) {
            // parseColor expects the '#' form for hex values, so the prefix is added before
            // validation.
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            try {
                Color.parseColor(color);
                validColor = color;
            } catch (Exception e) {
                String errorMessage = e.getMessage();
                print(errorMessage);
            }
        }
        return validColor;
    }

    /**
     * Lists the files in the same per-folder directory that takeScreenshot writes to.
     * File.listFiles returns null when the folder does not exist or is not a directory, so callers
     * must check for null.
     */
    public static File[] getListItems(Context context, String folderName) {
        File[] listFiles = null;
        try {
            String folderPath = ContextCompat.getDataDir(context) + "/.ZaldeVelHiddenStack/." + folderName;
            File f = new File(folderPath);
            listFiles = f.listFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listFiles;
    }

    /**
     * The view and its visibility are read now, on the calling thread, and the capture runs later.
     * The context must be an Activity, because the task casts it to post work to the UI thread.
     * Each call builds a new executor.
     */
    public static void takeDynamicScreenShot(final Context mContext, Fragment fragment, final String screenName, final int position, final String folder, final boolean sendBoardcast) {

        TakescreebshotAsync task = new TakescreebshotAsync(mContext, fragment.getView(), screenName, position, folder, sendBoardcast, fragment.isVisible());
        task.executeOnExecutor(getThreadPoolExecutor());
    }

    /**
     * AsyncTask whose background step only forwards the capture to the main thread, where view
     * drawing has to happen.
     */
    public static class TakescreebshotAsync extends AsyncTask<Void, Void, Void> {
        Context context;
        View view;
        String keys;
        int position;
        String folderName;
        boolean sendBroadCast;
        boolean isVisible;

        public TakescreebshotAsync(Context context, View view, String keysScreenName, int position, String folderName, boolean sendBoardcast, boolean isVisible) {
            this.context = context;
            this.view = view;
            this.keys = keysScreenName;
            this.position = position;
            this.folderName = folderName;
            this.sendBroadCast = sendBoardcast;
            this.isVisible = isVisible;
        }

        /**
         * runOnUiThread from this worker thread queues the capture on the main looper before
         * AsyncTask queues onPostExecute there, so the capture runs first. A null view skips it.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        Log.e("folder", folderName);
                        takeScreenshot(context, view, keys, position, folderName, isVisible);
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // When requested, a package-scoped reload broadcast naming the folder is sent 100 ms
            // after onPostExecute, on the main thread.
            if (sendBroadCast) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent("com.miami.RELOAD_STACKVIEW");
                        intent.putExtra("reload", sendBroadCast);
                        intent.putExtra("folder", folderName);
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);

                    }
                }, 100);
            }
        }
    }

    /**
     * Builds a new pool on each call. Up to 60 tasks get threads at once, the next 80 wait in the
     * bounded queue, then up to 20 more threads are added, and beyond that the default abort
     * policy rejects the task.
     */
    public static Executor getThreadPoolExecutor() {
        LinkedBlockingQueue<Runnable> sPoolWorkQueue =
                new LinkedBlockingQueue<Runnable>(80);
        // Core and max sizes of 60 and 80, with a 10-second keep-alive for idle threads.
        ThreadPoolExecutor myThreadPool = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, sPoolWorkQueue);
        // Lets even core threads stop after 10 idle seconds, so a pool that is never shut down
        // does not keep its threads alive.
        myThreadPool.allowCoreThreadTimeOut(true);
        return myThreadPool;
    }

    /**
     * The app's integer versionCode, or 0 if the package lookup fails.
     */
    public static int getVersionCode(final Context pContext) {
        int lVersion = 0;
        try {
            lVersion = pContext.getPackageManager().getPackageInfo(
                    pContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException pE) {
            pE.printStackTrace();
        }
        return lVersion;
    }

    /**
     * Cancels limit notifications counting down from the stored next notification ID minus one.
     * With a stored ID of 10 and limit 3 it cancels 9, 8 and 7; a limit of 0 or less cancels
     * nothing.
     */
    public static void cancelNotification(Context context, int limit, UAirship urbanAirShip) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The stored ID is taken as the next one to assign, so the latest posted notification
            // is one below it.
            int id = AppSettings.getNotificationID(context) - 1;
            for (int i = 0; i < limit; i++) {
                notificationManager.cancel(id);
                Log.d("DEBUG", "cancelNotification : Id : " + id);
                id--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NotificationManager.cancelAll removes only notifications posted by this app.
     */
    public static void cancelAllNotification(Context context, UAirship urbanAirShip) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.cancelAll();
            Log.d("DEBUG", "cancelAllNotification : ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a TM login exists, the named user is set and the user's profile is fetched
     * asynchronously. The STM flag and the stm and stm_renewed tags are then set or cleared from
     * the result, and every outcome calls receivedSTMInfo when a callback is given. Without a TM
     * login the named user and flag are cleared synchronously, while the tags are left as they
     * are.
     */
    public static void addTagsForSeasonTicketMember(Context context, ISTMCallback istmCallback) {
        if (AppSettings.getTMLogin(context)) {
            // The named user ID is set before the request, so it is set even when the profile
            // request fails.
            UAirship.shared().getNamedUser().setId(AppSettings.getTM_ID(context));
            ModuleManager.getInstance(context).getApiManager().getFortressUserInfo(AppSettings.getTM_ID(context), new IFortressUserInfoCallback() {
                @Override
                public void onComplete(String result, ErrorModel errorModel) {
                    if (null == errorModel) {
                        try {
                            JSONObject profileJsonObject = new JSONObject(result);
                            FortressUserModel fortressUserModel = new FortressUserModel(context, profileJsonObject);
                            // Only confirmed STM profiles store the raw response, the full and
                            // first names, and the flag, and add both tags.
                            if (fortressUserModel.isSTM) {
                                AppSettings.setSTMCallResponse(context, profileJsonObject.toString());
                                AppSettings.setTMUserName(context, fortressUserModel.firstName + " " + fortressUserModel.lastName);
                                AppSettings.setTMUserFirstName(context, fortressUserModel.firstName);
                                AppSettings.setSTMUser(context, true);
                                UAirship.shared().getChannel().editTags().addTag("stm").apply();
                                UAirship.shared().getChannel().editTags().addTag("stm_renewed").apply();
                                if (null != istmCallback)
                                    istmCallback.receivedSTMInfo();
                            } else {
                                // A non-STM profile, a parse failure below, and a returned error
                                // all clear the flag and remove both tags in the same way.
                                AppSettings.setSTMUser(context, false);
                                UAirship.shared().getChannel().editTags().removeTag("stm").apply();
                                UAirship.shared().getChannel().editTags().removeTag("stm_renewed").apply();
                                if (null != istmCallback)
                                    istmCallback.receivedSTMInfo();
                            }
                            AppSettings.setUserInfoResponse(context, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppSettings.setSTMUser(context, false);
                            UAirship.shared().getChannel().editTags().removeTag("stm").apply();
                            UAirship.shared().getChannel().editTags().removeTag("stm_renewed").apply();
                            if (null != istmCallback)
                                istmCallback.receivedSTMInfo();
                        }
                    } else {
                        AppSettings.setSTMUser(context, false);
                        UAirship.shared().getChannel().editTags().removeTag("stm").apply();
                        UAirship.shared().getChannel().editTags().removeTag("stm_renewed").apply();
                        if (null != istmCallback)
                            istmCallback.receivedSTMInfo();
                    }
                }
            });
        } else {
            // Passing null clears the named user association.
            UAirship.shared().getNamedUser().setId(null);
            AppSettings.setSTMUser(context, false);
            if (null != istmCallback)
                istmCallback.receivedSTMInfo();
        }
    }

    /**
     * US currency format without the leading symbol and without zero cents: 1234.0 gives
     * "$1,234.00" and then "1,234", while 12.5 gives "$12.50" and then "12.50". The amount is
     * assumed non-negative, because substring(1) always drops the first character.
     */
    public static String getFormatedAmount(double amount) {

        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String money = format.format(amount);
        String finalResult = "";
        // Only an exact ".00" ending is removed, so any non-zero cents keep both decimals.
        if (money.endsWith(".00")) {
            int centsIndex = money.lastIndexOf(".00");
            if (centsIndex != -1) {
                finalResult = money.substring(1, centsIndex);
            } else {
                finalResult = money.substring(1);
            }
        } else {
            finalResult = money.substring(1);
        }
        return finalResult;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID for this device and app signing scope; returns "" if the
     * lookup throws.
     */
    public static String getAndroidId(Context mContext) {
        String deviceUniqueIdentifier = "";
        try {
            deviceUniqueIdentifier = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceUniqueIdentifier;
    }

    /**
     * Parses with inputPattern and formats with outputPattern, both in the device's default zone
     * and locale, so the clock time is not shifted. Returns "" on any failure, including a null
     * input.
     */
    public static String getDateInRequiredFormat(String responseDateString, String inputPattern, String outputPattern) {
        String result = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date date = inputFormat.parse(responseDateString);

            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            result = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Always two decimals with the US dollar sign and grouping: 5 gives "$5.00" and 1234.5 gives
     * "$1,234.50".
     */
    public static String getAccessFormattedPrice(double amount) {
        NumberFormat amountFormat = NumberFormat.getCurrencyInstance(Locale.US);
        amountFormat.setCurrency(Currency.getInstance(Locale.US));
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setMinimumFractionDigits(2);
        String amountInCurrencyFormat = amountFormat.format(amount);
        return amountInCurrencyFormat;
    }

    /**
     * Uses the device's default locale for separators, so 1234.5 gives "1,234.50" in a US locale
     * and "1.234,50" in a German one.
     */
    public static String getAccessFormattedPriceWithoutCurrency(double amount) {
        NumberFormat amountFormat = NumberFormat.getInstance();
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setMinimumFractionDigits(2);
        String amountInCurrencyFormat = amountFormat.format(amount);
        return amountInCurrencyFormat;
    }

    /**
     * True when less than 500 ms has passed since the previous call from anywhere in the process.
     * Calls at 1000 and 1400 ms give true, and at 1000 and 1600 ms give false. The static field is
     * not synchronized.
     */
    public static boolean isDoubleClick() {
        boolean isDoubleClick;
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            isDoubleClick = true;
        } else {
            isDoubleClick = false;
        }
        // Updated on every call, including double clicks, so three taps 300 ms apart return false,
        // true, true.
        lastClickTime = clickTime;
        return isDoubleClick;
    }

    /**
     * Formats a whole number of seconds as minutes:seconds with a two-digit seconds field. 125
     * gives "2:05" and 59 gives "0:59"; minutes are not split into hours, so 3725 gives "62:05".
     */
    public static String formattedJWPlayerTime(long timeStamp) {
        long second = (timeStamp % 60);
        long minute = (timeStamp / 60);
        String sec = Long.toString(second);
        if (sec.length() >= 2) {
            sec = sec.substring(0, 2);
        } else if (sec.length() < 2) {
            sec = "0" + sec;
        }
        String formatedTimeStamp = minute + ":" + sec;

        return formatedTimeStamp;
    }

    /**
     * Returns the object's "url", or if that is empty, the "url" of the first element of its
     * "section" array. optString gives "" for missing keys, so the result is "" when neither
     * exists or the input is null.
     */
    public static String getUrlFromMenuJsonObject(JSONObject jSon) {
        String url = "";
        if (jSon != null) {
            url = jSon.optString("url");
            if (url.isEmpty()) {
                JSONArray sectionJsonArray = jSon.optJSONArray("section");
                if (sectionJsonArray != null && sectionJsonArray.length() > 0) {
                    try {
                        url = sectionJsonArray.getJSONObject(0).optString("url");
                    } catch (Exception e) {
                    }
                }
            }
        }
        return url;
    }

    /**
     * Get featured image from object
     */
    public static String parseAndGetCMSImageFromJSONObject(JSONObject contentObject) {
        // Lookup order is "image_url", then "image"."url", then the top-level "url"; the first
        // non-empty value wins. A null object gives "".
        String featuredImageUrl = "";
        if (contentObject != null) {
            try {
                String featuredImage = contentObject.optString("image_url");
                if (featuredImage == null || featuredImage.isEmpty()) {
                    JSONObject imageObject = contentObject.optJSONObject("image");
                    if (imageObject != null)
                        featuredImage = imageObject.optString("url");
                    if (featuredImage == null || featuredImage.isEmpty()) {
                        featuredImage = contentObject.optString("url");
                    }
                }
                featuredImageUrl = featuredImage;
            } catch (Exception e) {
            }
        }
        return featuredImageUrl;
    }


    /**
     * Returns the "thumbnail" field of the JSON data when present. Otherwise it asks the config
     * for a thumbnail template and replaces "{mediaID}" with the data's media_id: a template
     * "thumb-{mediaID}" with media_id "abc" gives "thumb-abc". Empty data or invalid JSON returns
     * "".
     */
    public static String getThumbnailFromJson(Context context, String data) {
        // A one-element array lets the anonymous callback write the fallback value. The method
        // returns thumbnail[0] as it stands when getConfig returns.
        final String[] thumbnail = {""};
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("thumbnail")) {
                    if (jsonObject.opt("thumbnail") != null) {
                        thumbnail[0] = jsonObject.optString("thumbnail");
                    }
                }
                if (TextUtils.isEmpty(thumbnail[0])) {
                    if (context != null) {
                        // The fallback needs a non-null context and a non-empty config template;
                        // otherwise thumbnail[0] stays "".
                        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
                            @Override
                            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                                if (configModel != null) {
                                    String thumbnail_url = configModel.jw_player_thumbnail;
                                    if (!TextUtils.isEmpty(thumbnail_url)) {
                                        if (jsonObject.has("media_id")) {
                                            if (jsonObject.optString("media_id") != null) {
                                                String media_id = jsonObject.optString("media_id");
                                                // replace swaps every "{mediaID}" in the template,
                                                // not only the first.
                                                thumbnail[0] = thumbnail_url.replace("{mediaID}", media_id);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return thumbnail[0];
    }

    /**
     * 0 becomes "00" and any other value its plain decimal text, so 2 gives "2" and 10 gives "10".
     */
    public static String formatLeagueId(int id) {
        String leagueID;
        if (id == 0) {
            leagueID = "00";
        } else {
            leagueID = String.valueOf(id);
        }
        return leagueID;
    }

    /**
     * True only for the ids 14, 15 and 16.
     */
    public static boolean isSummerLeague(int id) {
        if (id == 14 || id == 15 || id == 16) {
            return true;
        }
        return false;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Returns 0 for null, non-numeric, out-of-range or padded text such as " 12", because parseInt
     * does not trim.
     */
    public static int StringToInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * True when the configured team id matches, ignoring case, the home or visitor tid of the
     * schedule. A null model, a null configured id or any other exception gives false.
     */
    public static boolean isHeatTeamPresentInDFESchedule(Context context, DFEScheduleModel pDFEScheduleModel) {

        if (pDFEScheduleModel != null) {
            try {
                String teamID = AppSettings.getConfigTeamId(context);
                if ((teamID.equalsIgnoreCase(pDFEScheduleModel.getHomeSchedule().getTid()))
                        || (teamID.equalsIgnoreCase(pDFEScheduleModel.getVisitorSchedule().getTid())))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Turns "6-8" into 6'8" by replacing every '-' with an apostrophe and adding a double quote.
     * Text without '-' is returned unchanged, and null throws.
     */
    public static String formatHeightInFeet(String height) {
        if (height.contains("-")) {
            height = height.replace("-", "'");
            height += "\"";
        }
        return height;
    }

    /**
     * Treats the text as epoch milliseconds and returns the local yyyy-MM-dd date; a value in
     * seconds would land near the epoch. Non-numeric input throws NumberFormatException to the
     * caller.
     */
    public static String convertDateEpoch(String epochTime) {
        Date date = new Date(Long.parseLong(epochTime));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(java.util.Calendar.getInstance().getTimeZone());
        return format.format(date);
    }

    /**
     * Fills an AppErrorModel from error JSON. optInt gives 0 for missing codes, and only the first
     * entry of "errors" provides the message. Unparseable data leaves the model as the constructor
     * made it.
     */
    public static AppErrorModel parseDFEPCustomApiError(String data) {
        AppErrorModel errorModel = new AppErrorModel();
        try {
            JSONObject jsonObject = new JSONObject(data);
            errorModel.setErrorCode(jsonObject.optInt("error_code"));
            errorModel.setErrorStatusCode(jsonObject.optInt("statusCode"));
            JSONArray errorArray = jsonObject.optJSONArray("errors");
            if (errorArray != null && errorArray.length() > 0) {
                JSONObject firstError = errorArray.optJSONObject(0);
                if (firstError != null) {
                    errorModel.setErrorMessage(firstError.optString("errorMessage"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorModel;
    }

    /**
     * At most one decimal place, and trailing zeros dropped: 3.14 gives "3.1" and 3.0 gives "3".
     * Ties use DecimalFormat's default half-even rounding, so 2.25 gives "2.2" and 2.75 gives
     * "2.8". The separator follows the default locale.
     */
    public static String getFormatUptoSingleDigit(double number) {
        String decimalNumber = "";
        try {
            DecimalFormat df = new DecimalFormat("#.#");
            decimalNumber = df.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimalNumber;
    }

    /**
     * English ordinal suffix for a day of the month: 1 "st", 2 "nd", 3 "rd", 21 "st", 22 "nd", 23
     * "rd", 31 "st", otherwise "th". Values outside 1 to 31 give null.
     */
    public static String getDayOfMonthSuffix(final int n) {
        if (n < 1 || n > 31) {
            return null;
        }
        // 11, 12 and 13 end in 1, 2 and 3 but take "th", so they are handled before the last-digit
        // switch.
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Turns a year-month-day birth date into "day+suffix month-abbreviation": day 2 becomes "2nd"
     * followed by the month. Empty input returns "".
     */
    public static String parseCoachDateOfBirth(String dob) {
        String coachDOB = "";
        try {
            if (!TextUtils.isEmpty(dob)) {
                String coachDobStr = getDateInRequiredFormat(dob, "yyyy-MM-dd", "d MMM");
                // An unparseable date comes back as "" from getDateInRequiredFormat, so
                // parseInt("") throws NumberFormatException, which is caught and gives "". The
                // replace only touches digits because the month part is letters.
                String[] dobStrArr = coachDobStr.split(" ", 2);
                String day = dobStrArr[0];
                String daySuffix = AppUtils.getDayOfMonthSuffix(Integer.parseInt(day));
                if (!TextUtils.isEmpty(daySuffix)) {
                    day += daySuffix;
                    coachDOB = coachDobStr.replace(dobStrArr[0], day);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return coachDOB;
    }

    /**
     * Wraps the HTML fragment in a page using the bundled OpenSans font and a fixed link color,
     * then loads it. When webViewClient is null, a client is installed that handles every link
     * itself. Otherwise the WebView's current client is left in place.
     */
    public static void loadRichTextInWebView(final Context context, WebView webView, String htmlString, WebViewClient webViewClient, boolean shouldOverrideUrlLoading, String currentLink) {
        webView.setWebChromeClient(new WebChromeClient());
        // Every branch of the installed client returns true, so the WebView never navigates
        // itself. Web links go to an external app when the flag is set, and tel, sms, mailto and
        // geo links go to ACTION_VIEW. Other non-file URLs go to the router, with the context cast
        // to PresenceSDKActivity.
        if (webViewClient == null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (shouldOverrideUrlLoading && url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else if (url != null && url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                        if (context instanceof FragmentActivity) {
                            ((FragmentActivity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                        return true;
                    }
                    // file URLs and empty URLs are not routed but still return true, so they are
                    // blocked.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("file")) {
                        RouterManager mRouteManager = ModuleManager.getInstance(context).getRouterManager();
                        mRouteManager.setFrom("Ticketmaster");
                        mRouteManager.openActivity((PresenceSDKActivity) context, url, true);
                    }
                    return true;
                }
            });
        }

        String finalData = "<html><head><style type=\"text/css\">@font-face {" +
                "    font-family: OpenSans-Regular;" +
                "    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")" +
                "}" +
                "body {" +
                "    font-family: OpenSans-Regular;" +
                "    text-align: justify;" +
                "}" +
                "a:link {color: #ed9a2d}" +
                "</style></head><body link=\"#ed9a2d\" vlink=\"#ed9a2d\" alink=\"#ed9a2d\">" + htmlString + "</body></html>";

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        if (android.os.Build.VERSION.SDK_INT < 19)
            settings.setDatabasePath("/data/data/" + context.getPackageName() + "/databases/");
        webView.setScrollbarFadingEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Loads the built page with the asset directory as its base URL, so asset references
        // resolve against it.
        webView.loadDataWithBaseURL("file:///android_asset/", finalData,
                "text/html", "utf-8", null);
    }

    /**
     * Wraps the HTML in a small-font page and installs a client that handles all links itself.
     * JavaScript is enabled and the page loads with a null base URL.
     */
    public static void loadPopDataInWebView(final Context context, WebView webView, String htmlString) {
        String finalData = "<html><head><style type=\"text/css\">\n" +
                "@font-face {\n" +
                "    font-family: Roboto-Regular;\n" +
                "    src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")\n" +
                "}\n" +
                "body {\n" +
                "    font-family: OpenSans-Regular;\n" +
                "    font-size: small;\n" +
                "}\n" +
                "</style></head><body>" + htmlString + "</body></html>";
        // Web links open an external app, and links starting with "zaldevel:://" are ignored. tel,
        // sms, mailto and geo links go to ACTION_VIEW with the context cast to
        // PresenceSDKActivity. Every branch returns true, so the WebView never follows a link.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else if (url != null && (url.startsWith("zaldevel:://") || url.startsWith("zaldevel:://"))) {
                    return true;
                } else if (url != null && url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                    ((PresenceSDKActivity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                return true;
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.loadDataWithBaseURL(null, finalData, "text/html", "utf-8", null);
    }

}
