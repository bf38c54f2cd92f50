package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.QuizModel;

/**
 * Abstract callback that receives a single quiz model, with no error argument.
 */
public abstract class IQuizCallback {
    public abstract void onComplete(QuizModel quizModel);
}
