/*
 * Callback interface that receives one player average model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayerAverageModel;

public interface IPlayerAverageCallback {
    void onComplete(PlayerAverageModel playerAverageModel);
}
