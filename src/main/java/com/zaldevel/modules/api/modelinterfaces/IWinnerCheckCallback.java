/*
 * Abstract callback that receives a single winner check model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.WinnerCheckModel;

public abstract class IWinnerCheckCallback {
    public abstract void onComplete(WinnerCheckModel winnerCheckModel);
}
