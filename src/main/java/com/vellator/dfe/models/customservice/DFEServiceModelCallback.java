/*
 * Adapts the generic result callback to DFEServiceModel lists, handing subclasses either the list
 * with a null error or a null list with the error.
 */
package com.vellator.dfe.models.customservice;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEServiceModelCallback extends DFEResultCallback {

    public abstract void onCompletion(List<DFEServiceModel> queryResult, ErrorModel error);

    @Override
    public void onComplete(List<?> queryResult, ErrorModel error) {
        if (error == null) {
            onCompletion((List<DFEServiceModel>) queryResult, null);
        } else {
            onCompletion(null, error);
        }
    }
}
