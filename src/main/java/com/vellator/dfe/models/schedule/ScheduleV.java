/*
 * Holds the visiting-team block of a scheduled game as a Realm object keyed by the game's uid,
 * with the same fields as ScheduleH. It also implements Realm's proxy interface for this class
 * itself: each realmGet$ and realmSet$ pair reads or writes one field directly, with no checks.
 * The public getters read the fields, not these accessors.
 */
package com.vellator.dfe.models.schedule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_schedule_ScheduleVRealmProxyInterface;

/**
 * The visiting team of a scheduled game (field v); s is its score as text, re its record.
 */
public class ScheduleV extends RealmObject
        implements com_vellator_dfe_models_schedule_ScheduleVRealmProxyInterface {

    /**
     * Written both by setPrimaryKey, which DFEScheduleModel calls, and by realmSet$primaryKey.
     */
    @PrimaryKey
    private String primaryKey;
    private String s;
    private String ta;
    private String tn;
    private String re;
    private String tid;
    private String tc;

    /**
     * Every field starts as "" rather than null. Gson leaves null fields out, so the query
     * template built by DFEScheduleModel lists all of them.
     */
    public ScheduleV() {
        this.primaryKey = "";
        this.s = "";
        this.ta = "";
        this.tn = "";
        this.re = "";
        this.tid = "";
        this.tc = "";
    }

    public String getTid() {
        return tid;
    }

    public String getS() {
        return s;
    }

    public String getRe() {
        return re;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    /**
     * Accepts any value, null included, and stores it unchanged.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        this.primaryKey = value;
    }

    @Override
    public String realmGet$s() {
        return s;
    }

    @Override
    public void realmSet$s(String value) {
        this.s = value;
    }

    @Override
    public String realmGet$ta() {
        return ta;
    }

    @Override
    public void realmSet$ta(String value) {
        this.ta = value;
    }

    @Override
    public String realmGet$tn() {
        return tn;
    }

    @Override
    public void realmSet$tn(String value) {
        this.tn = value;
    }

    @Override
    public String realmGet$re() {
        return re;
    }

    @Override
    public void realmSet$re(String value) {
        this.re = value;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }

    @Override
    public String realmGet$tc() {
        return tc;
    }

    @Override
    public void realmSet$tc(String value) {
        this.tc = value;
    }
}
