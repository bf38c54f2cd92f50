// Stand-in for the servos library's MainPostingBus (not served): an otto Bus whose posts are delivered on the main thread.
package com.twotoasters.servos.util.otto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainPostingBus extends Bus {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * A post from the main thread is delivered at once; from any other thread it is handed to the
     * main thread, where the bus's thread check lets it through.
     */
    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    MainPostingBus.super.post(event);
                }
            });
        }
    }
}
