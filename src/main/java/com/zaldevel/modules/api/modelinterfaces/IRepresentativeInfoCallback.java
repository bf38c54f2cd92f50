/*
 * Callback interface that receives a representative info model together with an application error
 * model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.RepresentativeInfoModel;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

public interface IRepresentativeInfoCallback {
    void onComplete(RepresentativeInfoModel repInfoModel, AppErrorModel error);
}
