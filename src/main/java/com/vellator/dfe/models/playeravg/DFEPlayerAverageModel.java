/*
 * Stores one player's season averages as a Realm record keyed by uid. The record has three nested
 * Realm objects: the player's details, season totals and season averages. The constructor gives
 * every field a non-null default and new nested objects, so queryAll can serialize an empty
 * template with Gson and pass that JSON to DFEUtilities.jsonToGraphql. Incoming JSON can go
 * through stringifyPlayerMixField first, which turns the nested player's custom_fields into text
 * to match its String field. Before saving, setInnerModelPrimaryKey copies uid into the totals and
 * averages so that their keys differ from one record to the next.
 */
package com.vellator.dfe.models.playeravg;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxyInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class DFEPlayerAverageModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxyInterface {

    private String pid;
    private String season_id;
    private String league_id;
    private int year;
    private String template_fields;
    /**
     * Primary key of the record. setInnerModelPrimaryKey reuses it as the key of tot and avg, so
     * it has to be set before that call.
     */
    @PrimaryKey
    private String uid;
    /**
     * Held as text rather than as a nested object, and no getter here reads it.
     */
    private String custom_fields;
    private PlayerAveragePlayer player;
    private PlayerAverageTot tot;
    private PlayerAverageAvg avg;
    private String tid;

    /**
     * Fields get empty strings, zero and new nested objects instead of nulls. Gson leaves null
     * fields out, so these defaults are what make every field, nested ones included, appear in the
     * queryAll template.
     */
    public DFEPlayerAverageModel() {
        this.pid = "";
        this.season_id = "";
        this.league_id = "";
        this.year = 0;
        this.template_fields = "";
        this.uid = "";
        this.custom_fields = "";
        this.player = new PlayerAveragePlayer();
        this.tot = new PlayerAverageTot();
        this.avg = new PlayerAverageAvg();
        this.tid = "";
    }

    /**
     * Turns the nested player's custom_fields into text, as for player stats.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyPlayerMixField(JSONObject average) {
        // Null or empty input returns null rather than the argument.
        if (DFEUtilities.isNullJSON(average)) {
            return null;
        }
        // A JSONException from put only prints its stack trace, and the method still returns
        // average, possibly unchanged.
        try {
            JSONObject playerObject = average.optJSONObject("player");
            if (!DFEUtilities.isNullJSON(playerObject)) {
                // opt is used rather than get, so a missing key yields null instead of throwing.
                Object customFields = playerObject.opt("custom_fields");
                if (!DFEUtilities.isNullJSON(customFields)) {
                    // Replaces the value with its JSON text inside the same object. For example,
                    // {"player":{"custom_fields":{"a":1}}} becomes
                    // {"player":{"custom_fields":"{\"a\":1}"}}. A value that is already a string
                    // stays the same, and the top-level custom_fields is not touched.
                    playerObject.put("custom_fields", customFields.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return average;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns pid, which is the player's id; the record's own key is uid.
     */
    public String getPlayerId() {
        return pid;
    }

    public String getTeamId() {
        return tid;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getSeason_id() {
        return season_id;
    }

    public int getYear() {
        return year;
    }

    public PlayerAveragePlayer getPlayer() {
        return player;
    }

    /**
     * Returns the avg object, which carries uid as its key once setInnerModelPrimaryKey has run.
     */
    public PlayerAverageAvg getSeasonAverage() {
        return avg;
    }

    public PlayerAverageTot getSeasonTotal() {
        return tot;
    }

    /**
     * Without this call, avg and tot keep the empty-string key from their constructors, so the
     * nested stats of different records would share one key. A null uid leaves both keys
     * unchanged, and a null avg or tot is skipped. The player object is left alone because it is
     * keyed by its own pid.
     */
    @Override
    public void setInnerModelPrimaryKey() {
        // avg and tot are different classes, so both can take uid as their key.
        if (uid != null) {
            if (avg != null) {
                avg.setPrimaryKey(uid);
            }
            if (tot != null) {
                tot.setPrimaryKey(uid);
            }
        }
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Builds a fresh default instance. Unlike DFEPolicyModel, this model has no list that needs a
     * sample element, and the nested objects already come from the constructor.
     */
    private DFEPlayerAverageModel init() {
        DFEPlayerAverageModel template = new DFEPlayerAverageModel();
        return template;
    }

    /**
     * The realmGet$/realmSet$ pairs implement the Realm proxy interface; on an object Realm does
     * not yet manage, they read and write the fields directly.
     */
    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
    }

    @Override
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public void realmSet$season_id(String value) {
        this.season_id = value;
    }

    @Override
    public String realmGet$league_id() {
        return league_id;
    }

    @Override
    public void realmSet$league_id(String value) {
        this.league_id = value;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$year(int value) {
        this.year = value;
    }

    @Override
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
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
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
    }

    @Override
    public PlayerAveragePlayer realmGet$player() {
        return player;
    }

    @Override
    public void realmSet$player(PlayerAveragePlayer value) {
        this.player = value;
    }

    @Override
    public PlayerAverageTot realmGet$tot() {
        return tot;
    }

    @Override
    public void realmSet$tot(PlayerAverageTot value) {
        this.tot = value;
    }

    @Override
    public PlayerAverageAvg realmGet$avg() {
        return avg;
    }

    @Override
    public void realmSet$avg(PlayerAverageAvg value) {
        this.avg = value;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }
}
