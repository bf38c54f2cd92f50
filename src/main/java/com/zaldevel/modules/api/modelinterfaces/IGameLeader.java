/*
 * Abstract callback that receives a list of game leaders models, passed as the parameter named
 * schedule.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.GameLeadersModel;

import java.util.List;

public abstract class IGameLeader {
    public abstract void onComplete(List<GameLeadersModel> schedule);
}
