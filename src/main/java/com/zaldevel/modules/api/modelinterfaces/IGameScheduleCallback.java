/*
 * Abstract callback whose subclasses receive a list of game schedule models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;

import java.util.List;

public abstract class IGameScheduleCallback {
        public abstract void onComplete(List<GameScheduleModel> schedule);
}
