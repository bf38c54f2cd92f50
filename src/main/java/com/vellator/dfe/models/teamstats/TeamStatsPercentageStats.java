/*
 * Holds one percentage-type statistic as its own Realm object, keyed by a primaryKey that
 * DFETeamStatsModel sets to its uid plus "_tpp", "_ftp" or "_fgp". The four plain getters return
 * val, lr, ma and at under longer names. The remaining floats, oma, oat, oval, dr and cr, can only
 * be reached through the realmGet$ accessors.
 */
package com.vellator.dfe.models.teamstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxyInterface;

public class TeamStatsPercentageStats extends RealmObject
        implements com_vellator_dfe_models_teamstats_TeamStatsPercentageStatsRealmProxyInterface {

    /**
     * Starts as "" and stays so until setPrimaryKey or realmSet$primaryKey runs; both write this
     * same field.
     */
    @PrimaryKey
    private String primaryKey;
    private float ma;
    private float oma;
    private float at;
    private float oat;
    private float val;
    private float oval;
    private float dr;
    private float cr;
    private float lr;

    /**
     * All floats start at 0, so a value that was never filled reads the same as a real zero.
     */
    public TeamStatsPercentageStats() {
        this.primaryKey = "";
        this.ma = 0f;
        this.oma = 0f;
        this.at = 0f;
        this.oat = 0f;
        this.val = 0f;
        this.oval = 0f;
        this.dr = 0f;
        this.cr = 0f;
        this.lr = 0f;
    }

    public float getValue() {
        return val;
    }

    /**
     * Returns lr, which is stored as a float, so a rank of 3 reads back as 3.0f.
     */
    public float getLeagueRank() {
        return lr;
    }

    /**
     * getValueMade returns ma and getValueAttempted returns at. val is stored separately and is
     * not computed from these two here.
     */
    public float getValueMade() {
        return ma;
    }

    public float getValueAttempted() {
        return at;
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
    public float realmGet$ma() {
        return ma;
    }

    @Override
    public void realmSet$ma(float value) {
        this.ma = value;
    }

    @Override
    public float realmGet$oma() {
        return oma;
    }

    @Override
    public void realmSet$oma(float value) {
        this.oma = value;
    }

    @Override
    public float realmGet$at() {
        return at;
    }

    @Override
    public void realmSet$at(float value) {
        this.at = value;
    }

    @Override
    public float realmGet$oat() {
        return oat;
    }

    @Override
    public void realmSet$oat(float value) {
        this.oat = value;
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
