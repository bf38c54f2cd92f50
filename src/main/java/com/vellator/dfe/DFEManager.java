package com.vellator.dfe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vellator.dfe.modules.realtime.DFERealtimeManager;

/**
 * The data SDK: {@code init(context)} once, then {@code getInst()} gives the query manager, the custom-service sender
 * and the realtime manager. The SDK's endpoint and live channel come from the app's manifest meta-data
 * {@value #ENDPOINT} (the GraphQL URL) and {@value #LIVE} (the base URL of the live channels).
 */
public class DFEManager {

    public static final String ENDPOINT = "com.vellator.dfe.ENDPOINT";
    public static final String LIVE = "com.vellator.dfe.LIVE";

    private static DFEManager inst;

    private final DFEQueryManager queryManager;
    private final DFECustomService customService;
    private final DFERealtimeManager realtimeManager;

    private DFEManager(Context context) {
        realtimeManager = new DFERealtimeManager(setting(context, LIVE));
        queryManager = new DFEQueryManager(setting(context, ENDPOINT), new DFEDatabaseManager(), realtimeManager);
        customService = new DFECustomService();
    }

    public static synchronized void init(Context context) {
        inst = new DFEManager(context.getApplicationContext());
    }

    public static synchronized DFEManager getInst() {
        if (inst == null) {
            throw new IllegalStateException("DFEManager.init(Context) has not been called");
        }
        return inst;
    }

    /** The SDK, set up with this context when init has not been called yet. */
    public static synchronized DFEManager getInst(Context context) {
        if (inst == null) {
            init(context);
        }
        return inst;
    }

    public DFEQueryManager getQueryManager() {
        return queryManager;
    }

    public DFECustomService getCustomService() {
        return customService;
    }

    public DFERealtimeManager getRealtimeManager() {
        return realtimeManager;
    }

    /** A manifest meta-data value of the app, or null. */
    public static String setting(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
