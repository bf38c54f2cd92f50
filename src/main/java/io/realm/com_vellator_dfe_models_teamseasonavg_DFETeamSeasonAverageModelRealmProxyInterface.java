package io.realm;

/**
 * Declares the accessor pairs for DFETeamSeasonAverageModel: an int year, six String properties
 * and twelve float statistics. Unlike the leader and stats models, where pts, reb and the rest are
 * links to other objects, here each is a plain float stored on the record itself.
 */
public interface com_vellator_dfe_models_teamseasonavg_DFETeamSeasonAverageModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * A float keeps about seven significant digits, so a value such as 0.1 is held as the nearest
     * binary fraction; compare these values with a tolerance rather than ==, and round before
     * display.
     */
    public float realmGet$ast();
    public void realmSet$ast(float value);
    public float realmGet$blk();
    public void realmSet$blk(float value);
    public float realmGet$dreb();
    public void realmSet$dreb(float value);
    public float realmGet$fgp();
    public void realmSet$fgp(float value);
    public float realmGet$ftp();
    public void realmSet$ftp(float value);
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
    public float realmGet$tov();
    public void realmSet$tov(float value);
    public float realmGet$tpp();
    public void realmSet$tpp(float value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
