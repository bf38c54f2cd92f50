/*
 * Static string constants for the API layer: an app version, a default sync timestamp, short
 * lowercase keys, and relative service paths. Callers replace each angle-bracket placeholder, such
 * as <user_id>, before using a path. The representative-info path is built when the class
 * initializes, by appending UNIVERSAL_PARAM and VERSION. VERSION and SYNC_STORE_DEFAULT_TIMESTAMP
 * are not final and can be reassigned; every other field is final.
 */
package com.zaldevel.modules.api;

public class ApiConstant {

    /**
     * Because this field is not final, the concatenation in DFEP_GET_REPRESENTATIVE_INFO is not a
     * compile-time constant. It runs once during class initialization, after this line in textual
     * order, and yields a path ending in "?device=android&version=5.4.7". Assigning a new value
     * here later leaves that path unchanged.
     */
    public static String VERSION = "5.4.7";
    /**
     * ISO-8601 UTC instant with millisecond precision and a trailing Z.
     */
    public static String SYNC_STORE_DEFAULT_TIMESTAMP = "2010-01-01T00:00:00.000Z";

   /**
    * Unlike the path fields further down, these values contain no slash; they are plain
    * identifiers, not URL paths.
    */
   public static final String LATEST = "latest";
    public static final String TEAM = "team";
    public static final String TEAM_LEADER = "team_leaders";
    public static final String TEAM_STATS = "team_stats";
    public static final String TEAM_SPLIT = "team_splits";
    public static final String TEAM_SEASON_AVERAGE = "team_season_average";
    public static final String TEAM_STANDINGS = "team_standings";
    public static final String EVENT = "event";
    public static final String FEATURED = "featured";
    public static final String MENU = "menu";
    public static final String PLAYERS = "players";
    public static final String COACH = "coach";
    public static final String GAME_SCHEDULE = "game_schedule";
    public static final String GAME_DETAILS = "game_details";
    public static final String GAME_LINESCORE = "game_linescore";
    public static final String GAME_PLAYER_STATS = "game_player_stats";
    public static final String PLAY_BY_PLAY = "play_by_play";
    public static final String GAME_BROADCAST = "game_broadcast";
    public static final String GAME_TEAM_STATS = "game_team_stats";
    public static final String GAME_LEADER = "game_leaders";
    /**
     * Each of the three <...> tokens must be replaced before the path is used; the query already
     * starts with ?, so any further parameters join with &.
     */
    public static final String QR_CODE_URL = "/heat/app/qrcodeV2?data=<string_code>&size=<code_size>&type=<code_type>";
    public static final String WAITTIME = "/heat/app/waittime";
    public static final String SHOWING_UID = "SHOWING_UID";
    public static final String TM_EVETS = "tm_events";
    public static final String SETTING_UID = "settings";
   public static final String SPONSOR = "sponsor";
    public static final String CONFIG = "config";

    public static final String OTHER_GAME_SCHEDULE = "other_game_schedule";

    public static final String MESSAGES = "messages";
    public static final String MEMBER_BENEFITS = "member_benefits";
    public static final String MEMBER_CARD = "member_card";
    /**
     * Ends with "version=" and no value, so a version string must be concatenated directly after
     * it, as the representative-info path does with VERSION.
     */
    public static final String UNIVERSAL_PARAM = "?device=android&version=";
    /**
     * Heat Members Application Program Interface Constant link
     */
    public static final String MEMBER_SUBMIT = "/heat/app/submit_stm";


    /**
     * For Access Feature iteration
     */

    public static final String DFEP_GET_REPRESENTATIVE_INFO = "/heat/fortress/member_access/dwsrep/<user_id>" + UNIVERSAL_PARAM + VERSION;
    public static final String GET_FORTRESS_USER_INFO = "/heat/fortress/member_access/user/<user_id>";
    public static final String GET_SSO_URL = "/heat/fortress/member_access/sso_login/<user_id>";
    public static final String GET_NFC_PASS = "/heat/fortress/member_access/nfcpass/<tm_id>/<member_id>";
    public static final String GET_REWARD_WALLET_ITEMS = "/heat/fortress/member_access/rewardwalletitems?memberId=<member_id>&externalRef=<external_ref>";
    public static final String GET_ACCESS_PRODUCTS = "/heat/fortress/access_pass/products";
    public static final String GET_ACCESS_PRODUCT_INVENTORY = "/heat/fortress/access_pass/inventory/<access_product_id>";
    public static final String POST_ACCESS_PAYMENT_CHECKOUT = "/heat/fortress/access_pass/checkout";
    public static final String GET_ACCESS_PURCHASED_LIST = "/heat/fortress/access_pass/purchasedprodlist/<tm_id>";
    public static final String GET_ACCESS_ORDER_DETAILS = "/heat/fortress/access_pass/order_details/<product_id>/<tm_id>";
    public static final String GET_ACCESS_NFC_PASS = "/heat/fortress/access_pass/barcode/<qr_code>";
    public static final String GET_TICKET_PASS_QRCODE_LIST = "/heat/fortress/access_pass/accesspasslist/<product_id>/<tm_id>";

    /**
     * Trivia Questions answer new dynamic service related URL
     */

    public static final String GET_TRIVIA_QUESTION_RESULT = "/<trivia_id>/<question_number>";
    /**
     * These trivia paths carry no /heat prefix, unlike POST_QUIZ_ANALYTICS, so they are relative
     * and have to be joined to another base path before use.
     */
    public static final String POST_TRIVIA_WINNER = "/<trivia_id>/winner/<user_id>";
    public static final String POST_TRIVIA_ANALYTICS = "/analytics";
    public static final String GET_TRIVIA_REGISTER_VOTE = "/<trivia_id>/<question_number>/<option_number>";
    public static final String POST_QUIZ_ANALYTICS = "/heat/quiz/analytics";

}
