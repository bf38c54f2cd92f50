// Stand-in for ExoPlayer 2.9's TrackSelector: keeps the track groups of the media the player prepared.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {

    private TrackGroupArray trackGroups;

    /** Called by the player once its media is prepared. */
    public final void onSelectionActivated(TrackGroupArray trackGroups) {
        this.trackGroups = trackGroups;
    }

    protected final TrackGroupArray getTrackGroups() {
        return trackGroups;
    }
}
