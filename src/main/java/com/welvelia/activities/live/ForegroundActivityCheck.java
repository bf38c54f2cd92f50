package com.welvelia.activities.live;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Tells whether this app's process is the one in the foreground.
 */
public class ForegroundActivityCheck extends AsyncTask<Context, Void, Boolean> {
	@Override
	protected Boolean doInBackground(Context... params) {
		Context context = params[0].getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo p : processes) {
			if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& p.processName.equals(context.getPackageName()))
				return true;
		}
		return false;
	}
}
