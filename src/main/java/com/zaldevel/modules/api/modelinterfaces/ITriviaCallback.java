/*
 * Abstract callback that receives a single trivia model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.TriviaModel;

public abstract class ITriviaCallback {
    public abstract void onComplete(TriviaModel triviaModel);
}
