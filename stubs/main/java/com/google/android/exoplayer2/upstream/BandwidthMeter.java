// Stand-in for ExoPlayer 2.9's BandwidthMeter: the type ExoPlayerView keeps its meter under.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
