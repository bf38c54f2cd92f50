/*
 * Holds a feed entry in Realm under uid, with strings, an int, a boxed Float and four RealmLists,
 * one of which holds EventClips objects. queryAll builds a fresh template through init(), which
 * puts one element in every list, then serializes it with Gson and converts the JSON to a GraphQL
 * selection, so the result does not depend on this instance. setInnerModelPrimaryKey does nothing.
 * stringifyWSCMixField is a static helper that only screens out null JSON. All fields are read and
 * written through the realmGet$/realmSet$ pairs.
 */
package com.vellator.dfe.models.wsc;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_wsc_WSCFeedsRealmProxyInterface;

import org.json.JSONObject;

public class WSCFeeds extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_wsc_WSCFeedsRealmProxyInterface {

    private String nid;
    private String gid;
    @PrimaryKey
    private String uid;
    private String title;
    private String action_parameter;
    private String action_type;
    private int event_id;
    private String event_type;
    /**
     * tags, players and teams are lists of plain strings, and the constructor starts each one
     * empty rather than null.
     */
    private RealmList<String> tags;
    private String period;
    private RealmList<String> players;
    private RealmList<String> teams;
    /**
     * Boxed, unlike the int and the floats elsewhere, so realmSet$publish_date can store null and
     * realmGet$publish_date can return it; the constructor starts it at 0.
     */
    private Float publish_date;
    private String content_type;
    /**
     * Holds EventClips, which declare no primary key, so setInnerModelPrimaryKey has nothing to
     * assign.
     */
    private RealmList<EventClips> event_clips;
    private String template_fields;

    /**
     * Lists start empty and strings as "", so nothing is null on a new instance. queryAll still
     * needs init() to add elements, because an empty list carries no element fields into the JSON.
     */
    public WSCFeeds() {
        this.nid = "";
        this.gid = "";
        this.uid = "";
        this.title = "";
        this.action_parameter = "";
        this.action_type = "";
        this.event_id = 0;
        this.event_type = "";
        this.tags = new RealmList<>();
        this.period = "";
        this.players = new RealmList<>();
        this.teams = new RealmList<>();
        this.publish_date = 0f;
        this.content_type = "";
        this.event_clips = new RealmList<>();
        this.template_fields = "";
    }

    /**
     * No nested part of the feed is held as text, so only the null check applies.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyWSCMixField(JSONObject jsonObject) {
        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        // Any other object comes back as the same instance, with no key added, removed or
        // converted.
        return jsonObject;
    }

    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Trace: the template's event_clips gets one EventClips with three "" fields, so its JSON
     * carries video_thumbnail_url, stream_name and video_url under event_clips. tags, players and
     * teams each get one "" entry. The lists belong to the new template, so this instance's lists
     * are left unchanged.
     */
    private WSCFeeds init() {
        WSCFeeds template = new WSCFeeds();
        template.tags.add("");
        template.players.add("");
        template.teams.add("");
        template.event_clips.add(new EventClips());
        return template;
    }

    @Override
    public String realmGet$nid() {
        return nid;
    }

    @Override
    public void realmSet$nid(String value) {
        this.nid = value;
    }

    @Override
    public String realmGet$gid() {
        return gid;
    }

    @Override
    public void realmSet$gid(String value) {
        this.gid = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$action_parameter() {
        return action_parameter;
    }

    @Override
    public void realmSet$action_parameter(String value) {
        this.action_parameter = value;
    }

    @Override
    public String realmGet$action_type() {
        return action_type;
    }

    @Override
    public void realmSet$action_type(String value) {
        this.action_type = value;
    }

    @Override
    public int realmGet$event_id() {
        return event_id;
    }

    @Override
    public void realmSet$event_id(int value) {
        this.event_id = value;
    }

    @Override
    public String realmGet$event_type() {
        return event_type;
    }

    @Override
    public void realmSet$event_type(String value) {
        this.event_type = value;
    }

    @Override
    public RealmList<String> realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(RealmList<String> value) {
        this.tags = value;
    }

    @Override
    public String realmGet$period() {
        return period;
    }

    @Override
    public void realmSet$period(String value) {
        this.period = value;
    }

    @Override
    public RealmList<String> realmGet$players() {
        return players;
    }

    @Override
    public void realmSet$players(RealmList<String> value) {
        this.players = value;
    }

    @Override
    public RealmList<String> realmGet$teams() {
        return teams;
    }

    @Override
    public void realmSet$teams(RealmList<String> value) {
        this.teams = value;
    }

    /**
     * Can return null if null was set; unboxing that result into a float would then throw a
     * NullPointerException.
     */
    @Override
    public Float realmGet$publish_date() {
        return publish_date;
    }

    @Override
    public void realmSet$publish_date(Float value) {
        this.publish_date = value;
    }

    @Override
    public String realmGet$content_type() {
        return content_type;
    }

    @Override
    public void realmSet$content_type(String value) {
        this.content_type = value;
    }

    @Override
    public RealmList<EventClips> realmGet$event_clips() {
        return event_clips;
    }

    @Override
    public void realmSet$event_clips(RealmList<EventClips> value) {
        this.event_clips = value;
    }

    @Override
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
    }
}
