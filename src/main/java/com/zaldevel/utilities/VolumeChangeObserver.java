/*
 * Forwards every content-change notification it receives to one VolumeChangeListener, without
 * checking which URI changed. It must be registered with a ContentResolver to receive anything,
 * and the Handler given to the constructor decides which thread onChange runs on.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class VolumeChangeObserver extends ContentObserver {
    private Context context;
    private VolumeChangeListener volumeChangeListener;

    public VolumeChangeObserver(Context context, Handler handler, VolumeChangeListener volumeChangeListener) {
        super(handler);
        this.context = context;
        this.volumeChangeListener = volumeChangeListener;

    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();

    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // A null listener turns notifications into a no-op.
        if (volumeChangeListener != null) {
            volumeChangeListener.onVolumeChange();
        }

    }

    public interface VolumeChangeListener {
        public void onVolumeChange();
    }

}
