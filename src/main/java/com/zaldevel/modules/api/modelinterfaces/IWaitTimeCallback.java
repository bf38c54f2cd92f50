/*
 * Abstract callback that receives three separate lists of wait time models in one call, in the
 * order rest, mobile, food.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.WaitTimeModel;

import java.util.List;

public abstract class IWaitTimeCallback {
    public abstract void onComplete(List<WaitTimeModel> restModel, List<WaitTimeModel> mobileJson, List<WaitTimeModel> foodModel);
}
