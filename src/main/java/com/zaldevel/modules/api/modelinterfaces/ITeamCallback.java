/*
 * Abstract callback that receives a list of team wrapper models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.TeamModel;

import java.util.List;

public abstract class ITeamCallback {
    public abstract void onComplete(List<TeamModel> team);
}
