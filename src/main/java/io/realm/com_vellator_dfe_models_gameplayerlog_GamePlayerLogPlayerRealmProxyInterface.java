/*
 * Declares Realm accessor pairs for the player record linked from a game log line. Most fields are
 * Strings, among them ids, names, image URLs, ta and tc. The exceptions are three primitive ints
 * (order, year, num) and one primitive boolean, hide. Season, league, team and year fields repeat
 * values also stored on the log line, but as separate columns.
 */
package io.realm;

public interface com_vellator_dfe_models_gameplayerlog_GamePlayerLogPlayerRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    /**
     * order is a primitive int, so every record has a value. An unset one reads back as a number
     * and sorts among the set ones.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * hide is a primitive boolean, so it is always true or false and can never be null.
     */
    public boolean realmGet$hide();
    public void realmSet$hide(boolean value);
    public String realmGet$pc();
    public void realmSet$pc(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$ty();
    public void realmSet$ty(String value);
    /**
     * num is an int, while jersey_num, wt, wt_lbs, ht, age and dob are all Strings. Only num can
     * be used in arithmetic without parsing.
     */
    public int realmGet$num();
    public void realmSet$num(int value);
    public String realmGet$wt();
    public void realmSet$wt(String value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
    public String realmGet$dy();
    public void realmSet$dy(String value);
    public String realmGet$y();
    public void realmSet$y(String value);
    public String realmGet$s();
    public void realmSet$s(String value);
    public String realmGet$la();
    public void realmSet$la(String value);
    public String realmGet$co();
    public void realmSet$co(String value);
    public String realmGet$fa();
    public void realmSet$fa(String value);
    public String realmGet$jersey_num();
    public void realmSet$jersey_num(String value);
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$wt_lbs();
    public void realmSet$wt_lbs(String value);
    public String realmGet$ht();
    public void realmSet$ht(String value);
    public String realmGet$pos_full();
    public void realmSet$pos_full(String value);
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    /**
     * action_image_url and headshot_image_url are plain String columns. Nothing in these accessors
     * checks their format.
     */
    public String realmGet$action_image_url();
    public void realmSet$action_image_url(String value);
    public String realmGet$headshot_image_url();
    public void realmSet$headshot_image_url(String value);
    public String realmGet$ta();
    public void realmSet$ta(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
}
