/*
 * Builds one ORMLite row of app settings from a DFEConfigModel by reading the two JSON strings it
 * carries and its list of SDK credential entries, while the no-argument constructor lets ORMLite
 * rebuild a row when it reads one back. The parsing constructor first walks the template-fields
 * JSON, then passes the model to setUpIntegration, which parses the integrations JSON and runs
 * five setUp helpers, then copies hide_scoreboard and scans each Sdk_Config entry by name. Every
 * step writes straight into this object's public fields, and setUpNba also stores the team id in
 * AppSettings. Only fields marked @DatabaseField become columns; the others hold values only on an
 * instance built by the parsing constructor.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.config.Credentials;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.config.Sdk_Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DB model for the app config built from the DFE config model.
 * The values of the Config enum are the names of the fields of this model.
 */

@DatabaseTable(tableName = "config")
public class ConfigDBModel {

    public enum Config {
        Title("title"),
        EnglishBroadcastURL("englishBroadcastURL"),
        SpanishBroadcastURL("spanishBroadcastURL"),
        StartMinutes("startMinutes"),
        EndMinutes("endMinutes"),
        EventButtonTitle("eventButtonTitle"),
        GameButtonTitle("gameButtonTitle"),
        ArenaLocation("arenaLocation"),
        ScoreboardPrimarySponser("scoreboard_primary_sponser"),
        ScoreboardClockSponser("scoreboard_clock_sponser"),
        LatestSponserText("latest_sponser_text"),
        LatestSponserURL("latest_sponser_url"),
        ELHEATSponserText("elHeat_sponser_text"),
        ELHEATSponserURL("elHeat_sponser_url"),
        StatSponserText("stat_sponser_text"),
        StatSponserURL("stat_sponser_url"),
        ScheduleSponserURL("schedule_sponser_url"),
        waittime_sponser_url("waittime_sponser_url"),
        StandingSponserURL("standing_sponser_url"),
        RoasterSponserURL("roster_sponser_url"),
        default_jersey_url("default_jersey_url"),
        Default_jersey_click_url("default_jersey_click_url"),
        GameScheduleCalenderURL("game_schedule_calender_url"),
        ErrorTitle("errorTitle"),
        ErrorMessage("errorMessage"),
        ErrorAcceptButton("errorAcceptButton"),
        PubNubSubscribeKey("pubNubSubscribeKey"),
        WaitTimeSubscribeKey("waittimeSubscribeKey"),
        HideScoreBoard("hide_scoreboard"),
        ForgetPassword("forgetPasswordLink"),
        ForgetPasswordStag("stag_forget_password"),
        ResendVerficationEmail("resendVerificationEmailLink"),
        ResendVerificationEmailStag("stag_resend_verification_email"),
        OfficialCardImage("official_card_image"),
        OffcialCardPopUpImage("official_card_popup_image"),
        ProtectedCardPopup("protected_card_image"),
        BannerCard("banner_card"),
        ShowQrCode("show_qr_logo"),
        WalletContent("wallet_content"),
        wallet_title("wallet_title"),
        wallet_desc("wallet_desc"),
        regex("emailRegex"),
        Hide_SCHEDULE_SCOREBOARD("hide_schedule_scoreboard"),
        FSGO("fsgo"),
        SPOTIFY("spotify"),
        NBA("nba"),
        UBER("uber"),
        HideRadio("hide_radio"),
        RadioFoxSportStreamLogoLink("radio_fox_sport_stream_logo_link"),
        RadioFoxSportStreamLink("radio_fox_sport_stream_link"),
        RadioFoxSportStreamText("radio_fox_sport_stream_text"),
        RadioListenLogoLink("radio_listen_logo_link"),
        RadioListenText("radio_listen_text"),
        RadioPlayerText("radio_player_text"),
        RadioSpanishListenLogoLink("radio_spanish_listen_logo_link"),
        RadioSpanishListenText("radio_spanish_listen_text"),
        RadioSpanishPlayerText("radio_spanish_player_text"),
        SubTime("sub_time"),
        UnsubTime("unsub_time"),
        regexPhone("phoneRegex"),
        HideGoogleWallet("hide_google_wallet"),
        FooterUrl("footer_url"),
        FooterText("footer_text"),
        CMSMapperSponsors("cms_mapper_sponsors"),
        CMSMapperSettings("cms_mapper_settings"),
        CMSMapperQuiz("cms_mapper_quiz"),
        CMSMapperParking("cms_mapper_parking"),
        CMSMapperMessages("cms_mapper_messages"),
        CMSMapperMemberCard("cms_mapper_members_card"),
        CMSMapperMembersBenefits("cms_mapper_members_benefits"),
        CMSMapperFeeds("cms_mapper_feeds"),
        CMSMapperFeatured("cms_mapper_featured"),
        CMSMapperTrivia("cms_mapper_trivia"),
        CMSMapperEvents("cms_mapper_events"),
        CMSMapperEula("cms_mapper_eula"),
        CMSMapperCustomNativeScreen("cms_mapper_custom_native_screen"),
        CMSMapperAppMenu("cms_mapper_app_menu"),
        CMSMapperAccessPass("cms_mapper_access_pass"),
        CMSMapperPlayers("cms_mapper_players"),
        CMSMapperSchedules("cms_mapper_schedules"),
        CMSMapperGlobalbroadcast("cms_mapper_global_broadcast"),
        UseTicketAsLink("use_ticket_link_as"),
        Scope("scope"),
        Type("type"),
        CMSMapperOffersWidget("cms_mapper_offers_widget");

