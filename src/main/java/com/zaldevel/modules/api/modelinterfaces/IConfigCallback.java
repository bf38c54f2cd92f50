/*
 * Abstract callback whose subclasses receive a config model together with a policy error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.vellator.dfe.modules.policy.ErrorModel;

public abstract class IConfigCallback {
    public abstract void onComplete(ConfigModel configModel, ErrorModel error);
}
