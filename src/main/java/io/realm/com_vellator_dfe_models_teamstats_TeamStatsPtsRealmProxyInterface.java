package io.realm;

/**
 * Declares the accessor pairs for the object behind DFETeamStatsModel's nine TeamStatsPts links: a
 * String primaryKey and seven floats, tot, val, otot, oval, dr, cr and lr, none of which can be
 * null.
 */
public interface com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public float realmGet$tot();
    public void realmSet$tot(float value);
    public float realmGet$val();
    public void realmSet$val(float value);
    public float realmGet$otot();
    public void realmSet$otot(float value);
    public float realmGet$oval();
    public void realmSet$oval(float value);
    public float realmGet$dr();
    public void realmSet$dr(float value);
    public float realmGet$cr();
    public void realmSet$cr(float value);
    public float realmGet$lr();
    public void realmSet$lr(float value);
}
