/*
 * Shows a paged feed of latest items in a RecyclerView, with pull-to-refresh, a tap-to-refresh
 * empty state and a sponsor header. The lifecycle runs in order: onAttach stores the Context,
 * onCreateView inflates the layout, and onActivityCreated calls init and registers a broadcast
 * receiver that onDestroy unregisters. init binds the views and starts the first load, either
 * loadData(true) or the EL path, depending on the isELHeat argument. loadData fetches one page
 * using the shared limit and skip fields, builds view models and feeds the adapter. The adapter's
 * load-more callback advances skip and calls loadData(false). refreshData resets paging and
 * rebuilds the adapter from the first page.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * Fragment holding the feed state: the current view-model list, the adapter, and the skip/limit
 * paging offsets that loadData, refreshData and the load-more callbacks all read and change.
 */
public class MIHLatestFragment extends MIHFragment
{
    private static final String TAG = "MIHLatestFragment";

    /**
     * Set in onAttach and used for every resource, network-check, API and registerReceiver call.
     * init and the fetch callbacks therefore need the fragment to be attached first.
     */
    private Context context;

    private View parentView;

    // views
    private LinearLayout sponsorContainer;
    private ImageView sponsorImageView;
    private TextView sponsorsTextView;

    /**
     * Receives its adapter only after a fetch returns items. Until then it has a layout manager
     * but no adapter.
     */
    private RecyclerView fragment_latest_recycler_view;

    // no feed views
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private TextView infoTextView;
    private Animation myRotation;

    /**
     * Created in init on the thread that runs init, and used to delay load-more fetches by 500 ms
     * and tap-to-refresh by 1000 ms.
     */
    protected Handler handler;

    /**
     * Replaced with a new list on each successful fetch, so it holds only the latest page's view
     * models, not everything loaded so far.
     */
    List<LatestViewModel> latestViewModelsList = new ArrayList<>();

    //  Adapter
    MIHHighlightsAdapter mihFragmentLatestAdapter;
    SwipeRefreshLayout swipeRefreshLayout = null;

    TextView nofeed;

    /**
     * Offset of the next page to request. It starts at 0 and is reset to 0 by refreshData. Each
     * load-more adds limit to it, and a failed load-more subtracts limit again.
     */
    private int skip;
    /**
     * Page size sent with every fetchLatest call. init treats fewer than 10 items on the first
     * load as the end of the data, a count that matches this value.
     */
    int limit = 10;
    public boolean isELHeat = false;

    int scrollDy = 0;

