package io.realm;

/**
 * Declares the accessor pairs for DFETeamModel: an int year and fourteen String properties. The
 * int year and the Strings tid, uid, league_id, season_id, template_fields and custom_fields recur
 * with the same names and types on the leader, leader details, season average, split, standing and
 * stats models in this package.
 */
public interface com_vellator_dfe_models_team_DFETeamModelRealmProxyInterface {
    /**
     * year is the only non-String property here; as a primitive int it cannot be null.
     */
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$tn();
    public void realmSet$tn(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$co();
    public void realmSet$co(String value);
    public String realmGet$sta();
    public void realmSet$sta(String value);
    public String realmGet$di();
    public void realmSet$di(String value);
    public String realmGet$ta();
    public void realmSet$ta(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
