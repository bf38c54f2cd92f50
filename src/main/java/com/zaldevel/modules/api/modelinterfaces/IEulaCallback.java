/*
 * Abstract callback that receives an EULA model together with an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.wrappermodels.EulaModel;

public abstract class IEulaCallback {
    public abstract void onComplete(EulaModel eulaModel, Error error);
}
