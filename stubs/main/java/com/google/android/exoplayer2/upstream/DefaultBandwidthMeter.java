// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter: meter and transfer listener in one, as ExoPlayerView casts it (MediaPlayer measures its own bandwidth).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
