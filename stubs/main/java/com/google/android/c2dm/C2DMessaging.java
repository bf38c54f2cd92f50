// Stand-in for the C2DM push helper (the service is shut down): keeps a locally made registration id.
package com.google.android.c2dm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class C2DMessaging {
	static final String PREFS = "com.google.android.c2dm";
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("dm_registration", "");
	}

	/** Makes a registration id for this device and hands it to the app's receiver service. */
	public static void register(Context context, String senderId) {
		Intent intent = new Intent(REGISTRATION).setPackage(context.getPackageName());
		intent.putExtra("registration_id", "standin-" + UUID.randomUUID());
		context.startService(intent);
	}

	static void setRegistrationId(Context context, String id) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("dm_registration", id).apply();
	}
}
