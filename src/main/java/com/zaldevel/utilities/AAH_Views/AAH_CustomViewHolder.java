/*
 * Binds one RecyclerView item to an ExoPlayerView: it clears the item's player frame, shows the
 * item's thumbnail, builds and attaches a looping player, and hides the thumbnail once the player
 * reports it is ready. A control overlay fades in on tap and hides itself after 5 seconds, and the
 * player can be moved into a fullscreen Dialog and back. Static fields on MIHFeaturedAdapter are
 * shared with this holder: the model list, the registered player views, the current fullscreen
 * player and a flag for an adapter refresh during fullscreen. initVideoView must run before
 * playVideo, pauseVideo or openFullScreenDialog, because it sets the activity and creates the
 * dialog.
 */
package com.zaldevel.utilities.AAH_Views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;
import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IVideoPlayerInteractor;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.OnSwipeTouchListener;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Registered as the player's interactor, so ExoPlayerView calls back here for time, buffer, ready
 * and progress events, and for close and orientation requests.
 */
public class AAH_CustomViewHolder extends RecyclerView.ViewHolder implements IVideoPlayerInteractor {

    /**
     * Adapter position of the bound item. initVideoView overwrites it only when not in error, and
     * its UI runnable compares it with the position it captured.
     */
    public int position;

    /**
     * One layout normally has one of these frames. Every method picks them in the same order, big,
     * then medium, then normal, using the first that is non-null.
     */
    public RelativeLayout jwplayerContainerBig, jwplayerContainerMedium, jwplayerContainer;
    public FrameLayout bigFrame, mediumFrame, normalFrame;
    public ExoPlayerView jwPlayerView;
    public ImageView jwImageView;
    public TextView btnMute, btnFullscreen;
    private TextView btnPlayPause;
    Context mContext;
    /**
     * isError makes initVideoView keep the previous position and URL and start playback at once.
     * It is reset once a new player is attached.
     */
    private boolean isPaused = false, isError = false, isPlaying = false;
    private HashMap<String, String> hashMap = new HashMap<>();
    private String imageUrl;
    private double seekValue;
    private boolean isVideoReady = false;
    private boolean isLooping = true;
    /**
     * Cleared on the first playVideo that finds an existing player.
     */
    private boolean isFirstTime = true;
    private String videoUrl, videoType;
    /**
     * True from openFullScreenDialog until the player is put back. Back press and closeActivity
     * only close the dialog while it is true.
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * Created once by initFullscreenDialog and reused for every fullscreen session.
     */
    private Dialog mFullScreenDialog;
    /**
     * Set only by initVideoView. UI-thread posting, orientation requests and the fullscreen layout
     * inflation all go through it.
     */
    private Activity activity;
    private RelativeLayout touchOverlay, playerControls;
    private ProgressBar progressBar;
    private SeekBar customSeek;
    private TextView tvRemainingTime;
    /**
     * A single instance is kept so removeCallbacks can cancel a hide that is already scheduled.
     */
    private Runnable hidePlayerControlsRunnable;
    private ViewGroup mRootView;
    private View mDecorView;
    /**
     * Receives "Mute" or "Unmute" each time muteEnableDisable toggles the sound.
     */
    private MIHFeaturedAdapter.IVideoListener mVideoListener;


