package com.zaldevel.frontend.superactivities;

import androidx.fragment.app.Fragment;

import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;

/**
 * Base of the app's tab and page fragments. isNativeFragment is false only for web content;
 * fragmentOnTop is called when a host brings the fragment to the front.
 */
public class MIHFragment extends Fragment {

    public String screenName;
    public boolean isNativeFragment = true;

    public void fragmentOnTop() {
    }

    /** Hosts call this before the fragment is attached; the modules exist by then, so the context may be null. */
    public void triggerEvent(EventCode eventCode, AnalyticsParamModel paramModel) {
        ModuleManager.getInstance(getContext()).getAnalyticsManager().triggerEvent(eventCode, paramModel);
    }
}
