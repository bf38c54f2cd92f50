/*
 * Abstract callback whose subclasses receive a list of game details models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;

import java.util.List;

public abstract class IGameDetailsCallback {
    public abstract void onComplete(List<GameDetailsModel> schedule);
}
