package com.welvelia.zaldevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.c2dm.C2DMBaseReceiver;
import com.welvelia.activities.live.XCOC2DMNotificationAlert;
import com.welvelia.activities.live.XCONotificationSupport;
import com.welvelia.business.objects.CNotification;
import com.welvelia.dataaccess.db.row.XCOSystemRow;

import java.io.IOException;

/**
 * The C2DMReceiver class is invoked when the device is registered, a message is received, or an error occurs
 */
public class C2DMReceiver extends C2DMBaseReceiver {

	/**
	 * Receives C2DM registration results, incoming messages and registration errors.
	 */
	private static final String TAG = C2DMReceiver.class.getSimpleName();

	/**
	 * Instantiates a new c2 dm receiver.
	 */
	public C2DMReceiver() {
		super("notifications@mail.example");
	}

	/**
	 * Called when the device has been registered for receiving C2D Messaging messages.
	 * 
	 * @param context
	 *            Context
	 * @param registrationId
	 *            String that identifies this device's registration
	 */
	@Override
	public void onRegistered(Context context, String registrationId) throws IOException {

		Log.i(TAG, "GenericNotify: Registered and got key: " + registrationId);

		// Store the Registration ID created by Google's servers.
		//
		XCOSystemRow xsr = new XCOSystemRow();
		// Runs on every registration callback, so the stored ID follows the latest one received.
		xsr.updateC2DMRegistrationID(registrationId);
	}

	/**
	 * Called when a message is received.
	 * 
	 * @param context
	 *            Context
	 * @param intent
	 *            Intent describing what was sent
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {

		// The intent must carry extras. An empty bundle is logged and otherwise ignored.
		Bundle extras = intent.getExtras();
		Log.i(TAG, "C2DM Notification:" + extras.toString());

		if (!extras.isEmpty()) {

			// Queue up the notification that was just received.
			//
			XCONotificationSupport notificSupport = new XCONotificationSupport(this);

			// The alert is built from the queue's next entry, not directly from these extras.
			notificSupport.addNotification2Q(extras);
			// Get the information that was received from this notification
			//
			CNotification next = notificSupport.getNextNotification();

			// No alert is shown when the queue yields nothing.
			if (next != null) {

				// Prepare the Screen Details for our Alert
				//
				Intent myIntent = new Intent(context, XCOC2DMNotificationAlert.class);
				myIntent.putExtra("data.xcoNType", next.type);
				myIntent.putExtra("data.Alert", next.alertText);
				// State and ID are sent as strings, so the alert screen has to read them with
				// getStringExtra.
				myIntent.putExtra("data.xcoNState", Integer.toString(next.state));
				myIntent.putExtra("data.xcoNID", Long.toString(next.id));

				// Required because this starts an activity from a service context rather than from
				// an activity.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// Display the Alert Screen to the user
				//
				context.startActivity(myIntent);

			}
		}
	}

	/**
	 * Called when a registration or unregistration error has occurred.
	 * 
	 * @param context
	 *            Context
	 * @param errorId
	 *            Error id
	 */
	@Override
	public void onError(Context context, String errorId) {
		Log.e(TAG, "On error, errorID:" + errorId);
	}

}
