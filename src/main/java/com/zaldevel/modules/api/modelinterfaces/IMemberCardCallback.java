/*
 * Callback interface that receives member card database models as a list, together with an SDK
 * error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;

import java.util.List;

public interface IMemberCardCallback {
    void onComplete(List<MemberCardDBModel> memberCardDBModelList, Error error);
}
