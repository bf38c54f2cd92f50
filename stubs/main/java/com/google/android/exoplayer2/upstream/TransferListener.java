// Stand-in for ExoPlayer 2.9's TransferListener: the type DefaultDataSourceFactory takes its listener as.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
