/*
 * Wraps a vote-submission reply: success is false and message "" when their keys are missing.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;

import org.json.JSONObject;

public class TriviaRegisterVoteModel implements Serializable {

    public boolean success;
    public String message;

    public TriviaRegisterVoteModel(final JSONObject jsonObject) {
        success = jsonObject.optBoolean("success");
        message = jsonObject.optString("message");
    }
}
