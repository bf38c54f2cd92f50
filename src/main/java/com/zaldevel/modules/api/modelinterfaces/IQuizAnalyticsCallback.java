/*
 * Callback interface that receives a response as a plain string.
 */
package com.zaldevel.modules.api.modelinterfaces;

public interface IQuizAnalyticsCallback {
    public void onComplete(String response);
}
