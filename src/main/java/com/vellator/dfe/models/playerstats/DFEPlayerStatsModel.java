/*
 * Maps one player's stats record to a Realm object keyed by uid. It holds a nested player object,
 * single ca and ct objects, the sa and st lists, and custom and template fields kept as strings.
 * stringifyPlayerMixField turns the nested player's custom_fields and template_fields into text
 * inside the incoming JSON. Once uid and the children are set, setInnerModelPrimaryKey derives
 * every child key from uid. getTemplateFields and getTemplateFieldsObject parse the stored text
 * back, and queryAll builds a query string from a filled-in default instance.
 */
package com.vellator.dfe.models.playerstats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DFEPlayerStatsModel extends RealmObject implements DFEBaseDataModel {

    //Regular stuff
    @PrimaryKey
    private String uid;
    private String tid;
    private String pid;
    private PlayerStatsPlayer player;

    //Important Data
    private int year;
    private String league_id;

    private String season_id;

    /**
     * current averages of the player year specific
     */
    private PlayerStatsCa ca;

    /**
     * this is for player past season averages
     */
    private RealmList<PlayerStatsSa> sa;

    /**
     * this is total of player current data
     */
    private PlayerStatsCt ct;

    /**
     * this is for player's past season total
     */
    private RealmList<PlayerStatsSt> st;

    private String custom_fields;

    /**
     * Holds JSON text. getTemplateFields and getTemplateFieldsObject parse it again on each call
     * rather than caching the result.
     */
    private String template_fields;

    /**
     * Static method to handle custom fields and it's respective preprocessing before it gets saved to
     * realm database object. This is mainly method for handling {@link JSONObject} to {@link String}
     * conversion.
     *
     * @param player the player stats JSON
     * @return is a modified {@link JSONObject} to handle {@link RealmObject} configurations.
     */
    public static JSONObject stringifyPlayerMixField(JSONObject player) {

        // A null JSON input returns null, not the input.
        if (DFEUtilities.isNullJSON(player)) {
            return null;
        }

        try {
            // optJSONObject yields null when "player" is absent or not an object, and the
            // isNullJSON check then skips both rewrites.
            JSONObject playerObject = player.optJSONObject("player");
            if (!DFEUtilities.isNullJSON(playerObject)) {

                // A nested object is replaced by its compact JSON text, so {"a":1} is stored as
                // the string "{\"a\":1}". A value that is already a String is written back
                // unchanged.
                Object custom_field = playerObject.opt("custom_fields");
                if (!DFEUtilities.isNullJSON(custom_field)) {
                    playerObject.put("custom_fields", custom_field.toString());
                }

                // This inner try keeps a failure on template_fields local. A failure on
                // custom_fields jumps to the outer catch and skips this step.
                try {
                    Object template_fields = playerObject.opt("template_fields");
                    if (!DFEUtilities.isNullJSON(template_fields)) {
                        playerObject.put("template_fields", template_fields.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the same object it was given, changed in place, because put writes into the
        // nested object that player holds.
        return player;
    }

    /**
     * Every field gets a non-null default, with year at -1 and the Strings empty, so getters on a
     * fresh instance never return null.
     */
    public DFEPlayerStatsModel() {
        uid = "";
        tid = "";
        pid = "";
        player = new PlayerStatsPlayer();
        year = -1;
        league_id = "";
        season_id = "";
        ca = new PlayerStatsCa();
        sa = new RealmList<>();
        ct = new PlayerStatsCt();
        st = new RealmList<>();
        custom_fields = "";
        template_fields = "";
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public PlayerStatsPlayer getPlayer() {
        return player;
    }

    public void setPlayer(PlayerStatsPlayer player) {
        this.player = player;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getLeagueId() {
        return league_id;
    }

    public void setLeagueId(String league_id) {
        this.league_id = league_id;
    }

    public String getSeasonId() {
        return season_id;
    }

    public void setSeasonId(String season_id) {
        this.season_id = season_id;
    }

    public PlayerStatsCa getCa() {
        return ca;
    }

    public void setCa(PlayerStatsCa ca) {
        this.ca = ca;
    }

    public RealmList<PlayerStatsSa> getSa() {
        return sa;
    }

    public void setSa(RealmList<PlayerStatsSa> sa) {
        this.sa = sa;
    }

    public PlayerStatsCt getCt() {
        return ct;
    }

    public void setCt(PlayerStatsCt ct) {
        this.ct = ct;
    }

    public RealmList<PlayerStatsSt> getSt() {
        return st;
    }

    public void setSt(RealmList<PlayerStatsSt> st) {
        this.st = st;
    }

    public String getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    /**
     * Returns a map built by DFEUtilities.addToHashMap when the text parses as a JSON object. Text
     * that does not parse, such as "[1]", comes back as the raw string. Null or empty text gives
     * null, since TextUtils.isEmpty covers both.
     */
    public Object getTemplateFields() {

        if (!TextUtils.isEmpty(template_fields)) {
            try {
                JSONObject templateFieldsObject = new JSONObject(template_fields);
                return DFEUtilities.addToHashMap(templateFieldsObject);
            } catch (JSONException e) {
                return template_fields;
            }
        }
        return null;
    }

    /**
     * Unlike getTemplateFields, unparsable text yields null here instead of the raw string.
     */
    public TemplateFields getTemplateFieldsObject() {
        if (!TextUtils.isEmpty(template_fields)) {
            try {
                JSONObject templateFieldsObject = new JSONObject(template_fields);
                return new TemplateFields(templateFieldsObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public void setTemplate_fields(String template_fields) {
        this.template_fields = template_fields;
    }
    
    public String getTemplate_fields() {
        return template_fields;
    }

    /**
     * Gson writes each non-null field of the instance from init. The single entry in sa and st
     * serializes those lists as arrays holding one element object rather than empty arrays, so
     * their element fields reach jsonToGraphql.
     */
    @Override
    public String queryAll() {
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    @Override
    public void setInnerModelPrimaryKey() {

        // With a null uid nothing changes, and the child keys keep whatever they held before.
        if (uid != null) {

            // ca and ct take uid itself as their key. They are different Realm classes, so the
            // shared value does not clash.
            if (ca != null) {
                ca.setPrimaryKey(uid);
            }

            if (ct != null) {
                ct.setPrimaryKey(uid);
            }

            if (sa != null) {
                for (PlayerStatsSa stat : sa) {
                    // List entries are keyed by uid, tid and val joined with no separator: uid
                    // "u1", tid "t2" and val "9" give "u1t29". Entries with a null tid or val keep
                    // their old key.
                    if (stat != null && stat.getTid() != null && stat.getVal() != null) {
                        stat.setPrimaryKey(uid + stat.getTid() + stat.getVal());
                    }
                }
            }

            if (st != null) {
                for (PlayerStatsSt stat : st) {
                    if (stat != null && stat.getTid() != null && stat.getVal() != null) {
                        stat.setPrimaryKey(uid + stat.getTid() + stat.getVal());
                    }
                }
            }
        }
    }

    // Template model with one entry per list, used to build the full GraphQL query
    private DFEPlayerStatsModel init() {
        DFEPlayerStatsModel dfePlayerStatsModel = new DFEPlayerStatsModel();

        // The added entries live only in this new instance, and the caller's own lists are not
        // touched.
        dfePlayerStatsModel.getSa().add(new PlayerStatsSa());

        dfePlayerStatsModel.getSt().add(new PlayerStatsSt());

        return dfePlayerStatsModel;
    }
}
