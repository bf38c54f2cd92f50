/*
 * Callback interface that receives a list of reward wallet item models together with a policy
 * error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.RewardWalletItemModel;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public interface IRewardWalletItemsCallback {
    void onComplete(List<RewardWalletItemModel> itemModel, ErrorModel error);
}
