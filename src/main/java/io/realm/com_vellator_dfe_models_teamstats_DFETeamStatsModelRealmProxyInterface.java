package io.realm;

import com.vellator.dfe.models.teamstats.TeamStatsPercentageStats;
import com.vellator.dfe.models.teamstats.TeamStatsPts;

public interface com_vellator_dfe_models_teamstats_DFETeamStatsModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public float realmGet$mpg();
    public void realmSet$mpg(float value);
    public int realmGet$gp();
    public void realmSet$gp(int value);
    public float realmGet$min();
    public void realmSet$min(float value);
    /**
     * Each TeamStatsPts property is a to-one link that may be null, so reads through it need a
     * null check.
     */
    public TeamStatsPts realmGet$ast();
    public void realmSet$ast(TeamStatsPts value);
    public TeamStatsPts realmGet$tov();
    public void realmSet$tov(TeamStatsPts value);
    public TeamStatsPts realmGet$stl();
    public void realmSet$stl(TeamStatsPts value);
    public TeamStatsPts realmGet$blk();
    public void realmSet$blk(TeamStatsPts value);
    public TeamStatsPts realmGet$reb();
    public void realmSet$reb(TeamStatsPts value);
    public TeamStatsPts realmGet$dreb();
    public void realmSet$dreb(TeamStatsPts value);
    public TeamStatsPts realmGet$oreb();
    public void realmSet$oreb(TeamStatsPts value);
    public TeamStatsPts realmGet$pts();
    public void realmSet$pts(TeamStatsPts value);
    public TeamStatsPts realmGet$pf();
    public void realmSet$pf(TeamStatsPts value);
    /**
     * tpp, ftp and fgp link to TeamStatsPercentageStats instead, whose ma, oma, at and oat take
     * the place of TeamStatsPts's tot and otot.
     */
    public TeamStatsPercentageStats realmGet$tpp();
    public void realmSet$tpp(TeamStatsPercentageStats value);
    public TeamStatsPercentageStats realmGet$ftp();
    public void realmSet$ftp(TeamStatsPercentageStats value);
    public TeamStatsPercentageStats realmGet$fgp();
    public void realmSet$fgp(TeamStatsPercentageStats value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
