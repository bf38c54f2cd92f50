/*
 * Shows one team's season statistics for a year and league. After a one-second loader it looks up
 * every view, then asks the API manager for the team's splits, season averages, advanced stats and
 * leaders, and fills each section from its own callback. The year and league come from the
 * fragment arguments, or from app settings when there are no arguments; the team id always comes
 * from settings. Split rows feed four pinned-header lists, a name column and a value column for
 * each of the averages and totals tabs, whose pairs are scroll-linked and sized to their content.
 * A broadcast reruns the whole load, and pausing or leaving the page captures a screenshot keyed
 * by the position and key arguments.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHTeamStatsAdapter;
import com.zaldevel.frontend.adapters.MIHTeamStatsPlayersChartAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.PinnedHeaderListView;
import com.zaldevel.frontend.uithirdparty.SyncedScrollListener;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.modules.api.callbacks.ITeamLeadersCallback;
import com.zaldevel.modules.api.callbacks.ITeamSplitsCallback;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IAdvTeamStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStatsCallback;
import com.zaldevel.modules.api.wrappermodels.TeamLeaderModel;
import com.zaldevel.modules.api.wrappermodels.TeamSplitModel;
import com.zaldevel.modules.api.wrappermodels.TeamStatsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lifecycle order matters here: onAttach stores the context, onCreateView inflates the layout, and
 * onActivityCreated reads the arguments, registers the receiver and starts setData, which only
 * reaches initialize after its delay.
 */
public class MIHTeamStatsFragment extends MIHFragment {

    /**
     * Loaded in initialize and handed to all four list adapters in loadData; the splits callback
     * that runs loadData is registered after these are assigned.
     */
    private Typeface openSansBoldTypeface, openSansRegularTypeface;

    private static final String TAG = "MIHTeamStatsFragment";

    private View parentView;
    private Context context;

    /**
     * One pair per tab: the plain list view is the name column and the info list view is the value
     * column. scrollTogether links the two in a pair, and updateListViewHeight sizes each one.
     */
    private PinnedHeaderListView averageListView, totalListView, averageInfoListView, totalInfoListView;

    private NestedScrollView scrollView;

    private TextView teamLeaderTextView, avgTabTextView, totalTabTextView;

    private LinearLayout averageValueContainer, totalValueContainer;

    /**
     * teamStatsAvgToatlsContainer is hidden when no split rows exist, loadingContainer is shown
     * only during the startup delay, and sponsorContainer is hidden when there is no sponsor URL.
     */
    private RelativeLayout teamLeaderContainer, loadingContainer, sponsorContainer, teamStatsAvgToatlsContainer;

    /**
     * Replaced with a new adapter each time the team leader callback returns a non-empty list.
     */
    MIHTeamStatsPlayersChartAdapter chartAdapter;

    private TextView offRTGTextView, defRTGTextView, astPercentTextView, efgTextView, rebPercentTextView, paceTextView;

    private TextView offRTGValueTextView, defRTGValueTextView, astPercentValueTextView, efgValueTextView, rebPercentValueTextView, paceValueTextView;

    private TextView offRTGRankTextView, defRTGRankTextView, astPercentRankTextView;

    private Button morePlayerStatsButton;

    private TextView ppgTextView, oppgTextView, fgTextView, ptTextView, rebTextView, astTextView, stlTextView, blkTextView, tovTextView;

    private TextView ppgValueTextView, oppgValueTextView, fgValueTextView, ptValueTextView, rebValueTextView, astValueTextView, stlValueTextView, blkValueTextView, tovValueTextView;

    private TextView ppgRankTextView, oppgRankTextView, fgRankTextView, ptRankTextView, rebRankTextView, astRankTextView, stlRankTextView, blkRankTextView, tovRankTextView;

    private TextView presentedByTextView;
    private ImageView sponsorIV;
    /**
     * First model from the most recent season stats callback that was non-empty; an empty result
     * on a later reload leaves the older value in place.
     */
    TeamStatsModel statsModel = null;

    protected String[] mParties = {"Rank1", "Rank2", "Rank3"};

    private RecyclerView recyclerView;

