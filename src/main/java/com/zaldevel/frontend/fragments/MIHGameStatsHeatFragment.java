/*
 * Shows one game's stats for whichever team is selected: leaders in five categories, shooting
 * percentages and fouls, and a player box score, under an embedded current-game header and a
 * sponsor image. Data arrives two ways. The refresh broadcast asks the API, and realtime pushes
 * carry game details, leaders and player logs. Both ways pass through fetchGameStat,
 * fetchGameLeader and fetchBoxScore, which either store the pushed values and redraw, or send API
 * requests when nothing was pushed and the schedule is known. The cached values for each team and
 * the isVisitor flag are the shared state: a tab click only flips the flag and redraws from the
 * cache. onActivityCreated registers the broadcast receiver and the realtime subscription that
 * onDestroy undoes, and calls initialize, which binds the views every redraw writes to.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHGameBoxScore;
import com.zaldevel.frontend.adapters.MIHGameStatsAdapter;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.interfaces.IGamePlayerStat;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.models.GameLeadersModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.PinnedHeaderListView;
import com.zaldevel.frontend.uithirdparty.SyncedScrollListener;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameDetailsCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameLeader;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerModelCallback;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameleader.GameStatsLeader;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts both as the realtime subscriber for live game data and as the listener for the header
 * MotionLayout, whose transition progress it passes on to the embedded current-game fragment.
 */
