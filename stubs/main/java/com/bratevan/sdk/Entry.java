// Stand-in for the CMS client (com.bratevan.sdk): one entry as the delivery API returns it.
package com.bratevan.sdk;

import org.json.JSONObject;

public class Entry {

    private final JSONObject json;

    Entry(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSON() {
        return json;
    }

    public String getUid() {
        return json.optString("uid");
    }
}
