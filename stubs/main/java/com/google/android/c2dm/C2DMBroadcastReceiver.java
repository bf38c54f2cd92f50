// Stand-in for the C2DM push helper's broadcast receiver: passes push and registration intents to the app's receiver service.
package com.google.android.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class C2DMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setPackage(context.getPackageName()).setComponent(null));
	}
}
