/*
 * Runs as a queued background job that starts four fetches for schedule, teams, players and
 * events, using the team, league and year read from app settings. The four fields that record
 * which fetches have finished are shared by the callbacks. Each callback sets its own field and
 * then calls isDeltaApiCompleted. That method sends the finish broadcast only once all four are
 * set, whatever order the callbacks arrive in. Each job resets the fields before starting the
 * fetches, so a new run never reuses the completion state of an earlier run.
 */
package com.zaldevel.modules.services.api;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IEventCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc This service fetches schedule, teams, players and events and broadcasts once all of them have completed
 */

public class DatabaseHandlerService extends JobIntentService {
    /**
     * Queued work is keyed by this id. It differs from the 100 used by
     * FetchPlayersAndCoachesService.
     */
    static final int JOB_ID = 101;
    /**
     * This field and the three other completion booleans are written by the fetch callbacks and
     * read together by isDeltaApiCompleted.
     */
    private boolean isPlayerFetchCompleted;
    ModuleManager moduleManager;
    private String teamId;
    private int year;
    private String leagueId;
    private Context context;
    private boolean isTeamFetchCompleted;
    private boolean fetchSchedule;
    private boolean isEventsFetchCompleted;
    boolean isFromSplash;


    /**
     * Callers can put a boolean "isFromSplash" extra on the intent, and onHandleWork reads it.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, DatabaseHandlerService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        this.context = this;
        moduleManager = ModuleManager.getInstance(this);
        moduleManager.initialize(this);

        if (intent != null) {
            // A null intent counts as coming from the splash path.
            isFromSplash = intent.getBooleanExtra("isFromSplash", false);
        } else {
            isFromSplash = true;
        }


        if (context == null)
            context = this;
        // These values are read once per job and then passed to the schedule, team and player
        // fetches.
        teamId = AppSettings.getConfigTeamId(context);
        leagueId = AppSettings.getConfigLeagueId(context);
        year = AppSettings.getConfigYear(context);

        if (moduleManager == null)
            moduleManager = ModuleManager.getInstance(this);

        if (context != null && moduleManager != null) {
            // Reset before any fetch starts, so a callback from this run cannot find a flag still
            // set by an earlier run.
            fetchSchedule = false;
            isTeamFetchCompleted = false;
            isPlayerFetchCompleted = false;
            isEventsFetchCompleted = false;
            // The fetches are started one after another but may complete in any order. Completion
            // is judged only by the flags.
            fetchSchedule();
            fetchTeams();
            fetchPlayers();
            fetchEvents();
        }


    }


    private void fetchSchedule() {


        IGameScheduleCallback iGameScheduleCallback = new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModelList) {

                fetchSchedule = true;
                // The returned list is ignored; only the fact that the callback ran counts.
                isDeltaApiCompleted();

            }
        };


        moduleManager.getApiManager().fetchGameSchedule(teamId, year, leagueId,
                RequestType.NetworkElseDatabase, iGameScheduleCallback);

    }


    private void fetchTeams() {

        IDFECallback iTeamCallback = new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                // The flag is set even when errorModel reports a failure, so a failed team fetch
                // still counts as complete.
                isTeamFetchCompleted = true;
                isDeltaApiCompleted();

            }
        };

        moduleManager.getApiManager().fetchTeam(year, leagueId, RequestType.NetworkElseDatabase, iTeamCallback);
    }

    private void fetchPlayers() {

        IPlayersCallback iPlayersCallback = new IPlayersCallback() {

            @Override
            public void onComplete(List<PlayersModel> playersModelList) {
                isPlayerFetchCompleted = true;
                isDeltaApiCompleted();
            }
        };


        moduleManager.getApiManager().fetchPlayers(teamId, leagueId, year,
                RequestType.NetworkElseDatabase, iPlayersCallback);

    }


    private void fetchEvents() {
        IEventCallback iEventCallback = new IEventCallback() {
            @Override
            public void onComplete(List<EventModel> list, com.bratevan.sdk.Error error) {
                // A non-null error still counts as complete.
                isEventsFetchCompleted = true;
                isDeltaApiCompleted();
            }
        };


        // Unlike the other three fetches, the events fetch takes no team, league or year.
        ModuleManager.getInstance(context).getApiManager().fetchEvents(iEventCallback);
    }

    private void isDeltaApiCompleted() {
        // If any callback never runs, this stays false and no broadcast is sent for the job.
        if (fetchSchedule && isTeamFetchCompleted && isPlayerFetchCompleted && isEventsFetchCompleted) {
            Intent notifyIntent = new Intent();
            // The broadcast carries an empty classList under the action com.zaldevel.deltaFinish.
            notifyIntent.putExtra("classList", new ArrayList<>());
            notifyIntent.setAction("com.zaldevel.deltaFinish");
            // The intent names no component, so it reaches receivers registered for this action.
            sendBroadcast(notifyIntent);

        }
    }
}