    /**
     * Bundle.getInt returns 0 when the key is absent, and this field is -1 when there is no bundle
     * at all; screenshots are taken only when it is above 0.
     */
    private int position;

    /**
     * Together with position, gates the screenshot calls in onPause and setUserVisibleHint; a null
     * or empty key skips them.
     */
    private String key;

    /**
     * The settings fallback applies only when there is no bundle; a bundle without "league_year"
     * yields 0 from getInt.
     */
    private int year;

    /**
     * Likewise, a bundle without "league_id" yields null here instead of the settings value.
     */
    private String leagueId;

    private Calendar startCalendar;

    private int currentPage;

    /**
     * Holds exactly one header, "SPLIT", so every adapter gets a headerArraySize of 1.
     */
    private ArrayList<String> avgHeaderList;

    /**
     * Holds at most one group, the date-sorted splits, and is read by the name-column adapters.
     */
    private ArrayList<List<TeamSplitModel>> avgInfoList;

    /**
     * Same single group of the same model objects as avgInfoList, read by the value-column
     * adapters.
     */
    private ArrayList<List<TeamSplitModel>> avgTotalInfoList;

    ModuleManager moduleManager;

    /**
     * Created once and reused by each setData call so that onDestroyView can cancel every pending
     * delayed initialize through it.
     */
    private Handler handler;

    /**
     * Tracks whether the receiver is registered, so onDestroyView calls unregisterReceiver only
     * while a registration is active.
     */
    private boolean receiverRegistered;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context serves every resource lookup, API call and receiver call in the fragment,
        // so it must be stored before onActivityCreated runs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the view is not attached to the container here; the
        // fragment framework adds the returned view itself.
        parentView = inflater.inflate(R.layout.fragment_team_stats, null);

        return parentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = this.getArguments();

        // Every argument read is guarded against a missing bundle; without one, position is -1 and
        // key is null, which turns off screenshots.
        position = bundle != null ? bundle.getInt("position") : -1;

        key = bundle != null ? bundle.getString("key") : null;

        year = bundle != null ? bundle.getInt("league_year") : AppSettings.getConfigYear(context);

        leagueId = bundle != null ? bundle.getString("league_id") : AppSettings.getConfigLeagueId(context);

        IntentFilter intentFilter = new IntentFilter();

        // Any "com.zaldevel.deltaFinish" broadcast reruns setData, which repeats the loader delay
        // and every fetch below. The registration here is paired with the unregister in
        // onDestroyView.
        intentFilter.addAction("com.zaldevel.deltaFinish");
        context.registerReceiver(receiver, intentFilter);
        receiverRegistered = true;

