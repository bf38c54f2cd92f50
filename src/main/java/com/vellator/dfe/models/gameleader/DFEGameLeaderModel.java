/*
 * Maps one team's per-stat leader lists for a game to a Realm row, with each list holding
 * GameStatsLeader rows. After parsing and before saving, setInnerModelPrimaryKey has to run. It
 * first builds this row's key, then stamps every leader with a key made from that key, the stat
 * name and the person id, so a player who leads two stats gets two separate rows. queryAll
 * serialises a template whose lists each hold one blank leader, so the leader's fields reach the
 * query. The constructor, setInnerModelPrimaryKey and init all walk the same twenty-seven lists,
 * so a new stat list must be added to all three.
 */
package com.vellator.dfe.models.gameleader;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxyInterface;

/**
 * The leaders of one team in one game. uid names the game entry; the key adds the team id, so both teams of a game
 * are kept.
 */
public class DFEGameLeaderModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxyInterface {

    /**
     * The key stays empty from the constructor until setInnerModelPrimaryKey runs, so models
     * stored before that call all share the key "".
     */
    @PrimaryKey
    private String primaryKey;
    private String uid;
    private String template_fields;
    private String custom_fields;
    private String gid;
    private int year;
    private String season_id;
    private String league_id;
    /**
     * tid is joined into the key as it is. A null tid becomes the text "null", so uid "g1" gives
     * the key "g1null".
     */
    private String tid;
    /**
     * Each stat holds a list of leaders rather than a single one, and nothing in this class sorts,
     * trims or deduplicates these lists.
     */
    private RealmList<GameStatsLeader> pts;
    private RealmList<GameStatsLeader> ast;
    private RealmList<GameStatsLeader> stl;
    private RealmList<GameStatsLeader> blk;
    private RealmList<GameStatsLeader> blka;
    private RealmList<GameStatsLeader> fgm;
    private RealmList<GameStatsLeader> fga;
    private RealmList<GameStatsLeader> ftm;
    private RealmList<GameStatsLeader> fta;
    private RealmList<GameStatsLeader> tpm;
    private RealmList<GameStatsLeader> tpa;
    private RealmList<GameStatsLeader> oreb;
    private RealmList<GameStatsLeader> dreb;
    private RealmList<GameStatsLeader> reb;
    private RealmList<GameStatsLeader> tov;
    private RealmList<GameStatsLeader> pf;
    private RealmList<GameStatsLeader> tf;
    private RealmList<GameStatsLeader> min;
    private RealmList<GameStatsLeader> pm;
    private RealmList<GameStatsLeader> fbpts;
    private RealmList<GameStatsLeader> fbptsm;
    private RealmList<GameStatsLeader> fbptsa;
    private RealmList<GameStatsLeader> pip;
    private RealmList<GameStatsLeader> pipm;
    private RealmList<GameStatsLeader> pipa;
    private RealmList<GameStatsLeader> sec;
    private RealmList<GameStatsLeader> totsec;

    /**
     * Every list starts empty rather than null, so a freshly built model gives the getters and
     * setLeaderKeys a list to work on.
     */
    public DFEGameLeaderModel() {
        this.primaryKey = "";
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.gid = "";
        this.year = 0;
        this.season_id = "";
        this.league_id = "";
        this.tid = "";
        this.pts = new RealmList<>();
        this.ast = new RealmList<>();
        this.stl = new RealmList<>();
        this.blk = new RealmList<>();
        this.blka = new RealmList<>();
        this.fgm = new RealmList<>();
        this.fga = new RealmList<>();
        this.ftm = new RealmList<>();
        this.fta = new RealmList<>();
        this.tpm = new RealmList<>();
        this.tpa = new RealmList<>();
        this.oreb = new RealmList<>();
        this.dreb = new RealmList<>();
        this.reb = new RealmList<>();
        this.tov = new RealmList<>();
        this.pf = new RealmList<>();
        this.tf = new RealmList<>();
        this.min = new RealmList<>();
        this.pm = new RealmList<>();
        this.fbpts = new RealmList<>();
        this.fbptsm = new RealmList<>();
        this.fbptsa = new RealmList<>();
        this.pip = new RealmList<>();
        this.pipm = new RealmList<>();
        this.pipa = new RealmList<>();
        this.sec = new RealmList<>();
        this.totsec = new RealmList<>();
    }

