/*
 * Declares accessor pairs for a Realm-persisted coach record, each realmGet$ reading one field and
 * its realmSet$ writing the same type. Unlike the statistics interfaces it has no float fields:
 * image URLs, text and identifiers are strings, year and order are ints, and hide is a boolean.
 */
package io.realm;

public interface com_vellator_dfe_models_coach_DFECoachModelRealmProxyInterface {
    public String realmGet$action_image_url();
    public void realmSet$action_image_url(String value);
    public String realmGet$college();
    public void realmSet$college(String value);
    public String realmGet$cs_custom_fields();
    public void realmSet$cs_custom_fields(String value);
    public String realmGet$headshot_image_url();
    public void realmSet$headshot_image_url(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$ct();
    public void realmSet$ct(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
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
    public int realmGet$year();
    public void realmSet$year(int value);
    /**
     * order is an int, so it compares numerically, while age and dob, being strings, compare only
     * as text.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$age();
    public void realmSet$age(String value);
    /**
     * hide is the record's only boolean; its getter returns a primitive, so it is never null,
     * unlike the string fields.
     */
    public boolean realmGet$hide();
    public void realmSet$hide(boolean value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
}
