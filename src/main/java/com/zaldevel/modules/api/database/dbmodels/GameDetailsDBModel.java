/*
 * Flattens a game-details JSON object into one game_details row. Top-level values are copied
 * directly, and the nested arena and status objects fill their own fields when present. The
 * linescore object yields a key for each side's line-score row. Each side may arrive either as a
 * ready key string or as a full object. For an object, the key is rebuilt as team_id followed by
 * game_id, the same form GameLineScoreDBModel uses for its _id.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_details")
public class GameDetailsDBModel {

    /**
     * Primary key from the JSON game_id; a missing value becomes an empty string.
     */
    @DatabaseField(id = true)
    public String game_id;

    @DatabaseField
    public String code;

    @DatabaseField
    public String date;

    @DatabaseField
    public String clock;

    @DatabaseField
    public int period;

    @DatabaseField
    public String end_date_iso;

    // Arena object
    @DatabaseField
    public String arena_name;

    @DatabaseField
    public String arena_city;

    @DatabaseField
    public String arena_state;

    // Status object
    @DatabaseField
    public int status_code;

    @DatabaseField
    public String status_text;

    /**
     * Key of the home side's game_linescore row; it stays null when linescore or its home entry is
     * absent.
     */
    @DatabaseField
    public String home_linescore_id;

    @DatabaseField
    public String visitor_linescore_id;

    public GameDetailsDBModel() {
        super();
    }

    /**
     * A null json leaves every field at its default, and a missing nested object leaves its fields
     * null or 0.
     */
    public GameDetailsDBModel(Context context, JSONObject json) {
        if (json != null) {
            this.game_id = json.optString("game_id");
            this.code = json.optString("code");
            this.date = json.optString("date");
            this.clock = json.optString("clock");
            this.period = json.optInt("period");
            this.end_date_iso = json.optString("end_date_iso");

            // Arena fields
            JSONObject arena = json.optJSONObject("arena");
            // A missing arena leaves its three fields null rather than empty strings.
            if (arena != null) {
                this.arena_name = arena.optString("name");
                this.arena_city = arena.optString("city");
                this.arena_state = arena.optString("state");
            }

            // Status fields
            JSONObject status = json.optJSONObject("status");
            if (status != null) {
                this.status_code = status.optInt("code");
                this.status_text = status.optString("text");
            }

            //linescore
            if (json.has("linescore")) {
                // A linescore that is not an object, such as an array or a plain string, is
                // ignored.
                if (json.opt("linescore") instanceof JSONObject) {
                    JSONObject linescore = json.optJSONObject("linescore");

                    // A string value is already the row key, so it is stored as it is.
                    if (linescore.opt("home") != null && linescore.opt("home") instanceof String) {
                        this.home_linescore_id = linescore.optString("home");
                    } else if (linescore.opt("home") != null && linescore.opt("home") instanceof JSONObject) {
                        JSONObject home = linescore.optJSONObject("home");
                        // Rebuilds the GameLineScoreDBModel key, for example team_id "t1" and
                        // game_id "g9" give "t1g9".
                        this.home_linescore_id = home.optString("team_id") + home.optString("game_id");
                    }

                    // Handles the same two cases as the home side, this time for the visitor
                    // entry.
                    if (linescore.opt("visitor") != null && linescore.opt("visitor") instanceof String) {
                        this.visitor_linescore_id = linescore.optString("visitor");
                    } else if (linescore.opt("visitor") != null && linescore.opt("visitor") instanceof JSONObject) {
                        JSONObject visitor = linescore.optJSONObject("visitor");
                        this.visitor_linescore_id = visitor.optString("team_id") + visitor.optString("game_id");
                    }
                }
            }
        }
    }

    /**
     * Column name constants; toString returns the same string as getValue.
     */
    public enum GAME_DETAILS {
        Game_Id("game_id"),
        Code("code"),
        Date("date"),
        Arena_Name("arena_name"),
        Arena_City("arena_city"),
        Arena_State("arena_state"),
        Clock("clock"),
        Period("period"),
        Status_Code("status_code"),
        Status_Text("status_text"),
        End_Date_ISO("end_date_iso"),
        Home_Linescore_Id("home_linescore_id"),
        Visitor_Linescore_Id("visitor_linescore_id");

        private String name;

        GAME_DETAILS(String name) {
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
