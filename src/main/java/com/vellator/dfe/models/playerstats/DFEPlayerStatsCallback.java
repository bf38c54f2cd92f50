package com.vellator.dfe.models.playerstats;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

/**
 * Use this class to have a callback for the results.
 */
public abstract class DFEPlayerStatsCallback extends DFEResultCallback {

    /**
     * Delivers the generic result as a typed list of player stats.
     *
     * @param result     the list of {@link DFEPlayerStatsModel}, or null on error
     * @param errorModel the error object if an error occurred, otherwise null
     */
    public abstract void onCompletion(List<DFEPlayerStatsModel> result, ErrorModel errorModel);

    @Override
    public void onComplete(List<?> result, ErrorModel errorModel) {

        // A non-null errorModel wins. Any result passed with it is dropped, and onCompletion gets
        // null.
        if (errorModel != null) {
            onCompletion(null, errorModel);

        } else {
            // On success the list is passed through as it is, including when it is null.
            onCompletion((List<DFEPlayerStatsModel>) result, null);
        }
    }
}
