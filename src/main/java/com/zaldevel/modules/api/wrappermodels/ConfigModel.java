/*
 * Holds the app's remote configuration as one flat, parcelable object with public fields, and can
 * build it three ways: from a fetched DFEConfigModel, from a cached ConfigDBModel row, or from a
 * Parcel. The DFE path runs three stages in order. It reads the template_fields JSON string with
 * org.json opt lookups, so missing keys leave defaults. It then reads the integrations JSON string
 * through setUpIntegration and its five section readers. Last, it walks the typed SDK config list
 * and picks credentials by SDK name and key. writeToParcel and the Parcel constructor work as a
 * pair that must visit fields in the same sequence with the same value kinds. The DB constructor
 * copies a cached row field by field.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.config.Credentials;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.config.Sdk_Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers read and write the public fields directly. Each constructor fills a different subset. A
 * field that no source touches keeps its Java default (null, false or 0), or an empty string for
 * the SDK and ticket-link fields.
 */
public class ConfigModel implements Parcelable {

    /**
     * The SDK credential strings start as empty strings. A model built from a null source, or from
     * a config with no matching credential, therefore holds "" rather than null. The DB and Parcel
     * constructors replace them with whatever their source holds.
     */
    public String presence_sdk_consumer_key = "";
    public String presence_sdk_display_name = "";

    /**
     * Filled from the purchase_sdk entry of the SDK list. The android_api_key credential goes to
     * the key and brand_name to the brand name.
     */
    public String purchase_sdk_api_key = "";
    public String purchase_sdk_brand_name = "";

    /**
     * The eight experience_sdk values come from credentials whose keys equal each field's suffix,
     * such as app_id or sso_signing_key, compared without regard to case.
     */
    public String experience_sdk_subdomain = "";
    public String experience_sdk_app_id = "";
    public String experience_sdk_app_name = "";
    public String experience_sdk_app_source = "";
    public String experience_sdk_api_key = "";
    public String experience_sdk_api_version = "";
    public String experience_sdk_sso_signing_key = "";
    public String experience_sdk_api_subdomain = "";
    /**
     * Set from the google_pay_location_id credential of the google_pay SDK entry. mixpanel_token
     * below comes the same way from the token credential of the mixpanel entry.
     */
    public String google_pay_location_id = "";
    public String mixpanel_token = "";

    /**
     * Copied as text from the top-level use_ticket_link_as template key when that key exists.
     * Otherwise it keeps its empty-string start value.
     */
    public String use_ticket_link_as = "";


    // add jw player values
    public String jw_player_host;
    /**
     * jw_player_host, jw_player_thumbnail and jw_player_label come from the nested jw_player
     * object. jwplayer_host just below is read from a separate top-level jwplayer_host key, so the
     * two host fields can hold different values.
     */
    public String jw_player_thumbnail;
    public String jw_player_label;
    public String jwplayer_host;
    /**
     * hide_footer, footer_url and footer_text come from the featured_footer template object. They
     * are set only when that object has at least one key.
     */
    public boolean hide_footer;
    public String footer_url;
    public String footer_text;
    public boolean hide_non_active_schedule;
    public boolean showDotLines;
    public boolean showSolidLines;
    /**
     * dotLineAfter and solidLineAfter are the optInt results of dot_line_after and
     * solid_line_after in the standing object. Each is 0 when its key is missing or its value is
     * not numeric.
     */
    public int dotLineAfter;
    public int solidLineAfter;
    public boolean hide_schedule_scoreboard;
    public boolean hide_member_info;
    public boolean hide_game_preview;
    public boolean off_season;
    /**
     * scope and type hold the JSON text of the arrays that AppUtils.getUniqueValue returns for
     * broadcast.scope and broadcast.type; an array of tv and radio becomes the string
     * ["tv","radio"]. Each stays null when that result is null or empty.
     */
    public String scope;
    public String type;
    /**
     * In the DFE path this field receives the team_id value of the nba integration section.
     */
    public String title;
    public String englishBroadcastURL;
    public String spanishBroadcastURL;
    /**
     * startMinutes, endMinutes, arenaLocation and the sponser text and URL fields are set in this
     * class only by the ConfigDBModel and Parcel constructors. The DFE constructor leaves them
     * null.
     */
    public String startMinutes;
    public String endMinutes;
    public String eventButtonTitle;
    public String gameButtonTitle;
    public String arenaLocation;
    public String scoreboard_primary_sponser;
    public String scoreboard_clock_sponser;
    public String latest_sponser_text;
    public String latest_sponser_url;
    public String stat_sponser_text;
    public String stat_sponser_url;
    public String waittime_sponser_url;
    public String standing_sponser_url;
    public String game_schedule_calender_url;
    public boolean showFilterTeamSchedule;
    public String errorTitle;
    public String errorMessage;
    public String errorAcceptButton;
    public String elHeat_sponser_text;
    public String elHeat_sponser_url;
    /**
     * The latest_app_version group is fed by the latest_version integration section and the
     * force_update group by force_update. Both read the android key into the version field and
     * android_upgrade_link into the upgrade link field.
     */
    public String latest_android_version;
    public String latest_app_version_title;
    public String latest_app_version_message;
    public String latest_app_version_accept_button;
    public String latest_app_version_decline_button;
    public String latest_app_version_upgrade_link;
    public String force_update_android_version;
    public String force_update_title;
    public String force_update_message;
    public String force_update_accept_button;
    public String force_update_upgrade_link;
    public boolean hide_offers;
    /**
     * The forget-password links, card images, banner, resend-verification links, wallet content
     * and default jersey URL are not read by the DFE constructor. They arrive through
     * ConfigDBModel or a Parcel.
     */
    public String forget_password;
    public String forget_password_stag;
    public String official_card_image;
    public String official_card_popup_image;
    public String protected_card_image;
    public String banner_card;
    public String resendVerificationEmailLink;
    public String resendVerificationEmailLinkStag;
    public boolean show_qr_logo;
    public String wallet_content;
    public String default_jersey_url;
    /**
     * Both subscribe keys come from the pubnub integration section, read from its subscribe_key
     * and waittime_subscribe_key keys.
     */
    public String pubnub_subscribe_key;
    public String waittime_subscribe_key;
    /**
     * Read as plain text from regex.email in the template. This class only stores it and does not
     * compile it as a pattern.
     */
    public String emailRegex;
    /**
     * fsgo, spotify, nba and uber each hold the on_android.link value of the matching entry under
     * third_party_app_deeplink. fsgo is read from the fox_sport_go key.
     */
    public String fsgo;
    public String spotify;
    public String nba;
    public String uber;
    /**
     * sub_time and unsub_time become 3 and 120 when the ticket_scanned object is present but
     * yields 0 or an unusable value. They stay 0 when that object is absent from the template.
     */
    public int sub_time;
    public int unsub_time;
    public String radio_fox_sport_stream_text;
    public String radio_fox_sport_stream_logo_link;
    public String radio_listen_logo_link;
    public String radio_player_text;
    public String radio_listen_text;
    public boolean hide_radio;
    public String radio_fox_sport_stream_link;
    /**
     * Read with optInt from the db_flush_version template key, giving 0 when the key holds no
     * number.
     */
    public int db_flush_version;
    /**
     * Parsed from the nba integration section's year text by AppUtils.StringToInteger.
     */
    public int leagueYear;
    /**
     * con and div take the nba integration section's co and di strings unchanged.
     */
    public String con;
    public String div;
    public String arena_name;
    public String seasonId;
    public String leagueId;
    public boolean hide_scoreboard;
    /**
     * cdn_url and the four cms credential fields further down come from the contentstack
     * integration section's url, access_token, app_key, authorization and environment keys.
     */
    public String cdn_url;
    /**
     * Each cms_mapper string is the value of one key in contentstack.mapper. Most keys repeat the
     * field's suffix, but cms_mapper_players reads player and cms_mapper_schedules reads schedule.
     */
    public String cms_mapper_sponsors;
    public String cms_mapper_settings;
    public String cms_mapper_quiz;
    public String cms_mapper_parking;
    public String cms_mapper_messages;
    public String cms_mapper_members_card;
    public String cms_mapper_members_benefits;
    public String cms_mapper_offers_widget;
    public String cms_mapper_feeds;
    public String cms_mapper_featured;
    public String cms_mapper_trivia;
    public String cms_mapper_events;
    public String cms_mapper_eula;
    public String cms_mapper_custom_native_screen;
    public String cms_mapper_app_menu;
    public String cms_mapper_access_pass;
    public String cms_mapper_players;
    public String cms_mapper_schedules;
    public String cms_access_token;
    public String cms_app_key;
    public String cms_authorization;
    public String cms_environment;

