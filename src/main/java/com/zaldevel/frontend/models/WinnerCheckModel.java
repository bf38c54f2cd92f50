/*
 * Reads a winner-check reply: isWinner from the winner key, false when missing, and passUrl, ""
 * when missing.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;

import org.json.JSONObject;

public class WinnerCheckModel implements Serializable {
    public boolean isWinner = false;
    public String passUrl;

    public WinnerCheckModel(final JSONObject jsonObject) {
        isWinner = jsonObject.optBoolean("winner");
        passUrl = jsonObject.optString("pass_url");
    }
}
