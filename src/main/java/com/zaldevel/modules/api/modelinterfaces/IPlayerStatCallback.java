/*
 * Callback interface that receives one player stat model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayerStatModel;

public interface IPlayerStatCallback {
    void onComplete(PlayerStatModel model);
}
