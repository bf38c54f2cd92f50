// Stand-in for ExoPlayer 2.9's DataSource: its Factory, which gives the User-Agent the media is requested with.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        String getUserAgent();
    }
}
