/*
 * Turns the untyped list-and-error completion from DFEResultCallback into a typed onCompletion
 * call: when an error is present the list is dropped and passed as null.
 */
package com.vellator.dfe.models.teamleaderdetails;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFETeamLeaderDetailsCallback extends DFEResultCallback {

    @Override
    public void onComplete(List<?> objects, ErrorModel error) {
        if(error != null) {
            onCompletion(null, error);
        } else {
            // Unchecked cast; elements are not checked here, so a wrong element type fails later,
            // when a caller reads an element.
            onCompletion((List<DFETeamLeaderDetailsModel>) objects, null);
        }
    }

    public abstract void onCompletion(List<DFETeamLeaderDetailsModel> objects, ErrorModel error);

}
