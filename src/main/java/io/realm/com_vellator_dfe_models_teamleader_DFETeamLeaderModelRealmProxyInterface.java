/*
 * Declares the accessor pairs for DFETeamLeaderModel: an int year, six String properties and ten
 * properties typed TeamLeadersPos, from pts to min. Each of those ten holds a single linked
 * object, while DFETeamLeaderDetailsModel keeps ten of the same names as lists of
 * TeamLeaderDetailsVal, so code moving between the two models goes from one object to a list.
 */
package io.realm;

import com.vellator.dfe.models.teamleader.TeamLeadersPos;

public interface com_vellator_dfe_models_teamleader_DFETeamLeaderModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    /**
     * As a to-one link, each TeamLeadersPos property holds at most one object and may be null, so
     * reading val or pid through it needs a null check first.
     */
    public TeamLeadersPos realmGet$pts();
    public void realmSet$pts(TeamLeadersPos value);
    public TeamLeadersPos realmGet$reb();
    public void realmSet$reb(TeamLeadersPos value);
    public TeamLeadersPos realmGet$ast();
    public void realmSet$ast(TeamLeadersPos value);
    public TeamLeadersPos realmGet$stl();
    public void realmSet$stl(TeamLeadersPos value);
    public TeamLeadersPos realmGet$blk();
    public void realmSet$blk(TeamLeadersPos value);
    public TeamLeadersPos realmGet$fgp();
    public void realmSet$fgp(TeamLeadersPos value);
    public TeamLeadersPos realmGet$ftp();
    public void realmSet$ftp(TeamLeadersPos value);
    public TeamLeadersPos realmGet$tpp();
    public void realmSet$tpp(TeamLeadersPos value);
    public TeamLeadersPos realmGet$tov();
    public void realmSet$tov(TeamLeadersPos value);
    public TeamLeadersPos realmGet$min();
    public void realmSet$min(TeamLeadersPos value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
