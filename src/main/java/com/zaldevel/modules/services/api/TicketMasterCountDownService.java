package com.zaldevel.modules.services.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import com.zaldevel.R;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.urbanairship.UAirship;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TicketMasterCountDownService extends Service {

    /**
     * Static timers are shared by all service instances, so a restart can cancel a timer armed by
     * an earlier instance.
     */
    static CountDownTimer countDownTimer;
    Context context;
    /**
     * Countdown length in milliseconds, computed by startTimerForUnsubScribe just before it arms
     * the timer.
     */
    long different;
    private boolean isReset = false;
    /**
     * Minutes added to the game time. It is loaded on every startCountDown.
     */
    int unSubTime;
    /**
     * Set as a side effect of CheckForSubscribe. While it is null, startTimerForUnsubScribe arms
     * nothing.
     */
    private Calendar gameCalender = null;
    static CountDownTimer gameSchedulerTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        if (intent != null) {
            // A restart request takes priority over a start request. An intent with neither extra
            // set does nothing.
            boolean isStart = intent.getBooleanExtra("start", false);
            boolean isReset = intent.getBooleanExtra("restart", false);
            if (isReset) {
                resetCountDown();
            } else {
                if (isStart)
                    startCountDown();
            }
        }
        // If the process is killed, the system redelivers the last intent, which repeats the start
        // or restart.
        return Service.START_REDELIVER_INTENT;
    }

    private void startCountDown() {
        // Must be loaded before CheckForSubscribe, which passes it to getCurrentGameForTM.
        unSubTime = ModuleManager.getInstance(context).getApiManager().getUnSubScribeTime();
        // Also fills gameCalender, which startTimerForUnsubScribe below depends on.
        boolean isTicketEventScheduled = CheckForSubscribe();
        try {
            if (isTicketEventScheduled) {
                String tagname = context.getResources().getString(R.string.tag_flavour_name);
                tagname = tagname + "ticketdetail";
                UAirship.shared().getChannel().editTags().addTag("ticketdetail").apply();
                startTimerForUnsubScribe(true);
            } else {
                startTimerForUnsubScribe(false);
            }
        } catch (Exception e) {

        }
    }

    private void startTimerForUnsubScribe(boolean isSubscribe) {

        if (gameCalender != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            long time = gameCalender.getTime().getTime();

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            // The parsed game instant is moved forward by the default zone's raw offset; for
            // example, UTC+2 adds 120 minutes.
            calendar.setTimeInMillis(time  + TimeZone.getDefault().getRawOffset());

            // shift the game time by the unsubscribe offset
            calendar.add(Calendar.MINUTE, unSubTime);


            // Work out how long the timer runs until the tag is removed again
            Calendar startDateCalendar = Calendar.getInstance();
            if (isSubscribe) {
                // Marks this as a subscribe timer, so tick and finish know they must remove the
                // tag they added.
                AppSettings.setTicketMasterSubscribeNextGameTimerStart(context, true);
                // True only when the game falls on today's date and its hour:minute is at or
                // before now.
                boolean isGameStarted = checkForGameStarted(startDateCalendar, calendar);
                if (isGameStarted) {
                    //diff current time and un subscribe time
                    int curretMin = startDateCalendar.get(Calendar.MINUTE);
                    int currentHour = startDateCalendar.get(Calendar.HOUR_OF_DAY);
                    int gameHour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Example: game hour 19, now 22:15, so hourDiff is 3, subtract is 3, and
                    // different is (60-15)+180 = 225 minutes = 13,500,000 ms.
                    if (currentHour > gameHour) {
                        int hourDiff = currentHour - gameHour;
                        if (hourDiff >= 6) {
                            // Six or more hours past the game, the tag is removed and no timer is
                            // started.
                            AppSettings.setTicketMasterSubscribeNextGameTimerStart(context, false);
                            UAirship.shared().getChannel().editTags().removeTag("ticketdetail").apply();
                            return;
                        } else {
                            int subtract = 6 - hourDiff;
                            different = (60 - curretMin) + (60 * subtract);
                            different = different * 60 * 1000;
                        }
                    } else {
                        // Reached only when the current hour equals the game hour. Example: at
                        // 19:20 the length is 340 minutes.
                        different = 360 - curretMin;
                        different = different * 60 * 1000;
                    }
                } else {
                    // (game + unSubTime - now) + (360 - unSubTime) minutes, so the timer ends 360
                    // minutes after the game time. A past game + unSubTime shortens it, and the
                    // first tick removes the tag.
                    different = calendar.getTime().getTime() - startDateCalendar.getTime().getTime();
                    different = different + ((360 - unSubTime) * 60 * 1000);
                    if (different <= 0) {
                        // Six or more hours past the game, the tag is removed and no timer is
                        // started.
                        AppSettings.setTicketMasterSubscribeNextGameTimerStart(context, false);
                        UAirship.shared().getChannel().editTags().removeTag("ticketdetail").apply();
                        return;
                    }
                }
            } else {
                // A non-subscribe timer has its own flag, so onFinish can clear it without
                // touching the tag.
                AppSettings.setTicketMasterNextGameTimerStart(context, true);
                // Math.abs keeps a past game positive. Example: game plus offset 30 minutes ago
                // and unSubTime 60 gives 30 + 300 = 330 minutes.
                different = Math.abs(calendar.getTime().getTime() - startDateCalendar.getTime().getTime());
                different = different + ((360 - unSubTime) * 60 * 1000);
            }


            // Ticks every second, so the tag removal below runs within a second of crossing its
            // threshold.
            countDownTimer = new CountDownTimer(different, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // With unSubTime 60 the threshold is 300 minutes = 18,000,000 ms. The flag is
                    // cleared on the first such tick, so the tag is removed once.
                    if (millisUntilFinished <= ((360 - unSubTime)) * 60 * 1000) {
                        if (AppSettings.getTicketMasterSubscribeNextGameTimerStart(context)) {
                            AppSettings.setTicketMasterSubscribeNextGameTimerStart(context, false);
                            String tag = context.getResources().getString(R.string.tag_flavour_name);
                            tag = tag + "ticketdetail";
                            UAirship.shared().getChannel().editTags().removeTag("ticketdetail").apply();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    String tag = context.getResources().getString(R.string.tag_flavour_name);
                    tag = tag + "ticketdetail";
                    // If a tick already removed the tag, this flag is false and the non-subscribe
                    // flag is checked instead.
                    if (AppSettings.getTicketMasterSubscribeNextGameTimerStart(context)) {
                        AppSettings.setTicketMasterSubscribeNextGameTimerStart(context, false);
                        UAirship.shared().getChannel().editTags().removeTag("ticketdetail").apply();
                    } else if (AppSettings.getTicketMasterNextGameTimerStart(context)) {
                        AppSettings.setTicketMasterNextGameTimerStart(context, false);
                    }
                    // The next game is checked again, and a new timer is armed. The chain
                    // continues while gameCalender stays non-null.
                    boolean isSubscribe = CheckForSubscribe();
                    if (isSubscribe) {
                        UAirship.shared().getChannel().editTags().addTag("ticketdetail").apply();
                        startTimerForUnsubScribe(true);
                    } else {
                        startTimerForUnsubScribe(false);
                    }
                }
            }.start();
        }
    }

    /**
     * Hour and minute are compared together. A 19:50 game checked at 20:10 returns true.
     */
    private boolean checkForGameStarted(Calendar startTime, Calendar endTime) {
        int gameYear = endTime.get(Calendar.YEAR);
        int gameMonth = endTime.get(Calendar.MONTH);
        int gameDay = endTime.get(Calendar.DATE);
        int gameHour = endTime.get(Calendar.HOUR_OF_DAY);
        int gameMin = endTime.get(Calendar.MINUTE);

        int currentYear = startTime.get(Calendar.YEAR);
        int currentMonth = startTime.get(Calendar.MONTH);
        int currentDay = startTime.get(Calendar.DATE);
        int currentHour = startTime.get(Calendar.HOUR_OF_DAY);
        int currentMin = startTime.get(Calendar.MINUTE);

        // A game on any other date gives false, even if it has already passed.
        return gameYear == currentYear && gameMonth == currentMonth && gameDay == currentDay && (gameHour < currentHour || (gameHour == currentHour && gameMin <= currentMin));

    }


    /**
     * Returns true only when the current game and at least one stored event match to the minute.
     * It also sets gameCalender, and when there is no game or no events it keeps the value an
     * earlier call set.
     */
    private boolean CheckForSubscribe() {
        boolean CheckForSubscribe;
        ArrayList<TicketMasterDBModel> ticketMasterDBModels = (ArrayList<TicketMasterDBModel>) ModuleManager.getInstance(context).getApiManager().getTicketMasterEvents();
        GameScheduleDBModel gameScheduleDBModel = ModuleManager.getInstance(context).getApiManager().getCurrentGameForTM(unSubTime);

        // The quoted 'Z' is literal text, so parsing uses the formatter's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        if (gameScheduleDBModel != null && ticketMasterDBModels != null && ticketMasterDBModels.size() > 0) {
            CheckForSubscribe = false;
            for (int i = 0; i < ticketMasterDBModels.size(); i++) {
                if (!TextUtils.isEmpty(gameScheduleDBModel.date_iso)) {
                    try {


                        gameCalender = Calendar.getInstance();
                        gameCalender.setTime(simpleDateFormat.parse(gameScheduleDBModel.date_iso));
                        Calendar eventCalendar = Calendar.getInstance();
                        // A parse failure is caught per item, so the loop moves on to the next
                        // event.
                        eventCalendar.setTime(simpleDateFormat.parse(ticketMasterDBModels.get(i).eventDate));
                        int gameYear = gameCalender.get(Calendar.YEAR);
                        int gameMonth = gameCalender.get(Calendar.MONTH);
                        int gameDay = gameCalender.get(Calendar.DATE);
                        int gameHour = gameCalender.get(Calendar.HOUR_OF_DAY);
                        int gameMin = gameCalender.get(Calendar.MINUTE);

                        int eventYear = eventCalendar.get(Calendar.YEAR);
                        int eventMonth = eventCalendar.get(Calendar.MONTH);
                        int eventDay = eventCalendar.get(Calendar.DATE);
                        int eventHour = eventCalendar.get(Calendar.HOUR_OF_DAY);
                        int eventMin = eventCalendar.get(Calendar.MINUTE);

                        if ((gameYear == eventYear) && (gameMonth == eventMonth) && (gameDay == eventDay) && (gameHour == eventHour) && (gameMin == eventMin)) {
                            CheckForSubscribe = true;
                            // The first matching event is enough.
                            break;
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
            if (CheckForSubscribe) {
                // Runs only for a match and receives the game's code. The method body is empty.
                sendPopUpAnalytics(gameScheduleDBModel.code);
            }
        } else {
            CheckForSubscribe = false;
        }


        return CheckForSubscribe;
    }

    /**
     * Cancels any running timer first, so the new start does not leave two timers running.
     */
    public void resetCountDown() {
        if (countDownTimer != null) {
            isReset = true;
            countDownTimer.cancel();
        }
        startCountDown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void sendPopUpAnalytics(String code) {
    }


}
