/*
 * Shows a score card for one game and refreshes it from two sources: the
 * "com.zaldevel.deltaFinish" sync broadcast and realtime live-game updates. onActivityCreated
 * subscribes this fragment to live-game updates. It then calls initialize, which registers the
 * receiver and finds the ScoreCardView, and then setData, which loads the game's schedule into the
 * card. The receiverRegistered flag is shared by initialize, setData and onDestroyView.
 * onDestroyView also ends the live-game subscription. Live game details are moved onto the UI
 * thread and passed to onPubNubResponse, which ignores other games and, on status code 3, reloads
 * standings into MIHMainActivity.standingData.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.component.ScoreCardView;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;

import java.util.ArrayList;
import java.util.List;

public class MIHCurrentGameFragmentNew extends MIHFragment
        implements IRealtimeLiveCallback {
    private String gameId;
    private Context context;
    private View view;
    private ScoreCardView mScoreCardView;
    private String controller;
    /**
     * Lets initialize and setData both try to register the receiver while registering it only
     * once, and lets onDestroyView unregister only when it is registered.
     */
    private boolean receiverRegistered;

    /**
     * compactScore is stored under the key "controller" and later passed unchanged to
     * ScoreCardView.initialize.
     */
    public static MIHCurrentGameFragmentNew newInstance(String gameId, String compactScore) {
        MIHCurrentGameFragmentNew currentGamesFragment = new MIHCurrentGameFragmentNew();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("controller", compactScore);
        currentGamesFragment.setArguments(args);
        return currentGamesFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_current_game_view_new, container, false);
        // Needs the arguments that newInstance sets; getArguments() is dereferenced without a
        // check.
        gameId = getArguments().getString("gameId");
        controller = getArguments().getString("controller");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as the live-game callback under the tag
        // "_MIHCurrentGameFragment"; onDestroyView removes it with unsubscribeLiveGame.
        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "_MIHCurrentGameFragment", this);
        // The order matters: initialize assigns mScoreCardView, which the setData callback uses.
        initialize();
        setData();
    }

    public void setData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldevel.deltaFinish");
        // When setData runs after initialize, the flag is already set, so this block is skipped.
        if (!receiverRegistered) {
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }

        // Read before the fetch starts. Its game_id goes to the score card separately from this
        // fragment's own gameId.
        GameScheduleDBModel upcomingGameSchedule = ModuleManager.getInstance(context).getApiManager().getCurrentGameSchedule(false);

        ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModels) {

                // This local hides the gameId field and stays an empty string when there is no
                // current schedule.
                String gameId = "";
                if (upcomingGameSchedule != null) {
                    gameId = upcomingGameSchedule.game_id;
                }

                mScoreCardView.initialize(gameScheduleModels, MIHCurrentGameFragmentNew.this.controller, gameId);
            }
        });
    }


    /**
     * Used to initialize the layout of the class
     */
    private void initialize() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldevel.deltaFinish");
        if (!receiverRegistered) {
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }

        mScoreCardView = (ScoreCardView) view.findViewById(R.id.score_card_view);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to true, which counts as a failure, so no reload happens.
            boolean onFailure = intent.getBooleanExtra("onFailure", true);
            if (!onFailure) {
                ArrayList<String> classList = intent.getStringArrayListExtra("classList");
                // Reloads only when the successful sync lists "game_schedule" among its changed
                // classes.
                if (classList != null && classList.size() > 0 && classList.contains("game_schedule")) {
                    try {
                        setData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            ConfigModel configModel = intent.getParcelableExtra("config");
        }
    };

    @Override
    public void onDestroyView() {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        DFEManager.getInst().getQueryManager().getRealtimeManager().unsubscribeLiveGame(this);
        super.onDestroyView();
    }

    public void endTransition() {

    }

    /**
     * mScoreCardView is set only in initialize, so this may be called only after
     * onActivityCreated.
     */
    public void setProgress(float percentage) {
        mScoreCardView.increaseProgress(percentage);
    }

    public void startTransition() {

    }

    public void onPubNubResponse(GameDetailsModel gameDetailsModel) {

        String gameId = gameDetailsModel.game_id;

        // Drops updates that have a blank id or belong to another game. The match ignores case, so
        // "ABC" matches "abc".
        if (gameId == null || gameId.trim().length() <= 0 || this.gameId == null || !this.gameId.equalsIgnoreCase(gameId)) {
            return;
        }

        // The null check covers updates that arrive before initialize has found the view.
        if (mScoreCardView != null) {
            mScoreCardView.notifyDataSetChangedAdapter();
        }

        // Only status code 3 triggers a standings reload; other codes just refresh the card.
        if (gameDetailsModel.status_code == 3) {
            fetchStandingData();
        }
    }

    /**
     * Fetch standing data and keep it in MIHMainActivity.standingData
     */
    private void fetchStandingData() {
        // Fetches all standings for the configured year and league using the NetworkElseDatabase
        // request policy. Only onData uses the result.
        ModuleManager.getInstance(context).getApiManager().fetchAllStandingDetails(AppSettings.getConfigYear(context), AppSettings.getConfigLeagueId(context), RequestType.NetworkElseDatabase, new ITeamStandingCallback() {

            @Override
            public void onData(List<DFETeamStandingModel> teamStandingModel) {

                // A null or empty result keeps the previous MIHMainActivity.standingData. A
                // non-empty one replaces that static field, and the card is then refreshed.
                if (teamStandingModel != null && !teamStandingModel.isEmpty()) {
                    MIHMainActivity.standingData = teamStandingModel;
                    if (mScoreCardView != null) {
                        mScoreCardView.notifyDataSetChangedAdapter();
                    }
                }
            }

            @Override
            public void onComplete(List<String> divisionTitle, ArrayList<List<DFETeamStandingModel>> teamStandingModel, List<String> conferenceTitle, ArrayList<List<DFETeamStandingModel>> teamStandingModel2) {

            }
        });
    }

    @Override
    public void onReceivePlayByPlay(String channel, String timeStamp, List<DFEPlayByPlayModel> playByPlayModels) {

    }

    @Override
    public void onReceiveGameLeaders(String channel, String timeStamp, List<DFEGameLeaderModel> gameLeaderModels) {

    }

    @Override
    public void onReceiveGamePlayerLog(String channel, String timeStamp, List<DFEGamePlayerLogModel> gamePlayerLogModels) {

    }

    @Override
    public void onReceiveGameDetails(String channel, String timeStamp, final List<DFEGameDetailModel> gameDetailModels) {

        // Only the first detail model is used. context must be an Activity for this cast.
        // runOnUiThread runs the block at once if already on the UI thread, and otherwise posts it
        // there, because the card's views are touched.
        if (gameDetailModels != null && gameDetailModels.size() > 0) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameDetailsModel gameDetailsModel = new GameDetailsModel(gameDetailModels.get(0));
                    onPubNubResponse(gameDetailsModel);
                }
            });
        }
    }

}
