/*
 * Callback interface that receives a single pay pass model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.GooglePayPassModel;

public interface IGooglePayPassCallback {
    void onComplete(GooglePayPassModel googlePayPassModel);
}
