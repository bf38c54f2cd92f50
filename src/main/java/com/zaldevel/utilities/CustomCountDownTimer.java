package com.zaldevel.utilities;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zaldevel.frontend.interfaces.INotifyCountDownTimer;

import java.util.Locale;

/**
 * Counts down to a game's start in the score card: timerTV shows the time left and hrsMinTV its
 * units (days and hours, hours and minutes, or minutes and seconds). When the time is up the
 * countdown views give way to the date and time views and the card is told to redraw.
 */
public class CustomCountDownTimer extends CountDownTimer {

    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private final TextView dateTV, timeTV, hrsMinTV, timerTV;
    private final INotifyCountDownTimer notifyCountDownTimer;

    public CustomCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView dateTV, TextView timeTV,
                                TextView hrsMinTV, TextView timerTV, INotifyCountDownTimer notifyCountDownTimer) {
        super(millisInFuture, countDownInterval);
        this.dateTV = dateTV;
        this.timeTV = timeTV;
        this.hrsMinTV = hrsMinTV;
        this.timerTV = timerTV;
        this.notifyCountDownTimer = notifyCountDownTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long first, second;
        String units;
        if (millisUntilFinished >= DAY) {
            first = millisUntilFinished / DAY;
            second = millisUntilFinished % DAY / HOUR;
            units = "DAYS   HRS";
        } else if (millisUntilFinished >= HOUR) {
            first = millisUntilFinished / HOUR;
            second = millisUntilFinished % HOUR / MINUTE;
            units = "HRS   MIN";
        } else {
            first = millisUntilFinished / MINUTE;
            second = millisUntilFinished % MINUTE / SECOND;
            units = "MIN   SEC";
        }
        hrsMinTV.setText(units);
        timerTV.setText(String.format(Locale.US, "%02d : %02d", first, second));
    }

    @Override
    public void onFinish() {
        hrsMinTV.setVisibility(View.GONE);
        timerTV.setVisibility(View.GONE);
        dateTV.setVisibility(View.VISIBLE);
        timeTV.setVisibility(View.VISIBLE);
        if (notifyCountDownTimer != null) {
            notifyCountDownTimer.notifyDataSetChangedAdapter();
        }
    }
}