    /**
     * Instantiates a new Aah custom view holder.
     *
     * @param view    the view
     * @param context the context
     */
    public AAH_CustomViewHolder(View view, Context context) {
        // The control views are optional. When the layout has no player_controls, the seek bar,
        // play/pause, remaining-time, mute and fullscreen views stay null, which is why the
        // control methods return early when playerControls is null.
        super(view);
        mContext = context;
        jwplayerContainerBig = view.findViewById(R.id.jwplayerContainerBig);
        jwplayerContainerMedium = view.findViewById(R.id.jwplayerContainerMedium);
        jwplayerContainer = view.findViewById(R.id.jwplayerContainer);
        bigFrame = view.findViewById(R.id.jwPlayerBigView);
        mediumFrame = view.findViewById(R.id.jwPlayerMediumView);
        normalFrame = view.findViewById(R.id.jwPlayerView);
        jwImageView = view.findViewById(R.id.jwImageView);
        touchOverlay = view.findViewById(R.id.touch_overlay);
        playerControls = view.findViewById(R.id.player_controls);
        progressBar = view.findViewById(R.id.progress_bar);
        if (playerControls != null) {
            customSeek = playerControls.findViewById(R.id.custom_seek);
            btnPlayPause = playerControls.findViewById(R.id.btnPlayPause);
            btnPlayPause.setTypeface(TypeFaceHelper.getInstance(view.getContext().getApplicationContext()).getStyleTypeFace("fonts/CustomFont.ttf"));
            tvRemainingTime = playerControls.findViewById(R.id.tvRemainingTime);
            // Starts hidden, but onTime still updates its text.
            tvRemainingTime.setVisibility(View.GONE);
            btnMute = view.findViewById(R.id.btnMute);
            btnMute.setTypeface(TypeFaceHelper.getInstance(view.getContext().getApplicationContext()).getStyleTypeFace("fonts/CustomFont.ttf"));
            btnFullscreen = view.findViewById(R.id.btnFullscreen);
            btnFullscreen.setTypeface(TypeFaceHelper.getInstance(view.getContext().getApplicationContext()).getStyleTypeFace("fonts/CustomFont.ttf"));
        }

        // Wraps hidePlayerControls so the same object can be posted and later removed.
        hidePlayerControlsRunnable = new Runnable() {
            public void run() {
                hidePlayerControls();
            }
        };

    }

