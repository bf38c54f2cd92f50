/*
 * Arms one shared countdown that, five hours after the latest start command, removes every push
 * channel tag saved in app settings and then clears the saved list. The timer is static, so each
 * start command cancels any earlier timer before creating a new one, and only the newest timer can
 * reach its finish. Only the finish callback does work; the hourly ticks are empty. The service
 * offers no binding.
 */
package com.zaldevel.modules.services.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.zaldevel.utilities.AppSettings;
import com.urbanairship.UAirship;

public class BackgroundApiService extends Service {


    private Context context;
    /**
     * Static, so it outlives any one service instance and a later start command can still cancel
     * it.
     */
    private static ApiCountDownTimer apiCountDownTimer;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        context = this;
        if (apiCountDownTimer != null) {
            apiCountDownTimer.cancel();
        }
        // 5*60*60*1000 = 18,000,000 ms in total, with a tick every 3,600,000 ms (one hour), so
        // onFinish runs five hours after start() unless a newer start cancels this timer.
        apiCountDownTimer = new ApiCountDownTimer(context, 5 * 60 * 60 * 1000, 60 * 60 * 1000);
        apiCountDownTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private static class ApiCountDownTimer extends CountDownTimer {

        Context mContext = null;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private ApiCountDownTimer(Context context,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mContext = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            unsubScribeToUrbanAirshipTags();

        }


        private void unsubScribeToUrbanAirshipTags()
        {
            // Tags are kept as one comma-separated string, so "a,b" splits into two removals.
            String urbanTags = AppSettings.getUrbanAirshipTags(mContext);
            if(urbanTags.length()==0)
            {
                Log.d("DEBUG","NO Urban airship tags");
            }else
            {
                String[] tags = urbanTags.split(",");
                for(int j=0;j<tags.length;j++)
                {
                    Log.d("DEBUG","Unsubscribe Urban airship tags : "+tags[j]);
                    // Each tag gets its own edit that is applied on its own, so removals earlier
                    // in the loop are already applied.
                    UAirship.shared().getChannel().editTags().removeTag(tags[j]).apply();
                }
                // Clearing the saved string after the removals makes a later finish take the empty
                // branch instead of removing the same tags again.
                AppSettings.setUrbanAirshipTags(mContext,"");
            }
      }

    }
}
