/*
 * Models one entry of season averages stored in Realm under uid. It holds year and tid, twelve
 * float stats (ast, blk, dreb, fgp, ftp, oreb, pf, pts, reb, stl, tov, tpp), league and season
 * ids, and template and custom fields as text. There are no nested objects, so
 * setInnerModelPrimaryKey is empty and queryAll serializes a fresh default instance. There are no
 * plain getters: every field is read or written through its realmGet$ and realmSet$ pair, which
 * touch the field directly with no checks.
 */
package com.vellator.dfe.models.teamseasonavg;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxyInterface;

public class DFETeamSeasonAverageModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxyInterface {

    /**
     * An int starting at 0; Gson writes it into the template even at zero.
     */
    private int year;
    private String tid;
    /**
     * Realm identifies a stored entry by this value, which starts as "" and is not derived in this
     * class.
     */
    @PrimaryKey
    private String uid;
    /**
     * The stats are single-precision floats starting at 0f, so a value such as 0.1 is held as the
     * nearest float, not exactly.
     */
    private float ast;
    private float blk;
    private float dreb;
    private float fgp;
    private float ftp;
    private float oreb;
    private float pf;
    private float pts;
    private float reb;
    private float stl;
    private float tov;
    private float tpp;
    private String league_id;
    private String template_fields;
    private String season_id;
    private String custom_fields;

    /**
     * No field is left null: numbers start at 0 and text at "". Gson skips only nulls, so all
     * nineteen field names reach the template.
     */
    public DFETeamSeasonAverageModel() {
        this.year = 0;
        this.tid = "";
        this.uid = "";
        this.ast = 0f;
        this.blk = 0f;
        this.dreb = 0f;
        this.fgp = 0f;
        this.ftp = 0f;
        this.oreb = 0f;
        this.pf = 0f;
        this.pts = 0f;
        this.reb = 0f;
        this.stl = 0f;
        this.tov = 0f;
        this.tpp = 0f;
        this.league_id = "";
        this.template_fields = "";
        this.season_id = "";
        this.custom_fields = "";
    }

    /**
     * Empty because this model holds no nested Realm objects whose keys would need the uid.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * There are no lists to seed, so a default instance already holds every field the template
     * needs.
     */
    private DFETeamSeasonAverageModel init() {
        DFETeamSeasonAverageModel template = new DFETeamSeasonAverageModel();
        return template;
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
     * Writes the key field directly, so a null or repeated uid is not caught here.
     */
    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    /**
     * The float accessors store values as given, with no rounding or range check, so negative or
     * NaN values pass through.
     */
    @Override
    public float realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(float value) {
        this.ast = value;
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
    public float realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(float value) {
        this.dreb = value;
    }

    @Override
    public float realmGet$fgp() {
        return fgp;
    }

    @Override
    public void realmSet$fgp(float value) {
        this.fgp = value;
    }

    @Override
    public float realmGet$ftp() {
        return ftp;
    }

    @Override
    public void realmSet$ftp(float value) {
        this.ftp = value;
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
    public float realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(float value) {
        this.pf = value;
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
    public float realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(float value) {
        this.reb = value;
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
    public float realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(float value) {
        this.tov = value;
    }

    @Override
    public float realmGet$tpp() {
        return tpp;
    }

    @Override
    public void realmSet$tpp(float value) {
        this.tpp = value;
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
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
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
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
    }
}
