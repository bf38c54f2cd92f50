/*
 * Abstract callback that receives a wildcard-typed list together with a policy error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class IDFECallback {
    public abstract void onComplete(List<?> topNews, ErrorModel error);
}