        // Runs only after the receiver is registered, so a broadcast arriving during the first
        // load can already trigger a reload.
        setData();
    }

    private void setData() {

        // The loading container is looked up here and not in initialize, because it has to be
        // visible before initialize runs.
        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        ImageView indicator = loadingContainer.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTargetView = new GlideDrawableImageViewTarget(indicator);
        // Glide loads the loader drawable into the indicator through a drawable view target, then
        // the container is shown for the length of the delay.
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTargetView);
        loadingContainer.setVisibility(View.VISIBLE);

        //delay used to show loader image
        if (handler == null) {
            handler = new Handler();
        }
        // The Handler is bound to the thread that created it, here the main thread, so initialize
        // touches views on that thread. Each setData call posts a further runnable, so two
        // broadcasts within one second queue two initialize runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loadingContainer.setVisibility(View.GONE);
                initialize();
            }
        }, 1000);

    }

    private void initialize() {

        // Must be assigned before initTeamStatsCharts, which calls moduleManager.getApiManager()
        // straight away.
        moduleManager = ModuleManager.getInstance(context);
        // The three init methods look up the stat TextViews that setSeasonAverage, setAdvanceStats
        // and the leader callback later write to, so they run before any fetch below.
        initTeamStatsDetails();
        initTeamStatsCharts();
        initTeamStatsRankStatus();
        scrollView = parentView.findViewById(R.id.team_stats_scroll_container);
        presentedByTextView = parentView.findViewById(R.id.presentedByTextView);
        sponsorIV = parentView.findViewById(R.id.sponsorIV);
        averageListView = parentView.findViewById(R.id.team_stats_avg_listView);
        averageInfoListView = parentView.findViewById(R.id.team_stats_avgInfo_listView);
        totalListView = parentView.findViewById(R.id.team_stats_total_listView);
        totalInfoListView = parentView.findViewById(R.id.team_stats_total_info_listView);
        averageValueContainer = parentView.findViewById(R.id.team_stats_avg_Container);
        totalValueContainer = parentView.findViewById(R.id.team_stats_total_Container);
        morePlayerStatsButton = parentView.findViewById(R.id.team_stats_more_player_stats);
        sponsorContainer = parentView.findViewById(R.id.sponsorContainer);
        teamStatsAvgToatlsContainer = parentView.findViewById(R.id.team_stats_avg_totals_container);
        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");

        // New lists on every run add the single "SPLIT" header exactly once per run, while
        // adapters from an earlier run keep their own lists.
        avgHeaderList = new ArrayList<>();
        avgInfoList = new ArrayList<>();
        avgTotalInfoList = new ArrayList<>();

        avgHeaderList.add("SPLIT");

        avgTabTextView = parentView.findViewById(R.id.team_stats_tab_avg_textView);
        totalTabTextView = parentView.findViewById(R.id.team_stats_tab_total_textView);

        // Both tabs share a single listener that tells them apart by view id.
        avgTabTextView.setOnClickListener(onClickListener);
        totalTabTextView.setOnClickListener(onClickListener);

        morePlayerStatsButton.setTypeface(openSansBoldTypeface);
        // The button is styled but kept hidden.
        morePlayerStatsButton.setVisibility(View.GONE);
        morePlayerStatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Splits are requested for the settings team id with this fragment's year and league; the
        // result drives both tab tables.
        moduleManager.getApiManager().getTeamSplit(context, AppSettings.getMIHTeamId(context), year, leagueId, new ITeamSplitsCallback() {
            @Override
            public void onComplete(List<TeamSplitModel> models) {

                // Sorts the callback's list in place, ascending by each model's date field using
                // that field's own compareTo.
                Collections.sort(models, new Comparator<TeamSplitModel>() {
                    DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                    @Override
                    public int compare(TeamSplitModel o1, TeamSplitModel o2) {
                        return o1.date.compareTo(o2.date);
                    }
                });

                // Both lists receive every model in the same order. The two tabs therefore show
                // the same rows and differ only in the adapter flags set in loadData.
                List<TeamSplitModel> dateModelList = new ArrayList<>();
                List<TeamSplitModel> dateModelTotalList = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {

                    TeamSplitModel dateModel = models.get(i);

                    dateModelList.add(dateModel);
                    dateModelTotalList.add(dateModel);
                }

                // Clearing before adding keeps each outer list at exactly one group, even if this
                // callback fires twice in the same run.
                avgInfoList.clear();
                avgTotalInfoList.clear();
                avgInfoList.add(dateModelList);
                avgTotalInfoList.add(dateModelTotalList);


                // The tab labels are set only once the splits arrive, so they show whatever the
                // layout text is until then.
                avgTabTextView.setText(context.getResources().getString(R.string.team_stats_tab_averages));
                totalTabTextView.setText(context.getResources().getString(R.string.team_stats_tab_totals));

                // loadData must run before the height updates, because updateListViewHeight
                // returns without any change while a list has no adapter.
                loadData();

                updateListViewHeight(averageListView);
                updateListViewHeight(averageInfoListView);
                updateListViewHeight(totalListView);
                updateListViewHeight(totalInfoListView);
            }
        });


        // Only the first model is used. A null or empty list leaves the season-average views as
        // inflated.
        moduleManager.getApiManager().getTeamStatByLeagueId(context, AppSettings.getMIHTeamId(context), year, leagueId, new ITeamStatsCallback() {
            @Override
            public void onComplete(List<TeamStatsModel> modelList) {

                if (modelList != null && modelList.size() > 0) {
                    statsModel = modelList.get(0);
                    setSeasonAverage(statsModel);
                }
            }
        });


        // Only gameStatsList is read, and only its first entry; the second list passed to the
        // callback is ignored.
        moduleManager.getApiManager().fetchAdvanceTeamStats(context, AppSettings.getMIHTeamId(context), null, year, leagueId, new IAdvTeamStatsCallback() {
            @Override
            public void onComplete(List<DFEAdvanceTeamStats> gameStatsList, List<DFEAdvanceTeamStats> advanceStats) {

                if (gameStatsList != null && gameStatsList.size() > 0) {

                    setAdvanceStats(gameStatsList.get(0));
                }
            }
        });

        // Reads the stats sponsor URL by its config key; a null or whitespace-only value hides
        // both the image and its container.
        String sponsorUrl = moduleManager.getApiManager().getSponsors(SponsorDBModel.Config.StatSponserURL.getValue());
        if (null != sponsorUrl && sponsorUrl.trim().length() > 0) {
            sponsorIV.setVisibility(View.VISIBLE);
            sponsorContainer.setVisibility(View.VISIBLE);
            // fit() with centerInside() scales the image to the view bounds while keeping its
            // aspect ratio.
            Picasso.get().load(sponsorUrl).fit().centerInside().into(sponsorIV);

            AnalyticsParamModel paramModel = new AnalyticsParamModel();
            paramModel.title = "Stats Sponsor";
            paramModel.hashMap.put("Link", "N/A");
            paramModel.type = "Sponsor";
            paramModel.hashMap.put("Screen", "Stats");
            paramModel.hashMap.put("Advertiser", "N/A");
            // The impression event fires on every initialize that shows a sponsor, so each
            // broadcast-driven reload logs another impression with "N/A" for link and advertiser.
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, paramModel);

        } else {
            sponsorIV.setVisibility(View.GONE);
            sponsorContainer.setVisibility(View.GONE);
        }


        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });
    }


    /**
     * Delivered on the main thread. Each broadcast reruns setData, which shows the loader again
     * and repeats every fetch after the delay; any exception is printed so the receiver itself
     * does not crash.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                intent.getBooleanExtra("onFailure", true);
                setData();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tab ids other than the two listed fall through and change nothing.
            switch (v.getId()) {

                case R.id.team_stats_tab_avg_textView:


                    // The chosen tab gets white text and its selected background, while the other
                    // tab goes back to yellow text on its plain background; then the matching
                    // value container is shown and the other is hidden.
                    avgTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    totalTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                    avgTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                    totalTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));

                    averageValueContainer.setVisibility(View.VISIBLE);
                    totalValueContainer.setVisibility(View.GONE);
                    break;


                case R.id.team_stats_tab_total_textView:

                    avgTabTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    totalTabTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

                    avgTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    totalTabTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));

                    averageValueContainer.setVisibility(View.GONE);
                    totalValueContainer.setVisibility(View.VISIBLE);

                    break;
            }

        }
    };


    /**
     * Six title objects in display order, parsed again on each leader callback and passed to the
     * chart adapter along with the leader models.
     */
    private String array = "[\n" +
            "  {\n" +
            "    \"title\": \"POINTS PER GAME\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"FIELD GOAL %\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"REBOUNDS PER GAME\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"BLOCKS PER GAME\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"STEALS PER GAME\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"ASSISTS PER GAME\"\n" +
            "  }\n" +
            "]";

    private void initTeamStatsCharts() {

        teamLeaderContainer = parentView.findViewById(R.id.team_stats_team_leader_title_container);

        teamLeaderTextView = parentView.findViewById(R.id.team_stats_team_leader_status_title);
        teamLeaderTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        // Two-column grid for the team leader charts.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        recyclerView = parentView.findViewById(R.id.team_leader);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so a new adapter does not trigger a relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // With nested scrolling off, the grid inside the NestedScrollView leaves scrolling to the
        // outer scroll view instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        moduleManager.getApiManager().getTeamLeader(context, AppSettings.getMIHTeamId(context), year, leagueId, new ITeamLeadersCallback() {

            @Override
            public void onComplete(List<TeamLeaderModel> teamLeaderModels) {

                JSONArray jsonArray = null;

                try {
                    // A non-empty leader list gets a new adapter; an empty one hides both the
                    // section title and the grid.
                    if (teamLeaderModels.size() > 0) {

                        jsonArray = new JSONArray(array);
                        //Create a new Adapter with your jsonArray and set it
                        chartAdapter = new MIHTeamStatsPlayersChartAdapter(context, teamLeaderModels, jsonArray);
                        recyclerView.setAdapter(chartAdapter);
                    } else {
                        teamLeaderContainer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //to show team rank status
    private void initTeamStatsRankStatus() {

        TextView advanceTitle = parentView.findViewById(R.id.team_stats_advance_status_title);
        advanceTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        offRTGTextView = parentView.findViewById(R.id.team_stats_offRTG_textView);
        // Each label's content description is set to AppUtils.getFullForm of its layout text, so
        // accessibility services read the expanded form of the abbreviation.
        AppUtils.setContentDescription(offRTGTextView, AppUtils.getFullForm(offRTGTextView.getText().toString()));
        offRTGValueTextView = parentView.findViewById(R.id.team_stats_offRTG_value_textView);
        offRTGRankTextView = parentView.findViewById(R.id.team_stats_offRTG_rank_TextView);

        defRTGTextView = parentView.findViewById(R.id.team_stats_defRTG_textView);
        AppUtils.setContentDescription(defRTGTextView, AppUtils.getFullForm(defRTGTextView.getText().toString()));
        defRTGValueTextView = parentView.findViewById(R.id.team_stats_defRTG_value_textView);
        defRTGRankTextView = parentView.findViewById(R.id.team_stats_defRTG_rank_textView);

        astPercentTextView = parentView.findViewById(R.id.team_stats_ast_percent_textView);
        AppUtils.setContentDescription(astPercentTextView, AppUtils.getFullForm(astPercentTextView.getText().toString()));
        astPercentValueTextView = parentView.findViewById(R.id.team_stats_ast_percent_value_textView);
        astPercentRankTextView = parentView.findViewById(R.id.team_stats_ast_percent_rank_textView);

        efgTextView = parentView.findViewById(R.id.team_stats_eFG_textView);
        AppUtils.setContentDescription(efgTextView, AppUtils.getFullForm(efgTextView.getText().toString()));
        efgValueTextView = parentView.findViewById(R.id.team_stats_eFG_value_textView);

        rebPercentTextView = parentView.findViewById(R.id.team_stats_reb_percent_textView);
        AppUtils.setContentDescription(rebPercentTextView, AppUtils.getFullForm(rebPercentTextView.getText().toString()));
        rebPercentValueTextView = parentView.findViewById(R.id.team_stats_reb__percent_value_textView);

        // Pace is the only advanced label that gets no content description.
        paceTextView = parentView.findViewById(R.id.team_stats_pace_textView);
        paceValueTextView = parentView.findViewById(R.id.team_stats_pace_value_textView);

        //initially hide rank TextView
        offRTGRankTextView.setVisibility(View.INVISIBLE);
        // INVISIBLE, unlike GONE, keeps these rank views' layout space while hiding them.
        defRTGRankTextView.setVisibility(View.INVISIBLE);
        astPercentRankTextView.setVisibility(View.INVISIBLE);

        // In this section the label, value and rank views are all bold, whereas the season-average
        // ranks below use the regular face.
        offRTGTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        offRTGValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        offRTGRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        defRTGTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        defRTGValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        defRTGRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        astPercentTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        astPercentValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        astPercentRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        efgTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        efgValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        rebPercentTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        rebPercentValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        paceTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        paceValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

    }

    //init team stats average details
    private void initTeamStatsDetails() {

        TextView averageTitle = parentView.findViewById(R.id.team_stats_season_average_title);
        averageTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        ppgTextView = parentView.findViewById(R.id.team_stats_ppg_textView);
        // Content descriptions are built the same way as in the advanced section, from each
        // label's own layout text.
        AppUtils.setContentDescription(ppgTextView, AppUtils.getFullForm(ppgTextView.getText().toString()));
        ppgValueTextView = parentView.findViewById(R.id.team_stats_ppg_value_textView);
        ppgRankTextView = parentView.findViewById(R.id.team_stats_ppg_rank_TextView);

        oppgTextView = parentView.findViewById(R.id.team_stats_oppg_textView);
        AppUtils.setContentDescription(oppgTextView, AppUtils.getFullForm(oppgTextView.getText().toString()));
        oppgValueTextView = parentView.findViewById(R.id.team_stats_oppg_value_textView);
        oppgRankTextView = parentView.findViewById(R.id.team_stats_oppg_rank_textView);

        fgTextView = parentView.findViewById(R.id.team_stats_fg_textView);
        AppUtils.setContentDescription(fgTextView, AppUtils.getFullForm(fgTextView.getText().toString()));
        fgValueTextView = parentView.findViewById(R.id.team_stats_fg_value_textView);
        fgRankTextView = parentView.findViewById(R.id.team_stats_fg_rank_textView);

        ptTextView = parentView.findViewById(R.id.team_stats_3pt_textView);
        AppUtils.setContentDescription(ptTextView, AppUtils.getFullForm(ptTextView.getText().toString()));
        ptValueTextView = parentView.findViewById(R.id.team_stats_3pt_value_textView);
        ptRankTextView = parentView.findViewById(R.id.team_stats_3pt_rank_textView);

        rebTextView = parentView.findViewById(R.id.team_stats_reb_textView);
        AppUtils.setContentDescription(rebTextView, AppUtils.getFullForm(rebTextView.getText().toString()));
        rebValueTextView = parentView.findViewById(R.id.team_stats_reb_value_textView);
        rebRankTextView = parentView.findViewById(R.id.team_stats_reb_rank_textView);

        astTextView = parentView.findViewById(R.id.team_stats_ast_textView);
        AppUtils.setContentDescription(astTextView, AppUtils.getFullForm(astTextView.getText().toString()));
        astValueTextView = parentView.findViewById(R.id.team_stats_ast_value_textView);
        astRankTextView = parentView.findViewById(R.id.team_stats_ast_rank_textView);

        stlTextView = parentView.findViewById(R.id.team_stats_stl_textView);
        AppUtils.setContentDescription(stlTextView, AppUtils.getFullForm(stlTextView.getText().toString()));
        stlValueTextView = parentView.findViewById(R.id.team_stats_stl_value_textView);
        stlRankTextView = parentView.findViewById(R.id.team_stats_stl_rank_textView);

        blkTextView = parentView.findViewById(R.id.team_stats_blk_textView);
        AppUtils.setContentDescription(blkTextView, AppUtils.getFullForm(blkTextView.getText().toString()));
        blkValueTextView = parentView.findViewById(R.id.team_stats_blk_value_textView);
        blkRankTextView = parentView.findViewById(R.id.team_stats_blk_rank_textView);

        tovTextView = parentView.findViewById(R.id.team_stats_tov_textView);
        AppUtils.setContentDescription(tovTextView, AppUtils.getFullForm(tovTextView.getText().toString()));
        tovValueTextView = parentView.findViewById(R.id.team_stats_tov_value_textView);
        tovRankTextView = parentView.findViewById(R.id.team_stats_tov_rank_textView);

        // For each season stat, the label and value are bold and the rank is regular.
        ppgTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        ppgValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        ppgRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        oppgTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        oppgValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        oppgRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        fgTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        fgValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        fgRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        ptTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        ptValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        ptRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        rebTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        rebValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        rebRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        astTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        astValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        astRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        stlTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        stlValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        stlRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        blkTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        blkValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        blkRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        tovTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tovValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tovRankTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

    }


    private void loadData() {

        // All four adapters share avgHeaderList and the same controller. Name adapters
        // (isNameListView true) read avgInfoList and value adapters read avgTotalInfoList; isAvg
        // is true for the averages pair and false for the totals pair.
        MIHTeamStatsAdapter mihTeamStatsAdapter = new MIHTeamStatsAdapter(context);
        mihTeamStatsAdapter.headerArraySize = avgHeaderList.size();
        mihTeamStatsAdapter.listArraySize = avgInfoList.size();
        mihTeamStatsAdapter.list = avgInfoList;
        mihTeamStatsAdapter.headerArray = avgHeaderList;
        mihTeamStatsAdapter.isNameListView = true;
        mihTeamStatsAdapter.isAvg = true;
        mihTeamStatsAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihTeamStatsAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihTeamStatsAdapter.controller = AppConstants.average_text;

        averageListView.setAdapter(mihTeamStatsAdapter);

        MIHTeamStatsAdapter mihTeamStatsInfoAdapter = new MIHTeamStatsAdapter(context);
        mihTeamStatsInfoAdapter.headerArraySize = avgHeaderList.size();
        mihTeamStatsInfoAdapter.listArraySize = avgTotalInfoList.size();
        mihTeamStatsInfoAdapter.list = avgTotalInfoList;
        mihTeamStatsInfoAdapter.headerArray = avgHeaderList;
        mihTeamStatsInfoAdapter.isNameListView = false;
        mihTeamStatsInfoAdapter.isAvg = true;
        mihTeamStatsInfoAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihTeamStatsInfoAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihTeamStatsInfoAdapter.controller = AppConstants.average_text;

        averageInfoListView.setAdapter(mihTeamStatsInfoAdapter);

        // Linked only after both adapters are set, so each listener is attached to a list that
        // already has content.
        scrollTogether(averageListView, averageInfoListView);

        MIHTeamStatsAdapter mihTeamTotalStatsAdapter = new MIHTeamStatsAdapter(context);
        mihTeamTotalStatsAdapter.headerArraySize = avgHeaderList.size();
        mihTeamTotalStatsAdapter.listArraySize = avgInfoList.size();
        mihTeamTotalStatsAdapter.list = avgInfoList;
        mihTeamTotalStatsAdapter.headerArray = avgHeaderList;
        mihTeamTotalStatsAdapter.isNameListView = true;
        mihTeamTotalStatsAdapter.isAvg = false;
        mihTeamTotalStatsAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihTeamTotalStatsAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihTeamTotalStatsAdapter.controller = AppConstants.average_text;

        totalListView.setAdapter(mihTeamTotalStatsAdapter);

        MIHTeamStatsAdapter mihTeamTotalStatsInfoAdapter = new MIHTeamStatsAdapter(context);
        mihTeamTotalStatsInfoAdapter.headerArraySize = avgHeaderList.size();
        mihTeamTotalStatsInfoAdapter.listArraySize = avgTotalInfoList.size();
        mihTeamTotalStatsInfoAdapter.list = avgTotalInfoList;
        mihTeamTotalStatsInfoAdapter.headerArray = avgHeaderList;
        mihTeamTotalStatsInfoAdapter.isNameListView = false;
        mihTeamTotalStatsInfoAdapter.isAvg = false;
        mihTeamTotalStatsInfoAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihTeamTotalStatsInfoAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihTeamTotalStatsInfoAdapter.controller = AppConstants.average_text;

        totalInfoListView.setAdapter(mihTeamTotalStatsInfoAdapter);

        scrollTogether(totalListView, totalInfoListView);

        // && binds tighter than ||, so the container is shown when either outer list has a first
        // group with at least one row. For example, five splits give [[5 models]] and the
        // container shows, while zero splits give [[]] in both lists and it is hidden.
        if ((avgInfoList.size() > 0) && avgInfoList.get(0).size() > 0 || (avgTotalInfoList.size() > 0) && avgTotalInfoList.get(0).size() > 0) {
            teamStatsAvgToatlsContainer.setVisibility(View.VISIBLE);
        } else {
            teamStatsAvgToatlsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each list gets its own SyncedScrollListener, built with the partner list first and the list
     * itself second.
     */
    public void scrollTogether(PinnedHeaderListView pinnedHeaderListView, PinnedHeaderListView pinnedHeaderListView1) {
        pinnedHeaderListView1.setOnScrollListener(new SyncedScrollListener(context, pinnedHeaderListView, pinnedHeaderListView1));
        pinnedHeaderListView.setOnScrollListener(new SyncedScrollListener(context, pinnedHeaderListView1, pinnedHeaderListView));
    }

    /**
     * Static and acting only on the given list; it sets the list height to the sum of its rows so
     * the outer NestedScrollView does all the scrolling.
     */
    public static void updateListViewHeight(PinnedHeaderListView myListView) {

        ListAdapter myListAdapter = myListView.getAdapter();

        if (myListAdapter == null) {
            return;
        }
        //measure every item to get the total height

        int totalHeight = 0;
        // getView with a null convertView builds a fresh row for each position, and measure(0, 0)
        // passes UNSPECIFIED for both dimensions, so each row reports its natural height.
        for (int i = 0; i < myListAdapter.getCount(); i++) {
            View listItem = myListAdapter.getView(i, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //apply the measured height including dividers to the list view
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers occur only between rows, hence count minus one. For example, 3 rows of 40 px
        // with 2 px dividers give 120 + 2 * 2 = 124 px.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    //to set season average data
    public void setSeasonAverage(TeamStatsModel model) {


        // A null model leaves every value and rank view unchanged.
        if (model != null) {

            // Concatenating with "" turns any field type into text, so a null object field would
            // show as "null".
            ppgValueTextView.setText("" + model.ppg_value);
            oppgValueTextView.setText("" + model.oppg_value);
            fgValueTextView.setText("" + model.fgp_value);
            ptValueTextView.setText("" + model.tpp_value);
            rebValueTextView.setText("" + model.rpg_value);
            astValueTextView.setText("" + model.apg_value);
            stlValueTextView.setText("" + model.spg_value);
            blkValueTextView.setText("" + model.bpg_value);
            tovValueTextView.setText("" + model.tov_value);

            // TextUtils.isEmpty is true for both null and "", and either case shows "-" as the
            // rank.
            if (!TextUtils.isEmpty(model.ppg_rank)) {
                ppgRankTextView.setText(model.ppg_rank);
            } else {
                ppgRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.oppg_rank)) {
                oppgRankTextView.setText(model.oppg_rank);
            } else {
                oppgRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.fgp_rank)) {
                fgRankTextView.setText(model.fgp_rank);
            } else {
                fgRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.tpp_rank)) {
                ptRankTextView.setText(model.tpp_rank);
            } else {
                ptRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.rpg_rank)) {
                rebRankTextView.setText(model.rpg_rank);
            } else {
                rebRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.apg_rank)) {
                astRankTextView.setText(model.apg_rank);
            } else {
                astRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.spg_rank)) {
                stlRankTextView.setText(model.spg_rank);
            } else {
                stlRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.bpg_rank)) {
                blkRankTextView.setText(model.bpg_rank);
            } else {
                blkRankTextView.setText("-");
            }
            if (!TextUtils.isEmpty(model.tov_rank)) {
                tovRankTextView.setText(model.tov_rank);
            } else {
                tovRankTextView.setText("-");
            }
        }
    }

    public void setAdvanceStats(DFEAdvanceTeamStats advanceStats) {

        if (advanceStats != null) {
            // Offensive rating, defensive rating, assists and pace are passed through as given.
            // Rebound percentage and effective field goal are multiplied by 100 first, so a
            // fraction of 0.52 becomes 52.0 before ApiUtils.getSingleDigit formats it.
            offRTGValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getOffr()));
            defRTGValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getDefr()));
            astPercentValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getAst()));
            rebPercentValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getReb_pct() * 100.0F));
            efgValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getEfg() * 100.0F));
            paceValueTextView.setText("" + ApiUtils.getSingleDigit(advanceStats.getPace()));
        }
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable, so an initialize posted by setData less
        // than a second earlier never runs against a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (receiverRegistered) {
            // Clearing the flag means a later onDestroyView skips the unregister. Unregistering a
            // receiver that is no longer registered throws IllegalArgumentException.
            context.unregisterReceiver(receiver);
            receiverRegistered = false;


        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // position > 0 rules out both the -1 no-bundle default and the 0 that getInt gives for a
        // missing key; both the position and a non-empty key are needed.
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);

        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Captures only when the page becomes hidden; when a page change both hides the fragment
        // and pauses it, both this and onPause can take a screenshot.
        if (!isVisibleToUser && position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);
        }
    }

}
