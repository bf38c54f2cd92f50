/*
 * Abstract callback that reports only a policy error model, through its onCompletion method.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.modules.policy.ErrorModel;

public abstract class IUserRegisterCallback {
    public abstract void onCompletion(ErrorModel error);
}
