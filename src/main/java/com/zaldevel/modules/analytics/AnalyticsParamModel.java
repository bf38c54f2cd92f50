/*
 * Carries the optional properties of one analytics event as public String fields plus a free-form
 * map. MixPanelAnalytics copies the non-empty fields to JSON keys, mostly named like the fields,
 * then adds every map entry; fields left null or empty are left out of the event.
 */
package com.zaldevel.modules.analytics;

import java.util.HashMap;

/**
 * Model class containing list of parameter and its corresponding values to send with
 * mixpanel analytics events
 */

public class AnalyticsParamModel {

    public String screen_title = null;
    public String permission_type = null;
    public String menu_button = null;
    public String menu_button_group = null;
    public String feed_category = null;
    public String feed_id = null;
    public String feed_type = null;
    public String advertiser = null;
    public String video_type = null;
    public String feed_title= null;
    public String order = null;
    public String game_state = null;
    public String game_id= null;
    public String day = null;
    public String scope= null;
    public String from_screen= null;
    public String action= null;
    public String total_feed_loaded= null;
    public String ad_uid= null;
    public String hyperlink_url= null;
    public String button_title= null;
    public String mode= null;
    public String image_viewed_count= null;
    public String end= null;
    public String video_timestamp= null;
    public String video_timestamp_from= null;
    public String video_timestamp_to= null;
    public String player_id= null;
    public String push_tag;
    public String push_group;
    public String cs_uid = null;
    public String type;
    public String feature_tag;
    public String title = null;
    public String coach_id = null;
    public String qtr = null;
    public String qtr_viewed = null;
    public String event_id = null;

    /**
     * Extra properties sent after the named fields; a key equal to a field's JSON key replaces
     * that field's value, and values over 90 characters are cut to their first 89.
     */
    public HashMap<String, String> hashMap = new HashMap<>();
}
