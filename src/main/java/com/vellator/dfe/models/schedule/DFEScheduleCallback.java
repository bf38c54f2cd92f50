/*
 * Narrows the untyped DFEResultCallback completion to schedule models. Without an error, the list
 * is passed on cast to DFEScheduleModel; with an error, only the error arrives and the list is
 * dropped.
 */
package com.vellator.dfe.models.schedule;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEScheduleCallback extends DFEResultCallback {

    public abstract void onCompletion(List<DFEScheduleModel> queryResult, ErrorModel error);

    @Override
    public void onComplete(List<?> queryResult, ErrorModel error) {
        if (error == null) {
            onCompletion((List<DFEScheduleModel>) queryResult, null);
        } else {
            onCompletion(null, error);
        }
    }
}
