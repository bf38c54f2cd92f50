/*
 * Holds the leaders for one statistical category as a Realm object: the stat name, its value and a
 * list of players. setPrimaryKey appends the stat name to a caller prefix and hands the result to
 * each player. init seeds the list with one default player.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GameDetailStatsLeaders extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface {

    private String stat;

    private int value;

    /**
     * Created empty in the constructor; only players already in the list when setPrimaryKey runs
     * get a key.
     */
    private RealmList<GameDetailStatsPlayer> players;

    @PrimaryKey
    private String primaryKey;



    /**
     * Context injection comes first so that, on Realm's proxy, the default writes go through the
     * managed accessors.
     */
    public GameDetailStatsLeaders() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$stat("");
        realmSet$value(0);
        realmSet$players(new RealmList<GameDetailStatsPlayer>());
        this.realmSet$primaryKey("");
    }

    public String getStat(){
        return realmGet$stat();
    }

    public void setStat(String stat){
        realmSet$stat(stat);
    }

    public int getValue(){
        return realmGet$value();
    }

    public void setValue(int value){
        realmSet$value(value);
    }

    public RealmList<GameDetailStatsPlayer> getPlayers(){
        return realmGet$players();
    }

    public void setPlayers(RealmList<GameDetailStatsPlayer> players){
        realmSet$players(players);
    }

    public String getPrimaryKey(){
        return realmGet$primaryKey();
    }

    // Builds this key from the given prefix and the stat name, then passes it to the players
    public void setPrimaryKey(String primaryKey){
        // An empty stat name adds nothing, so a leader left at its default takes exactly the
        // prefix it was given. With "G1T5" and stat "pts" the key is "G1T5pts", which each player
        // then extends with its pid.
        realmSet$primaryKey(primaryKey + realmGet$stat());
        if(realmGet$players() != null){
            // The cast is needed because realmGet$players returns a raw RealmList.
            for(GameDetailStatsPlayer statsPlayer : (RealmList<GameDetailStatsPlayer>) realmGet$players()){
                statsPlayer.setPrimaryKey(realmGet$primaryKey());
            }
        }
    }

    /**
     * Appends one default player with pid 0, so repeated calls add more placeholders rather than
     * resetting the list.
     */
    public void init() {
        realmGet$players().add(new GameDetailStatsPlayer());
    }

    @Override
    public RealmList realmGet$players() {
        return players;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public String realmGet$stat() {
        return stat;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$players(RealmList players) {
        this.players = players;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$stat(String stat) {
        this.stat = stat;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
