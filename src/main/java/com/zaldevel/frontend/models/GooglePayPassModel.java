/*
 * Holds a pass URL read from "pass_url". Null input leaves it null, and a missing key gives an
 * empty string.
 */
package com.zaldevel.frontend.models;

import org.json.JSONObject;

public class GooglePayPassModel {

    public String passUrl;

    public GooglePayPassModel(JSONObject passJsonObject) {

        if (passJsonObject != null) {
            this.passUrl = passJsonObject.optString("pass_url");
        }
    }
}
