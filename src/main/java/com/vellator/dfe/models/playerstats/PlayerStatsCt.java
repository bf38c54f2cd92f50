package com.vellator.dfe.models.playerstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A class that holds a player's stats, this extends {@link RealmObject}
 */
public class PlayerStatsCt extends RealmObject {
    /**
     * The two counters are ints and every other stat is a float, so only the float fields can hold
     * fractional values. Changing any field's type or name changes the Realm schema, which needs a
     * migration for data already stored.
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
    private float stl;
    private float blk;
    private float tov;
    private float pf;
    private float pts;
    /**
     * Realm keeps one stored object per key value. Saving with update-by-key replaces the object
     * that has the same key, and a plain insert with a duplicate key throws. On a managed object
     * the key cannot be changed afterwards.
     */
    @PrimaryKey
    private String primaryKey;

    /**
     * <p>Constructor of the class</p>
     */
    public PlayerStatsCt() {
        // Realm needs this public no-argument constructor to build instances. The explicit zeros
        // match the Java defaults, so a new object reads as all-zero stats.
        this.gp = 0;
        this.gs = 0;
        this.min = 0.0f;
        this.fgm = 0.0f;
        this.fga = 0.0f;
        this.tpm = 0.0f;
        this.tpa = 0.0f;
        this.ftm = 0.0f;
        this.fta = 0.0f;
        this.oreb = 0.0f;
        this.dreb = 0.0f;
        this.reb = 0.0f;
        this.ast = 0.0f;
        this.stl = 0.0f;
        this.blk = 0.0f;
        this.tov = 0.0f;
        this.pf = 0.0f;
        this.pts = 0.0f;
        // Every new instance starts with this same key. A distinct key must be set before more
        // than one object is saved, or they replace or collide with each other.
        this.primaryKey = "";
    }

    /**
     * <p>Returns the gp from this object</p>
     * @return - int
     */
    public int getGp() {
        return gp;
    }

    /**
     * <p>Sets the gp to this object</p>
     * @param gp - int that needs to be set to this object
     */
    public void setGp(int gp) {
        // Setters store values exactly as given, with no range check. Negative numbers, and NaN or
        // infinity for the float fields, are kept as they are.
        this.gp = gp;
    }

    /**
     * <p>Returns the gs from this object</p>
     * @return - int
     */
    public int getGs() {
        return gs;
    }

    /**
     * <p>Sets the gs to this object</p>
     * @param gs - int that needs to be set to this object
     */
    public void setGs(int gs) {
        this.gs = gs;
    }

    /**
     * <p>Returns the min from this object</p>
     * @return - float
     */
    public float getMin() {
        return min;
    }

    /**
     * <p>Sets the min to this object</p>
     * @param min - float that needs to be set to this object
     */
    public void setMin(float min) {
        this.min = min;
    }

    /**
     * <p>Returns the fgm from this object</p>
     * @return - float
     */
    public float getFgm() {
        return fgm;
    }

    /**
     * <p>Sets the fgm to this object</p>
     * @param fgm - float that needs to be set to this object
     */
    public void setFgm(float fgm) {
        this.fgm = fgm;
    }

    /**
     * <p>Returns the fga from this object</p>
     * @return - float
     */
    public float getFga() {
        return fga;
    }

    /**
     * <p>Sets the fga to this object</p>
     * @param fga - float that needs to be set to this object
     */
    public void setFga(float fga) {
        this.fga = fga;
    }

    /**
     * <p>Returns the tpm from this object</p>
     * @return - float
     */
    public float getTpm() {
        return tpm;
    }

    /**
     * <p>Sets the tpm to this object</p>
     * @param tpm - float that needs to be set to this object
     */
    public void setTpm(float tpm) {
        this.tpm = tpm;
    }

    /**
     * <p>Returns the tpa from this object</p>
     * @return - float
     */
    public float getTpa() {
        return tpa;
    }

