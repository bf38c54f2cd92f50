// Stand-in for the C2DM push helper's receiver base: stores registrations, hands pushes to onMessage.
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public abstract class C2DMBaseReceiver extends IntentService {

	public C2DMBaseReceiver(String senderId) {
		super(senderId);
	}

	protected abstract void onMessage(Context context, Intent intent);

	public abstract void onError(Context context, String errorId);

	public void onRegistered(Context context, String registrationId) throws IOException {
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null)
			return;
		// This stub ignores the unregistered extra; the public helper clears the stored id for it
		// and calls onUnregistered.
		if (C2DMessaging.REGISTRATION.equals(intent.getAction())) {
			String id = intent.getStringExtra("registration_id");
			if (intent.getStringExtra("error") != null) {
				onError(this, intent.getStringExtra("error"));
			} else if (id != null) {
				C2DMessaging.setRegistrationId(this, id);
				try {
					onRegistered(this, id);
				} catch (IOException e) {
					onError(this, e.getMessage());
				}
			}
		} else if (C2DMessaging.RECEIVE.equals(intent.getAction())) {
			onMessage(this, intent);
		}
	}
}
