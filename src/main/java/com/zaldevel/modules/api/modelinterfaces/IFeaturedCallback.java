/*
 * Abstract callback that receives a list of feature models and an application error model in one
 * call.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

import java.util.List;

public abstract class IFeaturedCallback {
    public abstract void onComplete(List<MIHFeatureModel> allFeatures, AppErrorModel error);
}
