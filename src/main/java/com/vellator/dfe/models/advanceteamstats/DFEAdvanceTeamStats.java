/*
 * Holds one team's advanced statistics for a season as a Realm-stored record keyed by uid, with
 * team, season and league kept as string ids beside the float stats. It has the same stat fields
 * as the player model except usg, and it has no pid. Stats are written through the realmSet$
 * accessors and read either through those accessors or through the few plain getters. queryAll()
 * builds its JSON from the declared fields of a default instance, so changing a field changes both
 * the stored columns and that JSON.
 */
package com.vellator.dfe.models.advanceteamstats;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxyInterface;

/**
 * Extending RealmObject makes every field a stored column. DFEBaseDataModel is the source of the
 * queryAll() and setInnerModelPrimaryKey() overrides below.
 */
public class DFEAdvanceTeamStats extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxyInterface {

    private String custom_fields;
    /**
     * Realm primary key: at most one stored team record exists per uid value.
     */
    @PrimaryKey
    private String uid;
    private String season_id;
    private String tid;
    private String league_id;
    /**
     * year is the only int field. Gson writes it as 0 by default, while every float stat is
     * written as 0.0.
     */
    private int year;
    private String template_fields;
    private float pie;
    private float pace;
    private float offr;
    private float defr;
    private float netr;
    private float reb;
    private float reb_pct;
    private float ast;
    private float astr;
    private float tov;
    private float stl;
    private float blk;
    private float pts;
    private float dreb;
    private float ts;
    private float oreb;
    private float oreb_pct;
    private float dreb_pct;
    private float efg;

    /**
     * Gives every String "" and every number zero instead of null. Gson skips null fields by
     * default, so without these defaults a field name would be missing from the JSON that
     * queryAll() builds.
     */
    public DFEAdvanceTeamStats() {
        this.custom_fields = "";
        this.uid = "";
        this.season_id = "";
        this.tid = "";
        this.league_id = "";
        this.year = 0;
        this.template_fields = "";
        this.pie = 0f;
        this.pace = 0f;
        this.offr = 0f;
        this.defr = 0f;
        this.netr = 0f;
        this.reb = 0f;
        this.reb_pct = 0f;
        this.ast = 0f;
        this.astr = 0f;
        this.tov = 0f;
        this.stl = 0f;
        this.blk = 0f;
        this.pts = 0f;
        this.dreb = 0f;
        this.ts = 0f;
        this.oreb = 0f;
        this.oreb_pct = 0f;
        this.dreb_pct = 0f;
        this.efg = 0f;
    }

    /**
     * Only tid, offr, defr, ast, reb_pct, efg and pace have plain getters. Every other field, netr
     * and pts included, is read through its realmGet$ accessor.
     */
    public String getTid() {
        return tid;
    }

    public float getOffr() {
        return offr;
    }

    public float getDefr() {
        return defr;
    }

    public float getAst() {
        return ast;
    }

    public float getReb_pct() {
        return reb_pct;
    }

    public float getEfg() {
        return efg;
    }

    public float getPace() {
        return pace;
    }

    /**
     * Required by DFEBaseDataModel. The body is empty, so the call changes no field on this model.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    /**
     * Serializes a fresh default instance from init(), so the output does not depend on this
     * object's values. For example, tid becomes "tid":"" and efg becomes "efg":0.0 in the JSON
     * passed to DFEUtilities.jsonToGraphql, whose result is returned as is.
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Returns a new instance rather than this, so stats already loaded into the current object
     * stay out of the query JSON.
     */
    private DFEAdvanceTeamStats init() {
        DFEAdvanceTeamStats template = new DFEAdvanceTeamStats();
        return template;
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write their fields directly with no validation.
     * Null strings and any float value are kept exactly as passed.
     */
    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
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
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public void realmSet$season_id(String value) {
        this.season_id = value;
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
    public float realmGet$pie() {
        return pie;
    }

    @Override
    public void realmSet$pie(float value) {
        this.pie = value;
    }

    @Override
    public float realmGet$pace() {
        return pace;
    }

    @Override
    public void realmSet$pace(float value) {
        this.pace = value;
    }

    @Override
    public float realmGet$offr() {
        return offr;
    }

    @Override
    public void realmSet$offr(float value) {
        this.offr = value;
    }

    @Override
    public float realmGet$defr() {
        return defr;
    }

    @Override
    public void realmSet$defr(float value) {
        this.defr = value;
    }

    /**
     * netr, like most stats here, has no plain getter, so this accessor is its read path.
     */
    @Override
    public float realmGet$netr() {
        return netr;
    }

    @Override
    public void realmSet$netr(float value) {
        this.netr = value;
    }

    @Override
    public float realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(float value) {
        this.reb = value;
    }

    @Override
    public float realmGet$reb_pct() {
        return reb_pct;
    }

    @Override
    public void realmSet$reb_pct(float value) {
        this.reb_pct = value;
    }

    @Override
    public float realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(float value) {
        this.ast = value;
    }

    @Override
    public float realmGet$astr() {
        return astr;
    }

    @Override
    public void realmSet$astr(float value) {
        this.astr = value;
    }

    @Override
    public float realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(float value) {
        this.tov = value;
    }

    @Override
    public float realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(float value) {
        this.stl = value;
    }

    @Override
    public float realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(float value) {
        this.blk = value;
    }

    @Override
    public float realmGet$pts() {
        return pts;
    }

    @Override
    public void realmSet$pts(float value) {
        this.pts = value;
    }

    @Override
    public float realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(float value) {
        this.dreb = value;
    }

    @Override
    public float realmGet$ts() {
        return ts;
    }

    @Override
    public void realmSet$ts(float value) {
        this.ts = value;
    }

    @Override
    public float realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(float value) {
        this.oreb = value;
    }

    @Override
    public float realmGet$oreb_pct() {
        return oreb_pct;
    }

    @Override
    public void realmSet$oreb_pct(float value) {
        this.oreb_pct = value;
    }

    @Override
    public float realmGet$dreb_pct() {
        return dreb_pct;
    }

    @Override
    public void realmSet$dreb_pct(float value) {
        this.dreb_pct = value;
    }

    /**
     * efg is one of the few stats that can also be read through the plain getEfg().
     */
    @Override
    public float realmGet$efg() {
        return efg;
    }

    @Override
    public void realmSet$efg(float value) {
        this.efg = value;
    }
}
