/*
 * Holds one player's stat line as a Realm-persisted object keyed by a String primary key. The
 * constructor zeroes every stat and sets the key to an empty string. Each public getter and setter
 * pair reads or writes one field under a longer name; for example, getGamesPlayed and
 * setGamesPlayed work on gp. None of the setters checks its argument, so negative, NaN or null
 * values are stored as given.
 */
package com.vellator.dfe.models.playeravg;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlayerAverageTot extends RealmObject {

    /**
     * Realm keeps primary keys unique per class, so each instance needs its own key from
     * setPrimaryKey before more than one is stored. Otherwise they all carry the same empty key.
     */
    @PrimaryKey
    private String primaryKey;

    /**
     * Only gp and gs are int. Every other stat is a float, so fractional values such as 12.5 are
     * kept for those.
     */
    private int gp;
    private int gs;
    private float min;
    private float fgm;
    private float fga;
    private float tpm;
    private float tpa;
    private float ftm;
    private float fta;
    private float oreb;
    private float dreb;
    private float reb;
    private float ast;
    private float blk;
    private float stl;
    private float tov;
    private float pf;
    private float pts;

    /**
     * Realm requires this public no-argument constructor. It leaves every numeric field at 0 and
     * the key non-null, so no getter on a new instance returns null.
     */
    public PlayerAverageTot() {
        gp = 0;
        gs = 0;
        min = 0;
        fgm = 0;
        fga = 0;
        tpm = 0;
        tpa = 0;
        ftm = 0;
        fta = 0;
        oreb = 0;
        dreb = 0;
        reb = 0;
        ast = 0;
        blk = 0;
        stl = 0;
        tov = 0;
        pf = 0;
        pts = 0;
        primaryKey = "";
    }

    public int getGamesPlayed() {
        return gp;
    }

    public void setGamesPlayed(int gp) {
        this.gp = gp;
    }

    public int getGamesStarted() {
        return gs;
    }

    public void setGamesStarted(int gs) {
        this.gs = gs;
    }

    public float getMinutesPerGame() {
        return min;
    }

    public void setMinutesPerGame(float min) {
        this.min = min;
    }

    public float getFieldGoalsMade() {
        return fgm;
    }

    public void setFieldGoalsMade(float fgm) {
        this.fgm = fgm;
    }

    public float getFieldGoalsAttempted() {
        return fga;
    }

    public void setFieldGoalsAttempted(float fga) {
        this.fga = fga;
    }

    public float getThreePointersMade() {
        return tpm;
    }

    public void setThreePointersMade(float tpm) {
        this.tpm = tpm;
    }

    public float getThreePointersAttempted() {
        return tpa;
    }

    public void setThreePointersAttempted(float tpa) {
        this.tpa = tpa;
    }

    public float getFreeThrowsMade() {
        return ftm;
    }

    public void setFreeThrowsMade(float ftm) {
        this.ftm = ftm;
    }

    public float getFreeThrowsAttempted() {
        return fta;
    }

    public void setFreeThrowsAttempted(float fta) {
        this.fta = fta;
    }

    public float getOffensiveRebounds() {
        return oreb;
    }

    public void setOffensiveRebounds(float oreb) {
        this.oreb = oreb;
    }

    public float getDefensiveRebounds() {
        return dreb;
    }

    public void setDefensiveRebounds(float dreb) {
        this.dreb = dreb;
    }

    public float getRebounds() {
        return reb;
    }

    public void setRebounds(float reb) {
        this.reb = reb;
    }

    public float getAssists() {
        return ast;
    }

    public void setAssists(float ast) {
        this.ast = ast;
    }

    public float getBlocks() {
        return blk;
    }

    public void setBlocks(float blk) {
        this.blk = blk;
    }

    /**
     * The singular name reads stl, and getFouls below reads pf, so the getter names do not follow
     * the field names one to one.
     */
    public float getSteal() {
        return stl;
    }

    public void setSteal(float stl) {
        this.stl = stl;
    }

    public float getTurnovers() {
        return tov;
    }

    public void setTurnovers(float tov) {
        this.tov = tov;
    }

    public float getFouls() {
        return pf;
    }

    public void setFouls(float pf) {
        this.pf = pf;
    }

    public float getPoints() {
        return pts;
    }

    public void setPoints(float pts) {
        this.pts = pts;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Stores the key as given, with no check for null or empty strings.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