    /**
     * Puts the flags in the arguments Bundle rather than in fields, so they survive fragment
     * re-creation. init reads isELHeat back from there, defaulting to false.
     */
    public static MIHLatestFragment newInstance(boolean isELHeat, boolean isDeeplink) {
        MIHLatestFragment fragment = new MIHLatestFragment();
        Bundle args = new Bundle();
        args.putBoolean("isELHeat", isELHeat);
        args.putBoolean("isDeeplink", isDeeplink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Stored before onActivityCreated runs, so init can use it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        parentView = inflater.inflate(R.layout.fragment_latest, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs init before registering the receiver, because a broadcast triggers a refresh that
        // touches the views init binds.
        init();

        // registering this receiver
        IntentFilter intentFilter = new IntentFilter("UPDATE_PLUGIN_ON_BACKGROUND");
        // Any broadcast with this action reloads the feed. The receiver stays registered until
        // onDestroy.
        context.registerReceiver(updateReceiver, intentFilter);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same EL/normal branch as swipe and tap refresh, so every refresh path
            // follows the isELHeat argument.
            if (isELHeat) {
                refreshELData();
            } else {
                refreshData();
            }

        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The null checks keep onDestroy from throwing when the fragment was never attached. The
        // receiver field itself is set when the object is built.
        if (context != null && updateReceiver != null) {
            context.unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    //////// SETUP FUNCTIONS ////////
    void init()
    {
        sponsorContainer = (LinearLayout) parentView.findViewById(R.id.sponsorContainer);
        sponsorImageView = (ImageView) parentView.findViewById(R.id.latest_header_sponsor);
        sponsorsTextView = (TextView) parentView.findViewById(R.id.latest_header_presentedByTextView);

        fragment_latest_recycler_view = (RecyclerView) parentView.findViewById(R.id.fragment_latest_recycler_view);
        nofeed = (TextView) parentView.findViewById(R.id.fragment_latest_no_feed_textView);
        // nofeed and tapToRefreshTextView share this typeface. The other no-feed views get their
        // own faces a few lines below.
        nofeed.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        // no feed things.
        noFeedContainer = (RelativeLayout) parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) parentView.findViewById(R.id.infoTextView);

        // Loaded once and reused on each tap. Each refresh and load result stops it through
        // refreshImageView.clearAnimation().
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        // The icon and its label share one listener, so tapping either one starts the same delayed
        // refresh.
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        handler = new Handler();

        swipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipeRefreshLayout);
        // The color is read through Resources.getColor(int), so it does not depend on the theme.
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.heatRed));

        // The flag must be read before the branch below and before any refresh, since every
        // refresh entry point checks it.
        isELHeat = getArguments().getBoolean("isELHeat", false);
        if (isELHeat) {
            loadELHeat();
        } else {
            // true marks the first load. A first load with no items shows the empty state, and one
            // with fewer than 10 items marks fetching as finished on a new adapter.
            loadData(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);


        fragment_latest_recycler_view.setHasFixedSize(true);
        fragment_latest_recycler_view.setLayoutManager(layoutManager);
        fragment_latest_recycler_view.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isELHeat)
                    refreshELData();
                else
                    refreshData();
            }
        });

        // The sponsor header is set up once per view creation and is not rerun on refresh.
        setUpSponsors();
    }

    //////// DATA REQUEST ////////
    private void loadData(final boolean isFirstTime)
    {
        // When offline, the call is skipped and the else branch shows the no-feed container at
        // once.
        if (AppUtils.isNetworkAvailable(context)) {
            ModuleManager.getInstance(context).getApiManager().fetchLatest(limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(final List<LatestModel> latestModel, AppErrorModel appError) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The spinner is stopped before anything else, whatever the result.
                            // This covers the case where a swipe started the load.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // A null or empty result falls to the else branch. There, first load,
                            // load-more with error and load-more at the end each take their own
                            // path.
                            if (latestModel != null && latestModel.size() > 0) {
                                latestViewModelsList = new ArrayList<LatestViewModel>();

                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel model = latestModel.get(i);
                                    LatestViewModel viewModel = null;
                                    // The category match ignores case. "Video" and "VIDEO" both
                                    // give a view model with the final flag true, and every other
                                    // category gives false.
                                    if (model.articleCategory.equalsIgnoreCase("video"))
                                        viewModel = new LatestViewModel(model.headerURL, model.feedTag, model.title, model.short_label, true);
                                    else
                                        viewModel = new LatestViewModel(model.headerURL, model.feedTag, model.title, model.short_label, false);

                                    latestViewModelsList.add(viewModel);
                                }

                                // With an adapter already set, the new page and raw models are
                                // passed to updateList and loading is cleared, so the adapter can
                                // ask for another page. Otherwise a new adapter is built and
                                // attached.
                                if (mihFragmentLatestAdapter != null) {
                                    mihFragmentLatestAdapter.updateList(latestViewModelsList, latestModel);
                                    mihFragmentLatestAdapter.isLastRecord = latestViewModelsList.size() != 0 ? false : true;
                                    mihFragmentLatestAdapter.loading = false;
                                    mihFragmentLatestAdapter.notifyDataSetChanged();
                                } else {
                                    mihFragmentLatestAdapter = new MIHHighlightsAdapter(context, false, latestModel, latestViewModelsList, fragment_latest_recycler_view);
                                    // Example: a first load that returns 7 items marks fetching
                                    // finished, so no load-more follows. A first load of exactly
                                    // 10 leaves it open.
                                    if (isFirstTime && (latestViewModelsList.size() < 10))
                                        mihFragmentLatestAdapter.isRecordFetchFinished = true;

                                    fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);
                                }

                                // The listener is set again after each successful page. The
                                // adapter then calls onLoadMore, which waits 500 ms, moves skip
                                // forward one page and fetches without first-load handling.
                                mihFragmentLatestAdapter.setIOnLoadMoreListener(new IOnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Example: with limit 10, the first load-more
                                                // changes skip from 0 to 10, and the next from 10 to
                                                // 20.
                                                skip += limit;
                                                loadData(false);
                                            }
                                        }, 500);
                                    }
                                });
                            } else {
                                if (isFirstTime) {
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                    }

                                    // With nothing to show on first load, both the no-feed text
                                    // and the tap-to-refresh container become visible.
                                    // clearAnimation stops any spin started by a tap.
                                    fragment_latest_recycler_view.setVisibility(View.GONE);
                                    nofeed.setVisibility(View.VISIBLE);

                                    refreshImageView.clearAnimation();
                                    noFeedContainer.setVisibility(View.VISIBLE);
                                } else if (appError != null) {
                                    // A failed page is not the end of the data: step skip back so
                                    // the same page is asked for again on the next load-more.
                                    skip -= limit;
                                    // Clearing loading lets the adapter fire onLoadMore again,
                                    // which re-adds limit and asks for the page that failed.
                                    if (mihFragmentLatestAdapter != null) {
                                        mihFragmentLatestAdapter.loading = false;
                                    }
                                } else {
                                    // An empty page without an error means the end was reached.
                                    // Setting isRecordFetchFinished and notifying stops further
                                    // load-more requests, while the items already loaded stay
                                    // visible.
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
            // Offline: the list is hidden and the no-feed container shown. The nofeed text keeps
            // whatever visibility it had.
            swipeRefreshLayout.setRefreshing(false);
            fragment_latest_recycler_view.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
        }

    }


    // refresh data
    private void refreshData()
    {
        if (AppUtils.isNetworkAvailable(context)) {
            // Resetting both paging values makes the refresh fetch the first page. Load-more then
            // continues from skip 0.
            limit = 10;
            skip = 0;

            ModuleManager.getInstance(context).getApiManager().fetchLatest(limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(final List<LatestModel> latestModel, AppErrorModel appError) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (latestModel != null && latestModel.size() > 0) {
                                // These views are restored because an earlier empty result or
                                // offline state may have hidden the list and shown the no-feed
                                // text.
                                fragment_latest_recycler_view.setVisibility(View.VISIBLE);
                                nofeed.setVisibility(View.GONE);

                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                latestViewModelsList = new ArrayList<>();
                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel model = latestModel.get(i);
                                    LatestViewModel viewModel = null;
                                    if (model.articleCategory.equalsIgnoreCase("video"))
                                        viewModel = new LatestViewModel(model.headerURL, model.feedTag, model.title, model.short_label, true);
                                    else
                                        viewModel = new LatestViewModel(model.headerURL, model.feedTag, model.title, model.short_label, false);

                                    latestViewModelsList.add(viewModel);
                                }

                                // A new adapter replaces the old one, so pages loaded through
                                // load-more are dropped and the list shows only this first page.
                                // Unlike loadData, fewer than 10 items does not mark fetching
                                // finished here.
                                mihFragmentLatestAdapter = new MIHHighlightsAdapter(context, false, latestModel, latestViewModelsList, fragment_latest_recycler_view);
                                fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);

                                // The load-more listener must be attached again because it
                                // belonged to the adapter that was just replaced.
                                mihFragmentLatestAdapter.setIOnLoadMoreListener(new IOnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                skip += limit;
                                                loadData(false);
                                            }
                                        }, 500);
                                    }
                                });

                                refreshImageView.clearAnimation();
                                noFeedContainer.setVisibility(View.GONE);
                            } else {
                                // An empty or failed refresh sets no paging flags. It only
                                // switches to the empty-state views and stops the spinner and icon
                                // animation.
                                swipeRefreshLayout.setRefreshing(false);
                                fragment_latest_recycler_view.setVisibility(View.GONE);
                                nofeed.setVisibility(View.VISIBLE);

                                refreshImageView.clearAnimation();
                                noFeedContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
        } else {
            // Offline refresh: limit and skip stay unchanged, because the reset happens only
            // inside the network branch.
            swipeRefreshLayout.setRefreshing(false);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            fragment_latest_recycler_view.setVisibility(View.GONE);
        }
    }

    private void setUpSponsors()
    {
        // The header caption comes from stored config under the LatestSponserText key. The image
        // URL below is read from the sponsor store under the LatestSponserURL key.
        sponsorsTextView.setText(ModuleManager.getInstance(context).getApiManager().getConfig(SponsorDBModel.Config.LatestSponserText.getValue()));
        sponsorsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

        String latestSponsorNetworkURL = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.LatestSponserURL.getValue());
        // A null, empty or whitespace-only URL hides the whole sponsor container, so no image load
        // and no analytics event happen.
        if (latestSponsorNetworkURL != null && latestSponsorNetworkURL.trim().length() > 0) {
            // fit() scales the image to sponsorImageView's size, and centerInside keeps its aspect
            // ratio within those bounds. Both callbacks are empty, so a failed load leaves the
            // view unchanged.
            Picasso.get().load(latestSponsorNetworkURL).fit().centerInside().into(sponsorImageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });

            // firing analytics event
            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = "Latest Sponsor";
            model.hashMap.put("Link", "N/A");
            model.type = "Sponsor";
            model.hashMap.put("Screen", "News");
            model.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, model);
        }else {
            sponsorContainer.setVisibility(View.GONE);
        }
    }

    private void loadELHeat() {
    }

    private void refreshELData() {
    }


    // click listener
    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isELHeat)
                        refreshELData();
                    else
                        refreshData();
                }

            }, 1000);
        }
    };

}
