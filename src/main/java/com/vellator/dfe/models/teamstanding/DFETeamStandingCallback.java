/*
 * Turns the generic list-and-error completion into a typed one: on error the subclass gets a null
 * list and the error, otherwise it gets the list cast to team standing models and a null error.
 */
package com.vellator.dfe.models.teamstanding;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFETeamStandingCallback extends DFEResultCallback {
    public abstract void onCompletion(List<DFETeamStandingModel> teamStandingList, ErrorModel error);

    @Override
    public void onComplete(List<?> baseDataModelList, ErrorModel error) {
        if (error != null) {
            onCompletion(null, error);
        } else {
            onCompletion((List<DFETeamStandingModel>) baseDataModelList, null);
        }

    }
}
