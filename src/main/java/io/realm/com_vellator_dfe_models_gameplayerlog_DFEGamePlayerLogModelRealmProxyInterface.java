/*
 * Declares Realm accessor pairs for one player's log line in a game. It holds identifying Strings
 * (primaryKey, uid, gid, pid, tid, opp_tid and others), result fields as Strings (res, res_diff,
 * status, memo) and mostly primitive int stat fields. It also has three floats, a String num and a
 * to-one link, player, to a GamePlayerLogPlayer. Many stat names match the list fields of the
 * game-leader model, but here each is a single primitive int.
 */
package io.realm;

import com.vellator.dfe.models.gameplayerlog.GamePlayerLogPlayer;

public interface com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxyInterface {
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
    public String realmGet$gametime();
    public void realmSet$gametime(String value);
    /**
     * pid, fn, ln and pos are stored on this record and also exist on the linked
     * GamePlayerLogPlayer. They are separate columns, so writing one copy does not change the
     * other.
     */
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$opp_tid();
    public void realmSet$opp_tid(String value);
    public String realmGet$game_type();
    public void realmSet$game_type(String value);
    public String realmGet$opp_ta();
    public void realmSet$opp_ta(String value);
    /**
     * res and res_diff are Strings, so any arithmetic on a result difference must parse res_diff
     * first.
     */
    public String realmGet$res();
    public void realmSet$res(String value);
    /**
     * pts is a single int here, while the game-leader model's pts is a RealmList of
     * GameStatsLeader. The same name carries different types across the two models.
     */
    public int realmGet$pts();
    public void realmSet$pts(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * court is a primitive int, so it always reads back as a number, even when unset.
     */
    public int realmGet$court();
    public void realmSet$court(int value);
    public String realmGet$res_diff();
    public void realmSet$res_diff(String value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    public int realmGet$sec();
    public void realmSet$sec(int value);
    public int realmGet$totsec();
    public void realmSet$totsec(int value);
    public int realmGet$fgm();
    public void realmSet$fgm(int value);
    public int realmGet$fga();
    public void realmSet$fga(int value);
    public int realmGet$ftm();
    public void realmSet$ftm(int value);
    public int realmGet$fta();
    public void realmSet$fta(int value);
    public int realmGet$tpm();
    public void realmSet$tpm(int value);
    public int realmGet$tpa();
    public void realmSet$tpa(int value);
    public int realmGet$oreb();
    public void realmSet$oreb(int value);
    public int realmGet$dreb();
    public void realmSet$dreb(int value);
    public int realmGet$reb();
    public void realmSet$reb(int value);
    public int realmGet$tov();
    public void realmSet$tov(int value);
    public int realmGet$pf();
    public void realmSet$pf(int value);
    public int realmGet$tf();
    public void realmSet$tf(int value);
    public int realmGet$min();
    public void realmSet$min(int value);
    public int realmGet$pm();
    public void realmSet$pm(int value);
    /**
     * fg_pct, ft_pct and tp_pct are the only float fields. Each is stored independently of the
     * made and attempted ints around it.
     */
    public float realmGet$fg_pct();
    public void realmSet$fg_pct(float value);
    public float realmGet$ft_pct();
    public void realmSet$ft_pct(float value);
    public float realmGet$tp_pct();
    public void realmSet$tp_pct(float value);
    public int realmGet$fbpts();
    public void realmSet$fbpts(int value);
    public int realmGet$fbptsm();
    public void realmSet$fbptsm(int value);
    public int realmGet$fbptsa();
    public void realmSet$fbptsa(int value);
    public int realmGet$blk();
    public void realmSet$blk(int value);
    public int realmGet$pip();
    public void realmSet$pip(int value);
    public int realmGet$pipm();
    public void realmSet$pipm(int value);
    public int realmGet$pipa();
    public void realmSet$pipa(int value);
    public int realmGet$stl();
    public void realmSet$stl(int value);
    public int realmGet$blka();
    public void realmSet$blka(int value);
    public int realmGet$ast();
    public void realmSet$ast(int value);
    /**
     * num is a String on this record but a primitive int on GamePlayerLogPlayer, so copying
     * between them needs conversion.
     */
    public String realmGet$num();
    public void realmSet$num(String value);
    /**
     * player is a to-one link. Setting it to null leaves the copied pid, fn, ln and pos Strings
     * above untouched.
     */
    public GamePlayerLogPlayer realmGet$player();
    public void realmSet$player(GamePlayerLogPlayer value);
}
