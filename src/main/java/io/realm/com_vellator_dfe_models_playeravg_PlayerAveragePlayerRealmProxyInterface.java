/*
 * Declares the Realm accessors for the player object linked from a player-average record. It
 * shares its identity and profile Strings with the full player record but has fewer fields. It has
 * no action_image_url, jersey_num, wt_lbs, order, bio, age, hide, template_fields or
 * cs_custom_fields, so those values are lost when data is filled from a full player record.
 */
package io.realm;

public interface com_vellator_dfe_models_playeravg_PlayerAveragePlayerRealmProxyInterface {
    /**
     * num and year are the only int fields; every other value, including wt, is a String that the
     * caller must parse before doing arithmetic with it.
     */
    public int realmGet$num();
    public void realmSet$num(int value);
    public String realmGet$headshot_image_url();
    public void realmSet$headshot_image_url(String value);
    public String realmGet$la();
    public void realmSet$la(String value);
    public String realmGet$fa();
    public void realmSet$fa(String value);
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$pos_full();
    public void realmSet$pos_full(String value);
    public String realmGet$wt();
    public void realmSet$wt(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$ta();
    public void realmSet$ta(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$dy();
    public void realmSet$dy(String value);
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public String realmGet$ty();
    public void realmSet$ty(String value);
    public String realmGet$co();
    public void realmSet$co(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$y();
    public void realmSet$y(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    /**
     * uid, pid, tid, season_id and league_id are all Strings, so any lookup or comparison on them
     * is a text match.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
    public String realmGet$ht();
    public void realmSet$ht(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$s();
    public void realmSet$s(String value);
    public String realmGet$pc();
    public void realmSet$pc(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
}
