/*
 * Stores one team's season statistics as a Realm object keyed by uid, with twelve nested stat
 * objects that each need their own primary key. Once the fields are filled,
 * setInnerModelPrimaryKey derives every child key from uid plus a fixed suffix, so it must run
 * after uid holds its final value. queryAll serializes a fresh default instance with Gson and
 * turns that JSON into a GraphQL field selection, so the selection follows the declared fields,
 * not this object's data. The plain getters expose some fields under longer names, and the
 * realmGet$/realmSet$ pairs implement the Realm proxy interface for every field.
 */
package com.vellator.dfe.models.teamstats;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxyInterface;

public class DFETeamStatsModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxyInterface {

    private int year;
    private String tid;
    /**
     * Each child's key is built from this value, so two models with the same uid give their nested
     * stats the same keys.
     */
    @PrimaryKey
    private String uid;
    private float mpg;
    private int gp;
    private float min;
    /**
     * Nine TeamStatsPts fields follow, then three TeamStatsPercentageStats fields; each one is a
     * separate RealmObject with its own primary key.
     */
    private TeamStatsPts ast;
    private TeamStatsPts tov;
    private TeamStatsPts stl;
    private TeamStatsPts blk;
    private TeamStatsPts reb;
    private TeamStatsPts dreb;
    private TeamStatsPts oreb;
    private TeamStatsPts pts;
    private TeamStatsPts pf;
    private TeamStatsPercentageStats tpp;
    private TeamStatsPercentageStats ftp;
    private TeamStatsPercentageStats fgp;
    private String league_id;
    private String template_fields;
    private String season_id;
    private String custom_fields;

    /**
     * Every string starts as "" and every nested stat as a new object instead of null. Gson leaves
     * null fields out of its JSON by default, so these defaults are what make each field, and each
     * nested object's fields, appear in the template that queryAll serializes.
     */
    public DFETeamStatsModel() {
        this.year = 0;
        this.tid = "";
        this.uid = "";
        this.mpg = 0f;
        this.gp = 0;
        this.min = 0f;
        this.ast = new TeamStatsPts();
        this.tov = new TeamStatsPts();
        this.stl = new TeamStatsPts();
        this.blk = new TeamStatsPts();
        this.reb = new TeamStatsPts();
        this.dreb = new TeamStatsPts();
        this.oreb = new TeamStatsPts();
        this.pts = new TeamStatsPts();
        this.pf = new TeamStatsPts();
        this.tpp = new TeamStatsPercentageStats();
        this.ftp = new TeamStatsPercentageStats();
        this.fgp = new TeamStatsPercentageStats();
        this.league_id = "";
        this.template_fields = "";
        this.season_id = "";
        this.custom_fields = "";
    }

    /** Stat key = uid + stat suffix, e.g. "u1_pts". */
    private void setStatKey(TeamStatsPts stat, String suffix) {
        // A null child is skipped and keeps no key; a non-null child has any earlier key
        // overwritten.
        if (stat != null) {
            stat.setPrimaryKey(uid + suffix);
        }
    }

