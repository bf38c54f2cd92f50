/*
 * Holds one period's team stats as a Realm object: a period number and a GameDetailGameTeamStats.
 * setPrimaryKey builds the key from a caller prefix plus the period and passes it on to the stats
 * object.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GameDetailQuarterStats extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface {

    private int p;

    private GameDetailGameTeamStats tstsg;

    @PrimaryKey
    private String primaryKey;

    /**
     * The Realm object context is injected before the defaults are written. p starts at 0 and the
     * stats object is created, so getQuarterTeamStats is not null on a fresh instance.
     */
    public GameDetailQuarterStats() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$p(0);
        this.realmSet$tstsg(new GameDetailGameTeamStats());
        this.realmSet$primaryKey("");
    }

    public int getPeriod(){
        return realmGet$p();
    }

    public void setPeriod(int period){
        realmSet$p(period);
    }

    public GameDetailGameTeamStats getQuarterTeamStats(){
        return realmGet$tstsg();
    }

    public void setQuarterTeamStats(GameDetailGameTeamStats quarterTeamStats){
        realmSet$tstsg(quarterTeamStats);
    }

    public String getPrimaryKey(){
        return realmGet$primaryKey();
    }

    // Builds this key from the given prefix and the period, then passes it to the team stats
    public void setPrimaryKey(String primaryKey){
        // The period is appended as a decimal number, so prefix "G1T5" with period 3 gives
        // "G1T53". Set the period before this call, since setPeriod alone leaves the key
        // unchanged.
        realmSet$primaryKey(primaryKey + realmGet$p());

        // The stats object gets this full key, so a later replacement via setQuarterTeamStats must
        // be keyed again.
        if(realmGet$tstsg() != null){
            realmGet$tstsg().setPrimaryKey(realmGet$primaryKey());
        }
    }

    @Override
    public int realmGet$p() {
        return p;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public GameDetailGameTeamStats realmGet$tstsg() {
        return tstsg;
    }

    @Override
    public void realmSet$p(int p) {
        this.p = p;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$tstsg(GameDetailGameTeamStats tstsg) {
        this.tstsg = tstsg;
    }
}
