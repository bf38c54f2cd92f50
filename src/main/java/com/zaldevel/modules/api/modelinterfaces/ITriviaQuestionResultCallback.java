/*
 * Abstract callback that receives a single trivia question result model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.TriviaQuestionResultModel;

public abstract class ITriviaQuestionResultCallback {
    public abstract void onComplete(TriviaQuestionResultModel triviaQuestionResultModel);
}
