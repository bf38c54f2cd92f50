/*
 * Queued background job under id 100 whose work runs a player step and then a coach step. Both
 * step methods have empty bodies, so handling a job currently does nothing.
 */
package com.zaldevel.modules.services.api;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class FetchPlayersAndCoachesService extends JobIntentService {

    private String TAG = FetchPlayersAndCoachesService.class.getSimpleName();


    static final int JOB_ID = 100;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, FetchPlayersAndCoachesService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        fetchPlayerFromDB();
        fetchCoachFromDB();

    }

    private void fetchCoachFromDB() {
    }


    private void fetchPlayerFromDB() {
    }
}
