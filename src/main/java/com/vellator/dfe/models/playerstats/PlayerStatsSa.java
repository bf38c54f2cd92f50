/*
 * Stores one line of player statistics as a Realm object. gp and gs are ints; the other figures
 * are floats, including the three read by the percentage getters. There are also two strings, tid
 * and val. The layout matches PlayerAverageAvg with tid and val added. The primary key starts
 * empty and must be set through setPrimaryKey before saving, because Realm needs a distinct key
 * for each row. Plain getters cover only some fields; gp, gs, oreb, dreb, tov and pf can be read
 * only through the realmGet$ accessors.
 */
package com.vellator.dfe.models.playerstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxyInterface;

public class PlayerStatsSa extends RealmObject
        implements com_vellator_dfe_models_playerstats_PlayerStatsSaRealmProxyInterface {

    /**
     * Empty by default, so every instance that keeps the default would share one key; callers must
     * set a distinct value.
     */
    @PrimaryKey
    private String primaryKey;
    private int gp;
    private int gs;
    private float min;
    private float pts;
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
    /**
     * tid and val are text with empty defaults, and nothing here interprets them.
     */
    private String tid;
    private String val;

    /**
     * Gives every field a value so that none is null: strings get an empty string and numbers get
     * zero.
     */
    public PlayerStatsSa() {
        this.primaryKey = "";
        this.gp = 0;
        this.gs = 0;
        this.min = 0f;
        this.pts = 0f;
        this.fgp = 0f;
        this.tpp = 0f;
        this.ftp = 0f;
        this.oreb = 0f;
        this.dreb = 0f;
        this.reb = 0f;
        this.ast = 0f;
        this.stl = 0f;
        this.blk = 0f;
        this.tov = 0f;
        this.pf = 0f;
        this.tid = "";
        this.val = "";
    }

    public String getTid() {
        return tid;
    }

    public String getVal() {
        return val;
    }

    /**
     * Returns min as stored, as a float.
     */
    public float getMin() {
        return min;
    }

    public float getPts() {
        return pts;
    }

    public float getReb() {
        return reb;
    }

    public float getAst() {
        return ast;
    }

    public float getStl() {
        return stl;
    }

    public float getBlk() {
        return blk;
    }

    /**
     * Returns fgp as stored, with no scaling; nothing here computes it from other fields.
     */
    public float getFieldGoalPercentage() {
        return fgp;
    }

    public float getThreePointPercentage() {
        return tpp;
    }

    public float getFreeThrowPercentage() {
        return ftp;
    }

    /**
     * The public way to fill the key. Once Realm manages the object, the key can no longer be
     * changed.
     */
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
    public int realmGet$gp() {
        return gp;
    }

    @Override
    public void realmSet$gp(int value) {
        this.gp = value;
    }

    @Override
    public int realmGet$gs() {
        return gs;
    }

    @Override
    public void realmSet$gs(int value) {
        this.gs = value;
    }

    @Override
    public float realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(float value) {
        this.min = value;
    }

    @Override
    public float realmGet$pts() {
        return pts;
    }

    @Override
    public void realmSet$pts(float value) {
        this.pts = value;
    }

    @Override
    public float realmGet$fgp() {
        return fgp;
    }

    @Override
    public void realmSet$fgp(float value) {
        this.fgp = value;
    }

    @Override
    public float realmGet$tpp() {
        return tpp;
    }

    @Override
    public void realmSet$tpp(float value) {
        this.tpp = value;
    }

    @Override
    public float realmGet$ftp() {
        return ftp;
    }

    @Override
    public void realmSet$ftp(float value) {
        this.ftp = value;
    }

    @Override
    public float realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(float value) {
        this.oreb = value;
    }

    @Override
    public float realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(float value) {
        this.dreb = value;
    }

    @Override
    public float realmGet$reb() {
        return reb;
    }

    /**
     * reb is set on its own and is not kept equal to oreb plus dreb.
     */
    @Override
    public void realmSet$reb(float value) {
        this.reb = value;
    }

    @Override
    public float realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(float value) {
        this.ast = value;
    }

    @Override
    public float realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(float value) {
        this.stl = value;
    }

    @Override
    public float realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(float value) {
        this.blk = value;
    }

    @Override
    public float realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(float value) {
        this.tov = value;
    }

    @Override
    public float realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(float value) {
        this.pf = value;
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
    public String realmGet$val() {
        return val;
    }

    /**
     * Stores the value as given, and getVal returns it unchanged.
     */
    @Override
    public void realmSet$val(String value) {
        this.val = value;
    }
}
