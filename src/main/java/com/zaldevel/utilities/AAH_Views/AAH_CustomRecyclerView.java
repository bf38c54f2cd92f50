/*
 * Decides which inline videos play each time the list stops scrolling. The scroll listener added
 * by every constructor calls playAvailableVideos when scrolling goes idle. That method walks the
 * attached children in layout order, skips rows that are not AAH_CustomViewHolder or have no video
 * URL, and plays or pauses each row by its on-screen share from getVisiblePercent. Nothing happens
 * until setActivity has been called.
 */
package com.zaldevel.utilities.AAH_Views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView of feed rows that plays the inline video of the rows on screen: when scrolling
 * stops, a video row shown at least visiblePercent percent plays (only the first such row when
 * playOnlyFirstVideo is set) and the other video rows pause.
 */
public class AAH_CustomRecyclerView extends RecyclerView {

    private Activity activity;
    private boolean playOnlyFirstVideo;
    /**
     * The default of 100 means a row must be fully on screen to play.
     */
    private int visiblePercent = 100;

    public AAH_CustomRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public AAH_CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AAH_CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    playAvailableVideos();
                }
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPlayOnlyFirstVideo(boolean playOnlyFirstVideo) {
        this.playOnlyFirstVideo = playOnlyFirstVideo;
    }

    public void setVisiblePercent(int visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    private void playAvailableVideos() {
        if (activity == null) {
            return;
        }
        boolean played = false;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (!(holder instanceof AAH_CustomViewHolder)) {
                continue;
            }
            AAH_CustomViewHolder videoHolder = (AAH_CustomViewHolder) holder;
            if (TextUtils.isEmpty(videoHolder.getVideoUrl())) {
                continue;
            }
            // played stays true after the first qualifying row, so with playOnlyFirstVideo every
            // later row fails this test and is paused if it is playing.
            boolean shouldPlay = getVisiblePercent(holder.itemView) >= visiblePercent && !(playOnlyFirstVideo && played);
            if (shouldPlay) {
                played = true;
                // A row that is already playing is left alone, so its video does not restart.
                if (!videoHolder.isPlaying()) {
                    videoHolder.playVideo();
                    videoHolder.setIsPlaying(true);
                }
            } else if (videoHolder.isPlaying()) {
                videoHolder.pauseVideo(holder.getAdapterPosition());
            }
        }
    }

    private int getVisiblePercent(View view) {
        Rect visible = new Rect();
        // A zero-height view or one wholly off screen counts as 0 percent, which also keeps the
        // division below from dividing by zero.
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(visible)) {
            return 0;
        }
        // With 300 px of a 400 px row visible this gives 75, which plays only if visiblePercent is
        // 75 or less.
        return visible.height() * 100 / view.getHeight();
    }
}
