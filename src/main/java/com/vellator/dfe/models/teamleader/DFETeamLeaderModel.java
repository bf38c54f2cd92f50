/*
 * Models the team leaders of one entry, stored in Realm under uid: for each of ten stats (pts,
 * reb, ast, stl, blk, fgp, ftp, tpp, tov, min) there is one TeamLeadersPos object.
 * setInnerModelPrimaryKey must run once uid is known, since it gives every leader the key uid plus
 * its stat suffix, keeping the ten nested objects apart. queryAll serializes a default instance
 * whose leaders already exist, so the query names their fields too. The realmGet$ and realmSet$
 * pairs read or write fields directly.
 */
package com.vellator.dfe.models.teamleader;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxyInterface;

public class DFETeamLeaderModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxyInterface {

    private int year;
    private String tid;
    @PrimaryKey
    private String uid;
    private String template_fields;
    /**
     * Each stat holds its own TeamLeadersPos instance, so each can carry a distinct key.
     */
    private TeamLeadersPos pts;
    private TeamLeadersPos reb;
    private TeamLeadersPos ast;
    private TeamLeadersPos stl;
    private TeamLeadersPos blk;
    private TeamLeadersPos fgp;
    private TeamLeadersPos ftp;
    private TeamLeadersPos tpp;
    private TeamLeadersPos tov;
    private TeamLeadersPos min;
    private String league_id;
    private String season_id;
    private String custom_fields;

    /**
     * Every leader is created here rather than left null. Gson skips null fields, so this lets the
     * template list the nested fields and gives setInnerModelPrimaryKey objects to key.
     */
    public DFETeamLeaderModel() {
        this.year = 0;
        this.tid = "";
        this.uid = "";
        this.template_fields = "";
        this.pts = new TeamLeadersPos();
        this.reb = new TeamLeadersPos();
        this.ast = new TeamLeadersPos();
        this.stl = new TeamLeadersPos();
        this.blk = new TeamLeadersPos();
        this.fgp = new TeamLeadersPos();
        this.ftp = new TeamLeadersPos();
        this.tpp = new TeamLeadersPos();
        this.tov = new TeamLeadersPos();
        this.min = new TeamLeadersPos();
        this.league_id = "";
        this.season_id = "";
        this.custom_fields = "";
    }

    /** Leader key = uid + stat suffix, e.g. "u1_pts": one leader per stat and entry. */
    private void setLeaderKey(TeamLeadersPos leader, String suffix) {
        // A leader set to null through its realmSet$ accessor is skipped instead of failing.
        if (leader != null) {
            leader.setPrimaryKey(uid + suffix);
        }
    }

    @Override
    public void setInnerModelPrimaryKey() {
        // Without this check, the keys would read "null_pts", "null_reb" and so on, since Java
        // writes a null String as "null" when concatenating.
        if (uid != null) {
            // Order does not matter, because each call touches only its own leader and each suffix
            // differs from the others.
            setLeaderKey(pts, "_pts");
            setLeaderKey(reb, "_reb");
            setLeaderKey(ast, "_ast");
            setLeaderKey(stl, "_stl");
            setLeaderKey(blk, "_blk");
            setLeaderKey(fgp, "_fgp");
            setLeaderKey(ftp, "_ftp");
            setLeaderKey(tpp, "_tpp");
            setLeaderKey(tov, "_tov");
            setLeaderKey(min, "_min");
        }
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * The ten leaders already exist from the constructor, so a plain instance is enough for the
     * template.
     */
    private DFETeamLeaderModel init() {
        DFETeamLeaderModel template = new DFETeamLeaderModel();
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
     * Changing uid does not rekey the leaders; setInnerModelPrimaryKey must be called again
     * afterwards.
     */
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
    public TeamLeadersPos realmGet$pts() {
        return pts;
    }

    /**
     * A leader set here keeps whatever key it carries, "" for a new one, until
     * setInnerModelPrimaryKey runs again.
     */
    @Override
    public void realmSet$pts(TeamLeadersPos value) {
        this.pts = value;
    }

    @Override
    public TeamLeadersPos realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(TeamLeadersPos value) {
        this.reb = value;
    }

    @Override
    public TeamLeadersPos realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(TeamLeadersPos value) {
        this.ast = value;
    }

    @Override
    public TeamLeadersPos realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(TeamLeadersPos value) {
        this.stl = value;
    }

    @Override
    public TeamLeadersPos realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(TeamLeadersPos value) {
        this.blk = value;
    }

    @Override
    public TeamLeadersPos realmGet$fgp() {
        return fgp;
    }

    @Override
    public void realmSet$fgp(TeamLeadersPos value) {
        this.fgp = value;
    }

    @Override
    public TeamLeadersPos realmGet$ftp() {
        return ftp;
    }

    @Override
    public void realmSet$ftp(TeamLeadersPos value) {
        this.ftp = value;
    }

    @Override
    public TeamLeadersPos realmGet$tpp() {
        return tpp;
    }

    @Override
    public void realmSet$tpp(TeamLeadersPos value) {
        this.tpp = value;
    }

    @Override
    public TeamLeadersPos realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(TeamLeadersPos value) {
        this.tov = value;
    }

    @Override
    public TeamLeadersPos realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(TeamLeadersPos value) {
        this.min = value;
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
