/*
 * Abstract callback that receives a list of upcoming game stat models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.UpcomingGameStatModel;

import java.util.List;

public abstract class IUpcomingGameStat {
    public abstract void onComplete(List<UpcomingGameStatModel> schedule);
}
