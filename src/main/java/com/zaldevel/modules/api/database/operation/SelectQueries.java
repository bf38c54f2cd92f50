/*
 * Reads app configuration, sponsor, message, settings, menu, featured, event, ticket and member
 * rows from the local ORMLite database and returns them as models or single string values. Every
 * query is a raw SQL string run through a DAO from the ORMLite helper, which the constructor takes
 * from the API manager, and the DAO's raw row mapper turns the rows back into models. The
 * single-row lookups read the first row of their table. The string getters pick one field of that
 * row by comparing a key, ignoring case, with the values of the model's Config enum. Failures are
 * caught and printed, so callers get null, an empty list or a fixed default instead of an
 * exception.
 */
package com.zaldevel.modules.api.database.operation;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.IApiInterface;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.EventDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MenuDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.ShowingEventDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.manager.ModuleManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Instances hold only the helper reference that every query uses; the static fields below are
 * shared by all instances and by any code that reads them directly.
 */
public class SelectQueries {

    public static int currentGamePosition;
    public static HashMap<String, ArrayList<Integer>> scrollToCount = new HashMap<String, ArrayList<Integer>>();
    private Context context;
    /**
     * Offsets into the flattened event list where each month group starts, one entry per processed
     * month. It stays null until getEventDistinctMonth or getEventDistinctMonthModified gets a
     * month list, and whichever of them ran last decides its contents.
     */
    public static ArrayList<Integer> eventscrollToCount;

    private Object coaches;

    private ModuleManager moduleManager;
    private ORMLiteHelper ormLiteHelper;

    /**
     * The apiInterface must be an ApiManager at runtime, because the cast below throws
     * ClassCastException for any other implementation.
     */
    public SelectQueries(Context context, IApiInterface apiInterface) {
        this.context = context;
        this.moduleManager = ModuleManager.getInstance(context);

        // The API manager's database manager must already hold its helper when this object is
        // built, because the reference is captured once here and every query method reuses it.
        this.ormLiteHelper = ((ApiManager) apiInterface).getDatabaseManager().getDatabaseHelper();

    }

