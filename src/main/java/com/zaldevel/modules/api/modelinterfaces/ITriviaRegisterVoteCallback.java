/*
 * Abstract callback that receives a single trivia register vote model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.TriviaRegisterVoteModel;

public abstract class ITriviaRegisterVoteCallback {
    public abstract void onComplete(TriviaRegisterVoteModel triviaRegisterVoteModel);
}