    /** Leader key = this key + stat suffix + player id, e.g. "g1t9_pts" + "p3". */
    private void setLeaderKeys(RealmList<GameStatsLeader> leaders, String suffix) {
        // A list set to null through realmSet$ is skipped instead of stopping the whole key pass.
        if (leaders == null) {
            return;
        }
        for (GameStatsLeader leader : leaders) {
            // Null entries are skipped. Two entries for the same person in one list get the same
            // key, so Realm can hold only one row for them.
            if (leader != null) {
                // This reads primaryKey, so it is correct only after setInnerModelPrimaryKey has
                // rebuilt that key. With the empty default key, leaders of the two teams in a game
                // could end up with the same key.
                leader.setPrimaryKey(primaryKey + suffix + leader.getPersonId());
            }
        }
    }

    /**
     * These getters return the stored values and the list references themselves. Only five of the
     * lists have a readable getter; the rest are reached through realmGet$.
     */
    public String getGameid() {
        return gid;
    }

    public String getTeamid() {
        return tid;
    }

    public RealmList<GameStatsLeader> getPoints() {
        return pts;
    }

    public RealmList<GameStatsLeader> getRebounds() {
        return reb;
    }

    public RealmList<GameStatsLeader> getAssists() {
        return ast;
    }

    public RealmList<GameStatsLeader> getBlocks() {
        return blk;
    }

    public RealmList<GameStatsLeader> getSteals() {
        return stl;
    }

