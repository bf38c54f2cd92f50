/*
 * Abstract callback that receives a list of latest models together with an application error model
 * in one call.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;

import java.util.List;

public abstract class ILatestCallback {
   public abstract void onComplete(List<LatestModel> latestModel, AppErrorModel error);
}
