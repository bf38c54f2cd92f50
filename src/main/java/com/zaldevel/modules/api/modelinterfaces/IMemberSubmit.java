/*
 * Callback interface that receives an untyped Object result and a policy error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.modules.policy.ErrorModel;

public interface IMemberSubmit {
    public void onComplete(Object model, ErrorModel error);
}
