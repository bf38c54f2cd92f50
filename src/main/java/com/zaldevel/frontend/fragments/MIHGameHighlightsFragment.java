/*
 * Shows a paged list of highlight rows for one game, with pull-to-refresh, a tap-to-refresh screen
 * when offline and a sponsor header. The game id goes from newInstance through the fragment
 * arguments to onCreateView, and onActivityCreated then loads the message texts and calls init,
 * which wires the views and fetches the first page. loadData and refreshData both fetch through
 * the API manager, drop videos not yet marked completed, and switch to the UI thread before
 * touching views. They share skip, limit, the row list and the adapter, and the adapter's
 * load-more listener advances skip and calls loadData again after a short delay.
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

public class MIHGameHighlightsFragment extends MIHFragment {
    private View parentView;
    /**
     * Set in onAttach and cast to Activity in the fetch callbacks to reach runOnUiThread, so the
     * host must be an Activity.
     */
    private Context context;
    private RecyclerView fragment_latest_recycler_view;
    /**
     * Recreated by refreshData and by the first successful loadData; rows from later pages are
     * handed to it through updateList.
     */
    MIHHighlightsAdapter mihFragmentLatestAdapter;
    /**
     * Holds only the rows built from the most recent page; each fetch callback replaces it with a
     * new list before passing it to the adapter.
     */
    List<LatestViewModel> latestViewModelsList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout = null;
    TextView nofeed;
    private int skip; //offset of the first record to fetch
    /**
     * Together with skip this selects the page: with limit 10, the third page is requested with
     * skip 20.
     */
    int limit = 10; //per page record  10
    private String gameId;
    private LinearLayout sponsorContainer;
    private ImageView sponsorImageView;
    private TextView sponsorsTextView;
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private TextView infoTextView;
    /**
     * Created in init on the thread that runs onActivityCreated, and used to delay the load-more
     * fetch by 500 ms and the tap-to-refresh fetch by 1000 ms.
     */
    protected Handler handler;
    private Animation myRotation;
    /**
     * Supplies the text of the generic no-data message.
     */
    private MessagesDBModel messagesDBModel;

    /**
     * Puts gameId and isDeeplink into the arguments bundle; onCreateView reads gameId back from
     * it.
     */
    public static MIHGameHighlightsFragment newInstance(String gameId, int limit, int skip, boolean isDeeplink) {
        MIHGameHighlightsFragment f = new MIHGameHighlightsFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putBoolean("isDeeplink", isDeeplink);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_highlights, null);
        Bundle bundle = getArguments();
        // gameId stays null when the fragment has no arguments, and is then passed as it is to
        // every fetch call.
        gameId = bundle != null ? bundle.getString("gameId") : null;
        return parentView;
    }

    //! MARK:- onActivityCreated runs when activity is created
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before init, which reads the no-data text from this model.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        init();
    }

    //! MARK:- init sets up the views and starts the first load
    void init() {
        sponsorContainer = parentView.findViewById(R.id.sponsorContainer);
        sponsorImageView = (ImageView) parentView.findViewById(R.id.latest_header_sponsor);
        sponsorsTextView = parentView.findViewById(R.id.latest_header_presentedByTextView);
        fragment_latest_recycler_view = parentView.findViewById(R.id.fragment_latest_recycler_view);
        nofeed = parentView.findViewById(R.id.fragment_latest_no_feed_textView);
        nofeed.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        nofeed.setText(messagesDBModel.no_data_generic_msg);
        noFeedContainer = parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
        // Created before the first loadData and before any listener can fire, since the load-more
        // and click paths post through it.
        handler = new Handler();
        swipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.heatRed));
        loadData(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        fragment_latest_recycler_view.setHasFixedSize(true);
        fragment_latest_recycler_view.setLayoutManager(linearLayoutManager);
        fragment_latest_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // A pull gesture restarts from the first page through refreshData instead of appending.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        setUpSponsors();

    }

    /**
     * Reloads from the first page: it resets limit and skip, fetches, and replaces the adapter
     * with a new one built from the result. Offline, it shows the tap-to-refresh container and
     * hides the list instead.
     */
    private void refreshData() {
        if (AppUtils.isNetworkAvailable(context)) {
            limit = 10;
            skip = 0;
            ModuleManager.getInstance(context).getApiManager().fetchGameHighlights(gameId, limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(final List<LatestModel> latestModel, AppErrorModel error) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (latestModel != null && latestModel.size() > 0) {
                                latestViewModelsList = new ArrayList<>();
                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel bean = latestModel.get(i);
                                    // Videos are kept only when their status is completed, while
                                    // every other category is kept whatever its status. Example: a
                                    // page of 10 with 3 pending videos yields 7 rows.
                                    if (bean.articleCategory.equalsIgnoreCase("video") && "completed".equalsIgnoreCase(bean.status)) {
                                        LatestViewModel latestViewModel = new LatestViewModel(bean.headerURL, bean.feedTag, bean.title, bean.short_label, true);
                                        latestViewModelsList.add(latestViewModel);
                                    } else if (!bean.articleCategory.equalsIgnoreCase("video")) {
                                        LatestViewModel latestViewModel = new LatestViewModel(bean.headerURL, bean.feedTag, bean.title, bean.short_label, false);
                                        latestViewModelsList.add(latestViewModel);
                                    }
                                }
                                if (latestViewModelsList.size() > 0) {
                                    fragment_latest_recycler_view.setVisibility(View.VISIBLE);
                                    nofeed.setVisibility(View.GONE);
                                    // Stopping swipe refresh
                                    if (swipeRefreshLayout.isRefreshing())
                                        swipeRefreshLayout.setRefreshing(false);
                                    // The new adapter replaces any previous one, so rows loaded
                                    // from later pages are no longer shown.
                                    mihFragmentLatestAdapter = new MIHHighlightsAdapter(context, false, latestModel, latestViewModelsList, fragment_latest_recycler_view);

                                    // The check uses the server's count, so a full page with
                                    // unfinished videos dropped still allows more pages.
                                    if (latestModel.size() < limit) {
                                        mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                    }

                                    fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);

                                    // Each load-more request waits 500 ms, advances skip by one
                                    // page and fetches it; with limit 10 the first trigger moves
                                    // skip from 0 to 10.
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
                                    // Stops the spinning refresh icon started by the
                                    // tap-to-refresh click.
                                    refreshImageView.clearAnimation();
                                    noFeedContainer.setVisibility(View.GONE);
                                } else {
                                    loadNoDataScreen();
                                }
                            } else {
                                // A null list lands here as well as an empty one, so a failed
                                // request also shows the no-data message.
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


    //! MARK:- loadNoDataScreen shows the no data message
    private void loadNoDataScreen() {
        // Hides both the list and the offline container so only the generic message remains, and
        // ends any pull-to-refresh spinner.
        fragment_latest_recycler_view.setVisibility(View.GONE);
        nofeed.setVisibility(View.VISIBLE);
        refreshImageView.clearAnimation();
        noFeedContainer.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    //! MARK: loadData calls the api to fetch a page of highlights and updates the adapter.
    private void loadData(final boolean isFirstTime) {
        // isFirstTime marks the initial load from init; it decides whether an empty result shows
        // the no-data screen or marks the end of the list.
        if (AppUtils.isNetworkAvailable(context)) {
            ModuleManager.getInstance(context).getApiManager().fetchGameHighlights(gameId, limit, skip, new ILatestCallback() {
                @Override
                public void onComplete(final List<LatestModel> latestModel, AppErrorModel error) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stopping swipe refresh
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if (latestModel != null && latestModel.size() > 0) {
                                latestViewModelsList = new ArrayList<>();
                                for (int i = 0; i < latestModel.size(); i++) {
                                    LatestModel bean = latestModel.get(i);
                                    if (bean.articleCategory.equalsIgnoreCase("video") && "completed".equalsIgnoreCase(bean.status)) {
                                        LatestViewModel latestViewModel = new LatestViewModel(bean.headerURL, bean.feedTag, bean.title, bean.short_label, true);
                                        latestViewModelsList.add(latestViewModel);
                                    } else if (!bean.articleCategory.equalsIgnoreCase("video")) {
                                        LatestViewModel latestViewModel = new LatestViewModel(bean.headerURL, bean.feedTag, bean.title, bean.short_label, false);
                                        latestViewModelsList.add(latestViewModel);
                                    }
                                }

                                if (latestViewModelsList.size() > 0) {
                                    // Later pages go into the existing adapter together with the
                                    // raw page they were built from.
                                    if (mihFragmentLatestAdapter != null) {
                                        mihFragmentLatestAdapter.updateList(latestViewModelsList, latestModel);
                                        mihFragmentLatestAdapter.isLastRecord = latestViewModelsList.size() == 0;
                                        mihFragmentLatestAdapter.loading = false;
                                        mihFragmentLatestAdapter.notifyDataSetChanged();
                                    } else {
                                        // Reached when no adapter exists yet, normally on the
                                        // first load from init.
                                        mihFragmentLatestAdapter = new MIHHighlightsAdapter(context, false, latestModel, latestViewModelsList, fragment_latest_recycler_view);

                                        // Compares against 10, the starting value of limit: a
                                        // first page shorter than that means the server has no
                                        // further records.
                                        if (isFirstTime && latestModel.size() < 10) {
                                            mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                        }

                                        fragment_latest_recycler_view.setAdapter(mihFragmentLatestAdapter);
                                    }

                                    // The listener is set again after every page, each time with
                                    // the same delayed skip advance.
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
                                } else if (isFirstTime) {
                                    loadNoDataScreen();
                                } else {
                                    // Every row of this page was filtered out, so move on to the
                                    // next page while the rows already shown stay visible.
                                    skip = skip + limit;
                                    // Example: with skip 10 and limit 10, a page of ten pending
                                    // videos moves skip to 20 and fetches again at once, without
                                    // the 500 ms delay.
                                    loadData(false);
                                }
                            } else if (isFirstTime) {
                                // On the first load an empty or null result shows the no-data
                                // message.
                                loadNoDataScreen();
                            } else {
                                // On a later page an empty or null result marks the end: the
                                // adapter is told fetching has finished while the rows already
                                // loaded stay visible.
                                if (mihFragmentLatestAdapter != null) {
                                    mihFragmentLatestAdapter.isRecordFetchFinished = true;
                                    mihFragmentLatestAdapter.notifyDataSetChanged();
                                }
                                fragment_latest_recycler_view.setVisibility(View.VISIBLE);
                                refreshImageView.clearAnimation();
                                noFeedContainer.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        } else {
            // Offline: shows the tap-to-refresh container and hides the list, whether or not rows
            // were already shown.
            swipeRefreshLayout.setRefreshing(false);
            fragment_latest_recycler_view.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            noFeedContainer.setVisibility(View.VISIBLE);
            nofeed.setVisibility(View.GONE);
        }
    }


    //! MARK:- onclick listener for reload button
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the refresh icon and the tap-to-refresh text; the icon spins until a fetch
            // callback or the offline branch calls clearAnimation, and the fetch itself starts
            // after a 1000 ms delay.
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1000);
        }
    };

    ///! MARK:- get data from db set it
    private void setUpSponsors() {
        // The presenter text comes from config and the image URL from the sponsors table, both
        // under the game-highlights keys.
        sponsorsTextView.setText(ModuleManager.getInstance(context).getApiManager().getConfig(SponsorDBModel.Config.GameHighLightsSponserText.getValue()));
        sponsorsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

        String url = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.GameHighLightsSponserURL.getValue());

        // A null or blank URL hides the whole sponsor container and logs nothing.
        if (url != null && url.trim().length() > 0) {
            Picasso.get().load(url).fit().centerInside().into(sponsorImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });

            // An ad impression is logged whenever a sponsor URL exists, without waiting for the
            // image load to finish, with fixed title, type and screen values and N/A for link and
            // advertiser.
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = "Game Highlights Sponsor";
            analyticsParamModel.hashMap.put("Link", "N/A");
            analyticsParamModel.type = "Sponsor";
            analyticsParamModel.hashMap.put("Screen", "Game Highlights");
            analyticsParamModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
        } else {
            sponsorContainer.setVisibility(View.GONE);
        }
    }


}
