// Stand-in for ExoPlayer 2.9's DefaultDataSourceFactory: holds the User-Agent SimpleExoPlayer sends to MediaPlayer.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final TransferListener listener;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
