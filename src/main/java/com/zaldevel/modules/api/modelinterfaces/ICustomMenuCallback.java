/*
 * Callback interface that receives a custom menu model and an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;

public interface ICustomMenuCallback {
    void onComplete(CustomMenuModel customMenuModel, Error error);
}
