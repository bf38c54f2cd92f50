/*
 * Abstract callback that receives a menu model together with an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.wrappermodels.MenuModel;

public abstract class IMenuCallback {
    public abstract void onComplete(MenuModel menu, Error error);
}
