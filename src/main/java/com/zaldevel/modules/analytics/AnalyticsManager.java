/*
 * Forwards each analytics event to a Mixpanel-backed implementation created in initialize, behind
 * the Implementor and IAnalyticsInterface contracts.
 */
package com.zaldevel.modules.analytics;

import android.content.Context;

import com.zaldevel.modules.manager.Implementor;

/**
 * Class to manage mixpanel analytics implementation and its initialisation
 */

public class AnalyticsManager implements Implementor, IAnalyticsInterface {

    /**
     * Assigned only in initialize, so initialize must run before triggerEvent or the forward fails
     * on null.
     */
    IAnalyticsInterface mixPanelImplementor;

    @Override
    public void triggerEvent(EventCode eventName, AnalyticsParamModel paramModel) {
        mixPanelImplementor.triggerEvent(eventName, paramModel);
    }

    @Override
    public void initialize(Context context) {
        // Mixpanel
        mixPanelImplementor = new MixPanelAnalytics(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void perform() {

    }
}
