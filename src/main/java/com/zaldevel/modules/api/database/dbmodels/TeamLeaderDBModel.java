/*
 * Stores one team's leader lists for each stat category as raw JSON text, keyed by uid. The
 * constructor copies the pts, fgp, reb, blk, stl and ast values with optString, so an array
 * arrives as its serialized JSON and must be parsed again by whoever reads the row. A null or
 * empty input leaves every string field null and both league integers at 0.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "team_leaders")
public class TeamLeaderDBModel {

    /**
     * Each value names a column of this class; TeamID's value "team_id" is also the JSON key that
     * the constructor reads.
     */
    public enum TEAMLEADER {
        UID("_id"),
        TeamID("team_id"),
        PointsJSONArray("pointsJSONArray"),
        FieldJSONArray("fieldJSONArray"),
        ReboundJSONArray("reboundsJSONArray"),
        BlockJSONArray("blockJSONArray"),
        StealJSONArray("stealJSONArray"),
        AssistJSONArray("assistJSONArray"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        TEAMLEADER(String name) {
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
    public String team_id;
    /**
     * JSON text of the pts value, or the empty string when that key is missing from a non-empty
     * payload.
     */
    @DatabaseField
    public String pointsJSONArray;
    @DatabaseField
    public String fieldJSONArray;
    @DatabaseField
    public String reboundsJSONArray;
    @DatabaseField
    public String blockJSONArray;
    @DatabaseField
    public String stealJSONArray;
    @DatabaseField
    public String assistJSONArray;

    @DatabaseField
    public int league_id;
    @DatabaseField
    public int league_year;


    /**
     * ORMLite uses this no-argument constructor when it reads rows.
     */
    public TeamLeaderDBModel() {
    }

    public TeamLeaderDBModel(Context context, JSONObject jsonObject) {

        if (jsonObject != null && jsonObject.length() > 0) {
            this._id = jsonObject.optString("uid");
            this.team_id = jsonObject.optString(TEAMLEADER.TeamID.toString());
            this.pointsJSONArray = jsonObject.optString("pts");
            this.fieldJSONArray = jsonObject.optString("fgp");
            this.reboundsJSONArray = jsonObject.optString("reb");
            this.blockJSONArray = jsonObject.optString("blk");
            this.stealJSONArray = jsonObject.optString("stl");
            this.assistJSONArray = jsonObject.optString("ast");

            // A missing or non-numeric league value stores 0.
            this.league_id = jsonObject.optInt("league_id");
            this.league_year = jsonObject.optInt("league_year");
        }
    }

}
