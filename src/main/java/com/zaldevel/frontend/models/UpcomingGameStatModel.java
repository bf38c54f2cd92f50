/*
 * Builds a one-game summary from ownTeamId's point of view. It puts an opponent label in text and
 * "W" or "L" in winLoss, using team abbreviations looked up through the module manager's API
 * manager.
 */
package com.zaldevel.frontend.models;

import android.content.Context;
import android.text.TextUtils;

import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;

public class UpcomingGameStatModel {

    public String text = "", visitorTeamId, homeTeamId, winLoss;
    public int visitorScore, homeScore;

    public UpcomingGameStatModel(Context context, String ownTeamId, String visitorTeamId, int visitorScore, String homeTeamId, int homeScore) {

        this.visitorTeamId = visitorTeamId;
        this.visitorScore = visitorScore;

        this.homeTeamId = homeTeamId;
        this.homeScore = homeScore;

        TeamModel visitorTeam = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(visitorTeamId);
        TeamModel homeTeam = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(homeTeamId);

        // Own team is visitor. The label is "@" plus the home abbreviation, or stays "" if that
        // abbreviation is empty. A win needs a strictly higher visitor score, so 3–3 gives "L".
        if (ownTeamId.equalsIgnoreCase(visitorTeamId)) {
            if (!TextUtils.isEmpty(homeTeam.abbreviation))
                text = "@" + homeTeam.abbreviation;

            if (visitorScore - homeScore > 0) {
                winLoss = "W";
            } else {
                winLoss = "L";
            }

        } else {
            text = visitorTeam.abbreviation;

            if (homeScore - visitorScore > 0) {
                winLoss = "W";
            } else {
                winLoss = "L";
            }

        }
    }
}
