/*
 * Declares Realm accessor pairs for a small stats object: two int fields, tt and lc, and a String
 * primaryKey.
 */
package io.realm;

public interface com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxyInterface {
    public int realmGet$tt();
    public void realmSet$tt(int value);
    public int realmGet$lc();
    public void realmSet$lc(int value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
}
