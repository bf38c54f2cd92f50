package com.zaldevel.modules.manager;

import android.content.Context;

import com.zaldevel.modules.analytics.AnalyticsManager;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.radio.RadioManager;
import com.zaldevel.modules.router.RouterManager;

/**
 * Process-wide holder of the app's modules (data, analytics, routing, radio). The first
 * getInstance creates them and initializes them with its context, which they keep (the router
 * starts screens from it); initialize(context) initializes them again with another one.
 */
public class ModuleManager implements Implementor {

    private static ModuleManager instance;

    private final ApiManager apiManager = new ApiManager();
    private final AnalyticsManager analyticsManager = new AnalyticsManager();
    private final RouterManager routerManager = new RouterManager();
    private final RadioManager radioManager = new RadioManager();

    public static synchronized ModuleManager getInstance(Context context) {
        if (instance == null) {
            // Assigned before the modules are initialized: their initialization calls getInstance
            // again (ORMLiteHelper, DMLQuery, SelectQueries).
            instance = new ModuleManager();
            instance.initialize(context);
        }
        return instance;
    }

    @Override
    public void initialize(Context context) {
        apiManager.initialize(context);
        analyticsManager.initialize(context);
        routerManager.initialize(context);
        radioManager.initialize(context);
    }

    @Override
    public void perform() {
    }

    @Override
    public void destroy() {
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public RouterManager getRouterManager() {
        return routerManager;
    }

    public RadioManager getRadioManager() {
        return radioManager;
    }
}
