/*
 * Declares Realm accessor pairs for one line score. It has four String fields (tn, tc, ta, tid),
 * int slots q1 to q4 and ot1 to otTen, and three further ints, s, stout and ftout. It also holds
 * one to-one link, tstsg, to a GameDetailGameTeamStats and two to-many RealmList fields. Through
 * those lists the chain runs from line score to GameDetailStatsLeaders to GameDetailStatsPlayer,
 * and also from line score to GameDetailQuarterStats to GameDetailGameTeamStats.
 */
package io.realm;

import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;
import com.vellator.dfe.models.gamedetail.GameDetailQuarterStats;
import com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders;

public interface com_vellator_dfe_models_gamedetail_GameDetailLineScoreRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$tn();
    public void realmSet$tn(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
    public String realmGet$ta();
    public void realmSet$ta(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public int realmGet$q1();
    public void realmSet$q1(int value);
    public int realmGet$q2();
    public void realmSet$q2(int value);
    public int realmGet$q3();
    public void realmSet$q3(int value);
    public int realmGet$q4();
    public void realmSet$q4(int value);
    /**
     * The slots from ot1 to otTen are fixed columns rather than a list, so a score outside these
     * ten slots has no place to be stored.
     */
    public int realmGet$ot1();
    public void realmSet$ot1(int value);
    public int realmGet$ot2();
    public void realmSet$ot2(int value);
    public int realmGet$ot3();
    public void realmSet$ot3(int value);
    public int realmGet$ot4();
    public void realmSet$ot4(int value);
    public int realmGet$ot5();
    public void realmSet$ot5(int value);
    public int realmGet$ot6();
    public void realmSet$ot6(int value);
    public int realmGet$ot7();
    public void realmSet$ot7(int value);
    public int realmGet$ot8();
    public void realmSet$ot8(int value);
    public int realmGet$ot9();
    public void realmSet$ot9(int value);
    /**
     * The tenth slot is spelled otTen, not ot10, so a search or loop built on the ot1 to ot9
     * pattern will miss it.
     */
    public int realmGet$otTen();
    public void realmSet$otTen(int value);
    public int realmGet$s();
    public void realmSet$s(int value);
    public int realmGet$stout();
    public void realmSet$stout(int value);
    public int realmGet$ftout();
    public void realmSet$ftout(int value);
    public GameDetailGameTeamStats realmGet$tstsg();
    public void realmSet$tstsg(GameDetailGameTeamStats value);
    /**
     * Each GameDetailStatsLeaders element carries its own RealmList of players, so this getter is
     * the entry point to a nested, two-level list.
     */
    public RealmList<GameDetailStatsLeaders> realmGet$stat_leaders();
    public void realmSet$stat_leaders(RealmList<GameDetailStatsLeaders> value);
    /**
     * Each quarter entry links to its own GameDetailGameTeamStats through tstsg, the same target
     * type as the tstsg field above.
     */
    public RealmList<GameDetailQuarterStats> realmGet$quarters_stats();
    public void realmSet$quarters_stats(RealmList<GameDetailQuarterStats> value);
}
