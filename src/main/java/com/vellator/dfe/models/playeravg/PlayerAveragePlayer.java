/*
 * Stores the player details nested in DFEPlayerAverageModel as a Realm object keyed by pid rather
 * than by a per-record id. Every field is a string except num and year, which are ints. The
 * constructor sets all of them to empty strings or zero, so none is null when Gson serializes the
 * template in DFEPlayerAverageModel.queryAll. custom_fields holds JSON as text, which is why
 * stringifyPlayerMixField converts the nested player's custom_fields first. The class has no plain
 * getters, so fields are reached only through the realmGet$/realmSet$ pairs of the Realm proxy
 * interface.
 */
package com.vellator.dfe.models.playeravg;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxyInterface;

public class PlayerAveragePlayer extends RealmObject
        implements com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxyInterface {

    /**
     * One of the two int fields here, defaulting to 0.
     */
    private int num;
    private String headshot_image_url;
    private String la;
    private String fa;
    /**
     * The key is pid, so average records from different seasons that name the same pid share one
     * key, and Realm keeps a single player row for all of them.
     */
    @PrimaryKey
    private String pid;
    private String pos_full;
    private String wt;
    private int year;
    private String pos;
    private String dob;
    private String ta;
    /**
     * Holds JSON as text rather than as an object. Incoming objects must be converted first, as
     * stringifyPlayerMixField does.
     */
    private String custom_fields;
    private String dy;
    private String sn;
    private String ty;
    private String co;
    private String season_id;
    private String y;
    private String fn;
    /**
     * Not the key here, unlike in DFEPlayerAverageModel, where uid is the key.
     */
    private String uid;
    private String tc;
    private String ht;
    private String ln;
    private String s;
    private String pc;
    private String league_id;
    private String tid;

    /**
     * Uses empty strings instead of nulls because Gson skips null fields; these defaults make
     * every field appear in the queryAll template.
     */
    public PlayerAveragePlayer() {
        this.num = 0;
        this.headshot_image_url = "";
        this.la = "";
        this.fa = "";
        this.pid = "";
        this.pos_full = "";
        this.wt = "";
        this.year = 0;
        this.pos = "";
        this.dob = "";
        this.ta = "";
        this.custom_fields = "";
        this.dy = "";
        this.sn = "";
        this.ty = "";
        this.co = "";
        this.season_id = "";
        this.y = "";
        this.fn = "";
        this.uid = "";
        this.tc = "";
        this.ht = "";
        this.ln = "";
        this.s = "";
        this.pc = "";
        this.league_id = "";
        this.tid = "";
    }

    @Override
    public int realmGet$num() {
        return num;
    }

    @Override
    public void realmSet$num(int value) {
        this.num = value;
    }

    @Override
    public String realmGet$headshot_image_url() {
        return headshot_image_url;
    }

    @Override
    public void realmSet$headshot_image_url(String value) {
        this.headshot_image_url = value;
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
    public String realmGet$pid() {
        return pid;
    }

    /**
     * Realm does not allow the primary key of an object it already manages to change, so pid must
     * be set before the player is saved.
     */
    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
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

    /**
     * year is an int and y is a String; they are separate fields, and each is written only by its
     * own setter.
     */
    @Override
    public void realmSet$year(int value) {
        this.year = value;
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

    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    /**
     * Takes the JSON text produced by stringifyPlayerMixField. Nothing here parses it or checks
     * that it is valid JSON.
     */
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
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public void realmSet$season_id(String value) {
        this.season_id = value;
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
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public void realmSet$ln(String value) {
        this.ln = value;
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
    public String realmGet$league_id() {
        return league_id;
    }

    /**
     * league_id and tid here are separate from the owner's fields with the same names; nothing
     * copies values between them.
     */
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
