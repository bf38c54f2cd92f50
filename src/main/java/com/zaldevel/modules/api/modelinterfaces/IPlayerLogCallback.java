/*
 * Abstract callback whose subclasses receive a list of player game log models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;

import java.util.List;

public abstract class IPlayerLogCallback {
    public abstract void onComplete(List<PlayerGameLogModel> logs);
}
