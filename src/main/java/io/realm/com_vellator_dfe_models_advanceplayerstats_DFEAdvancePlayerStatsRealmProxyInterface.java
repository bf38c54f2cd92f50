/*
 * Declares accessor pairs for a Realm-persisted advanced player statistics record, where each
 * realmGet$ reads one field and the matching realmSet$ writes a value of the same type, following
 * Realm's naming for managed-object accessors. The free-form and identifier fields are strings,
 * year is the only int, and every statistic after year is a float. Keeping each pair matched by
 * name and type lets both directions address the same stored field.
 */
package io.realm;

public interface com_vellator_dfe_models_advanceplayerstats_DFEAdvancePlayerStatsRealmProxyInterface {
    /**
     * The two free-form string fields come first; nothing here fixes what their text contains, so
     * readers and writers must agree on it.
     */
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$rs();
    public void realmSet$rs(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    /**
     * year is the only int field; every metric from pie onward is a float, so fractional values
     * keep their decimals, and primitive getters never return null, unlike the string ones.
     */
    public int realmGet$year();
    public void realmSet$year(int value);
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
    public float realmGet$usg();
    public void realmSet$usg(float value);
}
