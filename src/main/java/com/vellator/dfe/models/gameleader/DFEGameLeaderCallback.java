/*
 * Turns the untyped result callback into a typed one for game leader queries.
 */
package com.vellator.dfe.models.gameleader;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEGameLeaderCallback extends DFEResultCallback {

    public abstract void onCompletion(List<DFEGameLeaderModel> queryResult, ErrorModel error);

    /**
     * On success the list is cast with no element check, so it must hold only DFEGameLeaderModel.
     * On error the result is dropped and null is passed instead.
     */
    @Override
    public void onComplete(List<?> queryResult, ErrorModel error) {
        if (error == null) {
            onCompletion((List<DFEGameLeaderModel>) queryResult, null);
        } else {
            onCompletion(null, error);
        }
    }
}
