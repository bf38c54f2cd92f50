/*
 * Holds a team's identity, naming, grouping and logo fields plus league keys, filled either from a
 * stored TeamDBModel or from a DFETeamModel. The no-argument constructor and a null source leave
 * the strings empty and the ints 0.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.TeamDBModel;
import com.vellator.dfe.models.team.DFETeamModel;

public class TeamModel {

    public String team_id = "", name = "", team_name = "", abbreviation = "", city = "";
    public String division = "", conference = "", logo_url = "";
    public int league_id, league_year;

    public TeamModel() {
    }

    public TeamModel(TeamDBModel model) {
        if (model != null) {
            team_id = model.team_id;
            name = model.name;
            team_name = model.team_name;
            abbreviation = model.abbreviation;
            city = model.city;
            division = model.division;
            conference = model.conference;
            logo_url = model.logo_url;
            league_id = model.league_id;
            league_year = model.league_year;
        }
    }

    public TeamModel(DFETeamModel model) {
        if (model != null) {
            team_id = model.getTid();
            name = model.getTn();
            // name and team_name both come from getTn, so on this path they always hold the same
            // value.
            team_name = model.getTn();
            abbreviation = model.getTa();
            city = model.getTc();
            division = model.getDi();
            conference = model.getCo();
            logo_url = model.getLogo();

            // Any failure here, including a null or non-numeric id, stores -1 as the league id.
            try {
                league_id = Integer.parseInt(model.getLeague_id());
            }catch (Exception e){
                league_id = -1;
            }

            league_year = model.getYear();
        }
    }
}
