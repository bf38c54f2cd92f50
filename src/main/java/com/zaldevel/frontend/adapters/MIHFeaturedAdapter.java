/*
 * Drives the featured feed list. getItemViewType maps each MIHFeatureModel's show value to one of
 * twelve row types, and onCreateViewHolder builds the matching holder. onBindViewHolder asks
 * isShowFeature whether the row is inside its display window, then fills it or collapses it to a
 * one-pixel hidden row. The window comes from available-time slots, today's game and the upcoming
 * event, and a FeatureCountDownTimer on the holder calls notifyDataSetChanged when it opens or
 * closes. The row list, offer model, insertion flags and player registry are static, so all
 * instances share them. Taps go through onClickFeature, which may open a screen and logs
 * analytics.
 */
package com.zaldevel.frontend.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAdvertiseActivity;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.activities.MIHJWPlayerActivity;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.component.ExclusiveOffersView;
import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IRecyclerViewListener;
import com.zaldevel.frontend.component.rewardsbanner.RewardsBannerView;
import com.zaldevel.frontend.fragments.MIHFeaturedFragment;
import com.zaldevel.frontend.interfaces.IJWPlayingPlayer;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.frontend.models.OfferModel;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.ShowingEventDBModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.utilities.AAH_Views.AAH_CustomViewHolder;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHFeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IRealtimeLiveCallback {

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder, which turns each
     * into a layout and a holder class. TYPE_FEED_BIG and TYPE_FEED_SMALL use VHItem.
     * TYPE_FEED_VIDEO_BIG, TYPE_FEED_VIDEO_MEDIUM and TYPE_FEED_VIDEO_NORMAL all use VHJWItem, and
     * the last one reuses the big feed layout. TYPE_FEED_VIDEO_NORMAL is chosen only for a
     * FEED_BIG row whose jw field is non-empty. TYPE_FEED_BIG is also the fallback for a show
     * value that matches nothing.
     */
    private final int TYPE_FEED_BIG = 1;
    private final int TYPE_FEED_SMALL = 2;
    private final int TYPE_EVENT_BIG = 3;
    private final int TYPE_AD_SMALL = 4;
    private final int BLANK_VIEW = 5;
    private final int TYPE_BANNER = 6;
    private final int TYPE_FEED_VIDEO_BIG = 7;
    private final int TYPE_FEED_VIDEO_MEDIUM = 8;
    private final int TYPE_FEED_VIDEO_NORMAL = 9;
    private final int TYPE_FOOTER = 10;
    private final int TYPE_REWARDS_BANNER = 11;
    private final int TYPE_EXCLUSIVE_OFFERS = 12;
    /**
     * Used for resources, Glide and starting activities. It is also cast to Activity in
     * onReceiveGameDetails, showProgressBar and the initVideoView call, so the adapter needs an
     * Activity context.
     */
    private final Context context;
    private final FragmentManager fragmentManager;
    private final Typeface openSansBold;
    private final Typeface openSansRegular;
    private final Typeface hustle_b_font;
    /**
     * Rows of the feed, held statically so every adapter instance and static helper sees the same
     * list. The constructor points it at the caller's list, and setItems refills it in place.
     * addUserSpecificData and addOffersData insert or strip the synthetic rewards_banner and
     * exclusive_offers rows, so the caller's list object changes too. getItemCount treats null as
     * empty, but the other accessors read it without a null check.
     */
    public static List<MIHFeatureModel> mihFeatureModels;
    /**
     * Offer data for the exclusive_offers row; nothing in this class assigns it. addOffersData
     * inserts that row only while this is non-null and removes it when it is null. The bind step
     * passes it to ExclusiveOffersView.
     */
    public static OfferModel userOfferModel;
    /**
     * Guards that keep addUserSpecificData and addOffersData from inserting a second copy of their
     * row. Being static, they outlive an adapter, which is why the constructor sets both back to
     * false before inserting rows into the newly passed list.
     */
    private static boolean isUserSpecificDataAdded;
    private static boolean isOffersDataAdded;

    // recycler view based video player
    public static ArrayList<ExoPlayerView> mPlayerViews = new ArrayList<>();
    /**
     * Optional hook that resumePlayBackForPlayerView uses to scroll the list back to a player's
     * row; a null value just skips the scroll.
     */
    public static IRecyclerViewListener recyclerViewListener;
    /**
     * Player currently shown full screen. isFullscreen is true exactly while this is non-null, and
     * onScreenRotation and onPause act on it only then.
     */
    public static ExoPlayerView mFullscreenPlayer;
    public static boolean mAdapterRefreshedWhileFullScreen = false;
    /**
     * Set to true on the UI thread when live game details arrive, just before row 0 is rebound.
     */
    public boolean isLoaded = false;
    private String TAG = "cvp-player-FeaturedAdapter";
    /**
     * Season year and league id, read from AppSettings once in the constructor.
     * getIsShowForCurrentGame passes them to fetchTodayGame, so this adapter does not see config
     * changes made after construction.
     */
    int year;
    String leagueId;
    private String nbaVideoId = null;
    private IJWPlayingPlayer playingPlayer;
    private int viewpagerposition = 0;
    private boolean isJWPlayerPlaying = false;
    public HashMap<Integer, VHItem> hashMap = new HashMap<>();
    /**
     * Every VHBanner that has had an auto-scroll timer started, kept so onDestroy can cancel all
     * of them. startTimer adds a holder only once, so a rebound banner is not listed twice.
     */
    private final List<VHBanner> bannerHolders = new ArrayList<>();
    private boolean isMuteEnable = false;

    /**
     * Takes an Activity context and the row list to display, which becomes the shared static list.
     * It also subscribes this adapter to live game updates under the name MIHFeaturedAdapter, so
     * onReceiveGameDetails can fire from here on.
     */
    public MIHFeaturedAdapter(Context context, List<MIHFeatureModel> mihFeatureModels, FragmentManager fragmentManager, IJWPlayingPlayer player) {
        this.context = context;
        MIHFeaturedAdapter.mihFeatureModels = mihFeatureModels;
        this.fragmentManager = fragmentManager;
        this.playingPlayer = player;

        // Creating typeface object from the font path
        this.openSansBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        this.openSansRegular = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        this.hustle_b_font = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIHFeaturedAdapter", this);
        year = AppSettings.getConfigYear(context);
        leagueId = AppSettings.getConfigLeagueId(context);
        // Reset before inserting rows. The flags are static, so a flag left true by an earlier
        // adapter would otherwise stop the rows from being added to the new list.
        isUserSpecificDataAdded = false;
        isOffersDataAdded = false;
        // Order matters here. addOffersData places its row at index 1 when the rewards row was
        // just added at index 0, and at index 0 otherwise, so the rewards row must be settled
        // first.
        addUserSpecificData();
        // add Offers data
        addOffersData();
    }

    /**
     * Shows the rewards_banner row only for users flagged by AppSettings.getSTMUser while
     * MIHFeaturedFragment.hideMemberInfo is false, inserting it once at the top of the list. In
     * any other case it removes every row whose type is rewards_banner. TextUtils.equals does the
     * matching, so a row with a null type is simply skipped. Either way the whole list is redrawn,
     * because positions may have shifted.
     */
    public void addUserSpecificData() {
        if (AppSettings.getSTMUser(context) && !MIHFeaturedFragment.hideMemberInfo) {
            if (!isUserSpecificDataAdded) {
                isUserSpecificDataAdded = true;
                MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
                mihFeatureModel.type = "rewards_banner";
                mihFeatureModel.feed_tag = "rewards_banner";
                mihFeatureModel.show = "rewards_banner";
                // Index 0 puts the banner above every feed row; the static flag set just before
                // stops a second insert on later calls.
                mihFeatureModels.add(0, mihFeatureModel);
            }
        } else {
            // Removing through the iterator avoids the ConcurrentModificationException that a list
            // remove inside a for-each would raise. It also removes every match, not just the
            // first.
            Iterator<MIHFeatureModel> iterator = mihFeatureModels.iterator();
            while (iterator.hasNext()) {
                MIHFeatureModel featureModel = iterator.next();
                if (TextUtils.equals("rewards_banner", featureModel.type)) {
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the exclusive_offers row in step with userOfferModel. With no offer, it strips every
     * exclusive_offers row and clears isOffersDataAdded so that a later offer can add it again.
     * With an offer, it inserts one row unless MIHFeaturedFragment.hideOffers is set or the row is
     * already in. The list is redrawn in both cases.
     */
    public void addOffersData() {

        if (userOfferModel == null) {
            // remove from the list
            Iterator<MIHFeatureModel> iterator = mihFeatureModels.iterator();
            while (iterator.hasNext()) {
                MIHFeatureModel featureModel = iterator.next();
                if (TextUtils.equals("exclusive_offers", featureModel.type)) {
                    iterator.remove();
                }
            }
            isOffersDataAdded = false;
        } else {
            if (!MIHFeaturedFragment.hideOffers && !isOffersDataAdded && userOfferModel != null) {
                MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
                mihFeatureModel.type = "exclusive_offers";
                mihFeatureModel.feed_tag = "exclusive_offers";
                mihFeatureModel.show = "exclusive_offers";
                // Sits right under the rewards banner when one was inserted. With the banner
                // present, the list starts rewards_banner, exclusive_offers, then the feed;
                // without it, the offers row comes first.
                mihFeatureModels.add(isUserSpecificDataAdded ? 1 : 0, mihFeatureModel);
                isOffersDataAdded = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps a row type to a holder. The three video types share VHJWItem with different layouts,
     * and the rewards and offers rows are custom views built in code rather than inflated.
     * getItemViewType returns only these twelve constants, so one branch matches for each row it
     * produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FEED_BIG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_feed_big_view, parent, false);
            holder = new VHItem(view);
        } else if (viewType == TYPE_FEED_VIDEO_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_feed_big_view, parent, false);
            holder = new VHJWItem(view);
        } else if (viewType == TYPE_FEED_VIDEO_BIG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_feed_video_big_view, parent, false);
            holder = new VHJWItem(view);
        } else if (viewType == TYPE_FEED_VIDEO_MEDIUM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_feed_video_medium_view, parent, false);
            holder = new VHJWItem(view);
        } else if (viewType == TYPE_FEED_SMALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_feed_small_view, parent, false);
            holder = new VHItem(view);
        } else if (viewType == TYPE_EVENT_BIG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_event_big_view, parent, false);
            holder = new VHEvent(view);
        } else if (viewType == TYPE_AD_SMALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_ad_small, parent, false);
            holder = new VHAd(view);
        } else if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_banner, parent, false);
            holder = new VHBanner(view);
        } else if (viewType == BLANK_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blank_view_list_bottom, parent, false);
            holder = new VHBlankView(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_footer_row, parent, false);
            holder = new VHFooter(view);
        } else if (viewType == TYPE_REWARDS_BANNER) {
            RewardsBannerView rewardsBannerView = new RewardsBannerView(parent.getContext());
            holder = new VHRewardsBanner(rewardsBannerView);
        } else if (viewType == TYPE_EXCLUSIVE_OFFERS) {
            ExclusiveOffersView exclusiveOffersView = new ExclusiveOffersView(parent.getContext());
            holder = new VHExclusiveOffers(exclusiveOffersView);
        }
        return holder;
    }

    /**
     * Binds row i; i + 0 is the same index into the static list. isShowFeature runs first and also
     * restarts the holder's display-window timer, so every bind reschedules it. Visible rows get
     * their size, texts, images and click handlers set again, because a recycled holder keeps
     * whatever the previous row or the hidden branch left on it. Rows outside their window are
     * collapsed to 1x1 and GONE. Two exceptions: the placeholder tile for an unfinished small
     * video, and the footer, which both branches fill the same way.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int i) {
        final MIHFeatureModel mihFeatureModel = mihFeatureModels.get(i + 0);

        ViewGroup.LayoutParams layoutParams = null;

        if (isShowFeature(holders, mihFeatureModel)) {
            if (holders instanceof VHItem) {
                final VHItem holder = (VHItem) holders;
                // Height starts at feed_small and is raised for the big and video show values. For
                // example, a row whose show equals MIHFeaturedFragment.FEED_BIG gets
                // R.dimen.feed_big, while any show value outside those three keeps feed_small.
                int height = context.getResources().getDimensionPixelSize(R.dimen.feed_small);

                if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_BIG)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_big);
                } else if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_BIG)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_video_big);
                } else if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_MEDIUM)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_video_medium);
                }

                // New LinearLayout params are set on every bind because the hidden branch may have
                // shrunk this recycled container to 1x1.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                holder.mainContainer.setLayoutParams(layoutParams);

                // set content discription
                AppUtils.setContentDescription(holder.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);
                AppUtils.setContentDescription(holder.feedIv, mihFeatureModel.title + "image");
                AppUtils.setContentDescription(holder.feedDescTV, mihFeatureModel.title);

                // Undoes what the hidden branch may have done to this holder, which can hide both
                // containers and set video_feed_bg as the background.
                holder.mainContainer.setVisibility(View.VISIBLE);
                holder.detailContainer.setVisibility(View.VISIBLE);
                holder.mainContainer.setBackground(null);

                // The tag is shown upper-cased. A null or blank tag makes the label INVISIBLE,
                // which, unlike GONE, keeps its space in the layout.
                if (mihFeatureModel.feed_tag != null && mihFeatureModel.feed_tag.trim().length() > 0) {
                    holder.feedTitleTV.setText(mihFeatureModel.feed_tag.toUpperCase());
                    holder.feedTitleTV.setVisibility(View.VISIBLE);
                } else {
                    holder.feedTitleTV.setVisibility(View.INVISIBLE);
                }

                if (mihFeatureModel.title != null) {
                    holder.feedDescTV.setText(mihFeatureModel.title.toUpperCase());

                }

                // Applying font
                holder.feedTitleTV.setTypeface(hustle_b_font);
                holder.feedDescTV.setTypeface(hustle_b_font);
                if (holder.nbaVideoPlayer != null)
                    holder.nbaVideoPlayer.setVisibility(View.GONE);
                // Listeners are cleared first because some branches below attach none. Without
                // this, a recycled row could still open the previous row's item.
                holder.itemView.setOnClickListener(null);
                holder.feedIv.setOnClickListener(null);
                holder.feedIv.setClickable(false);

                // Three cases. Rows not shown as big, video-big or video-medium load or clear the
                // cover, and a tap anywhere on the row opens them. Big rows of type video show the
                // cover and become tappable only when a cover exists. Other big rows load or clear
                // the cover and react to taps on both the image and the row.
                if (!mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_BIG)
                        && !mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_BIG)
                        && !mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_MEDIUM)) {
                    if (mihFeatureModel.cover_image_url != null && mihFeatureModel.cover_image_url.trim().length() > 0) {
                        holder.feedIv.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.feedIv);
                        Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);
                    } else {
                        // Clearing cancels any Glide load still running for the previous row, so
                        // its image cannot land on this reused view afterwards.
                        Glide.clear(holder.feedIv);
                        holder.feedIv.setImageBitmap(null);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickFeature(mihFeatureModel, holders);
                        }
                    });

                } else if (mihFeatureModel.type != null && mihFeatureModel.type.equalsIgnoreCase("video")) {
                    if (mihFeatureModel.cover_image_url != null && mihFeatureModel.cover_image_url.trim().length() > 0) {
                        holder.feedIv.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.feedIv);
                        Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFeature(mihFeatureModel, holders);
                            }
                        });
                    }
                } else {
                    if (mihFeatureModel.cover_image_url != null && mihFeatureModel.cover_image_url.trim().length() > 0) {
                        holder.feedIv.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.feedIv);
                        Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);

                    } else {
                        Glide.clear(holder.feedIv);
                        holder.feedIv.setImageBitmap(null);
                    }
                    holder.feedIv.setClickable(true);
                    holder.feedIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickFeature(mihFeatureModel, holders);
                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickFeature(mihFeatureModel, holders);
                        }
                    });
                }

                holder.feedIv.setScaleType(ImageView.ScaleType.CENTER_CROP);


            } else if (holders instanceof VHJWItem) {

                // Video holder branch. Sizing and text follow the VHItem branch. The row then
                // either shows a cover image or sets up an inline player frame, and initVideoView
                // at the end runs in both cases.
                final VHJWItem vhItemHolder = (VHJWItem) holders;


                int height = context.getResources().getDimensionPixelSize(R.dimen.feed_small);

                if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_BIG)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_big);
                } else if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_BIG)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_video_big);
                } else if (mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_MEDIUM)) {
                    height = context.getResources().getDimensionPixelSize(R.dimen.feed_video_medium);
                }

                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                vhItemHolder.mainContainer.setLayoutParams(layoutParams);


                // set content discription
                AppUtils.setContentDescription(vhItemHolder.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);
                AppUtils.setContentDescription(vhItemHolder.jwImageView, mihFeatureModel.title + "image");
                AppUtils.setContentDescription(vhItemHolder.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title + " " + mihFeatureModel.type);

                vhItemHolder.mainContainer.setVisibility(View.VISIBLE);

                if (mihFeatureModel.feed_tag != null && mihFeatureModel.feed_tag.trim().length() > 0) {
                    vhItemHolder.feedTitleTV.setText(mihFeatureModel.feed_tag.toUpperCase());
                    vhItemHolder.feedTitleTV.setVisibility(View.VISIBLE);
                } else {
                    vhItemHolder.feedTitleTV.setVisibility(View.INVISIBLE);
                }

                if (mihFeatureModel.title != null) {
                    vhItemHolder.feedDescTV.setText(mihFeatureModel.title.toUpperCase());

                }

                // Applying font
                vhItemHolder.feedTitleTV.setTypeface(hustle_b_font);
                vhItemHolder.feedDescTV.setTypeface(hustle_b_font);
                // Reset to null so that, when the cover image branch is taken, initVideoView below
                // gets no URL from a previous row. Only the video branches set a real one.
                vhItemHolder.setVideoUrl(null);


                // A non-empty cover image wins over the video: the row then shows the image and
                // opens the item on tap. An inline player frame is set up only when there is no
                // cover and videoUrl is non-blank.
                if (mihFeatureModel.cover_image_url != null && mihFeatureModel.cover_image_url.trim().length() > 0) {

                    AppUtils.setContentDescription(vhItemHolder.feedIv, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);
                    vhItemHolder.feedIv.setVisibility(View.VISIBLE);
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(vhItemHolder.feedIv);
                    Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);


                    vhItemHolder.feedIv.setClickable(true);

                    vhItemHolder.feedIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickFeature(mihFeatureModel, holders);
                        }
                    });
                    vhItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickFeature(mihFeatureModel, holders);
                        }
                    });

                } else if (!TextUtils.isEmpty(mihFeatureModel.videoUrl) && mihFeatureModel.videoUrl.trim().length() > 0) {


                    vhItemHolder.feedIv.setVisibility(View.GONE);

                    // custom_video_height picks the frame. A value containing 2x picks bigFrame,
                    // otherwise one containing 1.5x picks mediumFrame, and anything else, such as
                    // 1x, falls to normalFrame. The value is read without a null check, so it must
                    // be set whenever videoUrl is.
                    if (mihFeatureModel.custom_video_height.contains("2x")) {
                        String videoImageUrl = mihFeatureModel.videoThumbnail;
                        vhItemHolder.bigFrame.setVisibility(View.VISIBLE);
                        // The adapter position is kept on the frame as its tag. The thumbnail, URL
                        // and height string are handed to the holder before initVideoView runs at
                        // the end of this branch.
                        vhItemHolder.bigFrame.setTag(i);
                        vhItemHolder.bigFrame.setContentDescription(mihFeatureModel.feed_tag + " " + mihFeatureModel.title);

                        vhItemHolder.setImageUrl(videoImageUrl);
                        vhItemHolder.setVideoUrl(mihFeatureModel.videoUrl);
                        vhItemHolder.setVideoType(mihFeatureModel.custom_video_height);


                        // Picasso loads the thumbnail into the player's preview image only when a
                        // thumbnail is given.
                        if (!TextUtils.isEmpty(videoImageUrl))
                            Picasso.get()
                                    .load(videoImageUrl)
                                    .into(vhItemHolder.jwImageView);


                        // Volume changes from the player are logged as a FEATURED_FEED event whose
                        // Action is the string the player reports, along with the row's type,
                        // title and tag.
                        vhItemHolder.setVideoListener(new IVideoListener() {
                            @Override
                            public void onVolumeStatusChanged(String action) {
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", action);
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);
                            }
                        });

                        // The expand button logs Video Expand, then opens the holder's full-screen
                        // dialog through onFullScreenClick.
                        vhItemHolder.btnFullscreen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", "Video Expand");
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);

                                onFullScreenClick(vhItemHolder);
                            }
                        });

                        // Taps on the overlay above the player go to onClickFeature, like any
                        // other row tap.
                        vhItemHolder.clickableView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFeature(mihFeatureModel, holders);
                            }
                        });


                    } else if (mihFeatureModel.custom_video_height.contains("1.5x")) {
                        // Medium frame: same wiring as the 2x case, with mediumFrame in place of
                        // bigFrame.
                        String videoImageUrl = mihFeatureModel.videoThumbnail;
                        vhItemHolder.mediumFrame.setVisibility(View.VISIBLE);
                        vhItemHolder.mediumFrame.setTag(i);
                        vhItemHolder.mediumFrame.setContentDescription(mihFeatureModel.feed_tag + " " + mihFeatureModel.title);

                        vhItemHolder.setImageUrl(videoImageUrl);
                        vhItemHolder.setVideoUrl(mihFeatureModel.videoUrl);
                        vhItemHolder.setVideoType(mihFeatureModel.custom_video_height);


                        if (!TextUtils.isEmpty(videoImageUrl))
                            Picasso.get()
                                    .load(videoImageUrl)
                                    .into(vhItemHolder.jwImageView);


                        vhItemHolder.setVideoListener(new IVideoListener() {
                            @Override
                            public void onVolumeStatusChanged(String action) {

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", action);
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);

                            }
                        });

                        vhItemHolder.btnFullscreen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", "Video Expand");
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);

                                onFullScreenClick(vhItemHolder);
                            }
                        });

                        vhItemHolder.clickableView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFeature(mihFeatureModel, holders);
                            }
                        });


                    } else {

                        // Fallback frame for any other height value. Unlike the two cases above,
                        // it also hides nbaVideoPlayer, styles toggletextview with CustomFont and
                        // makes the tap overlay visible.
                        vhItemHolder.feedIv.setVisibility(View.GONE);

                        String videoImageUrl = mihFeatureModel.videoThumbnail;

                        if (!TextUtils.isEmpty(videoImageUrl))
                            Picasso.get()
                                    .load(videoImageUrl)
                                    .into(vhItemHolder.jwImageView);

                        vhItemHolder.nbaVideoPlayer.setVisibility(View.GONE);
                        vhItemHolder.normalFrame.setVisibility(View.VISIBLE);

                        vhItemHolder.normalFrame.setTag(i);
                        vhItemHolder.normalFrame.setContentDescription(mihFeatureModel.feed_tag + " " + mihFeatureModel.title);

                        vhItemHolder.toggletextview.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
                        vhItemHolder.toggletextview.setText("E");
                        vhItemHolder.toggletextview.setContentDescription("view full screen button");


                        vhItemHolder.setVideoListener(new IVideoListener() {
                            @Override
                            public void onVolumeStatusChanged(String action) {

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", action);
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);

                            }
                        });

                        vhItemHolder.btnFullscreen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(mihFeatureModel.type).getValue();
                                analyticsParamModel.title = mihFeatureModel.title;
                                analyticsParamModel.hashMap.put("Category", mihFeatureModel.feed_tag);
                                analyticsParamModel.hashMap.put("Layout", "Full Width");
                                analyticsParamModel.hashMap.put("Action", "Video Expand");
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);

                                onFullScreenClick(vhItemHolder);
                            }
                        });

                        vhItemHolder.setImageUrl(videoImageUrl);
                        vhItemHolder.setVideoUrl(mihFeatureModel.videoUrl);
                        vhItemHolder.setVideoType(mihFeatureModel.custom_video_height);

                        vhItemHolder.clickableView.setVisibility(View.VISIBLE);

                        vhItemHolder.clickableView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFeature(mihFeatureModel, holders);
                            }
                        });

                    }

                }
                // Runs for every visible video row, with a null URL when no video branch set one.
                // The cast needs an Activity context, and i tells the holder its position.
                vhItemHolder.initVideoView(vhItemHolder.getVideoUrl(), (Activity) context, i);
            } else if (holders instanceof VHEvent) {
                // Event rows use RelativeLayout params sized by event_big. The three texts are
                // blanked on every bind and not filled again here, so only the background image
                // and the accessibility text carry the row's content.
                final VHEvent holder = (VHEvent) holders;
                holder.mainContainer.setVisibility(View.VISIBLE);
                int height = context.getResources().getDimensionPixelSize(R.dimen.event_big);
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                holder.mainContainer.setLayoutParams(layoutParams);
                // set content discription
                AppUtils.setContentDescription(holder.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);
                AppUtils.setContentDescription(holder.eventBgIV, mihFeatureModel.title);
                AppUtils.setContentDescription(holder.eventDescTV, mihFeatureModel.title);


                holder.eventTitleTV.setText("");
                holder.eventDescTV.setText("");
                holder.eventTimeTV.setText("");

                // Applying font
                holder.eventTitleTV.setTypeface(hustle_b_font);
                holder.eventDescTV.setTypeface(hustle_b_font);
                holder.eventTimeTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

                // Only null is checked here, so an empty cover URL is still passed to Glide.
                if (mihFeatureModel.cover_image_url != null) {
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.eventBgIV);
                    Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);
                } else {
                    Glide.clear(holder.eventBgIV);
                    holder.eventBgIV.setImageBitmap(null);
                }
                holder.eventBgIV.setScaleType(ImageView.ScaleType.CENTER_CROP);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickFeature(mihFeatureModel, holders);
                    }
                });
            } else if (holders instanceof VHAd) {

                // Ad rows log an ADS_IMP impression on every bind, so a recycled ad that scrolls
                // back into view logs again. The Advertiser value is the cover image URL, or N/A
                // when it is empty.
                final VHAd vhAd = (VHAd) holders;
                vhAd.mainContainer.setVisibility(View.VISIBLE);

                AnalyticsParamModel analyticsParamModelBanner = new AnalyticsParamModel();
                analyticsParamModelBanner.title = "" + mihFeatureModel.title;
                analyticsParamModelBanner.hashMap.put("Link", mihFeatureModel.click_through_link);
                analyticsParamModelBanner.type = "Banner";
                analyticsParamModelBanner.hashMap.put("Screen", "Featured");
                String AdvName = TextUtils.isEmpty(mihFeatureModel.cover_image_url) ? "N/A" : mihFeatureModel.cover_image_url;
                analyticsParamModelBanner.hashMap.put("Advertiser", AdvName);
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModelBanner);

                int height = context.getResources().getDimensionPixelSize(R.dimen.feed_small);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                vhAd.mainContainer.setLayoutParams(layoutParams);
                // set content discription
                AppUtils.setContentDescription(vhAd.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);
                AppUtils.setContentDescription(vhAd.adImageView, mihFeatureModel.title + "image");

                if (mihFeatureModel.cover_image_url != null) {
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(vhAd.adImageView);
                    Glide.with(context).load(mihFeatureModel.cover_image_url).into(imageViewTarget);
                } else {
                    Glide.clear(vhAd.adImageView);
                    vhAd.adImageView.setImageBitmap(null);
                }

                vhAd.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickFeature(mihFeatureModel, holders);
                    }
                });
            } else if (holders instanceof VHBanner) {
                // Banner rows parse array_string into pages for a MIHBannerAdapter and start
                // auto-scrolling every auto_scroll_delay_seconds times 1000 ms; for example, 5
                // gives a page every 5000 ms. Invalid JSON or a non-numeric delay is caught and
                // printed. The banner is then left without a timer, and without a new adapter if
                // the JSON failed.
                VHBanner vhBanner = (VHBanner) holders;
                int height = context.getResources().getDimensionPixelSize(R.dimen.banner);
                vhBanner.mainContainer.setVisibility(View.VISIBLE);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                vhBanner.mainContainer.setLayoutParams(layoutParams);

                // set content discription
                AppUtils.setContentDescription(vhBanner.mainContainer, mihFeatureModel.feed_tag + " " + mihFeatureModel.title);

                try {

                    JSONArray favApiArray = new JSONArray(mihFeatureModel.array_string);
                    MIHBannerAdapter bannerAdapter = new MIHBannerAdapter(context, favApiArray, 1, mihFeatureModel);

                    ViewPager viewPager = vhBanner.viewPager;
                    viewPager.setAdapter(bannerAdapter);
                    final int countDownInterval = Integer.parseInt(mihFeatureModel.auto_scroll_delay_seconds) * 1000;
                    startTimer(vhBanner, viewPager, countDownInterval, favApiArray.length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holders instanceof VHBlankView) {
                // Blank bottom row: shows the item's title, when there is one, in OpenSans
                // Regular.
                VHBlankView vhBlankView = (VHBlankView) holders;
                vhBlankView.textView.setTypeface(openSansRegular);

                if (mihFeatureModel != null) {
                    if (mihFeatureModel.title != null)
                        vhBlankView.textView.setText(mihFeatureModel.title);
                }
            } else if (holders instanceof VHFooter) {
                // Footer text and link come from the config store. The text is applied when
                // non-empty and doubles as the analytics title. The URL is read at tap time; only
                // when it is non-empty is it appended, unencoded, after url= in the router's
                // browser-screen link, opened, and logged as a FOOTER event.
                VHFooter vhFooter = (VHFooter) holders;
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                String footerText = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FooterText.getValue());
                if (!TextUtils.isEmpty(footerText)) {
                    vhFooter.tvDoNoSellPersonalInfo.setText(footerText);
                    analyticsParamModel.title = footerText;
                }
                vhFooter.tvDoNoSellPersonalInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String footerURL = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FooterUrl.getValue());

                        if (!TextUtils.isEmpty(footerURL)) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + footerURL, true);
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOTER, analyticsParamModel);
                        }
                    }
                });
            } else if (holders instanceof VHRewardsBanner) {
                // setUserData is called on each bind; the rewards view takes nothing from the row
                // model.
                VHRewardsBanner vhRewardsBanner = (VHRewardsBanner) holders;
                RewardsBannerView rewardsBannerView = ((RewardsBannerView) vhRewardsBanner.itemView);
                rewardsBannerView.setUserData();
            } else if (holders instanceof VHExclusiveOffers) {
                // The offer view is refreshed only when userOfferModel exists.
                VHExclusiveOffers offers = (VHExclusiveOffers) holders;
                ExclusiveOffersView exclusiveOffersView = ((ExclusiveOffersView) offers.itemView);
                if (userOfferModel != null)
                    exclusiveOffersView.showOffersData(userOfferModel);
            }
        } else {
            // Hidden rows are shrunk to 1x1 and set GONE rather than removed, so list positions
            // stay aligned with the static list.
            if (holders instanceof VHJWItem) {
                VHJWItem holder = (VHJWItem) holders;
                layoutParams = new LinearLayout.LayoutParams(1, 1);
                holder.mainContainer.setLayoutParams(layoutParams);
                holder.mainContainer.setVisibility(View.GONE);
            } else if (holders instanceof VHItem) {
                VHItem holder = (VHItem) holders;
                // A small video row that is not completed does not collapse. It stays visible as
                // an empty tile with video_feed_bg, 10 px margins on every side, hidden details
                // and no click handlers.
                if (!"completed".equalsIgnoreCase(mihFeatureModel.status) && mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL) && mihFeatureModel.type.equalsIgnoreCase("video")) {
                    holder.mainContainer.setVisibility(View.VISIBLE);
                    GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) holder.mainContainer.getLayoutParams();
                    gridLayoutParams.setMargins(10, 10, 10, 10);
                    holder.mainContainer.setLayoutParams(gridLayoutParams);
                    holder.mainContainer.setBackground(context.getDrawable(R.drawable.video_feed_bg));
                    holder.detailContainer.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                    holder.feedIv.setOnClickListener(null);
                } else {
                    layoutParams = new LinearLayout.LayoutParams(1, 1);
                    holder.mainContainer.setLayoutParams(layoutParams);
                    holder.mainContainer.setVisibility(View.GONE);
                }
            } else if (holders instanceof VHEvent) {
                VHEvent holder = (VHEvent) holders;
                layoutParams = new RelativeLayout.LayoutParams(1, 1);
                holder.mainContainer.setLayoutParams(layoutParams);
                holder.mainContainer.setVisibility(View.GONE);
            } else if (holders instanceof VHAd) {
                VHAd holder = (VHAd) holders;
                layoutParams = new LinearLayout.LayoutParams(1, 1);
                holder.mainContainer.setLayoutParams(layoutParams);
                holder.mainContainer.setVisibility(View.GONE);
            } else if (holders instanceof VHBanner) {
                VHBanner holder = (VHBanner) holders;
                layoutParams = new LinearLayout.LayoutParams(1, 1);
                holder.mainContainer.setLayoutParams(layoutParams);
                holder.mainContainer.setVisibility(View.GONE);
            } else if (holders instanceof VHFooter) {
                // The footer is filled exactly as in the visible branch, so it appears whether or
                // not isShowFeature accepts it.
                VHFooter vhFooter = (VHFooter) holders;
                String footerText = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FooterText.getValue());
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                if (!TextUtils.isEmpty(footerText)) {
                    vhFooter.tvDoNoSellPersonalInfo.setText(footerText);
                    analyticsParamModel.title = footerText;
                }
                vhFooter.tvDoNoSellPersonalInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String footerURL = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FooterUrl.getValue());

                        if (!TextUtils.isEmpty(footerURL)) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + footerURL, true);
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOTER, analyticsParamModel);
                        }
                    }
                });
            }
        }
    }

    /**
     * Pauses every registered player and records in the video_player_playbackstate tag whether it
     * was playing, so onResume restarts only those. Then, if a player is full screen,
     * onBackPressed is called.
     */
    public void onPause() {
        // pause all
        for (ExoPlayerView playerView : mPlayerViews) {
            if (playerView != null) {
                if (playerView.isPlaying()) {
                    playerView.setTag(R.string.video_player_playbackstate, "Playing");
                    playerView.pausePlayer();
                } else {
                    playerView.setTag(R.string.video_player_playbackstate, "Paused");
                }
            }
        }
        if (isFullscreen()) {
            onBackPressed();
        }
    }

    /**
     * Restarts players whose tag onPause set to Playing; players never tagged are left alone.
     */
    public void onResume() {
        // resume the players that were playing before the pause
        for (ExoPlayerView playerView : mPlayerViews) {
            if (playerView.getTag(R.string.video_player_playbackstate) instanceof String)
                if (playerView.getTag(R.string.video_player_playbackstate).toString().equalsIgnoreCase("Playing")) {
                    playerView.playPlayer();
                }
        }
    }

    /**
     * Drops one occurrence of the given player from the registry; a player that is not registered
     * is ignored.
     */
    public static void removeExoPlayerIfExists(ExoPlayerView exoPlayerView) {
        if (mPlayerViews.contains(exoPlayerView)) {
            mPlayerViews.remove(exoPlayerView);
        }
    }

    /**
     * Static entry point that finds each registered player at the given list position with the
     * same video URL. It resumes that player from playbackPosition and turns sound on or off per
     * applyUnmute. The list is scrolled to playerPosition even when no player matched.
     */
    public static void resumePlayBackForPlayerView(int playerPosition, String videoUrl, boolean applyUnmute, int playbackPosition) {
        for (ExoPlayerView playerView : mPlayerViews) {
            if (playerView.getPlayerPosition() == playerPosition &&
                    playerView.getVideoUrl().equals(videoUrl)) {
                playerView.resumePlayback(playbackPosition);
                if (applyUnmute) {
                    playerView.setUnmute();
                } else {
                    playerView.setMute();
                }
            }
        }
        if (recyclerViewListener != null)
            recyclerViewListener.scrollToPos(playerPosition);
    }

    /**
     * Pauses players like onPause, but records the state under jwplayer_playing_key, a different
     * tag from onPause's. This keeps these calls and the lifecycle pair from overwriting each
     * other's record. Any exception from a player is caught and printed.
     */
    public void pauseVideo() {
        try {
            for (ExoPlayerView playerView : mPlayerViews) {
                if (playerView != null) {
                    if (playerView.isPlaying()) {
                        playerView.pausePlayer();
                        playerView.setTag(R.string.jwplayer_playing_key, "Playing");
                    } else {
                        playerView.setTag(R.string.jwplayer_playing_key, "Paused");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts only players that pauseVideo marked Playing.
     */
    public void playVideo() {
        try {
            for (ExoPlayerView playerView : mPlayerViews) {
                if (playerView != null && playerView.getTag(R.string.jwplayer_playing_key) instanceof String
                        && playerView.getTag(R.string.jwplayer_playing_key).toString().equalsIgnoreCase("Playing")) {
                    playerView.playPlayer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases every registered player and cancels every banner auto-scroll timer. Both loops
     * share one try, so an exception stops the remaining work and is only printed.
     */
    public void onDestroy() {
        try {
            // release all
            for (ExoPlayerView playerView : mPlayerViews) {
                if (playerView != null) {
                    playerView.releasePlayer();
                }
            }
            for (VHBanner banner : bannerHolders) {
                if (banner.countDownTimer != null) {
                    banner.countDownTimer.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback set on each video holder; the string it reports becomes the Action value of the
     * analytics event.
     */
    public interface IVideoListener {
        void onVolumeStatusChanged(String state);
    }

    /**
     * Live game detail pushes only mark the adapter loaded and rebind row 0; the details
     * themselves are not read. The work is posted to the UI thread because RecyclerView
     * notifications must run on the main thread.
     */
    @Override
    public void onReceiveGameDetails(String channelName, String timeToken, List<DFEGameDetailModel> dfeGameDetailModel) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoaded = true;
                notifyItemChanged(0);
            }
        });
    }

    /**
     * Shows or hides a progress bar on the UI thread. Any failure, such as the context not being
     * an Activity, is swallowed.
     */
    private void showProgressBar(final ProgressBar progressBar, final boolean show) {
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Holder for FEED_BIG and FEED_SMALL rows. Views missing from the inflated layout come back
     * null from findViewById, which is why viewFullScreenTextView and nbaVideoPlayer are
     * null-checked before use. featureCountDownTimer keeps the display-window timer that
     * isShowFeature started, so the next bind can cancel it.
     */
    public class VHItem extends RecyclerView.ViewHolder {
        public LinearLayout mainContainer;
        public RelativeLayout detailContainer;
        public ImageView feedIv;
        public TextView feedTitleTV;
        public TextView feedDescTV;
        public TextView toggletextview;
        public RelativeLayout youtubtoggleecontainer;
        public RelativeLayout nbaVideoPlayer;
        public FrameLayout videoBase;
        public View clickableView, nbaClickableView;
        public TextView viewFullScreenTextView;
        public FeatureCountDownTimer featureCountDownTimer;
        public ProgressBar progressBar;
        public boolean isPlaying = true;
        public boolean isVideoClick = false;
        public boolean isMute;


        public VHItem(View v) {
            super(v);
            mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
            // Child views are hidden from accessibility, so a screen reader announces only the
            // container's description, which the bind step builds from tag and title.
            AppUtils.disableChildAccessibility(mainContainer, true);
            detailContainer = (RelativeLayout) v.findViewById(R.id.detailContainer);
            feedIv = (ImageView) v.findViewById(R.id.feedIV);
            feedTitleTV = (TextView) v.findViewById(R.id.feedTitleTV);
            feedDescTV = (TextView) v.findViewById(R.id.feedDescTV);

            toggletextview = (TextView) v.findViewById(R.id.toggletextview);
            youtubtoggleecontainer = (RelativeLayout) v.findViewById(R.id.youtubtoggleecontainer);
            nbaVideoPlayer = (RelativeLayout) v.findViewById(R.id.nbaVideoPlayer);
            videoBase = (FrameLayout) v.findViewById(R.id.videoBase);
            clickableView = v.findViewById(R.id.clickableView);
            nbaClickableView = v.findViewById(R.id.nbaClickableView);

            viewFullScreenTextView = v.findViewById(R.id.viewFullScreenTextView);
            if (viewFullScreenTextView != null) {
                viewFullScreenTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
                viewFullScreenTextView.setText("E");
            }

            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

            isPlaying = true;
            isVideoClick = false;

        }


    }

    // view holder for video feed items
    public class VHJWItem extends AAH_CustomViewHolder {
        public LinearLayout mainContainer;
        public ImageView feedIv;
        public TextView feedTitleTV;
        public TextView feedDescTV;
        public TextView toggletextview;
        public RelativeLayout youtubtoggleecontainer;
        public RelativeLayout nbaVideoPlayer;
        public FrameLayout videoBase;
        public View clickableView, nbaClickableView;
        public TextView viewFullScreenTextView;
        public FeatureCountDownTimer featureCountDownTimer;
        public ProgressBar progressBar;

        /**
         * Same view lookups as VHItem, plus the adapter's context passed to AAH_CustomViewHolder,
         * which supplies the player setup methods used during binding.
         */
        public VHJWItem(View v) {
            super(v, MIHFeaturedAdapter.this.context);

            mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
            feedIv = (ImageView) v.findViewById(R.id.feedIV);
            feedTitleTV = (TextView) v.findViewById(R.id.feedTitleTV);
            feedDescTV = (TextView) v.findViewById(R.id.feedDescTV);

            toggletextview = (TextView) v.findViewById(R.id.toggletextview);
            youtubtoggleecontainer = (RelativeLayout) v.findViewById(R.id.youtubtoggleecontainer);
            nbaVideoPlayer = (RelativeLayout) v.findViewById(R.id.nbaVideoPlayer);
            videoBase = (FrameLayout) v.findViewById(R.id.videoBase);
            clickableView = v.findViewById(R.id.clickableView);
            nbaClickableView = v.findViewById(R.id.nbaClickableView);

            viewFullScreenTextView = v.findViewById(R.id.viewFullScreenTextView);
            if (viewFullScreenTextView != null) {
                viewFullScreenTextView.setTypeface(TypeFaceHelper.getInstance(MIHFeaturedAdapter.this.context).getStyleTypeFace("fonts/CustomFont.ttf"));
                viewFullScreenTextView.setText("E");
                viewFullScreenTextView.setContentDescription("View full screen button");
            }

            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }


        @Override
        public void videoStarted() {
            super.videoStarted();
        }

        /**
         * Ignores the requested position and passes -1 to the base class on every call.
         */
        @Override
        public void pauseVideo(int videoPosition) {
            super.pauseVideo(-1);
        }
    }

    /**
     * Holder whose itemView is a RewardsBannerView; onBindViewHolder casts itemView back to that
     * type.
     */
    private class VHRewardsBanner extends RecyclerView.ViewHolder {

        VHRewardsBanner(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for EVENT_BIG rows, carrying its own display-window timer like the feed holders.
     */
    class VHEvent extends RecyclerView.ViewHolder {
        public RelativeLayout mainContainer;
        public ImageView eventBgIV;
        public TextView eventTitleTV;
        public TextView eventDescTV;
        public TextView eventTimeTV;
        public FeatureCountDownTimer featureCountDownTimer;

        public VHEvent(View v) {
            super(v);
            mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);
            eventBgIV = (ImageView) v.findViewById(R.id.eventBgIV);
            eventTitleTV = (TextView) v.findViewById(R.id.eventTitleTV);
            eventDescTV = (TextView) v.findViewById(R.id.eventDescTV);
            eventTimeTV = (TextView) v.findViewById(R.id.eventTimeTV);
        }
    }

    class VHBlankView extends RecyclerView.ViewHolder {
        public View mainContainer;
        public TextView textView;

        public VHBlankView(View v) {
            super(v);
            mainContainer = v.findViewById(R.id.mainContainer);
            textView = (TextView) v.findViewById(R.id.textView);
        }
    }

    /**
     * Footer holder. The underline flag is ORed into the existing paint flags, so other flags stay
     * set.
     */
    private class VHFooter extends RecyclerView.ViewHolder {

        TextView tvDoNoSellPersonalInfo;

        VHFooter(View itemView) {
            super(itemView);
            tvDoNoSellPersonalInfo = itemView.findViewById(R.id.tvDoNoSellPersonalInfo);
            tvDoNoSellPersonalInfo.setPaintFlags(tvDoNoSellPersonalInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvDoNoSellPersonalInfo.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        }
    }

    /**
     * Holder whose itemView is an ExclusiveOffersView, cast back in the bind step.
     */
    private class VHExclusiveOffers extends RecyclerView.ViewHolder {

        VHExclusiveOffers(View itemView) {
            super(itemView);
        }
    }

    class VHAd extends RecyclerView.ViewHolder {
        public LinearLayout mainContainer;
        public ImageView adImageView;
        public FeatureCountDownTimer featureCountDownTimer;

        public VHAd(View v) {
            super(v);
            mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
            adImageView = (ImageView) v.findViewById(R.id.adImageView);
        }
    }

    /**
     * Banner holder with two timers. countDownTimer drives page auto-scroll through startTimer and
     * is cancelled on recycle and in onDestroy. featureCountDownTimer tracks the display window.
     */
    class VHBanner extends RecyclerView.ViewHolder {
        public ViewPager viewPager;
        public CountDownTimer countDownTimer;
        public LinearLayout mainContainer;
        public FeatureCountDownTimer featureCountDownTimer;

        public VHBanner(View v) {
            super(v);
            this.viewPager = (ViewPager) v.findViewById(R.id.viewPager);
            mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        }
    }


    /**
     * Starts a self-renewing page timer for a banner. Each run waits countDownInterval ms, moves
     * the pager one page on, then calls startTimer again, which cancels the finished timer and
     * builds a new one. Cancelling first means a rebound banner never has two timers moving one
     * pager. cnt is the number of pages parsed from array_string.
     */
    public void startTimer(final VHBanner holder, final ViewPager viewPager, final int countDownInterval, final int cnt) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (!bannerHolders.contains(holder))
            bannerHolders.add(holder);

        // The 1000 ms tick interval does nothing; all the work happens in onFinish.
        holder.countDownTimer = new CountDownTimer(countDownInterval, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // move to the next page, wrapping around after the last one
                int newPosition = 0;
                // With cnt 3, page 0 goes to 1, page 1 to 2, and page 2 wraps to 0. Page 0 is
                // tested before cnt - 1, so with a single page it asks for page 1.
                if (viewPager.getCurrentItem() == 0) {
                    newPosition = 1;
                } else if (viewPager.getCurrentItem() == cnt - 1) {
                    newPosition = 0;
                } else if (viewPager.getCurrentItem() > 0) {
                    newPosition = viewPager.getCurrentItem() + 1;
                }
                viewPager.setCurrentItem(newPosition, true);
                startTimer(holder, viewPager, countDownInterval, cnt);
            }

        };

        // Posting the start through a Handler with zero delay defers it to the next pass of the
        // current thread's looper, after the running bind or onFinish call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.countDownTimer.start();
            }
        }, 0);
    }


    /**
     * Opens whatever the tapped row points to, chosen by model.type, then logs the tap. The type
     * is compared case-insensitively and must be non-null. Gallery, article, ads, completed video,
     * web_url and deep_link each have a branch; any other type opens nothing but is still logged.
     * Ads are logged as an ADS event, everything else as FEATURED_FEED.
     */
    private void onClickFeature(final MIHFeatureModel model, final RecyclerView.ViewHolder holder) {

        boolean isAdLoad = false;
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        if (model.type.equalsIgnoreCase("gallery")) {

            try {
                // The image list opens only for a parseable, non-empty array. A parse error or an
                // empty array opens nothing, yet the tap is still logged below.
                JSONArray arrJson = new JSONArray(model.array_string);

                if (arrJson.length() > 0) {
                    Intent intent = new Intent(context, MIHImageListActivity.class);
                    intent.putExtra("array", model.array_string);
                    intent.putExtra("title", model.title);
                    intent.putExtra("uid", model.feedUid);
                    intent.putExtra("from", "featured");
                    intent.putExtra("tags", model.tags);
                    intent.putExtra("shareableURL", model.imageGalleryShareableURL);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (model.type.equalsIgnoreCase("article")) {
            Intent articleIntent = new Intent(context, MIHArticleActivity.class);
            try {
                // The article's fields come from the JSON in artocleContentJsonString and travel
                // together as one Bundle under the extra named article. Malformed JSON is caught,
                // and no screen opens.
                LatestModel latestModel = new LatestModel(new JSONObject(model.artocleContentJsonString));

                LatestModel.ArticleModel articleModel = latestModel.articleModel;

                Bundle bundle = new Bundle();
                bundle.putString("uid", articleModel.uid);
                bundle.putString("from", "featured");
                bundle.putString("shortDescription", articleModel.shortDescription);
                bundle.putString("subTitles", articleModel.subTitles);
                bundle.putString("title", articleModel.title);
                bundle.putString("body", articleModel.body);
                bundle.putString("shareURL", articleModel.shareableURL);
                bundle.putString("headerImageURL", articleModel.headerImageURL);
                bundle.putString("autherURL", articleModel.authorImageUrl);
                bundle.putString("autherName", articleModel.authorName);
                bundle.putString("button1", articleModel.button1Title);
                bundle.putString("button1URL", articleModel.shareableLink1);
                bundle.putString("button2", articleModel.button2Title);
                bundle.putString("button2URL", articleModel.shareableLink2);
                bundle.putString("bannerURL", articleModel.bannerImageURL);
                bundle.putString("bannerClickURL", articleModel.bannerClickURL);
                bundle.putString("publishDate", latestModel.published_date);
                bundle.putString("tags", latestModel.tags);

                articleIntent.putExtra("article", bundle);
                context.startActivity(articleIntent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (model.type.equalsIgnoreCase("ads")) {
            // Ads with a full image open MIHAdvertiseActivity and take the title and Advertiser
            // from the first element of array_string, using N/A when its adTitle is empty. Errors
            // there are caught, and the ad still opens. Without a full image, a click-through link
            // wins over a deep link; with neither, nothing opens.
            isAdLoad = true;
            if (model.full_image_url != null && model.full_image_url.trim().length() > 0) {

                try {
                    JSONArray adJson = new JSONArray(model.array_string);

                    analyticsParamModel.title = adJson.optJSONObject(0).optString("title");
                    String adTitle = adJson.optJSONObject(0).optString("adTitle");
                    String adName = TextUtils.isEmpty(adTitle) ? "N/A" : adTitle;
                    analyticsParamModel.hashMap.put("Advertiser", adName);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                analyticsParamModel.hashMap.put("Link", model.click_through_link);
                Intent intent = new Intent(context, MIHAdvertiseActivity.class);
                intent.putExtra("uid", model.feedUid);
                intent.putExtra("from", "featured");
                intent.putExtra("title", "" + model.title);
                intent.putExtra("url", model.full_image_url);
                intent.putExtra("clickUrl", model.click_through_link);
                intent.putExtra("tags", model.tags);
                context.startActivity(intent);
            } else {
                if (model.click_through_link != null && model.click_through_link.trim().length() > 0) {
                    Intent intent = new Intent(context, MIHWebViewActivity.class);
                    intent.putExtra("url", model.click_through_link);
                    intent.putExtra("from", AnalyticsConstants.ScreenName.HOME.getValue());
                    analyticsParamModel.hashMap.put("Link", model.click_through_link);
                    context.startActivity(intent);
                } else if (model.deep_link_url != null && model.deep_link_url.trim().length() > 0) {
                    analyticsParamModel.hashMap.put("Link", model.deep_link_url);
                    ModuleManager.getInstance(context).getRouterManager().openActivity(context, model.deep_link_url, true);
                }
            }
            analyticsParamModel.type = "Banner";
            analyticsParamModel.hashMap.put("Screen", "Featured");
        } else if (model.type.equalsIgnoreCase("video") && "completed".equalsIgnoreCase(model.status)) {
            // A completed video opens the player screen only when videoUrl is non-blank and the
            // row has either a cover image or a FEED_SMALL layout. Other videos just log the tap.
            if ((!TextUtils.isEmpty(model.cover_image_url) || model.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL)) &&
                    !TextUtils.isEmpty(model.videoUrl) && model.videoUrl.trim().length() > 0) {
                context.startActivity(new Intent(context, MIHJWPlayerActivity.class)
                        .putExtra("feedId", model.feedUid)
                        .putExtra("videoId", model.videoUrl)
                        .putExtra("tags", model.tags)
                        .putExtra("title", model.title)
                        .putExtra("from", "featured"));
            }
        } else if (model.type.equalsIgnoreCase("web_url") || model.type.equalsIgnoreCase("deep_link")) {
            RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
            // setFrom is called before openActivity, so the origin is already in place when the
            // link is opened.
            routerManager.setFrom("featured");
            routerManager.openActivity(context, model.deep_link_url, true);
        }

        // Ads keep the title taken from their JSON; only other types use the row title.
        if (!model.type.equalsIgnoreCase("ads")) {
            analyticsParamModel.title = model.title;
        }

        if (!isAdLoad) {
            analyticsParamModel.hashMap.put("Category", model.feed_tag);
            // && binds tighter than ||, so each half carries its own null check. FEED_SMALL and
            // AD_SMALL rows count as Half Width, all others as Full Width.
            if (model.show != null && model.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL) ||
                    model.show != null && model.show.equalsIgnoreCase(MIHFeaturedFragment.AD_SMALL)) {
                analyticsParamModel.hashMap.put("Layout", "Half Width");
            } else {
                analyticsParamModel.hashMap.put("Layout", "Full Width");
            }
            analyticsParamModel.action = "Click";
            analyticsParamModel.type = AnalyticsConstants.FeedType.getFeedTypeFromValue(model.type).getValue();

            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FEATURED_FEED, analyticsParamModel);
        } else {
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS, analyticsParamModel);
        }


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows; the + 0 leaves the size unchanged.
        return mihFeatureModels != null ? mihFeatureModels.size() + 0 : 0;
    }

    /**
     * Checks show against the fragment's constants in a fixed order and returns the first match,
     * so a value equal to two constants maps to the earlier one. For example, show equal to
     * BANNER_BIG returns TYPE_BANNER. A FEED_BIG row with a non-empty jw field returns
     * TYPE_FEED_VIDEO_NORMAL instead of TYPE_FEED_BIG. show must not be null.
     */
    @Override
    public int getItemViewType(int position) {

        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL)) {
            return TYPE_FEED_SMALL;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_BIG)) {
            return TYPE_FEED_VIDEO_BIG;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.FEED_VIDEO_MEDIUM)) {
            return TYPE_FEED_VIDEO_MEDIUM;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.EVENT_BIG)) {
            return TYPE_EVENT_BIG;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.AD_SMALL)) {
            return TYPE_AD_SMALL;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.BLANK_VIEW)) {
            return BLANK_VIEW;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.BANNER_BIG)) {
            return TYPE_BANNER;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.FEED_BIG)) {
            if (!TextUtils.isEmpty(mihFeatureModels.get(position + 0).jw)) {
                return TYPE_FEED_VIDEO_NORMAL;
            }
            return TYPE_FEED_BIG;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.FOOTER_VIEW)) {
            return TYPE_FOOTER;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.REWARDS_BANNER)) {
            return TYPE_REWARDS_BANNER;
        }
        if (mihFeatureModels.get(position + 0).show.equalsIgnoreCase(MIHFeaturedFragment.EXCLUSIVE_OFFERS)) {
            return TYPE_EXCLUSIVE_OFFERS;
        }
        return TYPE_FEED_BIG;
    }

    /**
     * When a video row leaves the screen, its player is paused if it is playing, and the holder is
     * marked not playing, so off-screen videos stop. The player is taken as the first child of the
     * holder's aah_vi container. Pause errors are caught and printed.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof VHJWItem) {

            VHJWItem jwHolder = (VHJWItem) holder;

            if (jwHolder.getAah_vi() != null) {
                ExoPlayerView top_player = (ExoPlayerView) jwHolder.getAah_vi().getChildAt(0);
                if (top_player != null) {
                    if (top_player.isPlaying()) {
                        try {
                            top_player.pausePlayer();

                            ((VHJWItem) holder).setIsPlaying(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            }

        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Required by IRealtimeLiveCallback; this feed reacts only to game details.
     */
    @Override
    public void onReceiveGameLeaders(String channelName, String timeToken, List<DFEGameLeaderModel> dfeGameLeaderModels) {

    }

    @Override
    public void onReceiveGamePlayerLog(String channelName, String timeToken, List<DFEGamePlayerLogModel> dfeGamePlayerLogModels) {

    }

    @Override
    public void onReceivePlayByPlay(String channelName, String timeToken, List<DFEPlayByPlayModel> dfePlayByPlayModel) {

    }

    /**
     * Timer that refreshes the list when a feature's display window starts or ends
     */
    public class FeatureCountDownTimer extends CountDownTimer {

        /**
         * millisInFuture is the gap, computed in isShowFeature, until a window starts or ends; the
         * 1000 ms tick does nothing.
         */
        public FeatureCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * Rebinding all rows makes isShowFeature check every window again. For example, a row due
         * to start in 60000 ms is hidden and given this timer. When it fires, the bind sees a
         * start at or below zero and an end ahead, shows the row, and starts a new timer for its
         * end.
         */
        @Override
        public void onFinish() {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof VHJWItem) {
            VHJWItem jwHolder = (VHJWItem) holder;
            if (jwHolder.getAah_vi() != null) {
                ExoPlayerView top_player = (ExoPlayerView) jwHolder.getAah_vi().getChildAt(0);
                if (top_player != null) {
                    top_player.isPlaying();
                }
            }
        }
        // A recycled banner's auto-scroll timer is cancelled, so it cannot keep paging a pager
        // that will be rebound to another row.
        if (holder instanceof VHBanner && ((VHBanner) holder).countDownTimer != null) {
            ((VHBanner) holder).countDownTimer.cancel();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Decides whether a row is currently inside its display window and schedules the timer that
     * will rebind the list when that changes. Unfinished videos are rejected at once, and rewards
     * and offers rows accepted at once. Otherwise it cancels the previous timer, computes a start
     * and end relative to now, and applies the home or away filter for today's game. The relative
     * times then pick the result. Only holder types with a featureCountDownTimer field keep the
     * new timer; for other holders it runs but is not stored.
     */
    private boolean isShowFeature(final RecyclerView.ViewHolder holders, MIHFeatureModel mihFeatureModel) {
        boolean shouldShow = false;

        // timer previously started for this item view
        FeatureCountDownTimer timer = null;
        long currentTimeMilies = Calendar.getInstance().getTimeInMillis();

        // small feed videos that are not completed are not shown as regular items
        if (holders instanceof VHItem) {
            VHItem holder = (VHItem) holders;
            if (!"completed".equalsIgnoreCase(mihFeatureModel.status) && mihFeatureModel.show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL) && mihFeatureModel.type.equalsIgnoreCase("video")) {
                shouldShow = false;
                return shouldShow;
            }
            timer = holder.featureCountDownTimer;
        } else if (holders instanceof VHJWItem) {
            VHJWItem holder = (VHJWItem) holders;
            if (!"completed".equalsIgnoreCase(mihFeatureModel.status)) {
                shouldShow = false;
                return shouldShow;
            }
            timer = holder.featureCountDownTimer;
        } else if (holders instanceof VHEvent) {
            VHEvent holder = (VHEvent) holders;
            timer = holder.featureCountDownTimer;
        } else if (holders instanceof VHAd) {
            VHAd holder = (VHAd) holders;
            timer = holder.featureCountDownTimer;
        } else if (holders instanceof VHBanner) {
            VHBanner holder = (VHBanner) holders;
            timer = holder.featureCountDownTimer;
        } else if (holders instanceof VHRewardsBanner) {
            shouldShow = true;
            return shouldShow;
        } else if (holders instanceof VHExclusiveOffers) {
            shouldShow = true;
            return shouldShow;
        }


        // Stop the timer
        if (timer != null)
            timer.cancel();

        // availableTimeArrayStr holds JSON slots with start_time and end_time. A blank or
        // unparsable string falls through to the path that uses only game and event times.
        JSONArray availableTimeArray = null;
        String availableTimeArrayStr = mihFeatureModel.availableTimeArrayStr;
        if (availableTimeArrayStr != null && availableTimeArrayStr.trim().length() > 0) {
            try {
                availableTimeArray = new JSONArray(availableTimeArrayStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (availableTimeArray != null && availableTimeArray.length() > 0) {

            // Absolute times in ms from getGameCondition; 0 means that bound is not set.
            long[] conditionTimeMilies = getGameCondition(mihFeatureModel);
            long conditionStartMilies = conditionTimeMilies[0];
            long conditionEndMilies = conditionTimeMilies[1];


            AvailableTimeModel available = getAvailableTime(availableTimeArray);

            String startTime = available.start_time;
            String endTime = available.end_time;

            // Made relative to now, so a negative value means already passed; for example, a start
            // of 10:00 at 10:30 gives -1800000. getParsedTime yields 0 for unparsable text, which
            // becomes minus now and so reads as long past.
            long startTimeMilies = getParsedTime(startTime) - currentTimeMilies;
            long endTimeMilies = getParsedTime(endTime) - currentTimeMilies;

            boolean isOnlyStartTime = false;
            // The later of the slot start and the condition start is used. For example, a slot
            // start of -3600000 and a condition start of +600000 relative to now becomes +600000.
            // isOnlyStartTime then keeps the end from being clipped below.
            if (conditionStartMilies != 0 && startTimeMilies < conditionStartMilies - currentTimeMilies) {
                startTimeMilies = conditionStartMilies - currentTimeMilies;
                isOnlyStartTime = true;
            }

            // Otherwise, when a condition end is set, the earlier of the slot end and the
            // condition end wins.
            if (conditionEndMilies != 0 && conditionEndMilies - currentTimeMilies < endTimeMilies && !isOnlyStartTime) {
                endTimeMilies = conditionEndMilies - currentTimeMilies;
            }


            // Home/away filter for today's game: the game counts as away when the visiting team id
            // equals the app's team id, and as home otherwise. With both flags set or both clear,
            // the row shows either way; with one set, it shows only for that side. For example, an
            // away game with only show_for_home set gives false. With no game today, the filter
            // passes.
            GameScheduleDBModel todayGameSchedule = getIsShowForCurrentGame();
            // checking this for mih player game
            if (todayGameSchedule != null) {
                if (todayGameSchedule.visitor_team_id != null && todayGameSchedule.visitor_team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    if ((mihFeatureModel.forGame_show_for_away_game && mihFeatureModel.forGame_show_for_home_game) ||
                            (!mihFeatureModel.forGame_show_for_away_game && !mihFeatureModel.forGame_show_for_home_game)) {
                        shouldShow = true;
                    } else {
                        shouldShow = mihFeatureModel.forGame_show_for_away_game;
                    }
                } else { // home team
                    if ((mihFeatureModel.forGame_show_for_away_game && mihFeatureModel.forGame_show_for_home_game) ||
                            (!mihFeatureModel.forGame_show_for_away_game && !mihFeatureModel.forGame_show_for_home_game)) {
                        shouldShow = true;
                    } else {
                        shouldShow = mihFeatureModel.forGame_show_for_home_game;
                    }
                }
            } else {
                shouldShow = true;
            }


            // Started and not yet ended: shown, with an end timer. Not yet started: hidden, with a
            // start timer. Start exactly 0 and end ahead: shown, with an end timer. End passed:
            // hidden. A start at or below zero with an end of exactly 0 matches none of these, so
            // the row stays shown with no timer.
            if (shouldShow) {
                if (startTimeMilies < 0 &&
                        endTimeMilies > 0) {

                    FeatureCountDownTimer endCountDownTimer = new FeatureCountDownTimer(endTimeMilies, 1000);
                    endCountDownTimer.start();
                    setFeatureTimer(holders, endCountDownTimer);

                    shouldShow = true;
                } else if (startTimeMilies > 0) {

                    FeatureCountDownTimer startCountDownTimer = new FeatureCountDownTimer(startTimeMilies, 1000);
                    startCountDownTimer.start();
                    setFeatureTimer(holders, startCountDownTimer);
                    shouldShow = false;

                } else if (endTimeMilies > 0) {

                    FeatureCountDownTimer endCountDownTimer = new FeatureCountDownTimer(endTimeMilies, 1000);
                    endCountDownTimer.start();
                    setFeatureTimer(holders, endCountDownTimer);

                    shouldShow = true;
                } else if (endTimeMilies < 0) {
                    shouldShow = false;
                }

            }
        } else {
            // Without slots, only the condition times apply, and unset ones stay 0. A row with no
            // slots, no game timing and no event timing therefore ends with start and end both 0
            // and is shown.
            long[] conditionTimeMilies = getGameCondition(mihFeatureModel);
            long conditionStartMilies = conditionTimeMilies[0];
            long conditionEndMilies = conditionTimeMilies[1];

            long startTimeMilies = 0;
            long endTimeMilies = 0;

            if (conditionStartMilies != 0) {
                startTimeMilies = conditionStartMilies - currentTimeMilies;
            }
            if (conditionEndMilies != 0) {
                endTimeMilies = conditionEndMilies - currentTimeMilies;
            }

            // Same home/away filter as the slot path.
            GameScheduleDBModel todayGameSchedule = getIsShowForCurrentGame();
            // checking this for mih player game
            if (todayGameSchedule != null) {
                if (todayGameSchedule.visitor_team_id != null && todayGameSchedule.visitor_team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    if ((mihFeatureModel.forGame_show_for_away_game && mihFeatureModel.forGame_show_for_home_game) ||
                            (!mihFeatureModel.forGame_show_for_away_game && !mihFeatureModel.forGame_show_for_home_game)) {
                        shouldShow = true;
                    } else {
                        shouldShow = mihFeatureModel.forGame_show_for_away_game;
                    }
                } else { // home team
                    if ((mihFeatureModel.forGame_show_for_away_game && mihFeatureModel.forGame_show_for_home_game) ||
                            (!mihFeatureModel.forGame_show_for_away_game && !mihFeatureModel.forGame_show_for_home_game)) {
                        shouldShow = true;
                    } else {
                        shouldShow = mihFeatureModel.forGame_show_for_home_game;
                    }
                }
            } else {
                shouldShow = true;
            }


            if (shouldShow) {
                if (startTimeMilies < 0 &&
                        endTimeMilies > 0) {

                    FeatureCountDownTimer endCountDownTimer = new FeatureCountDownTimer(endTimeMilies, 1000);
                    endCountDownTimer.start();
                    setFeatureTimer(holders, endCountDownTimer);

                    shouldShow = true;
                } else if (startTimeMilies > 0) {

                    FeatureCountDownTimer startCountDownTimer = new FeatureCountDownTimer(startTimeMilies, 1000);
                    startCountDownTimer.start();
                    setFeatureTimer(holders, startCountDownTimer);
                    shouldShow = false;

                } else if (endTimeMilies > 0) {

                    FeatureCountDownTimer endCountDownTimer = new FeatureCountDownTimer(endTimeMilies, 1000);
                    endCountDownTimer.start();
                    setFeatureTimer(holders, endCountDownTimer);

                    shouldShow = true;
                } else if (endTimeMilies < 0) {
                    shouldShow = false;
                }

            }

        }

        return shouldShow;
    }

    /**
     * Stores the newly started timer on the holder so the next isShowFeature call can cancel it;
     * holder types without that field are ignored.
     */
    private void setFeatureTimer(RecyclerView.ViewHolder holders, FeatureCountDownTimer timer) {
        if (holders instanceof VHItem) {
            ((VHItem) holders).featureCountDownTimer = timer;
        } else if (holders instanceof VHJWItem) {
            ((VHJWItem) holders).featureCountDownTimer = timer;
        } else if (holders instanceof VHEvent) {
            ((VHEvent) holders).featureCountDownTimer = timer;
        } else if (holders instanceof VHAd) {
            ((VHAd) holders).featureCountDownTimer = timer;
        } else if (holders instanceof VHBanner) {
            ((VHBanner) holders).featureCountDownTimer = timer;
        }
    }

    /**
     * Returns the start and end time in milliseconds of the feature's display window,
     * based on the current game or, if none applies, the upcoming non-game event.
     */
    private long[] getGameCondition(MIHFeatureModel mihFeatureModel) {

        // Start and end stay 0 unless set below. 0 is the not-set marker that both isShowFeature
        // and the fallback check in this method rely on.
        long startTimeInMilies = 0;
        long endTimeInMilies = 0;

        long[] conditionTimeMilies = new long[2];

        // Game timing needs a current game and a forGame_start_minutes value that is neither blank
        // nor the literal text null. Without that value, the end minutes are not looked at either.
        GameScheduleDBModel todayGameSchedule = ModuleManager.getInstance(context).getApiManager().getCurrentGameSchedule(false);
        if (todayGameSchedule != null) {

            if (mihFeatureModel.forGame_start_minutes != null && mihFeatureModel.forGame_start_minutes.trim().length() > 0 &&
                    !mihFeatureModel.forGame_start_minutes.trim().equalsIgnoreCase("null")) {

                try {
                    // it has to show after the game start
                    if (mihFeatureModel.forGame_after_game_starts) {


                        // With a game starting at 19:00 and 30 start minutes, the window opens at
                        // 19:30. The end is the game's end plus forGame_end_minutes_after_game
                        // when both exist; otherwise it is the start plus forGame_end_minutes, so
                        // 19:30 plus 60 closes at 20:30.
                        if (mihFeatureModel.forGame_start_minutes != null && mihFeatureModel.forGame_start_minutes.trim().length() > 0) {
                            startTimeInMilies = getParsedTime(todayGameSchedule.date_iso) + Integer.parseInt(mihFeatureModel.forGame_start_minutes) * 60 * 1000;
                        }
                        if (mihFeatureModel.forGame_end_minutes_after_game != null && mihFeatureModel.forGame_end_minutes_after_game.trim().length() > 0
                                && todayGameSchedule.date_iso_end_time != null && todayGameSchedule.date_iso_end_time.trim().length() > 0) {
                            // Minutes times 60 times 1000 is computed in int, so only values up to
                            // 35791 minutes convert without overflow.
                            int milliSeconds = Integer.parseInt(mihFeatureModel.forGame_end_minutes_after_game) * 60 * 1000; // converting minutes to milli seconds
                            long endTime = getParsedTime(todayGameSchedule.date_iso_end_time);
                            endTimeInMilies = milliSeconds + endTime;

                        } else if (mihFeatureModel.forGame_end_minutes != null && mihFeatureModel.forGame_end_minutes.trim().length() > 0) {
                            if (startTimeInMilies > 0) {
                                int milliSeconds = Integer.parseInt(mihFeatureModel.forGame_end_minutes) * 60 * 1000;
                                endTimeInMilies = milliSeconds + startTimeInMilies;
                            }
                        }


                    } else {
                        // shown from the given minutes before the game starts
                        startTimeInMilies = getParsedTime(todayGameSchedule.date_iso) - Integer.parseInt(mihFeatureModel.forGame_start_minutes) * 60 * 1000;
                        // Before-start mode opens the window forGame_start_minutes before the
                        // game, so 19:00 minus 30 gives 18:30. The end follows the same two rules
                        // as above, without the check that the start is positive.
                        if (mihFeatureModel.forGame_end_minutes_after_game != null && mihFeatureModel.forGame_end_minutes_after_game.trim().length() > 0
                                && todayGameSchedule.date_iso_end_time != null && todayGameSchedule.date_iso_end_time.trim().length() > 0) {
                            int milliSeconds = Integer.parseInt(mihFeatureModel.forGame_end_minutes_after_game) * 60 * 1000;
                            long endTime = getParsedTime(todayGameSchedule.date_iso_end_time);
                            endTimeInMilies = milliSeconds + endTime;

                        } else if (mihFeatureModel.forGame_end_minutes != null && mihFeatureModel.forGame_end_minutes.trim().length() > 0) {
                            int milliSeconds = Integer.parseInt(mihFeatureModel.forGame_end_minutes) * 60 * 1000;
                            endTimeInMilies = milliSeconds + startTimeInMilies;
                        }
                    }
                } catch (Exception e) {
                    // A non-numeric minute value lands here. The end is reset to 0, while a start
                    // already computed is kept.
                    endTimeInMilies = 0;
                    e.printStackTrace();
                }
            }

        }

        // No game window found, fall back to the upcoming non-game event
        if (startTimeInMilies == 0 && endTimeInMilies == 0) {
            // Reached only when neither bound was set; the row is then timed against the upcoming
            // non-game event. After-start mode adds forNonGameEvents_start_minutes to the event
            // date, and before-start mode subtracts it. The end is that start plus
            // forNonGameEvents_end_minutes, set only when the start is positive. Blank values or
            // the text null leave a bound at 0.
            ShowingEventDBModel upcomingEvent = ModuleManager.getInstance(context).getApiManager().getUpcomingEvent();
            if (upcomingEvent != null) {
                if (mihFeatureModel.forNonGameEvents_after_event_starts) {
                    if (mihFeatureModel.forNonGameEvents_start_minutes != null && !mihFeatureModel.forNonGameEvents_start_minutes.equalsIgnoreCase("null") && mihFeatureModel.forNonGameEvents_start_minutes.trim().length() > 0) {
                        startTimeInMilies = getParsedTime(upcomingEvent.date);
                        startTimeInMilies += Integer.parseInt(mihFeatureModel.forNonGameEvents_start_minutes) * 60 * 1000;
                    }
                    if (mihFeatureModel.forNonGameEvents_end_minutes != null && !mihFeatureModel.forNonGameEvents_end_minutes.equalsIgnoreCase("null") && mihFeatureModel.forNonGameEvents_end_minutes.trim().length() > 0) {
                        if (startTimeInMilies > 0) {
                            int milliSeconds = Integer.parseInt(mihFeatureModel.forNonGameEvents_end_minutes) * 60 * 1000;
                            endTimeInMilies = milliSeconds + startTimeInMilies;
                        }
                    }

                } else {

                    // shown from the given minutes before the event starts
                    if (mihFeatureModel.forNonGameEvents_start_minutes != null && !mihFeatureModel.forNonGameEvents_start_minutes.equalsIgnoreCase("null") && mihFeatureModel.forNonGameEvents_start_minutes.trim().length() > 0) {
                        startTimeInMilies = getParsedTime(upcomingEvent.date);
                        int milliSeconds = Integer.parseInt(mihFeatureModel.forNonGameEvents_start_minutes) * 60 * 1000;
                        startTimeInMilies -= milliSeconds;
                    }
                    if (mihFeatureModel.forNonGameEvents_end_minutes != null && !mihFeatureModel.forNonGameEvents_end_minutes.equalsIgnoreCase("null") && mihFeatureModel.forNonGameEvents_end_minutes.trim().length() > 0) {
                        if (startTimeInMilies > 0) {
                            int milliSeconds = Integer.parseInt(mihFeatureModel.forNonGameEvents_end_minutes) * 60 * 1000;
                            endTimeInMilies = milliSeconds + startTimeInMilies;
                        }
                    }


                }
            }
        }

        // Index 0 holds the start and index 1 the end, each absolute epoch ms or 0.
        conditionTimeMilies[0] = startTimeInMilies;
        conditionTimeMilies[1] = endTimeInMilies;

        return conditionTimeMilies;
    }

    /**
     * Turns the slot array into models, sorts them by start_time, and returns the first slot in
     * that order that has not both started and ended. When every slot has ended, it returns the
     * latest-starting one. With slots 09:00 to 10:00 and 12:00 to 13:00, a call at 11:00 gives the
     * noon slot. At 14:00 it also gives the noon slot, as the last one, and isShowFeature then
     * hides the row because its end has passed. An empty array returns null.
     */
    private AvailableTimeModel getAvailableTime(JSONArray availableTimeArray) {


        List<AvailableTimeModel> array = new ArrayList<AvailableTimeModel>();
        if (availableTimeArray != null) {

            for (int i = 0; i < availableTimeArray.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, and the model
                // constructor reads it without a check, so every entry must be an object.
                JSONObject jsonObject = availableTimeArray.optJSONObject(i);
                AvailableTimeModel availableTimeModel = new AvailableTimeModel(jsonObject);
                array.add(availableTimeModel);

            }

        }

        AvailableTimeModel availableTimeModel = null;
        if (array.size() > 0) {
            Collections.sort(array, new Comparator<AvailableTimeModel>() {
                // The comparator parses start_time with this fixed pattern, and a string that does
                // not match makes it throw IllegalArgumentException out of the sort. A missing
                // start_time arrives as an empty string from optString and fails the same way.
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                @Override
                public int compare(AvailableTimeModel a1, AvailableTimeModel a2) {
                    try {
                        return f.parse(a1.start_time).compareTo(f.parse(a2.start_time));
                    } catch (ParseException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            });

            // Now is converted with the same getParsedTime as the slot bounds, so all three values
            // go through one conversion.
            long nowMilies = getParsedTime(AppUtils.getCurrentUTCTime());
            boolean isSlotFound = false;
            AvailableTimeModel defaultAvailableTimeModel = null;
            for (int i = 0; i < array.size(); i++) {
                if (!isSlotFound) {
                    AvailableTimeModel slot = array.get(i);
                    long st = getParsedTime(slot.start_time);
                    long en = getParsedTime(slot.end_time);

                    if (nowMilies >= st && nowMilies >= en) {

                    } else {
                        isSlotFound = true;
                        defaultAvailableTimeModel = slot;

                    }

                }

            }

            // If no current or upcoming slot is found, fall back to the latest one.
            if (defaultAvailableTimeModel == null) {
                availableTimeModel = array.get(array.size() - 1);
            } else {
                availableTimeModel = defaultAvailableTimeModel;
            }
        }


        return availableTimeModel;
    }

    /*
    Returns today's game schedule, if any
     */

    private GameScheduleDBModel getIsShowForCurrentGame() {

        // Formats today's date in UTC with unpadded month and day (pattern yyyy-M-d), then asks
        // the API manager for today's game, using the configured year and league. A null result
        // means no game, which turns off the home/away filter.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d");

        df.setTimeZone(tz);
        String nowAsISO = df.format(c.getTime());

        return ModuleManager.getInstance(context).getApiManager().fetchTodayGame(year, leagueId, nowAsISO);
    }

    /**
     * Converts a timestamp to epoch ms. AppUtils.getUTCTimeDelta rewrites the input, and the
     * result is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in the device time zone. Any
     * failure yields 0, which also marks unset bounds, so in getGameCondition an unparsable time
     * looks the same as an absent one.
     */
    private long getParsedTime(String inputTime) {
        long timeMilies = 0;
        try {
            String split = AppUtils.getUTCTimeDelta(inputTime);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            df.setTimeZone(TimeZone.getDefault());
            timeMilies = df.parse(split).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMilies;
    }

    /**
     * Time window in which a feature is available
     */
    public class AvailableTimeModel {
        /**
         * Read with optString, so a missing key yields an empty string rather than null.
         */
        public String start_time;
        public String end_time;

        public AvailableTimeModel(JSONObject jsonObject) {
            this.start_time = jsonObject.optString("start_time");
            this.end_time = jsonObject.optString("end_time");
        }
    }


    public boolean isFullscreen() {
        return mFullscreenPlayer != null;
    }

    public void onScreenRotation(int orientaton) {
        if (isFullscreen()) {
            mFullscreenPlayer.setLayoutBasedOnOrientation(orientaton);
        }

    }


    private void onFullScreenClick(VHJWItem vhItemHolder) {
        vhItemHolder.openFullScreenDialog();

    }

    public void onBackPressed() {
    }

    /**
     * Returns the row at index i of the shared list; an out-of-range index throws as List.get
     * does.
     */
    public MIHFeatureModel getItem(int i) {
        return mihFeatureModels.get(i + 0);
    }

    /**
     * Refills the shared list in place, so the list object held by the adapter and by its creator
     * stays the same. The clear also drops any rewards_banner and exclusive_offers rows that the
     * new items do not contain. Passing the very list the adapter already holds empties it,
     * because clear runs before addAll. When the shared list is null, nothing is stored, but the
     * view is still notified.
     */
    public void setItems(List<MIHFeatureModel> mihFeatureModels) {
        if (MIHFeaturedAdapter.mihFeatureModels != null) {
            MIHFeaturedAdapter.mihFeatureModels.clear();
            MIHFeaturedAdapter.mihFeatureModels.addAll(mihFeatureModels);
        }

        notifyDataSetChanged();
    }

    public interface IScoreCardListener {
        void changeBackgroundColor(int color);
    }
}
