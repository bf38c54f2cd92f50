/*
 * One player's entry in a team-leader list: position, player id, last and first name, and a float
 * stat value. Every field starts as an empty string or 0, and the primary key is not set here;
 * DFETeamLeaderDetailsModel builds it from its own ids and this player id.
 */
package com.vellator.dfe.models.teamleaderdetails;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TeamLeaderDetailsVal extends RealmObject{
    private String pos;
    private String pid;
    private String ln;
    private String fn;
    private float val;
    /**
     * Stays an empty string until DFETeamLeaderDetailsModel.setInnerModelPrimaryKey runs, so
     * entries saved before then all share that empty key.
     */
    @PrimaryKey
    private String primaryKey;

    public TeamLeaderDetailsVal() {
        this.pos = "";
        this.pid = "";
        this.ln = "";
        this.fn = "";
        this.val = 0f;
        this.primaryKey = "";
    }

    public String getPosition() {
        return pos;
    }

    public void setPosition(String pos) {
        this.pos = pos;
    }

    public String getPlayerid() {
        return pid;
    }

    public void setPlayerid(String pid) {
        this.pid = pid;
    }

    public String getLastName() {
        return ln;
    }

    public void setLastName(String ln) {
        this.ln = ln;
    }

    public String getFirstName() {
        return fn;
    }

    public void setFirstName(String fn) {
        this.fn = fn;
    }

    public float getValue() {
        return val;
    }

    public void setValue(float val) {
        this.val = val;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

}
