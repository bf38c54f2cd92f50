/*
 * A custom LinearLayout that inflates a player layout, wires its own play/pause, mute, fullscreen
 * and close controls, and drives an ExoPlayer built from a URL. loadVideo checks the network and
 * the URL, then initializePlayer builds the track selector, player and media source (HLS or
 * progressive, optionally looping), starts muted, and attaches a listener whose READY state starts
 * a one-second loop that updates the seek bar and time text. Taps, swipes and control clicks are
 * forwarded to the IVideoPlayerInteractor, which is called without null checks and so must be set
 * before any of them fire. Controls auto-hide after 5 seconds through one runnable posted on the
 * controls container, and releasePlayer nulls the player, which turns the null-guarded methods
 * into no-ops.
 */
package com.zaldevel.frontend.component.customexoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.zaldevel.R;
import com.zaldevel.frontend.component.customexoplayer.listener.IVideoPlayerInteractor;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.OnSwipeTouchListener;
import com.zaldevel.utilities.TypeFaceHelper;

public class ExoPlayerView extends LinearLayout {
    private RelativeLayout mExoPlayerParentRL;
    private PlayerControlView controls;
    private RelativeLayout parentControls;
    /**
     * Gates both tap-to-toggle and swipe-to-close; changed only through setShowControls.
     */
    private boolean mShowControls = false;
    /**
     * True means audible; every fresh player resets it to false through setMute in
     * initializePlayer, and handleVolumeStatus reapplies it on each READY.
     */
    private boolean isVolumeUnMute = false;
    private boolean isLoopPlay = false;
    /**
     * When true, each single tap also toggles mute, independently of whether controls are enabled.
     */
    private boolean muteOnTap = false;
    private IVideoPlayerInteractor mVideoPlayerInteractor;
    private TextView mPlayPauseTV;
    private TextView mMuteTV;
    private TextView mFullScreenTV;
    private TextView mCloseButton;
    private Context mContext;
    private SeekBar mSeekBar;
    private TextView mDurationTV;
    /**
     * Caller-assigned index whose only use here is as part of equals.
     */
    private int playerPosition;
    /**
     * Positions in milliseconds, shared by the progress loop and the seek bar listener, so a drag
     * release overwrites current_pos until the next tick.
     */
    double current_pos, total_duration;
    private ProgressBar mProgressBar;
    private boolean videoStarted = false;
    /**
     * When true, the close button skips releasePlayer and only calls closeActivity.
     */
    private boolean isFullScreen = false;

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    private String mVideoUrl;


