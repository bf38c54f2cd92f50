/*
 * Abstract callback that receives a list of member benefits database models together with an SDK
 * error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.database.dbmodels.MemberBenefitsDBModel;

import java.util.List;

public abstract class IMemberBenefitsCallBack {
    public abstract void onComplete(List<MemberBenefitsDBModel> memberBenefitsDBModelList, Error error);
}
