/*
 * Home-screen widget provider that starts MIHScoreCardWidgetService on every widget update. It
 * uses startForegroundService on Android 8.0 (API 26) and above and a plain startService below.
 * When the last widget instance is removed, it stops that service through the application context.
 */
package com.zaldevel.frontend.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class MIHScoreCardWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        startService(context);
    }

    private void startService(Context context){
        Intent i = new Intent(context, MIHScoreCardWidgetService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(i);
        } else {
            context.startService(i);
        }
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {
        Intent serviceIntent = new Intent(context.getApplicationContext(), MIHScoreCardWidgetService.class);
        context.getApplicationContext().stopService(serviceIntent);
    }
}
