// Stand-in for ExoPlayer 2.9's TrackGroupArray: the tracks of a prepared media, reported by onTracksChanged (compared by reference).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
