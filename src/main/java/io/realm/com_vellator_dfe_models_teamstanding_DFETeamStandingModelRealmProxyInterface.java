package io.realm;

/**
 * Declares the accessor pairs for DFETeamStandingModel: an int year, two other ints, ten floats
 * and fifteen Strings. Several values come as a String and a float side by side, such as cr with
 * cr_pct and dr with dr_pct, and gbl is a String while gb and gbd are floats.
 */
public interface com_vellator_dfe_models_teamstanding_DFETeamStandingModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$co();
    public void realmSet$co(String value);
    public int realmGet$w();
    public void realmSet$w(int value);
    public int realmGet$l();
    public void realmSet$l(int value);
    /**
     * pct is its own stored float and is not computed from any other property here, so it changes
     * only when realmSet$pct is called.
     */
    public float realmGet$pct();
    public void realmSet$pct(float value);
    public float realmGet$gb();
    public void realmSet$gb(float value);
    public float realmGet$gbd();
    public void realmSet$gbd(float value);
    public String realmGet$hr();
    public void realmSet$hr(String value);
    public String realmGet$ar();
    public void realmSet$ar(String value);
    public String realmGet$di();
    public void realmSet$di(String value);
    /**
     * str and l10 are Strings, so any number inside them has to be parsed before arithmetic, and
     * sorting on them is lexicographic rather than numeric.
     */
    public String realmGet$str();
    public void realmSet$str(String value);
    public String realmGet$l10();
    public void realmSet$l10(String value);
    public float realmGet$cli();
    public void realmSet$cli(float value);
    public float realmGet$clic();
    public void realmSet$clic(float value);
    public float realmGet$clid();
    public void realmSet$clid(float value);
    public float realmGet$elim();
    public void realmSet$elim(float value);
    public float realmGet$see();
    public void realmSet$see(float value);
    /**
     * cr is a String here but a float on TeamStatsPts and TeamStatsPercentageStats, and dr differs
     * the same way, so code sharing these names across models cannot treat them alike.
     */
    public String realmGet$cr();
    public void realmSet$cr(String value);
    public float realmGet$cr_pct();
    public void realmSet$cr_pct(float value);
    public String realmGet$dr();
    public void realmSet$dr(String value);
    public float realmGet$dr_pct();
    public void realmSet$dr_pct(float value);
    public String realmGet$gbl();
    public void realmSet$gbl(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
