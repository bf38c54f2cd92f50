/*
 * Abstract callback whose subclasses receive a list of team season average models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.TeamSeasonAvgModel;

import java.util.List;

public abstract class ITeamSeasonAvgCallback {
    public abstract void onComplete(List<TeamSeasonAvgModel> average);
}
