/*
 * Declares Realm accessor pairs for one quarter entry: a String primaryKey, an int p and a to-one
 * link, tstsg, to a GameDetailGameTeamStats object.
 */
package io.realm;

import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;

public interface com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public int realmGet$p();
    public void realmSet$p(int value);
    public GameDetailGameTeamStats realmGet$tstsg();
    public void realmSet$tstsg(GameDetailGameTeamStats value);
}
