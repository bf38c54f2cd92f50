/*
 * Shows a paged list of highlight items for one player, fetched through the API manager in pages
 * of limit records starting at offset skip. onCreateView reads the player id from the arguments,
 * and onActivityCreated loads the message strings before init wires the views, starts the first
 * load and fills the sponsor header. loadData either creates the adapter or swaps in the next page
 * for load-more, while refreshData rebuilds everything from offset zero on swipe or
 * tap-to-refresh. Each fetch callback moves to the UI thread through the host Activity before
 * touching views, and both paths share skip, limit and the adapter field.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHHighlightsAdapter;
import com.zaldevel.frontend.interfaces.IOnLoadMoreListener;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.LatestViewModel;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MIHPlayerHighlightsFragment extends MIHFragment {
    private Context context;
    private View parentView;
    private LinearLayout sponsorContainer;
    private TextView sponsorsTextView;
    TextView nofeed;
    private TextView tapToRefreshTextView, technicalFoulTextView,infoTextView;
    private RelativeLayout noFeedContainer;
    MIHHighlightsAdapter mihFragmentLatestAdapter;
    /**
     * Holds the view models built from the most recent page only; each successful fetch assigns a
     * fresh list instead of growing this one.
     */
    List<LatestViewModel> latestViewModelsList = new ArrayList<>();
    private ImageView refreshImageView, sponsorImageView;
    /**
     * Offset of the page to request. refreshData resets it to 0 and each load-more adds limit,
     * giving 0, 10, 20 and so on.
     */
    private int skip;
    private Animation myRotation;
    private String playerId;


    SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Page size sent with every fetch; refreshData sets it back to 10 and nothing in this class
     * changes it otherwise.
     */
    int limit = 10;
    private MessagesDBModel messagesDBModel;

    /**
     * Only playerId and isDeeplink go into the arguments; leagueId and leagueYear are accepted but
     * not stored, and isDeeplink is not read anywhere in this class.
     */
    public static MIHPlayerHighlightsFragment newInstance(String playerId, int leagueId, int leagueYear, boolean isDeeplink) {
        MIHPlayerHighlightsFragment fragment = new MIHPlayerHighlightsFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putBoolean("isDeeplink", isDeeplink);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in init, so the load-more and tap-to-refresh callbacks, which post through it,
     * depend on init having run.
     */
    protected Handler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole lifetime because the fetch callbacks cast it to Activity to reach
        // runOnUiThread, so the host must be an Activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are not looked up here; that waits for init, which also needs messagesDBModel from
        // onActivityCreated.
        parentView = inflater.inflate(R.layout.fragment_highlights, null);
        Bundle bundle = getArguments();
        // Without arguments playerId stays null and is passed to the fetch calls as is.
        playerId = bundle != null  ? bundle.getString("playerId") : null;
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be loaded before init, because init reads no_data_generic_msg from it for the
        // empty-state text.
        messagesDBModel=ModuleManager.getInstance(context).getApiManager().getMessages();
        init();
    }

    private RecyclerView fragment_latest_recycler_view;

    /**
     * Binds every view, sets fonts and click handlers, creates the handler, issues the first
     * request with isFirstTime true, configures the RecyclerView and the swipe listener, then
     * loads the sponsor header.
     */
    void init() {
        sponsorContainer = (LinearLayout) parentView.findViewById(R.id.sponsorContainer);
        sponsorImageView = (ImageView) parentView.findViewById(R.id.latest_header_sponsor);
        sponsorsTextView = (TextView) parentView.findViewById(R.id.latest_header_presentedByTextView);
        fragment_latest_recycler_view = (RecyclerView) parentView.findViewById(R.id.fragment_latest_recycler_view);
        nofeed = (TextView) parentView.findViewById(R.id.fragment_latest_no_feed_textView);
        nofeed.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        nofeed.setText(messagesDBModel.no_data_generic_msg);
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
        handler = new Handler();

        swipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.heatRed));
        // The first page uses the current skip of 0 and limit of 10; isFirstTime true makes an
        // empty result show the no-data text instead of marking paging finished.
        loadData(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        fragment_latest_recycler_view.setHasFixedSize(true);
        fragment_latest_recycler_view.setLayoutManager(linearLayoutManager);
        fragment_latest_recycler_view.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe-to-refresh always restarts from the first page instead of appending.
                refreshData();
            }
        });
        setUpSponsors();
    }

    /**
     * Offline, it stops the spinner and shows the tap-to-refresh container while hiding the list.
     * Online, it refetches offset 0 and, on success, replaces the adapter wholesale, which
     * discards any pages loaded earlier.
     */
    private void refreshData() {
        if (AppUtils.isNetworkAvailable(context)) {
            // Reset before the request so the load-more listener below adds limit to 0 and asks
            // for offset 10 next.
            limit = 10;
            skip = 0;
            ModuleManager.getInstance(context).getApiManager().fetchPlayerHighlights(playerId,limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(List<LatestModel> latestModel, AppErrorModel error) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (latestModel != null && latestModel.size() > 0) {
                                latestViewModelsList = new ArrayList<>();
                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel feedDbModel = latestModel.get(i);
                                    // Keeps finished videos with the flag true and every non-video
                                    // item with false. For example, category Video with status
                                    // completed is kept, a video with any other or null status is
                                    // dropped, and an article is kept. articleCategory must be
                                    // non-null since equalsIgnoreCase is called on it.
                                    if (feedDbModel.articleCategory.equalsIgnoreCase("video") && "completed".equalsIgnoreCase(feedDbModel.status)) {
                                        LatestViewModel latestViewModel = new LatestViewModel(feedDbModel.headerURL, feedDbModel.feedTag, feedDbModel.title, feedDbModel.short_label, true);
                                        latestViewModelsList.add(latestViewModel);
                                    } else if (!feedDbModel.articleCategory.equalsIgnoreCase("video")) {
                                        LatestViewModel latestViewModel = new LatestViewModel(feedDbModel.headerURL, feedDbModel.feedTag, feedDbModel.title, feedDbModel.short_label, false);
                                        latestViewModelsList.add(latestViewModel);
                                    }
                                }
                                // If every item on the page was an unfinished video, the filtered
                                // list is empty and the no-data screen is shown.
                                if (latestViewModelsList.size() > 0) {
                                    fragment_latest_recycler_view.setVisibility(View.VISIBLE);
                                    nofeed.setVisibility(View.GONE);
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                    // The adapter receives both the raw page and the filtered view
                                    // models.
                                    mihFragmentLatestAdapter= new MIHHighlightsAdapter(context,true, latestModel, latestViewModelsList, fragment_latest_recycler_view);
                                    //mark fetching as finished if record size in array is less than record limit
                                    if(latestModel.size() < limit) {
                                        // The check uses the server's count, so a full page with
                                        // unfinished videos dropped still allows more pages.
                                        mihFragmentLatestAdapter.isRecordFetchFinished=true;
                                    }
                                    fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);
                                    // Load-more waits 500 ms, moves skip forward by one page and
                                    // appends through loadData with isFirstTime false.
                                    mihFragmentLatestAdapter.setIOnLoadMoreListener(new IOnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    skip = skip + limit;
                                                    loadData(false);
                                                }
                                            }, 500);
                                        }
                                    });

                                    // Stops the spin that onClickListener started when refresh was
                                    // triggered by a tap.
                                    refreshImageView.clearAnimation();
                                    noFeedContainer.setVisibility(View.GONE);
                                }
                                else {
                                    loadNoDataScreen();
                                }
                            }
                            else {
                                loadNoDataScreen();
                            }
                        }
                    });
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            nofeed.setVisibility(View.GONE);
            fragment_latest_recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Serves both the initial load and every load-more. isFirstTime decides whether an empty
     * result means no data at all or simply the end of the list.
     */
    private void loadData(boolean isFirstTime) {
        if (AppUtils.isNetworkAvailable(context)) {
            ModuleManager.getInstance(context).getApiManager().fetchPlayerHighlights(playerId, limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(final List<LatestModel> latestModel, AppErrorModel error) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared first so the spinner stops whichever branch follows.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if (latestModel != null && latestModel.size() > 0) {
                                // Same filter as refreshData: completed videos get true,
                                // non-videos get false, other videos are dropped.
                                latestViewModelsList = new ArrayList<>();
                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel feedDbModel = latestModel.get(i);
                                    if (feedDbModel.articleCategory.equalsIgnoreCase("video") && "completed".equalsIgnoreCase(feedDbModel.status)) {
                                        LatestViewModel latestViewModel = new LatestViewModel(feedDbModel.headerURL, feedDbModel.feedTag, feedDbModel.title, feedDbModel.short_label, true);
                                        latestViewModelsList.add(latestViewModel);
                                    } else if (!feedDbModel.articleCategory.equalsIgnoreCase("video")) {
                                        LatestViewModel latestViewModel = new LatestViewModel(feedDbModel.headerURL, feedDbModel.feedTag, feedDbModel.title, feedDbModel.short_label, false);
                                        latestViewModelsList.add(latestViewModel);
                                    }
                                }
                                if (latestViewModelsList.size() > 0) {
                                    if (mihFragmentLatestAdapter != null) {
                                        // Passes the new page to the existing adapter; how it
                                        // merges with earlier pages is decided by updateList.
                                        mihFragmentLatestAdapter.updateList(latestViewModelsList, latestModel);
                                        // Inside this branch the filtered list has at least one
                                        // item, so this assigns false.
                                        mihFragmentLatestAdapter.isLastRecord = latestViewModelsList.size() == 0;
                                        mihFragmentLatestAdapter.loading = false;
                                        mihFragmentLatestAdapter.notifyDataSetChanged();
                                    } else {
                                        // Reached on the first successful load, before any adapter
                                        // exists.
                                        mihFragmentLatestAdapter = new MIHHighlightsAdapter(context, true, latestModel, latestViewModelsList, fragment_latest_recycler_view);
                                        //mark fetching as finished if the first page has fewer than 10 records
                                        if (isFirstTime && latestModel.size() < 10)
                                            mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                        fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);

                                    }

                                    // Registered again after each successful page, so the adapter
                                    // always triggers the same delayed fetch of the next page.
                                    mihFragmentLatestAdapter.setIOnLoadMoreListener(new IOnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    skip = skip + limit;
                                                    loadData(false);
                                                }
                                            }, 500);
                                        }
                                    });
                                } else if (!isFirstTime && mihFragmentLatestAdapter != null) {
                                    if (latestModel.size() < limit) {
                                        mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                        mihFragmentLatestAdapter.notifyDataSetChanged();
                                    } else {
                                        skip = skip + limit;
                                        loadData(false);
                                    }
                                } else {
                                    // A first load, or no adapter yet, whose rows were all
                                    // filtered out shows the no-data text.
                                    loadNoDataScreen();
                                }

                            }
                            //if feed data null or empty
                            else {
                                // On the first load a null or empty page shows the no-data text.
                                // On a later page it means the list is exhausted, so paging is
                                // marked finished and the existing rows stay visible.
                                if (isFirstTime)
                                    loadNoDataScreen();
                                else {
                                    if (mihFragmentLatestAdapter != null) {
                                        mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                        mihFragmentLatestAdapter.notifyDataSetChanged();
                                    }
                                    fragment_latest_recycler_view.setVisibility(View.VISIBLE);
                                    refreshImageView.clearAnimation();
                                    noFeedContainer.setVisibility(View.GONE);

                                }
                            }
                        }
                    });
                }
            });
        } else {
            // Offline handling matches refreshData: the list is hidden and the tap-to-refresh
            // container is shown instead of the no-data text.
            swipeRefreshLayout.setRefreshing(false);
            fragment_latest_recycler_view.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            nofeed.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the generic no-data message and hides both the list and the tap-to-refresh container,
     * stopping the swipe spinner and the refresh icon spin.
     */
    private void loadNoDataScreen() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        fragment_latest_recycler_view.setVisibility(View.GONE);
        nofeed.setVisibility(View.VISIBLE);
        refreshImageView.clearAnimation();
        noFeedContainer.setVisibility(View.GONE);
    }

    /**
     * Starts the icon rotation, then calls refreshData after 1000 ms; the rotation is cleared by
     * refreshData, loadNoDataScreen or the offline branch.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1000);
        }
    };

    /**
     * Sets the caption text from config and loads the sponsor image from the configured URL. When
     * that URL is null or blank the whole sponsor container is hidden and no impression is sent.
     */
    private void setUpSponsors() {
        sponsorsTextView.setText(ModuleManager.getInstance(context).getApiManager().getConfig(SponsorDBModel.Config.PlayerHighLightsSponserText.getValue()));
        sponsorsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        String sponsors = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.PlayerHighLightsSponserURL.getValue());
        if (sponsors != null && sponsors.trim().length() > 0) {
            // fit() scales the image to the ImageView bounds and centerInside() keeps the whole
            // image visible inside them.
            Picasso.get()
                    .load(sponsors).
                    fit().
                    centerInside().
                    into(sponsorImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
            // Builds the ad impression event; the callback above is empty, so the event is sent
            // once the load is started, whether or not the image ever appears.
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = "Player Highlights Sponsor";
            analyticsParamModel.hashMap.put("Link", "N/A");
            analyticsParamModel.type = "Sponsor";
            analyticsParamModel.hashMap.put("Screen", "Player Highlights");
            analyticsParamModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
        } else {
            sponsorContainer.setVisibility(View.GONE);
        }
    }
}
