/*
 * Holds one team's box-score totals for a game as a Realm row with three percentage floats,
 * thirty-six integer counts and a string key. Values arrive through the realmSet$ accessors.
 * Readers use the descriptive getters, which return the stored numbers unchanged and derive
 * nothing from other fields. The key is set from outside through setPrimaryKey; until then every
 * instance carries the empty key from the constructor.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxyInterface;

public class GameDetailGameTeamStats extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxyInterface {

    /**
     * This is the Realm key. The constructor leaves it empty, so it has to be set before two of
     * these rows are stored, or they collide on "".
     */
    @PrimaryKey
    private String primaryKey;
    /**
     * The percentages are stored as received and are independent of the made and attempted counts.
     * For example, setting fgm to 5 and fga to 10 leaves fg_pct at whatever it already held, so
     * keep them in step when editing by hand.
     */
    private float fg_pct;
    private float ft_pct;
    private float tp_pct;
    /**
     * min is stored as a whole int, with no readable getter other than realmGet$min.
     */
    private int min;
    private int fgm;
    private int fga;
    private int ftm;
    private int fta;
    private int tpm;
    private int tpa;
    private int oreb;
    private int dreb;
    private int reb;
    /**
     * pf, team_fouls, tf and flagrant_fouls are four separate counts. getFouls reads pf and
     * getTeamTechnicalFouls reads tf, while team_fouls and flagrant_fouls can be read only through
     * realmGet$.
     */
    private int pf;
    private int team_fouls;
    private int tf;
    private int flagrant_fouls;
    /**
     * tov, tmtov, potov and total_turnovers are separate values, and nothing here adds them up.
     * getTurnovers returns tov alone.
     */
    private int tov;
    private int stl;
    private int ast;
    private int blk;
    private int blocks_against;
    private int ble;
    /**
     * The paint and fast-break stats each pair a points value with made and attempted counts: pip
     * with pipm and pipa, fbpts with fbptsm and fbptsa. Each has its own getter, and none of them
     * is computed from the others.
     */
    private int pip;
    private int bpts;
    private int fbpts;
    private int fbptsa;
    private int fbptsm;
    private int pipa;
    private int pipm;
    private int potov;
    private int tmtov;
    private int total_turnovers;
    /**
     * Every field from ejections down to tmreb is persisted but can be read only through its
     * realmGet$ accessor.
     */
    private int ejections;
    private int longest_run;
    private int scp;
    private int second_chance_points_made;
    private int second_chance_points_attempted;
    private int tmreb;

    /**
     * All counts start at zero and the key starts empty. A stat that is never set therefore reads
     * 0, the same as a recorded zero.
     */
    public GameDetailGameTeamStats() {
        this.primaryKey = "";
        this.fg_pct = 0f;
        this.ft_pct = 0f;
        this.tp_pct = 0f;
        this.min = 0;
        this.fgm = 0;
        this.fga = 0;
        this.ftm = 0;
        this.fta = 0;
        this.tpm = 0;
        this.tpa = 0;
        this.oreb = 0;
        this.dreb = 0;
        this.reb = 0;
        this.pf = 0;
        this.team_fouls = 0;
        this.tf = 0;
        this.flagrant_fouls = 0;
        this.tov = 0;
        this.stl = 0;
        this.ast = 0;
        this.blk = 0;
        this.blocks_against = 0;
        this.ble = 0;
        this.pip = 0;
        this.bpts = 0;
        this.fbpts = 0;
        this.fbptsa = 0;
        this.fbptsm = 0;
        this.pipa = 0;
        this.pipm = 0;
        this.potov = 0;
        this.tmtov = 0;
        this.total_turnovers = 0;
        this.ejections = 0;
        this.longest_run = 0;
        this.scp = 0;
        this.second_chance_points_made = 0;
        this.second_chance_points_attempted = 0;
        this.tmreb = 0;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * These getters map the short wire names to readable ones and return each field unchanged. For
     * example, getFieldGoalsAttempted reads fga, getBiggestLead reads ble and getBenchPoints reads
     * bpts.
     */
    public int getFieldGoalsAttempted() {
        return fga;
    }

    public int getFieldGoalsMade() {
        return fgm;
    }

    public int getThreePointersAttempted() {
        return tpa;
    }

    public int getThreePointersMade() {
        return tpm;
    }

    public int getFreeThrowsAttempted() {
        return fta;
    }

    public int getFreeThrowsMade() {
        return ftm;
    }

    public int getOffensiveRebounds() {
        return oreb;
    }

    public int getDefensiveRebounds() {
        return dreb;
    }

    public int getRebounds() {
        return reb;
    }

    public int getAssists() {
        return ast;
    }

    public int getSteals() {
        return stl;
    }

    public int getBlocks() {
        return blk;
    }

    public int getFouls() {
        return pf;
    }

    public int getTurnovers() {
        return tov;
    }

    public int getTeamTechnicalFouls() {
        return tf;
    }

    public int getFastBreakPoints() {
        return fbpts;
    }

    public int getFastBreakPointsMade() {
        return fbptsm;
    }

    public int getFastBreakPointsAttempted() {
        return fbptsa;
    }

    public int getPointsInPaint() {
        return pip;
    }

    public int getPointsInPaintMade() {
        return pipm;
    }

    public int getPointsInPaintAttempted() {
        return pipa;
    }

    public int getBiggestLead() {
        return ble;
    }

    public int getBenchPoints() {
        return bpts;
    }

    /**
     * The percentage getters keep the wire names and return the floats as stored, with no rounding
     * or scaling.
     */
    public float getFg_pct() {
        return fg_pct;
    }

    public float getTp_pct() {
        return tp_pct;
    }

    public float getFt_pct() {
        return ft_pct;
    }

    /**
     * The key is supplied by the caller; nothing here derives it from the other fields.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * Realm proxy accessors, one plain get and one set per persisted field. There is no
     * validation, so negative or inconsistent values are stored exactly as given.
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
    public float realmGet$fg_pct() {
        return fg_pct;
    }

    @Override
    public void realmSet$fg_pct(float value) {
        this.fg_pct = value;
    }

    @Override
    public float realmGet$ft_pct() {
        return ft_pct;
    }

    @Override
    public void realmSet$ft_pct(float value) {
        this.ft_pct = value;
    }

    @Override
    public float realmGet$tp_pct() {
        return tp_pct;
    }

    @Override
    public void realmSet$tp_pct(float value) {
        this.tp_pct = value;
    }

    @Override
    public int realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(int value) {
        this.min = value;
    }

    @Override
    public int realmGet$fgm() {
        return fgm;
    }

    @Override
    public void realmSet$fgm(int value) {
        this.fgm = value;
    }

    @Override
    public int realmGet$fga() {
        return fga;
    }

    @Override
    public void realmSet$fga(int value) {
        this.fga = value;
    }

    @Override
    public int realmGet$ftm() {
        return ftm;
    }

    @Override
    public void realmSet$ftm(int value) {
        this.ftm = value;
    }

    @Override
    public int realmGet$fta() {
        return fta;
    }

    @Override
    public void realmSet$fta(int value) {
        this.fta = value;
    }

    @Override
    public int realmGet$tpm() {
        return tpm;
    }

    @Override
    public void realmSet$tpm(int value) {
        this.tpm = value;
    }

    @Override
    public int realmGet$tpa() {
        return tpa;
    }

    @Override
    public void realmSet$tpa(int value) {
        this.tpa = value;
    }

    @Override
    public int realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(int value) {
        this.oreb = value;
    }

    @Override
    public int realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(int value) {
        this.dreb = value;
    }

    @Override
    public int realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(int value) {
        this.reb = value;
    }

    @Override
    public int realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(int value) {
        this.pf = value;
    }

    @Override
    public int realmGet$team_fouls() {
        return team_fouls;
    }

    @Override
    public void realmSet$team_fouls(int value) {
        this.team_fouls = value;
    }

    @Override
    public int realmGet$tf() {
        return tf;
    }

    @Override
    public void realmSet$tf(int value) {
        this.tf = value;
    }

    @Override
    public int realmGet$flagrant_fouls() {
        return flagrant_fouls;
    }

    @Override
    public void realmSet$flagrant_fouls(int value) {
        this.flagrant_fouls = value;
    }

    @Override
    public int realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(int value) {
        this.tov = value;
    }

    @Override
    public int realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(int value) {
        this.stl = value;
    }

    @Override
    public int realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(int value) {
        this.ast = value;
    }

    @Override
    public int realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(int value) {
        this.blk = value;
    }

    @Override
    public int realmGet$blocks_against() {
        return blocks_against;
    }

    @Override
    public void realmSet$blocks_against(int value) {
        this.blocks_against = value;
    }

    @Override
    public int realmGet$ble() {
        return ble;
    }

    @Override
    public void realmSet$ble(int value) {
        this.ble = value;
    }

    @Override
    public int realmGet$pip() {
        return pip;
    }

    @Override
    public void realmSet$pip(int value) {
        this.pip = value;
    }

    @Override
    public int realmGet$bpts() {
        return bpts;
    }

    @Override
    public void realmSet$bpts(int value) {
        this.bpts = value;
    }

    @Override
    public int realmGet$fbpts() {
        return fbpts;
    }

    @Override
    public void realmSet$fbpts(int value) {
        this.fbpts = value;
    }

    @Override
    public int realmGet$fbptsa() {
        return fbptsa;
    }

    @Override
    public void realmSet$fbptsa(int value) {
        this.fbptsa = value;
    }

    @Override
    public int realmGet$fbptsm() {
        return fbptsm;
    }

    @Override
    public void realmSet$fbptsm(int value) {
        this.fbptsm = value;
    }

    @Override
    public int realmGet$pipa() {
        return pipa;
    }

    @Override
    public void realmSet$pipa(int value) {
        this.pipa = value;
    }

    @Override
    public int realmGet$pipm() {
        return pipm;
    }

    @Override
    public void realmSet$pipm(int value) {
        this.pipm = value;
    }

    @Override
    public int realmGet$potov() {
        return potov;
    }

    @Override
    public void realmSet$potov(int value) {
        this.potov = value;
    }

    @Override
    public int realmGet$tmtov() {
        return tmtov;
    }

    @Override
    public void realmSet$tmtov(int value) {
        this.tmtov = value;
    }

    @Override
    public int realmGet$total_turnovers() {
        return total_turnovers;
    }

    @Override
    public void realmSet$total_turnovers(int value) {
        this.total_turnovers = value;
    }

    @Override
    public int realmGet$ejections() {
        return ejections;
    }

    @Override
    public void realmSet$ejections(int value) {
        this.ejections = value;
    }

    @Override
    public int realmGet$longest_run() {
        return longest_run;
    }

    @Override
    public void realmSet$longest_run(int value) {
        this.longest_run = value;
    }

    @Override
    public int realmGet$scp() {
        return scp;
    }

    @Override
    public void realmSet$scp(int value) {
        this.scp = value;
    }

    @Override
    public int realmGet$second_chance_points_made() {
        return second_chance_points_made;
    }

    @Override
    public void realmSet$second_chance_points_made(int value) {
        this.second_chance_points_made = value;
    }

    @Override
    public int realmGet$second_chance_points_attempted() {
        return second_chance_points_attempted;
    }

    @Override
    public void realmSet$second_chance_points_attempted(int value) {
        this.second_chance_points_attempted = value;
    }

    @Override
    public int realmGet$tmreb() {
        return tmreb;
    }

    @Override
    public void realmSet$tmreb(int value) {
        this.tmreb = value;
    }
}
