package com.zaldevel.modules.analytics;

/**
 * Interface with method to call for tracking any analytics event
 */

public interface IAnalyticsInterface {
    /**
     * MixPanelAnalytics reads paramModel field by field, so it must be non-null whenever tracking
     * is active.
     */
    public void triggerEvent(EventCode eventName, AnalyticsParamModel paramModel);
}
