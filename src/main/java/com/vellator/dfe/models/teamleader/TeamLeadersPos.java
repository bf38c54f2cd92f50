/*
 * Holds one stat leader of a DFETeamLeaderModel as a Realm object, with the text fields pos, fn,
 * ln and pid and the float val. Its key starts as "" and is set by the owning model to uid plus a
 * stat suffix. The realmGet$ and realmSet$ pairs read or write each field directly.
 */
package com.vellator.dfe.models.teamleader;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxyInterface;

public class TeamLeadersPos extends RealmObject
        implements com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxyInterface {

    @PrimaryKey
    private String primaryKey;
    private String pos;
    /**
     * A float starting at 0f, so a value such as 0.1 is held as the nearest single-precision
     * number.
     */
    private float val;
    private String fn;
    private String ln;
    private String pid;

    public TeamLeadersPos() {
        this.primaryKey = "";
        this.pos = "";
        this.val = 0f;
        this.fn = "";
        this.ln = "";
        this.pid = "";
    }

    /**
     * Writes the same field as realmSet$primaryKey; DFETeamLeaderModel uses this one.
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
    public String realmGet$pos() {
        return pos;
    }

    @Override
    public void realmSet$pos(String value) {
        this.pos = value;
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
    public String realmGet$fn() {
        return fn;
    }

    @Override
    public void realmSet$fn(String value) {
        this.fn = value;
    }

    @Override
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public void realmSet$ln(String value) {
        this.ln = value;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
    }
}
