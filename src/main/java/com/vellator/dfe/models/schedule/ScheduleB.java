/*
 * Holds one broadcaster of a scheduled game as a Realm object. Every field starts as "", and the
 * key is filled in later by DFEScheduleModel.setInnerModelPrimaryKey.
 */
package com.vellator.dfe.models.schedule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One broadcaster: its scope (home, away, national...), its type (tv, radio...) and the name shown.
 */
public class ScheduleB extends RealmObject {

    @PrimaryKey
    private String primaryKey;
    private String scope;
    private String type;
    private String disp;

    public ScheduleB() {
        this.primaryKey = "";
        this.scope = "";
        this.type = "";
        this.disp = "";
    }

    public String getScope() {
        return scope;
    }

    public String getType() {
        return type;
    }

    public String getDisp() {
        return disp;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * The owning game passes uid + scope + type + disp, so "g1", "home", "tv" and "X" give the key
     * "g1hometvX".
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
