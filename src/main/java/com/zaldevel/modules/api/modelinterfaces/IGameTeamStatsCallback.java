/*
 * Abstract callback whose subclasses receive a list of game team stats models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;

import java.util.List;

public abstract class IGameTeamStatsCallback {
    public abstract void onComplete(List<GameTeamStatsModel> schedule);
}
