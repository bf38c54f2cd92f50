package io.realm;

/**
 * Declares the accessor pairs for DFETeamSplitModel: an int year, eight String properties, seven
 * further ints and twenty-one floats. The int and float groups are separate stored values: nothing
 * here derives one from another, so each has to be set on its own.
 */
public interface com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * date and month are Strings, so ordering by them is lexicographic: "10" sorts before "9", and
     * dates sort correctly only if every value uses the same zero-padded, largest-unit-first
     * layout.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$month();
    public void realmSet$month(String value);
    public int realmGet$g();
    public void realmSet$g(int value);
    public float realmGet$ast();
    public void realmSet$ast(float value);
    public float realmGet$dreb();
    public void realmSet$dreb(float value);
    public float realmGet$fg();
    public void realmSet$fg(float value);
    /**
     * fga, fgm, fta, ftm, tpa and tpm are ints; a ratio built from two of them with plain int
     * division truncates, for example 5 / 12 gives 0, so one side has to be cast to float first.
     */
    public int realmGet$fga();
    public void realmSet$fga(int value);
    public int realmGet$fgm();
    public void realmSet$fgm(int value);
    public float realmGet$fg_pct();
    public void realmSet$fg_pct(float value);
    public float realmGet$ft_pct();
    public void realmSet$ft_pct(float value);
    public int realmGet$fta();
    public void realmSet$fta(int value);
    public int realmGet$ftm();
    public void realmSet$ftm(int value);
    public int realmGet$tpa();
    public void realmSet$tpa(int value);
    public int realmGet$tpm();
    public void realmSet$tpm(int value);
    public float realmGet$tp_pct();
    public void realmSet$tp_pct(float value);
    public float realmGet$oreb();
    public void realmSet$oreb(float value);
    public float realmGet$pf();
    public void realmSet$pf(float value);
    public float realmGet$pts();
    public void realmSet$pts(float value);
    public float realmGet$reb();
    public void realmSet$reb(float value);
    public float realmGet$stl();
    public void realmSet$stl(float value);
    public float realmGet$to();
    public void realmSet$to(float value);
    /**
     * The nine _avg properties share stems with floats declared above (ast and ast_avg, pts and
     * pts_avg), but each is stored apart, so setting one leaves its partner unchanged.
     */
    public float realmGet$ast_avg();
    public void realmSet$ast_avg(float value);
    public float realmGet$dreb_avg();
    public void realmSet$dreb_avg(float value);
    public float realmGet$fg_avg();
    public void realmSet$fg_avg(float value);
    public float realmGet$oreb_avg();
    public void realmSet$oreb_avg(float value);
    public float realmGet$pf_avg();
    public void realmSet$pf_avg(float value);
    public float realmGet$pts_avg();
    public void realmSet$pts_avg(float value);
    public float realmGet$reb_avg();
    public void realmSet$reb_avg(float value);
    public float realmGet$stl_avg();
    public void realmSet$stl_avg(float value);
    public float realmGet$to_avg();
    public void realmSet$to_avg(float value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
