/*
 * Wraps the broadcaster list of one scheduled game in a Realm object, keyed by the game's uid as
 * set by DFEScheduleModel.
 */
package com.vellator.dfe.models.schedule;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The broadcasters of a scheduled game (field bd).
 */
public class ScheduleBD extends RealmObject {

    @PrimaryKey
    private String primaryKey;
    private RealmList<ScheduleB> b;

    public ScheduleBD() {
        this.primaryKey = "";
        this.b = new RealmList<>();
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Returns the field itself, not a copy, so adding to it changes this object.
     */
    public RealmList<ScheduleB> getB() {
        return b;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
