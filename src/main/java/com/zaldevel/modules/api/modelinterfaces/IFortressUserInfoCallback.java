/*
 * Callback interface that receives user info as a raw JSON string and a policy error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.modules.policy.ErrorModel;

public interface IFortressUserInfoCallback {
    void onComplete(String jsonString, ErrorModel error);
}
