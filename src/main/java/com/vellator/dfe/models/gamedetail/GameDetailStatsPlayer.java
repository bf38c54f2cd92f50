/*
 * Holds one player entry of a stat leaders list as a Realm object: an int pid and the strings
 * player_code, fn and ln, exposed through the person id, player code, first name and last name
 * accessors. setPrimaryKey forms the key by appending pid to the prefix it receives.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GameDetailStatsPlayer extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface {

    private int pid;

    private String player_code;

    private String fn;

    private String ln;

    @PrimaryKey
    private String primaryKey;

    /**
     * After context injection every string starts as "" and pid as 0, so getters on a fresh
     * instance return empty values rather than null.
     */
    public GameDetailStatsPlayer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$pid(0);
        this.realmSet$player_code("");
        this.realmSet$fn("");
        this.realmSet$ln("");
        this.realmSet$primaryKey("");
    }

    /**
     * pid is an int, unlike the string tid in the line score, so it is written in decimal when the
     * key is built.
     */
    public int getPersonId(){
        return realmGet$pid();
    }

    public void setPersonId(int personID){
        realmSet$pid(personID);
    }

    public String getPlayer_code(){
        return realmGet$player_code();
    }

    public void setPlayer_code(String player_code){
        realmSet$player_code(player_code);
    }

    public String getFirstName(){
        return realmGet$fn();
    }

    public void setFirstName(String firstName){
        realmSet$fn(firstName);
    }

    public String getLastName(){
        return realmGet$ln();
    }

    public void setLastName(String lastName){
        realmSet$ln(lastName);
    }

    public String getPrimaryKey(){
        return realmGet$primaryKey();
    }

    // Builds this key from the given prefix and the person id
    public void setPrimaryKey(String primaryKey){
        // The key is rebuilt from the argument each time instead of being appended to the old key.
        // Prefix "G1T5pts" with pid 7 gives "G1T5pts7", and a player still at pid 0 gets the
        // prefix plus "0", so set the pid before this call.
        realmSet$primaryKey(primaryKey + realmGet$pid());
    }

    @Override
    public String realmGet$fn() {
        return fn;
    }

    @Override
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public int realmGet$pid() {
        return pid;
    }

    @Override
    public String realmGet$player_code() {
        return player_code;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$fn(String fn) {
        this.fn = fn;
    }

    @Override
    public void realmSet$ln(String ln) {
        this.ln = ln;
    }

    @Override
    public void realmSet$pid(int pid) {
        this.pid = pid;
    }

    @Override
    public void realmSet$player_code(String player_code) {
        this.player_code = player_code;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
