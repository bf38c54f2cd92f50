/*
 * Abstract callback whose subclasses receive a list of player statics wrapper models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayerStaticsModel;

import java.util.List;

public abstract class IPlayerStaticsCallback {
    public abstract void onComplete(List<PlayerStaticsModel> statics);
}
