/*
 * Stores one line of player statistics as a Realm object. In place of the fgp, tpp and ftp fields
 * of PlayerStatsSa, it holds the pairs fgm/fga, tpm/tpa and ftm/fta. Besides primaryKey there are
 * twenty fields: two int counts, sixteen floats, and the strings tid and val. Plain getters exist
 * only for tid and val, so every number is read through the realmGet$ proxy accessors. The key
 * starts empty and must be set with setPrimaryKey before saving, and nothing here computes any
 * value from the stored pairs.
 */
package com.vellator.dfe.models.playerstats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxyInterface;

public class PlayerStatsSt extends RealmObject
        implements com_vellator_dfe_models_playerstats_PlayerStatsStRealmProxyInterface {

    /**
     * Empty by default; each object needs a distinct key before Realm stores it, otherwise rows
     * would collide on the empty key.
     */
    @PrimaryKey
    private String primaryKey;
    private int gp;
    private int gs;
    private float min;
    private float pts;
    /**
     * fgm and fga are separate floats. Nothing here checks how they relate or divides one by the
     * other, so a zero in either is stored as it is.
     */
    private float fgm;
    private float fga;
    private float tpm;
    private float tpa;
    private float ftm;
    private float fta;
    private float oreb;
    private float dreb;
    /**
     * reb is stored independently of oreb and dreb.
     */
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
     * Sets all twenty-one fields: strings to an empty string and numbers to zero, so none is null.
     */
    public PlayerStatsSt() {
        this.primaryKey = "";
        this.gp = 0;
        this.gs = 0;
        this.min = 0f;
        this.pts = 0f;
        this.fgm = 0f;
        this.fga = 0f;
        this.tpm = 0f;
        this.tpa = 0f;
        this.ftm = 0f;
        this.fta = 0f;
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

    /**
     * One of only two plain getters in this class; the numbers have none.
     */
    public String getTid() {
        return tid;
    }

    public String getVal() {
        return val;
    }

    /**
     * Fills the Realm key. Once Realm manages the object, the key can no longer be changed.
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

    /**
     * Apart from this proxy accessor there is no plain way to read fgm here.
     */
    @Override
    public float realmGet$fgm() {
        return fgm;
    }

    @Override
    public void realmSet$fgm(float value) {
        this.fgm = value;
    }

    @Override
    public float realmGet$fga() {
        return fga;
    }

    @Override
    public void realmSet$fga(float value) {
        this.fga = value;
    }

    @Override
    public float realmGet$tpm() {
        return tpm;
    }

    @Override
    public void realmSet$tpm(float value) {
        this.tpm = value;
    }

    @Override
    public float realmGet$tpa() {
        return tpa;
    }

    @Override
    public void realmSet$tpa(float value) {
        this.tpa = value;
    }

    @Override
    public float realmGet$ftm() {
        return ftm;
    }

    @Override
    public void realmSet$ftm(float value) {
        this.ftm = value;
    }

    @Override
    public float realmGet$fta() {
        return fta;
    }

    @Override
    public void realmSet$fta(float value) {
        this.fta = value;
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
