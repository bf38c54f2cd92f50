/*
 * Holds one counting statistic as its own Realm object, keyed by a primaryKey that
 * DFETeamStatsModel sets to its uid plus a suffix such as "_pts" or "_reb". Plain getters expose
 * val, lr and oval. tot, otot, dr and cr can only be reached through the realmGet$ accessors.
 */
package com.vellator.dfe.models.teamstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxyInterface;

public class TeamStatsPts extends RealmObject
        implements com_vellator_dfe_models_teamstats_TeamStatsPtsRealmProxyInterface {

    /**
     * Stays "" until setPrimaryKey or realmSet$primaryKey writes it; both set this one field.
     */
    @PrimaryKey
    private String primaryKey;
    private float tot;
    private float val;
    private float otot;
    private float oval;
    private float dr;
    private float cr;
    private float lr;

    /**
     * Every float starts at 0, so an unfilled statistic reads as zero rather than as missing.
     */
    public TeamStatsPts() {
        this.primaryKey = "";
        this.tot = 0f;
        this.val = 0f;
        this.otot = 0f;
        this.oval = 0f;
        this.dr = 0f;
        this.cr = 0f;
        this.lr = 0f;
    }

    public float getValue() {
        return val;
    }

    /**
     * Returns lr, a float, so a rank of 5 reads back as 5.0f.
     */
    public float getLeagueRank() {
        return lr;
    }

    /**
     * Returns oval unchanged; nothing here computes it from otot or from games played.
     */
    public float getOpponentTeamValuePerGame() {
        return oval;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String value) {
        this.primaryKey = value;
    }

    @Override
    public float realmGet$tot() {
        return tot;
    }

    @Override
    public void realmSet$tot(float value) {
        this.tot = value;
    }

    @Override
    public float realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(float value) {
        this.val = value;
    }

    @Override
    public float realmGet$otot() {
        return otot;
    }

    @Override
    public void realmSet$otot(float value) {
        this.otot = value;
    }

    @Override
    public float realmGet$oval() {
        return oval;
    }

    @Override
    public void realmSet$oval(float value) {
        this.oval = value;
    }

    @Override
    public float realmGet$dr() {
        return dr;
    }

    @Override
    public void realmSet$dr(float value) {
        this.dr = value;
    }

    @Override
    public float realmGet$cr() {
        return cr;
    }

    @Override
    public void realmSet$cr(float value) {
        this.cr = value;
    }

    @Override
    public float realmGet$lr() {
        return lr;
    }

    @Override
    public void realmSet$lr(float value) {
        this.lr = value;
    }
}
