/*
 * Holds one player's display fields, set directly or from a JSON object. The getters for URL, name
 * and position turn null or empty values into an empty string.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;

import org.json.JSONObject;

public class PlayersViewModel {

    public String playerProfileUrl;

    public String playerPosition;

    public String playerUserName;

    public String playerJerseyNo;

    public String player_id;


    public PlayersViewModel() {
    }

    /**
     * Missing keys become empty strings through optString. The jersey number is read from the
     * profileDesc key. player_id is not set here, so it stays null.
     */
    public PlayersViewModel(Context mContext, JSONObject jObject) {
        this.playerProfileUrl = jObject.optString("playerProfileUrl");
        this.playerPosition = jObject.optString("playerPosition");
        this.playerUserName = jObject.optString("playerUserName");
        this.playerJerseyNo = jObject.optString("profileDesc");

    }

    public PlayersViewModel(String playerProfileUrl, String playerPosition, String playerUserName, String playerJerseyNo, String player_id) {
        this.playerProfileUrl = playerProfileUrl;
        this.playerPosition = playerPosition;
        this.playerUserName = playerUserName;
        this.playerJerseyNo = playerJerseyNo;
        this.player_id = player_id;
    }

    public String getPlayerProfileUrl() {
        if (playerProfileUrl != null && !playerProfileUrl.isEmpty())
            return this.playerProfileUrl;
        else
            return "";
    }

    public String getPlayerUserName() {
        if (playerUserName != null && !playerUserName.isEmpty())
            return this.playerUserName;
        else
            return "";
    }

    public String getPlayerPosition() {
        if (playerPosition != null && !playerPosition.isEmpty())
            return this.playerPosition;
        else
            return "";
    }

    /**
     * Unlike the other getters, this returns the field as stored. It can therefore be null, for
     * example after the no-argument constructor.
     */
    public String getPlayerJerseyNo() {
        return this.playerJerseyNo;
    }
}
