// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: plays the prepared MediaSource through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * States follow MediaPlayer: prepare() gives BUFFERING, onPrepared READY, buffering info
 * BUFFERING/READY, completion ENDED (never while looping), an error IDLE. Listener calls are
 * posted to the creating thread's looper, as ExoPlayer does, so a listener added right after
 * prepare() still hears the BUFFERING change.
 */
public class SimpleExoPlayer implements Player {

    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final TrackSelector trackSelector;
    private final Handler eventHandler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private long pendingSeekMs;
    private float volume = 1f;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        prepared = false;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            if (pendingSeekMs > 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = 0;
            }
            // Every prepare reports one empty track group here; ExoPlayer reports the tracks the
            // media actually has.
            TrackGroupArray groups = new TrackGroupArray();
            trackSelector.onSelectionActivated(groups);
            for (EventListener listener : listeners) {
                listener.onTracksChanged(groups, new TrackSelectionArray());
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(STATE_READY);
            }
            return false;
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        // Unlike ExoPlayer, which passes the failure to onPlayerError, this stub only moves to
        // IDLE, so listeners get no error details.
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            setState(STATE_IDLE);
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", mediaSource.getDataSourceFactory().getUserAgent());
            player.setDataSource(context, mediaSource.getUri(), Collections.unmodifiableMap(headers));
            player.setLooping(mediaSource.isLooping());
            player.setVolume(volume, volume);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
        } catch (Exception e) {
            // A data source that can't be set also ends in IDLE with no error callback.
            setState(STATE_IDLE);
        }
    }

    /** Shows the video on the given surface (PlayerView passes its SurfaceView's holder). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
            if (mediaPlayer != null && holder.getSurface() != null && holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
        }
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        final boolean whenReady = playWhenReady;
        final int state = playbackState;
        eventHandler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(whenReady, state);
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                // At the end playback waits for a seek, as in ExoPlayer.
                if (playbackState != STATE_ENDED) {
                    mediaPlayer.start();
                }
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        if (prepared) {
            // Unlike ExoPlayer, which reports BUFFERING while a seek loads, this stub keeps its
            // state or moves ENDED straight to READY.
            mediaPlayer.seekTo((int) positionMs);
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                if (playWhenReady) {
                    mediaPlayer.start();
                }
            }
        } else {
            pendingSeekMs = positionMs;
        }
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingSeekMs;
    }

    public void setVolume(float audioVolume) {
        volume = audioVolume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(audioVolume, audioVolume);
        }
    }

    @Override
    public void release() {
        listeners.clear();
        eventHandler.removeCallbacksAndMessages(null);
        setVideoSurfaceHolder(null);
        releaseMediaPlayer();
        prepared = false;
        playbackState = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
