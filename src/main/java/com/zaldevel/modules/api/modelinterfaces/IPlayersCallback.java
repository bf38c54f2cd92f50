/*
 * Abstract callback that receives a list of players wrapper models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayersModel;

import java.util.List;

public abstract class IPlayersCallback {
    public abstract void onComplete(List<PlayersModel> team);
}
