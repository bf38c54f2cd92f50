/*
 * Hosts an ExoPlayerView as its whole content and starts it from the intent. A non-empty videoId
 * plays at once; otherwise a feedId triggers an asynchronous feed fetch whose first entry supplies
 * the video; with neither, the screen closes. The activity is the player's listener and reacts to
 * completion, close and orientation requests. Playback pauses with the screen, and the player is
 * released on destroy.
 */
package com.zaldevel.frontend.activities;

import android.os.Bundle;

import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IVideoPlayerInteractor;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;

import java.util.List;

/**
 * Full-screen video player. Given "videoId" (the video's address, from a feed, highlight, parking
 * or benefit row) it plays that; given only "feedId" (a video link opened by the router) it loads
 * the feed entry from the CMS and plays its video. The close button or the end of the video
 * closes it.
 */
public class VideoDetailActivity extends MIHAppCompactActivity implements IVideoPlayerInteractor {

    private ExoPlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "VideoDetailActivity";
        playerView = new ExoPlayerView(this);
        playerView.setVideoPlayerInteractor(this);
        setContentView(playerView);
        String videoUrl = getIntent().getStringExtra("videoId");
        String feedId = getIntent().getStringExtra("feedId");
        // videoId wins when both extras are present; an empty videoId counts as absent here,
        // though an empty feedId is still fetched.
        if (videoUrl != null && videoUrl.length() > 0) {
            play(videoUrl);
        } else if (feedId != null) {
            ModuleManager.getInstance(this).getApiManager().fetchFeed(feedId, new ILatestCallback() {
                @Override
                public void onComplete(List<LatestModel> latestModel, AppErrorModel error) {
                    // Closes when the feed returns no entry or its first entry has no video
                    // address; the error argument is not consulted.
                    if (!latestModel.isEmpty() && latestModel.get(0).videoModel != null
                            && latestModel.get(0).videoModel.videoUrl != null) {
                        play(latestModel.get(0).videoModel.videoUrl);
                    } else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    private void play(String url) {
        // The feed fetch can return after the screen began closing, so no playback starts then.
        if (isFinishing()) {
            return;
        }
        playerView.setVideoUrl(url);
        playerView.loadVideo();
        playerView.playPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback whenever another screen covers this one.
        playerView.pausePlayer();
    }

    @Override
    protected void onDestroy() {
        playerView.releasePlayer();
        super.onDestroy();
    }

    /**
     * Player events other than completion, close and orientation need no action here.
     */
    @Override
    public void onFullscreen(boolean OnOff) {
    }

    @Override
    public void onTime(long currentPosition, long time) {
    }

    @Override
    public void onBufferChange(int position) {
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onVideoPaused() {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onSeeked() {
    }

    @Override
    public void onPlaybackError() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVolumeStateChanged(String muteState) {
    }

    @Override
    public void showingProgress() {
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void changeRequestedOrientationTo(int value) {
        // Lets the player switch the screen's requested orientation, for example when entering or
        // leaving landscape.
        setRequestedOrientation(value);
    }
}
