/*
 * Callback contract through which RadioManager reports a stream's preparation, completion, setup
 * exceptions and playback errors.
 */
package com.zaldevel.modules.radio;

import android.media.MediaPlayer;

public interface RadioCallback {

    void onCompletion(MediaPlayer mp);

    void onCatch(MediaPlayer mp);

    boolean onError(MediaPlayer mp, int what, int extra);

    void onPrepared(MediaPlayer player);
}
