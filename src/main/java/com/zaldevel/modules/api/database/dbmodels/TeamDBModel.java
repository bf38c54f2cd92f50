/*
 * Maps one team JSON object onto an ORMLite row keyed by the uid value. The constructor copies
 * each field from a fixed JSON key, and abbreviation is read from abbrv. A missing string key
 * becomes the empty string, and a missing league_id or league_year becomes 0.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "team")
public class TeamDBModel {


    /**
     * Each value is a column name of this class; Id resolves to "_id", the primary key column.
     */
    public enum TEAM {
        Id("_id"),
        TeamId("team_id"),
        Name("name"),
        Abbreviation("abbreviation"),
        City("city"),
        logo_url ("logo_url"),
        Division("division"),
        Conference("conference"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        TEAM(String name) {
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
    @DatabaseField
    public String name;
    @DatabaseField
    public String team_name;

    @DatabaseField
    public String abbreviation;

    @DatabaseField
    public String city;

    @DatabaseField
    public String division;
    @DatabaseField
    public String conference;
    @DatabaseField
    public String logo_url;

    @DatabaseField
    public int  league_id;

    @DatabaseField
    public int league_year;


    /**
     * ORMLite uses this no-argument constructor when it loads rows.
     */
    public TeamDBModel(){

    }

    /**
     * jsonObject must be non-null, because the first read dereferences it without a check.
     */
    public TeamDBModel(Context context, JSONObject jsonObject){

        this._id = jsonObject.optString("uid");
        this.team_id = jsonObject.optString("team_id");
        this.name = jsonObject.optString("name");
        this.team_name = jsonObject.optString("team_name");
        this.abbreviation = jsonObject.optString("abbrv");
        this.city = jsonObject.optString("city");
        this.division = jsonObject.optString("division");
        this.conference = jsonObject.optString("conference");
        this.logo_url = jsonObject.optString("logo_url");
        // optInt also converts numeric strings, so "12" becomes 12, while a non-numeric value
        // falls back to 0.
        this.league_id = jsonObject.optInt("league_id");
        this.league_year = jsonObject.optInt("league_year");
    }

}
