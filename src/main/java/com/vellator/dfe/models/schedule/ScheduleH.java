/*
 * Holds the home-team block of a scheduled game as a Realm object. Only tid, s and re have getters
 * here; ta, tn and tc have no accessor in this class.
 */
package com.vellator.dfe.models.schedule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The home team of a scheduled game (field h), with the same fields as ScheduleV.
 */
public class ScheduleH extends RealmObject {

    /**
     * Stays "" until DFEScheduleModel copies the game's uid in.
     */
    @PrimaryKey
    private String primaryKey;
    private String s;
    private String ta;
    private String tn;
    private String re;
    private String tid;
    private String tc;

    public ScheduleH() {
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
}
