/*
 * Keeps two integer counters of a game detail, tt and lc, as a Realm row. Its key is the game's
 * uid, which DFEGameDetailModel.setInnerModelPrimaryKey copies in.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxyInterface;

public class GameDetailGameStats extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailGameStatsRealmProxyInterface {

    private int tt;
    private int lc;
    /**
     * The key stays empty until that call, so rows stored before it all share the key "".
     */
    @PrimaryKey
    private String primaryKey;

    public GameDetailGameStats() {
        this.tt = 0;
        this.lc = 0;
        this.primaryKey = "";
    }

    /**
     * Only this setter and realmSet$primaryKey change the key. tt and lc have no readable getter
     * apart from realmGet$.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public int realmGet$tt() {
        return tt;
    }

    @Override
    public void realmSet$tt(int value) {
        this.tt = value;
    }

    @Override
    public int realmGet$lc() {
        return lc;
    }

    @Override
    public void realmSet$lc(int value) {
        this.lc = value;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String value) {
        this.primaryKey = value;
    }
}
