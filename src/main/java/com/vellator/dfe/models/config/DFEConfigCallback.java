package com.vellator.dfe.models.config;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEConfigCallback extends DFEResultCallback {

    /**
     * Callback method
     *
     * @param queryResult : result in list form
     * @param error       : Error object if in case any exception or error occurs.
     */
    public abstract void onCompletion(List<DFEConfigModel> queryResult, ErrorModel error);

    /**
     * This is an unchecked cast, and the elements are not checked here. A list of another type
     * fails only when the caller reads an element.
     */
    @Override
    public void onComplete(List<?> queryResult, ErrorModel error) {

        if (error == null) {
            onCompletion((List<DFEConfigModel>) queryResult, null);

        } else {
            onCompletion(null, error);
        }

    }
}
