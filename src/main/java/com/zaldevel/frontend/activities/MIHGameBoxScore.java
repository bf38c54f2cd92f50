/*
 * Shows one game's box score as two side-by-side lists, a player-name column and a stats column,
 * with a tab for each team. The starting rows come from the box-score lists held by
 * MIHGameStatsHeatFragment, and the schedule lookup for gameId fills the tab labels once it
 * returns. Live player-log updates are filtered to this game, split by team, sorted and copied
 * into the same lists. setBoxScoreValue then rebuilds both adapters for the team that isVisitor
 * selects. A tab click flips isVisitor, restyles the tabs, logs an analytics event and rebuilds
 * the lists.
 */
package com.zaldevel.frontend.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHGameStatsAdapter;
import com.zaldevel.frontend.fragments.MIHGameStatsHeatFragment;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.frontend.uithirdparty.PinnedHeaderListView;
import com.zaldevel.frontend.uithirdparty.SyncedScrollListener;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MIHGameBoxScore extends MIHActivity implements IRealtimeLiveCallback {

    private Context context;
    private PinnedHeaderListView averageListView, averageInfoListView;
    private ArrayList<String> avgHeaderList;
    /**
     * True shows the visitor team (left tab) and false the home team (right tab); setBoxScoreValue
     * reads it on every rebuild.
     */
    public boolean isVisitor;
    private Typeface openSansBoldTypeface;
    private Typeface openSansRegularTypeface;
    private TextView leftGameNameTextView, rightGameNameTextView;
    private Calendar startCalendar;
    /**
     * These empty lists are replaced in onCreate when the intent has extras. Because assignment
     * copies only the reference, the clear and addAll in onPubNubResponse then change the same
     * list objects that the fragment's static fields point to.
     */
    private List<PlayerStaticsDBModel> visitorTeamBoxScore = new ArrayList<>();
    private List<PlayerStaticsDBModel> homeTeamBoxScore = new ArrayList<>();
    /**
     * Stays null until the schedule callback delivers a result, so setTeamNames and the tab
     * analytics check it before use.
     */
    private GameScheduleModel gameScheduleModel;
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_box_score);
        context = this;

        // Registers this activity as a live-game listener under the tag "MIHGameBoxScore"; of the
        // four callbacks, only the player-log one changes the screen.
        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIHGameBoxScore", this);

        if (getIntent().getExtras() != null) {
            gameId = getIntent().getStringExtra("gameId");
            isVisitor = getIntent().getBooleanExtra("isVisitor", false);
            visitorTeamBoxScore = MIHGameStatsHeatFragment.visitorTeamBoxScore;
            homeTeamBoxScore = MIHGameStatsHeatFragment.homeTeamBoxScore;
        }

        // The callback may run before or after initialize(). setTeamNames returns early while
        // either the schedule or the views are missing, so whichever of the two calls comes last
        // fills the labels. Only the first schedule in the result is used.
        ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModelsList) {
                if (gameScheduleModelsList.size() > 0) {
                    gameScheduleModel = gameScheduleModelsList.get(0);
                    // Posted to the UI thread because setTeamNames writes to TextViews.
                    runOnUiThread(() -> setTeamNames());
                }
            }
        });

        // Must run before setBoxScoreValue, since loadData needs the list views and avgHeaderList
        // that initialize creates.
        initialize();

        // Logs the screen-open event with this screen as a child of the schedule screen.
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.hashMap.put("Name", "Game Box Score");
        analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.ScreenName.SCHEDULE.getValue());
        analyticsParamModel.hashMap.put("Link", "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);

        setBoxScoreValue();

        //Facility For Voiceover
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on,context.getString(R.string.vo_game_box_score)));
    }

    /**
     * Method to initialize the data
     */
    private void initialize() {
        // Finds the views, sets fonts, styles the team tabs for the starting isVisitor value, and
        // prepares the list views and header list.
        TextView closeMenu = (TextView) findViewById(R.id.closeMenu);
        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        Typeface boldTypeface = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        titleTextView.setTypeface(boldTypeface);
        titleTextView.setText("BOX SCORE");
        Typeface typeface = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf");
        closeMenu.setTypeface(typeface);
        closeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");


        leftGameNameTextView = (TextView) findViewById(R.id.leftGameNameTextView);
        rightGameNameTextView = (TextView) findViewById(R.id.rightGameNameTextView);
        setTeamNames();

        // The selected tab gets white text and its "_selected" background, and the other tab gets
        // yellow text. With isVisitor false, the right (home) tab is selected. The assignments
        // inside each branch leave isVisitor at the value it already had.
        if (!isVisitor) {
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

        leftGameNameTextView.setOnClickListener(onClickListener);
        rightGameNameTextView.setOnClickListener(onClickListener);
        averageListView = (PinnedHeaderListView) findViewById(R.id.team_stats_avg_listView);
        averageInfoListView = (PinnedHeaderListView) findViewById(R.id.team_stats_avgInfo_listView);
        // A single "PLAYERS" header, so each adapter gets headerArraySize 1.
        avgHeaderList = new ArrayList<>();
        avgHeaderList.add("PLAYERS");
    }

    /**
     * The left tab always shows the visitor abbreviation and the right tab the home one, matching
     * the team each tab loads.
     */
    private void setTeamNames() {
        if (gameScheduleModel == null || leftGameNameTextView == null) {
            return;
        }
        leftGameNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
        rightGameNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
    }

    /**
     * Shared by both tabs, and it branches on the clicked view's id. Each branch restyles the
     * tabs, logs a "Tab Switch" event when the schedule is known, then switches team.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            switch (view.getId()) {
                case R.id.leftGameNameTextView:
                    leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                    rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));

                    if (gameScheduleModel != null) {
                        analyticsParamModel.action = "Tab Switch";
                        analyticsParamModel.hashMap.put("Game Code", gameScheduleModel.code);
                        // Status codes map 1 to Upcoming, 2 to Live and 3 to Past. Any other value
                        // leaves "Game State" out of the event.
                        if (gameScheduleModel.status_code == 1) {
                            analyticsParamModel.hashMap.put("Game State", "Upcoming");
                        } else if (gameScheduleModel.status_code == 2) {
                            analyticsParamModel.hashMap.put("Game State", "Live");
                        } else if (gameScheduleModel.status_code == 3) {
                            analyticsParamModel.hashMap.put("Game State", "Past");
                        }
                        analyticsParamModel.hashMap.put("Team Name", gameScheduleModel.visitorTeamModel.team_name);
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, analyticsParamModel);
                    }
                    // Set before setBoxScoreValue because that method picks the team list from
                    // isVisitor.
                    isVisitor = true;
                    setBoxScoreValue();
                    break;

                case R.id.rightGameNameTextView:
                    leftGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    rightGameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    rightGameNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));

                    if (gameScheduleModel != null) {
                        analyticsParamModel.action = "Tab Switch";
                        analyticsParamModel.hashMap.put("Game Code", gameScheduleModel.code);
                        if (gameScheduleModel.status_code == 1) {
                            analyticsParamModel.hashMap.put("Game State", "Upcoming");
                        } else if (gameScheduleModel.status_code == 2) {
                            analyticsParamModel.hashMap.put("Game State", "Live");
                        } else if (gameScheduleModel.status_code == 3) {
                            analyticsParamModel.hashMap.put("Game State", "Past");
                        }
                        analyticsParamModel.hashMap.put("Team Name", gameScheduleModel.homeTeamModel.team_name);
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, analyticsParamModel);
                    }
                    // Selects the home team; same order as the visitor branch.
                    isVisitor = false;
                    setBoxScoreValue();
                    break;
            }
        }
    };


    /**
     * Copies the selected team's rows that have a known player name into one list and wraps it as
     * the only section. For example, 12 visitor rows with 2 unnamed players give one section of 10
     * rows and listArraySize 1. If the selected source list is null, no adapter is set and both
     * lists keep what they already showed.
     */
    private void setBoxScoreValue() {
        ArrayList<List<PlayerStaticsDBModel>> listArray = new ArrayList<>();
        List<PlayerStaticsDBModel> playerList = new ArrayList<>();
        listArray.clear();
        if (isVisitor) {
            if (visitorTeamBoxScore != null) {
                for (int i = 0; i < visitorTeamBoxScore.size(); i++) {
                    if (isPlayerNamePresent(visitorTeamBoxScore.get(i))) {
                        playerList.add(visitorTeamBoxScore.get(i));
                    }
                }
                listArray.add(playerList);
                loadData(listArray);
            }
        } else {
            if (homeTeamBoxScore != null) {
                for (int i = 0; i < homeTeamBoxScore.size(); i++) {
                    if (isPlayerNamePresent(homeTeamBoxScore.get(i))) {
                        playerList.add(homeTeamBoxScore.get(i));
                    }
                }
                listArray.add(playerList);
                loadData(listArray);
            }
        }
    }

    /**
     * Looks the player up by player_id. It returns true only when a player is found and its
     * initialName is non-empty; otherwise the row is hidden.
     */
    public boolean isPlayerNamePresent(PlayerStaticsDBModel playerStaticsDBModel) {
        PlayersModel playerModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(playerStaticsDBModel.player_id);
        if (playerModel != null && !TextUtils.isEmpty(playerModel.initialName)) {
            return true;
        }
        return false;
    }

    /**
     * Builds two adapters over the same sections and header. isNameListView is true for the name
     * column and false for the stats column. New adapters replace the old ones on each call, so
     * the lists always reflect the latest data.
     */
    private void loadData(ArrayList<List<PlayerStaticsDBModel>> boxScoreArray) {
        MIHGameStatsAdapter mihAverageAdapter = new MIHGameStatsAdapter(context);
        mihAverageAdapter.headerArraySize = avgHeaderList.size();
        mihAverageAdapter.listArraySize = boxScoreArray.size();
        mihAverageAdapter.listArray = boxScoreArray;
        mihAverageAdapter.headerArray = avgHeaderList;
        mihAverageAdapter.isNameListView = true;
        mihAverageAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihAverageAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihAverageAdapter.controller = AppConstants.average_text;
        averageListView.setAdapter(mihAverageAdapter);

        MIHGameStatsAdapter mihAverageInfoAdapter = new MIHGameStatsAdapter(context);
        mihAverageInfoAdapter.headerArraySize = avgHeaderList.size();
        mihAverageInfoAdapter.listArraySize = boxScoreArray.size();
        mihAverageInfoAdapter.listArray = boxScoreArray;
        mihAverageInfoAdapter.headerArray = avgHeaderList;
        mihAverageInfoAdapter.isNameListView = false;
        mihAverageInfoAdapter.openSansBoldTypeface = openSansBoldTypeface;
        mihAverageInfoAdapter.openSansRegularTypeface = openSansRegularTypeface;
        mihAverageInfoAdapter.controller = AppConstants.average_text;
        averageInfoListView.setAdapter(mihAverageInfoAdapter);
        // Re-applied on every load, replacing any scroll listeners set before.
        scrollTogether(averageListView, averageInfoListView);
    }

    /**
     * Each list gets its own SyncedScrollListener built with the other list first and itself
     * second, the symmetric pairing used to keep the two columns moving together.
     */
    public void scrollTogether(PinnedHeaderListView listView, PinnedHeaderListView listViewTwo) {

        listViewTwo.setOnScrollListener(new SyncedScrollListener(context, listView, listViewTwo));
        listView.setOnScrollListener(new SyncedScrollListener(context, listViewTwo, listView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false on resume; onPause passes true through the same helper.
        new AppUtils().isFromPauseResume(MIHGameBoxScore.this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(MIHGameBoxScore.this, true);
    }

    /**
     * Game details, play-by-play and game leaders are received but ignored here.
     */
    @Override
    public void onReceiveGameDetails(String channelName, String timeToken, List<DFEGameDetailModel> gameDetailModels) {
    }

    @Override
    public void onReceivePlayByPlay(String channelName, String timeToken, List<DFEPlayByPlayModel> playByPlayModels) {

    }

    /**
     * Runs the update on the UI thread, since it ends in adapter and view changes. An empty or
     * null batch changes nothing.
     */
    @Override
    public void onReceiveGamePlayerLog(String channelName, String timeToken, List<DFEGamePlayerLogModel> gamePlayerLogModels) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gamePlayerLogModels != null && gamePlayerLogModels.size() > 0) {
                    List<PlayerStaticsDBModel> visitTeamStaticList = new ArrayList<>();
                    List<PlayerStaticsDBModel> homeTeamStaticList = new ArrayList<>();
                    for (DFEGamePlayerLogModel gamePlayerLogModel : gamePlayerLogModels) {
                        // Keeps only logs whose game id equals this screen's gameId, ignoring
                        // case; when gameId is empty, no log matches.
                        if (gamePlayerLogModel != null && !TextUtils.isEmpty(gameId) && gameId.equalsIgnoreCase(gamePlayerLogModel.getGameid())) {
                            PlayerStaticsDBModel playerStaticsDBModel = new PlayerStaticsDBModel(gamePlayerLogModel);
                            // Logs whose team id matches neither the visitor nor the home team id
                            // are dropped.
                            if (gameScheduleModel.visitor_team_id.equalsIgnoreCase(gamePlayerLogModel.getTeamid())) {
                                visitTeamStaticList.add(playerStaticsDBModel);
                            } else if (gameScheduleModel.home_team_id.equalsIgnoreCase(gamePlayerLogModel.getTeamid())) {
                                homeTeamStaticList.add(playerStaticsDBModel);
                            }
                        }
                    }
                    // The comparator swaps the arguments, so rows come out in the reverse of pos's
                    // natural order. For text positions "C", "F" and "G" the order is G, F, C.
                    Collections.sort(visitTeamStaticList, (o1, o2) -> o2.pos.compareTo(o1.pos));
                    Collections.sort(homeTeamStaticList, (o1, o2) -> o2.pos.compareTo(o1.pos));
                    onPubNubResponse(visitTeamStaticList, homeTeamStaticList);
                }
            }
        });
    }

    @Override
    public void onReceiveGameLeaders(String channelName, String timeToken, List<DFEGameLeaderModel> gameLeaderModels) {

    }

    /**
     * Replaces a team's rows only when its new list is non-empty. A batch carrying only one team
     * therefore leaves the other team's earlier rows in place.
     */
    public void onPubNubResponse(List<PlayerStaticsDBModel> visitTeamStaticList, List<PlayerStaticsDBModel> homeTeamStaticList) {
        if (visitTeamStaticList != null && visitTeamStaticList.size() > 0) {
            if (visitorTeamBoxScore.size() > 0) {
                visitorTeamBoxScore.clear();
            }
            visitorTeamBoxScore.addAll(visitTeamStaticList);
        }
        if (homeTeamStaticList != null && homeTeamStaticList.size() > 0) {
            if (homeTeamBoxScore.size() > 0) {
                homeTeamBoxScore.clear();
            }
            homeTeamBoxScore.addAll(homeTeamStaticList);
        }
        // Rebuilds only the tab currently selected; the other team's updated rows show when its
        // tab is clicked.
        setBoxScoreValue();
    }

}
