/*
 * Declares the Realm accessors for the ca object linked from a player-stats record. Its fields
 * match the avg record of the player-average model one for one: a String primaryKey, int gp and
 * gs, and float values from min to pf.
 */
package io.realm;

public interface com_vellator_dfe_models_playerstats_PlayerStatsCaRealmProxyInterface {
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
     * Like avg, this object holds fgp, tpp and ftp rather than the paired fields kept by ct.
     */
    public float realmGet$fgp();
    public void realmSet$fgp(float value);
    public float realmGet$tpp();
    public void realmSet$tpp(float value);
    public float realmGet$ftp();
    public void realmSet$ftp(float value);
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
