/*
 * Declares accessor pairs for a Realm-persisted app configuration record holding a primary key,
 * year, league, season and team identifiers, a recording flag, image URLs and a team name. Each
 * realmGet$ reads one field and the matching realmSet$ writes it.
 */
package io.realm;

public interface com_vellator_dfe_models_config_ConfigRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * year is a String here, unlike the int year in the statistics and coach interfaces, so
     * comparing them needs a conversion.
     */
    public String realmGet$year();
    public void realmSet$year(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$team_id();
    public void realmSet$team_id(String value);
    /**
     * recording is the only primitive field, so it cannot be null, while every other getter
     * returns a String.
     */
    public boolean realmGet$recording();
    public void realmSet$recording(boolean value);
    public String realmGet$team_logo_url();
    public void realmSet$team_logo_url(String value);
    public String realmGet$headshot_url();
    public void realmSet$headshot_url(String value);
    public String realmGet$action_url();
    public void realmSet$action_url(String value);
    public String realmGet$team_name();
    public void realmSet$team_name(String value);
    public String realmGet$di();
    public void realmSet$di(String value);
    public String realmGet$co();
    public void realmSet$co(String value);
}
