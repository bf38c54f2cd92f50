package io.realm;

/**
 * Declares the accessor pairs for the object behind DFETeamStatsModel's tpp, ftp and fgp links: a
 * String primaryKey and nine floats. Five of those floats, val, oval, dr, cr and lr, share names
 * and type with TeamStatsPts, so code that reads only those five finds the same accessors on both.
 */
public interface com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public float realmGet$ma();
    public void realmSet$ma(float value);
    public float realmGet$oma();
    public void realmSet$oma(float value);
    public float realmGet$at();
    public void realmSet$at(float value);
    public float realmGet$oat();
    public void realmSet$oat(float value);
    public float realmGet$val();
    public void realmSet$val(float value);
    public float realmGet$oval();
    public void realmSet$oval(float value);
    public float realmGet$dr();
    public void realmSet$dr(float value);
    public float realmGet$cr();
    public void realmSet$cr(float value);
    public float realmGet$lr();
    public void realmSet$lr(float value);
}
