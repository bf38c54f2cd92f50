package com.zaldevel.frontend.component.customexoplayer.listener;

/**
 * The interface Video player interactor.
 */
public interface IVideoPlayerInteractor {

    /**
     * Video from full screen to normal mode and vice-versa
     *
     * @param OnOff boolean to know video is on fullscreen or not
     */
    void onFullscreen(boolean OnOff);

    /**
     * Gives the total time and current position of the video player
     *
     * @param currentPosition time of video current position.
     * @param time            total time
     */
    void onTime(long currentPosition, long time);

    /**
     * Called when the buffered amount changes.
     *
     * @param position buffered amount.
     */
    void onBufferChange(int position);

    /**
     * completed the playback.
     */
    void onComplete();

    /**
     * Stopped at video.
     */
    void onVideoPaused();

    /**
     * started at video.
     */
    void onVideoPlay();

    /**
     * on Seeked.
     */
    void onSeeked();

    /**
     * display Playback Error.
     */
    void onPlaybackError();

    /**
     * display Player Ready state.
     */
    void onReady();

    /**
     * Volume State Changed.
     */
    void onVolumeStateChanged(String muteState);

    /**
     * show progress dialog when buffering started.
     */
    void showingProgress();

    /**
     * close activity.
     */
    void closeActivity();

    /**
     * change requested orientation.
     */
    void changeRequestedOrientationTo(int value);
}
