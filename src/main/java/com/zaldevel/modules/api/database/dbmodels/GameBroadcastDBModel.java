/*
 * Maps one broadcast entry of a game to the game_broadcast table. The JSON constructor copies each
 * key into its field, so a missing string becomes empty and a missing seq becomes 0. The enum
 * lists name strings for the fields.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_broadcast")
public class GameBroadcastDBModel {

    /**
     * Primary key, filled from the JSON uid key.
     */
    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String game_id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String lang;

    @DatabaseField
    public String scope;

    @DatabaseField
    public String type;

    @DatabaseField
    public int seq;

    public GameBroadcastDBModel() {
        super();
    }

    /**
     * json must not be null, because every line reads from it directly with no check.
     */
    public GameBroadcastDBModel(Context context, JSONObject json) {
        this._id = json.optString("uid");
        this.game_id = json.optString("game_id");
        this.name = json.optString("name");
        this.lang = json.optString("lang");
        this.scope = json.optString("scope");
        this.type = json.optString("type");
        this.seq = json.optInt("seq");
    }

    public enum GAME_BROADCAST {
        _id("uid"),
        GameId("game_id"),
        Name("name"),
        Lang("lang"),
        Scope("scope"),
        Type("type"),
        Seq("seq");

        private String name;

        GAME_BROADCAST(String name) {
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
