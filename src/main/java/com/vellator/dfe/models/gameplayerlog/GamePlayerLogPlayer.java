/*
 * A Realm-stored record of one player within a game player log, keyed by pid. The constructor
 * gives every field an empty string, zero or false, so a new object holds no null strings until a
 * setter passes one. Nearly all methods only read or write one field. Two methods parse the
 * template_fields JSON text again on every call: one returns a converted map-style value or the
 * raw text, and the other returns a TemplateFields object or null.
 */
package com.vellator.dfe.models.gameplayerlog;

import android.text.TextUtils;

import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePlayerLogPlayer extends RealmObject {

    private String uid;

    private int year;

    private String season_id;

    private String league_id;

    private String tid;

    /**
     * pid is the Realm primary key, so one Realm holds at most one record per pid. Objects left at
     * the constructor default all share the key "".
     */
    @PrimaryKey
    private String pid;

    private String fn;

    private String ln;

    private String pc;

    /**
     * num is the int read by getJerseyNumber. It is separate from the String jersey_num, and
     * nothing here keeps the two in step.
     */
    private int num;

    private String pos;

    private String pos_full;

    private String dob;

    private String ht;

    /**
     * wt and wt_lbs are independent strings; neither is derived from the other here.
     */
    private String wt;

    private String y;

    private String sn;

    private String ty;

    private String ta;

    private String tc;

    private String co;

    private String la;

    private String dy;

    private String fa;

    private String s;

    private String headshot_image_url;

    private String action_image_url;

    private String wt_lbs;

    /**
     * hide and order are only stored here: hide defaults to false and order to 0, and no logic in
     * this class reads them.
     */
    private boolean hide;

    private String bio;

    private int order;

    private String age;

    private String jersey_num;

    /**
     * template_fields holds JSON text kept as a plain string and parsed on demand by
     * getTemplateFields and getTemplateFieldsObject.
     */
    private String template_fields;

    /**
     * custom_fields is stored and returned as raw text and never parsed in this class.
     */
    private String custom_fields;

    /**
     * Realm needs a public no-argument constructor to build instances. The defaults here mean
     * getters return "" or 0 rather than null for an object that was never filled.
     */
    public GamePlayerLogPlayer() {

        this.uid = "";

        this.year = 0;

        this.season_id = "";

        this.league_id = "";

        this.tid = "";

        this.pid = "";

        this.fn = "";

        this.ln = "";

        this.pc = "";

        this.num = 0;

        this.pos = "";

        this.pos_full = "";

        this.dob = "";

        this.ht = "";

        this.wt = "";

        this.y = "";

        this.sn = "";

        this.ty = "";

        this.ta = "";

        this.tc = "";

        this.co = "";

        this.la = "";

        this.dy = "";

        this.fa = "";

        this.s = "";

        this.headshot_image_url = "";

        this.custom_fields = "";

        this.action_image_url = "";

        this.wt_lbs = "";

        this.hide = false;

        this.bio = "";

        this.order = 0;

        this.age = "";

        this.jersey_num = "";

        this.template_fields = "";
    }

    public String getUid() {

        return uid;
    }

    public void setUid(String uid) {

        this.uid = uid;
    }

    public int getYear() {

        return year;
    }

    public void setYear(int year) {

        this.year = year;
    }

    public String getSeasonId() {

        return season_id;
    }

    public void setSeasonId(String season_id) {

        this.season_id = season_id;
    }

    public String getLeagueId() {

        return league_id;
    }

    public void setLeagueId(String league_id) {

        this.league_id = league_id;
    }

    public String getTeamid() {

        return tid;
    }

    public void setTeamid(String tid) {

        this.tid = tid;
    }

    public String getPlayerid() {

        return pid;
    }

    /**
     * This changes the primary key. Realm does not allow the key of an object it already manages
     * to be changed, so set it before the object is stored.
     */
    public void setPlayerid(String pid) {

        this.pid = pid;
    }

    public String getFirstName() {

        return fn;
    }

    public void setFirstName(String fn) {

        this.fn = fn;
    }

    public String getLastName() {

        return ln;
    }

    public void setLastName(String ln) {

        this.ln = ln;
    }

    public String getPc() {

        return pc;
    }

    public void setPc(String pc) {

        this.pc = pc;
    }

    public String getDob() {

        return dob;
    }

    public void setDob(String dob) {

        this.dob = dob;
    }

    public String getHeight() {

        return ht;
    }

    public void setHeight(String ht) {

        this.ht = ht;
    }

    public String getWeight() {

        return wt;
    }

    public void setWeight(String wt) {

        this.wt = wt;
    }

    public String getY() {

        return y;
    }

    public void setY(String y) {

        this.y = y;
    }

    public String getTy() {

        return ty;
    }

    public void setTy(String ty) {

        this.ty = ty;
    }

    public String getTa() {

        return ta;
    }

    public void setTa(String ta) {

        this.ta = ta;
    }

    public String getTc() {

        return tc;
    }

    public void setTc(String tc) {

        this.tc = tc;
    }

    public String getCountry() {

        return co;
    }

    public void setCountry(String co) {

        this.co = co;
    }

    public String getLa() {

        return la;
    }

    public void setLa(String la) {

        this.la = la;
    }

    public String getDy() {

        return dy;
    }

    public void setDy(String dy) {

        this.dy = dy;
    }

    public String getFa() {

        return fa;
    }

    public void setFa(String fa) {

        this.fa = fa;
    }

    public String getS() {

        return s;
    }

    public void setS(String s) {

        this.s = s;
    }

    public int getJerseyNumber() {

        return num;
    }

    public void setJerseyNumber(int num) {

        this.num = num;
    }

    public String getPosition() {

        return pos;
    }

    public void setPosition(String pos) {

        this.pos = pos;
    }

    public String getPositionFullform() {

        return pos_full;
    }

    public void setPositionFullform(String pos_full) {

        this.pos_full = pos_full;
    }

    public String getSchoolName() {

        return sn;
    }

    public void setSchoolName(String sn) {

        this.sn = sn;
    }

    public String getHeadshotImageUrl() {

        return headshot_image_url;
    }

    public void setHeadshotImageUrl(String headshot_image_url) {

        this.headshot_image_url = headshot_image_url;
    }

    public String getAction_image_url() {
        return action_image_url;
    }

    public void setAction_image_url(String action_image_url) {
        this.action_image_url = action_image_url;
    }

    public String getWt_lbs() {
        return wt_lbs;
    }

    public void setWt_lbs(String wt_lbs) {
        this.wt_lbs = wt_lbs;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getJersey_num() {
        return jersey_num;
    }

    public void setJersey_num(String jersey_num) {
        this.jersey_num = jersey_num;
    }

    public String getTemplate_fields() {
        return template_fields;
    }

    public void setTemplate_fields(String template_fields) {
        this.template_fields = template_fields;
    }

    /**
     * The return type is Object because there are three outcomes. Null or "" gives null. Text that
     * parses as a JSON object is converted by DFEUtilities.addToHashMap. Any other text comes back
     * unchanged; for example "abc" or "[1]" (an array, which JSONObject rejects) returns that same
     * string.
     */
    public Object getTemplateFields() {
        if (!TextUtils.isEmpty(this.template_fields)) {
            try {
                JSONObject templateFieldObj = new JSONObject(this.template_fields);

                // The converted value is returned as is and not cached, so each call parses the
                // text again.
                return DFEUtilities.addToHashMap(templateFieldObj);
            } catch (JSONException e) {
                // On a parse failure the raw string is returned, so callers must check the runtime
                // type before casting.
                return this.template_fields;
            }
        }

        return null;
    }

    /**
     * Unlike getTemplateFields, this method has no string fallback. Empty text and text that is
     * not a JSON object both give null, so callers must handle null.
     */
    public TemplateFields getTemplateFieldsObject() {

        if (!TextUtils.isEmpty(this.template_fields)) {
            try {
                JSONObject jsonObject = new JSONObject(this.template_fields);

                // A new TemplateFields is built from the freshly parsed object on each call.
                // Changing its fields does not change template_fields.
                return new TemplateFields(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The returned text is exactly what was last set, "" by default, with no parsing or checks.
     */
    public String getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(String custom_fields) {
        this.custom_fields = custom_fields;
    }
}