public class MIHGameStatsHeatFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private static final String TAG = MIHGameStatsHeatFragment.class.getSimpleName();

    private View parentView;
    private Context context;
    /**
     * Read from the arguments in onCreateView. Every realtime handler compares pushed game ids
     * against it, ignoring case, and an empty or null id makes them ignore every push.
     */
    private String gameId;
    /**
     * Converted with AppUtils.StringToInteger for the local player lookup, and passed unchanged as
     * a string to the remote player fetch.
     */
    private String leagueId;
    /**
     * Filled from the "year" argument, which newInstance writes from its teamId parameter; here it
     * is passed on only to fetchPlayerByPlayerId.
     */
    private int year;
    TextView txtfirstcontainerlefttop, txtfirstcontainerleftbottom;
    TextView txtfirstrightcontainerlefttop, txtfirstrightcontainerleftbottom;
    TextView txtsecondcontainerlefttop, txtsecondcontainerleftbottom;
    TextView txtsecondcontainercentertop, txtsecondcontainercenterbottom;
    TextView txtsecondcontainerrighttop, txtsecondcontainerrightbottom;
    ImageView firstcontainerleftimageview, firstcontainerightimageview;
    ImageView secondcontainerleftimageview, secondcontainercenterimageview, secondcontainerrightimageview;
    TextView fgtextview, pttextview, fttextview, teamfoulstextview;
    TextView fgvaluetextview, ptvaluetextview, ftvaluetextview, teamfoulsvaluetextview;
    private TextView boxscoreectiontextview;
    private LinearLayout scoreContainer;
    private View boxbottomseparatorview;
    private Button moreBoxScoreButton;
    LinearLayout heatfirstcontainer;
    LinearLayout heatsecondcontainer;
    private TextView leftGameNameTextView;
    private TextView rightGameNameTextView;
    /**
     * Cached leaders for each side. A realtime push that carries only one team replaces just that
     * side, so the other keeps its last value.
     */
    private GameLeadersModel homeGameLeader;
    private GameLeadersModel visitorGameLeader;
    /**
     * Cached team totals. Unlike the leaders, fetchGameStat's direct path overwrites both fields,
     * even with null.
     */
    private GameTeamStatsModel homeGameTeamStat;
    private GameTeamStatsModel visitorGameTeamStat;
    /**
     * Chooses the side every redraw uses: true draws the visitor (left tab), false the home team
     * (right tab). It starts false and is set by initialize when the schedule is known, and by
     * each tab click.
     */
    private boolean isVisitor;
    private PinnedHeaderListView averageListView;
    /**
     * Column headers handed to both box score adapters. initialize fills it with the single
     * "PLAYERS" entry, so each adapter gets a headerArraySize of 1.
     */
    private ArrayList<String> avgHeaderList;
    private PinnedHeaderListView averageInfoListView;
    private ArrayList<List<String>> avgInfoArrayList = new ArrayList<>();
    private Typeface openSansBoldTypeface, openSansRegularTypeface;
    /**
     * Set asynchronously by the schedule lookup in onActivityCreated. Until it is set, the fetch
     * methods cannot take their API path, pushes cannot be matched by team, and initialize leaves
     * the tab labels and default tab as the layout defines them.
     */
    public GameScheduleModel gameScheduleModel;
    private RelativeLayout loadingContainer;
    /**
     * Counts down the API callbacks still due before the loading overlay is hidden. Five matches
     * the request paths: one from fetchGameStat, two from fetchBoxScore and two from
     * fetchGameLeader. Only the step that brings it to exactly zero hides the overlay.
     */
    private int count = 5;
    /**
     * Created together with the fragment. fetchBoxScore posts its redraws through it rather than
     * drawing inside the API callback itself.
     */
    private Handler handler = new Handler();
    /**
     * Outer scroll view. The box score lists are stretched to full height inside it, and its
     * scroll-stop listener also drives the header transition progress.
     */
    private CustomNestedScrollView scrollView;
    private RelativeLayout sponsorContainer;
    private Calendar startCalendar;
    LinearLayout firstcontainerleftLinearLayout;
    LinearLayout firstcontainerightLinearLayout;
    LinearLayout secondcontainerleftLinearLayout;
    LinearLayout secondcontainercenterLinearLayout;
    LinearLayout secondcontainerrightLinearLayout;
    RelativeLayout fgRelativeLayout;
    RelativeLayout tptpRelativeLayout;
    RelativeLayout ftpRelativeLayout;
    RelativeLayout teamFoulsRelativeLayout;
    RelativeLayout heatContainer;

    private PinnedHeaderListView totalListView;
    private PinnedHeaderListView totalInfoListView;

    /**
     * Handles both team tabs. Each click restyles the pair and logs a Tab Switch event when the
     * schedule is known. It then sets isVisitor and redraws the box score, leaders and team stats
     * from the cached data, without any new request.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // The left tab is the visitor side, so its analytics team name comes from
                // visitorTeamModel and isVisitor becomes true.
                case R.id.leftGameNameTextView:
                    leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                    rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                    if (gameScheduleModel != null) {
                    AnalyticsParamModel paramModel = new AnalyticsParamModel();
                    paramModel.action = "Tab Switch";
                    paramModel.hashMap.put("Game Code", gameScheduleModel.code);
                    // Status codes 1, 2 and 3 map to Upcoming, Live and Past. Any other code sends
                    // the event with no Game State entry.
                    if (gameScheduleModel.status_code == 1) {
                        paramModel.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        paramModel.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        paramModel.hashMap.put("Game State", "Past");
                    }
                    paramModel.hashMap.put("Team Name", gameScheduleModel.visitorTeamModel.team_name);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, paramModel);
                    }
                    isVisitor = true;
                    setBoxScoreValue();
                    setGameLeaderValues();
                    setGameStats();
                    break;

                // Mirror of the left tab for the home side: the analytics team name comes from
                // homeTeamModel and isVisitor becomes false.
                case R.id.rightGameNameTextView:
                    leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                    if (gameScheduleModel != null) {
                    AnalyticsParamModel model = new AnalyticsParamModel();
                    model.action = "Tab Switch";
                    model.hashMap.put("Game Code", gameScheduleModel.code);
                    if (gameScheduleModel.status_code == 1) {
                        model.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        model.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        model.hashMap.put("Game State", "Past");
                    }
                    model.hashMap.put("Team Name", gameScheduleModel.homeTeamModel.team_name);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, model);
                    }
                    isVisitor = false;
                    setBoxScoreValue();
                    setGameLeaderValues();
                    setGameStats();
                    break;
            }
        }
    };
    /**
     * Runs on the REFRESH_GAME_DETAIL_BROADCAST action registered in onActivityCreated. Passing
     * null to all three fetch methods means no pushed data, so each one requests from the API once
     * the schedule is known. An exception from any fetch skips the fetches after it and is only
     * printed.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                fetchGameLeader(null, null);
                fetchGameStat(null, null);
                fetchBoxScore(null, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        // Keeps the host context. Every manager lookup, resource load and runOnUiThread cast in
        // this fragment uses it.
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the fragment with gameId, leagueId and the teamId value, which is stored under the
     * "year" key and read back into year by onCreateView.
     */
    public static MIHGameStatsHeatFragment newInstance(String gameId, String leagueId, int teamId, boolean isVisitor) {
        MIHGameStatsHeatFragment fragment = new MIHGameStatsHeatFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("leagueId", leagueId);
        args.putInt("year", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and reads the arguments. View lookup waits for
        // onActivityCreated, which relies on parentView being set here first.
        parentView = inflater.inflate(R.layout.fragment_game_stats_heat, container, false);

        // Without arguments, gameId and leagueId stay null and year stays 0.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            leagueId = getArguments().getString("leagueId");
            year = getArguments().getInt("year");

        }
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver runs on the main thread, so it cannot fire before this method and the
        // initialize call inside it have returned.
        IntentFilter intentFilter = new IntentFilter("REFRESH_GAME_DETAIL_BROADCAST");
        context.registerReceiver(refreshReceiver, intentFilter);

        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        sponsorContainer = parentView.findViewById(R.id.sponsorContainer);
        // The loader GIF plays through Glide's drawable target. The overlay stays visible until
        // setLoadingContainerVisibility counts down to zero.
        ImageView gifLoader = loadingContainer.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(gifLoader);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        loadingContainer.setVisibility(View.VISIBLE);

        // The schedule arrives through a callback, and only the first entry of a non-empty list is
        // kept. initialize below reads gameScheduleModel, so it sees the schedule only if this
        // callback has already run.
        ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> list) {
                if (list.size() > 0) {
                    gameScheduleModel = list.get(0);
                }
            }
        });

        // Binds the views and adds the child fragment. The realtime handlers subscribed next draw
        // into views bound here.
        initialize();

        /* Realtime implementation start here */
        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, MIHGameStatsHeatFragment.class.getSimpleName(), this);
        /* Realtime implementation end here */

        firstcontainerleftLinearLayout = parentView.findViewById(R.id.firstcontainerleftLinearLayout);
        firstcontainerightLinearLayout = parentView.findViewById(R.id.firstcontainerightLinearLayout);
        secondcontainerleftLinearLayout = parentView.findViewById(R.id.secondcontainerleftLinearLayout);
        secondcontainercenterLinearLayout = parentView.findViewById(R.id.secondcontainercenterLinearLayout);
        secondcontainerrightLinearLayout = parentView.findViewById(R.id.secondcontainerrightLinearLayout);

        // Children of each leader block are hidden from accessibility; setTeamLeaderData writes
        // one combined description on the block itself instead.
        AppUtils.disableChildAccessibility(firstcontainerleftLinearLayout, true);
        AppUtils.disableChildAccessibility(firstcontainerightLinearLayout, true);
        AppUtils.disableChildAccessibility(secondcontainerleftLinearLayout, true);
        AppUtils.disableChildAccessibility(secondcontainercenterLinearLayout, true);
        AppUtils.disableChildAccessibility(secondcontainerrightLinearLayout, true);
        fgRelativeLayout = parentView.findViewById(R.id.fgRelativeLayout);
        tptpRelativeLayout = parentView.findViewById(R.id.tptpRelativeLayout);
        ftpRelativeLayout = parentView.findViewById(R.id.ftpRelativeLayout);
        teamFoulsRelativeLayout = parentView.findViewById(R.id.teamFoulsRelativeLayout);
        // The same applies to the four team stat rows, whose descriptions come from
        // setGameStatValue.
        AppUtils.disableChildAccessibility(fgRelativeLayout, true);
        AppUtils.disableChildAccessibility(tptpRelativeLayout, true);
        AppUtils.disableChildAccessibility(ftpRelativeLayout, true);
        AppUtils.disableChildAccessibility(teamFoulsRelativeLayout, true);

    }

    /**
     * Dispatches the same way as fetchGameLeader. With pushed stats, or with no schedule to
     * request by, it stores both arguments as given and redraws, so a refresh that comes before
     * the schedule clears both cached totals. Otherwise it asks the API for the game detail and
     * counts one loading callback.
     */
    private void fetchGameStat(GameTeamStatsModel visitorGameTeamStat, GameTeamStatsModel homeGameTeamStat) {

        if (gameScheduleModel == null || visitorGameTeamStat != null || homeGameTeamStat != null) {

            this.visitorGameTeamStat = visitorGameTeamStat;
            this.homeGameTeamStat = homeGameTeamStat;

            setGameStats();
        } else {
            ModuleManager.getInstance(context).getApiManager().fetchGameDetail(gameId, new IGameDetailsCallback() {
                @Override
                public void onComplete(List<GameDetailsModel> list) {
                    // Stats are taken only when both line scores exist. The loading countdown
                    // still steps on an empty or partial reply.
                    if (list != null && list.size() > 0) {
                        GameDetailsModel model = list.get(0);
                        if (model != null) {
                            if (model.visitorLineScoreDBModel != null && model.homeLineScoreDBModel != null) {

                                MIHGameStatsHeatFragment.this.visitorGameTeamStat = model.visitorLineScoreDBModel.gameTeamStatsModel;
                                MIHGameStatsHeatFragment.this.homeGameTeamStat = model.homeLineScoreDBModel.gameTeamStatsModel;

                                setGameStats();
                            }
                        }
                    }
                    setLoadingContainerVisibility();
                }
            });
        }
    }

    /**
     * Draws the selected side's totals. A missing total leaves the earlier values on screen.
     */
    private void setGameStats() {
        if (isVisitor) {
            if (visitorGameTeamStat != null) {
                setGameStatValue(visitorGameTeamStat);
            }
        } else {
            if (homeGameTeamStat != null) {
                setGameStatValue(homeGameTeamStat);
            }
        }
    }

    /**
     * Static, so every instance of this fragment and any other class share the same two lists. The
     * API path replaces the list references, while the push path clears and refills them in place.
     */
    public static List<PlayerStaticsDBModel> visitorTeamBoxScore = new ArrayList<>();
    public static List<PlayerStaticsDBModel> homeTeamBoxScore = new ArrayList<>();

    /**
     * A push passes two lists, possibly empty. An empty list keeps that side's current box score,
     * because only non-empty lists overwrite. Refresh passes null for both and, once the schedule
     * is known, sends one player stat request per team.
     */
    private void fetchBoxScore(List<PlayerStaticsDBModel> fetchedVisitorStats, List<PlayerStaticsDBModel> fetchedHomeStats) {

        if (gameScheduleModel == null || fetchedVisitorStats != null || fetchedHomeStats != null) {

            if (fetchedVisitorStats != null && fetchedVisitorStats.size() > 0 && visitorTeamBoxScore != null) {
                visitorTeamBoxScore.clear();
                visitorTeamBoxScore.addAll(fetchedVisitorStats);
            }

            if (fetchedHomeStats != null && fetchedHomeStats.size() > 0 && homeTeamBoxScore != null) {
                homeTeamBoxScore.clear();
                homeTeamBoxScore.addAll(fetchedHomeStats);
            }

            // Redraws even when neither side was replaced, so a push with no rows for this game
            // still repaints the current data.
            setBoxScoreValue();
        } else {
            // Each reply replaces the static list only when it is non-null. It then posts the
            // redraw through handler and counts one loading callback directly in the callback.
            ModuleManager.getInstance(context).getApiManager().fetchGamePlayerStat(gameId, gameScheduleModel.visitor_team_id, new IGamePlayerStat() {
                @Override
                public void onComplete(List<PlayerStaticsDBModel> list) {
                    if (list != null) visitorTeamBoxScore = list;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setBoxScoreValue();
                        }
                    });
                    setLoadingContainerVisibility();
                }

            });

            ModuleManager.getInstance(context).getApiManager().fetchGamePlayerStat(gameId, gameScheduleModel.home_team_id, new IGamePlayerStat() {
                @Override
                public void onComplete(List<PlayerStaticsDBModel> list) {
                    if (list != null) homeTeamBoxScore = list;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setBoxScoreValue();
                        }
                    });

                    setLoadingContainerVisibility();
                }

            });
        }
    }

    /**
     * Called once per finished API callback. Starting from 5, the fifth call brings count to 0,
     * hides the overlay and scrolls to the top. Any later calls take it below zero and do nothing.
     */
    private void setLoadingContainerVisibility() {
        --count;
        if (count == 0) {
            loadingContainer.setVisibility(View.GONE);
            scrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Builds a one-section list for the adapters from the selected side's box score, keeping only
     * players whose local record has an initial name. A side with no entries hides the section. A
     * side whose entries are all filtered out still shows it with no rows, since listArray then
     * holds one empty list.
     */
    private void setBoxScoreValue() {
        ArrayList<List<PlayerStaticsDBModel>> listArray = new ArrayList<>();

        List<PlayerStaticsDBModel> playerList = new ArrayList<>();
        listArray.clear();
        if (isVisitor) {
            if (visitorTeamBoxScore != null && visitorTeamBoxScore.size() > 0) {
                for (int i = 0; i < visitorTeamBoxScore.size(); i++) {
                    if (isPlayerNamePresent(visitorTeamBoxScore.get(i)))
                        playerList.add(visitorTeamBoxScore.get(i));
                }
                listArray.add(playerList);
                loadData(listArray);
            } else {
                hideBoxScoreSection();
            }
        } else {
            if (homeTeamBoxScore != null && homeTeamBoxScore.size() > 0) {
                for (int i = 0; i < homeTeamBoxScore.size(); i++) {
                    if (isPlayerNamePresent(homeTeamBoxScore.get(i)))
                        playerList.add(homeTeamBoxScore.get(i));
                }
                listArray.add(playerList);
                loadData(listArray);
            } else {
                hideBoxScoreSection();
            }
        }
    }


    /**
     * True only when the player is found in the local store by id and has a non-empty initialName.
     * The lookup returns directly and runs once per row on every redraw.
     */
    public boolean isPlayerNamePresent(PlayerStaticsDBModel statDbModel) {
        PlayersModel playersModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(statDbModel.player_id);
        return playersModel != null && !TextUtils.isEmpty(playersModel.initialName);
    }

    private void fetchGameLeader(GameLeadersModel visitorGameLeader, GameLeadersModel homeGameLeader) {

        // This uses the same dispatch as fetchGameStat. A push that matched only one team passes
        // null for the other, and that side keeps its cached leader.
        if (gameScheduleModel == null || visitorGameLeader != null || homeGameLeader != null) {

            if (visitorGameLeader != null) this.visitorGameLeader = visitorGameLeader;
            if (homeGameLeader != null) this.homeGameLeader = homeGameLeader;

            setGameLeaderValues();

        } else {

            // Two requests, one per team. Each reply keeps the first leader model in the list, if
            // any, then redraws and counts one loading callback even when the list is empty.
            ModuleManager.getInstance(context).getApiManager().fetchGameLeader(gameId, gameScheduleModel.visitor_team_id, new IGameLeader() {
                @Override
                public void onComplete(List<GameLeadersModel> list) {
                    if (list != null && list.size() > 0) {
                        MIHGameStatsHeatFragment.this.visitorGameLeader = list.get(0);
                    }
                    setGameLeaderValues();
                    setLoadingContainerVisibility();
                }
            });

            ModuleManager.getInstance(context).getApiManager().fetchGameLeader(gameId, gameScheduleModel.home_team_id, new IGameLeader() {
                @Override
                public void onComplete(List<GameLeadersModel> list) {
                    if (list != null && list.size() > 0) {
                        MIHGameStatsHeatFragment.this.homeGameLeader = list.get(0);
                    }
                    setGameLeaderValues();
                    setLoadingContainerVisibility();
                }
            });
        }
    }

    /**
     * Fills the five leader blocks for the selected side: points and rebounds in the first row,
     * assists, blocks and steals in the second. With no cached leader for that side, nothing
     * changes.
     */
    public void setGameLeaderValues() {
        if (isVisitor) {
            if (visitorGameLeader != null) {
                setTeamLeaderData(visitorGameLeader.pts, txtfirstcontainerlefttop, txtfirstcontainerleftbottom, firstcontainerleftimageview, "PTS", false, visitorGameLeader.team_id, firstcontainerleftLinearLayout);
                setTeamLeaderData(visitorGameLeader.reb, txtfirstrightcontainerlefttop, txtfirstrightcontainerleftbottom, firstcontainerightimageview, "REB", false, visitorGameLeader.team_id, firstcontainerightLinearLayout);
                setTeamLeaderData(visitorGameLeader.ast, txtsecondcontainerlefttop, txtsecondcontainerleftbottom, secondcontainerleftimageview, "AST", true, visitorGameLeader.team_id, secondcontainerleftLinearLayout);
                setTeamLeaderData(visitorGameLeader.blk, txtsecondcontainercentertop, txtsecondcontainercenterbottom, secondcontainercenterimageview, "BLK", true, visitorGameLeader.team_id, secondcontainercenterLinearLayout);
                setTeamLeaderData(visitorGameLeader.stl, txtsecondcontainerrighttop, txtsecondcontainerrightbottom, secondcontainerrightimageview, "STL", true, visitorGameLeader.team_id, secondcontainerrightLinearLayout);
            }
        } else {
            if (homeGameLeader != null) {
                setTeamLeaderData(homeGameLeader.pts, txtfirstcontainerlefttop, txtfirstcontainerleftbottom, firstcontainerleftimageview, "PTS", false, homeGameLeader.team_id, firstcontainerleftLinearLayout);
                setTeamLeaderData(homeGameLeader.reb, txtfirstrightcontainerlefttop, txtfirstrightcontainerleftbottom, firstcontainerightimageview, "REB", false, homeGameLeader.team_id, firstcontainerightLinearLayout);
                setTeamLeaderData(homeGameLeader.ast, txtsecondcontainerlefttop, txtsecondcontainerleftbottom, secondcontainerleftimageview, "AST", true, homeGameLeader.team_id, secondcontainerleftLinearLayout);
                setTeamLeaderData(homeGameLeader.blk, txtsecondcontainercentertop, txtsecondcontainercenterbottom, secondcontainercenterimageview, "BLK", true, homeGameLeader.team_id, secondcontainercenterLinearLayout);
                setTeamLeaderData(homeGameLeader.stl, txtsecondcontainerrighttop, txtsecondcontainerrightbottom, secondcontainerrightimageview, "STL", true, homeGameLeader.team_id, secondcontainerrightLinearLayout);
            }
        }
    }

    /**
     * Shows the top entry of one leader category. The bottom line is the value plus the label, so
     * a value of 24 with "PTS" gives "24 PTS". The name comes from the local store by person,
     * league and team id; on a miss it is fetched and the views are filled from the callback. A
     * non-numeric teamId makes parseInt throw, and that, like any other exception here, is printed
     * and the rest of the block left as it was.
     */
    private void setTeamLeaderData(RealmList<GameStatsLeader> pts, TextView txtfirstcontainerlefttop, TextView txtfirstcontainerleftbottom, ImageView firstcontainerleftimageview, String vel, boolean twoLines, String teamId, LinearLayout linearLayout) {
        try {
            // A null or empty category leaves the whole block untouched.
            if (pts != null && pts.size() > 0) {
                txtfirstcontainerleftbottom.setText(pts.get(0).getValue() + " " + vel);
                // This first description uses whatever name the top line held before this call. It
                // is rewritten after a successful local lookup; the fetch path does not rewrite
                // it.
                AppUtils.setContentDescription(linearLayout, txtfirstcontainerlefttop.getText().toString() + " " + pts.get(0).getValue() + " " + AppUtils.getFullForm(vel));
                PlayersModel playersModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(pts.get(0).getPersonId(), AppUtils.StringToInteger(leagueId), Integer.parseInt(teamId));
                if (playersModel != null) {
                    if (twoLines) {
                        txtfirstcontainerlefttop.setText(playersModel.last_name);
                    } else {
                        txtfirstcontainerlefttop.setText(playersModel.last_name);
                    }
                    // An empty last name replaces both lines with "-".
                    if (playersModel.last_name.isEmpty()) {
                        txtfirstcontainerleftbottom.setText("-");
                        txtfirstcontainerlefttop.setText("-");
                    } else {
                        txtfirstcontainerleftbottom.setText(pts.get(0).getValue() + " " + vel);
                    }
                    // Picasso shows the placeholder while the headshot loads. A null or blank URL
                    // sets the placeholder directly.
                    if (playersModel.head_image_url != null && playersModel.head_image_url.trim().length() > 0) {
                        Picasso.get().load(playersModel.head_image_url).placeholder(R.drawable.ic_player_image).into(firstcontainerleftimageview);
                    } else {
                        firstcontainerleftimageview.setImageResource(R.drawable.ic_player_image);
                    }
                    AppUtils.setContentDescription(linearLayout, txtfirstcontainerlefttop.getText().toString() + " " + pts.get(0).getValue() + " " + AppUtils.getFullForm(vel));
                } else {
                    // Fallback request by person, team, league and year. A null player sets "-" on
                    // both lines and shows the placeholder image.
                    ModuleManager.getInstance(context).getApiManager().fetchPlayerByPlayerId(pts.get(0).getPersonId(), teamId, leagueId, year, new IPlayerModelCallback() {
                        @Override
                        public void onComplete(PlayersModel player) {
                            if (player != null) {
                                if (twoLines) {
                                    txtfirstcontainerlefttop.setText(player.last_name);
                                } else {
                                    txtfirstcontainerlefttop.setText(player.last_name);
                                }
                                if (player.last_name.isEmpty()) {
                                    txtfirstcontainerleftbottom.setText("-");
                                    txtfirstcontainerlefttop.setText("-");
                                } else {
                                    txtfirstcontainerleftbottom.setText(pts.get(0).getValue() + " " + vel);
                                }
                                if (player.head_image_url != null && player.head_image_url.trim().length() > 0) {
                                    Picasso.get().load(player.head_image_url).placeholder(R.drawable.ic_player_image).into(firstcontainerleftimageview);
                                } else {
                                    firstcontainerleftimageview.setImageResource(R.drawable.ic_player_image);
                                }
                            } else {
                                txtfirstcontainerleftbottom.setText("-");
                                txtfirstcontainerlefttop.setText("-");
                                firstcontainerleftimageview.setImageResource(R.drawable.ic_player_image);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two adapters over the same list: one draws only the name column (isNameListView true), the
     * other the stat columns. Their scroll listeners are paired, and both list views are sized to
     * their full content, so every row is laid out inside the outer scroll view.
     */
    private void loadData(ArrayList<List<PlayerStaticsDBModel>> listArray) {

        MIHGameStatsAdapter totalHeaderAdapter = new MIHGameStatsAdapter(context);
        totalHeaderAdapter.headerArraySize = avgHeaderList.size();
        totalHeaderAdapter.listArraySize = listArray.size();
        totalHeaderAdapter.listArray = listArray;
        totalHeaderAdapter.headerArray = avgHeaderList;
        totalHeaderAdapter.isNameListView = true;
        totalHeaderAdapter.showFive = true;
        totalHeaderAdapter.openSansBoldTypeface = openSansBoldTypeface;
        totalHeaderAdapter.openSansRegularTypeface = openSansRegularTypeface;
        totalHeaderAdapter.controller = AppConstants.average_text;
        averageListView.setAdapter(totalHeaderAdapter);

        MIHGameStatsAdapter totalAdapter = new MIHGameStatsAdapter(context);
        totalAdapter.headerArraySize = avgHeaderList.size();
        totalAdapter.listArraySize = listArray.size();
        totalAdapter.listArray = listArray;
        totalAdapter.headerArray = avgHeaderList;
        totalAdapter.isNameListView = false;
        totalAdapter.showFive = true;
        totalAdapter.openSansBoldTypeface = openSansBoldTypeface;
        totalAdapter.openSansRegularTypeface = openSansRegularTypeface;
        totalAdapter.controller = AppConstants.average_text;
        averageInfoListView.setAdapter(totalAdapter);
        scrollTogether(averageListView, averageInfoListView);
        updateListViewHeight(averageListView);
        updateListViewHeight(averageInfoListView);

        // The More button appears only when the first section has more than five players: 8 rows
        // show it, 5 hide it. Its click opens the full box score screen.
        if (listArray.size() > 0 && listArray.get(0).size() > 5) {
            moreBoxScoreButton.setVisibility(View.VISIBLE);
        } else {
            moreBoxScoreButton.setVisibility(View.GONE);
        }

        // When called from setBoxScoreValue, listArray always holds one section, so this branch
        // shows the section.
        if (listArray != null && listArray.size() > 0) {
            showBoxScoreSection();
        } else {
            hideBoxScoreSection();
        }

    }

    /**
     * Installs a SyncedScrollListener on each list with the two lists in swapped order, one
     * listener for each direction.
     */
    public void scrollTogether(PinnedHeaderListView masterListView, PinnedHeaderListView slaveListView) {
        slaveListView.setOnScrollListener(new SyncedScrollListener(context, masterListView, slaveListView));
        masterListView.setOnScrollListener(new SyncedScrollListener(context, slaveListView, masterListView));
    }

    /**
     * Sets the list height to the sum of every row's height plus the dividers between rows.
     * measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height. For example,
     * 3 rows of 48 px with 1 px dividers give 144 + 1 * 2 = 146.
     */
    private void updateListViewHeight(PinnedHeaderListView myListView) {

        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null)
            return;
        //get total height of all rows
        int totalHeight = 0;
        int adapterCount = myListAdapter.getCount();
        for (int size = 0; size < adapterCount; size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //Change Height of ListView
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (adapterCount - 1));
        myListView.setLayoutParams(params);
    }

    private TextView gameleadersectiontextview;

    /**
     * Binds every view, sets fonts, wires the tab and button listeners, picks the default tab,
     * adds the child game fragment and loads the sponsor. The redraw methods write to views found
     * here, so it must run before any of them.
     */
    private void initialize() {

        // The header MotionLayout reports its transitions to this fragment, which passes the
        // progress on to the child game fragment.
        headerLayout = parentView.findViewById(R.id.header_container);
        headerLayout.setTransitionListener(this);

        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");

        scrollView = parentView.findViewById(R.id.scrollView);
        leftGameNameTextView = parentView.findViewById(R.id.leftGameNameTextView);
        rightGameNameTextView = parentView.findViewById(R.id.rightGameNameTextView);

        boxscoreectiontextview = parentView.findViewById(R.id.boxscoreectiontextview);
        boxscoreectiontextview.setTypeface(openSansBoldTypeface);
        // Tab labels use the team abbreviations only when the schedule and both team models are
        // already present; otherwise the layout's text stays.
        if (gameScheduleModel != null && gameScheduleModel.visitorTeamModel != null && gameScheduleModel.homeTeamModel != null) {
            leftGameNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
            rightGameNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
        leftGameNameTextView.setTypeface(openSansBoldTypeface);
        rightGameNameTextView.setTypeface(openSansBoldTypeface);

        moreBoxScoreButton = parentView.findViewById(R.id.moreBoxScoreButton);
        // Logs the button text as the action, with game code, state and selected team, then opens
        // the box score screen with gameId and isVisitor so it shows the same side.
        moreBoxScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                paramModel.action = moreBoxScoreButton.getText().toString();
                paramModel.hashMap.put("Game Code", gameScheduleModel.code);
                if (gameScheduleModel.status_code == 1) {
                    paramModel.hashMap.put("Game State", "Upcoming");
                } else if (gameScheduleModel.status_code == 2) {
                    paramModel.hashMap.put("Game State", "Live");
                } else if (gameScheduleModel.status_code == 3) {
                    paramModel.hashMap.put("Game State", "Past");
                }
                String teamName = isVisitor ? gameScheduleModel.visitorTeamModel.team_name : gameScheduleModel.homeTeamModel.team_name;
                paramModel.hashMap.put("Team Name", teamName);
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, paramModel);
                Intent intent = new Intent(context, MIHGameBoxScore.class);
                intent.putExtra("gameId", gameId);
                intent.putExtra("isVisitor", isVisitor);
                startActivity(intent);
            }
        });

        //Team which fav is selected it Should be default open on game stats page
        if (gameScheduleModel != null) {
            // The home tab is selected when the home team id matches the saved team id, ignoring
            // case. Any other case, including a null home id, selects the visitor tab. Without a
            // schedule neither branch runs and isVisitor keeps its default false.
            if (gameScheduleModel.homeTeamModel.team_id != null && gameScheduleModel.homeTeamModel.team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                isVisitor = false;
            } else {
                leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                isVisitor = true;
            }
        }

        leftGameNameTextView.setOnClickListener(onClickListener);
        rightGameNameTextView.setOnClickListener(onClickListener);

        gameleadersectiontextview = parentView.findViewById(R.id.gameleadersectiontextview);
        gameleadersectiontextview.setTypeface(openSansBoldTypeface);


        heatfirstcontainer = parentView.findViewById(R.id.heatfirstcontainer);

        firstcontainerleftimageview = parentView.findViewById(R.id.firstcontainerleftimageview);
        txtfirstcontainerlefttop = parentView.findViewById(R.id.txtfirstcontainerlefttop);
        txtfirstcontainerlefttop.setTypeface(openSansBoldTypeface);
        txtfirstcontainerleftbottom = parentView.findViewById(R.id.txtfirstcontainerleftbottom);
        txtfirstcontainerleftbottom.setTypeface(openSansBoldTypeface);

        firstcontainerightimageview = parentView.findViewById(R.id.firstcontainerightimageview);
        txtfirstrightcontainerlefttop = parentView.findViewById(R.id.txtfirstrightcontainerlefttop);
        txtfirstrightcontainerlefttop.setTypeface(openSansBoldTypeface);
        txtfirstrightcontainerleftbottom = parentView.findViewById(R.id.txtfirstrightcontainerleftbottom);
        txtfirstrightcontainerleftbottom.setTypeface(openSansBoldTypeface);

        heatsecondcontainer = parentView.findViewById(R.id.heatsecondcontainer);

        secondcontainerleftimageview = parentView.findViewById(R.id.secondcontainerleftimageview);
        txtsecondcontainerlefttop = parentView.findViewById(R.id.txtsecondcontainerlefttop);
        txtsecondcontainerlefttop.setTypeface(openSansBoldTypeface);
        txtsecondcontainerleftbottom = parentView.findViewById(R.id.txtsecondcontainerleftbottom);
        txtsecondcontainerleftbottom.setTypeface(openSansBoldTypeface);

        secondcontainercenterimageview = parentView.findViewById(R.id.secondcontainercenterimageview);
        txtsecondcontainercentertop = parentView.findViewById(R.id.txtsecondcontainercentertop);
        txtsecondcontainercentertop.setTypeface(openSansBoldTypeface);
        txtsecondcontainercenterbottom = parentView.findViewById(R.id.txtsecondcontainercenterbottom);
        txtsecondcontainercenterbottom.setTypeface(openSansBoldTypeface);

        secondcontainerrightimageview = parentView.findViewById(R.id.secondcontainerrightimageview);
        txtsecondcontainerrighttop = parentView.findViewById(R.id.txtsecondcontainerrighttop);
        txtsecondcontainerrighttop.setTypeface(openSansBoldTypeface);
        txtsecondcontainerrightbottom = parentView.findViewById(R.id.txtsecondcontainerrightbottom);
        txtsecondcontainerrightbottom.setTypeface(openSansBoldTypeface);

        fgtextview = parentView.findViewById(R.id.fgtextview);
        fgtextview.setTypeface(openSansBoldTypeface);
        fgvaluetextview = parentView.findViewById(R.id.fgvaluetextview);
        fgvaluetextview.setTypeface(openSansBoldTypeface);

        pttextview = parentView.findViewById(R.id.pttextview);
        pttextview.setTypeface(openSansBoldTypeface);
        ptvaluetextview = parentView.findViewById(R.id.ptvaluetextview);
        ptvaluetextview.setTypeface(openSansBoldTypeface);

        fttextview = parentView.findViewById(R.id.fttextview);
        fttextview.setTypeface(openSansBoldTypeface);
        ftvaluetextview = parentView.findViewById(R.id.ftvaluetextview);
        ftvaluetextview.setTypeface(openSansBoldTypeface);

        teamfoulstextview = parentView.findViewById(R.id.teamfoulstextview);
        teamfoulstextview.setTypeface(openSansBoldTypeface);
        teamfoulsvaluetextview = parentView.findViewById(R.id.teamfoulsvaluetextview);
        teamfoulsvaluetextview.setTypeface(openSansBoldTypeface);

        averageListView = parentView.findViewById(R.id.team_stats_avg_listView);
        averageInfoListView = parentView.findViewById(R.id.team_stats_avgInfo_listView);

        // A single header column; loadData passes its size to both adapters.
        avgHeaderList = new ArrayList<String>();
        avgHeaderList.add("PLAYERS");

        boxscoreectiontextview = parentView.findViewById(R.id.boxscoreectiontextview);
        boxbottomseparatorview = parentView.findViewById(R.id.boxbottomseparatorview);
        scoreContainer = parentView.findViewById(R.id.scoreContainer);

        RelativeLayout gameViewLayout = parentView.findViewById(R.id.gameView);
        // The child current-game fragment is added into the gameView container. Any failure is
        // ignored; if creation fails the field stays null, which the transition handlers check
        // for.
        try {

            mihCurrentGameFragment = MIHCurrentGameFragmentNew.newInstance(gameId, "GAME_STAT_CONTROLLER");

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.gameView, mihCurrentGameFragment);
            transaction.commit();
        } catch (Exception e) {
        }

        ImageView sponsorIV = parentView.findViewById(R.id.sponsorIV);
        // A non-blank sponsor URL is loaded, fitted and centred, and one impression event is sent
        // each time initialize runs. Otherwise the image and its container are hidden.
        String imagePath = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.StatSponserURL.getValue());
        if (imagePath != null && imagePath.trim().length() > 0) {
            Picasso.get().load(imagePath).fit().centerInside().into(sponsorIV);
            // Sponsor impression event
            AnalyticsParamModel paramModel = new AnalyticsParamModel();
            paramModel.title = "Stats Sponsor";
            paramModel.hashMap.put("Link", "N/A");
            paramModel.type = "Sponsor";
            paramModel.hashMap.put("Screen", "Game Stats");
            paramModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, paramModel);
        } else {
            sponsorIV.setVisibility(View.GONE);
            sponsorContainer.setVisibility(View.GONE);
        }

        // When scrolling stops, the header progress snaps by position: 1 at the bottom or when
        // nothing can scroll, 0 at the top, and unchanged anywhere in between.
        scrollView.setOnScrollStoppedListener(new CustomNestedScrollView.OnScrollStopListener() {
            @Override
            public void onScrollStopped(int scrollY) {
                // scrollView can scroll neither up nor down
                if (!scrollView.canScrollVertically(1) && !scrollView.canScrollVertically(-1)) {
                    updateProgress(1);
                } else {
                    if (!scrollView.canScrollVertically(1)) {
                        // Scrolled to bottom
                        updateProgress(1);
                    }
                    if (!scrollView.canScrollVertically(-1)) {
                        updateProgress(0);
                    }
                }
            }
        });

        final ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });


        // On hover, both tabs' descriptions are rewritten to name each team as "selected" or
        // "unselected" according to isVisitor. Returning false lets normal hover handling
        // continue.
        leftGameNameTextView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                if (isVisitor) {
                    AppUtils.setContentDescription(leftGameNameTextView, gameScheduleModel.visitorTeamModel.name + " selected");
                    AppUtils.setContentDescription(rightGameNameTextView, gameScheduleModel.homeTeamModel.name + " unselected");
                } else {
                    AppUtils.setContentDescription(rightGameNameTextView, gameScheduleModel.homeTeamModel.name + " selected");
                    AppUtils.setContentDescription(leftGameNameTextView, gameScheduleModel.visitorTeamModel.name + " unselected");
                }
                return false;
            }
        });

        // Writes the same descriptions as the left tab's hover handler, so hovering either tab
        // states both tabs' selection.
        rightGameNameTextView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                if (isVisitor) {
                    AppUtils.setContentDescription(leftGameNameTextView, gameScheduleModel.visitorTeamModel.name + " selected");
                    AppUtils.setContentDescription(rightGameNameTextView, gameScheduleModel.homeTeamModel.name + " unselected");
                } else {
                    AppUtils.setContentDescription(rightGameNameTextView, gameScheduleModel.homeTeamModel.name + " selected");
                    AppUtils.setContentDescription(leftGameNameTextView, gameScheduleModel.visitorTeamModel.name + " unselected");
                }
                return false;
            }
        });

    }

    /**
     * Each percentage goes through convertFloat with 1 as its second argument and gets "%"
     * appended; fouls are shown as given. Each row's description joins the label spelled out by
     * getFullForm with the text just shown.
     */
    public void setGameStatValue(GameTeamStatsModel gameTeamStatsModel) {
        fgvaluetextview.setText(AppUtils.convertFloat(gameTeamStatsModel.fgp, 1) + "%");
        AppUtils.setContentDescription(fgRelativeLayout, AppUtils.getFullForm("FG%") + fgvaluetextview.getText().toString());
        ptvaluetextview.setText(AppUtils.convertFloat(gameTeamStatsModel.tpp, 1) + "%");
        AppUtils.setContentDescription(tptpRelativeLayout, AppUtils.getFullForm("3PT%") + ptvaluetextview.getText().toString());
        ftvaluetextview.setText(AppUtils.convertFloat(gameTeamStatsModel.ftp, 1) + "%");
        AppUtils.setContentDescription(ftpRelativeLayout, AppUtils.getFullForm("FT%") + ftvaluetextview.getText().toString());
        teamfoulsvaluetextview.setText(gameTeamStatsModel.pf + "");
        AppUtils.setContentDescription(teamFoulsRelativeLayout, AppUtils.getFullForm("Team Fouls") + teamfoulsvaluetextview.getText().toString());
    }

    /**
     * Acts only on pushes for this game, compared ignoring case, and hands both teams' totals to
     * fetchGameStat, whose direct path stores and draws them.
     */
    public void onPubNubResponse(GameDetailsModel element) {
        if (gameId != null && gameId.trim().length() > 0 && gameId.equalsIgnoreCase(element.game_id)) {
            fetchGameStat(element.visitorLineScoreDBModel.gameTeamStatsModel, element.homeLineScoreDBModel.gameTeamStatsModel);
        }
    }

    /**
     * Turns the radio setting off and resets each of the English and Spanish players that is
     * playing, recording "reset" for each one reset. A player that is not playing is left alone.
     */
    private void hideRadio() {
        AppSettings.setRadioOn(context, false);
        if (ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer() != null
                && ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().isPlaying()) {
            ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().reset();
            AppSettings.setRadioStatus(context, "reset");
        }
        if (ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer() != null
                && ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().isPlaying()) {
            ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().reset();
            AppSettings.setRadioSpanishStatus(context, "reset");
        }
    }

    /**
     * Shows the section title, separator and table together.
     */
    private void showBoxScoreSection() {
        boxscoreectiontextview.setVisibility(View.VISIBLE);
        boxbottomseparatorview.setVisibility(View.VISIBLE);
        scoreContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same three views. Used when the selected side has no box score entries.
     */
    private void hideBoxScoreSection() {
        boxscoreectiontextview.setVisibility(View.GONE);
        boxbottomseparatorview.setVisibility(View.GONE);
        scoreContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver and the subscribeLiveGame in onActivityCreated.
        if (context != null && refreshReceiver != null)
            context.unregisterReceiver(refreshReceiver);
        DFEManager.getInst().getQueryManager().getRealtimeManager().unsubscribeLiveGame(this);
    }

    /**
     * Realtime game detail push. The work runs on the host activity's UI thread, and only the
     * first model is used: it may schedule hiding the radio after a finished game, then goes to
     * onPubNubResponse.
     */
    @Override
    public void onReceiveGameDetails(String eventName, String channel, List<DFEGameDetailModel> messageObject) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageObject != null && messageObject.size() > 0) {
                    GameDetailsModel gameDetailsModel = new GameDetailsModel(messageObject.get(0));
                    // hide radio controls after 1 min.
                    try {
                        // The radio check needs status 3 (the code the analytics map to Past), a
                        // stored finish time, no radio timer already running and the radio on.
                        if (gameDetailsModel.status_code == 3 && !TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) && !AppSettings.getRadioTimerOn(context) && AppSettings.getRadioOn(context)) {
                            TimeZone timeZone = TimeZone.getTimeZone("UTC");
                            Calendar currentCalender = Calendar.getInstance();
                            // The current time is formatted in UTC and parsed back with
                            // AppUtils.parse, the same parser that reads the stored finish time.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            dateFormat.setTimeZone(timeZone);
                            Date finalUtcCurrentDate = AppUtils.parse(dateFormat.format(currentCalender.getTime()));
                            // Nothing is scheduled until the current time is past the stored
                            // finish time.
                            if (finalUtcCurrentDate.after(AppUtils.parse(AppSettings.getMatchFinishTime(context)))) {
                                Calendar finalUtcCurrentCalendar = Calendar.getInstance();
                                finalUtcCurrentCalendar.setTime(finalUtcCurrentDate);

                                Calendar gameFinishCalendar = Calendar.getInstance();
                                gameFinishCalendar.setTime(AppUtils.parse(AppSettings.getMatchFinishTime(context)));

                                // Calendar.HOUR_OF_DAY is the 24-hour field, so hours are compared
                                // on the 24-hour clock. If the current time shares
                                // the finish time's hour and minute, the radio is hidden after a
                                // 60000 ms (one minute) timer. Any later time hides it at once.
                                if (finalUtcCurrentCalendar.get(Calendar.HOUR_OF_DAY) == gameFinishCalendar.get(Calendar.HOUR_OF_DAY)) {
                                    if (finalUtcCurrentCalendar.get(Calendar.MINUTE) == gameFinishCalendar.get(Calendar.MINUTE)) {
                                        if (AppSettings.getRadioOn(context))
                                            AppUtils.runTimer(context, 60000L, new ITimerCallback() {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                }

                                                @Override
                                                public void onFinish() {
                                                    hideRadio();
                                                }
                                            });
                                    } else if (finalUtcCurrentCalendar.get(Calendar.MINUTE) < gameFinishCalendar.get(Calendar.MINUTE)) {
                                        // Reached only when the hours match but the current minute
                                        // is below the finish minute.
                                        if (AppSettings.getRadioOn(context)) {
                                            Date gameFinishDate = gameFinishCalendar.getTime();

                                            long difference = gameFinishDate.getTime() - finalUtcCurrentDate.getTime();
                                            // Keeps only the minute part of the gap. A gap of
                                            // 5,400,000 ms gives 5,400,000 / 60,000 = 90, and 90 %
                                            // 60 = 30, which is the value passed to runTimer.
                                            long minutesLeft = (difference / (1000 * 60)) % 60;

                                            if (minutesLeft < 60) {
                                                AppUtils.runTimer(context, minutesLeft, new ITimerCallback() {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        hideRadio();
                                                    }
                                                });
                                            } else hideRadio();
                                        }
                                    } else hideRadio();
                                } else hideRadio();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the radio check whether or not that check threw, since the check
                    // has its own try.
                    onPubNubResponse(gameDetailsModel);
                }
            }
        });
    }

    /**
     * Leader push. It keeps the entries for this game, builds one model per side from the team id,
     * and hands both to fetchGameLeader; with several entries for one team, the last one wins. If
     * none match while the schedule is known, both stay null and fetchGameLeader takes its API
     * branch instead.
     */
    @Override
    public void onReceiveGameLeaders(String eventName, String channel, List<DFEGameLeaderModel> messageObject) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageObject != null && messageObject.size() > 0) {

                    GameLeadersModel homeGameLeader = null;
                    GameLeadersModel visitorGameLeader = null;

                    for (DFEGameLeaderModel element : messageObject) {
                        if (element != null && !TextUtils.isEmpty(gameId) && gameId.equalsIgnoreCase(element.getGameid())) {
                            // Without the schedule the team cannot be matched, so both leaders
                            // stay null. fetchGameLeader then takes the direct branch and keeps
                            // the cached leaders.
                            if (gameScheduleModel != null) {
                                if (element.getTeamid().equalsIgnoreCase(gameScheduleModel.home_team_id))
                                    homeGameLeader = new GameLeadersModel(element);
                                else if (element.getTeamid().equalsIgnoreCase(gameScheduleModel.visitor_team_id))
                                    visitorGameLeader = new GameLeadersModel(element);
                            }
                        }
                    }

                    fetchGameLeader(visitorGameLeader, homeGameLeader);
                }
            }
        });
    }

    @Override
    public void onReceivePlayByPlay(String eventName, String channel, List<DFEPlayByPlayModel> messageObject) {

    }

    /**
     * Player log push. It keeps the rows for this game, splits them by team id and sorts each
     * side. Both lists are always non-null, so fetchBoxScore takes its direct path, and an empty
     * side keeps its current box score.
     */
    @Override
    public void onReceiveGamePlayerLog(String eventName, String channel, List<DFEGamePlayerLogModel> messageObject) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageObject != null && messageObject.size() > 0) {

                    List<PlayerStaticsDBModel> fetchedVisitorStats = new ArrayList<>();
                    List<PlayerStaticsDBModel> fetchedHomeStats = new ArrayList<>();

                    for (DFEGamePlayerLogModel element : messageObject) {
                        if (element != null && !TextUtils.isEmpty(gameId) && gameId.equalsIgnoreCase(element.getGameid())) {

                            PlayerStaticsDBModel playerStaticsDBModel = new PlayerStaticsDBModel(element);

                            // Without the schedule no row can be assigned, so both lists stay
                            // empty and no stored box score is replaced.
                            if (gameScheduleModel != null) {
                                if (gameScheduleModel.visitor_team_id.equalsIgnoreCase(element.getTeamid()))
                                    fetchedVisitorStats.add(playerStaticsDBModel);
                                else if (gameScheduleModel.home_team_id.equalsIgnoreCase(element.getTeamid()))
                                    fetchedHomeStats.add(playerStaticsDBModel);
                            }
                        }
                    }

                    // Sorts by pos in descending string order, so "G", "C", "F" become "G", "F",
                    // "C".
                    Collections.sort(fetchedVisitorStats, (o1, o2) -> o2.pos.compareTo(o1.pos));
                    Collections.sort(fetchedHomeStats, (o1, o2) -> o2.pos.compareTo(o1.pos));

                    fetchBoxScore(fetchedVisitorStats, fetchedHomeStats);
                }
            }
        });
    }


    /**
     * Transition Code Start
     **/
    private MotionLayout headerLayout;
    /**
     * Set in initialize. Stays null when creating the child fragment fails, which is why every use
     * below checks it.
     */
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
        // Tells the child fragment that a header transition has begun.
        if (mihCurrentGameFragment != null) {
            mihCurrentGameFragment.startTransition();
        }
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
        // Passes on only progress values from 0 to 1; values outside that range are dropped.
        if (v >= 0 && v <= 1) {
            updateProgress(v);
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        // Sends the final progress and, only when it is exactly 1, tells the child fragment the
        // transition has ended.
        if (motionLayout.getProgress() >= 0 && motionLayout.getProgress() <= 1) {
            updateProgress(motionLayout.getProgress());
            if (motionLayout.getProgress() == 1) {
                if (mihCurrentGameFragment != null) {
                    mihCurrentGameFragment.endTransition();
                }
            }
        }

    }

    /**
     * Shared by the transition callbacks and the scroll-stop listener. Without a child fragment it
     * does nothing.
     */
    public void updateProgress(float progress) {
        if (mihCurrentGameFragment != null) {
            mihCurrentGameFragment.setProgress(progress);
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

    }

    /**
     * Transition Code End
     **/
}
