/*
 * Flattens one settings JSON object into a single ORMLite row made of strings. The constructor
 * copies the top-level text keys directly. It lifts the four share_button values and the
 * screen_banner url out of their nested objects. It keeps the push_notifications and app_info
 * arrays as serialized JSON text, to be parsed again by whoever reads the row. The no-argument
 * constructor lets ORMLite create instances when it reads rows back.
 */
package com.zaldevel.modules.api.database.dbmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "settings")
public class SettingsModel {

    /**
     * Primary key, filled from the JSON key uid; a payload without uid stores the empty string, so
     * all such payloads map to the same key.
     */
    @DatabaseField(id = true)
    public  String _id;
    @DatabaseField
    public  String title;
    @DatabaseField
    public  String privacy_policy;
    @DatabaseField
    public  String about;
    @DatabaseField
    public  String button_text;
    @DatabaseField
    public  String share_link;
    @DatabaseField
    public  String share_message_text;
    @DatabaseField
    public  String share_message_title;
    /**
     * Holds the push_notifications array as JSON text, or null when that key is absent or does not
     * hold an array.
     */
    @DatabaseField
    public  String jsonArrayStr;
    @DatabaseField
    public  String appInfoArrayStr;
    @DatabaseField
    public  String screen_banner;
    @DatabaseField
    public  String tickets;
    @DatabaseField
    public String wallet;
    @DatabaseField
    public  String loyalty_content;
    @DatabaseField
    public  String loyalty_help;

    /**
     * ORMLite needs this no-argument constructor to instantiate rows before it sets their fields.
     */
    public SettingsModel(){

    }
    /**
     * obj must be non-null, because every read below dereferences it.
     */
    public SettingsModel(JSONObject obj){

        this._id = obj.optString("uid");
        this.title = obj.optString("title");
        this.privacy_policy = obj.optString("privacy_policy");
        this.about = obj.optString("about");
        // The share fields stay null unless share_button is a JSON object; when it is, any missing
        // inner key becomes the empty string.
        JSONObject share_button = obj.optJSONObject("share_button");
        if(share_button != null){
            this.button_text = share_button.optString("button_text");
            this.share_link = share_button.optString("share_link");
            this.share_message_text = share_button.optString("share_message_text");
            this.share_message_title = share_button.optString("share_message_title");
        }
        JSONArray _pushNotificationOBjectArray = obj.optJSONArray("push_notifications");
        if (_pushNotificationOBjectArray != null) {
            this.jsonArrayStr = _pushNotificationOBjectArray.toString();
        }

        JSONArray _appInfoObjectArray = obj.optJSONArray("app_info");
        if (_appInfoObjectArray != null) {
            this.appInfoArrayStr = _appInfoObjectArray.toString();
        }
        JSONObject _screen_banner = obj.optJSONObject("screen_banner");
        if(_screen_banner != null){
            this.screen_banner = _screen_banner.optString("url");
        }
        this.tickets = obj.optString("tickets");
        this.wallet = obj.optString("wallet");
        // The has() guard keeps the loyalty fields null when the key is absent, whereas tickets
        // and wallet receive the empty string in that case.
        if (obj.has("loyalty_content")){
            loyalty_content = obj.optString("loyalty_content");
        }
        if (obj.has("loyalty_help")){
            loyalty_help = obj.optString("loyalty_help");
        }
    }


}
