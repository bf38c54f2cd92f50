/*
 * Declares the realmGet$/realmSet$ accessor pairs for ScheduleV: one getter and one setter per
 * property, seven properties in all, each a String, among them primaryKey and tid.
 */
package io.realm;

public interface com_vellator_dfe_models_schedule_ScheduleVRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$s();
    public void realmSet$s(String value);
    public String realmGet$ta();
    public void realmSet$ta(String value);
    public String realmGet$tn();
    public void realmSet$tn(String value);
    public String realmGet$re();
    public void realmSet$re(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
}
