/*
 * Callback interface that receives a URL string and a policy error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.modules.policy.ErrorModel;

public interface ISSOUrlCallback {
    void onComplete(String url, ErrorModel error);
}
