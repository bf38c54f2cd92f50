/*
 * Stores one play-by-play record as a Realm object keyed by uid: string and int fields plus a
 * RealmList of EventClipsPlay children. Read-only getters expose some fields under longer names,
 * the realmGet$/realmSet$ pairs serve the Realm proxy interface, and queryAll builds its query
 * string from a default-filled template through Gson and DFEUtilities.jsonToGraphql.
 */
package com.vellator.dfe.models.playbyplay;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxyInterface;

public class DFEPlayByPlayModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_playbyplay_DFEPlayByPlayModelRealmProxyInterface {

    /**
     * cl, de, p, gid, opid, tid and pid have plain getters below; de_abbr, epid, gcode, oftid and
     * ord are reached only through the Realm accessors.
     */
    private String cl;
    private String custom_fields;
    private String de;
    private String de_abbr;
    private String epid;
    /**
     * etype, evt and mtype are ints returned unchanged by getEventType, getEvent and
     * getMessageType.
     */
    private int etype;
    private RealmList<EventClipsPlay> event_clips;
    private int evt;
    private String gcode;
    private String gid;
    private int hs;
    private int locX;
    private int locY;
    private int mtype;
    private String oftid;
    private String opid;
    private int opt1;
    private int opt2;
    private int ord;
    private String p;
    private String pid;
    private String template_fields;
    private String tid;
    /**
     * Realm keeps one stored object per uid value, and the constructor's empty string counts as a
     * value, so records stored without a uid would clash.
     */
    @PrimaryKey
    private String uid;
    private int vs;

    /**
     * Strings start as "" and ints as 0, so Gson writes every field; an int read back as 0 may be
     * a real zero or a missing value.
     */
    public DFEPlayByPlayModel() {
        this.cl = "";
        this.custom_fields = "";
        this.de = "";
        this.de_abbr = "";
        this.epid = "";
        this.etype = 0;
        this.event_clips = new RealmList<>();
        this.evt = 0;
        this.gcode = "";
        this.gid = "";
        this.hs = 0;
        this.locX = 0;
        this.locY = 0;
        this.mtype = 0;
        this.oftid = "";
        this.opid = "";
        this.opt1 = 0;
        this.opt2 = 0;
        this.ord = 0;
        this.p = "";
        this.pid = "";
        this.template_fields = "";
        this.tid = "";
        this.uid = "";
        this.vs = 0;
    }

    /**
     * The getters below return fields as stored under longer names, for example getGameid returns
     * gid and getPeriod returns p.
     */
    public String getGameid() {
        return gid;
    }

    public String getPeriod() {
        return p;
    }

    public String getClock() {
        return cl;
    }

    public String getDescription() {
        return de;
    }

    public String getOpposingPlayerID() {
        return opid;
    }

    public String getTeamId() {
        return tid;
    }

    public String getPlayerId() {
        return pid;
    }

    public int getEvent() {
        return evt;
    }

    public int getCourtlocationX() {
        return locX;
    }

    public int getCourtlocationY() {
        return locY;
    }

    public int getOptionEventType1() {
        return opt1;
    }

    public int getOptionEventType2() {
        return opt2;
    }

    public int getMessageType() {
        return mtype;
    }

    public int getEventType() {
        return etype;
    }

    /**
     * Both scores are ints, so neither can be absent: a record without scores reads 0 to 0.
     */
    public int getHomeTeamScore() {
        return hs;
    }

    public int getVisitorTeamScore() {
        return vs;
    }

    /**
     * Left empty because EventClipsPlay declares no primary key to fill in.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    /**
     * Built from a fresh template and never from this instance's values, so every call gives the
     * same string.
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEPlayByPlayModel init() {
        DFEPlayByPlayModel template = new DFEPlayByPlayModel();
        template.event_clips.add(new EventClipsPlay());
        return template;
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the Realm proxy interface; a Realm-managed
     * instance is a proxy subclass that overrides them to read and write stored values.
     */
    @Override
    public String realmGet$cl() {
        return cl;
    }

    @Override
    public void realmSet$cl(String value) {
        this.cl = value;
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
    public String realmGet$de() {
        return de;
    }

    @Override
    public void realmSet$de(String value) {
        this.de = value;
    }

    @Override
    public String realmGet$de_abbr() {
        return de_abbr;
    }

    @Override
    public void realmSet$de_abbr(String value) {
        this.de_abbr = value;
    }

    @Override
    public String realmGet$epid() {
        return epid;
    }

    @Override
    public void realmSet$epid(String value) {
        this.epid = value;
    }

    @Override
    public int realmGet$etype() {
        return etype;
    }

    @Override
    public void realmSet$etype(int value) {
        this.etype = value;
    }

    /**
     * Returns the live list; on a managed object, changes to it write through to Realm and need a
     * write transaction.
     */
    @Override
    public RealmList<EventClipsPlay> realmGet$event_clips() {
        return event_clips;
    }

    /**
     * Replaces the whole list reference; on an unmanaged object the caller's list is kept, not
     * copied.
     */
    @Override
    public void realmSet$event_clips(RealmList<EventClipsPlay> value) {
        this.event_clips = value;
    }

    @Override
    public int realmGet$evt() {
        return evt;
    }

    @Override
    public void realmSet$evt(int value) {
        this.evt = value;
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
    public String realmGet$gid() {
        return gid;
    }

    @Override
    public void realmSet$gid(String value) {
        this.gid = value;
    }

    @Override
    public int realmGet$hs() {
        return hs;
    }

    @Override
    public void realmSet$hs(int value) {
        this.hs = value;
    }

    @Override
    public int realmGet$locX() {
        return locX;
    }

    @Override
    public void realmSet$locX(int value) {
        this.locX = value;
    }

    @Override
    public int realmGet$locY() {
        return locY;
    }

    @Override
    public void realmSet$locY(int value) {
        this.locY = value;
    }

    @Override
    public int realmGet$mtype() {
        return mtype;
    }

    @Override
    public void realmSet$mtype(int value) {
        this.mtype = value;
    }

    @Override
    public String realmGet$oftid() {
        return oftid;
    }

    @Override
    public void realmSet$oftid(String value) {
        this.oftid = value;
    }

    @Override
    public String realmGet$opid() {
        return opid;
    }

    @Override
    public void realmSet$opid(String value) {
        this.opid = value;
    }

    @Override
    public int realmGet$opt1() {
        return opt1;
    }

    @Override
    public void realmSet$opt1(int value) {
        this.opt1 = value;
    }

    @Override
    public int realmGet$opt2() {
        return opt2;
    }

    @Override
    public void realmSet$opt2(int value) {
        this.opt2 = value;
    }

    @Override
    public int realmGet$ord() {
        return ord;
    }

    @Override
    public void realmSet$ord(int value) {
        this.ord = value;
    }

    @Override
    public String realmGet$p() {
        return p;
    }

    @Override
    public void realmSet$p(String value) {
        this.p = value;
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
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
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
    public int realmGet$vs() {
        return vs;
    }

    /**
     * vs pairs with hs; getVisitorTeamScore and getHomeTeamScore read them.
     */
    @Override
    public void realmSet$vs(int value) {
        this.vs = value;
    }
}
