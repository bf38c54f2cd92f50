// Stand-in for ExoPlayer 2.9's Player: playback states and the listener callbacks SimpleExoPlayer fires.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /** No media prepared, or playback failed. */
    int STATE_IDLE = 1;
    /** Preparing or buffering: playback can't start yet. */
    int STATE_BUFFERING = 2;
    /** Prepared; plays while playWhenReady is set. */
    int STATE_READY = 3;
    /** Reached the end of the media. */
    int STATE_ENDED = 4;

    interface EventListener {
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    abstract class DefaultEventListener implements EventListener {
    }

    void addListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    int getCurrentWindowIndex();

    long getDuration();

    long getCurrentPosition();

    void release();
}
