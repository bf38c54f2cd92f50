/*
 * Abstract callback over player statistics database models; because its method is package-private,
 * only subclasses in this package can implement it.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;

import java.util.List;

public abstract class IGamePlayerStat {
    abstract void onComplete(List<PlayerStaticsDBModel> leadersModels);
}
