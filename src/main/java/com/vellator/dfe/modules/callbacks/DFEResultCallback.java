package com.vellator.dfe.modules.callbacks;

import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

/**
 * Receives the result of a query: the list of models, or null and the error.
 */
public abstract class DFEResultCallback {

    public abstract void onComplete(List<?> result, ErrorModel error);
}
