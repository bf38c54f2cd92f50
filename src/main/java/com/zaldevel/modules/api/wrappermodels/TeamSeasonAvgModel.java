/*
 * Copies a team's season averages as ints from a TeamSeasonAverageDBModel; a null source leaves
 * team_id null and every stat 0.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.TeamSeasonAverageDBModel;

public class TeamSeasonAvgModel {

    public String team_id;
    public int  pts, fgp, tpp, ast, oreb, reb, dreb, ftp, blk, stl, tov, pf;

    public TeamSeasonAvgModel(TeamSeasonAverageDBModel model){
        if(model != null){
            team_id = model.team_id;
            fgp = model.fgp;
            pts = model.pts;
            ast = model.ast;
            oreb = model.oreb;
            dreb = model.dreb;
            reb = model.reb;
            ftp = model.ftp;
            tpp = model.tpp;
            blk = model.blk;
            stl = model.stl;
            tov = model.tov;
            pf = model.pf;
        }
    }
}
