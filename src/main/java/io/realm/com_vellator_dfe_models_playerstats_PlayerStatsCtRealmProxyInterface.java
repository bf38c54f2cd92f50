/*
 * Declares the Realm accessors for the ct object linked from a player-stats record. Its field set
 * is identical to the tot record: a String primaryKey, int gp and gs, and float values from min to
 * pf.
 */
package io.realm;

public interface com_vellator_dfe_models_playerstats_PlayerStatsCtRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public int realmGet$gp();
    public void realmSet$gp(int value);
    public int realmGet$gs();
    public void realmSet$gs(int value);
    public float realmGet$min();
    public void realmSet$min(float value);
    public float realmGet$pts();
    public void realmSet$pts(float value);
    /**
     * The paired fgm/fga, tpm/tpa and ftm/fta fields are separate floats, so nothing here keeps
     * the two members of a pair consistent with each other.
     */
    public float realmGet$fgm();
    public void realmSet$fgm(float value);
    public float realmGet$fga();
    public void realmSet$fga(float value);
    public float realmGet$tpm();
    public void realmSet$tpm(float value);
    public float realmGet$tpa();
    public void realmSet$tpa(float value);
    public float realmGet$ftm();
    public void realmSet$ftm(float value);
    public float realmGet$fta();
    public void realmSet$fta(float value);
    public float realmGet$oreb();
    public void realmSet$oreb(float value);
    public float realmGet$dreb();
    public void realmSet$dreb(float value);
    public float realmGet$reb();
    public void realmSet$reb(float value);
    public float realmGet$ast();
    public void realmSet$ast(float value);
    public float realmGet$stl();
    public void realmSet$stl(float value);
    public float realmGet$blk();
    public void realmSet$blk(float value);
    public float realmGet$tov();
    public void realmSet$tov(float value);
    public float realmGet$pf();
    public void realmSet$pf(float value);
}
