/*
 * Maps one coach record between a JSON object and the coach table managed by ORMLite. The
 * no-argument constructor lets ORMLite create instances when it reads rows, while the JSON
 * constructor fills every field from one feed object. The nested enum pairs each constant with a
 * column name string. Because toString returns that same string, a constant can be used wherever a
 * column name is expected.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "coach")
public class CoachDBModel {

    /**
     * Row primary key, filled from the JSON uid key, so two coaches carrying the same uid share
     * one key.
     */
    @DatabaseField(id = true)
    public String coach_uid;

    @DatabaseField
    public String coach_id;

    @DatabaseField
    public String team_id;

    @DatabaseField
    public String first_name;

    @DatabaseField
    public String last_name;

    @DatabaseField
    public String position;

    @DatabaseField
    public String date_of_birth;

    @DatabaseField
    public String bio;

    @DatabaseField
    public String nba_exp;

    @DatabaseField
    public String heat_season;

    @DatabaseField
    public String hometown;

    @DatabaseField
    public String college;

    @DatabaseField
    public int order;

    @DatabaseField
    public String headshot_image_url;

    @DatabaseField
    public String action_image_url;

    @DatabaseField
    public int league_id;

    @DatabaseField
    public int league_year;

    @DatabaseField
    public String fullName;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows it reads.
     */
    public CoachDBModel() {
        super();
    }

    /**
     * optString yields an empty string and optInt yields 0 for missing keys, so absent data never
     * throws. A null coach leaves every field at its Java default.
     */
    public CoachDBModel(Context context, JSONObject coach) {
        if (coach != null) {
            this.coach_uid = coach.optString("uid");
            this.coach_id = coach.optString("coach_id");
            this.team_id = coach.optString("team_id");
            this.first_name = coach.optString("first_name");
            this.last_name = coach.optString("last_name");
            this.position = coach.optString("position");
            this.date_of_birth = coach.optString("dob");
            this.bio = coach.optString("bio");
            this.nba_exp = "" + coach.optString("nba_exp");
            this.heat_season = coach.optString("heat_season");
            this.hometown = coach.optString("hometown");
            this.college = coach.optString("college");
            this.order = coach.optInt("order");
            this.headshot_image_url = coach.optString("headshot_image_url");
            this.action_image_url = coach.optString("action_image_url");
            this.league_id = coach.optInt("league_id");
            this.league_year = coach.optInt("league_year", 0);
            // Built from the two names already read, so a missing first name gives " Smith" with a
            // leading space, and both missing give a single space.
            this.fullName = first_name + " " + last_name;

            // When headshot_image_url arrives as a nested object rather than a string, its url
            // value replaces the earlier optString result, which in that case held the object's
            // JSON text.
            JSONObject clampObject = coach.optJSONObject("headshot_image_url");
            if (clampObject != null) {
                this.headshot_image_url = clampObject.optString("url");
            }
        }
    }

    /**
     * Column name constants, for example Coach.FirstName.toString() returns "first_name".
     */
    public enum Coach {
        CoachUid("coach_uid"),
        CoachId("coach_id"),
        TeamId("team_id"),
        FirstName("first_name"),
        LastName("last_name"),
        Position("position"),
        DateOfBirth("date_of_birth"),
        Bio("bio"),
        NbaExp("nba_exp"),
        HeatSeason("heat_season"),
        HomeTown("hometown"),
        College("college"),
        HeadshotImageUrl("headshot_image_url"),
        ActionImageUrl("action_image_url"),
        LeagueId("league_id"),
        LeagueYear("league_year"),
        Order("order");

        private String name;

        Coach(String name) {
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
