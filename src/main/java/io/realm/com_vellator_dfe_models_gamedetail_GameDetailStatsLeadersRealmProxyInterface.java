/*
 * Declares Realm accessor pairs for one leader entry: a String stat, a primitive int value and a
 * RealmList of GameDetailStatsPlayer. A single stat and value can therefore be shared by several
 * players in the list.
 */
package io.realm;

import com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer;

public interface com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$stat();
    public void realmSet$stat(String value);
    public int realmGet$value();
    public void realmSet$value(int value);
    public RealmList<GameDetailStatsPlayer> realmGet$players();
    public void realmSet$players(RealmList<GameDetailStatsPlayer> value);
}
