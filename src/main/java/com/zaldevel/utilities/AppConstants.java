/*
 * Holds the app's shared constants: broadcast action names, preference and intent keys, date
 * patterns, form messages, tag and event names, gallery folder paths and deep-link URIs. The
 * deep-link URIs are built by joining the scheme, the screen segment and path fragments. They are
 * computed once, when the class is first initialized, in the order they are written. A few static
 * fields are not final, so they work as process-wide values that any code can read or overwrite.
 * They go back to their starting values whenever the process restarts.
 */
package com.zaldevel.utilities;

import android.os.Environment;

import java.util.HashSet;
import java.util.Set;

/**
 * Every member is static and there is no instance state, so callers use the class name and never
 * create an instance.
 */
public class AppConstants {

    /**
     * A static final primitive is a compile-time constant, so other classes copy its value into
     * their own bytecode; after changing it, recompile every class that reads it.
     */
    public static final boolean debug = true;
    public static final String IDP = "zaldevel";
    public static final String PROPERTY_NBA = "MIA";
    public static final String TEAM_ID = "MIH_TEAM_ID";
    public static final String ANALYTICS_CONTEXT = "omniture";
    public static final String CONTEXT_TEAMS = "teams";
    // Delta Action
    public static final int DELAYTIME_SCREENSHOT = 3000;
    /**
     * The quoted T and Z are literal text, not a zone, so SimpleDateFormat uses its own time zone;
     * output only means UTC if the formatter's zone is set to UTC.
     */
    public static final String TIME_FORMAT_DELTA = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Receivers match broadcast actions by exact string, so the sender and the receiver's
     * IntentFilter must both use these same constants.
     */
    public static final String DELTA_ACTION = "com.zaldevel.deltaFinish";
    public static final String LAUNCH_LORVOLOR_AGAIN = "com.zaldevel.launchLorvolor";
    // Reload StackView
    public static final String RELOAD_STACKVIEW = "com.miami.RELOAD_STACKVIEW";
    // Hide/Unhide the gallery detail.
    public static final String HIDE_UNHIDE_IMAGE_DETAILS = "com.miami.HIDE_UNHIDE_IMAGE_DETAILS";
    public static final String BROADCAST_POISTION_STACKVIEW = "BROADCAST_POISTION_STACKVIEW";
    public static final String REFRESH_WALLET_FRAGMENT = "com.zaldevel.REFRESH_WALLET_FRAGMENT";
    public static final String UPDATE_FEEDS_ON_RESUME = "com.zaldevel.UPDATE_FEEDS_ON_RESUME";
    public static final String REFRESH_FEATURE_NBA_VIDEO = "com.miami.REFRESH_FEATURE_NBA_VIDEO";
    public static final int FW_NETWORK_ID = 48804;
    public static final String FW_AD_SERVER_URL = "http://BEA4.v.fwmrm.net";
    public static final String FW_AD_MANAGER_URL = "http://adm.fwmrm.net/p/turner_android_v1/AdManager.fpk";
    public static final String IN_ARENA_DISTANCE = "IN_ARENA_DISTANCE";
    public static final String GEOLOCATION = "GEOLOCATION";
    public static final String NBA_VIDEO = "NBA_VIDEO";
    public static final String YOUTUBE_VIDEO = "YOUTUBE_VIDEO";
    public static final String ARENA_LOCATION = "ARENA_LOCATION";
    public static final String HALF_WIDTH = "HALF_WIDTH";
    public static final String FULL_WIDTH = "FULL_WIDTH";
    public static final String MESSAGE_FIRSTNAME_REQUIRED = "Please enter your first name.";
    public static final String MESSAGE_LASTNAME_REQUIRED = "Please enter your last name.";
    public static final String MESSAGE_PHONENUMBER_REQUIRED = "Please enter your phone number.";
    public static final String MESSAGE_EMAIL_REQUIRED = "Please enter your email.";
    public static final String MESSAGE_PASSWORD_MISMATCH = "Passwords do not match.";
    public static final String MESSAGE_PASSWORD_REQUIRED = "Please enter your password.";
    public static final String MESSAGE_EMAIL_VALIDATION = "Please make sure you're using a real email.";
    /**
     * Not final: it starts false and keeps whatever value was last assigned until the process
     * ends.
     */
    public static boolean IS_FROM_CVP_PLAYER = false;
    /**
     * Starts empty and is shared by every caller; adding a string that is already present leaves
     * the set unchanged.
     */
    public static Set<String> strings = new HashSet<>();
    // URL for config file
    public static final String APP_CONFIG = "http://www.nba.com/.element/config/2.0/teamapps/cvp/android/appconfig.xml";
    public static final String MOBILE_TAP_2_IN = "src=tapin2";
    public static final String FEATURED_FEED_CONTROLLER = "FEATURED_FEED_CONTROLLER";
    public static final String TEAM_SCHEDULE_CONTROLLER = "TEAM_SCHEDULE_CONTROLLER";
    public static final String GAME_DETAIL_CONTROLLER = "GAME_DETAIL_CONTROLLER";
    public static final String GAME_STAT_CONTROLLER = "GAME_STAT_CONTROLLER";
    public static final String PLAY_BY_PLAY_CONTROLLER = "PLAY_BY_PLAY_CONTROLLER";
    public static final String UPDATE_PLUGIN_ON_BACKGROUND = "UPDATE_PLUGIN_ON_BACKGROUND";
    public static final String REFRESH_GAME_DETAIL_BROADCAST = "REFRESH_GAME_DETAIL_BROADCAST";
    public static final String REFRESH_STM_MAIN_ACTIVITY_BROADCAST = "REFRESH_STM_MAIN_ACTIVITY_BROADCAST";
    public static final String UPCOMING_GAME_CONTROLLER = "UPCOMING_GAME_CONTROLLER";
    public static final String GAME_TEAM_STATS_BY_HOME_TEAM_ID = "GAME_TEAM_STATS_BY_HOME_TEAM_ID";
    public static final String GAME_TEAM_STATS_BY_VISITOR_TEAM_ID = "GAME_TEAM_STATS_BY_VISITOR_TEAM_ID";
    public static final String GAME_SCHEDULE_BY_TEAM_ID = "GAME_SCHEDULE_BY_TEAM_ID";
    public static final long FRAGMENT_LOAD_TIME = 1000; // 1 second
    public static boolean IS_SERVICE_WORKING = false;
    public static final String REFRESH_HIDE_RADIO_BROADCAST = "REFRESH_HIDE_RADIO_BROADCAST";
    /**
     * Saved preferences are looked up by this string, so changing its value makes values stored
     * under the old name unreachable; renaming the Java field is harmless.
     */
    public static final String MIAMI_HEAT_PREFERENCE = "MIAMI_HEAT_PREF";
    public static final String SHOW_AWAY_GAME = "SHOW_AWAY_GAME";
    public static final String IS_USER_AT_THE_RANGE = "IS_USER_AT_THE_RANGE";
    public static final String IS_USER_WITH_THE_RANGE = "isUserWithTheRange";
    public static final String GEO_FENCE_ADDED = "GEO_FENCE_ADDED";
    public static final String PUSH_DEEPLINK = "pushDeepUrl";
    /**
     * Same pattern as TIME_FORMAT_DELTA. The pattern below has no milliseconds, so a formatter
     * built from one pattern will not parse text written with the other.
     */
    public static final String TIME_FORMAT_DATE_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String TIME_FORMAT_DATE_ISO_DFE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String MODULAR_ARTICLE = "article";
    public static final String MODULAR_VIDEO = "video";
    public static final String MODULAR_GALLERY = "image_gallery";
    /**
     * Not final, so the URIs below are computed at class initialization rather than inlined.
     * Reassigning scheme or screen later does not change URIs already built.
     */
    public static String scheme = "zaldevel://";
    public static String screen = "screen";
    /**
     * Path fragments that begin with a slash, meant to be appended to another URI; they are not
     * final.
     */
    public static String GameDetails = "/gamedetails";
    public static String PlayByPlay = "/playbyplay";
    public static String leftAnim = "/left";
    public static String rightAnim = "/right";
    public static String bottomAnim = "/bottom";
    public static String defaultAnim = "/default";
    public static final String OPEN_URL_LEFT = scheme + "leftmenu/";
    public static final String OPEN_URL_RIGHT = scheme + "rightmenu/";
    public static final String OPEN_URL_DIRECT = scheme + "direct/";
    public static final String OPEN_URL_PUSH = scheme + "push/";
    //URLs
    public static final String EULA = scheme + screen + "/eula";
    public static final String ONBOARING = scheme + screen + "/onboarding";
    public static final String SIGNUP = scheme + screen + "/signup";
    public static final String LOGIN = scheme + screen + "/login";
    public static final String HOME_FEATURED = scheme + screen + "/featured";
    public static final String HOME_LATEST = scheme + screen + "/latest";
    //Home
    public static final String HOME_SOCIAL = scheme + screen + "/social";
    public static final String HOME_TEAM = scheme + screen + "/team";
    public static final String HOME_ARENA = scheme + screen + "/arena";
    public static final String PROFILE = scheme + screen + "/profile";
    public static final String WALLET = scheme + screen + "/wallet";
    public static final String TICKET = scheme + screen + "/ticket";
    public static final String SHOP = scheme + screen + "/shop";
    public static final String OPPONENT_TEAM = scheme + screen + "/team/";
    //Team
    public static final String MIAMI_TEAM = scheme + screen + "/mh_team/";
    public static final String MIAMI_TEAM_STATS = MIAMI_TEAM + "stats";
    public static final String MIAMI_TEAM_SCHEDULE = MIAMI_TEAM + "schedule";
    public static final String MIAMI_TEAM_ROSTER = MIAMI_TEAM + "roster";
    public static final String MIAMI_TEAM_ELHEAT = MIAMI_TEAM + "el_heat";
    public static final String MIAMI_TEAM_DANCER = MIAMI_TEAM + "dancer";
    /**
     * Unlike MIAMI_TEAM_ROSTER it ends with a slash, so a per-item identifier can follow.
     */
    public static final String MIAMI_TEAM_ROSTER_DETAILS = MIAMI_TEAM + "roster/";
    /**
     * Ends with "?", so callers append query parameters directly after it.
     */
    public static final String ALERT = MIAMI_TEAM + "alert?";
    /**
     * Non-final label strings; any code can replace them at runtime.
     */
    public static String division_text = "DIVISION";
    public static String conference_text = "CONFERENCE";
    public static String average_text = "AVERAGE";
    public static String total_text = "TOTAL";
    public static final long TIMER_STOP_FOR_MILLISECONDS = 61 * 1000; // 61 seconds
    /**
     * These fragments have no subject and no closing period, so they read as sentences only after
     * a field name is placed before them.
     */
    public static final String MESSAGE_IS_REQUIRED = "is a required field";
    public static final String MESSAGE_IS_INVALID = "is invalid";
    public static final String MESSAGE_NOT_MATCH_REQUIRED_FORMAT = "does not match the required format";
    public static final String MESSAGE_IS_VALID = "is valid";
    public static final String MESSAGE_IS_NOT_UNIQUE = "is not unique";
    public static final String MESSAGE_PASSWORD_VALIDATION = "Invalid password.";
    public static final String MESSAGE_WALLET_EMAIL_REQUIRED = "Please confirm your email to access your Wallet.";
    public static final String MESSAGE_WALLET_VERIFY_EMAIL = "Please check your email to confirm your account in order to access the Wallet.";
    public static final String TITLE_WALLET_EMAIL_MESSAGE = "Confirm Email";
    /**
     * Evaluated once at class initialization by joining the public Pictures directory's path with
     * a folder name. The leading dot marks the folder as hidden by file-system convention, which
     * sets it apart from gallery_path below.
     */
    public static final String gallery_hidden_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/.ZaldeVelHidden";
    public static final String gallery_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ZaldeVel";
    public static String DEVICE_TYPE = "android";
    public static boolean isFORObtainCheckout = false;
    /**
     * Order matches zero-based month numbers such as Calendar.MONTH: index 0 gives January and
     * index 11 gives December. The array reference is final, but its elements can still be
     * reassigned.
     */
    public static final String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    public static final String tag_stm = "stm";

    public static final String tag_stm_renewed = "stm_renewed";

    public static final String tag_stm_not_renewed = "stm_not_renewed";

    public static final String tag_users_with_tm = "users_with_tm";

    public static final String tag_users_with_tm_wallet = "users_with_tm_wallet";

    /**
     * Unlike the tags above, these are not final and can be reassigned at runtime.
     */
    public static String tag_ticket_scanned = "arena_visit";

    public static String tag_trivia = "trivia";

    public static String tag_trivia_v2 = "trivia_v2";

    public static String tag_test_trivia = "test_trivia";
    /**
     * Start, drop and success names for the ticket selection and checkout steps; they are not
     * final.
     */
    public static String ticket_selection_start = "ticket_selection_start";
    public static String ticket_selection_drop = "ticket_selection_drop";
    public static String ticket_checkout_start = "ticket_checkout_start";
    public static String ticket_checkout_drop = "ticket_checkout_drop";
    public static String ticket_checkout_success = "ticket_checkout_success";
    public static final String PHONE = "1234567890";
    /**
     * Developer key from the Google APIs Console.
     */
    public static final String YoutubeDeveloperKey = "YOUR_YOUTUBE_DEVELOPER_KEY";

}
