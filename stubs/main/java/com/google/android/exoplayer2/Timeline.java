// Stand-in for ExoPlayer 2.9's Timeline: only the Window holder ExoPlayerView creates.
package com.google.android.exoplayer2;

public abstract class Timeline {

    /** A window of the timeline; this stand-in plays a single window, index 0. */
    public static final class Window {
    }
}