    /**
     * Looks up one field of an already-loaded config row without touching the database. The key is
     * compared, ignoring case, with each Config enum value in turn, and the first match decides
     * the field. A key in any letter case therefore selects the same field. A key that matches no
     * branch or a field that is itself null returns null. A null param throws on equalsIgnoreCase
     * inside the try, so the stack trace is printed and null is returned.
     */
    public String getConfig(String param, ConfigDBModel cfg) {
        String output = null;
        try {
            // Without a row every branch is skipped and null comes back, so callers can pass an
            // unchecked lookup result straight in.
            if (cfg != null) {
                // Branches are tested from top to bottom, so if two enum constants ever shared a
                // value, only the earlier branch could be reached.
                if (param.equalsIgnoreCase(ConfigDBModel.Config.Title.getValue())) {
                    output = cfg.title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EnglishBroadcastURL.getValue())) {
                    output = cfg.englishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SpanishBroadcastURL.getValue())) {
                    output = cfg.spanishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StartMinutes.getValue())) {
                    output = cfg.startMinutes;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EndMinutes.getValue())) {
                    output = cfg.endMinutes;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EventButtonTitle.getValue())) {
                    output = cfg.eventButtonTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.GameButtonTitle.getValue())) {
                    output = cfg.gameButtonTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ArenaLocation.getValue())) {
                    output = cfg.arenaLocation;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScoreboardClockSponser.getValue())) {
                    output = cfg.scoreboard_clock_sponser;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScoreboardPrimarySponser.getValue())) {
                    output = cfg.scoreboard_primary_sponser;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.LatestSponserText.getValue())) {
                    output = cfg.latest_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.LatestSponserURL.getValue())) {
                    output = cfg.latest_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StatSponserText.getValue())) {
                    output = cfg.stat_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StatSponserURL.getValue())) {
                    output = cfg.stat_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.GameScheduleCalenderURL.getValue())) {
                    output = cfg.game_schedule_calender_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.default_jersey_url.getValue())) {
                    output = cfg.default_jersey_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorTitle.getValue())) {
                    output = cfg.errorTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorMessage.getValue())) {
                    output = cfg.errorMessage;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorAcceptButton.getValue())) {
                    output = cfg.errorAcceptButton;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.PubNubSubscribeKey.getValue())) {
                    output = cfg.pubNubSubscribeKey;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.WaitTimeSubscribeKey.getValue())) {
                    output = cfg.waittimeSubscribeKey;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ELHEATSponserText.getValue())) {
                    output = cfg.elHeat_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ELHEATSponserURL.getValue())) {
                    output = cfg.elHeat_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ForgetPassword.getValue())) {
                    output = cfg.forgetPasswordLink;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ForgetPasswordStag.getValue())) {
                    output = cfg.stag_forget_password;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.OfficialCardImage.getValue())) {
                    output = cfg.official_card_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.OffcialCardPopUpImage.getValue())) {
                    output = cfg.official_card_popup_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ProtectedCardPopup.getValue())) {
                    output = cfg.protected_card_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.BannerCard.getValue())) {
                    output = cfg.banner_card;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ResendVerficationEmail.getValue())) {
                    output = cfg.resendVerificationEmailLink;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ResendVerificationEmailStag.getValue())) {
                    output = cfg.resendVerificationEmailLink;

                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.WalletContent.getValue())) {
                    output = cfg.wallet_content;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.wallet_title.getValue())) {
                    output = cfg.wallet_title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.wallet_desc.getValue())) {
                    output = cfg.wallet_desc;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.regex.getValue())) {
                    output = cfg.emailRegex;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.Default_jersey_click_url.getValue())) {
                    output = cfg.default_jersey_click_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScheduleSponserURL.getValue())) {
                    output = cfg.schedule_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RoasterSponserURL.getValue())) {
                    output = cfg.roster_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FSGO.getValue())) {
                    output = cfg.fsgo;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SPOTIFY.getValue())) {
                    output = cfg.spotify;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.UBER.getValue())) {
                    output = cfg.uber;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.NBA.getValue())) {
                    output = cfg.nba;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.waittime_sponser_url.getValue())) {
                    output = cfg.waittime_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StandingSponserURL.getValue())) {
                    output = cfg.standing_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.regexPhone.getValue())) {
                    output = cfg.phoneRegex;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.HideGoogleWallet.getValue())) {
                    output = cfg.hide_google_wallet;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FooterText.getValue())) {
                    output = cfg.footer_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FooterUrl.getValue())) {
                    output = cfg.footer_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.UseTicketAsLink.getValue())) {
                    // This key and the Scope and Type keys below are mapped only in this overload;
                    // the database-reading getConfig(String) has no branch for them and returns
                    // null.
                    output = cfg.use_ticket_link_as;
                }else if (param.equalsIgnoreCase(ConfigDBModel.Config.Scope.getValue())) {
                    output = cfg.scope;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.Type.getValue())) {
                    output = cfg.type;
                }
            }
        } catch (Exception ex) {
            // The exception is printed and swallowed, and output keeps whatever it held at that
            // moment, which is null unless a branch had already assigned it.
            ex.printStackTrace();
        }

        return output;

    }

    /**
     * Uses the same case-insensitive, first-match lookup as getConfig(String, ConfigDBModel), but
     * over the radio and broadcast fields. Title and the two broadcast URL keys are shared with
     * that method and return the same fields. An unknown key, a null row or a null key gives null.
     */
    public String getRadioConfig(String param, ConfigDBModel cfg) {
        String output = null;
        try {
            if (cfg != null) {
                if (param.equalsIgnoreCase(ConfigDBModel.Config.Title.getValue())) {
                    output = cfg.title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamLogoLink.getValue())) {
                    output = cfg.radio_fox_sport_stream_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamLink.getValue())) {
                    output = cfg.radio_fox_sport_stream_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamText.getValue())) {
                    output = cfg.radio_fox_sport_stream_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioListenLogoLink.getValue())) {
                    output = cfg.radio_listen_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioListenText.getValue())) {
                    output = cfg.radio_listen_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioPlayerText.getValue())) {
                    output = cfg.radio_player_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishListenLogoLink.getValue())) {
                    output = cfg.radio_spanish_listen_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishListenText.getValue())) {
                    output = cfg.radio_spanish_listen_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishPlayerText.getValue())) {
                    output = cfg.radio_spanish_player_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EnglishBroadcastURL.getValue())) {
                    output = cfg.englishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SpanishBroadcastURL.getValue())) {
                    output = cfg.spanishBroadcastURL;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return output;

    }

    /**
     * Maps a CMS mapper key to its field in the given config row with the same case-insensitive,
     * first-match scan. It never queries the database, and a null row, an unknown key or a null
     * key gives null.
     */
    public String getCMSMapperConfig(String param, ConfigDBModel cfg) {
        String output = null;
        try {
            if (cfg != null) {
                if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperSponsors.getValue())) {
                    output = cfg.cms_mapper_sponsors;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperSettings.getValue())) {
                    output = cfg.cms_mapper_settings;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperQuiz.getValue())) {
                    output = cfg.cms_mapper_quiz;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperParking.getValue())) {
                    output = cfg.cms_mapper_parking;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperMessages.getValue())) {
                    output = cfg.cms_mapper_messages;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperMemberCard.getValue())) {
                    output = cfg.cms_mapper_members_card;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperMembersBenefits.getValue())) {
                    output = cfg.cms_mapper_members_benefits;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperOffersWidget.getValue())) {
                    output = cfg.cms_mapper_offers_widget;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperFeeds.getValue())) {
                    output = cfg.cms_mapper_feeds;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperFeatured.getValue())) {
                    output = cfg.cms_mapper_featured;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperTrivia.getValue())) {
                    output = cfg.cms_mapper_trivia;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperEvents.getValue())) {
                    output = cfg.cms_mapper_events;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperEula.getValue())) {
                    output = cfg.cms_mapper_eula;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperCustomNativeScreen.getValue())) {
                    output = cfg.cms_mapper_custom_native_screen;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperAppMenu.getValue())) {
                    output = cfg.cms_mapper_app_menu;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperAccessPass.getValue())) {
                    output = cfg.cms_mapper_access_pass;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperPlayers.getValue())) {
                    output = cfg.cms_mapper_players;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperSchedules.getValue())) {
                    output = cfg.cms_mapper_schedules;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.CMSMapperGlobalbroadcast.getValue())) {
                    output = cfg.cms_mapper_global_broadcast;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return output;

    }

    /**
     * Reads the hide-radio flag from a row the caller already holds. A null row gives false, so
     * the radio stays shown; getHideRadio() without arguments instead returns true when its own
     * query fails.
     */
    public boolean getHideRadio(ConfigDBModel cfg) {
        boolean output = false;
        try {
            if (cfg != null) {
                output = cfg.hide_radio;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception path answers true, matching the choice getHideRadio() makes when it
            // cannot read a config row.
            return true;
        }

        return output;

    }

    /**
     * Loads the config table and maps the key to a field of the first row, as getConfig(String,
     * ConfigDBModel) does for a row the caller already holds. Each call runs a fresh full-table
     * query. A caller that needs several keys can load the rows once with getConfig() and pass the
     * first row to the two-argument overload.
     */
    public String getConfig(String param) {
        String output = null;
        Dao<ConfigDBModel, String> dao = ormLiteHelper.getConfigModel();
        // There is no WHERE or ORDER BY, so if the table holds several config rows, the one used
        // is whichever the database returns first.
        String querySC = " SELECT * FROM config";
        ConfigDBModel cfg;
        try {
            // queryRaw with the DAO's raw row mapper builds one ConfigDBModel per result row by
            // matching column names; the raw cast only satisfies the generic assignment.
            GenericRawResults<ConfigDBModel> rawResults = (GenericRawResults) dao.queryRaw(querySC, dao.getRawRowMapper());
            List<ConfigDBModel> configDBModels = rawResults.getResults();
            // An empty config table makes get(0) throw IndexOutOfBoundsException; the catch prints
            // it and the method returns null.
            cfg = configDBModels.get(0);
            // The results are closed before the field lookup, so the branches below read only the
            // model already built in memory.
            rawResults.close();
            if (cfg != null) {
                if (param.equalsIgnoreCase(ConfigDBModel.Config.Title.getValue())) {
                    output = cfg.title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EnglishBroadcastURL.getValue())) {
                    output = cfg.englishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SpanishBroadcastURL.getValue())) {
                    output = cfg.spanishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StartMinutes.getValue())) {
                    output = cfg.startMinutes;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EndMinutes.getValue())) {
                    output = cfg.endMinutes;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EventButtonTitle.getValue())) {
                    output = cfg.eventButtonTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.GameButtonTitle.getValue())) {
                    output = cfg.gameButtonTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ArenaLocation.getValue())) {
                    output = cfg.arenaLocation;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScoreboardClockSponser.getValue())) {
                    output = cfg.scoreboard_clock_sponser;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScoreboardPrimarySponser.getValue())) {
                    output = cfg.scoreboard_primary_sponser;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.LatestSponserText.getValue())) {
                    output = cfg.latest_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.LatestSponserURL.getValue())) {
                    output = cfg.latest_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StatSponserText.getValue())) {
                    output = cfg.stat_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StatSponserURL.getValue())) {
                    output = cfg.stat_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.GameScheduleCalenderURL.getValue())) {
                    output = cfg.game_schedule_calender_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.default_jersey_url.getValue())) {
                    output = cfg.default_jersey_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorTitle.getValue())) {
                    output = cfg.errorTitle;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorMessage.getValue())) {
                    output = cfg.errorMessage;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ErrorAcceptButton.getValue())) {
                    output = cfg.errorAcceptButton;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.PubNubSubscribeKey.getValue())) {
                    output = cfg.pubNubSubscribeKey;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.WaitTimeSubscribeKey.getValue())) {
                    output = cfg.waittimeSubscribeKey;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ELHEATSponserText.getValue())) {
                    output = cfg.elHeat_sponser_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ELHEATSponserURL.getValue())) {
                    output = cfg.elHeat_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ForgetPassword.getValue())) {
                    output = cfg.forgetPasswordLink;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ForgetPasswordStag.getValue())) {
                    output = cfg.stag_forget_password;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.OfficialCardImage.getValue())) {
                    output = cfg.official_card_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.OffcialCardPopUpImage.getValue())) {
                    output = cfg.official_card_popup_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ProtectedCardPopup.getValue())) {
                    output = cfg.protected_card_image;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.BannerCard.getValue())) {
                    output = cfg.banner_card;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ResendVerficationEmail.getValue())) {
                    output = cfg.resendVerificationEmailLink;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ResendVerificationEmailStag.getValue())) {
                    output = cfg.resendVerificationEmailLink;

                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.WalletContent.getValue())) {
                    output = cfg.wallet_content;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.wallet_title.getValue())) {
                    output = cfg.wallet_title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.wallet_desc.getValue())) {
                    output = cfg.wallet_desc;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.regex.getValue())) {
                    output = cfg.emailRegex;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.Default_jersey_click_url.getValue())) {
                    output = cfg.default_jersey_click_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.ScheduleSponserURL.getValue())) {
                    output = cfg.schedule_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RoasterSponserURL.getValue())) {
                    output = cfg.roster_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FSGO.getValue())) {
                    output = cfg.fsgo;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SPOTIFY.getValue())) {
                    output = cfg.spotify;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.UBER.getValue())) {
                    output = cfg.uber;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.NBA.getValue())) {
                    output = cfg.nba;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.waittime_sponser_url.getValue())) {
                    output = cfg.waittime_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.StandingSponserURL.getValue())) {
                    output = cfg.standing_sponser_url;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.regexPhone.getValue())) {
                    output = cfg.phoneRegex;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.HideGoogleWallet.getValue())) {
                    output = cfg.hide_google_wallet;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FooterText.getValue())) {
                    output = cfg.footer_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.FooterUrl.getValue())) {
                    output = cfg.footer_url;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return output;

    }

    /**
     * Loads the config table and returns one radio or broadcast field of its first row, matching
     * keys as getRadioConfig(String, ConfigDBModel) does. An empty table, an unknown key or a null
     * key gives null.
     */
    public String getRadioConfig(String param) {

        String output = null;
        Dao<ConfigDBModel, String> config = ormLiteHelper.getConfigModel();
        try {
            List<ConfigDBModel> configDBModelList;
            String query = " SELECT * FROM config";

            GenericRawResults<ConfigDBModel> rawResults =
                    config.queryRaw(query, config.getRawRowMapper());

            configDBModelList = rawResults.getResults();

            ConfigDBModel cfg = configDBModelList.get(0);

            if (cfg != null) {
                if (param.equalsIgnoreCase(ConfigDBModel.Config.Title.getValue())) {
                    output = cfg.title;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamLogoLink.getValue())) {
                    output = cfg.radio_fox_sport_stream_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamLink.getValue())) {
                    output = cfg.radio_fox_sport_stream_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioFoxSportStreamText.getValue())) {
                    output = cfg.radio_fox_sport_stream_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioListenLogoLink.getValue())) {
                    output = cfg.radio_listen_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioListenText.getValue())) {
                    output = cfg.radio_listen_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioPlayerText.getValue())) {
                    output = cfg.radio_player_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishListenLogoLink.getValue())) {

                    output = cfg.radio_spanish_listen_logo_link;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishListenText.getValue())) {

                    output = cfg.radio_spanish_listen_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.RadioSpanishPlayerText.getValue())) {

                    output = cfg.radio_spanish_player_text;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.EnglishBroadcastURL.getValue())) {
                    output = cfg.englishBroadcastURL;
                } else if (param.equalsIgnoreCase(ConfigDBModel.Config.SpanishBroadcastURL.getValue())) {
                    output = cfg.spanishBroadcastURL;
                }
            }

            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return output;
    }

    /**
     * Returns the hide-radio flag of the first config row. The catch turns any failure, including
     * an empty table whose get(0) throws, into true, so the radio is hidden when no config can be
     * read. The final false is reached only when the first element is null.
     */
    public boolean getHideRadio() {
        Dao<ConfigDBModel, String> config = ormLiteHelper.getConfigModel();
        try {
            List<ConfigDBModel> configDBModelList;
            String query = " SELECT * FROM config";

            GenericRawResults<ConfigDBModel> rawResults =
                    config.queryRaw(query, config.getRawRowMapper());

            configDBModelList = rawResults.getResults();

            ConfigDBModel cfg = configDBModelList.get(0);

            if (cfg != null) {
                return cfg.hide_radio;
            }
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Returns the first sponsor row as a whole model. It returns null when the table is empty,
     * because get(0) throws and the catch falls through, or when the query itself fails.
     */
    public SponsorDBModel getSponser() {
        Dao<SponsorDBModel, String> sponser = ormLiteHelper.getSponserModel();
        try {
            List<SponsorDBModel> sponserMod;
            String querySC = " SELECT * FROM sponsor";

            GenericRawResults<SponsorDBModel> rawResults =
                    sponser.queryRaw(querySC, sponser.getRawRowMapper());

            sponserMod = rawResults.getResults();

            SponsorDBModel cfg = sponserMod.get(0);
            if (cfg != null) {
                return cfg;
            }

            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the sponsor table and returns one text or URL field of its first row. The field is
     * chosen by comparing the key, ignoring case, with the SponsorDBModel.Config values. Several
     * keys have the same names as ConfigDBModel.Config keys, but the value here always comes from
     * the sponsor row, not from config. An empty table, an unknown key or a null key gives null.
     */
    public String getSponsors(String param) {
        String output = null;
        Dao<SponsorDBModel, String> dao = ormLiteHelper.getSponserModel();
        String querySC = null;
        List<SponsorDBModel> sponserMod;

        querySC = " SELECT * FROM sponsor";

        GenericRawResults<SponsorDBModel> rawResults;
        try {
            rawResults = dao.queryRaw(querySC, dao.getRawRowMapper());
            sponserMod = rawResults.getResults();

            // Uses the same first-row rule as the config lookups: with several sponsor rows, the
            // one the database returns first supplies every field.
            SponsorDBModel cfg = sponserMod.get(0);
            if (cfg != null) {
                if (param.equalsIgnoreCase(SponsorDBModel.Config.Title.getValue())) {
                    output = cfg.title;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ScoreboardClockSponser.getValue())) {
                    output = cfg.scoreboard_clock_sponser;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ScoreboardPrimarySponser.getValue())) {
                    output = cfg.scoreboard_primary_sponser;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.LatestSponserText.getValue())) {
                    output = cfg.latest_sponser_text;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.LatestSponserURL.getValue())) {
                    output = cfg.latest_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.StatSponserText.getValue())) {
                    output = cfg.stat_sponser_text;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.StatSponserURL.getValue())) {
                    output = cfg.stat_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ELHEATSponserText.getValue())) {
                    output = cfg.elHeat_sponser_text;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ELHEATSponserURL.getValue())) {
                    output = cfg.elHeat_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.OfficialCardImage.getValue())) {
                    output = cfg.official_card_image;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.OffcialCardPopUpImage.getValue())) {
                    output = cfg.official_card_popup_image;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ProtectedCardPopup.getValue())) {
                    output = cfg.protected_card_image;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.BannerCard.getValue())) {
                    output = cfg.banner_card;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.ScheduleSponserURL.getValue())) {
                    output = cfg.schedule_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.RoasterSponserURL.getValue())) {
                    output = cfg.roster_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.waittime_sponser_url.getValue())) {
                    output = cfg.waittime_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.StandingSponserURL.getValue())) {
                    output = cfg.standing_sponser_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.STMSponsors.getValue())) {
                    output = cfg.stmSponsors;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.PlayerHighLightsSponserText.getValue())) {
                    output = cfg.player_highlight_sponsor_text;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.PlayerHighLightsSponserURL.getValue())) {
                    output = cfg.player_highlight_sponsor_url;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.GameHighLightsSponserText.getValue())) {
                    output = cfg.game_highlight_sponsor_text;
                } else if (param.equalsIgnoreCase(SponsorDBModel.Config.GameHighLightsSponserURL.getValue())) {
                    output = cfg.game_highlight_sponsor_url;
                }

            }
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return output;

    }

    /**
     * Returns sub_time from the first config row, or 30 when the table is empty or the query
     * fails. A stored value is returned as it is, including zero or a negative number; the default
     * applies only when no row can be read.
     */
    public int getSubscribeTime() {
        // Fallback for a missing row: for example, an empty config table makes get(0) throw, and
        // the catch returns this 30.
        int time = 30;
        Dao<ConfigDBModel, String> config = ormLiteHelper.getConfigModel();

        try {
            List<ConfigDBModel> configDBModelList;
            String query = " SELECT * FROM config";

            GenericRawResults<ConfigDBModel> rawResults =
                    config.queryRaw(query, config.getRawRowMapper());

            configDBModelList = rawResults.getResults();

            ConfigDBModel cfg = configDBModelList.get(0);

            if (cfg != null) {
                return cfg.sub_time;
            }
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

        return time;

    }

    /**
     * Counterpart of getSubscribeTime for unsub_time. It falls back to 120 instead of 30 when no
     * config row can be read, and passes stored values, zero included, through unchanged.
     */
    public int getUnSubscribeTime() {
        int time = 120;

        Dao<ConfigDBModel, String> config = ormLiteHelper.getConfigModel();

        try {
            List<ConfigDBModel> configDBModelList;
            String query = " SELECT * FROM config";

            GenericRawResults<ConfigDBModel> rawResults =
                    config.queryRaw(query, config.getRawRowMapper());

            configDBModelList = rawResults.getResults();

            ConfigDBModel cfg = configDBModelList.get(0);

            if (cfg != null) {
                return cfg.unsub_time;
            }
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
        return time;

    }

    /**
     * Returns the first row of the messages table, or null when the table is empty or the query
     * fails.
     */
    public MessagesDBModel getMessagesModel() {
        MessagesDBModel result = null;
        Dao<MessagesDBModel, String> message = ormLiteHelper.getMessageModel();
        try {
            List<MessagesDBModel> rs;
            String query = " SELECT * FROM messages";

            GenericRawResults<MessagesDBModel> rawResults =
                    message.queryRaw(query, message.getRawRowMapper());

            rs = rawResults.getResults();
            result = rs.get(0);

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns every config row as loaded, without picking a first row. A failed query gives null
     * rather than an empty list, so callers must check for null; an empty table gives an empty
     * list.
     */
    public List<ConfigDBModel> getConfig() {
        List<ConfigDBModel> rs = null;
        Dao<ConfigDBModel, String> config = ormLiteHelper.getConfigModel();

        try {
            String query = " SELECT * FROM config";

            GenericRawResults<ConfigDBModel> rawResults =
                    config.queryRaw(query, config.getRawRowMapper());

            rs = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rs;
    }

    /**
     * Builds the event list grouped by month. The months come from the showing table in date
     * order, and each month's events come from the event table sorted by dateFirst. Events without
     * a dateFirst are added after all the groups. A month that appears only in the event table,
     * and not among the showing rows, adds nothing to the grouped part. Each failed query is
     * printed and skipped, so the result may be partial but is never null.
     */
    public List<EventModel> getEvents() {
        List<EventModel> data = new ArrayList<>();
        Dao<ShowingEventDBModel, String> showingEvents = ormLiteHelper.getShowingEventDao();
        Dao<EventDBModel, String> events = ormLiteHelper.getEventModel();

        List<ShowingEventDBModel> rs = null;
        try {
            // The distinct month and year pairs are mapped through the ShowingEventDBModel mapper,
            // so only those two fields are set on each returned model and the rest keep their
            // defaults.
            String query = "select distinct " + ShowingEventDBModel.showingEventDBModel.eventTimeMonth.getValue() +
                    "," + ShowingEventDBModel.showingEventDBModel.eventTimeYear.getValue() + " from SHOWING_UID order by " + ShowingEventDBModel.showingEventDBModel.date.getValue();

            GenericRawResults<ShowingEventDBModel> rawResults =
                    showingEvents.queryRaw(query, showingEvents.getRawRowMapper());

            rs = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // rs stays null when the month query fails; the grouped part is then skipped and only the
        // undated events are returned.
        if (rs != null) {
            int size = rs.size();
            for (int i = 0; i < size; i++) {
                String month = rs.get(i).eventTimeMonth;
                String year = rs.get(i).eventTimeYear;
                // Month and year are bound as ? parameters, so each pair is passed as values
                // rather than spliced into the SQL text.
                String querySC = " SELECT * FROM event where " +
                        EventDBModel.Event.eventTimeMonth.getValue() + " = ? and " +
                        EventDBModel.Event.eventTimeYear.getValue() + " = ? order by " + EventDBModel.Event.dateFirst.getValue();

                GenericRawResults<EventDBModel> rawQueryResults;
                try {
                    // There is one query per month, so for N months the method runs N + 2 queries
                    // in all, counting the month list and the undated query.
                    rawQueryResults = events.queryRaw(querySC, events.getRawRowMapper(), month, year);

                    List<EventDBModel> monthEvents = rawQueryResults.getResults();
                    for (int j = 0; j < monthEvents.size(); j++) {
                        // Rows are wrapped in EventModel in the order returned, so the list is
                        // ordered by month first and then by dateFirst within each month.
                        data.add(new EventModel(monthEvents.get(j)));
                    }
                    rawQueryResults.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // events without a date go last
        String querySC = " SELECT * FROM event where " +
                EventDBModel.Event.dateFirst.getValue() + " is null";

        GenericRawResults<EventDBModel> rawQueryResults;
        try {
            rawQueryResults = events.queryRaw(querySC, events.getRawRowMapper());

            List<EventDBModel> undatedEvents = rawQueryResults.getResults();
            for (int j = 0; j < undatedEvents.size(); j++) {
                data.add(new EventModel(undatedEvents.get(j)));
            }
            rawQueryResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: showing rows that cover two months holding 3 and 2 events, plus 1 undated
        // event, give six entries: the first month's three, the second month's two, then the
        // undated one.
        return data;
    }

    /**
     * Returns all menu rows in database order; a failed query gives null and an empty table gives
     * an empty list.
     */
    public List<MenuDBModel> getMenu() {
        List<MenuDBModel> data = null;
        Dao<MenuDBModel, String> menu = ormLiteHelper.getMenuModel();

        try {
            String query = " SELECT * FROM menu";

            GenericRawResults<MenuDBModel> rawResults =
                    menu.queryRaw(query, menu.getRawRowMapper());

            data = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Returns featured rows sorted by their order column, ascending. The empty list created here
     * survives only when the query fails; on success the query's own list replaces it.
     */
    public List<MIHFeatureModel> getFeature() {
        List<MIHFeatureModel> data = new ArrayList<>();
        Dao<MIHFeatureModel, String> feature = ormLiteHelper.getFeaturedModelDao();

        try {
            String query = " SELECT * FROM featured order by  " +
                    MIHFeatureModel.FEATURE.order.getValue() + "  asc ";

            GenericRawResults<MIHFeatureModel> rawResults =
                    feature.queryRaw(query, feature.getRawRowMapper());

            data = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Returns one representative event for each distinct month and year, and records in
     * eventscrollToCount where each month's group starts. The distinct query has no ORDER BY, so
     * the months come in whatever order the database yields. The offsets match a list that groups
     * events by month in that same order. Failures are printed, and the returned list is never
     * null.
     */
    public List<EventDBModel> getEventDistinctMonth() {
        Dao<EventDBModel, String> events = ormLiteHelper.getEventModel();
        List<EventDBModel> data = new ArrayList<>();
        List<EventDBModel> rs = null;
        try {

            // Only the month and year columns are selected, so each mapped EventDBModel carries
            // just those two fields.
            String query = "select distinct " + EventDBModel.Event.eventTimeMonth.getValue() +
                    "," + EventDBModel.Event.eventTimeYear.getValue() + " from event";

            GenericRawResults<EventDBModel> rawResults =
                    events.queryRaw(query, events.getRawRowMapper());

            rs = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rs != null) {
            // The shared list is replaced only after the month query succeeds; if it fails, the
            // offsets from the previous run remain.
            eventscrollToCount = new ArrayList<>();
            int size = rs.size();
            // Running total of events in the months already processed, which is the index where
            // the next month's group starts.
            int ctr = 0;
            for (int i = 0; i < size; i++) {
                String month = rs.get(i).eventTimeMonth;
                String year = rs.get(i).eventTimeYear;
                String querySC = " SELECT * FROM event where " +
                        EventDBModel.Event.eventTimeMonth.getValue() + " = ? and " +
                        EventDBModel.Event.eventTimeYear.getValue() + " = ?";

                GenericRawResults<EventDBModel> rawQueryResults;
                try {
                    rawQueryResults = events.queryRaw(querySC, events.getRawRowMapper(), month, year);

                    List<EventDBModel> monthEvents = rawQueryResults.getResults();

                    // The first event of the month stands for its whole group. If a month query
                    // returns no rows, get(0) throws before the offset is added, so that month
                    // gets neither a representative nor an offset and ctr does not advance.
                    data.add(monthEvents.get(0));
                    // position of the month's first event in the full list
                    eventscrollToCount.add(ctr);
                    // Example: months holding 3, 5 and 2 events give offsets 0, 3 and 8, and ctr
                    // ends at 10, the total event count.
                    ctr = ctr + monthEvents.size();
                    rawQueryResults.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Returns the event whose EventUid equals the argument, bound as a parameter. It returns null
     * when no row matches, because get(0) throws into the catch, or when the query fails. If
     * several rows share the uid, the first one returned is used.
     */
    public EventDBModel getEvent(String gameUid) {
        Dao<EventDBModel, String> event = ormLiteHelper.getEventModel();
        EventDBModel result = null;
        try {
            List<EventDBModel> events;

            String querySC = " SELECT * FROM event where " +
                    EventDBModel.Event.EventUid.getValue() + " = ?";

            GenericRawResults<EventDBModel> rawResults =
                    event.queryRaw(querySC, event.getRawRowMapper(), gameUid);

            events = rawResults.getResults();

            result = events.get(0);
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns the first row of the settings table, or null when the table is empty or the query
     * fails.
     */
    public SettingsModel getSetting() {

        SettingsModel result = null;
        Dao<SettingsModel, String> setting = ormLiteHelper.getSettingDao();
        try {
            List<SettingsModel> rs;
            String query = " SELECT * FROM settings";

            GenericRawResults<SettingsModel> rawResults =
                    setting.queryRaw(query, setting.getRawRowMapper());

            rs = rawResults.getResults();
            result = rs.get(0);

            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the showing row with the latest date that is not after the current moment. It
     * returns null when every showing lies in the future or the query fails. The current time is
     * formatted in UTC and compared with the stored date column as text.
     */
    public ShowingEventDBModel getCurrentEvent() {
        String date;
        // The SQL comparison is done on strings, so it orders correctly only when the stored dates
        // use this same fixed-width layout with the literal T and Z; any other layout would be
        // compared character by character.
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        // Formatting in UTC keeps the text consistent with the literal Z in the pattern; without
        // this the device's local time would be written under a UTC marker.
        TimeZone z = TimeZone.getTimeZone("UTC");
        f.setTimeZone(z);
        date = f.format(c.getTime());
        List<ShowingEventDBModel> event;
        Dao<ShowingEventDBModel, String> showingEvent = ormLiteHelper.getShowingEventDao();
        ShowingEventDBModel values = null;

        try {
            // Sorting by date descending with limit 1 picks the most recent showing that has
            // already started; an empty result makes get(0) throw, and the silent catch leaves
            // values null.
            String query = " SELECT * FROM SHOWING_UID where date <= '" +
                    date + "'" + " order by " + " date " + " desc " + "limit " + 1;

            GenericRawResults<ShowingEventDBModel> rawResults =
                    showingEvent.queryRaw(query, showingEvent.getRawRowMapper());

            event = rawResults.getResults();

            values = event.get(0);

            rawResults.close();
        } catch (Exception ex) {
            // no event has started yet
        }
        return values;
    }

    /**
     * Runs the same pass as getEventDistinctMonth, which builds one representative and one offset
     * per month, with two differences. The month list is ordered by dateFirst. A month whose event
     * query returns no rows still gets an offset but no representative.
     */
    public List<EventDBModel> getEventDistinctMonthModified() {
        Dao<EventDBModel, String> events = ormLiteHelper.getEventModel();
        List<EventDBModel> data = new ArrayList<>();
        List<EventDBModel> rs = null;
        try {
            String query = "select distinct " + EventDBModel.Event.eventTimeMonth.getValue() +
                    "," + EventDBModel.Event.eventTimeYear.getValue() + " from event order by " + EventDBModel.Event.dateFirst.getValue();

            GenericRawResults<EventDBModel> rawResults =
                    events.queryRaw(query, events.getRawRowMapper());

            rs = rawResults.getResults();

            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rs != null) {
            // The list is replaced only when the month query succeeds, so a failure keeps the
            // offsets from the last successful run of either month method.
            eventscrollToCount = new ArrayList<>();
            int size = rs.size();
            int ctr = 0;
            for (int i = 0; i < size; i++) {
                String month = rs.get(i).eventTimeMonth;
                String year = rs.get(i).eventTimeYear;
                String querySC = " SELECT * FROM event where " +
                        EventDBModel.Event.eventTimeMonth.getValue() + " = ? and " +
                        EventDBModel.Event.eventTimeYear.getValue() + " = ?";

                GenericRawResults<EventDBModel> rawQueryResults;
                try {
                    rawQueryResults = events.queryRaw(querySC, events.getRawRowMapper(), month, year);

                    List<EventDBModel> monthEvents = rawQueryResults.getResults();
                    // The size check stops an empty month from throwing here; that month's offset
                    // below is still recorded.
                    if (monthEvents.size() > 0) {
                        data.add(monthEvents.get(0));
                    }
                    // Offsets are added for every month but representatives only for months with
                    // events, so index i of the result pairs with offset i only while no month is
                    // empty. Example: counts 4, 0 and 2 give offsets 0, 4 and 4 but only two
                    // representatives.
                    eventscrollToCount.add(ctr);
                    ctr = ctr + monthEvents.size();
                    rawQueryResults.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Returns every tm_events row; a failed query gives null and an empty table gives an empty
     * list.
     */
    public List<TicketMasterDBModel> getTicketMasterEvents() {
        Dao<TicketMasterDBModel, String> dao = ormLiteHelper.getTicketMasterModel();

        List<TicketMasterDBModel> rs = null;
        try {

            String query = " SELECT * FROM tm_events";


            GenericRawResults<TicketMasterDBModel> rawResults =
                    dao.queryRaw(query, dao.getRawRowMapper());

            rs = rawResults.getResults();
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;

    }

    /**
     * Returns every member_benefits row in database order; a failed query gives null and an empty
     * table gives an empty list.
     */
    public List<MemberBenefitsDBModel> getMemberBenefits() {
        Dao<MemberBenefitsDBModel, String> dao = ormLiteHelper.getMemberBenefitsDao();

        List<MemberBenefitsDBModel> rs = null;
        try {

            String query = " SELECT * FROM member_benefits";


            GenericRawResults<MemberBenefitsDBModel> rawResults =
                    dao.queryRaw(query, dao.getRawRowMapper());

            rs = rawResults.getResults();
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;

    }

    /**
     * Returns every member_card row; as with the other list readers here, a failed query gives
     * null, not an empty list.
     */
    public List<MemberCardDBModel> getMemberCard() {
        Dao<MemberCardDBModel, String> dao = ormLiteHelper.getMemberCardDao();

        List<MemberCardDBModel> rs = null;
        try {

            String query = " SELECT * FROM member_card";


            GenericRawResults<MemberCardDBModel> rawResults =
                    dao.queryRaw(query, dao.getRawRowMapper());

            rs = rawResults.getResults();
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;

    }

}
