/*
 * Abstract callback whose subclasses receive a list of team stats models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.TeamStatsModel;

import java.util.List;

public abstract class ITeamStatsCallback {
    public abstract void onComplete(List<TeamStatsModel> statics);
}
