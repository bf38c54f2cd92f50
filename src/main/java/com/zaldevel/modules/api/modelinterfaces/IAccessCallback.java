/*
 * Callback interface whose one method receives an access model and an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.frontend.models.AccessModel;

public interface IAccessCallback {
    void onComplete(AccessModel accessModel, Error error);
}
