/*
 * Maps one team's standings row between a JSON payload and the team_standings table through
 * ORMLite annotations. The JSON constructor copies compact keys into the annotated columns, while
 * the two level-based constructors only wrap a DFETeamStandingModel for display and set no column
 * field. The no-argument constructor lets ORMLite instantiate rows when reading. The nested enum
 * supplies column-name strings for building queries.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import org.json.JSONObject;

/**
 * Model class for Team standing table
 */
@SuppressWarnings("ALL")
@DatabaseTable(tableName = "team_standings")
public class TeamStandingModel {

    /**
     * Primary key, taken from the JSON "uid", so saving another standing with the same value
     * addresses the same row.
     */
    @DatabaseField(id = true)
    public String _id;
    @DatabaseField
    public String team_id;
    @DatabaseField
    public String team_name;
    @DatabaseField
    public int league_id;
    @DatabaseField
    public int orders;
    @DatabaseField
    public String year;
    @DatabaseField
    public String win;
    @DatabaseField
    public String loss;
    @DatabaseField
    public String win_pct;
    @DatabaseField
    public String game_back;
    @DatabaseField
    public String game_back_division;
    @DatabaseField
    public String conf_record;
    @DatabaseField
    public String div_record;
    @DatabaseField
    public String home_record;
    @DatabaseField
    public String away_record_road;
    @DatabaseField
    public String last_ten;
    @DatabaseField
    public String streak;
    @DatabaseField
    public int div_order;
    @DatabaseField
    public String div_name;
    @DatabaseField
    public int conf_order;
    @DatabaseField
    public String conf_name;
    @DatabaseField
    public String cli;
    @DatabaseField
    public String qtr_points;
    public String divisionOrder;
    public DFETeamStandingModel dfeStandingModel;
    public int level;
    public String text;

    public TeamStandingModel() {
    }

    /**
     * Reads each column from a short key, e.g. "tid" into team_id, "gb" into game_back and "l10"
     * into last_ten. A missing string key becomes "" and a missing numeric key becomes 0, the
     * optString and optInt defaults; a number under a string key, such as "w": 42, is stored as
     * the text "42".
     */
    public TeamStandingModel(final Context context, final JSONObject object) {
        this._id = object.optString("uid");
        this.team_id = object.optString("tid");
        this.team_name = object.optString("tn");
        this.league_id = object.optInt("league_id");
        this.orders = object.optInt("order");
        this.year = object.optString("year");
        this.win = object.optString("w");
        this.loss = object.optString("l");
        this.win_pct = object.optString("win_pct");
        this.game_back = object.optString("gb");
        this.game_back_division = object.optString("gbd");
        this.conf_record = object.optString("cr");
        this.div_record = object.optString("dr");
        this.home_record = object.optString("hr");
        this.away_record_road = object.optString("ar");
        this.last_ten = object.optString("l10");
        this.streak = object.optString("str");
        this.div_order = object.optInt("div_o");
        this.div_name = object.optString("div_n");
        this.conf_order = object.optInt("conf_o");
        this.conf_name = object.optString("conf_n");
        this.cli = object.optString("cli");
        this.qtr_points = object.optString("qpts");
    }

    /**
     * Display-only instance: every column field stays null or 0.
     */
    public TeamStandingModel(int level, DFETeamStandingModel standingModel) {
        this.level = level;
        this.dfeStandingModel = standingModel;
    }

    public TeamStandingModel(int level, String text, DFETeamStandingModel standingModel) {
        this.level = level;
        this.text = text;
        this.dfeStandingModel = standingModel;
    }

    /**
     * Each constant holds a column-name string that getValue and toString both return, so a
     * constant can be concatenated into a query or passed as a column name.
     */
    public enum TEAMSTANDING {

        _id("uid"), team_id("team_id"), team_name("team_name"), league_id("league_id"), orders("orders"), year("year"), win("win"), loss("loss"),
        win_pct("win_pct"), game_back("game_back"), game_back_division("game_back_division"),
        conf_record("conf_record"), div_record("div_record"), home_record("home_record"),
        away_record_road("away_record_road"), last_ten("last_ten"), streak("streak"), div_order("div_order"), div_name("div_name"),
        conf_order("conf_order"), conf_name("conf_name"), cli("cli");

        private String name;

        TEAMSTANDING(String name) {
            this.name = name;
        }

        public String getValue() {
            return this.name;
        }

        @Override
        public String toString() {
            return getValue();
        }

    }
}