    public void setVideoPlayerInteractor(IVideoPlayerInteractor videoPlayerInteractor) {
        this.mVideoPlayerInteractor = videoPlayerInteractor;
    }

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initUI must follow inflation because it looks up the inflated children, and the swipe
     * listener needs mExoPlayerParentRL found there.
     */
    public ExoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_exo_player_view, this, true);
        initUI();
        mExoPlayerParentRL.setOnTouchListener(new OnSwipeTouchListener(mContext) {
            @Override
            public void onSwipeTop() {
                onSwipedTop();
            }

            @Override
            public void onSwipeBottom() {
                onSwipedBottom();
            }

            @Override
            public void onClick() {
                onSingleTapOccurred();
            }

        });
        // Created once so that the same instance can be removed with removeCallbacks before it is
        // posted again.
        hidePlayerControlsRunnable = new Runnable() {
            @Override
            public void run() {
                hidePlayerControls();
            }
        };
    }

    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Starts true in initUI and is overwritten with the player's play-when-ready flag on release.
     */
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;
    private Timeline.Window window;
    private PlayerView playerView;
    private int currentWindow;  // current window index of the player
    private long playbackPosition; // saved playback position of the video

    /**
     * Buffering or idle counts as not playing, so pressing play/pause while buffering takes the
     * play branch.
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }

        return player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it as is.
     */
    public void showCloseButton(int visible) {
        mCloseButton.setVisibility(visible);
    }


    /**
     * Chooses by the current flag, then reports the new state as "Mute" or "Unmute"; the report is
     * sent even when the player is null and the volume call did nothing.
     */
    private void handleMuteFunctionality() {
        if (isVolumeUnMute()) {
            setMute();
            mVideoPlayerInteractor.onVolumeStateChanged("Mute");
        } else {
            setUnmute();
            mVideoPlayerInteractor.onVolumeStateChanged("Unmute");
        }
    }

    /**
     * Alpha 0 is what hidePlayerControls leaves behind, so a hidden panel fades in; a visible one
     * is not hidden by the tap, only given another 5 seconds.
     */
    private void toggleParentControls() {
        if (parentControls.getAlpha() == 0) {
            showPlayerControls();
        } else {
            restartHidePlayerControlsRunnable();
        }
    }

    private Runnable hidePlayerControlsRunnable;

    /**
     * Removing first keeps at most one pending hide, so repeated taps push the hide back rather
     * than stacking.
     */
    private void restartHidePlayerControlsRunnable() {
        parentControls.removeCallbacks(hidePlayerControlsRunnable);
        parentControls.postDelayed(hidePlayerControlsRunnable, 5000);
    }

    public void onSingleTapOccurred() {
        if (mShowControls) {
            toggleParentControls();
        }
        if (muteOnTap) {
            handleMuteFunctionality();
        }
    }

    /**
     * Called on every READY transition and requires a non-null player. Seek bar max and progress
     * are in milliseconds, so a 125000 ms video gets max 125000 and text like "00:00 / 02:05".
     */
    public void setVideoProgress() {
        //get the current position and total duration of
        //video file
        current_pos = player.getCurrentPosition();
        total_duration = player.getDuration();

        //display the current progress of player
        //on textview and seekbar
        mDurationTV.setText(timeConversion((long) (current_pos)) + " / " +
                timeConversion((long) total_duration));
        mSeekBar.setMax((int) total_duration);
        // The Handler is bound to the calling thread's looper, which here is the one delivering
        // player callbacks.
        final Handler handler = new Handler();

        //delay of one second to update progress
        //automatically
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //update seekbar every second
                if (player != null)
                    try {
                        current_pos = player.getCurrentPosition();
                        //convert time to readable format
                        mDurationTV.setText(timeConversion((long) current_pos) + " / "
                                + timeConversion((long) total_duration));

                        //display current progress on seekbar
                        mSeekBar.setProgress((int) current_pos);
                        handler.postDelayed(this, 1000);
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
            }
        }, 1000);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the loop's setProgress alike, so the interactor
                // receives onTime about every second during playback.
                mVideoPlayerInteractor.onTime((long) total_duration, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is applied only when the drag ends, not while the thumb moves.
                current_pos = mSeekBar.getProgress();
                player.seekTo((int) current_pos);
                mVideoPlayerInteractor.onTime((long) total_duration, (long) current_pos);
            }
        });
    }

    /**
     * Splits milliseconds into fields: 3725000 gives hours 1, minutes 62 % 60 = 2, seconds 5000 /
     * 1000 = 5, so "01:02:05"; 125000 gives "02:05" because hours is 0. Formatting uses the
     * default locale.
     */
    @SuppressLint("DefaultLocale")
    public String timeConversion(long progress) {
        int time = (int) progress;
        int hours = time / 3600000;
        int minutes = time / 60000 % 60;
        int seconds = time % 60000 / 1000;

        // Format the time as 'mm:ss' or 'hh:mm:ss'
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Both swipe directions close, and only when controls are enabled.
     */
    public void onSwipedTop() {
        if (mShowControls) {
            mVideoPlayerInteractor.closeActivity();
        }
    }

    public void onSwipedBottom() {
        if (mShowControls) {
            mVideoPlayerInteractor.closeActivity();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * Looks up all children, applies one font to the four button text views whose labels come from
     * string resources, and prepares the bandwidth meter and data source factory that
     * initializePlayer reuses.
     */
    private void initUI() {
        mExoPlayerParentRL = findViewById(R.id.exo_player_parent_rl);
        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(GONE);
        mCloseButton = findViewById(R.id.close_button);
        mSeekBar = findViewById(R.id.custom_seek);
        mDurationTV = findViewById(R.id.tvRemainingTime);
        mPlayPauseTV = findViewById(R.id.btnPlayPause);
        mMuteTV = findViewById(R.id.btnMute);
        mFullScreenTV = findViewById(R.id.btnFullscreen);
        parentControls = findViewById(R.id.player_controls);
        playerView = findViewById(R.id.player_view);
        controls = findViewById(R.id.controls);
        mPlayPauseTV.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/CustomFont.ttf"));
        mMuteTV.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/CustomFont.ttf"));
        mFullScreenTV.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/CustomFont.ttf"));
        mCloseButton.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/CustomFont.ttf"));

        mFullScreenTV.setText(mContext.getResources().getString(R.string.icon_video_minimize));


        // mShowControls is still false here, so controls start hidden until setShowControls(true).
        parentControls.setVisibility(mShowControls ? View.VISIBLE : View.GONE);
        mMuteTV.setOnClickListener(v -> handleMuteFunctionality());
        mFullScreenTV.setOnClickListener(v -> changeOrientation());
        mCloseButton.setOnClickListener(v -> {
            if (!isFullScreen)
                releasePlayer();
            mVideoPlayerInteractor.closeActivity();
        });
        mPlayPauseTV.setOnClickListener(v -> {
            if (isPlaying()) {
                mVideoPlayerInteractor.onVideoPaused();
                pausePlayer();
            } else {
                mVideoPlayerInteractor.onVideoPlay();
                playPlayer();
            }
        });
        currentWindow = 0;
        playbackPosition = 0;
        shouldAutoPlay = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter doubles as the transfer listener, so bytes loaded by the data source
        // feed the estimate used by AdaptiveTrackSelection.
        mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "SampleApp"), (TransferListener) bandwidthMeter);
        window = new Timeline.Window();
    }

    /**
     * Decides by the icon currently shown: the minimize icon, set by initUI and for portrait by
     * setLayoutBasedOnOrientation, requests landscape; any other text requests portrait.
     */
    private void changeOrientation() {
        if (mFullScreenTV.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.icon_video_minimize))) {
            mVideoPlayerInteractor.changeRequestedOrientationTo(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            mVideoPlayerInteractor.changeRequestedOrientationTo(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Besides toggling visibility this sets the flag that taps and swipes check.
     */
    public void setShowControls(boolean showControls) {
        mShowControls = showControls;
        if (showControls) {
            showFullScreenViews();
        } else {
            hideFullScreenViews();
        }
    }

    public void showFullScreenViews() {
        parentControls.setVisibility(VISIBLE);
        mPlayPauseTV.setVisibility(VISIBLE);
        mSeekBar.setVisibility(VISIBLE);
        mDurationTV.setVisibility(VISIBLE);
        mMuteTV.setVisibility(VISIBLE);
        mPlayPauseTV.setText("B");
        // The mute label follows the stored flag, not the player's actual volume.
        if (isVolumeUnMute) {
            mMuteTV.setText(mContext.getResources().getString(R.string.video_unmute));
        } else {
            mMuteTV.setText(mContext.getResources().getString(R.string.video_mute));
        }
    }

    /**
     * The mute button is left visible, unlike the other controls.
     */
    public void hideFullScreenViews() {
        parentControls.setVisibility(GONE);
        mPlayPauseTV.setVisibility(GONE);
        mSeekBar.setVisibility(GONE);
        mDurationTV.setVisibility(GONE);
    }

    /**
     * Seek bar progress in milliseconds, as fresh as the last one-second tick or drag.
     */
    public int getPosition() {
        return mSeekBar.getProgress();
    }

    public boolean isVolumeUnMute() {
        return isVolumeUnMute;
    }

    /**
     * Fades in over 200 ms and schedules the hide 5 seconds later.
     */
    public void showPlayerControls() {
        parentControls.clearAnimation();
        parentControls.setVisibility(View.VISIBLE);
        parentControls.animate().alpha(1f).setDuration(200).start();
        parentControls.postDelayed(hidePlayerControlsRunnable, 5000);
    }

    /**
     * Cancels any pending hide, fades to alpha 0, and sets GONE only once the fade ends; that
     * alpha is what toggleParentControls tests.
     */
    public void hidePlayerControls() {
        parentControls.removeCallbacks(hidePlayerControlsRunnable);
        parentControls.clearAnimation();
        parentControls.animate().alpha(0f).setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parentControls.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Orientations other than landscape and portrait leave the icon unchanged.
     */
    public void setLayoutBasedOnOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFullScreenTV.setText(mContext.getResources().getString(R.string.icon_video_full_screen));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mFullScreenTV.setText(mContext.getResources().getString(R.string.icon_video_minimize));
        }
    }

    /**
     * Without a network only a toast is shown and no player is built; an invalid URL shows a
     * dialog whose only button closes the activity.
     */
    public void loadVideo() {
        videoStarted = true;
        if (AppUtils.isNetworkAvailable(mContext)) {
            if (AppUtils.isValidVideoUrl(mVideoUrl)) {
                initializePlayer();
            } else {
                showErrorDialog();
            }
        } else {
            Toast.makeText(mContext, "Internet not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Non-cancelable, so the only way out is the button that calls closeActivity.
     */
    private void showErrorDialog() {
        mProgressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(mContext)
                .setMessage(Html.fromHtml("Error occurred while playing video"))
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        mVideoPlayerInteractor.closeActivity();

                    }
                })
                .show();
    }


    /**
     * lastSeenTrackGroupArray is reset so the first onTracksChanged counts as new. The player must
     * exist before setPlayer and setMute, so each new player starts muted and resets
     * isVolumeUnMute to false.
     */
    private void initializePlayer() {


        playerView.requestFocus();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        lastSeenTrackGroupArray = null;
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
        controls.setPlayer(player);
        Uri uri = Uri.parse(mVideoUrl);
        MediaSource mediaSource = buildMediaSource(uri);
        playerView.setPlayer(player);
        // LoopingMediaSource without a count repeats the source indefinitely; isLoopPlay must be
        // set before this runs.
        if (isLoopPlay) {
            MediaSource loopingSource = new LoopingMediaSource(mediaSource);
            player.prepare(loopingSource);
        } else
            player.prepare(mediaSource);
        setMute();
        player.addListener(new PlayerEventListener());
    }


    // Only HLS and progressive streams are supported
    private MediaSource buildMediaSource(Uri uri) {
        // The type is inferred from the URI, typically its extension: ".m3u8" maps to HLS and
        // ".mp4" to TYPE_OTHER and the extractor source, while DASH or SmoothStreaming URIs reach
        // the throw.
        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Saves the position, window and play intent before release; nulling the player ends the
     * progress loop and makes the null-guarded methods no-ops.
     */
    public void releasePlayer() {
        if (player != null) {
            updateStartPosition();
            shouldAutoPlay = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private void updateStartPosition() {
        playbackPosition = player.getCurrentPosition();
        currentWindow = player.getCurrentWindowIndex();
    }


    private TrackGroupArray lastSeenTrackGroupArray;

    /**
     * IDLE and BUFFERING both show the spinner and notify showingProgress; READY hides it,
     * reapplies volume, starts the progress loop and notifies onReady; ENDED only hides it.
     */
    private class PlayerEventListener extends Player.DefaultEventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            switch (playbackState) {
                case Player.STATE_IDLE: {
                    mVideoPlayerInteractor.showingProgress();
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case Player.STATE_READY: {
                    mProgressBar.setVisibility(View.GONE);
                    // Needed because initializePlayer muted the player regardless of the stored
                    // flag.
                    handleVolumeStatus();
                    setVideoProgress();
                    mVideoPlayerInteractor.onReady();
                    break;
                }
                case Player.STATE_BUFFERING: {
                    mVideoPlayerInteractor.showingProgress();
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case Player.STATE_ENDED: {
                    mProgressBar.setVisibility(View.GONE);
                    break;
                }
            }
            updateButtonVisibilities();


        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            updateButtonVisibilities();
            // Compared by reference, so only a new array instance is treated as a change.
            if (trackGroups != lastSeenTrackGroupArray) {
                trackSelector.getCurrentMappedTrackInfo();

                lastSeenTrackGroupArray = trackGroups;
            }
        }
    }

    /**
     * Returns early after release, when the track selector is null too.
     */
    private void updateButtonVisibilities() {
        if (player == null) {
            return;
        }

        trackSelector.getCurrentMappedTrackInfo();
    }

    /**
     * With no player this does nothing, leaving the flag and label unchanged.
     */
    public void setMute() {
        if (player != null) {
            player.setVolume(0);
            mMuteTV.setText(mContext.getResources().getString(R.string.video_mute));
            isVolumeUnMute = false;
        }
    }

    public void setUnmute() {
        if (player != null) {
            player.setVolume(1);
            mMuteTV.setText(mContext.getResources().getString(R.string.video_unmute));
            isVolumeUnMute = true;
        }
    }

    /**
     * Read only in initializePlayer, so it takes effect on the next loadVideo.
     */
    public void setLoopPlay(boolean loopPlay) {
        isLoopPlay = loopPlay;
    }

    /**
     * Requires a player from initializePlayer, since it seeks without a null check; position is in
     * milliseconds.
     */
    public void resumePlayback(int position) {
        player.seekTo(position);
        playPlayer();
    }

    public void setMuteOnTap(boolean onTap) {
        muteOnTap = onTap;
    }

    private void handleVolumeStatus() {
        if (isVolumeUnMute) {
            setUnmute();
        } else {
            setMute();
        }
    }

    /**
     * The label is set to the play string once playback is requested, so the text reflects the new
     * state.
     */
    public void playPlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            mPlayPauseTV.setText(mContext.getResources().getString(R.string.video_play));
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            mPlayPauseTV.setText(mContext.getResources().getString(R.string.video_pause));
        }
    }

    /**
     * Null-guarded, unlike resumePlayback, so it is a no-op after release.
     */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Two views are equal when they share playerPosition and URL; TextUtils.equals treats two null
     * URLs as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExoPlayerView)) {
            return false;
        }

        ExoPlayerView otherPlayer = (ExoPlayerView) obj;
        return this.playerPosition == otherPlayer.playerPosition && TextUtils.equals(this.mVideoUrl, otherPlayer.mVideoUrl);
    }

}
