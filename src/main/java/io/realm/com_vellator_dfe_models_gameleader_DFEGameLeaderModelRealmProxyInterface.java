/*
 * Declares Realm accessor pairs for the game-leader model. Eight String fields, including
 * primaryKey, uid and the id fields, plus an int year sit beside 27 to-many fields. Every one of
 * those 27 fields is a RealmList of GameStatsLeader. Several field names (pts, ast, stl, fgm, reb,
 * min and others) also appear on the player-log model, but there they are single int values rather
 * than lists.
 */
package io.realm;

import com.vellator.dfe.models.gameleader.GameStatsLeader;

public interface com_vellator_dfe_models_gameleader_DFEGameLeaderModelRealmProxyInterface {
    /**
     * This model declares primaryKey as well as uid, unlike the game-detail model, which has uid
     * only.
     */
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$gid();
    public void realmSet$gid(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    /**
     * All 27 lists share the element type GameStatsLeader, and that type records only a player and
     * an int val. An element does not say which list holds it, so code that reads val must know
     * which getter it came from.
     */
    public RealmList<GameStatsLeader> realmGet$pts();
    public void realmSet$pts(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$ast();
    public void realmSet$ast(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$stl();
    public void realmSet$stl(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$blk();
    public void realmSet$blk(RealmList<GameStatsLeader> value);
    /**
     * blka is listed here as a separate list from blk. The same pair appears as ints on the
     * player-log model.
     */
    public RealmList<GameStatsLeader> realmGet$blka();
    public void realmSet$blka(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fgm();
    public void realmSet$fgm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fga();
    public void realmSet$fga(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$ftm();
    public void realmSet$ftm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fta();
    public void realmSet$fta(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$tpm();
    public void realmSet$tpm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$tpa();
    public void realmSet$tpa(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$oreb();
    public void realmSet$oreb(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$dreb();
    public void realmSet$dreb(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$reb();
    public void realmSet$reb(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$tov();
    public void realmSet$tov(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$pf();
    public void realmSet$pf(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$tf();
    public void realmSet$tf(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$min();
    public void realmSet$min(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$pm();
    public void realmSet$pm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fbpts();
    public void realmSet$fbpts(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fbptsm();
    public void realmSet$fbptsm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$fbptsa();
    public void realmSet$fbptsa(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$pip();
    public void realmSet$pip(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$pipm();
    public void realmSet$pipm(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$pipa();
    public void realmSet$pipa(RealmList<GameStatsLeader> value);
    /**
     * sec and totsec close the list fields. Like the others, they hold GameStatsLeader objects
     * rather than plain numbers.
     */
    public RealmList<GameStatsLeader> realmGet$sec();
    public void realmSet$sec(RealmList<GameStatsLeader> value);
    public RealmList<GameStatsLeader> realmGet$totsec();
    public void realmSet$totsec(RealmList<GameStatsLeader> value);
}