    /**
     * <p>Sets the tpa to this object</p>
     * @param tpa - float that needs to be set to this object
     */
    public void setTpa(float tpa) {
        this.tpa = tpa;
    }

    /**
     * <p>Returns the ftm from this object</p>
     * @return - float
     */
    public float getFtm() {
        return ftm;
    }

    /**
     * <p>Sets the ftm to this object</p>
     * @param ftm - float that needs to be set to this object
     */
    public void setFtm(float ftm) {
        this.ftm = ftm;
    }

    /**
     * <p>Returns the fta from this object</p>
     * @return - float
     */
    public float getFta() {
        return fta;
    }

    /**
     * <p>Sets the fta to this object</p>
     * @param fta - float that needs to be set to this object
     */
    public void setFta(float fta) {
        this.fta = fta;
    }

    /**
     * <p>Returns the oreb from this object</p>
     * @return - float
     */
    public float getOreb() {
        return oreb;
    }

    /**
     * <p>Sets the oreb to this object</p>
     * @param oreb - float that needs to be set to this object
     */
    public void setOreb(float oreb) {
        this.oreb = oreb;
    }

    /**
     * <p>Returns the dreb from this object</p>
     * @return - float
     */
    public float getDreb() {
        return dreb;
    }

    /**
     * <p>Sets the dreb to this object</p>
     * @param dreb - float that needs to be set to this object
     */
    public void setDreb(float dreb) {
        this.dreb = dreb;
    }

    /**
     * <p>Returns the reb from this object</p>
     * @return - float
     */
    public float getReb() {
        return reb;
    }

    /**
     * <p>Sets the reb to this object</p>
     * @param reb - float that needs to be set to this object
     */
    public void setReb(float reb) {
        this.reb = reb;
    }

    /**
     * <p>Returns the ast from this object</p>
     * @return - float
     */
    public float getAst() {
        return ast;
    }

    /**
     * <p>Sets the ast to this object</p>
     * @param ast - float that needs to be set to this object
     */
    public void setAst(float ast) {
        this.ast = ast;
    }

    /**
     * <p>Returns the stl from this object</p>
     * @return - float
     */
    public float getStl() {
        return stl;
    }

    /**
     * <p>Sets the stl to this object</p>
     * @param stl - float that needs to be set to this object
     */
    public void setStl(float stl) {
        this.stl = stl;
    }

    /**
     * <p>Returns the blk from this object</p>
     * @return - float
     */
    public float getBlk() {
        return blk;
    }

    /**
     * <p>Sets the blk to this object</p>
     * @param blk - float that needs to be set to this object
     */
    public void setBlk(float blk) {
        this.blk = blk;
    }

    /**
     * <p>Returns the tov from this object</p>
     * @return - float
     */
    public float getTov() {
        return tov;
    }

    /**
     * <p>Sets the tov to this object</p>
     * @param tov - float that needs to be set to this object
     */
    public void setTov(float tov) {
        this.tov = tov;
    }

    /**
     * <p>Returns the pf from this object</p>
     * @return - float
     */
    public float getPf() {
        return pf;
    }

    /**
     * <p>Sets the pf to this object</p>
     * @param pf - float that needs to be set to this object
     */
    public void setPf(float pf) {
        this.pf = pf;
    }

    /**
     * <p>Returns the pts from this object</p>
     * @return - float
     */
    public float getPts() {
        return pts;
    }

    /**
     * <p>Sets the pts to this object</p>
     * @param pts - float that needs to be set to this object
     */
    public void setPts(float pts) {
        this.pts = pts;
    }

    /**
     * <p>Returns the primaryKey from this object</p>
     * @return - String
     */
    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * <p>Sets the primaryKey to this object</p>
     * @param primaryKey - String that needs to be set to this object
     */
    public void setPrimaryKey(String primaryKey) {
        // On an object already managed by Realm, changing the primary key is rejected. Set it
        // before the first save.
        this.primaryKey = primaryKey;
    }
}