        /**
         * Set once by the constructor and read through getValue and toString.
         */
        private String name;

        Config(String s) {
            name = s;
        }

        public String getValue() {
            return name;
        }

        /**
         * Returning the stored string means string concatenation and String.valueOf give the field
         * name, not the constant's Java name, so Config.regex prints as "emailRegex".
         */
        @Override
        public String toString() {
            return getValue();
        }


    }

    /**
     * Primary key of the config table. The parsing constructor sets it only in setUpNba, from the
     * team_id in the integrations JSON; when that block is missing it stays null.
     */
    @DatabaseField(id = true)
    public String title;

    /**
     * Read from the template field of the same name; when the key is missing it keeps the int
     * default of 0.
     */
    @DatabaseField
    public int db_flush_version;

    /**
     * Set from the english_broadcast_url key inside radio_config.listen, not from a top-level key.
     */
    @DatabaseField
    public String englishBroadcastURL;
    @DatabaseField
    public String spanishBroadcastURL;
    /**
     * No code in this class assigns startMinutes or endMinutes, so a parsed instance leaves them
     * null.
     */
    @DatabaseField
    public String startMinutes;
    @DatabaseField
    public String endMinutes;
    @DatabaseField
    public String eventButtonTitle;
    @DatabaseField
    public String gameButtonTitle;
    /**
     * Like startMinutes, arenaLocation is never assigned here; arena_name below is the field the
     * template parse fills.
     */
    @DatabaseField
    public String arenaLocation;
    /**
     * The sponsor and jersey fields from here to game_schedule_calender_url are columns, but apart
     * from game_schedule_calender_url the parsing constructor never writes them.
     */
    @DatabaseField
    public String scoreboard_primary_sponser;
    @DatabaseField
    public String scoreboard_clock_sponser;
    @DatabaseField
    public String latest_sponser_text;
    @DatabaseField
    public String latest_sponser_url;
    @DatabaseField
    public String elHeat_sponser_text;
    @DatabaseField
    public String elHeat_sponser_url;
    @DatabaseField
    public String stat_sponser_text;
    @DatabaseField
    public String stat_sponser_url;
    @DatabaseField
    public String schedule_sponser_url;
    @DatabaseField
    public String waittime_sponser_url;
    @DatabaseField
    public String standing_sponser_url;
    @DatabaseField
    public String roster_sponser_url;
    @DatabaseField
    public String default_jersey_url;
    @DatabaseField
    public String default_jersey_click_url;
    @DatabaseField
    public String game_schedule_calender_url;
    /**
     * The three error fields come from the content_not_found_alert object in the template fields;
     * optString leaves each one empty, not null, when its key is absent.
     */
    @DatabaseField
    public String errorTitle;
    @DatabaseField
    public String errorMessage;
    @DatabaseField
    public String errorAcceptButton;

    /*Radio Config */
    @DatabaseField
    public String radio_fox_sport_stream_logo_link;
    /**
     * The three stream fields are filled only when radio_config.stream exists and has at least one
     * key.
     */
    @DatabaseField
    public String radio_fox_sport_stream_link;
    @DatabaseField
    public String radio_fox_sport_stream_text;

