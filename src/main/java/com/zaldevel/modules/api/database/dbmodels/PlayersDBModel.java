/*
 * Stores one player's profile in the players table, parsed from a JSON object whose keys mostly
 * match the field names. The no-argument constructor serves ORMLite when it reads rows back. The
 * Players enum maps the stored fields to their column names for callers that need them as strings.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "players")
public class PlayersDBModel
{
    /**
     * Unlike the stats model, the key is taken directly from the JSON uid value rather than built
     * from other ids; a missing uid yields an empty-string key.
     */
    @DatabaseField(id = true) public String player_uid;
    @DatabaseField public String player_id;
    @DatabaseField public String team_id;
    @DatabaseField public String first_name;
    @DatabaseField public String last_name;
    @DatabaseField public String jersey;
    @DatabaseField public int age;
    @DatabaseField public String position;
    @DatabaseField public String date_of_birth;
    @DatabaseField public String height;
    @DatabaseField public int weight;
    @DatabaseField public int years_pro;
    @DatabaseField public String prior_to_nba;
    @DatabaseField public String head_image_url;
    /**
     * Filled from the JSON key new, while the column keeps the field name isNew, as the IsNew
     * constant shows.
     */
    @DatabaseField public boolean isNew;
    @DatabaseField public boolean draft;
    @DatabaseField public String bio;
    @DatabaseField public String action_image_url;
    @DatabaseField public int league_id;
    @DatabaseField public int league_year;
    @DatabaseField public String shop_url;

    public PlayersDBModel()
    {

    }

    /**
     * A null jsonObject leaves all fields null, 0 or false. Missing keys give "" for strings, 0
     * for numbers and false for booleans. The explicit fallbacks for jersey and league_year match
     * those same defaults.
     */
    public PlayersDBModel(Context context, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            player_uid = jsonObject.optString("uid");
            player_id = jsonObject.optString("player_id");
            team_id = jsonObject.optString("team_id");
            first_name = jsonObject.optString("first_name");
            last_name = jsonObject.optString("last_name");
            jersey = jsonObject.optString("jersey", "");
            age = jsonObject.optInt("age");
            position = jsonObject.optString("position");
            date_of_birth = jsonObject.optString("date_of_birth");
            height = jsonObject.optString("height");
            weight = jsonObject.optInt("weight");
            years_pro = jsonObject.optInt("years_pro");
            prior_to_nba = jsonObject.optString("prior_to_nba");
            head_image_url = jsonObject.optString("head_image_url");
            isNew = jsonObject.optBoolean("new");
            draft = jsonObject.optBoolean("draft");
            bio = jsonObject.optString("bio");
            action_image_url = jsonObject.optString("action_image_url");
            league_id = jsonObject.optInt("league_id");
            league_year = jsonObject.optInt("league_year",0);
            shop_url = jsonObject.optString("shop_url");
        }

    }

    /**
     * Has a constant for every stored field except shop_url. toString returns the column name, so
     * the constants can be used directly as column strings.
     */
    public enum Players
    {
        PlayerUid("player_uid"),
        PlayerId("player_id"),
        TeamId("team_id"),
        FirstName("first_name"),
        LastName("last_name"),
        JerseyNumber("jersey"),
        Position("position"),
        DateOfBirth("date_of_birth"),
        Height("height"),
        Weight("weight"),
        YearsPro("years_pro"),
        PriorToNBA("prior_to_nba"),
        HeadImageUrl("head_image_url"),
        IsNew("isNew"),
        Draft("draft"),
        Bio("bio"),
        Age("age"),
        ActionImageUrl("action_image_url"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        private Players(String s)
        {
            name = s;
        }

        public String getValue()
        {
            return name;
        }

        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
