// Stand-in for ExoPlayer 2.9's TrackSelectionArray: the selection passed with onTracksChanged (MediaPlayer picks its tracks itself).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
