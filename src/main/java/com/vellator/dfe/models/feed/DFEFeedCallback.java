/*
 * Adapts the generic result callback to feed results: onComplete passes either the error with a
 * null list, or the result cast unchecked to a DFEFeedModel list with a null error, to
 * onCompletion.
 */
package com.vellator.dfe.models.feed;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public abstract class DFEFeedCallback extends DFEResultCallback {

    @Override
    public void onComplete(List<?> result, ErrorModel error) {
        if (error != null) {
            onCompletion(null, error);
        } else {
            onCompletion((List<DFEFeedModel>) result, null);
        }
    }

    public abstract void onCompletion(List<DFEFeedModel> mgsFeedsList, ErrorModel error);
}
