/*
 * Stores a player's ca stat line as a Realm object, with int gp and gs, float values for the rest,
 * and a String primary key. The constructor zeroes every stat and empties the key. Each getter and
 * setter pair reads or writes one field under its own short name, with no checks.
 * DFEPlayerStatsModel.setInnerModelPrimaryKey sets the key to the parent's uid, so each uid maps
 * to at most one stored instance.
 */
package com.vellator.dfe.models.playerstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlayerStatsCa extends RealmObject {

    /**
     * Stays empty until the parent's setInnerModelPrimaryKey runs, and stays empty if the parent's
     * uid is null at that point.
     */
    @PrimaryKey
    private String primaryKey;

    /**
     * Only gp and gs are int, so fractional values are kept for every other stat.
     */
    private int gp;
    private int gs;
    private float min;
    /**
     * Where PlayerAverageTot keeps made and attempted pairs, this class keeps single fgp, tpp and
     * ftp values instead.
     */
    private float fgp;
    private float tpp;
    private float ftp;
    private float oreb;
    private float dreb;
    private float reb;
    private float ast;
    private float stl;
    private float blk;
    private float tov;
    private float pf;
    private float pts;

    /**
     * Realm requires this public no-argument constructor.
     */
    public PlayerStatsCa() {
        gp = 0;
        gs = 0;
        min = 0;
        fgp = 0;
        tpp = 0;
        ftp = 0;
        oreb = 0;
        dreb = 0;
        reb = 0;
        ast = 0;
        stl = 0;
        blk = 0;
        tov = 0;
        pf = 0;
        pts = 0;
        primaryKey = "";
    }

    public int getGp() {
        return gp;
    }

    public void setGp(int gp) {
        this.gp = gp;
    }

    public int getGs() {
        return gs;
    }

    public void setGs(int gs) {
        this.gs = gs;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getFgp() {
        return fgp;
    }

    public void setFgp(float fgp) {
        this.fgp = fgp;
    }

    public float getTpp() {
        return tpp;
    }

    public void setTpp(float tpp) {
        this.tpp = tpp;
    }

    public float getFtp() {
        return ftp;
    }

    public void setFtp(float ftp) {
        this.ftp = ftp;
    }

    public float getOreb() {
        return oreb;
    }

    public void setOreb(float oreb) {
        this.oreb = oreb;
    }

    public float getDreb() {
        return dreb;
    }

    public void setDreb(float dreb) {
        this.dreb = dreb;
    }

    public float getReb() {
        return reb;
    }

    public void setReb(float reb) {
        this.reb = reb;
    }

    public float getAst() {
        return ast;
    }

    public void setAst(float ast) {
        this.ast = ast;
    }

    public float getStl() {
        return stl;
    }

    public void setStl(float stl) {
        this.stl = stl;
    }

    public float getBlk() {
        return blk;
    }

    public void setBlk(float blk) {
        this.blk = blk;
    }

    public float getTov() {
        return tov;
    }

    public void setTov(float tov) {
        this.tov = tov;
    }

    public float getPf() {
        return pf;
    }

    public void setPf(float pf) {
        this.pf = pf;
    }

    public float getPts() {
        return pts;
    }

    public void setPts(float pts) {
        this.pts = pts;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Stores the key as given, null included, and is normally called by the parent model rather
     * than directly.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
