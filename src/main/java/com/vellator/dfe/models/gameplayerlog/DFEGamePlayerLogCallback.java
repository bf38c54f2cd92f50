package com.vellator.dfe.models.gameplayerlog;

import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

/**
 * <p>Callback for completion of loading player game log data </p>.
 */
public abstract class DFEGamePlayerLogCallback extends DFEResultCallback {

    /**
     * On error the results are dropped and null is passed, so callers see either a list or an
     * error, never both.
     */
    @Override
    public void onComplete(List<?> results, ErrorModel error) {

        if (error != null) {
            DFEGamePlayerLogCallback.this.onCompletion(null, error);
        } else {
            // Unchecked cast: a list of another element type fails only when an element is read.
            DFEGamePlayerLogCallback.this.onCompletion((List<DFEGamePlayerLogModel>) results, null);
        }
    }

    /**
     * <p>Used to notify the success or failure of loading the player game log.</p>
     *
     * @param response    the List of {@link DFEGamePlayerLogModel}, or null if an error occurred
     * @param error       the {@link ErrorModel} is non-null if an error occurred
     */
    public abstract void onCompletion(List<DFEGamePlayerLogModel> response, ErrorModel error);
}