    @DatabaseField
    public String radio_listen_logo_link;
    @DatabaseField
    public String radio_spanish_listen_logo_link;
    @DatabaseField
    public String radio_listen_text;
    @DatabaseField
    public String radio_spanish_listen_text;
    @DatabaseField
    public String radio_player_text;
    @DatabaseField
    public String radio_spanish_player_text;
    /**
     * Set from radio_config.hide_radio; optBoolean gives false when the key is missing or is not a
     * boolean.
     */
    @DatabaseField
    public boolean hide_radio;
    /**
     * Both subscribe keys come from the pubnub object in the integrations JSON, through
     * setUpPubnub.
     */
    @DatabaseField
    public String pubNubSubscribeKey;
    @DatabaseField
    public String waittimeSubscribeKey;
    /**
     * Unlike the other hide flags this one is not parsed from JSON; it is copied from
     * DFEConfigModel.isHide_scoreboard after setUpIntegration has run.
     */
    @DatabaseField
    public boolean hide_scoreboard;
    /**
     * Each of these hide flags stays false unless the template fields carry its key with a true
     * value.
     */
    @DatabaseField
    public boolean hide_non_active_schedule;
    @DatabaseField
    public boolean hide_schedule_scoreboard;
    @DatabaseField
    public boolean hide_game_preview;

    @DatabaseField
    public boolean hide_member_info;
    @DatabaseField
    public boolean hide_offers;
    /**
     * Set only when the template fields contain arena_name, with an empty string as the fallback.
     */
    @DatabaseField
    public String arena_name;

    /**
     * No code in this class assigns show_qr_logo, so a parsed instance leaves it false.
     */
    @DatabaseField
    public boolean show_qr_logo;

    /**
     * The password and verification link fields through wallet_desc are columns that the parsing
     * constructor does not write.
     */
    @DatabaseField
    public String forgetPasswordLink;

    @DatabaseField
    public String stag_forget_password;

    @DatabaseField
    public String resendVerificationEmailLink;

    @DatabaseField
    public String stag_resend_verification_email;

    @DatabaseField
    public String official_card_image;

    @DatabaseField
    public String official_card_popup_image;

    @DatabaseField
    public String protected_card_image;

    @DatabaseField
    public String banner_card;

    @DatabaseField
    public String wallet_content;

    @DatabaseField
    public String wallet_title;

    @DatabaseField
    public String wallet_desc;

    public String cdn_url;
    public String cms_access_token;
    public String cms_app_key;
    public String cms_authorization;
    public String cms_environment;

    /**
     * Each mapper string is read from the mapper object nested in the contentstack object, one key
     * per field.
     */
    public String cms_mapper_sponsors;
    public String cms_mapper_settings;
    public String cms_mapper_quiz;
    public String cms_mapper_parking;
    public String cms_mapper_messages;
    public String cms_mapper_members_card;

    /**
     * cms_mapper_players and cms_mapper_schedules are read from the singular keys player and
     * schedule, not from keys matching their field names.
     */
    public String cms_mapper_members_benefits;
    public String cms_mapper_feeds;
    public String cms_mapper_players;
    public String cms_mapper_schedules;
    public String cms_mapper_featured;
    public String cms_mapper_trivia;
    public String cms_mapper_events;
    public String cms_mapper_eula;
    public String cms_mapper_custom_native_screen;
    public String cms_mapper_app_menu;
    public String cms_mapper_access_pass;
    public String cms_mapper_offers_widget;
    public String cms_mapper_global_broadcast;

    /**
     * Both regex columns come from the email and phone keys of the regex object in the template
     * fields.
     */
    @DatabaseField
    public String emailRegex;

    @DatabaseField
    public String phoneRegex;

    /**
     * The four link columns that follow are each read from third_party_app_deeplink, taking the
     * link key under that entry's on_android object.
     */
    @DatabaseField
    public String nba;

    @DatabaseField
    public String spotify;

    @DatabaseField
    public String fsgo;

    @DatabaseField
    public String uber;

    /**
     * The latest_app_version fields and latest_android_version are filled by
     * setUpLatestVersionUpdate from the latest_version object in the integrations JSON.
     */
    @DatabaseField
    public String latest_app_version_title;

    @DatabaseField
    public String latest_app_version_message;

    @DatabaseField
    public String latest_app_version_accept_button;

    @DatabaseField
    public String latest_app_version_decline_button;

    @DatabaseField
    public String latest_app_version_upgrade_link;

    @DatabaseField
    public String latest_android_version;

    /**
     * The force_update fields are filled by setUpForceUpdate from the force_update object in the
     * integrations JSON.
     */
    @DatabaseField
    public String force_update_android_version;

    @DatabaseField
    public String force_update_title;

    @DatabaseField
    public String force_update_message;

    @DatabaseField
    public String force_update_accept_button;

    @DatabaseField
    public String force_update_upgrade_link;


    /**
     * Stored as the text "true" or "false", made by String.valueOf from a boolean inside the
     * apple_wallet object of the template fields; it stays null when that object is missing or
     * empty.
     */
    @DatabaseField
    public String hide_google_wallet;


    /**
     * Read from ticket_scanned.sub_time. Whenever ticket_scanned is present, the parsing
     * constructor replaces a result of 0 with 3.
     */
    @DatabaseField
    public int sub_time;

