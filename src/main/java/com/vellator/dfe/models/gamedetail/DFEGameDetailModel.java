/*
 * Maps one game-detail record to a Realm row keyed by uid, with nested game stats and separate
 * home and visitor line scores. After parsing and before saving, setInnerModelPrimaryKey has to
 * run; otherwise the nested rows keep their empty default keys instead of keys derived from uid.
 * queryAll builds the query's field list from a serialised blank template, so the fields declared
 * here decide which fields are requested. A set of readable getters renames the short wire fields,
 * and every field is also reachable through the Realm proxy accessors.
 */
package com.vellator.dfe.models.gamedetail;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxyInterface;

public class DFEGameDetailModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxyInterface {

    /**
     * uid is both this row's key and the seed for the nested rows' keys. It is empty until a value
     * is stored.
     */
    @PrimaryKey
    private String uid;
    private String template_fields;
    private String custom_fields;
    private String gid;
    /**
     * year, season_id, league_id, mid, at, dur and gsts have no readable getter. Outside Realm
     * they are reached only through their realmGet$ accessors.
     */
    private int year;
    private String gametime;
    private String season_id;
    private String league_id;
    private String mid;
    private String cl;
    private String gcode;
    private int at;
    private int p;
    private String dur;
    private String stt;
    private int st;
    private String arena_city;
    private String arena_state;
    private String arena_name;
    private GameDetailGameStats gsts;
    private GameDetailLineScore hls;
    private GameDetailLineScore vls;

    /**
     * Strings default to empty, numbers to zero and the three nested objects to fresh instances.
     * Because nothing is null, Gson, which drops null fields by default, writes every nested field
     * of the template.
     */
    public DFEGameDetailModel() {
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.gid = "";
        this.year = 0;
        this.gametime = "";
        this.season_id = "";
        this.league_id = "";
        this.mid = "";
        this.cl = "";
        this.gcode = "";
        this.at = 0;
        this.p = 0;
        this.dur = "";
        this.stt = "";
        this.st = 0;
        this.arena_city = "";
        this.arena_state = "";
        this.arena_name = "";
        this.gsts = new GameDetailGameStats();
        this.hls = new GameDetailLineScore();
        this.vls = new GameDetailLineScore();
    }

    public String getUid() {
        return uid;
    }

    public String getGameid() {
        return gid;
    }

    public String getGamecode() {
        return gcode;
    }

    public String getGameTime() {
        return gametime;
    }

    public String getArenaName() {
        return arena_name;
    }

    public String getArenaCity() {
        return arena_city;
    }

    public String getArenaState() {
        return arena_state;
    }

    /**
     * cl, p, st and stt are returned exactly as stored: the clock as text, the period and status
     * as ints, and the status text as text. No formatting happens here.
     */
    public String getClock() {
        return cl;
    }

    public int getPeriod() {
        return p;
    }

    public int getGameStatus() {
        return st;
    }

    public String getGamesStatusText() {
        return stt;
    }

    /**
     * Both line-score getters return the held objects themselves, not copies, so changes made
     * through them change this model.
     */
    public GameDetailLineScore getHomeLineScore() {
        return hls;
    }

    public GameDetailLineScore getVisitorLineScore() {
        return vls;
    }

    /**
     * Hands uid to the stats object and to both line scores. When uid is null nothing changes, and
     * the nested rows keep their current keys, which is the empty string for freshly built ones.
     * Any nested object that is null is skipped.
     */
    @Override
    public void setInnerModelPrimaryKey() {
        // The line scores add their team id to the key, so home and visitor stay apart.
        if (uid != null) {
            if (gsts != null) {
                // The stats row takes uid unchanged, so it shares its key with any other stats row
                // that was keyed from the same uid.
                gsts.setPrimaryKey(uid);
            }
            if (hls != null) {
                hls.setPrimaryKey(uid);
            }
            if (vls != null) {
                vls.setPrimaryKey(uid);
            }
        }
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Only the line scores need init(). gsts holds no lists, so its constructor defaults already
     * make every one of its fields appear in the serialised template.
     */
    private DFEGameDetailModel init() {
        DFEGameDetailModel template = new DFEGameDetailModel();
        template.hls.init();
        template.vls.init();
        return template;
    }

    /**
     * Plain Realm proxy accessors, one get and one set per persisted field in declaration order.
     * Each reads or writes its field with no validation.
     */
    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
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
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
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
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$year(int value) {
        this.year = value;
    }

    @Override
    public String realmGet$gametime() {
        return gametime;
    }

    @Override
    public void realmSet$gametime(String value) {
        this.gametime = value;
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
    public String realmGet$mid() {
        return mid;
    }

    @Override
    public void realmSet$mid(String value) {
        this.mid = value;
    }

    @Override
    public String realmGet$cl() {
        return cl;
    }

    @Override
    public void realmSet$cl(String value) {
        this.cl = value;
    }

    @Override
    public String realmGet$gcode() {
        return gcode;
    }

    @Override
    public void realmSet$gcode(String value) {
        this.gcode = value;
    }

    @Override
    public int realmGet$at() {
        return at;
    }

    @Override
    public void realmSet$at(int value) {
        this.at = value;
    }

    @Override
    public int realmGet$p() {
        return p;
    }

    @Override
    public void realmSet$p(int value) {
        this.p = value;
    }

    @Override
    public String realmGet$dur() {
        return dur;
    }

    @Override
    public void realmSet$dur(String value) {
        this.dur = value;
    }

    @Override
    public String realmGet$stt() {
        return stt;
    }

    @Override
    public void realmSet$stt(String value) {
        this.stt = value;
    }

    @Override
    public int realmGet$st() {
        return st;
    }

    @Override
    public void realmSet$st(int value) {
        this.st = value;
    }

    @Override
    public String realmGet$arena_city() {
        return arena_city;
    }

    @Override
    public void realmSet$arena_city(String value) {
        this.arena_city = value;
    }

    @Override
    public String realmGet$arena_state() {
        return arena_state;
    }

    @Override
    public void realmSet$arena_state(String value) {
        this.arena_state = value;
    }

    @Override
    public String realmGet$arena_name() {
        return arena_name;
    }

    @Override
    public void realmSet$arena_name(String value) {
        this.arena_name = value;
    }

    @Override
    public GameDetailGameStats realmGet$gsts() {
        return gsts;
    }

    @Override
    public void realmSet$gsts(GameDetailGameStats value) {
        this.gsts = value;
    }

    @Override
    public GameDetailLineScore realmGet$hls() {
        return hls;
    }

    @Override
    public void realmSet$hls(GameDetailLineScore value) {
        this.hls = value;
    }

    @Override
    public GameDetailLineScore realmGet$vls() {
        return vls;
    }

    @Override
    public void realmSet$vls(GameDetailLineScore value) {
        this.vls = value;
    }
}
