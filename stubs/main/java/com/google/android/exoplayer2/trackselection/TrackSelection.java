// Stand-in for ExoPlayer 2.9's TrackSelection: only its Factory type, which DefaultTrackSelector takes.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
