/*
 * Adapts the generic DFEResultCallback result to a typed list of DFEPlayByPlayModel.
 */
package com.vellator.dfe.models.playbyplay;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEPlayByPlayCallback extends DFEResultCallback {

    public abstract void onCompletion(List<DFEPlayByPlayModel> queryResult, ErrorModel error);

    @Override
    public void onComplete(List<?> queryResult, ErrorModel error) {
        // An error always wins: the list is dropped and only the error is passed on.
        if (error == null) {
            onCompletion((List<DFEPlayByPlayModel>) queryResult, null);
        } else {
            onCompletion(null, error);
        }
    }
}
