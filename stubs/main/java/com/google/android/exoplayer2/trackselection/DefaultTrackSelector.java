// Stand-in for ExoPlayer 2.9's DefaultTrackSelector: answers the track groups of the prepared media (null before).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public TrackGroupArray getCurrentMappedTrackInfo() {
        return getTrackGroups();
    }
}
