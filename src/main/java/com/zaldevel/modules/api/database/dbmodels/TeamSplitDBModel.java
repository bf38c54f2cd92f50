/*
 * Keeps one team's split line, such as one month's figures, as an ORMLite row keyed by uid. The
 * constructor reads fixed JSON keys directly and uses the TEAMSPLIT enum only for month. It
 * converts counts with optInt and the three percentages with optDouble. A null input leaves the
 * strings null and the numbers at zero.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "team_splits")
public class TeamSplitDBModel {

    /**
     * toString returns each constant's string value; the constructor reads only Month from this
     * enum and uses literal keys for every other field.
     */
    public enum TEAMSPLIT {
        ID("_id"),
        Month("month"),
        TeamId("teamId"),
        TotalGame("adv_off_rtg"),
        Points("adv_def_rtg"),
        FieldGoal("adv_efg_pct"),
        FieldGoalPercentage("adv_pace"),
        ThreePoints("adv_ast_pct"),
        FTPercentage("adv_reb_pct"),
        OREB("ppg_value"),
        DREB("ppg_rank"),
        REB("oppg_value"),
        AST("oppg_rank"),
        STL("rpg_rank"),
        TO("rpg_value"),
        PF("apg_value"),
        Date("date"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        TEAMSPLIT(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return this.getValue();
        }
    }

    @DatabaseField(id = true)
    public String _id;
    @DatabaseField
    public String teamId;
    @DatabaseField
    public String month;
    @DatabaseField
    public int totalGame;
    @DatabaseField
    public int points;
    @DatabaseField
    public int fieldGoal;
    /**
     * The percentages are doubles so that fractional values survive; a missing key stores NaN here
     * rather than 0.
     */
    @DatabaseField
    public double fieldGoalPercentage;
    @DatabaseField
    public double threePoints;
    @DatabaseField
    public double ftPercent;
    @DatabaseField
    public int oreb;
    @DatabaseField
    public int dreb;
    @DatabaseField
    public int reb;
    @DatabaseField
    public int ast;
    @DatabaseField
    public int stl;
    @DatabaseField
    public int to;
    @DatabaseField
    public int pf;
    @DatabaseField
    public String date;
    @DatabaseField
    public int league_id;
    @DatabaseField
    public int league_year;


    public TeamSplitDBModel() {
    }

    /**
     * The three optDouble reads yield NaN when their key is missing or not numeric, so an absent
     * fg_pct stores NaN; the int reads yield 0 in the same case.
     */
    public TeamSplitDBModel(Context context, JSONObject jsonObject) {

        if (jsonObject != null) {
            this._id = jsonObject.optString("uid");
            this.teamId = jsonObject.optString("team_id");
            this.month = jsonObject.optString(TEAMSPLIT.Month.toString());
            // totalGame comes from the key g and fieldGoal from fg; counts are truncated, so 12.6
            // becomes 12.
            this.totalGame = jsonObject.optInt("g");
            this.points = jsonObject.optInt("pts");
            this.fieldGoal = jsonObject.optInt("fg");
            this.fieldGoalPercentage = jsonObject.optDouble("fg_pct");
            this.threePoints = jsonObject.optDouble("tp_pct");
            this.ftPercent = jsonObject.optDouble("ft_pct");
            this.oreb = jsonObject.optInt("oreb");
            this.dreb = jsonObject.optInt("dreb");
            this.reb = jsonObject.optInt("reb");
            this.ast = jsonObject.optInt("ast");
            this.stl = jsonObject.optInt("stl");
            this.to = jsonObject.optInt("to");
            this.pf = jsonObject.optInt("pf");
            this.date = jsonObject.optString("date");
            this.league_id = jsonObject.optInt("league_id");
            this.league_year = jsonObject.optInt("league_year");
        }
    }
}