    /**
     * Builds the model in three stages: the template_fields JSON, then the integrations JSON
     * through setUpIntegration, then the typed SDK config list. A null argument skips every stage
     * and leaves all fields at their start values. The Context is passed on only so setUpNba can
     * store the team id.
     */
    public ConfigModel(Context context, DFEConfigModel dfeConfigModel) {
        if (dfeConfigModel != null) {
            try {
                JSONObject configObject = new JSONObject(dfeConfigModel.getTemplate_fields());
                // Each section is guarded by has() plus a non-null optJSONObject. A key whose
                // value is a string or an array is therefore skipped rather than throwing.
                if (configObject.has("radio_config") && configObject.optJSONObject("radio_config") != null) {
                    JSONObject radioObject = configObject.optJSONObject("radio_config");
                    // hide_radio is set whenever radio_config is an object. If the object lacks
                    // this key, optBoolean yields false.
                    hide_radio = radioObject.optBoolean("hide_radio");
                    JSONObject streamObj = radioObject.optJSONObject("stream");
                    JSONObject listenObj = radioObject.optJSONObject("listen");
                    // An empty stream or listen object is treated like a missing one. Its fields
                    // stay null instead of becoming empty strings from optString.
                    if (streamObj != null && streamObj.length() > 0) {
                        radio_fox_sport_stream_text = streamObj.optString("text");
                        radio_fox_sport_stream_logo_link = streamObj.optString("logo");
                        radio_fox_sport_stream_link = streamObj.optString("android_stream_link");
                    }
                    if (listenObj != null && listenObj.length() > 0) {
                        radio_listen_logo_link = listenObj.optString("english_logo");
                        radio_listen_text = listenObj.optString("english_text");
                        radio_player_text = listenObj.optString("english_player_title");
                        // Both broadcast URLs sit inside the listen object, so they are set only
                        // when listen has at least one key.
                        englishBroadcastURL = listenObj.optString("english_broadcast_url");
                        spanishBroadcastURL = listenObj.optString("spanish_broadcast_url");
                    }
                }
                if (configObject.has("broadcast") && configObject.optJSONObject("broadcast") != null) {

                    JSONObject BroadCastObj = configObject.optJSONObject("broadcast");
                    if (BroadCastObj != null) {
                        // getUniqueValue receives null when scope is absent or is not an array.
                        // The array it returns is kept only when non-empty, and it is stored as
                        // JSON text rather than as an array.
                        JSONArray ScopeArray = AppUtils.getUniqueValue(BroadCastObj.optJSONArray("scope"));
                        if (ScopeArray != null && ScopeArray.length() > 0) {
                            scope = ScopeArray.toString();
                        }
                        JSONArray typeArray = AppUtils.getUniqueValue(BroadCastObj.optJSONArray("type"));
                        if (typeArray != null && typeArray.length() > 0) {
                            type = typeArray.toString();
                        }
                    }
                }
                // With the has() guards, an absent key leaves the flag at its current value, which
                // is false for a new object. A present key holding something other than a boolean
                // or the text true or false also gives false.
                if (configObject.has("hide_non_active_schedule")) {
                    hide_non_active_schedule = configObject.optBoolean("hide_non_active_schedule", false);
                }
                if (configObject.has("hide_schedule_scoreboard")) {
                    hide_schedule_scoreboard = configObject.optBoolean("hide_schedule_scoreboard");
                } else {
                    hide_schedule_scoreboard = false;
                }
                if (configObject.has("hide_game_preview")) {
                    hide_game_preview = configObject.optBoolean("hide_game_preview", false);
                }
                if (configObject.has("hide_member_info")) {
                    hide_member_info = configObject.optBoolean("hide_member_info", false);
                }
                if (configObject.has("hide_offers")) {
                    hide_offers = configObject.optBoolean("hide_offers", false);
                }
                // optString turns a non-string value into text, so an arena_name of 5 is stored as
                // "5".
                if (configObject.has("arena_name")) {
                    arena_name = configObject.optString("arena_name", "");
                }
                if (configObject.has("featured_footer") && configObject.optJSONObject("featured_footer") != null) {
                    JSONObject featuredfooter = configObject.optJSONObject("featured_footer");
                    // Only a non-empty footer object is read. If only one key is present, the
                    // other two fall back to false or empty strings.
                    if (featuredfooter != null && featuredfooter.length() > 0) {
                        hide_footer = featuredfooter.optBoolean("hide_footer", false);
                        footer_url = featuredfooter.optString("footer_url", "");
                        footer_text = featuredfooter.optString("footer_text", "");
                    }
                }

                // The alert texts are read with plain optString. Missing title, message or
                // accept_button keys therefore become empty strings, not null.
                if (configObject.has("content_not_found_alert") && configObject.optJSONObject("content_not_found_alert") != null) {
                    JSONObject errorObject = configObject.optJSONObject("content_not_found_alert");
                    if (errorObject != null) {
                        errorTitle = errorObject.optString("title");
                        errorMessage = errorObject.optString("message");
                        errorAcceptButton = errorObject.optString("accept_button");
                    }
                }
                // The calendar URL is read from calendar_url_android. The filter flag defaults to
                // false when show_filter_icon is missing.
                if (configObject.has("game_schedule") && configObject.optJSONObject("game_schedule") != null) {
                    JSONObject calendarDataObject = configObject.optJSONObject("game_schedule");
                    if (calendarDataObject != null) {
                        game_schedule_calender_url = calendarDataObject.optString("calendar_url_android");
                        showFilterTeamSchedule = calendarDataObject.optBoolean("show_filter_icon");
                    }
                }
                // Both button titles come from ticket_button, and each becomes an empty string
                // when its key is missing inside a present object.
                if (configObject.has("ticket_button") && configObject.optJSONObject("ticket_button") != null) {
                    JSONObject ticketButtonObject = configObject.optJSONObject("ticket_button");
                    if (ticketButtonObject != null) {
                        eventButtonTitle = ticketButtonObject.optString("event_button_title");
                        gameButtonTitle = ticketButtonObject.optString("game_button_title");
                    }
                }
                // Unlike the sections above, ticket_scanned is checked only through optJSONObject.
                // That returns null both for an absent key and for a non-object value, and either
                // case skips the block and leaves sub_time and unsub_time at 0.
                if (configObject.optJSONObject("ticket_scanned") != null) {
                    JSONObject ticketScannedObj = configObject.optJSONObject("ticket_scanned");
                    // sub_time may arrive as a JSON string or a JSON integer, so both forms are
                    // handled. A non-numeric string gives 0, which the zero rule below replaces.
                    if (ticketScannedObj.opt("sub_time") instanceof String && !TextUtils.isEmpty(ticketScannedObj.optString("sub_time"))) {
                        // optInt converts numeric text through a double, so "5" gives 5 and "2.9"
                        // is truncated to 2.
                        sub_time = ticketScannedObj.optInt("sub_time", 0);
                    } else if (ticketScannedObj.opt("sub_time") instanceof Integer) {
                        // A JSON integer within int range is parsed as Integer, so optInt returns
                        // it and the 3 fallback does not apply. A fraction such as 2.5 arrives as
                        // a Double, matches neither branch, and leaves sub_time at 0.
                        sub_time = ticketScannedObj.optInt("sub_time", 3);
                    }
                    // Worked cases: a sub_time of 0, "0" or "x" ends as 3; 7 stays 7; a negative
                    // value passes through unchanged because only exact zero is replaced.
                    if (sub_time == 0) {
                        sub_time = 3;
                    }
                    // Same rule as sub_time. A numeric string or an integer is accepted, and a
                    // non-numeric string gives 0.
                    if (ticketScannedObj.opt("unsub_time") instanceof String && !TextUtils.isEmpty(ticketScannedObj.optString("unsub_time"))) {
                        unsub_time = ticketScannedObj.optInt("unsub_time", 0);
                    } else if (ticketScannedObj.opt("unsub_time") instanceof Integer) {
                        // As with sub_time, the 120 fallback cannot apply to an Integer value. The
                        // zero rule below gives 120 for 0, "0", a fraction, or a missing
                        // unsub_time key inside ticket_scanned.
                        unsub_time = ticketScannedObj.optInt("unsub_time", 120);
                    }
                    if (unsub_time == 0) {
                        unsub_time = 120;
                    }
                }
                // The top-level jwplayer_host key fills jwplayer_host. The nested
                // jw_player.jwplayer_host key fills jw_player_host instead.
                if (configObject.has("jwplayer_host")) {
                    jwplayer_host = configObject.optString("jwplayer_host");
                }
                if (configObject.has("jw_player") && configObject.optJSONObject("jw_player") != null) {
                    JSONObject jwPlayerobj = configObject.optJSONObject("jw_player");
                    if (jwPlayerobj != null && jwPlayerobj.length() > 0) {
                        jw_player_host = jwPlayerobj.optString("jwplayer_host", "");
                        jw_player_thumbnail = jwPlayerobj.optString("jwplayer_thumbnail_url", "");
                        jw_player_label = jwPlayerobj.optString("label", "");
                    }
                }
                if (configObject.has("use_ticket_link_as")) {
                    use_ticket_link_as = configObject.optString("use_ticket_link_as");
                }
                if (configObject.has("db_flush_version")) {
                    db_flush_version = configObject.optInt("db_flush_version", 0);
                }
                if (configObject.has("off_season")) {
                    off_season = configObject.optBoolean("off_season");
                }
                // The keys are read exactly as written: show_dot_lines is plural while
                // show_solid_line is singular. A missing flag gives false.
                if (configObject.has("standing") && configObject.optJSONObject("standing") != null) {
                    JSONObject standingDataObject = configObject.optJSONObject("standing");
                    if (standingDataObject != null) {
                        showDotLines = standingDataObject.optBoolean("show_dot_lines");
                        showSolidLines = standingDataObject.optBoolean("show_solid_line");
                        dotLineAfter = standingDataObject.optInt("dot_line_after", 0);
                        solidLineAfter = standingDataObject.optInt("solid_line_after", 0);
                    }
                }
                // regex and third_party_app_deeplink are checked with optJSONObject alone, which
                // is null for a missing key and for a non-object value alike.
                JSONObject regex = configObject.optJSONObject("regex");
                if (regex != null) {
                    emailRegex = regex.optString("email");
                }
                // All four deep links share one shape: app key, then on_android, then link. A
                // missing level leaves only that one field null and does not affect the others.
                JSONObject third_party_app_deeplink = configObject.optJSONObject("third_party_app_deeplink");
                if (third_party_app_deeplink != null) {
                    JSONObject nbaObj = third_party_app_deeplink.optJSONObject("nba");
                    if (nbaObj != null) {
                        JSONObject on_android = nbaObj.optJSONObject("on_android");
                        if (on_android != null) {
                            nba = on_android.optString("link");
                        }
                    }
                    JSONObject spotifyObj = third_party_app_deeplink.optJSONObject("spotify");
                    if (spotifyObj != null) {
                        JSONObject on_android = spotifyObj.optJSONObject("on_android");
                        if (on_android != null) {
                            spotify = on_android.optString("link");
                        }
                    }
                    JSONObject fsgoObj = third_party_app_deeplink.optJSONObject("fox_sport_go");
                    if (fsgoObj != null) {
                        JSONObject on_android = fsgoObj.optJSONObject("on_android");
                        if (on_android != null) {
                            fsgo = on_android.optString("link");
                        }
                    }
                    JSONObject uberObj = third_party_app_deeplink.optJSONObject("uber");
                    if (uberObj != null) {
                        JSONObject on_android = uberObj.optJSONObject("on_android");
                        if (on_android != null) {
                            uber = on_android.optString("link");
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the template stage is logged and swallowed, not only
                // JSONException. Fields set before the failing step keep their values, later ones
                // stay at their defaults, and construction continues below.
                e.printStackTrace();
            }
            // This call sits outside the try, so a malformed template does not stop the
            // integrations and SDK stages from running.
            setUpIntegration(context, dfeConfigModel);

            // hide_scoreboard comes from a typed getter on the DFE model, not from either JSON
            // string.
            hide_scoreboard = dfeConfigModel.isHide_scoreboard();

            // Each SDK entry is matched by name without regard to case, and its credential list is
            // then scanned by key. Names and keys that match nothing are ignored. If a key
            // repeats, the last one in list order wins because each match overwrites the field.
            if (dfeConfigModel.getSdk_config() != null && dfeConfigModel.getSdk_config().size() > 0) {

                for (Sdk_Config SdkConfiguration : dfeConfigModel.getSdk_config()) {
                    if (SdkConfiguration != null) {
                        if (SdkConfiguration.getName().equalsIgnoreCase("presence_sdk")) {

                            if (SdkConfiguration.getCredentials() != null && SdkConfiguration.getCredentials().size() > 0) {
                                for (Credentials credentialData : SdkConfiguration.getCredentials()) {
                                    if (credentialData != null) {
                                        // Within one SDK the else-if chain assigns at most one
                                        // field per credential. A credential matching neither key
                                        // is skipped.
                                        if (credentialData.getKey().equalsIgnoreCase("android_consumer_key")) {
                                            presence_sdk_consumer_key = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("display_name")) {
                                            presence_sdk_display_name = credentialData.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (SdkConfiguration.getName().equalsIgnoreCase("purchase_sdk")) {

                            if (SdkConfiguration.getCredentials() != null && SdkConfiguration.getCredentials().size() > 0) {
                                for (Credentials credentialData : SdkConfiguration.getCredentials()) {
                                    if (credentialData != null) {
                                        if (credentialData.getKey().equalsIgnoreCase("android_api_key")) {
                                            purchase_sdk_api_key = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("brand_name")) {
                                            purchase_sdk_brand_name = credentialData.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (SdkConfiguration.getName().equalsIgnoreCase("experience_sdk")) {

                            if (SdkConfiguration.getCredentials() != null && SdkConfiguration.getCredentials().size() > 0) {
                                for (Credentials credentialData : SdkConfiguration.getCredentials()) {
                                    if (credentialData != null) {
                                        if (credentialData.getKey().equalsIgnoreCase("subdomain")) {
                                            experience_sdk_subdomain = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("app_id")) {
                                            experience_sdk_app_id = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("app_name")) {
                                            experience_sdk_app_name = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("app_source")) {
                                            experience_sdk_app_source = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("api_key")) {
                                            experience_sdk_api_key = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("api_version")) {
                                            experience_sdk_api_version = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("sso_signing_key")) {
                                            experience_sdk_sso_signing_key = credentialData.getValue();
                                        } else if (credentialData.getKey().equalsIgnoreCase("api_subdomain")) {
                                            experience_sdk_api_subdomain = credentialData.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (SdkConfiguration.getName().equalsIgnoreCase("google_pay")) {

                            if (SdkConfiguration.getCredentials() != null && SdkConfiguration.getCredentials().size() > 0) {

                                for (Credentials credentialData : SdkConfiguration.getCredentials()) {
                                    if (credentialData != null) {
                                        if (credentialData.getKey().equalsIgnoreCase("google_pay_location_id")) {
                                            google_pay_location_id = credentialData.getValue();
                                        }
                                    }
                                }
                            }
                        } else if (SdkConfiguration.getName().equalsIgnoreCase("mixpanel")) {

                            if (SdkConfiguration.getCredentials() != null && SdkConfiguration.getCredentials().size() > 0) {

                                for (Credentials credentialData : SdkConfiguration.getCredentials()) {
                                    if (credentialData != null) {
                                        if (credentialData.getKey().equalsIgnoreCase("token")) {
                                            mixpanel_token = credentialData.getValue();
                                        }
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
     * Parses the integrations JSON string and hands the same object to five section readers in
     * turn. A null or empty string skips all of them. Only JSONException is caught, so an invalid
     * string leaves every integration field unset while the DFE constructor carries on.
     */
    private void setUpIntegration(Context context, DFEConfigModel dfeConfigModel) {
        if (dfeConfigModel.getIntegrations() != null && !dfeConfigModel.getIntegrations().isEmpty()) {
            try {
                JSONObject configObject = new JSONObject(dfeConfigModel.getIntegrations());
                // The five readers write separate groups of fields, so their order does not change
                // the resulting model. Each one checks for its own section and does nothing when
                // that section is absent.
                setUpLatestVersionUpdate(configObject);
                setUpForceUpdate(configObject);
                // setUpNba is the only reader that needs the Context, which it uses for its
                // AppSettings write.
                setUpNba(context, configObject);
                setUpPubnub(configObject);
                setUpContentstack(configObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the latest_version section. If the section is absent or not an object, these fields
     * keep their values (null for a new model). A present object with missing keys gives empty
     * strings.
     */
    private void setUpLatestVersionUpdate(JSONObject configObject) {
        if (configObject.has("latest_version")) {
            JSONObject latestVersionObject = configObject.optJSONObject("latest_version");
            if (latestVersionObject != null) {
                latest_android_version = latestVersionObject.optString("android");
                latest_app_version_title = latestVersionObject.optString("title");
                latest_app_version_message = latestVersionObject.optString("message");
                latest_app_version_accept_button = latestVersionObject.optString("accept_button");
                latest_app_version_decline_button = latestVersionObject.optString("decline_button");
                latest_app_version_upgrade_link = latestVersionObject.optString("android_upgrade_link");
            }
        }
    }

    /**
     * Same shape as setUpLatestVersionUpdate, but it reads the force_update section, which carries
     * no decline button text.
     */
    private void setUpForceUpdate(JSONObject configObject) {
        if (configObject.has("force_update")) {
            JSONObject latestVersionObject = configObject.optJSONObject("force_update");
            if (latestVersionObject != null) {
                force_update_android_version = latestVersionObject.optString("android");
                force_update_title = latestVersionObject.optString("title");
                force_update_message = latestVersionObject.optString("message");
                force_update_accept_button = latestVersionObject.optString("accept_button");
                force_update_upgrade_link = latestVersionObject.optString("android_upgrade_link");
            }
        }
    }

    /**
     * Reads the nba section into title, leagueYear, seasonId, leagueId, con and div. It also
     * passes the team id to AppSettings.setMIHTeamId, the only write this class makes outside its
     * own fields.
     */
    private void setUpNba(Context context, JSONObject configObject) {
        if (configObject.has("nba")) {
            JSONObject nbaObject = configObject.optJSONObject("nba");
            if (nbaObject != null) {
                title = nbaObject.optString("team_id");
                // An empty or missing team_id is not passed on, so AppSettings is called only with
                // a non-empty id.
                if (!TextUtils.isEmpty(title)) {
                    AppSettings.setMIHTeamId(context, title);
                }
                leagueYear = AppUtils.StringToInteger(nbaObject.optString("year"));
                seasonId = nbaObject.optString("season_id");
                leagueId = nbaObject.optString("league_id");
                con = nbaObject.optString("co");
                div = nbaObject.optString("di");
            }
        }
    }

    /**
     * Reads the two subscribe keys. Keys missing inside a present pubnub object become empty
     * strings.
     */
    private void setUpPubnub(JSONObject configObject) {

        if (configObject.has("pubnub")) {
            JSONObject pubNubObject = configObject.optJSONObject("pubnub");
            if (pubNubObject != null) {
                pubnub_subscribe_key = pubNubObject.optString("subscribe_key");
                waittime_subscribe_key = pubNubObject.optString("waittime_subscribe_key");
            }
        }
    }

    /**
     * Reads the contentstack credentials and, when present, the nested mapper object. A missing
     * mapper leaves all cms_mapper fields null while the credentials are still set.
     */
    private void setUpContentstack(JSONObject configObject) {

        if (configObject.has("contentstack")) {
            JSONObject contentstackObject = configObject.optJSONObject("contentstack");
            if (contentstackObject != null) {
                cdn_url = contentstackObject.optString("url");
                cms_access_token = contentstackObject.optString("access_token");
                cms_app_key = contentstackObject.optString("app_key");
                cms_authorization = contentstackObject.optString("authorization");
                cms_environment = contentstackObject.optString("environment");
                JSONObject mapperObject = contentstackObject.optJSONObject("mapper");
                if (mapperObject != null) {
                    cms_mapper_sponsors = mapperObject.optString("sponsors");
                    cms_mapper_settings = mapperObject.optString("settings");
                    cms_mapper_quiz = mapperObject.optString("quiz");
                    cms_mapper_parking = mapperObject.optString("parking");
                    cms_mapper_messages = mapperObject.optString("messages");
                    cms_mapper_members_card = mapperObject.optString("members_card");
                    cms_mapper_members_benefits = mapperObject.optString("members_benefits");
                    cms_mapper_offers_widget = mapperObject.optString("offers_widget");
                    cms_mapper_feeds = mapperObject.optString("feeds");
                    cms_mapper_featured = mapperObject.optString("featured");
                    cms_mapper_trivia = mapperObject.optString("trivia");
                    cms_mapper_events = mapperObject.optString("events");
                    cms_mapper_eula = mapperObject.optString("eula");
                    cms_mapper_custom_native_screen = mapperObject.optString("custom_native_screen");
                    cms_mapper_app_menu = mapperObject.optString("app_menu");
                    cms_mapper_access_pass = mapperObject.optString("access_pass");
                    cms_mapper_players = mapperObject.optString("player");
                    cms_mapper_schedules = mapperObject.optString("schedule");
                }
            }
        }
    }

    /**
     * Restores the model from a cached database row by copying fields one by one, some under
     * different names such as pubNubSubscribeKey, forgetPasswordLink or stag_forget_password. It
     * takes no Context and does not call AppSettings. A null row leaves every field at its start
     * value, and a field added to the class is not carried through a database round trip unless it
     * is also copied here.
     */
    public ConfigModel(ConfigDBModel configDBModel) {
        if (configDBModel != null) {

            title = configDBModel.title;
            englishBroadcastURL = configDBModel.englishBroadcastURL;
            spanishBroadcastURL = configDBModel.spanishBroadcastURL;
            startMinutes = configDBModel.startMinutes;
            endMinutes = configDBModel.endMinutes;
            eventButtonTitle = configDBModel.eventButtonTitle;
            gameButtonTitle = configDBModel.gameButtonTitle;
            arenaLocation = configDBModel.arenaLocation;
            scoreboard_primary_sponser = configDBModel.scoreboard_primary_sponser;
            scoreboard_clock_sponser = configDBModel.scoreboard_clock_sponser;
            latest_sponser_text = configDBModel.latest_sponser_text;
            latest_sponser_url = configDBModel.latest_sponser_url;
            stat_sponser_text = configDBModel.stat_sponser_text;
            stat_sponser_url = configDBModel.stat_sponser_url;
            game_schedule_calender_url = configDBModel.game_schedule_calender_url;
            latest_android_version = configDBModel.latest_android_version;
            latest_app_version_title = configDBModel.latest_app_version_title;
            latest_app_version_message = configDBModel.latest_app_version_message;
            latest_app_version_accept_button = configDBModel.latest_app_version_accept_button;
            latest_app_version_decline_button = configDBModel.latest_app_version_decline_button;
            latest_app_version_upgrade_link = configDBModel.latest_app_version_upgrade_link;
            force_update_android_version = configDBModel.force_update_android_version;
            force_update_title = configDBModel.force_update_title;
            force_update_message = configDBModel.force_update_message;
            force_update_accept_button = configDBModel.force_update_accept_button;
            force_update_upgrade_link = configDBModel.force_update_upgrade_link;
            default_jersey_url = configDBModel.default_jersey_url;
            pubnub_subscribe_key = configDBModel.pubNubSubscribeKey;
            waittime_subscribe_key = configDBModel.waittimeSubscribeKey;
            showFilterTeamSchedule = configDBModel.showFilterTeamSchedule;
            errorTitle = configDBModel.errorTitle;
            errorMessage = configDBModel.errorMessage;
            errorAcceptButton = configDBModel.errorAcceptButton;
            elHeat_sponser_text = configDBModel.elHeat_sponser_text;
            elHeat_sponser_url = configDBModel.elHeat_sponser_url;
            hide_scoreboard = configDBModel.hide_scoreboard;
            hide_member_info = configDBModel.hide_member_info;
            hide_offers = configDBModel.hide_offers;
            official_card_image = configDBModel.official_card_image;
            official_card_popup_image = configDBModel.official_card_popup_image;
            protected_card_image = configDBModel.protected_card_image;
            banner_card = configDBModel.banner_card;
            resendVerificationEmailLink = configDBModel.resendVerificationEmailLink;
            show_qr_logo = configDBModel.show_qr_logo;
            wallet_content = configDBModel.wallet_content;
            emailRegex = configDBModel.emailRegex;
            hide_schedule_scoreboard = configDBModel.hide_schedule_scoreboard;
            forget_password = configDBModel.forgetPasswordLink;
            fsgo = configDBModel.fsgo;
            spotify = configDBModel.spotify;
            nba = configDBModel.nba;
            uber = configDBModel.uber;
            forget_password_stag = configDBModel.stag_forget_password;
            resendVerificationEmailLinkStag = configDBModel.stag_resend_verification_email;
            hide_radio = configDBModel.hide_radio;
            radio_fox_sport_stream_logo_link = configDBModel.radio_fox_sport_stream_logo_link;
            radio_fox_sport_stream_link = configDBModel.radio_fox_sport_stream_link;
            radio_fox_sport_stream_text = configDBModel.radio_fox_sport_stream_text;
            radio_listen_logo_link = configDBModel.radio_listen_logo_link;
            radio_listen_text = configDBModel.radio_listen_text;
            radio_player_text = configDBModel.radio_player_text;
            waittime_sponser_url = configDBModel.waittime_sponser_url;
            standing_sponser_url = configDBModel.standing_sponser_url;
            sub_time = configDBModel.sub_time;
            unsub_time = configDBModel.unsub_time;
            hide_game_preview = configDBModel.hide_game_preview;
            db_flush_version = configDBModel.db_flush_version;
            showSolidLines = configDBModel.showSolidLines;
            showDotLines = configDBModel.showDotLines;
            // The row fields dotLinesAfter and solidLinesAfter feed dotLineAfter and
            // solidLineAfter.
            dotLineAfter = configDBModel.dotLinesAfter;
            solidLineAfter = configDBModel.solidLinesAfter;
            arena_name = configDBModel.arena_name;
            hide_non_active_schedule = configDBModel.hide_non_active_schedule;
            hide_footer = configDBModel.hide_footer;
            footer_url = configDBModel.footer_url;
            footer_text = configDBModel.footer_text;
            jwplayer_host = configDBModel.jwplayer_host;
            con = configDBModel.con;
            div = configDBModel.div;
            leagueYear = configDBModel.leagueYear;
            seasonId = configDBModel.seasonId;
            leagueId = configDBModel.leagueId;
            presence_sdk_consumer_key = configDBModel.presence_sdk_consumer_key;
            presence_sdk_display_name = configDBModel.presence_sdk_display_name;
            purchase_sdk_api_key = configDBModel.purchase_sdk_api_key;
            purchase_sdk_brand_name = configDBModel.purchase_sdk_brand_name;
            cdn_url = configDBModel.cdn_url;
            experience_sdk_subdomain = configDBModel.experience_sdk_subdomain;
            experience_sdk_app_id = configDBModel.experience_sdk_app_id;
            experience_sdk_app_name = configDBModel.experience_sdk_app_name;
            experience_sdk_app_source = configDBModel.experience_sdk_app_source;
            experience_sdk_api_key = configDBModel.experience_sdk_api_key;
            experience_sdk_api_version = configDBModel.experience_sdk_api_version;
            experience_sdk_sso_signing_key = configDBModel.experience_sdk_sso_signing_key;
            experience_sdk_api_subdomain = configDBModel.experience_sdk_api_subdomain;
            google_pay_location_id = configDBModel.google_pay_location_id;
            mixpanel_token = configDBModel.mixpanel_token;
            cms_mapper_sponsors = configDBModel.cms_mapper_sponsors;
            cms_mapper_settings = configDBModel.cms_mapper_settings;
            cms_mapper_quiz = configDBModel.cms_mapper_quiz;
            cms_mapper_parking = configDBModel.cms_mapper_parking;
            cms_mapper_messages = configDBModel.cms_mapper_messages;
            cms_mapper_members_card = configDBModel.cms_mapper_members_card;
            cms_mapper_members_benefits = configDBModel.cms_mapper_members_benefits;
            cms_mapper_offers_widget = configDBModel.cms_mapper_offers_widget;
            cms_mapper_feeds = configDBModel.cms_mapper_feeds;
            cms_mapper_featured = configDBModel.cms_mapper_featured;
            cms_mapper_trivia = configDBModel.cms_mapper_trivia;
            cms_mapper_events = configDBModel.cms_mapper_events;
            cms_mapper_eula = configDBModel.cms_mapper_eula;
            cms_mapper_custom_native_screen = configDBModel.cms_mapper_custom_native_screen;
            cms_mapper_app_menu = configDBModel.cms_mapper_app_menu;
            cms_mapper_access_pass = configDBModel.cms_mapper_access_pass;
            cms_mapper_players = configDBModel.cms_mapper_players;
            cms_mapper_schedules = configDBModel.cms_mapper_schedules;
            cms_access_token = configDBModel.cms_access_token;
            cms_app_key = configDBModel.cms_app_key;
            cms_authorization = configDBModel.cms_authorization;
            cms_environment = configDBModel.cms_environment;
            use_ticket_link_as = configDBModel.use_ticket_link_as;
            jw_player_host = configDBModel.jw_player_host;
            jw_player_thumbnail = configDBModel.jw_player_thumbnail;
            jw_player_label = configDBModel.jw_player_label;
        }
    }

    /**
     * Rebuilds the model by reading values in a fixed sequence. A Parcel carries no field names,
     * so each read must match the type and position of its write in writeToParcel. Adding,
     * dropping or reordering a field on one side only shifts every value after it. Field
     * initializers run first, so a string read back as null replaces its empty-string start value.
     */
    protected ConfigModel(Parcel in) {
        latest_android_version = in.readString();
        latest_app_version_title = in.readString();
        latest_app_version_message = in.readString();
        latest_app_version_accept_button = in.readString();
        latest_app_version_decline_button = in.readString();
        latest_app_version_upgrade_link = in.readString();
        force_update_android_version = in.readString();
        force_update_title = in.readString();
        force_update_message = in.readString();
        force_update_accept_button = in.readString();
        force_update_upgrade_link = in.readString();
        title = in.readString();
        englishBroadcastURL = in.readString();
        spanishBroadcastURL = in.readString();
        startMinutes = in.readString();
        endMinutes = in.readString();
        eventButtonTitle = in.readString();
        gameButtonTitle = in.readString();
        arenaLocation = in.readString();
        scoreboard_primary_sponser = in.readString();
        scoreboard_clock_sponser = in.readString();
        latest_sponser_text = in.readString();
        latest_sponser_url = in.readString();
        stat_sponser_text = in.readString();
        stat_sponser_url = in.readString();
        waittime_sponser_url = in.readString();
        standing_sponser_url = in.readString();
        game_schedule_calender_url = in.readString();
        default_jersey_url = in.readString();
        pubnub_subscribe_key = in.readString();
        waittime_subscribe_key = in.readString();
        // Booleans are read as a single byte here, and any non-zero byte becomes true.
        showFilterTeamSchedule = in.readByte() != 0;
        errorTitle = in.readString();
        errorMessage = in.readString();
        errorAcceptButton = in.readString();
        elHeat_sponser_text = in.readString();
        elHeat_sponser_url = in.readString();
        hide_scoreboard = in.readByte() != 0;
        hide_member_info = in.readByte() != 0;
        hide_offers = in.readByte() != 0;
        forget_password = in.readString();
        forget_password_stag = in.readString();
        official_card_image = in.readString();
        official_card_popup_image = in.readString();
        protected_card_image = in.readString();
        banner_card = in.readString();
        resendVerificationEmailLink = in.readString();
        resendVerificationEmailLinkStag = in.readString();
        show_qr_logo = in.readByte() != 0;
        wallet_content = in.readString();
        emailRegex = in.readString();
        hide_schedule_scoreboard = in.readByte() != 0;
        fsgo = in.readString();
        spotify = in.readString();
        nba = in.readString();
        uber = in.readString();
        hide_radio = in.readByte() != 0;
        radio_fox_sport_stream_logo_link = in.readString();
        radio_fox_sport_stream_link = in.readString();
        radio_fox_sport_stream_text = in.readString();
        radio_listen_logo_link = in.readString();
        radio_listen_text = in.readString();
        radio_player_text = in.readString();
        // sub_time and unsub_time are read back as 32-bit ints, in the same order they are
        // written.
        sub_time = in.readInt();
        unsub_time = in.readInt();
        hide_game_preview = in.readByte() != 0;
        db_flush_version = in.readInt();
        showDotLines = in.readByte() != 0;
        showSolidLines = in.readByte() != 0;
        dotLineAfter = in.readInt();
        solidLineAfter = in.readInt();
        hide_non_active_schedule = in.readByte() != 0;
        hide_footer = in.readByte() != 0;
        footer_url = in.readString();
        footer_text = in.readString();
        jwplayer_host = in.readString();
        jw_player_host = in.readString();
        jw_player_thumbnail = in.readString();
        jw_player_label = in.readString();
        con = in.readString();
        div = in.readString();
        leagueYear = in.readInt();
        seasonId = in.readString();
        leagueId = in.readString();
        presence_sdk_consumer_key = in.readString();
        presence_sdk_display_name = in.readString();
        cdn_url = in.readString();
        purchase_sdk_api_key = in.readString();
        purchase_sdk_brand_name = in.readString();
        experience_sdk_subdomain = in.readString();
        experience_sdk_app_id = in.readString();
        experience_sdk_app_name = in.readString();
        experience_sdk_app_source = in.readString();
        experience_sdk_api_key = in.readString();
        experience_sdk_api_version = in.readString();
        experience_sdk_sso_signing_key = in.readString();
        experience_sdk_api_subdomain = in.readString();
        google_pay_location_id = in.readString();
        mixpanel_token = in.readString();
        cms_mapper_sponsors = in.readString();
        cms_mapper_settings = in.readString();
        cms_mapper_quiz = in.readString();
        cms_mapper_parking = in.readString();
        cms_mapper_messages = in.readString();
        cms_mapper_members_card = in.readString();
        cms_mapper_members_benefits = in.readString();
        cms_mapper_offers_widget = in.readString();
        cms_mapper_feeds = in.readString();
        cms_mapper_featured = in.readString();
        cms_mapper_trivia = in.readString();
        cms_mapper_events = in.readString();
        cms_mapper_eula = in.readString();
        cms_mapper_custom_native_screen = in.readString();
        cms_mapper_app_menu = in.readString();
        cms_mapper_access_pass = in.readString();
        cms_mapper_players = in.readString();
        cms_mapper_schedules = in.readString();
        cms_access_token = in.readString();
        cms_app_key = in.readString();
        cms_authorization = in.readString();
        cms_environment = in.readString();
        // The final read in the sequence, paired with the last write in writeToParcel.
        use_ticket_link_as = in.readString();
    }


    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel hands
     * the Parcel to the constructor above, and newArray returns an array of the requested size
     * holding nulls.
     */
    public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
        @Override
        public ConfigModel createFromParcel(Parcel in) {
            return new ConfigModel(in);
        }

        @Override
        public ConfigModel[] newArray(int size) {
            return new ConfigModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the writes below put only strings and numbers into the Parcel, no file
        // descriptors.
        return 0;
    }

    /**
     * Flattens the model in the sequence the Parcel constructor reads. writeString accepts null
     * and readString returns it as null, so unset string fields survive the round trip as null.
     * The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latest_android_version);
        dest.writeString(latest_app_version_title);
        dest.writeString(latest_app_version_message);
        dest.writeString(latest_app_version_accept_button);
        dest.writeString(latest_app_version_decline_button);
        dest.writeString(latest_app_version_upgrade_link);
        dest.writeString(force_update_android_version);
        dest.writeString(force_update_title);
        dest.writeString(force_update_message);
        dest.writeString(force_update_accept_button);
        dest.writeString(force_update_upgrade_link);
        dest.writeString(title);
        dest.writeString(englishBroadcastURL);
        dest.writeString(spanishBroadcastURL);
        dest.writeString(startMinutes);
        dest.writeString(endMinutes);
        dest.writeString(eventButtonTitle);
        dest.writeString(gameButtonTitle);
        dest.writeString(arenaLocation);
        dest.writeString(scoreboard_primary_sponser);
        dest.writeString(scoreboard_clock_sponser);
        dest.writeString(latest_sponser_text);
        dest.writeString(latest_sponser_url);
        dest.writeString(stat_sponser_text);
        dest.writeString(stat_sponser_url);
        dest.writeString(waittime_sponser_url);
        dest.writeString(standing_sponser_url);
        dest.writeString(game_schedule_calender_url);
        dest.writeString(default_jersey_url);
        dest.writeString(pubnub_subscribe_key);
        dest.writeString(waittime_subscribe_key);
        // This flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (showFilterTeamSchedule ? 1 : 0));
        dest.writeString(errorTitle);
        dest.writeString(errorMessage);
        dest.writeString(errorAcceptButton);
        dest.writeString(elHeat_sponser_text);
        dest.writeString(elHeat_sponser_url);
        dest.writeByte((byte) (hide_scoreboard ? 1 : 0));
        dest.writeByte((byte) (hide_member_info ? 1 : 0));
        dest.writeByte((byte) (hide_offers ? 1 : 0));
        dest.writeString(forget_password);
        dest.writeString(forget_password_stag);
        dest.writeString(official_card_image);
        dest.writeString(official_card_popup_image);
        dest.writeString(protected_card_image);
        dest.writeString(banner_card);
        dest.writeString(resendVerificationEmailLink);
        dest.writeString(resendVerificationEmailLinkStag);
        dest.writeByte((byte) (show_qr_logo ? 1 : 0));
        dest.writeString(wallet_content);
        dest.writeString(emailRegex);
        dest.writeByte((byte) (hide_schedule_scoreboard ? 1 : 0));
        dest.writeString(fsgo);
        dest.writeString(spotify);
        dest.writeString(nba);
        dest.writeString(uber);
        dest.writeByte((byte) (hide_radio ? 1 : 0));
        dest.writeString(radio_fox_sport_stream_logo_link);
        dest.writeString(radio_fox_sport_stream_link);
        dest.writeString(radio_fox_sport_stream_text);
        dest.writeString(radio_listen_logo_link);
        dest.writeString(radio_listen_text);
        dest.writeString(radio_player_text);
        // sub_time and unsub_time are written as ints after the radio strings; their read side
        // uses the same two positions.
        dest.writeInt(sub_time);
        dest.writeInt(unsub_time);
        dest.writeByte((byte) (hide_game_preview ? 1 : 0));
        dest.writeInt(db_flush_version);
        dest.writeInt(showDotLines ? 1 : 0);
        dest.writeInt(showSolidLines ? 1 : 0);
        dest.writeInt(dotLineAfter);
        dest.writeInt(solidLineAfter);
        dest.writeInt(hide_non_active_schedule ? 1 : 0);
        dest.writeInt(hide_footer ? 1 : 0);
        dest.writeString(footer_url);
        dest.writeString(footer_text);
        dest.writeString(jwplayer_host);
        dest.writeString(jw_player_host);
        dest.writeString(jw_player_thumbnail);
        dest.writeString(jw_player_label);
        dest.writeString(con);
        dest.writeString(div);
        dest.writeInt(leagueYear);
        dest.writeString(seasonId);
        dest.writeString(leagueId);
        dest.writeString(presence_sdk_consumer_key);
        dest.writeString(presence_sdk_display_name);
        dest.writeString(cdn_url);
        dest.writeString(purchase_sdk_api_key);
        dest.writeString(purchase_sdk_brand_name);
        dest.writeString(experience_sdk_subdomain);
        dest.writeString(experience_sdk_app_id);
        dest.writeString(experience_sdk_app_name);
        dest.writeString(experience_sdk_app_source);
        dest.writeString(experience_sdk_api_key);
        dest.writeString(experience_sdk_api_version);
        dest.writeString(experience_sdk_sso_signing_key);
        dest.writeString(experience_sdk_api_subdomain);
        dest.writeString(google_pay_location_id);
        dest.writeString(mixpanel_token);
        dest.writeString(cms_mapper_sponsors);
        dest.writeString(cms_mapper_settings);
        dest.writeString(cms_mapper_quiz);
        dest.writeString(cms_mapper_parking);
        dest.writeString(cms_mapper_messages);
        dest.writeString(cms_mapper_members_card);
        dest.writeString(cms_mapper_members_benefits);
        dest.writeString(cms_mapper_offers_widget);
        dest.writeString(cms_mapper_feeds);
        dest.writeString(cms_mapper_featured);
        dest.writeString(cms_mapper_trivia);
        dest.writeString(cms_mapper_events);
        dest.writeString(cms_mapper_eula);
        dest.writeString(cms_mapper_custom_native_screen);
        dest.writeString(cms_mapper_app_menu);
        dest.writeString(cms_mapper_access_pass);
        dest.writeString(cms_mapper_players);
        dest.writeString(cms_mapper_schedules);
        dest.writeString(cms_access_token);
        dest.writeString(cms_app_key);
        dest.writeString(cms_authorization);
        dest.writeString(cms_environment);
        // The last value written. Appending a new field after it, with a matching read at the end
        // of the Parcel constructor, leaves every earlier position unchanged.
        dest.writeString(use_ticket_link_as);
    }
}
