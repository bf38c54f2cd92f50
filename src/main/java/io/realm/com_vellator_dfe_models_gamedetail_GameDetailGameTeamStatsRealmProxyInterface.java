/*
 * Declares Realm accessor pairs for a team stats object: a String primaryKey, three float fields
 * and 36 int fields. The same type is the target of the tstsg link on both GameDetailLineScore and
 * GameDetailQuarterStats, so one object shape serves both links. Each getter and setter pair names
 * exactly one field, and nothing here derives one value from another.
 */
package io.realm;

public interface com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * fg_pct, ft_pct and tp_pct are the only float fields in this interface. Every other stat here
     * is a whole-number int.
     */
    public float realmGet$fg_pct();
    public void realmSet$fg_pct(float value);
    public float realmGet$ft_pct();
    public void realmSet$ft_pct(float value);
    public float realmGet$tp_pct();
    public void realmSet$tp_pct(float value);
    /**
     * All of these int fields are primitive, so none can be null and an unset one reads back as a
     * number. Fields such as oreb, dreb and reb, or fbpts, fbptsa and fbptsm, are separate
     * columns, so any consistency among them depends on the code that fills them.
     */
    public int realmGet$min();
    public void realmSet$min(int value);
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
    public int realmGet$pf();
    public void realmSet$pf(int value);
    public int realmGet$team_fouls();
    public void realmSet$team_fouls(int value);
    public int realmGet$tf();
    public void realmSet$tf(int value);
    public int realmGet$flagrant_fouls();
    public void realmSet$flagrant_fouls(int value);
    public int realmGet$tov();
    public void realmSet$tov(int value);
    public int realmGet$stl();
    public void realmSet$stl(int value);
    public int realmGet$ast();
    public void realmSet$ast(int value);
    public int realmGet$blk();
    public void realmSet$blk(int value);
    public int realmGet$blocks_against();
    public void realmSet$blocks_against(int value);
    public int realmGet$ble();
    public void realmSet$ble(int value);
    public int realmGet$pip();
    public void realmSet$pip(int value);
    public int realmGet$bpts();
    public void realmSet$bpts(int value);
    public int realmGet$fbpts();
    public void realmSet$fbpts(int value);
    public int realmGet$fbptsa();
    public void realmSet$fbptsa(int value);
    public int realmGet$fbptsm();
    public void realmSet$fbptsm(int value);
    public int realmGet$pipa();
    public void realmSet$pipa(int value);
    public int realmGet$pipm();
    public void realmSet$pipm(int value);
    public int realmGet$potov();
    public void realmSet$potov(int value);
    public int realmGet$tmtov();
    public void realmSet$tmtov(int value);
    /**
     * total_turnovers is stored alongside tov, potov and tmtov as its own column. Setting one of
     * them leaves the others as they were.
     */
    public int realmGet$total_turnovers();
    public void realmSet$total_turnovers(int value);
    public int realmGet$ejections();
    public void realmSet$ejections(int value);
    public int realmGet$longest_run();
    public void realmSet$longest_run(int value);
    public int realmGet$scp();
    public void realmSet$scp(int value);
    public int realmGet$second_chance_points_made();
    public void realmSet$second_chance_points_made(int value);
    public int realmGet$second_chance_points_attempted();
    public void realmSet$second_chance_points_attempted(int value);
    public int realmGet$tmreb();
    public void realmSet$tmreb(int value);
}
