/*
 * Stores one player as a Realm object keyed by uid, mostly as strings with a few int and boolean
 * fields. checkForJerseyNumber adjusts incoming JSON so the int field num is not handed text that
 * Integer.parseInt rejects, and copies num into jersey_num when that is empty.
 * getTemplateFieldsObject parses the template_fields string on demand, the plain getters expose
 * fields under longer names, and queryAll builds its query string from a default-filled template.
 * The realmGet$/realmSet$ pairs serve the Realm proxy interface.
 */
package com.vellator.dfe.models.player;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_player_DFEPlayerModelRealmProxyInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class DFEPlayerModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_player_DFEPlayerModelRealmProxyInterface {

    private String headshot_image_url;
    private String action_image_url;
    private String la;
    private String fa;
    private String pos_full;
    private String wt;
    /**
     * year is an int and y a String; getYear and getY return them separately, and nothing in this
     * class links the two.
     */
    private int year;
    /**
     * Text, so a value such as "12.0" copied from num survives here even when num itself is
     * dropped.
     */
    private String jersey_num;
    private String pid;
    private String pos;
    private String dob;
    private String ta;
    private String cs_custom_fields;
    private String wt_lbs;
    private String custom_fields;
    private String dy;
    private String sn;
    private int order;
    private String ty;
    private String co;
    private String bio;
    private String season_id;
    private String age;
    private String y;
    private String fn;
    /**
     * Realm keeps one stored object per uid value, and the default "" counts as a value, so
     * players stored without a uid would clash.
     */
    @PrimaryKey
    private String uid;
    private String tc;
    private String ht;
    private boolean hide;
    private String ln;
    /**
     * Expected to hold JSON object text, which getTemplateFieldsObject parses on each call.
     */
    private String template_fields;
    private String s;
    private String pc;
    /**
     * An int with default 0; checkForJerseyNumber removes a num that Integer.parseInt rejects, so
     * only its text copy in jersey_num remains.
     */
    private int num;
    private String league_id;
    private String tid;

    /**
     * Every string starts as "", the ints as 0 and hide as false, so Gson writes all field names
     * for queryAll.
     */
    public DFEPlayerModel() {
        this.headshot_image_url = "";
        this.action_image_url = "";
        this.la = "";
        this.fa = "";
        this.pos_full = "";
        this.wt = "";
        this.year = 0;
        this.jersey_num = "";
        this.pid = "";
        this.pos = "";
        this.dob = "";
        this.ta = "";
        this.cs_custom_fields = "";
        this.wt_lbs = "";
        this.custom_fields = "";
        this.dy = "";
        this.sn = "";
        this.order = 0;
        this.ty = "";
        this.co = "";
        this.bio = "";
        this.season_id = "";
        this.age = "";
        this.y = "";
        this.fn = "";
        this.uid = "";
        this.tc = "";
        this.ht = "";
        this.hide = false;
        this.ln = "";
        this.template_fields = "";
        this.s = "";
        this.pc = "";
        this.num = 0;
        this.league_id = "";
        this.tid = "";
    }

    /**
     * Keeps the jersey number as text: when jersey_num is missing or empty it takes the value of num, and a num that
     * is not a whole number (such as "00") is removed so that it cannot fail the int field.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject checkForJerseyNumber(JSONObject player) {
        // A null or empty player stops here, before any key is read.
        if (DFEUtilities.isNullJSON(player)) {
            return null;
        }
        // opt returns the raw value, which may be a number or a string, so it is turned into text
        // with toString below.
        Object num = player.opt("num");
        if (DFEUtilities.isNullJSON(num)) {
            return player;
        }
        try {
            // optString gives "" for a missing key, so a missing or empty jersey_num is filled,
            // while an existing one is kept.
            if (TextUtils.isEmpty(player.optString("jersey_num"))) {
                // The copy is made before the parse check, so for num 12.0 jersey_num becomes
                // "12.0" and then num is removed, while for num 23 jersey_num becomes "23" and num
                // stays.
                player.put("jersey_num", num.toString());
            }
            // Used only as a test: the parsed value is discarded, and a NumberFormatException
            // sends control to the removal below.
            Integer.parseInt(num.toString());
        } catch (NumberFormatException e) {
            // Also reached when jersey_num already had text, so a num that fails parsing is
            // dropped whatever jersey_num holds.
            player.remove("num");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return player;
    }
    /**
     * template_fields as an object; null when it is empty or not a JSON object.
     */
    public TemplateFields getTemplateFieldsObject() {
        // TextUtils.isEmpty is true for null as well as "", so an unset field also gives null
        // without any parsing.
        if (!TextUtils.isEmpty(template_fields)) {
            try {
                // A new TemplateFields is built on each call, and changing it does not alter
                // template_fields.
                return new TemplateFields(new JSONObject(template_fields));
            } catch (JSONException e) {
                // For example "[1]" or "{" throws here.
                return null;
            }
        }
        return null;
    }

    /**
     * The getters below return fields as stored under longer names: getPlayerid returns pid,
     * getFirstName fn, getLastName ln and getHeight ht.
     */
    public String getPlayerid() {
        return pid;
    }

    public String getTeamid() {
        return tid;
    }

    public String getFirstName() {
        return fn;
    }

    public String getLastName() {
        return ln;
    }

    public String getPositionFullform() {
        return pos_full;
    }

    public String getDob() {
        return dob;
    }

    public String getHeight() {
        return ht;
    }

    public String getHeadshotImageUrl() {
        return headshot_image_url;
    }

    public String getLa() {
        return la;
    }

    public String getAction_image_url() {
        return action_image_url;
    }

    public String getBio() {
        return bio;
    }

    public String getAge() {
        return age;
    }

    public String getWeight() {
        return wt;
    }

    public String getY() {
        return y;
    }

    public String getLeagueId() {
        return league_id;
    }

    public String getJersey_num() {
        return jersey_num;
    }

    public int getYear() {
        return year;
    }

    public boolean isHide() {
        return hide;
    }

    /**
     * Left empty because no field here holds a nested Realm object that would need a key.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    /**
     * Each call builds a fresh template, so the result never depends on this player's values.
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * With no list or nested object, the default constructor alone gives every field a value for
     * Gson.
     */
    private DFEPlayerModel init() {
        DFEPlayerModel template = new DFEPlayerModel();
        return template;
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the Realm proxy interface; on a Realm-managed
     * instance the proxy subclass overrides them to read and write stored values.
     */
    @Override
    public String realmGet$headshot_image_url() {
        return headshot_image_url;
    }

    @Override
    public void realmSet$headshot_image_url(String value) {
        this.headshot_image_url = value;
    }

    @Override
    public String realmGet$action_image_url() {
        return action_image_url;
    }

    @Override
    public void realmSet$action_image_url(String value) {
        this.action_image_url = value;
    }

    @Override
    public String realmGet$la() {
        return la;
    }

    @Override
    public void realmSet$la(String value) {
        this.la = value;
    }

    @Override
    public String realmGet$fa() {
        return fa;
    }

    @Override
    public void realmSet$fa(String value) {
        this.fa = value;
    }

    @Override
    public String realmGet$pos_full() {
        return pos_full;
    }

    @Override
    public void realmSet$pos_full(String value) {
        this.pos_full = value;
    }

    @Override
    public String realmGet$wt() {
        return wt;
    }

    @Override
    public void realmSet$wt(String value) {
        this.wt = value;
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
    public String realmGet$jersey_num() {
        return jersey_num;
    }

    /**
     * Takes any text, and nothing here checks that it is numeric.
     */
    @Override
    public void realmSet$jersey_num(String value) {
        this.jersey_num = value;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
    }

    @Override
    public String realmGet$pos() {
        return pos;
    }

    @Override
    public void realmSet$pos(String value) {
        this.pos = value;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public void realmSet$dob(String value) {
        this.dob = value;
    }

    @Override
    public String realmGet$ta() {
        return ta;
    }

    @Override
    public void realmSet$ta(String value) {
        this.ta = value;
    }

    /**
     * cs_custom_fields, custom_fields and template_fields are separate strings, and only
     * template_fields is parsed by this class.
     */
    @Override
    public String realmGet$cs_custom_fields() {
        return cs_custom_fields;
    }

    @Override
    public void realmSet$cs_custom_fields(String value) {
        this.cs_custom_fields = value;
    }

    @Override
    public String realmGet$wt_lbs() {
        return wt_lbs;
    }

    @Override
    public void realmSet$wt_lbs(String value) {
        this.wt_lbs = value;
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
    public String realmGet$dy() {
        return dy;
    }

    @Override
    public void realmSet$dy(String value) {
        this.dy = value;
    }

    @Override
    public String realmGet$sn() {
        return sn;
    }

    @Override
    public void realmSet$sn(String value) {
        this.sn = value;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }

    @Override
    public String realmGet$ty() {
        return ty;
    }

    @Override
    public void realmSet$ty(String value) {
        this.ty = value;
    }

    @Override
    public String realmGet$co() {
        return co;
    }

    @Override
    public void realmSet$co(String value) {
        this.co = value;
    }

    @Override
    public String realmGet$bio() {
        return bio;
    }

    @Override
    public void realmSet$bio(String value) {
        this.bio = value;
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
    public String realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(String value) {
        this.age = value;
    }

    @Override
    public String realmGet$y() {
        return y;
    }

    @Override
    public void realmSet$y(String value) {
        this.y = value;
    }

    @Override
    public String realmGet$fn() {
        return fn;
    }

    @Override
    public void realmSet$fn(String value) {
        this.fn = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    /**
     * Realm rejects a change of primary key on a managed object, so this body only changes
     * unmanaged copies.
     */
    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$tc() {
        return tc;
    }

    @Override
    public void realmSet$tc(String value) {
        this.tc = value;
    }

    @Override
    public String realmGet$ht() {
        return ht;
    }

    @Override
    public void realmSet$ht(String value) {
        this.ht = value;
    }

    @Override
    public boolean realmGet$hide() {
        return hide;
    }

    /**
     * Stored as a plain boolean, so an absent value cannot be told from false.
     */
    @Override
    public void realmSet$hide(boolean value) {
        this.hide = value;
    }

    @Override
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public void realmSet$ln(String value) {
        this.ln = value;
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
    public String realmGet$s() {
        return s;
    }

    @Override
    public void realmSet$s(String value) {
        this.s = value;
    }

    @Override
    public String realmGet$pc() {
        return pc;
    }

    @Override
    public void realmSet$pc(String value) {
        this.pc = value;
    }

    @Override
    public int realmGet$num() {
        return num;
    }

    /**
     * Any int is accepted here; checkForJerseyNumber works on the JSON, not on this field.
     */
    @Override
    public void realmSet$num(int value) {
        this.num = value;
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
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }
}
