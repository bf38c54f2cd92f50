// Stand-in for ExoPlayer 2.9's MediaSource: a value holder for the Uri SimpleExoPlayer hands to MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSource {

    Uri getUri();

    /** Gives the request headers (User-Agent) the media is read with. */
    DataSource.Factory getDataSourceFactory();

    /** Whether playback starts over at the end. */
    default boolean isLooping() {
        return false;
    }
}
