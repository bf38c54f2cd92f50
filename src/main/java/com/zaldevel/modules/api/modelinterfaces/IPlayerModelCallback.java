/*
 * Abstract callback that receives a single players wrapper model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayersModel;

public abstract class IPlayerModelCallback {
    public abstract void onComplete(PlayersModel player);
}
