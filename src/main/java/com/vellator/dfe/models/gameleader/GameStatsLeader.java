/*
 * Holds one leader entry for a game stat as a Realm object, keyed by a string primary key: person
 * id, first and last name, jersey number, position and an integer stat value. The public getters
 * and setters never touch the fields directly; they go through the realmGet$/realmSet$ accessors,
 * so a Realm proxy subclass can override those to read and write the stored row, while an
 * unmanaged instance just uses its own fields.
 */
package com.vellator.dfe.models.gameleader;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GameStatsLeader extends RealmObject
        implements com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxyInterface {

    /**
     * Realm requires this key to be unique among stored GameStatsLeader objects, so two entries
     * with the same key cannot both be inserted.
     */
    @PrimaryKey
    private String primaryKey;
    private String pid;
    private String fn;
    private String ln;
    private String num;
    private String pos;
    private int val;

    public GameStatsLeader() {
        // The proxy context is injected first because the realmSet$ calls below may be proxy
        // overrides that need it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every field gets a non-null default, so the String getters on a fresh object never
        // return null.
        realmSet$pid("");
        realmSet$fn("");
        realmSet$ln("");
        realmSet$num("");
        realmSet$pos("");
        realmSet$val(0);
        realmSet$primaryKey("");
    }

    public String getPersonId() {
        return realmGet$pid();
    }

    public void setPersonId( String personId ) {
        realmSet$pid(personId);
    }

    public String getFirstName() {
        return realmGet$fn();
    }

    public void setFirstName( String firstName ) {
        realmSet$fn(firstName);
    }

    public String getLastName() {
        return realmGet$ln();
    }

    public void setLastName( String lastName ) {
        realmSet$ln(lastName);
    }

    public String getJerseyNumber() {
        return realmGet$num();
    }

    public void setJerseyNumber( String jerseyNumber ) {
        realmSet$num(jerseyNumber);
    }

    public String getPosition() {
        return realmGet$pos();
    }

    public void setPosition( String position ) {
        realmSet$pos(position);
    }

    public int getValue() {
        return realmGet$val();
    }

    /**
     * Takes a plain int, so the value is whatever the caller passes, with no range check.
     */
    public void setValue( int value ) {
        realmSet$val(value);
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey( String primaryKey ) {
        realmSet$primaryKey(primaryKey);
    }

    /**
     * These accessors are the only code that reads or writes the fields directly, and every public
     * getter and setter calls one of them.
     */
    @Override
    public String realmGet$fn() {
        return fn;
    }

    @Override
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public String realmGet$num() {
        return num;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public String realmGet$pos() {
        return pos;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public int realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$fn( String fn ) {
        this.fn = fn;
    }

    @Override
    public void realmSet$ln( String ln ) {
        this.ln = ln;
    }

    @Override
    public void realmSet$num( String num ) {
        this.num = num;
    }

    @Override
    public void realmSet$pid( String pid ) {
        this.pid = pid;
    }

    @Override
    public void realmSet$pos( String pos ) {
        this.pos = pos;
    }

    @Override
    public void realmSet$primaryKey( String primaryKey ) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$val( int val ) {
        this.val = val;
    }
}
