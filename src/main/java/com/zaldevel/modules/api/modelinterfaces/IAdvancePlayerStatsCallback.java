/*
 * Callback interface whose one method receives an advance player stats model and no error
 * argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.AdvancePlayerStatsModel;

public interface IAdvancePlayerStatsCallback {
    void onComplete(AdvancePlayerStatsModel advancePlayerStatsModel);
}
