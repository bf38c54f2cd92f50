/*
 * Holds one team's line score for a game as a Realm object. It stores team identity strings, the
 * score, two timeout counts, points for four quarters and ten overtime periods, one team stats
 * object, and lists of per-quarter stats and stat leaders. The public getters and setters route
 * every read and write through the realmGet$/realmSet$ pair, which Realm's generated proxy
 * overrides so that managed copies use the database while unmanaged ones use the plain fields.
 * setPrimaryKey builds a key from a caller prefix plus tid and pushes it down to the team stats,
 * every quarter and every stat leader, each of which extends it for its own children. init seeds
 * both lists with one default entry.
 */
package com.vellator.dfe.models.gamedetail;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements the proxy interface that Realm's annotation processor generates; outside the
 * realmGet$/realmSet$ methods, the class never touches its fields directly.
 */
public class GameDetailLineScore extends RealmObject
        implements com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface {

    private String ta;

    private String tn;

    private String tc;

    private String tid;

    private int s;

    private int ftout;

    private int stout;

    /**
     * q1 to q4, ot1 to ot9 and otTen hold per-period points, fourteen counters in all, read
     * through getQuarterNPoints and getOvertimeNPoints. A period that was never played keeps its
     * default of 0.
     */
    private int q1;

    private int q2;

    private int q3;

    private int q4;

    private int ot1;

    private int ot2;

    private int ot3;

    private int ot4;

    private int ot5;

    private int ot6;

    private int ot7;

    private int ot8;

    private int ot9;

    /**
     * The accessor names follow the field name, as every realmGet$/realmSet$ pair here does, so
     * getOvertime10Points reads otTen.
     */
    private int otTen;

    /**
     * Team stats for the whole game. setPrimaryKey hands it the same full key string that the line
     * score itself ends up with.
     */
    private GameDetailGameTeamStats tstsg;

    /**
     * Both lists start empty from the constructor. setPrimaryKey only reaches entries already
     * present, so fill the lists before keying.
     */
    private RealmList<GameDetailQuarterStats> quarters_stats;

    private RealmList<GameDetailStatsLeaders> stat_leaders;

    /**
     * Realm uses this as the unique key for the class. It starts as "" and gets its real value
     * only from setPrimaryKey.
     */
    @PrimaryKey
    private String primaryKey;

    /**
     * When Realm builds its proxy subclass, the object context must be injected before any
     * realmSet$ call, because the proxy's setters write through that context. For a plain new
     * instance the instanceof check is false and the setters just fill the fields.
     */
    public GameDetailLineScore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every string defaults to "" and every count to 0, and the nested stats object and both
        // lists are created. As a result, getters on a fresh instance return no nulls, and init
        // can add to the lists at once.
        this.realmSet$ta("");
        this.realmSet$tn("");
        this.realmSet$tc("");
        this.realmSet$tid("");
        this.realmSet$s(0);
        this.realmSet$ftout(0);
        this.realmSet$stout(0);
        this.realmSet$q1(0);
        this.realmSet$q2(0);
        this.realmSet$q3(0);
        this.realmSet$q4(0);
        this.realmSet$ot1(0);
        this.realmSet$ot2(0);
        this.realmSet$ot3(0);
        this.realmSet$ot4(0);
        this.realmSet$ot5(0);
        this.realmSet$ot6(0);
        this.realmSet$ot7(0);
        this.realmSet$ot8(0);
        this.realmSet$ot9(0);
        this.realmSet$otTen(0);
        this.realmSet$primaryKey("");
        this.realmSet$tstsg(new GameDetailGameTeamStats());
        this.realmSet$quarters_stats(new RealmList<GameDetailQuarterStats>());
        this.realmSet$stat_leaders(new RealmList<GameDetailStatsLeaders>());
    }


    /**
     * Each public pair below forwards to its field's realmGet$/realmSet$ method, so callers use
     * the long names while Realm stores the short field names.
     */
    public String getTeamAbbreviation(){
        return realmGet$ta();
    }

    public void setTeamAbbreviation(String teamAbbreviation){
        realmSet$ta(teamAbbreviation);
    }

    public String getTeamName(){
        return realmGet$tn();
    }

    public void setTeamName(String teamName){
        realmSet$tn(teamName);
    }

    public String getTeamCity(){
        return realmGet$tc();
    }

    public void setTeamCity(String teamCity){
        realmSet$tc(teamCity);
    }

    public String getTeamID(){
        return realmGet$tid();
    }

    public void setTeamID(String teamID){
        realmSet$tid(teamID);
    }

    public int getScore(){
        return realmGet$s();
    }

    public void setScore(int score){
        realmSet$s(score);
    }

    public int getFullTimeoutsRemaining(){
        return realmGet$ftout();
    }

    public void setFullTimeoutsRemaining(int ftout){
        realmSet$ftout(ftout);
    }

    public int getShortTimeoutsRemaining(){
        return realmGet$stout();
    }

    public void setShortTimeoutsRemaining(int stout){
        realmSet$stout(stout);
    }

    public int getQuarter1Points(){
        return realmGet$q1();
    }

    public void setQuarter1Points(int q1){
        realmSet$q1(q1);
    }

    public int getQuarter2Points(){
        return realmGet$q2();
    }

    public void setQuarter2Points(int q2){
        realmSet$q2(q2);
    }

    public int getQuarter3Points(){
        return realmGet$q3();
    }

    public void setQuarter3Points(int q3){
        realmSet$q3(q3);
    }

    public int getQuarter4Points(){
        return realmGet$q4();
    }

    public void setQuarter4Points(int q4){
        realmSet$q4(q4);
    }

    public int getOvertime1Points(){
        return realmGet$ot1();
    }

    public void setOvertime1Points(int ot1){
        realmSet$ot1(ot1);
    }

    public int getOvertime2Points(){
        return realmGet$ot2();
    }

    public void setOvertime2Points(int ot2){
        realmSet$ot2(ot2);
    }

    public int getOvertime3Points(){
        return realmGet$ot3();
    }

    public void setOvertime3Points(int ot3){
        realmSet$ot3(ot3);
    }

    public int getOvertime4Points(){
        return realmGet$ot4();
    }

    public void setOvertime4Points(int ot4){
        realmSet$ot4(ot4);
    }

    public int getOvertime5Points(){
        return realmGet$ot5();
    }

    public void setOvertime5Points(int ot5){
        realmSet$ot5(ot5);
    }

    public int getOvertime6Points(){
        return realmGet$ot6();
    }

    public void setOvertime6Points(int ot6){
        realmSet$ot6(ot6);
    }

    public int getOvertime7Points(){
        return realmGet$ot7();
    }

    public void setOvertime7Points(int ot7){
        realmSet$ot7(ot7);
    }

    public int getOvertime8Points(){
        return realmGet$ot8();
    }

    public void setOvertime8Points(int ot8){
        realmSet$ot8(ot8);
    }

    public int getOvertime9Points(){
        return realmGet$ot9();
    }

    public void setOvertime9Points(int ot9){
        realmSet$ot9(ot9);
    }

    public int getOvertime10Points(){
        return realmGet$otTen();
    }

    public void setOvertime10Points(int otTen){
        realmSet$otTen(otTen);
    }

    public GameDetailGameTeamStats getTeamStatsGame(){
        return realmGet$tstsg();
    }

    public void setTeamStatsGame(GameDetailGameTeamStats tstsg){
        realmSet$tstsg(tstsg);
    }

    /**
     * For an unmanaged instance this is the field itself, not a copy, so adding to it changes this
     * object.
     */
    public RealmList<GameDetailQuarterStats> getQuarters_stats(){
        return realmGet$quarters_stats();
    }

    public void setQuarters_stats(RealmList<GameDetailQuarterStats> quarters_stats){
        realmSet$quarters_stats(quarters_stats);
    }

    public RealmList<GameDetailStatsLeaders> getStat_leaders() {
        return realmGet$stat_leaders();
    }

    public void setStat_leaders(RealmList<GameDetailStatsLeaders> stat_leaders) {
        realmSet$stat_leaders(stat_leaders);
    }

    public String getPrimaryKey(){
        return realmGet$primaryKey();
    }

    // Builds this key from the given prefix and the team id, then passes it down to the children
    public void setPrimaryKey(String primaryKey){
        // The key is rebuilt from the argument on each call rather than from the old key, so
        // calling twice with "G1" and tid "T5" still gives "G1T5", not "G1T5T5". tid must be set
        // first; while it is still "", the key is just the prefix.
        realmSet$primaryKey(primaryKey + realmGet$tid());
        // Children receive the read-back full key as their prefix, so the team stats here get
        // exactly "G1T5", the same as this object.
        if(realmGet$tstsg() != null){
            realmGet$tstsg().setPrimaryKey(realmGet$primaryKey());
        }

        if(realmGet$quarters_stats() != null){
            // The cast is needed because realmGet$quarters_stats returns a raw RealmList. Each
            // quarter appends its period, so quarter 2 under "G1T5" becomes "G1T52". Periods must
            // be set before this call, since a later setPeriod does not refresh the key.
            for(GameDetailQuarterStats quarterStats : (RealmList<GameDetailQuarterStats>) realmGet$quarters_stats()){
                quarterStats.setPrimaryKey(realmGet$primaryKey());
            }
        }

        if(realmGet$stat_leaders() != null){
            // Each leader appends its stat name and then keys its players: stat "pts" gives
            // "G1T5pts", and a player with pid 7 under it gets "G1T5pts7". Entries added to either
            // list after this call keep the empty default key.
            for(GameDetailStatsLeaders statsLeaders : (RealmList<GameDetailStatsLeaders>) realmGet$stat_leaders()){
                statsLeaders.setPrimaryKey(realmGet$primaryKey());
            }
        }
    }

    /**
     * Appends one quarter with period 0 and one leader whose own init adds one default player.
     * Because it appends rather than replaces, calling it twice leaves two of each. Keyed
     * afterwards with "G1" and tid "T5", these placeholders become "G1T50" for the quarter, "G1T5"
     * for the leader and "G1T50" for the player.
     */
    public void init() {
        realmGet$quarters_stats().add(new GameDetailQuarterStats());
        GameDetailStatsLeaders gameDetailStatsLeaders = new GameDetailStatsLeaders();
        gameDetailStatsLeaders.init();
        realmGet$stat_leaders().add(gameDetailStatsLeaders);
    }

    /**
     * The realmGet$/realmSet$ methods below make up the proxy interface. Here they read and write
     * the fields directly, while Realm's generated subclass overrides them for managed objects,
     * which is why every other method calls them instead of using the fields.
     */
    @Override
    public int realmGet$ftout() {
        return ftout;
    }

    @Override
    public int realmGet$ot1() {
        return ot1;
    }

    @Override
    public int realmGet$ot2() {
        return ot2;
    }

    @Override
    public int realmGet$ot3() {
        return ot3;
    }

    @Override
    public int realmGet$ot4() {
        return ot4;
    }

    @Override
    public int realmGet$ot5() {
        return ot5;
    }

    @Override
    public int realmGet$ot6() {
        return ot6;
    }

    @Override
    public int realmGet$ot7() {
        return ot7;
    }

    @Override
    public int realmGet$ot8() {
        return ot8;
    }

    @Override
    public int realmGet$ot9() {
        return ot9;
    }

    @Override
    public int realmGet$otTen() {
        return otTen;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public int realmGet$q1() {
        return q1;
    }

    @Override
    public int realmGet$q2() {
        return q2;
    }

    @Override
    public int realmGet$q3() {
        return q3;
    }

    @Override
    public int realmGet$q4() {
        return q4;
    }

    /**
     * Returns a raw RealmList to match the proxy interface, which is why setPrimaryKey casts the
     * result before iterating.
     */
    @Override
    public RealmList realmGet$quarters_stats() {
        return quarters_stats;
    }

    @Override
    public int realmGet$s() {
        return s;
    }

    @Override
    public RealmList realmGet$stat_leaders() {
        return stat_leaders;
    }

    @Override
    public int realmGet$stout() {
        return stout;
    }

    @Override
    public String realmGet$ta() {
        return ta;
    }

    @Override
    public String realmGet$tc() {
        return tc;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public String realmGet$tn() {
        return tn;
    }

    @Override
    public GameDetailGameTeamStats realmGet$tstsg() {
        return tstsg;
    }

    @Override
    public void realmSet$ftout(int ftout) {
        this.ftout = ftout;
    }

    @Override
    public void realmSet$ot1(int ot1) {
        this.ot1 = ot1;
    }

    @Override
    public void realmSet$ot2(int ot2) {
        this.ot2 = ot2;
    }

    @Override
    public void realmSet$ot3(int ot3) {
        this.ot3 = ot3;
    }

    @Override
    public void realmSet$ot4(int ot4) {
        this.ot4 = ot4;
    }

    @Override
    public void realmSet$ot5(int ot5) {
        this.ot5 = ot5;
    }

    @Override
    public void realmSet$ot6(int ot6) {
        this.ot6 = ot6;
    }

    @Override
    public void realmSet$ot7(int ot7) {
        this.ot7 = ot7;
    }

    @Override
    public void realmSet$ot8(int ot8) {
        this.ot8 = ot8;
    }

    @Override
    public void realmSet$ot9(int ot9) {
        this.ot9 = ot9;
    }

    @Override
    public void realmSet$otTen(int otTen) {
        this.otTen = otTen;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$q1(int q1) {
        this.q1 = q1;
    }

    @Override
    public void realmSet$q2(int q2) {
        this.q2 = q2;
    }

    @Override
    public void realmSet$q3(int q3) {
        this.q3 = q3;
    }

    @Override
    public void realmSet$q4(int q4) {
        this.q4 = q4;
    }

    /**
     * Accepts null, which is why setPrimaryKey checks each list for null before looping.
     */
    @Override
    public void realmSet$quarters_stats(RealmList quarters_stats) {
        this.quarters_stats = quarters_stats;
    }

    @Override
    public void realmSet$s(int s) {
        this.s = s;
    }

    @Override
    public void realmSet$stat_leaders(RealmList stat_leaders) {
        this.stat_leaders = stat_leaders;
    }

    @Override
    public void realmSet$stout(int stout) {
        this.stout = stout;
    }

    @Override
    public void realmSet$ta(String ta) {
        this.ta = ta;
    }

    @Override
    public void realmSet$tc(String tc) {
        this.tc = tc;
    }

    @Override
    public void realmSet$tid(String tid) {
        this.tid = tid;
    }

    @Override
    public void realmSet$tn(String tn) {
        this.tn = tn;
    }

    /**
     * Replacing the team stats after setPrimaryKey leaves the new object with whatever key it
     * already had, until setPrimaryKey runs again.
     */
    @Override
    public void realmSet$tstsg(GameDetailGameTeamStats tstsg) {
        this.tstsg = tstsg;
    }
}
