package com.zaldevel;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.UAirship;

import io.branch.referral.Branch;

/**
 * Application of the app. Starts the push SDK and points the link SDK at the host set in the
 * manifest (meta-data com.zaldevel.BranchApiUrl). Tells a return from the background apart from a
 * move between screens: a screen's onPause starts the transition timer, the next screen's onResume
 * stops it, and wasInBackground is true only when no screen resumed within the transition time.
 */
public class MIHMainApplication extends Application {

    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    public boolean wasInBackground;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable wentToBackground = () -> wasInBackground = true;

    @Override
    public void onCreate() {
        super.onCreate();
        UAirship.takeOff(this);
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString("com.zaldevel.BranchApiUrl") != null) {
                Branch.setAPIUrl(metaData.getString("com.zaldevel.BranchApiUrl"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void startActivityTransitionTimer() {
        handler.removeCallbacks(wentToBackground);
        handler.postDelayed(wentToBackground, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public void stopActivityTransitionTimer() {
        handler.removeCallbacks(wentToBackground);
        wasInBackground = false;
    }
}