    /**
     * Follows the same rule as setStatKey for the percentage type: uid "t9" with "_fgp" gives
     * "t9_fgp", and a null child is skipped.
     */
    private void setPercentageKey(TeamStatsPercentageStats stat, String suffix) {
        if (stat != null) {
            stat.setPrimaryKey(uid + suffix);
        }
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns tid. No plain getter exists for mpg, min, dreb, oreb, pf, league_id, season_id,
     * template_fields or custom_fields; those fields can only be reached through the realmGet$
     * accessors.
     */
    public String getTeamid() {
        return tid;
    }

    public int getGamesPlayed() {
        return gp;
    }

    public TeamStatsPts getPoints() {
        return pts;
    }

    public TeamStatsPts getRebounds() {
        return reb;
    }

    public TeamStatsPts getAssists() {
        return ast;
    }

    public TeamStatsPts getSteals() {
        return stl;
    }

    public TeamStatsPts getBlocks() {
        return blk;
    }

    public TeamStatsPts getTurnovers() {
        return tov;
    }

    public TeamStatsPercentageStats getFieldGoalPercntg() {
        return fgp;
    }

    public TeamStatsPercentageStats getThreePointersPercntg() {
        return tpp;
    }

    public TeamStatsPercentageStats getFreeThrowPercntg() {
        return ftp;
    }

    @Override
    public void setInnerModelPrimaryKey() {
        // When uid is null the whole block is skipped, and each child keeps the "" key its
        // constructor set. An empty uid is not skipped and yields bare keys such as "_ast".
        // Because the twelve suffixes all differ, the children of one team never share a key.
        if (uid != null) {
            setStatKey(ast, "_ast");
            setStatKey(tov, "_tov");
            setStatKey(stl, "_stl");
            setStatKey(blk, "_blk");
            setStatKey(reb, "_reb");
            setStatKey(dreb, "_dreb");
            setStatKey(oreb, "_oreb");
            setStatKey(pts, "_pts");
            setStatKey(pf, "_pf");
            setPercentageKey(tpp, "_tpp");
            setPercentageKey(ftp, "_ftp");
            setPercentageKey(fgp, "_fgp");
        }
    }

    /**
     * Builds a new template through init() on each call and ignores this instance's values, so
     * every DFETeamStatsModel returns the same selection. In the JSON, each nested stat is an
     * object with all of its fields, primaryKey included, before jsonToGraphql converts it.
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * There are no list fields here, so the default instance already has every field non-null and
     * needs no filler elements.
     */
    private DFETeamStatsModel init() {
        DFETeamStatsModel template = new DFETeamStatsModel();
        return template;
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write the fields directly, one pair for each
     * persisted field, as the Realm proxy interface requires.
     */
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

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public float realmGet$mpg() {
        return mpg;
    }

    @Override
    public void realmSet$mpg(float value) {
        this.mpg = value;
    }

    @Override
    public int realmGet$gp() {
        return gp;
    }

    @Override
    public void realmSet$gp(int value) {
        this.gp = value;
    }

    @Override
    public float realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(float value) {
        this.min = value;
    }

    @Override
    public TeamStatsPts realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(TeamStatsPts value) {
        this.ast = value;
    }

    @Override
    public TeamStatsPts realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(TeamStatsPts value) {
        this.tov = value;
    }

    @Override
    public TeamStatsPts realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(TeamStatsPts value) {
        this.stl = value;
    }

    @Override
    public TeamStatsPts realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(TeamStatsPts value) {
        this.blk = value;
    }

    @Override
    public TeamStatsPts realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(TeamStatsPts value) {
        this.reb = value;
    }

    @Override
    public TeamStatsPts realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(TeamStatsPts value) {
        this.dreb = value;
    }

    @Override
    public TeamStatsPts realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(TeamStatsPts value) {
        this.oreb = value;
    }

    @Override
    public TeamStatsPts realmGet$pts() {
        return pts;
    }

    @Override
    public void realmSet$pts(TeamStatsPts value) {
        this.pts = value;
    }

    @Override
    public TeamStatsPts realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(TeamStatsPts value) {
        this.pf = value;
    }

    @Override
    public TeamStatsPercentageStats realmGet$tpp() {
        return tpp;
    }

    @Override
    public void realmSet$tpp(TeamStatsPercentageStats value) {
        this.tpp = value;
    }

    @Override
    public TeamStatsPercentageStats realmGet$ftp() {
        return ftp;
    }

    @Override
    public void realmSet$ftp(TeamStatsPercentageStats value) {
        this.ftp = value;
    }

    @Override
    public TeamStatsPercentageStats realmGet$fgp() {
        return fgp;
    }

    @Override
    public void realmSet$fgp(TeamStatsPercentageStats value) {
        this.fgp = value;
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
