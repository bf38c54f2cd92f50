/*
 * Reads an end-user licence statement from JSON, with fallbacks for missing keys: the title
 * defaults to "EULA STATEMENT" and the buttons to "ACCEPT" and "DECLINE".
 */
package com.zaldevel.modules.api.wrappermodels;

import org.json.JSONObject;

public class EulaModel {
    public String declineAlertJson;
    public String title = "", description = "", bgUrl = "", acceptButtonTitle = "", declineButtonTitle = "";

    /**
     * A null argument is handled. The title and button texts take their defaults, while
     * description, declineAlertJson and bgUrl become null, replacing the empty-string
     * initialisers.
     */
    public EulaModel(JSONObject jsonDeta) {

        JSONObject buttonJsonObj = null;

        title = (jsonDeta != null && jsonDeta.has("title") == true && jsonDeta.optString("title") != null) ? jsonDeta.optString("title") : "EULA STATEMENT";

        description = (jsonDeta != null && jsonDeta.has("content") == true && jsonDeta.optString("content") != null) ? jsonDeta.optString("content") : null;

        // The decline alert is kept as JSON text, and the background URL is read from the url key
        // inside background_image.
        this.declineAlertJson = (jsonDeta != null && jsonDeta.optJSONObject("decline_alert") != null) ? jsonDeta.optJSONObject("decline_alert").toString() : null;

        this.bgUrl = (jsonDeta != null && jsonDeta.optJSONObject("background_image") != null) ? jsonDeta.optJSONObject("background_image").optString("url") : null;

        if (jsonDeta != null && jsonDeta.has("buttons") == true) {
            buttonJsonObj = jsonDeta.optJSONObject("buttons");
        }

        acceptButtonTitle = (buttonJsonObj != null && buttonJsonObj.has("accept_button_text") == true) ? buttonJsonObj.optString("accept_button_text") : "ACCEPT";
        declineButtonTitle = (buttonJsonObj != null && buttonJsonObj.has("decline_button_text") == true) ? buttonJsonObj.optString("decline_button_text") : "DECLINE";
    }
}
