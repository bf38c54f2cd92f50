/*
 * Converts one DFEScheduleModel into a game_schedule row. The constructor copies ids, teams,
 * scores and ticket data. It formats the game date as a UTC ISO string, splits that date into
 * year, month and day fields, and derives a display status through getGameStatusText. Scores and
 * the league and season ids pass through AppUtils.StringToInteger. The jersey click link is pulled
 * from a JSON string of template fields.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.schedule.DFEScheduleModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_schedule")
public class GameScheduleDBModel {

    /*
     * This model is used to parse and save game schedule data into the local database
     */

    @DatabaseField(id = true)
    public String uid;

    @DatabaseField
    public String game_id;

    @DatabaseField
    public String code;

    @DatabaseField
    public String date;

    /**
     * Holds the same UTC ISO string as date; both are set in a single chained assignment.
     */
    @DatabaseField
    public String date_iso;


    @DatabaseField
    public String date_iso_end_time;

    /**
     * Date without zero padding in the default time zone, for example year-3-7; the three fields
     * below are split from it.
     */
    @DatabaseField
    public String easternTimeYearMonthAndDay;

    @DatabaseField
    public String easternTimeYear;

    @DatabaseField
    public String easternTimeMonth;

    @DatabaseField
    public String easternTimeDate;

    @DatabaseField
    public String visitor_team_id;

    /**
     * Parsed from the feed's score string by AppUtils.StringToInteger; the home score is converted
     * the same way.
     */
    @DatabaseField
    public int visitor_score;

    @DatabaseField
    public String home_team_id;

    @DatabaseField
    public int home_score;

    @DatabaseField
    public String broadcast_uid;

    /**
     * Numeric game status from the feed; getGameStatusText treats a value of 3 like a clock
     * reading 00:00.0.
     */
    @DatabaseField
    public int status_code;

    /**
     * Display text built by getGameStatusText, which is an empty string when that method hits an
     * exception.
     */
    @DatabaseField
    public String status_text;

    @DatabaseField
    public String ticket_url;

    @DatabaseField
    public int league_id;

    @DatabaseField
    public int season_id;

    @DatabaseField
    public int league_year;

    /**
     * Filled from getBuyTicket, while ticket_url comes from getBuy_ticket_url.
     */
    @DatabaseField
    public String tm_event_id;

    @DatabaseField
    public String visitor_record;

    @DatabaseField
    public String home_record;

    @DatabaseField
    public String game_state;

    @DatabaseField
    public String heat_jersey_url;

    @DatabaseField
    public String jersey_click_url;

    public GameScheduleDBModel() {
        super();
    }

    /**
     * A null dfeScheduleModel leaves every field unset. The visitor, home and broadcaster
     * sub-objects are read without null checks, so all three must be present.
     */
    public GameScheduleDBModel(Context context, DFEScheduleModel dfeScheduleModel) {
        if (dfeScheduleModel != null) {
            this.uid = dfeScheduleModel.getUid();
            this.game_id = dfeScheduleModel.getGameid();
            this.code = dfeScheduleModel.getGamecode();

            // This must not be null, because format throws on a null Date and the call sits
            // outside any try.
            Date date = dfeScheduleModel.getgameISODate();
            // The 'Z' is a literal character, so the formatter is set to UTC to match it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Both fields get the same string; a game at 19:30 UTC ends in T19:30:00.000Z.
            this.date = this.date_iso = sdf.format(date);

            if (this.date != null && this.date.trim().length() > 0) {
                try {
                    // Parsing the UTC string back with the same formatter yields the original
                    // instant.
                    Date easternDate = sdf.parse(this.date);
                    // No zone is set on this formatter, so the day follows the device's default
                    // zone. For example, 01:00 UTC falls on the previous day in a zone five hours
                    // behind UTC.
                    SimpleDateFormat easternDateFormate = new SimpleDateFormat("yyyy-M-d");
                    if (easternDate != null) {
                        easternTimeYearMonthAndDay = easternDateFormate.format(easternDate);
                        if (easternTimeYearMonthAndDay != null && easternTimeYearMonthAndDay.contains("-")) {
                            String[] timeYearMonthAndDay = easternTimeYearMonthAndDay.split("-");
                            // Requires three parts before assigning, so the year, month and day
                            // fields are set together or not at all.
                            if (timeYearMonthAndDay.length > 2) {
                                easternTimeYear = timeYearMonthAndDay[0];
                                easternTimeMonth = timeYearMonthAndDay[1];
                                easternTimeDate = timeYearMonthAndDay[2];
                                if (easternTimeDate != null && easternTimeDate.startsWith("0")) {
                                    easternTimeDate = easternTimeDate.replace("0", "");
                                }
                            }
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.visitor_team_id = dfeScheduleModel.getVisitorSchedule().getTid();
            this.visitor_score = AppUtils.StringToInteger(dfeScheduleModel.getVisitorSchedule().getS());
            this.home_team_id = dfeScheduleModel.getHomeSchedule().getTid();
            this.home_score = AppUtils.StringToInteger(dfeScheduleModel.getHomeSchedule().getS());
            this.broadcast_uid = dfeScheduleModel.getBroadcasterDetail().getPrimaryKey();

            this.status_code = dfeScheduleModel.getGameStatus();
            this.status_text = getGameStatusText(dfeScheduleModel);
            this.ticket_url = dfeScheduleModel.getBuy_ticket_url();
            // League and season ids arrive as strings and are stored as ints.
            this.league_id = AppUtils.StringToInteger(dfeScheduleModel.getLeagueId());
            this.season_id = AppUtils.StringToInteger(dfeScheduleModel.getSeasonId());
            this.league_year = dfeScheduleModel.getYear();
            this.tm_event_id = dfeScheduleModel.getBuyTicket();

            this.visitor_record = dfeScheduleModel.getVisitorSchedule().getRe();
            this.home_record = dfeScheduleModel.getHomeSchedule().getRe();

            this.game_state = dfeScheduleModel.getGame_state();

            this.heat_jersey_url = dfeScheduleModel.getLogo_url();

            // If the template string cannot be parsed, the exception is swallowed and
            // jersey_click_url stays null, while all earlier fields are kept. A missing
            // heat_jersey_link key gives an empty string.
            try {
                JSONObject jersey_Link = new JSONObject(dfeScheduleModel.getTemplate_fields());
                this.jersey_click_url = jersey_Link.optString("heat_jersey_link");
            } catch (Exception e) {
            }
        }
    }

    /**
     * This method will return game status text as commented below
     *
     * @param gameScheduleDBModel - getting the game schedule model
     * @return - status text required for display
     */
    private String getGameStatusText(DFEScheduleModel gameScheduleDBModel) {

        // Branches are tested in order, so a non-active game_state wins over the clock and the
        // status code. In the "Start of" branch, "Start of 2nd Qtr" becomes " 2nd Qtr" with a
        // leading space and its original case.
        try {
            // An empty or null state falls through to the clock checks, the same as "active" does
            // in any letter case.
            if (!TextUtils.isEmpty(gameScheduleDBModel.getGame_state()) && !gameScheduleDBModel.getGame_state().equalsIgnoreCase("active")) {

                // game state other than active: status text as it is
                return gameScheduleDBModel.getStatusText();

            } else if ((!TextUtils.isEmpty(gameScheduleDBModel.getClock()) && gameScheduleDBModel.getClock().equalsIgnoreCase("00:00.0")) || gameScheduleDBModel.getGameStatus() == 3) {

                // clock at 00:00.0 or game status 3: upper-cased status text
                return gameScheduleDBModel.getStatusText().toUpperCase();

            } else if (!TextUtils.isEmpty(gameScheduleDBModel.getStatusText()) && gameScheduleDBModel.getStatusText().contains("Start of")) {

                // status text without the "Start of" prefix
                return gameScheduleDBModel.getStatusText().replace("Start of", "");

            } else if (!TextUtils.isEmpty(gameScheduleDBModel.getStatusText()) && !TextUtils.isEmpty(gameScheduleDBModel.getClock())) {

                // status text and clock time, e.g. 4th Qtr | 09:54.8
                return (gameScheduleDBModel.getStatusText() + " | " + gameScheduleDBModel.getClock()).toUpperCase();

            } else {

                // status text for other cases
                return gameScheduleDBModel.getStatusText().toUpperCase();
            }
        } catch (Exception e) {
            // Any exception in the branches, such as a null status text reaching toUpperCase,
            // yields an empty string.
            return "";
        }
    }

    /**
     * toString returns the column string, so a constant can stand wherever a column name string is
     * expected.
     */
    public enum GAME_SCHEDULE {
        UID("uid"),
        GameId("game_id"),
        Code("code"),
        Date("date"),
        date_iso("date_iso"),
        VisitorTeamId("visitor_team_id"),
        VisitorScore("visitor_score"),
        HomeTeamId("home_team_id"),
        HomeScore("home_score"),
        BroadcastUid("broadcast_uid"),
        StatusCode("status_code"),
        HeatJerseyUrl("heat_jersey_url"),
        TicketUrl("ticket_url"),
        easternTimeDate("easternTimeDate"),
        easternTimeYear("easternTimeYear"),
        easternTimeMonth("easternTimeMonth"),
        easternTimeYearMonthAndDay("easternTimeYearMonthAndDay"),
        StatusText("status_text"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        GAME_SCHEDULE(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        public String toString() {
            return this.getValue();
        }
    }

}
