/*
 * Callback interface that delivers a single product inventory model together with an application
 * error model in one call.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.AccessProductInventoryModel;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

public interface IAccessProductInventoryCallback {
    void onComplete(AccessProductInventoryModel accessProductInventoryModel, AppErrorModel error);
}
