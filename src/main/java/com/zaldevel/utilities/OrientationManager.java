/*
 * Singleton built on the application context that sorts each sensor reading into one of four
 * screen orientations. It calls its single listener only when that bucket changes. Readings arrive
 * only after enable() has been called on the instance.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Watches the device's orientation sensor and tells its listener when the screen orientation the
 * device is held in changes (an ActivityInfo.SCREEN_ORIENTATION_* value).
 */
public class OrientationManager extends OrientationEventListener {

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    private static OrientationManager instance;

    private OrientationChangeListener listener;
    /**
     * Starts as UNSPECIFIED, so the first known reading always reaches the listener.
     */
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private OrientationManager(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static synchronized OrientationManager getInstance(Context context) {
        if (instance == null) {
            // The application context stops the long-lived instance from holding the caller's
            // activity; later calls ignore the context they pass.
            instance = new OrientationManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangedListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // Reported when the device lies flat; the last orientation is kept unchanged.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        // Degrees run from 0 to 359 around the natural orientation, and each bucket spans 90
        // degrees centred on 0, 90, 180 and 270. So 20 gives portrait, 100 reverse landscape and
        // 300 landscape.
        if (degrees >= 315 || degrees < 45) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // Only a change of bucket is reported, so a listener set later hears nothing until the
        // next change.
        if (orientation != screenOrientation) {
            screenOrientation = orientation;
            if (listener != null) {
                listener.onOrientationChanged(orientation);
            }
        }
    }
}