    /**
     * Read from ticket_scanned.unsub_time. Whenever ticket_scanned is present, the parsing
     * constructor replaces a result of 0 with 120.
     */
    @DatabaseField
    public int unsub_time;

    @DatabaseField
    public String footer_url;

    @DatabaseField
    public String footer_text;

    /**
     * Not a column; taken as text from the template key of the same name when present.
     */
    public String use_ticket_link_as;

    /**
     * Persisted copy of the top-level jwplayer_host template key. The jw_player_ fields below come
     * from the separate jw_player object and are not stored.
     */
    @DatabaseField
    public String jwplayer_host;

    public String jw_player_host;
    public String jw_player_thumbnail;
    public String jw_player_label;

    /**
     * The four standing fields come from the standing template object; the two counts default to 0
     * when their keys are absent.
     */
    @DatabaseField
    public boolean showDotLines;

    @DatabaseField
    public boolean showSolidLines;

    @DatabaseField
    public int dotLinesAfter;

    @DatabaseField
    public int solidLinesAfter;

    @DatabaseField
    public boolean showFilterTeamSchedule;

    /**
     * Not a column, so a reloaded row always has false here; only a parsed instance reflects the
     * off_season template key.
     */
    public boolean off_season;

    /**
     * Experience SDK Credentials
     **/
    public String experience_sdk_subdomain = "";
    /**
     * These fields start as empty strings, so a credential that was never matched reads as empty
     * rather than null, unlike the presence_sdk and purchase_sdk fields below.
     */
    public String experience_sdk_app_id = "";
    public String experience_sdk_app_name = "";
    public String experience_sdk_app_source = "";
    public String experience_sdk_api_key = "";
    public String experience_sdk_api_version = "";
    public String experience_sdk_sso_signing_key = "";
    public String experience_sdk_api_subdomain = "";

    /**
     * Filled from the credentials of the Sdk_Config entry named presence_sdk, by key
     * android_consumer_key and display_name.
     */
    public String presence_sdk_consumer_key;
    public String presence_sdk_display_name;

    /**
     * Filled from the purchase_sdk entry, by key android_api_key and brand_name.
     */
    public String purchase_sdk_api_key;
    public String purchase_sdk_brand_name;

    /**
     * Both start empty and are replaced only when the google_pay or mixpanel entry carries a
     * matching key.
     */
    public String google_pay_location_id = "";
    public String mixpanel_token = "";


    /**
     * Set from featured_footer.hide_footer together with footer_url and footer_text, and only when
     * that object has at least one key.
     */
    @DatabaseField
    public boolean hide_footer;

    /**
     * Both hold the JSON text of an array taken from the broadcast template object, or null when
     * the array is missing or empty after AppUtils.getUniqueValue; neither is stored.
     */
    public String type;
    public String scope;

