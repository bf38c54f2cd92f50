/*
 * Runs a static countdown whose remaining length is stored in app settings. Each one-second tick
 * writes back the time left, so a later start resumes from that value. On finish it clears the
 * running flag, removes the "ticketdetail" push channel tag and stops the service. A start intent
 * or a null intent starts the timer, while a restart cancels the running timer first.
 */
package com.zaldevel.modules.services.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.zaldevel.R;
import com.zaldevel.utilities.AppSettings;
import com.urbanairship.UAirship;

public class TicketMasterScannedCountDownService extends Service {

    static CountDownTimer countDownTimer;
    private Context context;
    private boolean isReset = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        if (intent != null) {
            boolean isStart = intent.getBooleanExtra("start", false);
            boolean isRestart = intent.getBooleanExtra("restart", false);

            if (isRestart) {
                resetCountDown();
            } else {
                if (isStart)
                    startCountDown();
            }
        } else
            startCountDown();
        return Service.START_REDELIVER_INTENT;
    }


    public void startCountDown() {

        // A stored length of zero arms no timer.
        if (AppSettings.getTicketMasterPushTimer(context) != 0) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            // The stored value is the length in milliseconds.
            countDownTimer = new CountDownTimer(AppSettings.getTicketMasterPushTimer(context), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: if the timer is cancelled with 90,000 ms left, the next start runs
                    // for 90 seconds.
                    AppSettings.setTicketMasterPushTimer(context, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    AppSettings.setTicketMasterPushTimerStart(context, false);
                    String tagname = context.getResources().getString(R.string.tag_flavour_name);
                    tagname = "ticketdetail";
                    // Removes the tag named "ticketdetail", the name assigned on the line above.
                    UAirship.shared().getChannel().editTags().removeTag(tagname).apply();
                    // Stops the service once the timer has finished.
                    stopSelf();
                }
            }.start();
        }
    }


    /**
     * Cancels any running timer, then starts again from the length last stored by the ticks.
     */
    public void resetCountDown() {
        if (countDownTimer != null) {
            isReset = true;
            countDownTimer.cancel();
        }
        startCountDown();
    }

}
