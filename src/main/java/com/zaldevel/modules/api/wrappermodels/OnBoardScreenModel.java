/*
 * Maps one onboarding screen object from the server into typed fields plus a compact screenJSON
 * copy. Absent keys become null for strings and false for booleans.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.utilities.AppUtils;

import org.json.JSONObject;

public class OnBoardScreenModel {
    public String uid;
    public String title;
    public String bgURL;
    public String accessLocation;
    public boolean isLogin = false;
    public boolean isTitleHide = false;
    public JSONObject screenJSON;
    public String content;
    public boolean show_to_existing_users;
    public String pushJSON;
    public String version;

    public OnBoardScreenModel(JSONObject jsonObject) {
        // Every field is repopulated into this fresh object below.
        screenJSON = new JSONObject();
        uid = jsonObject != null && jsonObject.has("uid") ? jsonObject.optString("uid") : null;
        title = jsonObject != null && jsonObject.has("title") ? jsonObject.optString("title") : null;
        content = jsonObject != null && jsonObject.has("content") ? jsonObject.optString("content") : null;
        isLogin = jsonObject != null && jsonObject.has("add_login") ? jsonObject.optBoolean("add_login") : false;
        // Keeps only the url of the nested background_image object; a missing or non-object value
        // gives null.
        bgURL = jsonObject != null && jsonObject.has("background_image") && jsonObject.optJSONObject("background_image") != null ? jsonObject.optJSONObject("background_image").optString("url") : null;
        // Stores the whole location_access object as its JSON text rather than a parsed value.
        accessLocation = jsonObject != null && jsonObject.has("location_access") && jsonObject.optJSONObject("location_access") != null ? jsonObject.optJSONObject("location_access").toString() : null;
        // optBoolean yields false when the key is absent or not a boolean.
        show_to_existing_users = jsonObject != null && jsonObject.optBoolean("show_to_existing_users");
        // optString returns an empty string when android_version is missing, so version is null
        // only for a null input.
        version = jsonObject != null ? jsonObject.optString("android_version") : null;
        isTitleHide = jsonObject != null && jsonObject.optBoolean("hide_title");
        // JSONObject.put with a null value removes the key, so null fields such as a missing title
        // are simply absent from screenJSON. Any exception is logged, leaving screenJSON partly
        // filled.
        try {
            screenJSON.put("uid", uid);
            screenJSON.put("title", title);
            screenJSON.put("bgURL", bgURL);
            screenJSON.put("content", content);
            screenJSON.put("isLogin", isLogin);
            screenJSON.put("location", accessLocation);
            screenJSON.put("version",version);
            screenJSON.put("isTitleHide",isTitleHide);
        } catch (Exception e) {
            AppUtils.showLogs("OnBoardScreenModel---||", e.toString());
        }
    }

}
