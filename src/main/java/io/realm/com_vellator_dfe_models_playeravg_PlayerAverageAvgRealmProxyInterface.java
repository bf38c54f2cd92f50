/*
 * Declares the Realm accessors for the avg object linked from a player-average record: a String
 * primaryKey, int gp and gs, and float values for every other field.
 */
package io.realm;

public interface com_vellator_dfe_models_playeravg_PlayerAverageAvgRealmProxyInterface {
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
     * This record holds fgp, tpp and ftp, whereas the tot record holds the pairs fgm/fga, tpm/tpa
     * and ftm/fta instead; nothing at this layer derives one set from the other.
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