    /**
     * When uid is null the method returns before touching any key, so the row and all its leaders
     * keep their earlier keys.
     */
    @Override
    public void setInnerModelPrimaryKey() {
        if (uid == null) {
            return;
        }
        // This line has to run before the setLeaderKeys calls, which read primaryKey. For example,
        // uid "g1" and tid "t9" give the key "g1t9".
        primaryKey = uid + tid;
        // Each suffix is an underscore plus the field name, which keeps a player's rows apart
        // across stats. With key "g1t9" and person "p3", points gives "g1t9_ptsp3" while assists
        // gives "g1t9_astp3".
        setLeaderKeys(pts, "_pts");
        setLeaderKeys(ast, "_ast");
        setLeaderKeys(stl, "_stl");
        setLeaderKeys(blk, "_blk");
        setLeaderKeys(blka, "_blka");
        setLeaderKeys(fgm, "_fgm");
        setLeaderKeys(fga, "_fga");
        setLeaderKeys(ftm, "_ftm");
        setLeaderKeys(fta, "_fta");
        setLeaderKeys(tpm, "_tpm");
        setLeaderKeys(tpa, "_tpa");
        setLeaderKeys(oreb, "_oreb");
        setLeaderKeys(dreb, "_dreb");
        setLeaderKeys(reb, "_reb");
        setLeaderKeys(tov, "_tov");
        setLeaderKeys(pf, "_pf");
        setLeaderKeys(tf, "_tf");
        setLeaderKeys(min, "_min");
        setLeaderKeys(pm, "_pm");
        setLeaderKeys(fbpts, "_fbpts");
        setLeaderKeys(fbptsm, "_fbptsm");
        setLeaderKeys(fbptsa, "_fbptsa");
        setLeaderKeys(pip, "_pip");
        setLeaderKeys(pipm, "_pipm");
        setLeaderKeys(pipa, "_pipa");
        setLeaderKeys(sec, "_sec");
        setLeaderKeys(totsec, "_totsec");
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Adds exactly one blank leader to each of the twenty-seven lists. Any list left empty here
     * would leave the leader fields for that stat out of the serialised template.
     */
    private DFEGameLeaderModel init() {
        DFEGameLeaderModel template = new DFEGameLeaderModel();
        template.pts.add(new GameStatsLeader());
        template.ast.add(new GameStatsLeader());
        template.stl.add(new GameStatsLeader());
        template.blk.add(new GameStatsLeader());
        template.blka.add(new GameStatsLeader());
        template.fgm.add(new GameStatsLeader());
        template.fga.add(new GameStatsLeader());
        template.ftm.add(new GameStatsLeader());
        template.fta.add(new GameStatsLeader());
        template.tpm.add(new GameStatsLeader());
        template.tpa.add(new GameStatsLeader());
        template.oreb.add(new GameStatsLeader());
        template.dreb.add(new GameStatsLeader());
        template.reb.add(new GameStatsLeader());
        template.tov.add(new GameStatsLeader());
        template.pf.add(new GameStatsLeader());
        template.tf.add(new GameStatsLeader());
        template.min.add(new GameStatsLeader());
        template.pm.add(new GameStatsLeader());
        template.fbpts.add(new GameStatsLeader());
        template.fbptsm.add(new GameStatsLeader());
        template.fbptsa.add(new GameStatsLeader());
        template.pip.add(new GameStatsLeader());
        template.pipm.add(new GameStatsLeader());
        template.pipa.add(new GameStatsLeader());
        template.sec.add(new GameStatsLeader());
        template.totsec.add(new GameStatsLeader());
        return template;
    }

    /**
     * Plain Realm proxy accessors with no checks. A list passed to a realmSet$ accessor replaces
     * the field, and setInnerModelPrimaryKey must run again before its leaders carry keys.
     */
    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String value) {
        this.primaryKey = value;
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
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pts() {
        return pts;
    }

    @Override
    public void realmSet$pts(RealmList<GameStatsLeader> value) {
        this.pts = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(RealmList<GameStatsLeader> value) {
        this.ast = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(RealmList<GameStatsLeader> value) {
        this.stl = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(RealmList<GameStatsLeader> value) {
        this.blk = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$blka() {
        return blka;
    }

    @Override
    public void realmSet$blka(RealmList<GameStatsLeader> value) {
        this.blka = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fgm() {
        return fgm;
    }

    @Override
    public void realmSet$fgm(RealmList<GameStatsLeader> value) {
        this.fgm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fga() {
        return fga;
    }

    @Override
    public void realmSet$fga(RealmList<GameStatsLeader> value) {
        this.fga = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$ftm() {
        return ftm;
    }

    @Override
    public void realmSet$ftm(RealmList<GameStatsLeader> value) {
        this.ftm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fta() {
        return fta;
    }

    @Override
    public void realmSet$fta(RealmList<GameStatsLeader> value) {
        this.fta = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$tpm() {
        return tpm;
    }

    @Override
    public void realmSet$tpm(RealmList<GameStatsLeader> value) {
        this.tpm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$tpa() {
        return tpa;
    }

    @Override
    public void realmSet$tpa(RealmList<GameStatsLeader> value) {
        this.tpa = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(RealmList<GameStatsLeader> value) {
        this.oreb = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(RealmList<GameStatsLeader> value) {
        this.dreb = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(RealmList<GameStatsLeader> value) {
        this.reb = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(RealmList<GameStatsLeader> value) {
        this.tov = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(RealmList<GameStatsLeader> value) {
        this.pf = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$tf() {
        return tf;
    }

    @Override
    public void realmSet$tf(RealmList<GameStatsLeader> value) {
        this.tf = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(RealmList<GameStatsLeader> value) {
        this.min = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pm() {
        return pm;
    }

    @Override
    public void realmSet$pm(RealmList<GameStatsLeader> value) {
        this.pm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fbpts() {
        return fbpts;
    }

    @Override
    public void realmSet$fbpts(RealmList<GameStatsLeader> value) {
        this.fbpts = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fbptsm() {
        return fbptsm;
    }

    @Override
    public void realmSet$fbptsm(RealmList<GameStatsLeader> value) {
        this.fbptsm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$fbptsa() {
        return fbptsa;
    }

    @Override
    public void realmSet$fbptsa(RealmList<GameStatsLeader> value) {
        this.fbptsa = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pip() {
        return pip;
    }

    @Override
    public void realmSet$pip(RealmList<GameStatsLeader> value) {
        this.pip = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pipm() {
        return pipm;
    }

    @Override
    public void realmSet$pipm(RealmList<GameStatsLeader> value) {
        this.pipm = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$pipa() {
        return pipa;
    }

    @Override
    public void realmSet$pipa(RealmList<GameStatsLeader> value) {
        this.pipa = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$sec() {
        return sec;
    }

    @Override
    public void realmSet$sec(RealmList<GameStatsLeader> value) {
        this.sec = value;
    }

    @Override
    public RealmList<GameStatsLeader> realmGet$totsec() {
        return totsec;
    }

    @Override
    public void realmSet$totsec(RealmList<GameStatsLeader> value) {
        this.totsec = value;
    }
}
