/*
 * Shows a feed of featured items in a two-column grid and rebuilds it from the API on each load.
 * onCreateView inflates the layout, and onActivityCreated runs init, which wires the views and the
 * span rule and then calls loadMore(0). Swipe-to-refresh, the tap-to-refresh views, a broadcast
 * and onResume all lead back into loadMore. Each online load that gets as far as building an
 * adapter resets the static playerHashMap, wraps the list in a new MIHFeaturedAdapter, sets it on
 * the recycler view and passes it to the host activity through IJWPlayingPlayer; the offline path
 * does the same with a one-entry list. The static hide flags come from config callbacks and are
 * shared by every instance of the fragment.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;
import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IRecyclerViewListener;
import com.zaldevel.frontend.interfaces.IJWPlayingPlayer;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IFeaturedCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AAH_Views.AAH_CustomRecyclerView;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.OrientationManager;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MIHFeaturedFragment extends MIHFragment implements IJWPlayingPlayer, IRecyclerViewListener {

    private static String TAG = "MIHFeaturedFragment";

    /**
     * Set only by a successful initial load. It points at the same list the adapter receives, so
     * it also holds the footer and blank entries appended afterwards.
     */
    public static List<MIHFeatureModel> mihFeatureModelTemp;
    /**
     * Replaced with an empty map just before each new adapter is built, so entries from an earlier
     * adapter do not carry over; this file itself never adds to it.
     */
    public static HashMap<Integer, HashMap<String, ExoPlayerView>> playerHashMap = new HashMap<>();

    /**
     * Values compared against each item's show and type. FEED_SMALL and AD_SMALL select one-column
     * cells in the span lookup, while BLANK_VIEW and FOOTER_VIEW mark the entries this fragment
     * appends to each list.
     */
    public static String FEED_SMALL = "feed_small";
    public static String FEED_BIG = "feed_big";
    public static String FEED_VIDEO_BIG = "feed_video_big";
    public static String FEED_VIDEO_MEDIUM = "feed_video_medium";
    public static String EVENT_BIG = "EVENT_BIG";
    public static String EXCLUSIVE_OFFERS = "exclusive_offers";
    public static String REWARDS_BANNER = "rewards_banner";
    public static String AD_SMALL = "AD_SMALL";
    public static String BANNER_BIG = "BANNER_BIG";
    public static String BLANK_VIEW = "BLANK_VIEW";
    public static String FOOTER_VIEW = "footer_view";

    private int lastVisibleItem;
    /**
     * Cleared after a successful refresh, meaning a loadType other than 0; no path here sets it
     * true.
     */
    public boolean loading;
    private int totalItemCount;
    private int visibleThreshold = 5;

    private View parentView;
    private GridLayoutManager staggeredGridLayoutManager;
    private SwipeRefreshLayout swipeRefresh;
    private AAH_CustomRecyclerView recyclerView;

    private RelativeLayout noFeedContainer;

    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private TextView infoTextView;

    private Context context;

    private Animation myRotation;

    private MIHFeaturedAdapter mihFeaturedAdapter;
    private FragmentManager fragmentManager;

    /**
     * Written by both config callbacks. Because these are static, the last response to arrive
     * decides the value for every instance.
     */
    public static boolean hideMemberInfo, hideOffers;

    /**
     * The host context, cast in onAttach. A host that does not implement IJWPlayingPlayer makes
     * that cast throw ClassCastException.
     */
    private IJWPlayingPlayer playingPlayer;

    public HashMap<Integer, MIHFeaturedAdapter.VHItem> hashMap = new HashMap<Integer, MIHFeaturedAdapter.VHItem>();
    /**
     * Set only from the config callback in loadMore and read when a feed result arrives. It stays
     * false until a config response carrying a model has come in.
     */
    private boolean hide_footer;

    /**
     * Bound to the thread that creates the fragment. It runs the delayed refresh from
     * onClickListener and is cleared in onDestroyView.
     */
    Handler handler = new Handler();

    /**
     * Stores the deep-link flag under the key "isDeeplink" in the arguments bundle.
     */
    public static MIHFeaturedFragment newInstance(boolean isDeeplinking) {
        MIHFeaturedFragment f = new MIHFeaturedFragment();
        Bundle b = new Bundle();
        b.putBoolean("isDeeplink", isDeeplinking);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // Kept so that each adapter built in loadMore can be handed to the host through
        // sendAdapter.
        playingPlayer = ((IJWPlayingPlayer) context);

    }

    /**
     * Does nothing here; the fragment sends its adapters to the host rather than receiving one.
     */
    @Override
    public void sendAdapter(MIHFeaturedAdapter pagerAdapter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_feature, null);
        // Replaces the attach context with the activity, which later code casts to Activity and to
        // MIHMainActivity.
        context = getActivity();
        // This child fragment manager is passed to every adapter loadMore creates.
        fragmentManager = getChildFragmentManager();

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView, since init finds every view inside parentView.
        init();

        // Both receivers are registered on this context here and unregistered from the same
        // context in onDestroy.
        IntentFilter pluginBackgroundFilter = new IntentFilter("UPDATE_PLUGIN_ON_BACKGROUND");
        context.registerReceiver(updateReceiver, pluginBackgroundFilter);

        IntentFilter filterFeeds = new IntentFilter("com.zaldevel.UPDATE_FEEDS_ON_RESUME");
        context.registerReceiver(updateFeeds, filterFeeds);

    }

    private void init() {

        swipeRefresh = (SwipeRefreshLayout) parentView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(context.getResources().getColor(R.color.heatRed));

        noFeedContainer = (RelativeLayout) parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) parentView.findViewById(R.id.infoTextView);
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        // The refresh spinner comes to rest 24dp below the top. At a density of 2.0 that is 48
        // pixels, with any fraction dropped by the int cast.
        swipeRefresh.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));


        // Sets only the two static hide flags; loadMore requests the config again and also takes
        // hide_footer from it.
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel error) {

                if (configModel != null) {
                    hideMemberInfo = configModel.hide_member_info;
                    hideOffers = configModel.hide_offers;
                }
            }
        });


        staggeredGridLayoutManager = new GridLayoutManager(context, 2);
        // Looks up the item in mihFeaturedAdapter. Every adapter is assigned to that field before
        // it is set on the recycler view, so the lookup reads the list being laid out. The
        // comparison ignores case. For example, a BLANK_VIEW or FOOTER_VIEW entry gets 2 and fills
        // its row, while two consecutive feed_small items share one row.
        staggeredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // small feed and ad items take one column, everything else the full width
                if (!mihFeaturedAdapter.getItem(position).show.equalsIgnoreCase(FEED_SMALL) && !mihFeaturedAdapter.getItem(position).show.equalsIgnoreCase(AD_SMALL))
                    return 2;
                return 1;
            }
        });

        recyclerView = (AAH_CustomRecyclerView) parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setActivity((Activity) context);
        recyclerView.setPlayOnlyFirstVideo(true);

        recyclerView.setVisiblePercent(60);
        // Scrolling one pixel down and straight back leaves the position unchanged while still
        // passing through the view's scroll handling.
        recyclerView.smoothScrollBy(0, 1);
        recyclerView.smoothScrollBy(0, -1);


        // Initial load; the swipe gesture below and the tap listener use loadType 1 instead.
        loadMore(0);


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMore(1);
            }
        });

    }

    /**
     * Starts the refresh icon spinning and begins a refresh one second later. The spin stops when
     * a load result calls clearAnimation.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            refreshImageView.startAnimation(myRotation);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMore(1);
                }
            }, 1000);

        }
    };

    @Override
    public void scrollToPos(int pos) {
        recyclerView.smoothScrollToPosition(pos);
    }

    /**
     * Rebuilds the feed: loadType 0 is the initial load and any other value is a refresh. With no
     * network it shows a one-entry list at once. Online, on error the initial load still builds an
     * adapter from whatever list came back, while a refresh only stops the spinner and keeps the
     * current adapter. Only a successful refresh clears loading.
     */
    public void loadMore(int loadType) {

        // Refreshes the hide flags and hide_footer. The feed callback reads hide_footer, so a
        // config answer that arrives after it only affects the next load.
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel error) {

                if (configModel != null) {
                    MIHFeaturedFragment.hideOffers = configModel.hide_offers;
                    MIHFeaturedFragment.hideMemberInfo = configModel.hide_member_info;
                    hide_footer = configModel.hide_footer;
                }
            }
        });

        if (AppUtils.isNetworkAvailable(context)) {
            // Stays on until one of the result paths below turns it off.
            swipeRefresh.setRefreshing(true);

            if (loadType == 0) {
                ModuleManager.getInstance(context).getApiManager().fetchFeatured(new IFeaturedCallback() {
                    @Override
                    public void onComplete(List<MIHFeatureModel> featureModel, AppErrorModel error) {

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (error == null) {
                                    // A blank entry is added after the feed items; its title is
                                    // set to "" only when the list is empty.
                                    final MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
                                    mihFeatureModelTemp = featureModel;
                                    mihFeatureModel.type = BLANK_VIEW;
                                    mihFeatureModel.show = BLANK_VIEW;
                                    refreshImageView.clearAnimation();
                                    // An empty list shows the no-feeds message. A non-empty list
                                    // gets the footer first, so three items plus the footer and
                                    // the blank entry make five entries.
                                    if (featureModel != null && featureModel.size() == 0) {
                                        mihFeatureModel.title = "";
                                        noFeedContainer.setVisibility(View.VISIBLE);
                                        noFeedsAvailableHandler();
                                    } else {
                                        if (featureModel != null && !hide_footer)
                                            featureModel.add(getFooterModel());
                                        noFeedContainer.setVisibility(View.GONE);
                                    }

                                    featureModel.add(mihFeatureModel);
                                    try {
                                        playerHashMap = new HashMap<>();

                                        mihFeaturedAdapter = new MIHFeaturedAdapter(context, featureModel, fragmentManager, MIHFeaturedFragment.this);
                                        mihFeaturedAdapter.isLoaded = false;

                                        swipeRefresh.setRefreshing(false);
                                        recyclerView.setAdapter(mihFeaturedAdapter);

                                        if (playingPlayer != null) {
                                            playingPlayer.sendAdapter(mihFeaturedAdapter);
                                        }
                                    } catch (Exception e) {

                                    }
                                } else {

                                    final MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
                                    // On error, a null list is replaced with an empty one, so an
                                    // error with no data leaves just the blank entry and the
                                    // no-feed container. Unlike the success path, this keeps the
                                    // container's current texts.
                                    List<MIHFeatureModel> featureList = featureModel != null ? featureModel : new ArrayList<>();
                                    mihFeatureModel.type = BLANK_VIEW;
                                    mihFeatureModel.show = BLANK_VIEW;
                                    refreshImageView.clearAnimation();
                                    if (featureList.size() == 0) {
                                        mihFeatureModel.title = "";
                                        noFeedContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        if (featureModel != null && !hide_footer)
                                            featureModel.add(getFooterModel());
                                        noFeedContainer.setVisibility(View.GONE);
                                    }

                                    // The footer is added only when featureModel was non-null, and
                                    // the blank entry always goes last.
                                    featureList.add(mihFeatureModel);
                                    playerHashMap = new HashMap<>();

                                    mihFeaturedAdapter = new MIHFeaturedAdapter(context, featureList, fragmentManager, MIHFeaturedFragment.this);
                                    mihFeaturedAdapter.isLoaded = false;

                                    swipeRefresh.setRefreshing(false);
                                    recyclerView.setAdapter(mihFeaturedAdapter);
                                }
                                // Runs after either branch, so the host gets the adapter just
                                // built, or the previous one if building it threw.
                                if (playingPlayer != null) {
                                    playingPlayer.sendAdapter(mihFeaturedAdapter);
                                }
                            }
                        });
                    }
                });
            } else {
                ModuleManager.getInstance(context).getApiManager().fetchFeatured(new IFeaturedCallback() {
                    @Override
                    public void onComplete(List<MIHFeatureModel> featureModel, AppErrorModel error) {

                        // Catches failures of the Activity cast and of runOnUiThread. When the
                        // callback is already on the UI thread, runOnUiThread runs the Runnable at
                        // once, so its exceptions land here too.
                        try {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Same steps as the initial success path, except that
                                    // mihFeatureModelTemp is left unchanged.
                                    if (error == null) {
                                        final MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
                                        mihFeatureModel.type = BLANK_VIEW;
                                        mihFeatureModel.show = BLANK_VIEW;
                                        refreshImageView.clearAnimation();
                                        if (featureModel != null && featureModel.size() == 0) {
                                            mihFeatureModel.title = "";
                                            noFeedContainer.setVisibility(View.VISIBLE);
                                            noFeedsAvailableHandler();
                                        } else {
                                            if (featureModel != null && !hide_footer)
                                                featureModel.add(getFooterModel());
                                            noFeedContainer.setVisibility(View.GONE);
                                        }

                                        featureModel.add(mihFeatureModel);
                                        playerHashMap = new HashMap<>();

                                        mihFeaturedAdapter = new MIHFeaturedAdapter(context, featureModel, fragmentManager, MIHFeaturedFragment.this);
                                        mihFeaturedAdapter.isLoaded = false;

                                        swipeRefresh.setRefreshing(false);
                                        recyclerView.setAdapter(mihFeaturedAdapter);

                                        if (playingPlayer != null) {
                                            playingPlayer.sendAdapter(mihFeaturedAdapter);
                                        }
                                        // Cleared only once the new adapter is in place.
                                        loading = false;
                                    } else {
                                        // On a failed refresh, the current adapter and its items
                                        // stay on screen.
                                        swipeRefresh.setRefreshing(false);
                                        refreshImageView.clearAnimation();
                                    }
                                }
                            });
                        } catch (java.lang.IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // Offline, no feed request is made. The list holds only a blank entry with an empty
            // title, with no footer, and the no-feed container is shown.
            List<MIHFeatureModel> mihFeatureArrayList = new ArrayList<>();
            final MIHFeatureModel mihFeatureModel = new MIHFeatureModel();
            mihFeatureModel.type = BLANK_VIEW;
            mihFeatureModel.show = BLANK_VIEW;
            mihFeatureModel.title = "";
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            mihFeatureArrayList.add(mihFeatureModel);
            playerHashMap = new HashMap<>();

            mihFeaturedAdapter = new MIHFeaturedAdapter(context, mihFeatureArrayList, fragmentManager, this);
            mihFeaturedAdapter.isLoaded = false;

            swipeRefresh.setRefreshing(false);
            // Here the host receives the adapter before it is set on the recycler view, the
            // reverse of the online paths.
            if (playingPlayer != null) {
                playingPlayer.sendAdapter(mihFeaturedAdapter);
            }
            recyclerView.setAdapter(mihFeaturedAdapter);
        }

    }

    /**
     * Builds a footer entry marked FOOTER_VIEW in both type and show. loadMore adds it ahead of
     * the blank entry unless hide_footer is set.
     */
    private MIHFeatureModel getFooterModel() {

        MIHFeatureModel footerModel = new MIHFeatureModel();
        footerModel.type = FOOTER_VIEW;
        footerModel.show = FOOTER_VIEW;

        return footerModel;
    }

    /**
     * Reloads as soon as the broadcast arrives: a refresh when an adapter exists, otherwise the
     * initial load.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (mihFeaturedAdapter != null) {
                loadMore(1);
            } else {
                loadMore(0);
            }

        }
    };

    /**
     * Replaces the container's texts with the no-feeds message and blanks the other two lines.
     */
    public void noFeedsAvailableHandler() {
        noFeedContainer.setVisibility(View.VISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);
        tapToRefreshTextView.setText("NO FEEDS AVAILABLE");
        technicalFoulTextView.setText("");
        infoTextView.setText("");
    }

    /**
     * Set by updateFeeds and consumed in onResume, so that reload waits until the fragment
     * resumes.
     */
    private boolean isUpdateFeaturedFeedOnResume = false;

    private BroadcastReceiver updateFeeds = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isUpdateFeaturedFeedOnResume = true;
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Lets the adapter resume, then nudges the list one pixel and back, as init does.
        if (mihFeaturedAdapter != null) {
            mihFeaturedAdapter.onResume();
            recyclerView.smoothScrollBy(0, 1);
            recyclerView.smoothScrollBy(0, -1);

        }

        // Registers this fragment as the adapter class's static listener, replacing any previous
        // one.
        if (mihFeaturedAdapter != null)
            MIHFeaturedAdapter.recyclerViewListener = this;

        // When this shared flag is set, the items are redrawn and the flag is cleared, so the
        // redraw happens once.
        if (AppConstants.IS_FROM_CVP_PLAYER) {
            if (mihFeaturedAdapter != null) {
                mihFeaturedAdapter.notifyDataSetChanged();
            }
            AppConstants.IS_FROM_CVP_PLAYER = false;
        }

        // Makes the same choice as updateReceiver, then resets the flag so one broadcast causes
        // one reload.
        if (isUpdateFeaturedFeedOnResume) {
            if (mihFeaturedAdapter != null) {
                loadMore(1);
            } else {
                loadMore(0);
            }
            isUpdateFeaturedFeedOnResume = false;
        }

    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed refresh so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Lets the adapter clean up, then unregisters both receivers registered in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        if (mihFeaturedAdapter != null) {
            mihFeaturedAdapter.onDestroy();
        }
        super.onDestroy();
        if (context != null && updateReceiver != null) {
            context.unregisterReceiver(updateReceiver);
        }
        if (context != null && updateFeeds != null) {
            context.unregisterReceiver(updateFeeds);
        }
    }

    /**
     * Each call, whether the fragment becomes visible or hidden, re-enables the host's orientation
     * manager with the host as its listener. This needs the context to be a MIHMainActivity;
     * before onAttach the context is null and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (context != null) {
            ((MIHMainActivity) context).orientationManager = OrientationManager.getInstance(context);
            ((MIHMainActivity) context).orientationManager.setOrientationChangedListener((MIHMainActivity) context);
            ((MIHMainActivity) context).orientationManager.enable();
        }
    }

    @Override
    public void onPause() {
        // Any exception from the superclass pause is printed and dropped.
        try {
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for this fragment.
     */
    @Override
    public void onAttachAndDetach(HashMap<Integer, MIHFeaturedAdapter.VHItem> h, int resId) {

    }

}