    /**
     * The listener is kept and used only when mute is toggled.
     */
    public void setVideoListener(final MIHFeaturedAdapter.IVideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * Play video.
     */
    public void playVideo() {
        // Exceptions are printed and swallowed. For example, if initVideoView has never run,
        // activity is null and nothing plays.
        try {
            if (jwPlayerView != null) {
                // With a player already built, the frame is shown and playback resumed on the UI
                // thread. With no player, initVideoView builds one from the stored URL, activity
                // and position.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAah_vi().setVisibility(View.VISIBLE);
                        if (isFirstTime) {
                            isFirstTime = false;
                        }
                        if (jwPlayerView != null) {
                            jwPlayerView.playPlayer();
                        }
                    }
                });
            } else {
                initVideoView(videoUrl, activity, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open full screen dialog.
     */
    public void openFullScreenDialog() {
        // Published so initVideoView can tell that an adapter rebind happened while this player
        // was fullscreen.
        MIHFeaturedAdapter.mFullscreenPlayer = jwPlayerView;

        // A View can have only one parent, and addView throws IllegalStateException for a child
        // that already has one, so the player is detached from its list frame first.
        if (jwPlayerView.getParent() != null) {
            ((ViewGroup) jwPlayerView.getParent()).removeView(jwPlayerView); // <- parent playerView from its container
        }
        View viewFullScreen = LayoutInflater.from(activity).inflate(R.layout.layout_fullscreen_dialog, null);
        FrameLayout frameLayout = viewFullScreen.findViewById(R.id.frameLayout);
        frameLayout.addView(jwPlayerView); // <- add
        TextView closeButton = viewFullScreen.findViewById(R.id.close_button);
        closeButton.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/CustomFont.ttf"));
        // The dialog's own close button goes through closeActivity, the same path as the player's
        // close request.
        closeButton.setOnClickListener(view -> closeActivity()
        );

        // mFullScreenDialog must already exist (initFullscreenDialog, called from initVideoView),
        // or this line throws.
        mFullScreenDialog.setContentView(viewFullScreen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mExoPlayerFullscreen = true;
        // Controls are switched on for fullscreen. closeFullscreenDialog switches them off again
        // when the player returns to the list.
        jwPlayerView.setFullScreen(true);
        jwPlayerView.setShowControls(true);
        mFullScreenDialog.show();
    }

    /**
     * Close fullscreen dialog.
     */
    private void closeFullscreenDialog() {
        // The static fullscreen reference is cleared first so later binds do not flag a refresh.
        MIHFeaturedAdapter.mFullscreenPlayer = null;
        // Normal path: the player goes back into the first available frame, its controls and close
        // button are hidden, and playback resumes if it had stopped.
        if (!MIHFeaturedAdapter.mAdapterRefreshedWhileFullScreen) {
            jwPlayerView.setFullScreen(false);
            if (jwPlayerView.getParent() != null) {
                ((ViewGroup) jwPlayerView.getParent()).removeView(jwPlayerView); // <- parent playerView from its container
            }

            if (bigFrame != null) {
                bigFrame.addView(jwPlayerView);
            } else if (mediumFrame != null) {
                mediumFrame.addView(jwPlayerView);
            } else if (normalFrame != null) {
                normalFrame.addView(jwPlayerView);
            }
            mExoPlayerFullscreen = false;
            jwPlayerView.setShowControls(false);
            jwPlayerView.showCloseButton(View.GONE);
            if (!jwPlayerView.isPlaying()) {
                jwPlayerView.playPlayer();
            }
        } else {
            // Adapter was refreshed so don't add to the list again a player that is going to get removed.
            MIHFeaturedAdapter.mAdapterRefreshedWhileFullScreen = false;
            // After a refresh this holder's frame may belong to another item. The player's
            // position, URL, mute state and playback position are handed to the adapter to resume
            // elsewhere, and this player is released. The flag is reset first, so the next close
            // takes the normal path.
            MIHFeaturedAdapter.resumePlayBackForPlayerView(jwPlayerView.getPlayerPosition(), jwPlayerView.getVideoUrl(), jwPlayerView.isVolumeUnMute(), jwPlayerView.getPosition());
            jwPlayerView.releasePlayer();
        }
        // The dialog is dismissed on both paths, after the player has been moved or released.
        mFullScreenDialog.dismiss();
    }

    /**
     * Init fullscreen dialog.
     */
    private void initFullscreenDialog() {
        // Built lazily so repeated initVideoView calls keep one dialog.
        if (mFullScreenDialog == null) {
            mFullScreenDialog = new Dialog(mContext, R.style.videoDialogAnimation) {
                @Override
                public void onBackPressed() {
                    // The orientation is read before anything changes, so a landscape activity is
                    // returned to sensor portrait and the player's layout is switched before the
                    // dialog closes.
                    int orientation = activity.getResources().getConfiguration().orientation;

                    if (mExoPlayerFullscreen) {
                        // The activity is forced back to portrait before the dialog closes.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            jwPlayerView.setLayoutBasedOnOrientation(Configuration.ORIENTATION_PORTRAIT);
                        }
                        closeFullscreenDialog();
                    }
                    // The default back handling still runs, including when the player is not in
                    // fullscreen.
                    super.onBackPressed();
                }
            };
        }
    }

    /**
     * Shows the player controls if they are hidden, otherwise restarts the runnable that hides them.
     */
    public void togglePlayerControlsVisibility() {
        // Layouts without controls have nothing to toggle.
        if (playerControls == null) return;
        // Alpha 0 means hidden, because hidePlayerControls fades to 0. At any other alpha the
        // controls are visible or fading, so a tap extends the time they stay visible.
        if (playerControls.getAlpha() == 0) {
            showPlayerControls();
        } else {
            restartHidePlayerControlsRunnable();
        }
    }

    /**
     * Restart the runnable that hides the player controls after a fixed time, useful for when a user interacts with the player controls, e.g. play/pause button, scrubbing etc.
     */
    private void restartHidePlayerControlsRunnable() {
        // Any pending hide is removed before a new one is posted, so only one is scheduled, 5000
        // ms from the latest interaction.
        playerControls.removeCallbacks(hidePlayerControlsRunnable);
        playerControls.postDelayed(hidePlayerControlsRunnable, 5000);
    }

    /**
     * Shows the player controls.
     */
    public void showPlayerControls() {
        if (playerControls == null) return;
        // Clearing the animation stops a fade-out in progress. Visibility is set before the 200 ms
        // fade-in so the fade can be seen.
        playerControls.clearAnimation();
        playerControls.setVisibility(View.VISIBLE);
        playerControls.animate().alpha(1.0f).setDuration(200).start();
        // The auto-hide is scheduled 5000 ms after the controls are shown.
        playerControls.postDelayed(hidePlayerControlsRunnable, 5000);
    }

    /**
     * Hides the player controls.
     */
    public void hidePlayerControls() {
        if (playerControls == null) return;
        // A pending auto-hide is cancelled so it cannot run again after a manual hide.
        playerControls.removeCallbacks(hidePlayerControlsRunnable);
        playerControls.clearAnimation();
        // Visibility becomes GONE only after the 200 ms fade ends. Setting it earlier would cut
        // the animation off.
        playerControls.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
            public void run() {
                playerControls.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Init video view.
     *
     * @param videoUrl      the video url
     * @param act           the act
     * @param adapterPos    the adapter pos
     */
    public void initVideoView(String videoUrl, final Activity act, final int adapterPos) {

        // There are two paths. An existing player that is not in error is resumed. Otherwise the
        // frame is cleared, the thumbnail is loaded and a new player is built on the UI thread.
        // initFullscreenDialog runs afterwards even if something here throws.
        try {
            activity = act;
            mDecorView = activity.getWindow().getDecorView();
            mRootView = activity.findViewById(android.R.id.content);

            // During an error retry the old position and URL are kept, so the retry targets the
            // same item.
            if (!isError) {
                position = adapterPos;
                this.videoUrl = videoUrl;
            }

            // Check if full screen dialog is already open so the adapter size changed.
            if (MIHFeaturedAdapter.mFullscreenPlayer != null) {
                MIHFeaturedAdapter.mAdapterRefreshedWhileFullScreen = true;
            } else {
                MIHFeaturedAdapter.mAdapterRefreshedWhileFullScreen = false;
            }

            if (jwPlayerView != null && !isError) {
                // A stopped player is simply restarted. In the else branch the player is dropped
                // and rebuilt through recursion only if the second check sees that it has stopped.
                if (!jwPlayerView.isPlaying()) {
                    if (jwPlayerView != null) {
                        jwPlayerView.playPlayer();
                    }
                } else {
                    if (!jwPlayerView.isPlaying()) {
                        jwPlayerView = null;
                        initVideoView(this.videoUrl, activity, position);
                    }
                }

            } else {
                // Whatever the chosen frame holds is removed before a new player is built. The
                // frame is chosen in the usual big, medium, normal order.
                if (bigFrame != null) {
                    if (bigFrame.getChildCount() > 0) {
                        for (int i = 0; i < bigFrame.getChildCount(); i++) {
                            if (bigFrame.getChildAt(i) instanceof ExoPlayerView) {
                            }
                            if (bigFrame != null) {
                                bigFrame.removeView(bigFrame.getChildAt(i));
                            }
                        }
                    }
                    bigFrame.setVisibility(View.VISIBLE);
                } else if (mediumFrame != null) {
                    if (mediumFrame.getChildCount() > 0) {
                        for (int i = 0; i < mediumFrame.getChildCount(); i++) {
                            if (mediumFrame.getChildAt(i) instanceof ExoPlayerView) {
                            }
                            if (mediumFrame != null) {
                                mediumFrame.removeView(mediumFrame.getChildAt(i));
                            }
                        }
                    }
                    mediumFrame.setVisibility(View.VISIBLE);
                } else if (normalFrame != null) {
                    if (normalFrame.getChildCount() > 0) {
                        for (int i = 0; i < normalFrame.getChildCount(); i++) {
                            if (normalFrame.getChildAt(i) instanceof ExoPlayerView) {
                            }
                            if (normalFrame != null) {
                                normalFrame.removeView(normalFrame.getChildAt(i));
                            }
                        }
                    }
                    normalFrame.setVisibility(View.VISIBLE);
                }

                // The model comes from the adapter's static list at adapterPos. An out-of-range
                // position throws, the outer catch prints it, and no player is built.
                final MIHFeatureModel mihFeatureModel = MIHFeaturedAdapter.mihFeatureModels.get(adapterPos + 0);
                String finalThumbnail = mihFeatureModel.videoThumbnail;

                // The thumbnail is stored and loaded only outside error retries. An empty
                // thumbnail leaves the image view as it is.
                if (!isError) {
                    imageUrl = finalThumbnail;
                    try {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            if (!TextUtils.isEmpty(finalThumbnail)) {
                                jwImageView.setVisibility(View.VISIBLE);
                                Picasso.get().load(finalThumbnail).into(jwImageView);
                                }
                            }
                        });
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                isPlaying = false;
                try {
                    // The position is copied into a final local so the runnable uses the value
                    // from this call, even if the field changes before it runs.
                    final int position = adapterPos;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jwImageView.setVisibility(View.VISIBLE);
                            // A temporary view that carries only this item's position and URL is
                            // passed to removeExoPlayerIfExists before the real player is created
                            // and registered.
                            ExoPlayerView playerView = new ExoPlayerView(act);
                            playerView.setPlayerPosition(position);
                            playerView.setVideoUrl(mihFeatureModel.videoUrl);
                            MIHFeaturedAdapter.removeExoPlayerIfExists(playerView);
                            jwPlayerView = new ExoPlayerView(act);
                            jwPlayerView.setPlayerPosition(position);
                            jwPlayerView.setVideoUrl(mihFeatureModel.videoUrl);
                            // The player loops and starts loading at once. Setting the interactor
                            // to this holder routes onTime, onReady, onBufferChange and
                            // showingProgress here.
                            jwPlayerView.setLoopPlay(true);
                            jwPlayerView.loadVideo();
                            jwPlayerView.setVideoPlayerInteractor(AAH_CustomViewHolder.this);

                            // The player's children are kept from accessibility, and the player
                            // itself is described as "video <type> <title>".
                            AppUtils.disableChildAccessibility(jwPlayerView, true);
                            AppUtils.setContentDescription(jwPlayerView, "video " + mihFeatureModel.type + " " + mihFeatureModel.title);

                            // If this player was in error, it needs to be retried.
                            if (AAH_CustomViewHolder.this.position == position && isError) {
                                if (jwPlayerView != null) {
                                    progressBar.setVisibility(View.GONE);
                                    jwPlayerView.playPlayer();
                                }
                            }

                            // Set onSwipe TouchListener
                            touchOverlay.setOnTouchListener(new OnSwipeTouchListener(touchOverlay.getContext()) {
                                public void onSwipeTop() {
                                    if (MIHFeaturedAdapter.mFullscreenPlayer != null) {
                                    }
                                }

                                public void onSwipeBottom() {
                                    if (MIHFeaturedAdapter.mFullscreenPlayer != null) {
                                    }
                                }

                                @Override
                                public void onClick() {
                                    if (MIHFeaturedAdapter.mFullscreenPlayer == null && jwPlayerView != null && !jwPlayerView.isPlaying()) {
                                        jwPlayerView.playPlayer();
                                    }
                                    if (MIHFeaturedAdapter.mFullscreenPlayer == null) {
                                        togglePlayerControlsVisibility();
                                        muteEnableDisable();
                                    } else {
                                        togglePlayerControlsVisibility();
                                    }
                                }

                            });

                            // Control listeners are wired only when the layout has controls,
                            // because those views are null otherwise.
                            if (playerControls != null) {
                            btnMute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    muteEnableDisable();
                                }
                            });

                            btnPlayPause.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button label is set to "A" after pausing and to "B"
                                    // after starting playback.
                                    if (jwPlayerView != null && jwPlayerView.isPlaying()) {
                                        jwPlayerView.pausePlayer();
                                        btnPlayPause.setText("A");
                                    } else if (jwPlayerView != null) {
                                        jwPlayerView.playPlayer();
                                        btnPlayPause.setText("B");
                                    }
                                }
                            });
                            customSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                    // Only user drags seek the player. onTime's setProgress calls
                                    // arrive with fromUser false, so they do not feed back into
                                    // seekTo. Progress uses the same units the player reports in
                                    // onTime.
                                    if (fromUser) {
                                        seekBar.setProgress(progress);
                                        jwPlayerView.seekTo(progress);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            }
                            // The new player is added to the adapter's static mPlayerViews list.
                            MIHFeaturedAdapter.mPlayerViews.add(jwPlayerView);

                            // The chosen frame is emptied again and made visible before the player
                            // is added, because this runnable runs later than the clearing above.
                            if (bigFrame != null) {
                                if (bigFrame.getChildCount() > 0) {
                                    for (int i = 0; i < bigFrame.getChildCount(); i++) {
                                        bigFrame.removeView(bigFrame.getChildAt(i));
                                    }
                                }
                                bigFrame.setVisibility(View.VISIBLE);
                                bigFrame.addView(jwPlayerView);
                            } else if (mediumFrame != null) {
                                if (mediumFrame.getChildCount() > 0) {
                                    for (int i = 0; i < mediumFrame.getChildCount(); i++) {
                                        mediumFrame.removeView(mediumFrame.getChildAt(i));
                                    }
                                }
                                mediumFrame.setVisibility(View.VISIBLE);
                                mediumFrame.addView(jwPlayerView);
                            } else if (normalFrame != null) {
                                if (normalFrame.getChildCount() > 0) {
                                    for (int i = 0; i < normalFrame.getChildCount(); i++) {
                                        normalFrame.removeView(normalFrame.getChildAt(i));
                                    }
                                }
                                normalFrame.setVisibility(View.VISIBLE);
                                normalFrame.addView(jwPlayerView);
                            }
                            // The error state is cleared only after the new player is attached.
                            isError = false;
                        }
                    });
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both paths and after any caught exception, so the fullscreen dialog exists
        // whenever a bind was attempted.
        initFullscreenDialog();
    }

    /**
     * Sets looping.
     *
     * @param looping the looping
     */
    public void setLooping(boolean looping) {
        isLooping = looping;
    }

    /**
     * Pause video.
     *
     * @param playingPos the playing pos
     */
    public void pauseVideo(int playingPos) {
        // A playingPos of -1 skips the model lookup, so the thumbnail is not reloaded. Otherwise
        // the thumbnail is used only when the model has a non-empty videoUrl.
        try {
            isPlaying = false;
            String thumbnail = null;
            if (playingPos != -1) {
                MIHFeatureModel mihFeatureModel = MIHFeaturedAdapter.mihFeatureModels.get(playingPos - 0);
                if (!TextUtils.isEmpty(mihFeatureModel.videoUrl)) {
                    try {
                        thumbnail = mihFeatureModel.videoThumbnail;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            final String finalThumbnail = thumbnail;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jwPlayerView != null) {
                        if (!TextUtils.isEmpty(finalThumbnail)) {
                            // Clearing the image first prevents the previous bitmap from showing
                            // while Picasso loads.
                            jwImageView.setImageResource(0);
                            Picasso.get().load(finalThumbnail).into(jwImageView);
                        }
                        // Hiding the frame shows the thumbnail in place of the video. playVideo
                        // makes the frame visible again.
                        getAah_vi().setVisibility(View.GONE);
                        jwImageView.setVisibility(View.VISIBLE);
                        if (jwPlayerView != null && jwPlayerView.isPlaying()) {
                            jwPlayerView.pausePlayer();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the frame layout that holds the player.
     *
     * @return the frame layout
     */
    public FrameLayout getAah_vi() {
        // Uses the same priority as attachment, so it returns the frame that holds the player, or
        // null when the layout has none.
        if (bigFrame != null) {
            return bigFrame;
        } else if (mediumFrame != null) {
            return mediumFrame;
        } else if (normalFrame != null) {
            return normalFrame;
        } else {
            return null;
        }
    }

    /**
     * Gets image url.
     *
     * @return the image url
     */
    public String getImageUrl() {
        // String concatenation returns the text "null", not null, when no image URL is set.
        return "" + imageUrl;
    }

    /**
     * Sets image url.
     *
     * @param imageUrl the image url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Gets video url.
     *
     * @return the video url
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Gets isPlaying.
     *
     * @return the isPlaying
     */
    public boolean isPlaying() {
        // Reads the player's own state rather than the isPlaying field, so it needs a player to
        // exist.
        return jwPlayerView.isPlaying();
    }

    /**
     * Sets isPlaying.
     *
     * @param playing the playing
     */
    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Sets video url.
     *
     * @param videoUrl the video url
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Sets video type.
     *
     * @param videoType the video type
     */
    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Sets isPaused.
     *
     * @param paused the paused
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    /**
     * Is paused boolean.
     *
     * @return the boolean
     */
    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Is looping boolean.
     *
     * @return the boolean
     */
    public boolean isLooping() {
        return isLooping;
    }

    /**
     * Video started.
     */
    public void videoStarted() {

    }

    /**
     * Show thumb.
     */
    public void showThumb() {

    }

    /**
     * The button's text is the mute state: "D" means muted. Any other text sets "D", mutes and
     * reports "Mute". "D" sets "C", unmutes and reports "Unmute". Nothing happens without a
     * player.
     */
    private void muteEnableDisable() {
        if (jwPlayerView != null) {
            String muteStatus;
            if (!btnMute.getText().toString().equalsIgnoreCase("D")) {
                btnMute.setText("D");
                jwPlayerView.setMute();
                muteStatus = "Mute";
            } else {
                btnMute.setText("C");
                jwPlayerView.setUnmute();
                muteStatus = "Unmute";
            }
            if (mVideoListener != null) {
                mVideoListener.onVolumeStatusChanged(muteStatus);
            }
        }
    }

    @Override
    public void closeActivity() {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (mExoPlayerFullscreen) {
            // The activity is forced back to portrait before the fullscreen dialog is closed.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                jwPlayerView.setLayoutBasedOnOrientation(Configuration.ORIENTATION_PORTRAIT);
            }
            closeFullscreenDialog();
        }
    }

    @Override
    public void changeRequestedOrientationTo(int orientation) {
        activity.setRequestedOrientation(orientation);
        if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 2000);
        }
    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onFullscreen(boolean open) {

    }

    @Override
    public void onTime(long total, long position) {
        if (playerControls == null) return;
        tvRemainingTime.setText((timeConversion(position) + " / " + timeConversion(total)));
        customSeek.setMax((int) total);
        customSeek.setProgress((int) position);
    }

    /**
     * Treats duration as milliseconds. For example, 3725000 gives 1 hour, (3725000/60000)%60 = 2
     * minutes and 5000/1000 = 5 seconds, so "01:02:05". For 65000 the hour part is 0, so only
     * "01:05" is returned.
     */
    public String timeConversion(long duration) {
        int totalSecs = (int) duration;
        int totalHours = totalSecs / 3600000;
        int totalMins = ((totalSecs / 60000) % 60);
        int seconds = (totalSecs % 60000) / 1000;

        if (totalHours > 0) {
            return String.format("%02d:%02d:%02d", totalHours, totalMins, seconds);
        } else {
            return String.format("%02d:%02d", totalMins, seconds);
        }
    }

    private void initVideoView(String videoUrl, Activity act, int adapterPos, boolean flag) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReady() {
        // Hides the thumbnail so the ready video shows through.
        jwImageView.setVisibility(View.GONE);
    }

    @Override
    public void onBufferChange(int percent) {
        if (playerControls == null) return;
        // The reported percent is used directly as the seek bar's secondary progress.
        customSeek.setSecondaryProgress(percent);

    }

    @Override
    public void onPlaybackError() {
    }

    @Override
    public void onSeeked() {

    }

    @Override
    public void onVolumeStateChanged(String volume) {

    }

    @Override
    public void showingProgress() {
        // The thumbnail covers the player again while the player shows progress.
        jwImageView.setVisibility(View.VISIBLE);
    }
}
