/*
 * Turns one game schedule entry into a display-ready object, built from either a stored database
 * row or a feed schedule object. Both constructors fill the same fields: ids, scores and status
 * are copied, both team models are looked up, and the code derives the logo and jersey choice,
 * date and time text, an away/home label and a joined broadcaster line. Jersey overrides and the
 * away/home label compare each team's id with AppSettings.getMIHTeamId. The record getters read
 * the static standings list on MIHMainActivity and fall back to the stored record strings. They
 * only consult standings when formatLeagueId maps league_id and season_id to "00" and "02".
 */
package com.zaldevel.modules.api.wrappermodels;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.schedule.ScheduleB;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameScheduleModel {
    /**
     * These are compared against AppUtils.formatLeagueId(league_id) and formatLeagueId(season_id)
     * in the record getters; standings are consulted only when both match.
     */
    private static final String seasonId = "02";
    private static final String leagueId = "00";

    /**
     * Records which override replaced a team logo. NONE means no override. The _CONFIG values mean
     * the configured default jersey URL was used. VISITOR and HOME mean a per-game jersey URL was
     * used, and the name tells which side's logo changed.
     */
    public enum JERSEY {
        NONE, VISITOR_CONFIG, HOME_CONFIG, VISITOR, HOME
    }

    public String easternTimeYear;
    public String easternTimeDate;
    public String easternTimeMonth;
    public String uid;
    public String game_id;
    public String code;
    public String date;
    public String dateISO; //"2018-01-06T00:30:00.000Z" ;
    public String easternTimeYearMonthAndDay;
    public String visitor_team_id;
    public int visitor_score;
    public String home_team_id;
    public int home_score;
    /**
     * In the database path this string is parsed as a JSON array of names to build arenaText; in
     * the feed path it holds the broadcaster detail's primary key.
     */
    public String broadcast_uid;
    public int status_code;
    public String status_text;
    public int league_id;
    public int season_id;
    public int league_year;
    public String tm_event_id;
    public String ticketUrl;
    public TeamModel visitorTeamModel;
    public TeamModel homeTeamModel;

    public String visitorLogoUrl;
    public String homeLogoUrl;
    /**
     * Always set to NONE before any override, so a constructed model with a non-null source never
     * leaves this null.
     */
    public JERSEY jersey;
    public String visitor_jersey_click_url;
    public String home_jersey_click_url;
    public String dateText;
    public String timeText;
    public String awayHomeText;
    public String visitor_record;
    public String home_record;
    /**
     * Holds the joined broadcaster line built by each constructor; it stays "" when nothing
     * qualifies or parsing fails.
     */
    public String arenaText;
    public String game_state;

    /**
     * Created eagerly, so it is never null even when the source is null; only the feed constructor
     * fills it, from the template fields.
     */
    public AccessPass accessPass = new AccessPass();

    /**
     * With a null row nothing is copied, and every field keeps its default except accessPass.
     */
    public GameScheduleModel(Context context, GameScheduleDBModel gameScheduleDBModel) {
        if (null != gameScheduleDBModel) {
            this.uid = gameScheduleDBModel.uid;
            this.game_id = gameScheduleDBModel.game_id;
            this.code = gameScheduleDBModel.code;
            this.date = gameScheduleDBModel.date;
            this.dateISO = gameScheduleDBModel.date_iso;
            this.visitor_team_id = gameScheduleDBModel.visitor_team_id;
            this.visitor_score = gameScheduleDBModel.visitor_score;
            this.home_team_id = gameScheduleDBModel.home_team_id;
            this.home_score = gameScheduleDBModel.home_score;
            this.broadcast_uid = gameScheduleDBModel.broadcast_uid;
            this.status_code = gameScheduleDBModel.status_code;
            this.status_text = gameScheduleDBModel.status_text;
            this.league_id = gameScheduleDBModel.league_id;
            this.season_id = gameScheduleDBModel.season_id;
            this.league_year = gameScheduleDBModel.league_year;
            // When the config value equals "buy_ticket" ignoring case, only tm_event_id is copied
            // and ticketUrl stays null; any other value, including empty, copies only ticketUrl.
            String UseTicketAsLink = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.UseTicketAsLink.getValue());
            if (!TextUtils.isEmpty(UseTicketAsLink) && UseTicketAsLink.equalsIgnoreCase("buy_ticket")) {
                tm_event_id = gameScheduleDBModel.tm_event_id;
            } else {
                this.ticketUrl = gameScheduleDBModel.ticket_url;
            }
            // Either lookup may return null; every later use of the team models checks for null
            // first.
            this.visitorTeamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamIdAndLeagueId(this.visitor_team_id, this.league_id);
            this.homeTeamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamIdAndLeagueId(this.home_team_id, this.league_id);

            this.easternTimeYear = gameScheduleDBModel.easternTimeYear;
            this.easternTimeDate = gameScheduleDBModel.easternTimeDate;
            this.easternTimeYearMonthAndDay = gameScheduleDBModel.easternTimeYearMonthAndDay;

            if (this.visitorTeamModel != null) {
                this.visitorLogoUrl = this.visitorTeamModel.logo_url;
            }
            if (this.homeTeamModel != null) {
                this.homeLogoUrl = this.homeTeamModel.logo_url;
            }
            this.jersey = JERSEY.NONE;

            // The configured default jersey applies only when its URL is non-blank. The visitor is
            // checked first, so if both teams match the app team id only the visitor logo changes.
            // Its click URL is copied only when non-blank.
            String defaultJerseyLogo = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.default_jersey_url.getValue());
            String defaultJerseyLogoClickUrl = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.Default_jersey_click_url.getValue());
            if (defaultJerseyLogo != null && defaultJerseyLogo.trim().length() > 0) {
                if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null && this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    this.visitorLogoUrl = defaultJerseyLogo;
                    this.jersey = JERSEY.VISITOR_CONFIG;
                    if (defaultJerseyLogoClickUrl != null && defaultJerseyLogoClickUrl.trim().length() > 0) {
                        this.visitor_jersey_click_url = defaultJerseyLogoClickUrl;
                    }
                } else if (this.homeTeamModel != null && this.homeTeamModel.team_id != null && this.homeTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    this.homeLogoUrl = defaultJerseyLogo;
                    this.jersey = JERSEY.HOME_CONFIG;
                    if (defaultJerseyLogoClickUrl != null && defaultJerseyLogoClickUrl.trim().length() > 0) {
                        this.home_jersey_click_url = defaultJerseyLogoClickUrl;
                    }
                }
            }

            // Runs after the config default so a per-game jersey wins. For example, if the app
            // team is the visitor and both URLs are set, the result is the row's URL with jersey
            // VISITOR. The click URL is reset to null first so a default click URL never sticks to
            // a per-game jersey that has none.
            if (gameScheduleDBModel.heat_jersey_url != null && gameScheduleDBModel.heat_jersey_url.trim().length() > 0) {
                if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null && this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    this.visitorLogoUrl = gameScheduleDBModel.heat_jersey_url;
                    this.jersey = JERSEY.VISITOR;
                    this.visitor_jersey_click_url = null;
                    if (gameScheduleDBModel.jersey_click_url != null && gameScheduleDBModel.jersey_click_url.trim().length() > 0) {
                        this.visitor_jersey_click_url = gameScheduleDBModel.jersey_click_url;
                    }
                } else if (this.homeTeamModel != null && this.homeTeamModel.team_id != null && this.homeTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    this.homeLogoUrl = gameScheduleDBModel.heat_jersey_url;
                    this.jersey = JERSEY.HOME;
                    this.home_jersey_click_url = null;
                    if (gameScheduleDBModel.jersey_click_url != null && gameScheduleDBModel.jersey_click_url.trim().length() > 0) {
                        this.home_jersey_click_url = gameScheduleDBModel.jersey_click_url;
                    }
                }
            }

            try {
                // Element [0] becomes the upper-cased date text and [1] the time text; any
                // exception, such as a null date or a short array, blanks both instead of failing
                // construction.
                String[] broadcastDateTime = AppUtils.extractMonthAndHourByISODateForHomePager(gameScheduleDBModel.date_iso);
                this.dateText = "" + broadcastDateTime[0].toUpperCase();
                this.timeText = broadcastDateTime[1] + "";
            } catch (Exception e) {
                e.printStackTrace();
                this.dateText = "";
                this.timeText = "";
            }
            this.easternTimeMonth = gameScheduleDBModel.easternTimeMonth;

            // League ids 14, 15 and 16 always give "SUMMER LEAGUE". Otherwise the label is "AWAY"
            // only when the visitor team matches the app team id, and every other case, including
            // unresolved teams, gives "HOME".
            if (gameScheduleDBModel.league_id == 14 || gameScheduleDBModel.league_id == 15 || gameScheduleDBModel.league_id == 16) {
                this.awayHomeText = "Summer League".toUpperCase();
            } else if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null && this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                this.awayHomeText = "AWAY";
            } else {
                this.awayHomeText = "HOME";
            }
            this.visitor_record = gameScheduleDBModel.visitor_record;
            this.home_record = gameScheduleDBModel.home_record;

            // Starts empty, so a null, blank or non-JSON broadcast_uid leaves "". A stored value
            // of ["A","B","C"] becomes "A, B, C".
            this.arenaText = "";
            try {
                if (null != gameScheduleDBModel.broadcast_uid &&
                        gameScheduleDBModel.broadcast_uid.trim().length() > 0) {
                    JSONArray broadcastJSONArray = new JSONArray(gameScheduleDBModel.broadcast_uid);
                    for (int i = 0; i < broadcastJSONArray.length(); i++) {
                        if (i == 0) {
                            arenaText = broadcastJSONArray.optString(i) + "";
                        } else {
                            arenaText = arenaText + ", " + broadcastJSONArray.optString(i);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.game_state = gameScheduleDBModel.game_state;
        }
    }

    /**
     * Builds the same fields from a feed object. This path splits the date itself, computes status
     * text, filters broadcasters through configured scope and type lists, and reads jersey and
     * access-pass data from the JSON template fields.
     */
    public GameScheduleModel(Context context, DFEScheduleModel dfeScheduleModel) {
        if (null != dfeScheduleModel) {
            this.uid = dfeScheduleModel.getUid();
            this.game_id = dfeScheduleModel.getGameid();
            this.code = dfeScheduleModel.getGamecode();
            Date gameISODate = dfeScheduleModel.getgameISODate();
            // The 'Z' is a quoted literal, not a zone pattern, so both format and parse here use
            // the default time zone and dateISO carries no real offset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            this.dateISO = format.format(gameISODate);
            this.date = dfeScheduleModel.getGametime();
            Date gameDate = null;
            // Parsing the string just formatted gives back the Date; any failure leaves gameDate
            // null, which skips the year, month and day split below.
            try {
                if (dateISO != null && dateISO.trim().length() > 0) {
                    gameDate = format.parse(dateISO);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "yyyy-M-d" writes no zero padding, e.g. 6 January 2018 gives "2018-1-6", which
            // splits into year "2018", month "1" and day "6".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            if (gameDate != null) {
                this.easternTimeYearMonthAndDay = simpleDateFormat.format(gameDate);
                if (easternTimeYearMonthAndDay != null && easternTimeYearMonthAndDay.contains("-")) {
                    String[] items = easternTimeYearMonthAndDay.split("-");
                    if (items.length > 2) {
                        easternTimeYear = items[0];
                        easternTimeMonth = items[1];
                        easternTimeDate = items[2];
                        if (easternTimeDate != null && easternTimeDate.startsWith("0")) {
                            easternTimeDate = easternTimeDate.replace("0", "");
                        }
                    }
                }
            }
            this.visitor_team_id = dfeScheduleModel.getVisitorSchedule().getTid();
            this.visitor_score = AppUtils.StringToInteger(dfeScheduleModel.getVisitorSchedule().getS());
            this.home_team_id = dfeScheduleModel.getHomeSchedule().getTid();
            this.home_score = AppUtils.StringToInteger(dfeScheduleModel.getHomeSchedule().getS());
            this.broadcast_uid = dfeScheduleModel.getBroadcasterDetail().getPrimaryKey();
            this.status_code = dfeScheduleModel.getGameStatus();
            // The status text follows the precedence rules in getGameStatusText rather than the
            // raw feed text.
            this.status_text = getGameStatusText(dfeScheduleModel);
            this.league_id = AppUtils.StringToInteger(dfeScheduleModel.getLeagueId());
            this.season_id = AppUtils.StringToInteger(dfeScheduleModel.getSeasonId());
            this.league_year = dfeScheduleModel.getYear();

            // Same rule as the database path: only tm_event_id or only ticketUrl is filled,
            // depending on the UseTicketAsLink config value.
            String UseTicketAsLink = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.UseTicketAsLink.getValue());
            if (!TextUtils.isEmpty(UseTicketAsLink) && UseTicketAsLink.equalsIgnoreCase("buy_ticket")) {
                tm_event_id = dfeScheduleModel.getBuyTicket();
            } else {
                this.ticketUrl = dfeScheduleModel.getBuy_ticket_url();
            }

            this.visitorTeamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamIdAndLeagueId(this.visitor_team_id, this.league_id);
            this.homeTeamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamIdAndLeagueId(this.home_team_id, this.league_id);

            if (this.visitorTeamModel != null) {
                this.visitorLogoUrl = this.visitorTeamModel.logo_url;
            }
            if (this.homeTeamModel != null) {
                this.homeLogoUrl = this.homeTeamModel.logo_url;
            }
            // This path has no configured-default jersey step; only the template-field logo
            // further down can change jersey from NONE.
            this.jersey = JERSEY.NONE;
            try {
                String[] broadcastDateTime = AppUtils.extractMonthAndHourByISODateForHomePager(this.dateISO);
                this.dateText = "" + broadcastDateTime[0].toUpperCase();
                this.timeText = broadcastDateTime[1] + "";
            } catch (Exception e) {
                e.printStackTrace();
                this.dateText = "";
                this.timeText = "";
            }
            // Same label rule as the database path, but the league id is read again from the feed
            // string instead of the stored int.
            if (AppUtils.StringToInteger(dfeScheduleModel.getLeagueId()) == 14
                    || AppUtils.StringToInteger(dfeScheduleModel.getLeagueId()) == 15
                    || AppUtils.StringToInteger(dfeScheduleModel.getLeagueId()) == 16) {
                this.awayHomeText = "Summer League".toUpperCase();
            } else if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null && this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                this.awayHomeText = "AWAY";
            } else {
                this.awayHomeText = "HOME";
            }
            this.visitor_record = dfeScheduleModel.getVisitorSchedule().getRe();
            this.home_record = dfeScheduleModel.getHomeSchedule().getRe();

            // Broadcaster names, grouped by the configured types and filtered by the configured scopes
            this.arenaText = "";
            // Both config values must be non-empty JSON arrays with at least one element each;
            // otherwise, or on any parse exception, arenaText stays "".
            try {
                String Scope = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.Scope.getValue());
                String Type = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.Type.getValue());

                if (!TextUtils.isEmpty(Scope) && !TextUtils.isEmpty(Type)) {
                    JSONArray scopeJSONArray = new JSONArray(Scope);
                    JSONArray typeJSONArray = new JSONArray(Type);
                    if (scopeJSONArray.length() > 0 && typeJSONArray.length() > 0) {
                        if (null != dfeScheduleModel.getBroadcasterDetail() && null != dfeScheduleModel.getBroadcasterDetail().getB() && dfeScheduleModel.getBroadcasterDetail().getB().size() > 0) {
                            RealmList<ScheduleB> broadcasterList = dfeScheduleModel.getBroadcasterDetail().getB();
                            boolean isHomeTeam = false;
                            // isHomeTeam ends up true exactly when the visitor team's id matches
                            // the app team id; a missing visitor team or id leaves it false.
                            if (this.visitorTeamModel == null || this.visitorTeamModel.team_id == null || !this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                                if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null) {
                                    boolean isAwayTeam = this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context));
                                }
                            } else {
                                isHomeTeam = true;
                            }
                            // Walks types in config order, then scopes, then broadcasters, so
                            // names are grouped by type. For example, take types [tv, radio],
                            // scopes [natl, local], app team not the visitor, and broadcasters X
                            // (tv/natl), Y (tv/home) and Z (radio/home). The tv pass gives "X /
                            // Y", and the radio pass then gives "X / Y, Z".
                            for (int i = 0; i < typeJSONArray.length(); i++) {
                                String type = typeJSONArray.optString(i);
                                boolean isFirstElements = false;
                                boolean needComma = false;
                                // For each type after the first, when text already exists, this
                                // flag lets the first name of the new type follow the ", "
                                // separator directly instead of " / ".
                                if (i != 0) {
                                    if (!TextUtils.isEmpty(arenaText)) {
                                        isFirstElements = true;
                                    }
                                }
                                for (int j = 0; j < scopeJSONArray.length(); j++) {
                                    // The ", " between type groups is added once per type, on its
                                    // first scope pass, and only if earlier types produced text;
                                    // needComma records that it was added.
                                    if (i != 0 && !TextUtils.isEmpty(arenaText) && !needComma) {
                                        arenaText += ", ";
                                        needComma = true;
                                    }
                                    String scope = scopeJSONArray.optString(j);
                                    for (int k = 0; k < broadcasterList.size(); k++) {
                                        String scpXML = broadcasterList.get(k).getScope();
                                        String typXML = broadcasterList.get(k).getType();

                                        // A broadcaster is considered only when its scope and
                                        // type, and both config entries, are non-empty and its
                                        // type equals the config type ignoring case.
                                        if (!TextUtils.isEmpty(scpXML) && !TextUtils.isEmpty(typXML) &&
                                                !TextUtils.isEmpty(scope) && !TextUtils.isEmpty(type) &&
                                                typXML.toLowerCase().equalsIgnoreCase(type)) {
                                            // The three tests below are independent, so one
                                            // broadcaster whose scope satisfies more than one of
                                            // them in the same scope pass is appended more than
                                            // once. Local scopes pick the broadcaster's "away"
                                            // entry when isHomeTeam is true, and its "home" entry
                                            // otherwise.
                                            if (scpXML.toLowerCase().contains("away") &&
                                                    scope.toLowerCase().contains("local") &&
                                                    isHomeTeam) {
                                                // Joining rule shared by all three tests: the first
                                                // name is bare, a name right after a type separator
                                                // is bare, and every other name gets " / " in front.
                                                if (TextUtils.isEmpty(arenaText)) {
                                                    arenaText = broadcasterList.get(k).getDisp();
                                                } else {
                                                    if (isFirstElements) {
                                                        isFirstElements = false;
                                                        arenaText += broadcasterList.get(k).getDisp();
                                                    } else {
                                                        arenaText += " / " + broadcasterList.get(k).getDisp();
                                                    }
                                                }
                                            }

                                            if (scpXML.toLowerCase().contains("home") &&
                                                    scope.toLowerCase().contains("local") &&
                                                    !isHomeTeam) {
                                                if (TextUtils.isEmpty(arenaText)) {
                                                    arenaText = broadcasterList.get(k).getDisp();
                                                } else {
                                                    if (isFirstElements) {
                                                        isFirstElements = false;
                                                        arenaText += broadcasterList.get(k).getDisp();
                                                    } else {
                                                        arenaText += " / " + broadcasterList.get(k).getDisp();
                                                    }
                                                }
                                            }

                                            // An exact scope match, ignoring case, appends the
                                            // name no matter which team is the app team.
                                            if (scpXML.equalsIgnoreCase(scope.toLowerCase())) {
                                                if (TextUtils.isEmpty(arenaText)) {
                                                    arenaText = broadcasterList.get(k).getDisp();
                                                } else {
                                                    if (isFirstElements) {
                                                        isFirstElements = false;
                                                        arenaText += broadcasterList.get(k).getDisp();
                                                    } else {
                                                        arenaText += " / " + broadcasterList.get(k).getDisp();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // If this type added ", " but no name followed, the flag is still
                                // set and the last two characters are cut. For example, "A, "
                                // becomes "A" again.
                                if (needComma && isFirstElements) {
                                    arenaText = arenaText.substring(0, arenaText.length() - 2);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.game_state = dfeScheduleModel.getGame_state();

            try {
                // Jersey and access-pass data share this try, so null or malformed template fields
                // skip both without failing construction.
                JSONObject jsonObjectSetupFields = new JSONObject(dfeScheduleModel.getTemplate_fields());
                String logo_url = dfeScheduleModel.getLogo_url();
                if (!TextUtils.isEmpty(logo_url)) {
                    // Read from the "heat_jersey_link" key; optString returns "" when the key is
                    // absent, which leaves the click URL null below.
                    String jersey_click_url = jsonObjectSetupFields.optString("heat_jersey_link");
                    if (logo_url != null && logo_url.trim().length() > 0) {
                        // The visitor is checked first, so if both teams match the app team id
                        // only the visitor logo takes the per-game URL; the click URL is reset to
                        // null before being set, as in the database path.
                        if (this.visitorTeamModel != null && this.visitorTeamModel.team_id != null && this.visitorTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                            this.visitorLogoUrl = logo_url;
                            this.jersey = JERSEY.VISITOR;
                            this.visitor_jersey_click_url = null;
                            if (jersey_click_url != null && jersey_click_url.trim().length() > 0) {
                                this.visitor_jersey_click_url = jersey_click_url;
                            }
                        } else if (this.homeTeamModel != null && this.homeTeamModel.team_id != null && this.homeTeamModel.team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                            this.homeLogoUrl = logo_url;
                            this.jersey = JERSEY.HOME;
                            this.home_jersey_click_url = null;
                            if (jersey_click_url != null && jersey_click_url.trim().length() > 0) {
                                this.home_jersey_click_url = jersey_click_url;
                            }
                        }
                    }
                }

                // The access pass block is optional. When it is present, a missing key gives ""
                // through optString and 0 through optInt.
                JSONObject access_pass_setup = jsonObjectSetupFields.optJSONObject("access_pass_setup");
                if (access_pass_setup != null) {

                    // Logs the whole setup object at error level under the tag "no_threshold: ".
                    Log.e("no_threshold: ", access_pass_setup.toString());
                    this.accessPass.setAvailablePasses(access_pass_setup.optString("available_passes"));
                    this.accessPass.setNoThreshold(access_pass_setup.optString("no_threshold"));
                    this.accessPass.setNonStmCost(access_pass_setup.optString("non_stm_cost"));
                    this.accessPass.setStmCost(access_pass_setup.optString("stm_cost"));
                    this.accessPass.setTotalPassesAllowed(access_pass_setup.optInt("total_passes_allowed"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rules are tried in order. A non-empty game state other than "active" returns the raw status
     * text unchanged. A clock of "00:00.0" or status code 3 returns the text upper-cased. Text
     * containing "Start of" has that phrase removed, not upper-cased, so "Start of 2nd Qtr"
     * becomes " 2nd Qtr". Text plus clock gives e.g. "Q3 | 05:12" upper-cased. Any exception, such
     * as null status text, returns "".
     */
    private String getGameStatusText(DFEScheduleModel dfeScheduleModel) {
        try {
            if (!TextUtils.isEmpty(dfeScheduleModel.getGame_state()) && !dfeScheduleModel.getGame_state().equalsIgnoreCase("active")) {
                return dfeScheduleModel.getStatusText();
            } else if ((!TextUtils.isEmpty(dfeScheduleModel.getClock()) && dfeScheduleModel.getClock().equalsIgnoreCase("00:00.0"))
                    || dfeScheduleModel.getGameStatus() == 3) {
                return dfeScheduleModel.getStatusText().toUpperCase();
            } else if (!TextUtils.isEmpty(dfeScheduleModel.getStatusText()) && dfeScheduleModel.getStatusText().contains("Start of")) {
                return dfeScheduleModel.getStatusText().replace("Start of", "");
            } else if (!TextUtils.isEmpty(dfeScheduleModel.getStatusText()) && !TextUtils.isEmpty(dfeScheduleModel.getClock())) {
                return (dfeScheduleModel.getStatusText() + " | " + dfeScheduleModel.getClock()).toUpperCase();
            }
            return dfeScheduleModel.getStatusText().toUpperCase();
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Takes the first standings entry whose team id equals home_team_id and formats it as
     * wins-losses, e.g. 30 and 12 give "30-12". A league or season mismatch, an empty or null
     * list, or no match returns home_record.
     */
    public String getHomeRecordFromStanding() {
        String returnRecord = null;
        if (AppUtils.formatLeagueId(league_id).equals(leagueId) && AppUtils.formatLeagueId(season_id).equals(seasonId)) {
            if (null != MIHMainActivity.standingData && !MIHMainActivity.standingData.isEmpty()) {
                for (DFETeamStandingModel model : MIHMainActivity.standingData) {
                    if (model.getTeamId().equals(home_team_id)) {
                        returnRecord = model.getWins() + "-" + model.getLosses();
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(returnRecord)) {
            return home_record;
        } else {
            return returnRecord;
        }
    }

    /**
     * Mirrors the home getter for visitor_team_id, falling back to visitor_record.
     */
    public String getVisitorRecordFromStanding() {
        String returnRecord = null;
        if (AppUtils.formatLeagueId(league_id).equals(leagueId) && AppUtils.formatLeagueId(season_id).equals(seasonId)) {
            if (null != MIHMainActivity.standingData && !MIHMainActivity.standingData.isEmpty()) {
                for (DFETeamStandingModel model : MIHMainActivity.standingData) {
                    if (model.getTeamId().equals(visitor_team_id)) {
                        returnRecord = model.getWins() + "-" + model.getLosses();
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(returnRecord)) {
            return visitor_record;
        } else {
            return returnRecord;
        }
    }

    /**
     * Inner, non-static holder for the access-pass values from the template fields. Costs and
     * counts stay strings as given, except totalPassesAllowed.
     */
    public class AccessPass {
        public String stmCost;
        public String nonStmCost;
        public int totalPassesAllowed;

        public String getStmCost() {
            return stmCost;
        }

        public void setStmCost(String stmCost) {
            this.stmCost = stmCost;
        }

        public String getNonStmCost() {
            return nonStmCost;
        }

        public void setNonStmCost(String nonStmCost) {
            this.nonStmCost = nonStmCost;
        }

        public int getTotalPassesAllowed() {
            return totalPassesAllowed;
        }

        public void setTotalPassesAllowed(int totalPassesAllowed) {
            this.totalPassesAllowed = totalPassesAllowed;
        }

        public String availablePasses;
        public String noThreshold;

        public String getAvailablePasses() {
            return availablePasses;
        }

        public void setAvailablePasses(String availablePasses) {
            this.availablePasses = availablePasses;
        }

        public String getNoThreshold() {
            return noThreshold;
        }

        public void setNoThreshold(String noThreshold) {
            this.noThreshold = noThreshold;
        }
    }

}
