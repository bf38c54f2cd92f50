/*
 * Callback interface with one method that hands back access order details together with an
 * application error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.AccessOrderDetailsModel;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

public interface IAccessOrderDetailsCallback {
    void onComplete(AccessOrderDetailsModel accessOrderDetailsModel, AppErrorModel error);
}
