/*
 * Holds one coach's display fields, filled either directly or from a JSON object. The getters turn
 * null or empty values into an empty string, so views never get null from them.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;

import org.json.JSONObject;

public class CoachesViewModel {

    public String coachesProfileUrl;

    public String coachesPosition;

    public String coachesUserName;

    public String coachesDesignation;

    public CoachesViewModel() {
    }

    /**
     * optString returns an empty string for a missing key. The designation is read from the
     * coachesDesc key.
     */
    public CoachesViewModel(Context mContext, JSONObject jObject) {
        this.coachesProfileUrl = jObject.optString("coachesProfileUrl");
        this.coachesPosition = jObject.optString("coachesPosition");
        this.coachesUserName = jObject.optString("coachesUserName");
        this.coachesDesignation = jObject.optString("coachesDesc");
    }

    public CoachesViewModel(String coachesProfileUrl, String coachesPosition, String coachesUserName, String coachesDesignation) {
        this.coachesProfileUrl = coachesProfileUrl;
        this.coachesPosition = coachesPosition;
        this.coachesUserName = coachesUserName;
        this.coachesDesignation = coachesDesignation;
    }

    /**
     * Each getter below returns its field when it has text and an empty string when it is null or
     * empty.
     */
    public String getCoachesProfileUrl() {
        if (coachesProfileUrl != null && !coachesProfileUrl.isEmpty())
            return this.coachesProfileUrl;
        else
            return "";
    }

    public String getCoachesUserName() {
        if (coachesUserName != null && !coachesUserName.isEmpty())
            return this.coachesUserName;
        else
            return "";
    }

    public String getCoachesPosition() {
        if (coachesPosition != null && !coachesPosition.isEmpty())
            return this.coachesPosition;
        else
            return "";
    }

    public String getCoachesDesignation() {
        if (coachesDesignation != null && !coachesDesignation.isEmpty())
            return this.coachesDesignation;
        else
            return "";
    }

}