    /**
     * Fills the fields in four stages: template fields, integrations, the scoreboard flag and SDK
     * credentials. A null configModel skips every stage and leaves all fields at their declared
     * defaults.
     */
    public ConfigDBModel(Context context, DFEConfigModel configModel) {

        if (configModel != null) {
            // Any exception while reading the template fields is printed and swallowed. Fields
            // assigned before the failure keep their values, and the integration and SDK stages
            // below still run.
            try {
                JSONObject jsonObject = new JSONObject(configModel.getTemplate_fields());
                // The has check and the null check together skip radio_config when it is absent or
                // holds a non-object value, such as a string.
                if (jsonObject.has("radio_config") && jsonObject.optJSONObject("radio_config") != null) {
                    JSONObject radioConfig = jsonObject.optJSONObject("radio_config");
                    hide_radio = radioConfig.optBoolean("hide_radio");

                    JSONObject stream = radioConfig.optJSONObject("stream");
                    JSONObject listen = radioConfig.optJSONObject("listen");
                    // A stream or listen object with no keys leaves its fields untouched, so they
                    // stay null.
                    if (stream != null && stream.length() > 0) {
                        radio_fox_sport_stream_text = stream.optString("text");
                        radio_fox_sport_stream_logo_link = stream.optString("logo");
                        radio_fox_sport_stream_link = stream.optString("android_stream_link");
                    }
                    if (listen != null && listen.length() > 0) {
                        radio_listen_logo_link = listen.optString("english_logo");
                        radio_spanish_listen_logo_link = listen.optString("spanish_logo");

                        radio_listen_text = listen.optString("english_text");
                        radio_spanish_listen_text = listen.optString("spanish_text");

                        radio_player_text = listen.optString("english_player_title");
                        radio_spanish_player_text = listen.optString("spanish_player_title");

                        // The broadcast URLs live under radio_config.listen, so a template without
                        // that object leaves both null.
                        englishBroadcastURL = listen.optString("english_broadcast_url");
                        spanishBroadcastURL = listen.optString("spanish_broadcast_url");

                    }

                }
                if (jsonObject.has("broadcast") && jsonObject.optJSONObject("broadcast") != null) {
                    JSONObject broadcast = jsonObject.optJSONObject("broadcast");
                    if (broadcast != null) {

                        // The array is passed through AppUtils.getUniqueValue before checking its
                        // length; when the result is non-empty, toString gives compact JSON text
                        // such as ["a","b"].
                        JSONArray scopeArray = AppUtils.getUniqueValue(broadcast.optJSONArray("scope"));

                        scope = scopeArray != null && scopeArray.length() > 0 ? scopeArray.toString() : null;

                        JSONArray typeArray = AppUtils.getUniqueValue(broadcast.optJSONArray("type"));

                        type = typeArray != null && typeArray.length() > 0 ? typeArray.toString() : null;


                    }

                }
                if (jsonObject.has("hide_non_active_schedule")) {
                    hide_non_active_schedule = jsonObject.optBoolean("hide_non_active_schedule", false);
                }
                // The else branch sets false explicitly, which is also the field's default value
                // on a new instance.
                if (jsonObject.has("hide_schedule_scoreboard")) {
                    hide_schedule_scoreboard = jsonObject.optBoolean("hide_schedule_scoreboard");
                } else {
                    hide_schedule_scoreboard = false;
                }
                if (jsonObject.has("hide_game_preview")) {
                    hide_game_preview = jsonObject.optBoolean("hide_game_preview", false);
                }
                if (jsonObject.has("hide_member_info")) {
                    hide_member_info = jsonObject.optBoolean("hide_member_info", false);
                }
                if (jsonObject.has("hide_offers")) {
                    hide_offers = jsonObject.optBoolean("hide_offers", false);
                }
                if (jsonObject.has("arena_name")) {
                    arena_name = jsonObject.optString("arena_name", "");
                }
                if (jsonObject.has("featured_footer") && jsonObject.optJSONObject("featured_footer") != null) {
                    JSONObject featuredFooterObject = jsonObject.optJSONObject("featured_footer");
                    if (featuredFooterObject != null && featuredFooterObject.length() > 0) {
                        hide_footer = featuredFooterObject.optBoolean("hide_footer", false);
                        footer_url = featuredFooterObject.optString("footer_url", "");
                        footer_text = featuredFooterObject.optString("footer_text", "");
                    }
                }
                if (jsonObject.has("content_not_found_alert") && jsonObject.optJSONObject("content_not_found_alert") != null) {
                    JSONObject contentNotFoundAlert = jsonObject.optJSONObject("content_not_found_alert");
                    if (contentNotFoundAlert != null) {
                        errorTitle = contentNotFoundAlert.optString("title");
                        errorMessage = contentNotFoundAlert.optString("message");
                        errorAcceptButton = contentNotFoundAlert.optString("accept_button");
                    }
                }
                if (jsonObject.has("game_schedule") && jsonObject.optJSONObject("game_schedule") != null) {
                    JSONObject gameSchedule = jsonObject.optJSONObject("game_schedule");
                    if (gameSchedule != null) {
                        game_schedule_calender_url = gameSchedule.optString("calendar_url_android");
                        showFilterTeamSchedule = gameSchedule.optBoolean("show_filter_icon");
                    }
                }
                if (jsonObject.has("ticket_button") && jsonObject.optJSONObject("ticket_button") != null) {
                    JSONObject ticket_button = jsonObject.optJSONObject("ticket_button");
                    if (ticket_button != null) {
                        eventButtonTitle = ticket_button.optString("event_button_title");
                        gameButtonTitle = ticket_button.optString("game_button_title");
                    }
                }
                // The local variable shadows the field of the same name, which is why the
                // assignment goes through this.hide_google_wallet.
                if (jsonObject.has("apple_wallet") && jsonObject.optJSONObject("apple_wallet") != null) {
                    JSONObject hide_google_wallet = jsonObject.optJSONObject("apple_wallet");
                    if (hide_google_wallet != null && hide_google_wallet.length() > 0) {
                        this.hide_google_wallet = String.valueOf(hide_google_wallet.optBoolean("hide_google_wallet", false));
                    }
                }

                // Without ticket_scanned neither time is assigned, and both stay 0 with no
                // fallback, because the zero checks sit inside this block.
                if (jsonObject.optJSONObject("ticket_scanned") != null){
                    JSONObject ticket_scanned = jsonObject.optJSONObject("ticket_scanned");
                    // A string time is parsed. A non-numeric string gives 0, which the zero rule
                    // below then replaces.
                    if (ticket_scanned.opt("sub_time") instanceof String && !TextUtils.isEmpty(ticket_scanned.optString("sub_time"))){
                        // A numeric string such as "5" gives 5. A string such as "abc" gives 0,
                        // and the check below turns that into 3.
                        this.sub_time = ticket_scanned.optInt("sub_time", 0);
                    } else if (ticket_scanned.opt("sub_time") instanceof Integer){
                        // An Integer value is taken as is. A value of another type, such as a
                        // decimal like 2.5 or a boolean, matches neither branch and leaves
                        // sub_time at 0, which becomes 3 below.
                        this.sub_time = ticket_scanned.optInt("sub_time", 3);
                    }
                    // Also maps an explicit 0 from the JSON to 3, so a parsed ticket_scanned block
                    // can never yield sub_time 0.
                    if (sub_time == 0) {
                        sub_time = 3;
                    }
                    // Works the same way as sub_time, with 120 instead of 3: "90" gives 90, "x"
                    // gives 0 and then 120, and an explicit 0 also becomes 120.
                    if (ticket_scanned.opt("unsub_time") instanceof String && !TextUtils.isEmpty(ticket_scanned.optString("unsub_time"))){
                        this.unsub_time = ticket_scanned.optInt("unsub_time", 0);

                    } else if (ticket_scanned.opt("unsub_time") instanceof Integer){
                        this.unsub_time = ticket_scanned.optInt("unsub_time", 120);
                    }
                    if (this.unsub_time == 0) {
                        this.unsub_time = 120;
                    }
                }

                if (jsonObject.has("jwplayer_host")) {
                    jwplayer_host = jsonObject.optString("jwplayer_host");
                }

                // jw_player is read independently of the jwplayer_host key above, so both host
                // fields can be set from different sources.
                if (jsonObject.has("jw_player") && jsonObject.optJSONObject("jw_player") != null) {
                    JSONObject jw_player = jsonObject.optJSONObject("jw_player");
                    if (jw_player != null && jw_player.length() > 0) {
                        jw_player_host = jw_player.optString("jwplayer_host", "");
                        jw_player_thumbnail = jw_player.optString("jwplayer_thumbnail_url", "");
                        jw_player_label = jw_player.optString("label", "");
                    }

                }

                if (jsonObject.has("use_ticket_link_as")) {
                    use_ticket_link_as = jsonObject.optString("use_ticket_link_as");
                }

                if (jsonObject.has("db_flush_version")) {
                    db_flush_version = jsonObject.optInt("db_flush_version", 0);
                }

                // standing is read only when it is a JSON object. show_solid_line is singular in
                // the JSON while the field is showSolidLines.
                if (jsonObject.has("standing") && jsonObject.optJSONObject("standing") != null) {
                    JSONObject standing = jsonObject.optJSONObject("standing");
                    if (standing != null) {
                        showDotLines = standing.optBoolean("show_dot_lines");
                        showSolidLines = standing.optBoolean("show_solid_line");
                        dotLinesAfter = standing.optInt("dot_line_after", 0);
                        solidLinesAfter = standing.optInt("solid_line_after", 0);

                    }
                }

                if (jsonObject.has("off_season")) {
                    off_season = jsonObject.optBoolean("off_season");
                }
                // optJSONObject returns null for a missing or non-object key, so no has check is
                // needed here or for the deep-link object below.
                JSONObject regex = jsonObject.optJSONObject("regex");
                if (regex != null) {
                    emailRegex = regex.optString("email");
                    phoneRegex = regex.optString("phone");
                }

                JSONObject appDeeplink = jsonObject.optJSONObject("third_party_app_deeplink");
                if (appDeeplink != null) {
                    // returnVal is reused for each entry: first the entry itself, then its
                    // on_android object. A missing level at any point leaves that link field null.
                    JSONObject returnVal = appDeeplink.optJSONObject("nba");
                    if (returnVal != null) {
                        returnVal = returnVal.optJSONObject("on_android");
                        if (returnVal != null) {
                            nba = returnVal.optString("link");

                        }
                    }
                    // Reassigning returnVal here keeps each entry's lookup independent of whether
                    // the previous one was found.
                    returnVal = appDeeplink.optJSONObject("spotify");
                    if (returnVal != null) {
                        returnVal = returnVal.optJSONObject("on_android");
                        if (returnVal != null) {
                            spotify = returnVal.optString("link");
                        }
                    }
                    returnVal = appDeeplink.optJSONObject("fox_sport_go");
                    if (returnVal != null) {
                        returnVal = returnVal.optJSONObject("on_android");
                        if (returnVal != null) {
                            fsgo = returnVal.optString("link");
                        }
                    }
                    returnVal = appDeeplink.optJSONObject("uber");

                    if (returnVal != null) {
                        returnVal = returnVal.optJSONObject("on_android");
                        if (returnVal != null) {
                            uber = returnVal.optString("link");
                        }
                    }

                }

            } catch (Exception e) {
                // Only printed; the constructor goes on, so a broken template leaves some or all
                // template-derived fields at their defaults.
                e.printStackTrace();
            }
            // Runs after the template stage, so for now the two stages write separate fields and
            // neither overwrites the other.
            setUpIntegration(context, configModel);
            hide_scoreboard = configModel.isHide_scoreboard();

            // Entries are matched by name, ignoring case. Within an entry, each credential key
            // sets one field, so a repeated key leaves the last value in the list.
            if (configModel.getSdk_config() != null && configModel.getSdk_config().size() > 0) {
                for (Sdk_Config config : configModel.getSdk_config()) {
                    if (config != null) {
                        if (config.getName().equalsIgnoreCase("presence_sdk")) {
                            if (config.getCredentials() != null && config.getCredentials().size() > 0) {
                                for (Credentials credentials : config.getCredentials()) {
                                    if (credentials != null) {
                                        if (credentials.getKey().equalsIgnoreCase("android_consumer_key")) {
                                            presence_sdk_consumer_key = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("display_name")) {
                                            presence_sdk_display_name = credentials.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (config.getName().equalsIgnoreCase("purchase_sdk")) {
                            if (config.getCredentials() != null && config.getCredentials().size() > 0) {
                                for (Credentials credentials : config.getCredentials()) {
                                    if (credentials != null) {
                                        if (credentials.getKey().equalsIgnoreCase("android_api_key")) {
                                            purchase_sdk_api_key = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("brand_name")) {
                                            purchase_sdk_brand_name = credentials.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (config.getName().equalsIgnoreCase("experience_sdk")) {
                            if (config.getCredentials() != null && config.getCredentials().size() > 0) {
                                for (Credentials credentials : config.getCredentials()) {
                                    if (credentials != null) {
                                        if (credentials.getKey().equalsIgnoreCase("subdomain")) {
                                            experience_sdk_subdomain = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("app_id")) {
                                            experience_sdk_app_id = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("app_name")) {
                                            experience_sdk_app_name = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("app_source")) {
                                            experience_sdk_app_source = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("api_key")) {
                                            experience_sdk_api_key = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("api_version")) {
                                            experience_sdk_api_version = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("sso_signing_key")) {
                                            experience_sdk_sso_signing_key = credentials.getValue();
                                        } else if (credentials.getKey().equalsIgnoreCase("api_subdomain")) {
                                            experience_sdk_api_subdomain = credentials.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (config.getName().equalsIgnoreCase("google_pay")) {
                            if (config.getCredentials() != null && config.getCredentials().size() > 0) {
                                for (Credentials credentials : config.getCredentials()) {
                                    if (credentials != null) {
                                        if (credentials.getKey().equalsIgnoreCase("google_pay_location_id")) {
                                            google_pay_location_id = credentials.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (config.getName().equalsIgnoreCase("mixpanel") && config.getCredentials() != null && config.getCredentials().size() > 0) {
                            // Unlike the other branches, the credentials check is part of this
                            // else-if condition; a mixpanel entry with no credentials just matches
                            // no branch.
                            for (Credentials credentials : config.getCredentials()) {
                                if (credentials != null) {
                                    if (credentials.getKey().equalsIgnoreCase("token")) {
                                        mixpanel_token = credentials.getValue();
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped when the integrations string is null or empty. A JSONException while parsing it is
     * printed and leaves every integration-derived field at its default.
     */
    private void setUpIntegration(Context context, DFEConfigModel configModel) {
        if (configModel.getIntegrations() != null && !configModel.getIntegrations().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(configModel.getIntegrations());
                // The helpers read separate keys and write separate fields, so their order changes
                // no result here. Only setUpNba has an effect outside this object.
                setUpLatestVersionUpdate(jsonObject);
                setUpForceUpdate(jsonObject);
                setUpNba(context, jsonObject);
                setUpPubnub(jsonObject);
                setUpContentstack(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs only when latest_version is an object; each missing key inside it becomes an empty
     * string through optString.
     */
    private void setUpLatestVersionUpdate(JSONObject jsonObject) {
        if (jsonObject.has("latest_version")) {
            JSONObject latestVersion = jsonObject.optJSONObject("latest_version");
            if (latestVersion != null) {
                latest_android_version = latestVersion.optString("android");
                latest_app_version_title = latestVersion.optString("title");
                latest_app_version_message = latestVersion.optString("message");
                latest_app_version_accept_button = latestVersion.optString("accept_button");
                latest_app_version_decline_button = latestVersion.optString("decline_button");
                latest_app_version_upgrade_link = latestVersion.optString("android_upgrade_link");
            }
        }
    }

    /**
     * Same pattern as setUpLatestVersionUpdate, reading the force_update object, with no decline
     * button.
     */
    private void setUpForceUpdate(JSONObject jsonObject) {
        if (jsonObject.has("force_update")) {
            JSONObject forceUpdate = jsonObject.optJSONObject("force_update");
            if (forceUpdate != null) {
                force_update_android_version = forceUpdate.optString("android");
                force_update_title = forceUpdate.optString("title");
                force_update_message = forceUpdate.optString("message");
                force_update_accept_button = forceUpdate.optString("accept_button");
                force_update_upgrade_link = forceUpdate.optString("android_upgrade_link");
            }
        }
    }

    /**
     * Sets the primary key title from team_id, plus the league fields declared at the end of the
     * class. A non-empty team id is also saved to AppSettings through the given Context.
     */
    private void setUpNba(Context context, JSONObject jsonObject) {

        if (jsonObject.has("nba")) {
            JSONObject nba = jsonObject.optJSONObject("nba");
            if (nba != null) {
                title = nba.optString("team_id");
                // An empty team id is not written to AppSettings, but title is still assigned the
                // empty string returned by optString.
                if (!TextUtils.isEmpty(title))
                    AppSettings.setMIHTeamId(context, title);

                // The year arrives as text and is turned into an int by AppUtils.StringToInteger.
                leagueYear = AppUtils.StringToInteger(nba.optString("year"));
                seasonId = nba.optString("season_id");
                leagueId = nba.optString("league_id");
                // con and div come from the JSON keys co and di.
                con = nba.optString("co");
                div = nba.optString("di");

            }
        }
    }

    /**
     * Fills the two subscribe-key columns when the integrations JSON has a pubnub object.
     */
    private void setUpPubnub(JSONObject jsonObject) {
        if (jsonObject.has("pubnub")) {
            JSONObject pubnub = jsonObject.optJSONObject("pubnub");
            if (pubnub != null) {
                pubNubSubscribeKey = pubnub.optString("subscribe_key");
                waittimeSubscribeKey = pubnub.optString("waittime_subscribe_key");
            }
        }
    }

    /**
     * Fills the CMS connection fields and, when a nested mapper object exists, the cms_mapper_
     * fields; none of these fields are stored.
     */
    private void setUpContentstack(JSONObject jsonObject) {
        if (jsonObject.has("contentstack")) {
            JSONObject contentstack = jsonObject.optJSONObject("contentstack");
            if (contentstack != null) {
                cdn_url = contentstack.optString("url");
                cms_access_token = contentstack.optString("access_token");
                cms_app_key = contentstack.optString("app_key");
                cms_authorization = contentstack.optString("authorization");
                cms_environment = contentstack.optString("environment");
                JSONObject mapper = contentstack.optJSONObject("mapper");

                if (mapper != null) {
                    cms_mapper_sponsors = mapper.optString("sponsors");
                    cms_mapper_settings = mapper.optString("settings");
                    cms_mapper_quiz = mapper.optString("quiz");
                    cms_mapper_parking = mapper.optString("parking");
                    cms_mapper_messages = mapper.optString("messages");
                    cms_mapper_members_card = mapper.optString("members_card");
                    cms_mapper_members_benefits = mapper.optString("members_benefits");
                    cms_mapper_offers_widget = mapper.optString("offers_widget");
                    cms_mapper_feeds = mapper.optString("feeds");
                    cms_mapper_featured = mapper.optString("featured");
                    cms_mapper_trivia = mapper.optString("trivia");
                    cms_mapper_events = mapper.optString("events");
                    cms_mapper_eula  = mapper.optString("eula");
                    cms_mapper_custom_native_screen = mapper.optString("custom_native_screen");
                    cms_mapper_app_menu = mapper.optString("app_menu");
                    cms_mapper_access_pass = mapper.optString("access_pass");
                    cms_mapper_global_broadcast = mapper.optString("global_broadcast");

                    cms_mapper_players = mapper.optString("player");
                    cms_mapper_schedules = mapper.optString("schedule");

                }
            }

        }
    }

    public ConfigDBModel() {
        super();
    }

    public String con;
    public String div;

    /**
     * Holds the int that AppUtils.StringToInteger returns for the year text in the nba object.
     */
    public int leagueYear;

    public String leagueId;
    public String seasonId;

}
