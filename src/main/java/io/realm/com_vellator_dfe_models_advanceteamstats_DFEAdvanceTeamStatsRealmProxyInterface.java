/*
 * Declares accessor pairs for a Realm-persisted advanced team statistics record, each realmGet$
 * reading one field and its realmSet$ writing the same type. It holds the same string identifiers,
 * int year and float metrics as the player statistics interface, but without pid, rs and usg.
 * Strings may be null, while the int and float getters always return a value.
 */
package io.realm;

public interface com_vellator_dfe_models_advanceteamstats_DFEAdvanceTeamStatsRealmProxyInterface {
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    /**
     * year is the only int; template_fields, declared after it, stays a string, and every accessor
     * from pie to efg uses float.
     */
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public float realmGet$pie();
    public void realmSet$pie(float value);
    public float realmGet$pace();
    public void realmSet$pace(float value);
    public float realmGet$offr();
    public void realmSet$offr(float value);
    public float realmGet$defr();
    public void realmSet$defr(float value);
    public float realmGet$netr();
    public void realmSet$netr(float value);
    public float realmGet$reb();
    public void realmSet$reb(float value);
    public float realmGet$reb_pct();
    public void realmSet$reb_pct(float value);
    public float realmGet$ast();
    public void realmSet$ast(float value);
    public float realmGet$astr();
    public void realmSet$astr(float value);
    public float realmGet$tov();
    public void realmSet$tov(float value);
    public float realmGet$stl();
    public void realmSet$stl(float value);
    public float realmGet$blk();
    public void realmSet$blk(float value);
    public float realmGet$pts();
    public void realmSet$pts(float value);
    public float realmGet$dreb();
    public void realmSet$dreb(float value);
    public float realmGet$ts();
    public void realmSet$ts(float value);
    public float realmGet$oreb();
    public void realmSet$oreb(float value);
    public float realmGet$oreb_pct();
    public void realmSet$oreb_pct(float value);
    public float realmGet$dreb_pct();
    public void realmSet$dreb_pct(float value);
    public float realmGet$efg();
    public void realmSet$efg(float value);
}
