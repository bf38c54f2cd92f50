/*
 * Keeps a home-screen score card widget up to date while running as a sticky foreground service.
 * On start it sets up the local database, registers a receiver for minute ticks and screen-on, and
 * fetches remote config. In the off season it shows the latest article. Otherwise it loads
 * standings, teams and the schedule, picks the current game and draws it. The chosen game is kept
 * in fields that the tick receiver and the realtime callback reuse for later redraws. For
 * pre-match and live games it subscribes to a realtime live-game feed, either at once or through a
 * countdown that fires about a minute before start; each game detail then redraws the widget until
 * the game reaches status 3, when config is fetched again and the feed is dropped.
 */
package com.zaldevel.frontend.widget;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.database.IDatabaseCompletion;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterMap;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.vipulasri.ticketview.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements the database completion callback so createDataBase can report back through
 * onCompletion. It also implements the realtime callback so the service itself can be passed as
 * the listener when subscribing to the live feed.
 */
public class MIHScoreCardWidgetService extends Service implements IDatabaseCompletion, IRealtimeLiveCallback {

    private static final String TAG = "MIHScoreCardWidgetService";
    /**
     * Static, so one receiver is shared across service instances. Null means none is registered:
     * onStartCommand checks this before registering, and onDestroy sets it back to null after
     * unregistering.
     */
    private static BroadcastReceiver minuteTickReceiver = null;
    /**
     * Status code of the game on display; setScenarios maps 1, 2 and 3 to the pre-match, live and
     * final layouts. The tick receiver redraws only while it is 1, and realtime details overwrite
     * it.
     */
    private int gameStatus;
    /**
     * The game chosen by getScheduleData. It stays null until the first schedule load finishes,
     * and every redraw from a tick or a realtime detail reuses it.
     */
    private GameScheduleModel scheduleModel;
    /**
     * Allows one extra fetchTeam attempt after a null result. It is only ever decremented, so the
     * retry can be used once per service instance.
     */
    private int retryCount = 1;
    /**
     * Pre-match countdown that triggers the realtime subscription. It is kept so a new timer or
     * onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Realtime subscribe key read from config in subScribePubNub and needed again by unSubscribe;
     * it stays empty until topics have arrived.
     */
    private String pubnubSubscribeKey = "";
    /**
     * Topics handed to the realtime manager at subscribe time. unSubscribe turns their names into
     * the channel list to drop, and does nothing while this is null or empty.
     */
    private List<DFETopic> dfeTopics;
    /**
     * The configured league and season ids must equal these two fields for standings records to
     * replace the schedule's own records; both record getters compare against them.
     */
    private final String leagueId = "00";
    private final String seasonId = "02";
    /**
     * Latest non-empty standings list from fetchStandingData. It is null until that asynchronous
     * call returns, and until then records fall back to the schedule values.
     */
    public List<DFETeamStandingModel> standingData;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // start as a foreground service
        startForgroundService();

        try
        {
            // createDataBase gets this service as its completion listener, so success continues in
            // onCompletion, which resets preferences and fetches config. A thrown exception is
            // routed to onCompletion(false), which does nothing.
            ORMLiteHelper helper = new ORMLiteHelper(getApplicationContext());
            helper.getDatabaseHelper().createDataBase(this);

        } catch (Exception e) {
            e.printStackTrace();
            onCompletion(false);
        }

        // Registers only when no receiver exists, so repeated start commands do not stack
        // duplicate receivers.
        if (minuteTickReceiver == null) {
            registerOnTickReceiver();
        }

        // Config is requested here as well as from onCompletion, so a successful database setup
        // can lead to two config fetches. Without a network the widget gets the no-internet text
        // instead.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            getConfig();
        } else {
            showNoInternetScreen();

        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read, so a recreated start with a null intent takes the same path.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters the shared receiver and clears the static field so the next start registers
        // a fresh one.
        if (minuteTickReceiver != null) {
            unregisterReceiver(minuteTickReceiver);
            minuteTickReceiver = null;
        }
        // Stops a pending countdown so its onFinish cannot subscribe after the service is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // unSubscribe leaves the feed alone while the main activity is found as the base of a
        // running task.
        unSubscribe();
        super.onDestroy();

    }

    /**
     * Puts the service in the foreground with an ongoing notification. From API 26 a notification
     * channel must exist before the notification is posted, which is why that branch creates one
     * first.
     */
    private void startForgroundService() {

        Notification notification = null;

        // This is safe because it only runs on API level >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The two branches use different notification ids; only one branch runs on a given
            // device.
            int NOTIFICATION_ID = 2;
            String CHANNEL_ID = "com.example.simpleapp";

            // The channel is created at IMPORTANCE_NONE, the lowest importance level.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "ScoreCardWidgetService",
                    NotificationManager.IMPORTANCE_NONE);

            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_notification_icon)
                    .setContentText(this.getString(R.string.app_name) + " widget is running in background")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();

            startForeground(NOTIFICATION_ID, notification);
        } else {
            // Before API 26 no channel is needed, so the builder is used without a channel id.
            int NOTIFICATION_ID = 1;
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(this.getString(R.string.app_name))
                    .setContentText(this.getString(R.string.app_name) + " widget is running in background")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(true).build();
            startForeground(NOTIFICATION_ID, notification);

        }

    }


    /**
     * Register receiver tick receiver.
     */
    private void registerOnTickReceiver() {
        // Handles two actions. Each minute tick redraws a pre-match game so its countdown
        // advances, and screen-on reruns the whole chain from config.
        minuteTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_TIME_TICK)) {
                        // Only pre-match (status 1) needs the per-minute redraw, because its
                        // countdown is computed from the clock on each draw. scheduleModel is null
                        // until the first schedule load.
                        if (gameStatus == 1 && null != scheduleModel) {
                            updateAppWidget(getApplicationContext(), scheduleModel, null);
                        }
                    } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
                        // on screen on
                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            getConfig();
                        } else {
                            showNoInternetScreen();

                        }
                    }
                }
            }
        };
        // ACTION_TIME_TICK and ACTION_SCREEN_ON are delivered only to receivers registered in
        // code, so this filter is registered at runtime on the service context.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(minuteTickReceiver, filter);
    }

    /**
     * Get team data.
     * Fetches the schedule once teams are loaded; retries once on failure.
     */
    private void getTeamData() {

        // Reads teams network-first with the database as fallback, using the configured year and
        // league. The schedule fetch starts only once a non-empty team list comes back.
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchTeam(AppSettings.getConfigYear(getApplicationContext()), AppSettings.getConfigLeagueId(getApplicationContext()), RequestType.NetworkElseDatabase, new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (list != null) {
                    // An empty but non-null list ends the chain here, with no retry.
                    if (list != null && list.size() > 0) {
                        getScheduleData();
                    }

                } else {
                    // Retry path: retryCount starts at 1, so a null result triggers one more
                    // fetchTeam, and a second null result ends the chain.
                    if (retryCount >= 1) {
                        retryCount--;
                        getTeamData();
                    }
                }
            }
        });

    }


    /**
     * Get schedule Data
     */

    private void getScheduleData() {

        // Fetches the configured team's schedule for the configured year and league, then asks the
        // API manager for the previous, current and next games.
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchGameSchedule(AppSettings.getConfigTeamId(getApplicationContext()), AppSettings.getConfigYear(getApplicationContext()), AppSettings.getConfigLeagueId(getApplicationContext()), RequestType.NetworkElseDatabase, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gamesList) {
                if (gamesList != null && gamesList.size() > 0) {
                    // Get Previous ,Current and Next Game
                    ModuleManager.getInstance(getApplicationContext()).getApiManager().getCurrentPreviousNextDayGame(new IGameScheduleCallback() {
                        // Here we get the model which we need to show on widget
                        @Override
                        public void onComplete(List<GameScheduleModel> currentGameSchedule) {
                            // SelectQueries.currentGamePosition is the index of the current game
                            // in the list returned by getCurrentPreviousNextDayGame.
                            GameScheduleModel gameScheduleModel = currentGameSchedule.get(SelectQueries.currentGamePosition);
                            if (gameScheduleModel != null) {
                                // Status and model are stored before the subscription and the
                                // first draw, so the tick receiver and the realtime callback can
                                // redraw from them.
                                gameStatus = gameScheduleModel.status_code;
                                scheduleModel = gameScheduleModel;
                                // Depending on status and start time, the subscription starts now
                                // or waits on a countdown.
                                subscribeRealtimeBasedOnScenarios(scheduleModel);
                                updateAppWidget(getApplicationContext(), gameScheduleModel, null);
                            }
                        }
                    });

                }
            }
        });

    }


    /**
     * Builds one RemoteViews for the score card layout and applies it to every placed instance of
     * the widget provider. gameDetailsModel is null for schedule-only draws and set when a
     * realtime detail arrives.
     */
    public void updateAppWidget(Context context, GameScheduleModel gameScheduleModel, GameDetailsModel gameDetailsModel) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Get all ids
        ComponentName thisWidget = new ComponentName(context.getPackageName(),
                MIHScoreCardWidget.class.getName());
        // The array is empty when no widget is placed; the loop below then pushes nothing.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // Set Container View on Entire Widget
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.score_card_widget);

        // Need to put pending intent on widget to redirect back to launcher on click.
        Intent startApp = new Intent(context, MIHSplashScreenActivity.class);

        // Only active games get a deep link. For any other state, a tap just opens the splash
        // screen.
        if(!TextUtils.isEmpty(gameScheduleModel.game_state)) {
            if(gameScheduleModel.game_state.equalsIgnoreCase("active")) {
                // Fills the route template's placeholders in turn: game id, then the formatted
                // league id, then the league year.
                String pushUrl = RouterMap.GameScreen.getValue().replace("{gid}", gameScheduleModel.game_id);
                //for the routing of game screen we need to pass league id and league year.
                pushUrl = pushUrl.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                pushUrl = pushUrl.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                startApp.putExtra("pushDeepUrl", pushUrl);
            }
        }

        // CLEAR_TOP together with SINGLE_TOP reuses an existing splash activity instance on the
        // stack instead of stacking a new one.
        startApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Attach an on-click listener to the whole widget.
        remoteViews.setOnClickPendingIntent(R.id.linearLayoutContainer, PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), startApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));


        // The same RemoteViews object is reconfigured for each widget; only the logo targets
        // differ, since they carry the widget id.
        for (int widgetId : appWidgetIds) {

            // Common views go first because the scenario layouts then override the name visibility
            // they set.
            setCommonViews(context, remoteViews, gameScheduleModel, widgetId);

            // Set scenario from Schedule and GameDetail Model
            setScenarios(remoteViews, gameScheduleModel, gameDetailsModel);

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }
    }

    /**
     * Returns the home team's wins-losses from standings; for example, 30 wins and 12 losses give
     * "30-12". It falls back to home_record when league or season differ from the fields,
     * standings are absent, or no team id matches.
     */
    public String getHomeRecordFromStanding() {
        // These locals shadow the fields of the same names, so the comparison below reaches the
        // fields through this.
        String leagueId = AppSettings.getConfigLeagueId(getApplicationContext());
        String seasonId = AppSettings.getConfigSeasonId(getApplicationContext());
        if (leagueId.equals(this.leagueId) && (seasonId.equalsIgnoreCase(this.seasonId))) {
            if (standingData != null && !standingData.isEmpty()) {
                for (DFETeamStandingModel teamStanding : standingData) {
                    if (teamStanding.getTeamId().equals(scheduleModel.home_team_id)) {
                        return teamStanding.getWins() + "-" + teamStanding.getLosses();
                    }
                }
            }
        }
        return scheduleModel.home_record;
    }

    /**
     * Same lookup as getHomeRecordFromStanding, matched on the visitor team id and falling back to
     * visitor_record.
     */
    public String getVisitorRecordFromStanding() {
        String leagueId = AppSettings.getConfigLeagueId(getApplicationContext());
        String seasonId = AppSettings.getConfigSeasonId(getApplicationContext());
        if (leagueId.equals(this.leagueId) && (seasonId.equalsIgnoreCase(this.seasonId))) {

            if (standingData != null && !standingData.isEmpty()) {
                for (DFETeamStandingModel teamStanding : standingData) {
                    if (teamStanding.getTeamId().equals(scheduleModel.visitor_team_id)) {
                        return teamStanding.getWins() + "-" + teamStanding.getLosses();
                    }
                }
            }
        }
        return scheduleModel.visitor_record;
    }

    /**
     * Takes the status from the detail model when one is given, otherwise from the schedule;
     * game_state always comes from the schedule.
     */
    private void setScenarios(RemoteViews remoteViews, GameScheduleModel gameScheduleModel, GameDetailsModel gameDetailsModel) {
        int status;
        if (gameDetailsModel != null) {
            status = gameDetailsModel.status_code;
        } else {
            status = gameScheduleModel.status_code;
        }
        // Any game_state other than "active", including an empty one, shows the postponed or
        // cancelled layout.
        if (!TextUtils.isEmpty(gameScheduleModel.game_state) && gameScheduleModel.game_state.equalsIgnoreCase("active")) {
            switch (status) {
                case 1: {
                    setPreMatchLayout(remoteViews, gameScheduleModel);
                    break;
                }
                case 2: {
                    setLiveMatchLayout(remoteViews, gameScheduleModel, gameDetailsModel);
                    break;
                }
                case 3: {
                    setPostMatchLayout(remoteViews, gameScheduleModel);
                    break;
                }
                // An unknown status code applies no scenario layout, leaving the common views from
                // setCommonViews.
                default: {
                    break;
                }
            }
        } else {
            setPostponedOrCancelledLayout(remoteViews, gameScheduleModel);

        }

    }


    /**
     * Hides time, scores, date and the live marker, shows team names with their records, and puts
     * the schedule status text in the dedicated postponed view at 18sp.
     */
    private void setPostponedOrCancelledLayout(RemoteViews remoteViews, GameScheduleModel gameScheduleModel) {
        remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timeTV, View.GONE);
        remoteViews.setViewVisibility(R.id.awayHomeTV, View.GONE);
        remoteViews.setViewVisibility(R.id.arenaTV, View.GONE);
        remoteViews.setViewVisibility(R.id.visitorTeamScoreTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.homeTeamScoreTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.dateTV, View.GONE);
        remoteViews.setViewVisibility(R.id.liveTV, View.GONE);
        remoteViews.setViewVisibility(R.id.tvPostponedOrCancelled, View.VISIBLE);

        remoteViews.setTextViewText(R.id.visitorTeamInfoTextView, getVisitorRecordFromStanding());
        remoteViews.setTextViewText(R.id.homeTeamInfoTextView, getHomeRecordFromStanding());
        remoteViews.setTextViewTextSize(R.id.tvPostponedOrCancelled, TypedValue.COMPLEX_UNIT_SP, 18);
        remoteViews.setTextViewText(R.id.tvPostponedOrCancelled, gameScheduleModel.status_text);

    }

    /**
     * Shows records and the away/home, date and time line. Then it draws either a
     * days/hours/minutes countdown or, within about a minute of start, a zero-zero score card.
     */
    private void setPreMatchLayout(RemoteViews remoteViews, GameScheduleModel gameScheduleModel) {
        remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.awayHomeTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.arenaTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.visitorTeamScoreTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.homeTeamScoreTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.dateTV, View.GONE);
        remoteViews.setViewVisibility(R.id.tvPostponedOrCancelled, View.GONE);

        remoteViews.setTextViewText(R.id.visitorTeamInfoTextView, getVisitorRecordFromStanding());
        remoteViews.setTextViewText(R.id.homeTeamInfoTextView, getHomeRecordFromStanding());
        remoteViews.setTextViewText(R.id.dateTV, gameScheduleModel.dateText);
        // Five parts: away/home text, bullet, date, bullet, time.
        remoteViews.setTextViewText(R.id.awayHomeTV, String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, this.getString(R.string.bullet_icon), gameScheduleModel.dateText, this.getString(R.string.bullet_icon), gameScheduleModel.timeText));
        remoteViews.setTextViewText(R.id.arenaTV, gameScheduleModel.arenaText);
        remoteViews.setTextViewTextSize(R.id.arenaTV, TypedValue.COMPLEX_UNIT_SP, 9);
        remoteViews.setViewVisibility(R.id.liveTV, View.GONE);
        remoteViews.setViewVisibility(R.id.timeTV, View.GONE);
        String startDateISO = gameScheduleModel.dateISO;
        // The pattern matches the trailing Z as literal text, and parsing uses the device's
        // default time zone. A parse failure keeps the views set so far and skips the countdown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = format.parse(startDateISO);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        long extractMillis = date.getTime();
        // Milliseconds until start; negative once the start time has passed.
        long diff = extractMillis - Calendar.getInstance().getTimeInMillis();
        long SECOND_MILLIS = 1000;
        long MINUTE_MILLIS = 60 * SECOND_MILLIS;
        long HOUR_MILLIS = 60 * MINUTE_MILLIS;
        long DAY_MILLIS = 24 * HOUR_MILLIS;
        // More than 61 seconds to go shows the countdown. At 61 seconds or less, including past
        // starts, it switches to the start-of-game view; subscribeRealtimeBasedOnScenarios uses
        // the same threshold.
        if (diff - 61000 > 0) {
            try {

                // One second is taken off before splitting. For example, 90,061,000 becomes
                // 90,060,000: 1 day leaves 3,660,000, 1 hour leaves 60,000, and 1 minute, shown as
                // 01 :01: 01.
                diff -= SECOND_MILLIS;
                long days = diff / DAY_MILLIS;
                diff %= DAY_MILLIS;
                long hours = diff / HOUR_MILLIS;
                diff %= HOUR_MILLIS;
                long minutes = diff / MINUTE_MILLIS;
                diff %= MINUTE_MILLIS;

                // Values up to 9 get a leading zero; 10 and above, including day counts of 100 or
                // more, are shown as they are.
                String hoursText = hours <= 9 ? "0" + hours : "" + hours;
                String daysText = days <= 9 ? "0" + days : "" + days;
                String minutesText = minutes <= 9 ? "0" + minutes : "" + minutes;
                remoteViews.setTextViewText(R.id.hrsMinTV, "DAYS        HRS         MIN");
                // HTML text lets the two separators carry their own font color, and the fixed
                // label above lines up with the three number groups.
                remoteViews.setTextViewText(R.id.timerTV, Html.fromHtml(daysText + "<font color=#ADB5BD> :</font>" + hoursText + "<font color=#ADB5BD>: </font>" + minutesText));
                remoteViews.setViewVisibility(R.id.timerTV, View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // At or near start, names, countdown and label are hidden and both scores show 0. The
            // live marker and the schedule status text appear, and the info views get
            // abbreviations instead of records.
            remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.GONE);
            remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.GONE);
            remoteViews.setViewVisibility(R.id.hrsMinTV, View.GONE);
            remoteViews.setViewVisibility(R.id.timerTV, View.GONE);
            remoteViews.setViewVisibility(R.id.visitorTeamScoreTextView, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.homeTeamScoreTextView, View.VISIBLE);
            remoteViews.setTextViewText(R.id.visitorTeamScoreTextView, "0");
            remoteViews.setTextViewText(R.id.homeTeamScoreTextView, "0");

            remoteViews.setViewVisibility(R.id.dateTV, View.GONE);
            remoteViews.setViewVisibility(R.id.timeTV, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.awayHomeTV, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.arenaTV, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.liveTV, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.timeTV, View.VISIBLE);
            remoteViews.setTextViewText(R.id.timeTV, gameScheduleModel.status_text);
            remoteViews.setTextViewText(R.id.arenaTV, gameScheduleModel.arenaText);

            remoteViews.setTextViewText(R.id.visitorTeamInfoTextView, gameScheduleModel.visitorTeamModel.abbreviation);
            remoteViews.setTextViewText(R.id.homeTeamInfoTextView, gameScheduleModel.homeTeamModel.abbreviation);

        }

    }

    /**
     * Hides names and countdown, and shows abbreviations, scores and the live marker. Scores and
     * status text come from the schedule and are then overwritten by the realtime detail when one
     * is given.
     */
    private void setLiveMatchLayout(RemoteViews remoteViews, GameScheduleModel gameScheduleModel, GameDetailsModel gameDetailsModel) {
        remoteViews.setViewVisibility(R.id.liveTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.visitorTeamInfoTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamInfoTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.visitorTeamScoreTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamScoreTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.awayHomeTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.arenaTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.hrsMinTV, View.GONE);
        remoteViews.setViewVisibility(R.id.timerTV, View.GONE);
        remoteViews.setViewVisibility(R.id.timeTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.dateTV, View.GONE);
        remoteViews.setViewVisibility(R.id.tvPostponedOrCancelled, View.GONE);

        remoteViews.setTextViewText(R.id.homeTeamInfoTextView, gameScheduleModel.homeTeamModel.abbreviation);
        remoteViews.setTextViewText(R.id.visitorTeamInfoTextView, gameScheduleModel.visitorTeamModel.abbreviation);
        remoteViews.setTextViewText(R.id.awayHomeTV, String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, this.getString(R.string.bullet_icon), gameScheduleModel.dateText,this.getString(R.string.bullet_icon), gameScheduleModel.timeText));
        remoteViews.setTextViewText(R.id.arenaTV, gameScheduleModel.arenaText);
        remoteViews.setTextViewText(R.id.visitorTeamScoreTextView, String.valueOf(gameScheduleModel.visitor_score));
        remoteViews.setTextViewText(R.id.homeTeamScoreTextView, String.valueOf(gameScheduleModel.home_score));
        remoteViews.setTextViewTextSize(R.id.timeTV, TypedValue.COMPLEX_UNIT_SP, 18);
        remoteViews.setTextViewText(R.id.timeTV, gameScheduleModel.status_text);

        // If gameDetailModel is not null we need to set score from it
        if (gameDetailsModel != null) {
            // Line scores from the detail model replace the schedule scores set above, so live
            // updates show the current score.
            remoteViews.setTextViewText(R.id.visitorTeamScoreTextView, String.valueOf(gameDetailsModel.visitorLineScoreDBModel.score));
            remoteViews.setTextViewText(R.id.homeTeamScoreTextView, String.valueOf(gameDetailsModel.homeLineScoreDBModel.score));
            remoteViews.setTextViewTextSize(R.id.timeTV, TypedValue.COMPLEX_UNIT_SP, 18);
            remoteViews.setTextViewText(R.id.timeTV, gameDetailsModel.status_text);
        }

    }


    /**
     * Final layout: each team shows its abbreviation and record on two lines, plus final scores,
     * status text, date, arena and away/home text. The live marker and the countdown are hidden.
     */
    private void setPostMatchLayout(RemoteViews remoteViews, GameScheduleModel gameScheduleModel) {
        remoteViews.setViewVisibility(R.id.liveTV, View.GONE);
        remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.GONE);
        remoteViews.setViewVisibility(R.id.visitorTeamInfoTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamInfoTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.visitorTeamScoreTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamScoreTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.awayHomeTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.arenaTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.dateTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timeTV, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.hrsMinTV, View.GONE);
        remoteViews.setViewVisibility(R.id.timerTV, View.GONE);
        remoteViews.setViewVisibility(R.id.tvPostponedOrCancelled, View.GONE);

        remoteViews.setTextViewText(R.id.visitorTeamInfoTextView, gameScheduleModel.visitorTeamModel.abbreviation + "\n" + getVisitorRecordFromStanding());
        remoteViews.setTextViewText(R.id.homeTeamInfoTextView, gameScheduleModel.homeTeamModel.abbreviation + "\n" + getHomeRecordFromStanding());
        remoteViews.setTextViewText(R.id.visitorTeamScoreTextView, String.valueOf(gameScheduleModel.visitor_score));
        remoteViews.setTextViewText(R.id.homeTeamScoreTextView, String.valueOf(gameScheduleModel.home_score));
        remoteViews.setTextViewTextSize(R.id.timeTV, TypedValue.COMPLEX_UNIT_SP, 18);
        remoteViews.setTextViewText(R.id.timeTV, gameScheduleModel.status_text);
        remoteViews.setTextViewText(R.id.dateTV, gameScheduleModel.dateText);
        remoteViews.setTextViewText(R.id.arenaTV, gameScheduleModel.arenaText);
        remoteViews.setTextViewText(R.id.awayHomeTV, gameScheduleModel.awayHomeText);
    }

    /**
     * Shows the container and hides the loading text, starts asynchronous logo loads for this
     * widget id, and shows both abbreviations; scenario layouts may hide the names again.
     */
    private void setCommonViews(Context context, RemoteViews remoteViews, GameScheduleModel gameScheduleModel, int widgetId) {
        remoteViews.setViewVisibility(R.id.linearLayoutContainer, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tvLoading, View.GONE);
        loadLogoImageFromUrl(context, remoteViews, R.id.visitorTeamImageView, widgetId, gameScheduleModel.visitorLogoUrl);
        loadLogoImageFromUrl(context, remoteViews, R.id.homeTeamImageView, widgetId, gameScheduleModel.homeLogoUrl);
        remoteViews.setViewVisibility(R.id.visitorTeamNameTextView, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.homeTeamNameTextView, View.VISIBLE);
        remoteViews.setTextViewText(R.id.visitorTeamNameTextView, gameScheduleModel.visitorTeamModel.abbreviation);
        remoteViews.setTextViewText(R.id.homeTeamNameTextView, gameScheduleModel.homeTeamModel.abbreviation);
    }

    /**
     * Loads the logo as a 200 by 200 bitmap. The AppWidgetTarget pushes it into the given view of
     * only this widget id when ready, separately from the updateAppWidget call. Exceptions while
     * starting the load are printed and the logo is left unset.
     */
    private void loadLogoImageFromUrl(Context context, RemoteViews remoteViews, int viewId, int widgetId, String imgUrl) {
        try {
            // AppWidgetTarget takes the ids to update as an array, so the single id is wrapped in
            // one.
            final int[] appWidgetIds = {widgetId};
            AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, remoteViews, viewId, 200, 200, appWidgetIds) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(bitmap, glideAnimation);
                }
            };

            Glide.with(context.getApplicationContext()).load(imgUrl)
                    .asBitmap()
                    .into(appWidgetTarget);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the placeholder image and then the article image into the widget
     * @param context to get application context
     * @param remoteViews remoteviews(widget layout)
     * @param viewId imageView to which image to be set
     * @param placeHolderImageId imageView showing the placeholder
     * @param widgetId widget to update
     * @param imageUrl image url
     */
    private void loadArticlePlaceHolderAndImage(final Context context, final RemoteViews remoteViews, final int viewId, final int placeHolderImageId,  int widgetId, String imageUrl) {
        try {
            final int[] appWidgetIds = {widgetId};
            // Loads the placeholder drawable first at 400 by 300. The article image is requested
            // only inside the placeholder's ready callback, so the placeholder is on screen before
            // the real image can replace it.
            AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, remoteViews, placeHolderImageId, 400,300, appWidgetIds) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                    // Both images pass through getRoundedCornerBitmap before reaching the widget.
                    super.onResourceReady(getRoundedCornerBitmap(bitmap), glideAnimation);

                    AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, remoteViews, viewId, 400,300, appWidgetIds) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                            // Hiding the placeholder is recorded on the shared RemoteViews before
                            // super pushes the update, so the update that sets the image also
                            // hides the placeholder.
                            remoteViews.setViewVisibility(placeHolderImageId, View.GONE);
                            super.onResourceReady(getRoundedCornerBitmap(bitmap), glideAnimation);

                        }
                    };


                    Glide.with(context.getApplicationContext()).load(imageUrl)
                            .asBitmap()
                            .into(appWidgetTarget);
                }
            };

            Glide.with(context.getApplicationContext()).load(R.drawable.article_widget_placeholder)
                    .asBitmap()
                    .into(appWidgetTarget);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy with rounded corners. A rounded rectangle with a 16dp radius is drawn opaque
     * on a transparent canvas. The source is then drawn with SRC_IN, so only pixels inside that
     * rectangle are kept and the corners stay transparent.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only this color's alpha matters, since SRC_IN replaces the color with the source pixels.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = Utils.dpToPx(16, getApplicationContext());

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * This method is executed after database creation is completed.
     * On success it resets the preferences, initializes the modules and fetches the config.
     *
     * @param isSuccess (true for success and other for not success)
     */
    @Override
    public void onCompletion(boolean isSuccess) {
        // Nothing happens on failure, including the exception path from onStartCommand.
        if (isSuccess) {
            ApiSharedPreference.resetSharedPref(getApplicationContext());
            SharedPreference.resetSharedPref(getApplicationContext());
            // Initialization comes before getConfig, which reaches the API manager through this
            // same module manager.
            ModuleManager.getInstance(getApplicationContext()).initialize(getApplicationContext());
            getConfig();

        }
    }


    /**
     * Fetches remote config and picks a branch. Off season shows the latest article; otherwise
     * settings are saved and the standings and team-schedule chains start. A null config shows the
     * no-internet text.
     */
    private void getConfig() {
        String defaultTeamId = AppSettings.getConfigTeamId(getApplicationContext());
        String defaultLeagueId = AppSettings.getConfigLeagueId(getApplicationContext());
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel wrapperConfigModel, ErrorModel errorModel) {
                if (wrapperConfigModel != null) {
                    // off season shows the latest article instead of the score card
                    if (wrapperConfigModel.off_season) {
                        fetchArticle();
                    } else {
                        // Preferences are written before the two fetches because both read year,
                        // league and team from AppSettings.
                        setConfigPreference(wrapperConfigModel);
                        // Standings and teams are fetched side by side. If standings arrive after
                        // the first draw, records fall back to schedule values until a later
                        // redraw.
                        fetchStandingData();
                        getTeamData();

                    }
                } else {
                    showNoInternetScreen();
                }
            }
        });

    }

    /**
     * @param wrapperConfigModel config fetched from the server; team, year, league and season
     *                           are saved to shared pref, with defaults for missing values.
     */
    private void setConfigPreference(ConfigModel wrapperConfigModel) {
        // Each missing value gets a fixed default: empty strings for title, league and season, and
        // zero for the year. The title field is stored as the team id.
        if (wrapperConfigModel != null) {
            //save schedule team shared pref config values
            AppSettings.setConfigTeamId(getApplicationContext(), !TextUtils.isEmpty(wrapperConfigModel.title) ? wrapperConfigModel.title : "1610612748");
            AppSettings.setConfigYear(getApplicationContext(), wrapperConfigModel.leagueYear != 0 ? wrapperConfigModel.leagueYear : 2019);
            AppSettings.setConfigLeagueId(getApplicationContext(), !TextUtils.isEmpty(wrapperConfigModel.leagueId) ? wrapperConfigModel.leagueId : "00");
            AppSettings.setConfigSeasonId(getApplicationContext(), !TextUtils.isEmpty(wrapperConfigModel.seasonId) ? wrapperConfigModel.seasonId : "02");
        }
    }

    /**
     * Shows the first returned article on every placed widget, using the article layout; a tap
     * opens the splash screen with a deep link to that article. A null or empty list leaves the
     * widget unchanged.
     */
    private void fetchArticle() {
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchWidgetArticle(new ILatestCallback() {
            @Override
            public void onComplete(List<LatestModel> latestList, AppErrorModel errorModel) {
                if(latestList != null && latestList.size() > 0) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

                    // Get All Ids
                    ComponentName thisWidget = new ComponentName(getApplication().getPackageName(), MIHScoreCardWidget.class.getName());
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                    RemoteViews remoteViews = new RemoteViews(getApplication().getPackageName(), R.layout.article_widget);

                    // Need to put pending intent on widget to redirect back to launcher on click.
                    Intent startApp = new Intent(getApplicationContext(), MIHSplashScreenActivity.class);

                    // Now attached the pushDeep url on to launcher using intent. pushUrl should be a string and should be a valid pushDeep url from Router_Map
                    String pushUrl = RouterMap.Feed_Article.getValue()+"/"+latestList.get(0).uid;
                    // The deep link is the feed article route followed by a slash and the article
                    // uid.
                    startApp.putExtra("pushDeepUrl", pushUrl);
                    startApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Attach an on-click listener to the whole widget.
                    remoteViews.setOnClickPendingIntent(R.id.articleWidgetContainer, PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), startApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                    // For each widget the image loads start first, then the title is set and the
                    // update is sent at once; the images arrive later through their targets.
                    for (int widgetId : appWidgetIds) {
                        try{
                            loadArticlePlaceHolderAndImage(getApplicationContext(), remoteViews, R.id.ivArticleImage,R.id.ivPlaceHolderImage,widgetId, latestList.get(0).articleModel.cover_image);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        remoteViews.setTextViewText(R.id.tvArticleTitle, latestList.get(0).articleModel.title);
                        appWidgetManager.updateAppWidget(widgetId, remoteViews);
                    }
                }
            }
        });
    }

    /**
     * Replaces every score card widget with a fresh score card layout in which only the loading
     * view's text is set, so the rest of the layout shows its defaults.
     */
    private void showNoInternetScreen() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        // Get all ids
        ComponentName thisWidget = new ComponentName(getApplication().getPackageName(), MIHScoreCardWidget.class.getName());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        RemoteViews remoteViews = new RemoteViews(getApplication().getPackageName(), R.layout.score_card_widget);
        for (int widgetId : appWidgetIds) {
            remoteViews.setTextViewText(R.id.tvLoading, "TECHNICAL FOUL");
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }


    }



    /**
     * Loads standings for the configured year and league, network first. Only the flat onData list
     * is used; the grouped onComplete result is ignored.
     */
    private void fetchStandingData() {
        ModuleManager.getInstance(getApplicationContext()).getApiManager().fetchAllStandingDetails(AppSettings.getConfigYear(getApplicationContext()), AppSettings.getConfigLeagueId(getApplicationContext()), RequestType.NetworkElseDatabase, new ITeamStandingCallback() {
            @Override
            public void onComplete(List<String> divisionTitles, ArrayList<List<DFETeamStandingModel>> arrayListStanding, List<String> conferenceNameList, ArrayList<List<DFETeamStandingModel>> conferenceWiseModelLists) {

            }

            @Override
            public void onData(List<DFETeamStandingModel> dfeTeamStandingModels) {
                // A null or empty result keeps any earlier standings instead of clearing them.
                if (dfeTeamStandingModels != null && !dfeTeamStandingModels.isEmpty()) {
                    standingData = dfeTeamStandingModels;
                }
            }
        });

    }

    /**
     * Callback for Game Details from Pubnub
     */
    @Override
    public void onReceiveGameDetails(String channelName, String timeToken, List<DFEGameDetailModel> dfeGameDetailModels) {
        // Posts the work to the main looper, so state and widget updates run on the main thread
        // whatever thread delivers the callback. An empty list is dropped.
        if(dfeGameDetailModels!=null && dfeGameDetailModels.size()>0) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {

                    // A schedule model is needed for team names, logos and state; only the first
                    // detail is used.
                    if (scheduleModel != null && dfeGameDetailModels.get(0)!=null) {
                        GameDetailsModel gameDetailsModel = new GameDetailsModel(dfeGameDetailModels.get(0));
                        // The realtime status overwrites gameStatus, so the tick receiver stops
                        // redrawing once the game leaves pre-match.
                        gameStatus = gameDetailsModel.status_code;
                        updateAppWidget(getApplicationContext(), scheduleModel, gameDetailsModel);
                        // At status 3 the config chain runs again to pick up the next game, and
                        // the live feed is dropped.
                        if (gameStatus == 3) {
                            getConfig();
                            unSubscribe();
                        }
                    }
                }
            };
            mainHandler.post(myRunnable);
        }

    }

    @Override
    public void onReceivePlayByPlay(String channelName, String timeToken, List<DFEPlayByPlayModel> list) {
        //No Implementation required
    }

    @Override
    public void onReceiveGameLeaders(String channelName, String timeToken, List<DFEGameLeaderModel> list) {
        //No Implementation required
    }

    @Override
    public void onReceiveGamePlayerLog(String channelName, String timeToken, List<DFEGamePlayerLogModel> list) {
        //No Implementation required
    }


    /**
     * Initializes the realtime manager, then loads topics asynchronously. With a non-empty list it
     * stores the topics and the subscribe key, which unSubscribe needs later. It then configures
     * the manager and subscribes to live games with this service as the listener.
     */
    private void subScribePubNub() {
        try {
            DFEManager.getInst().getRealtimeManager().initialize(getApplicationContext());
            ModuleManager.getInstance(getApplicationContext()).getApiManager().getTopics(new IDFECallback() {
                @Override
                public void onComplete(List<?> modelList, ErrorModel errorModel) {
                    if(modelList!=null && modelList.size()>0) {
                        // Unchecked cast of the generic callback list to topics.
                        dfeTopics = (List<DFETopic>) modelList;
                        pubnubSubscribeKey = ModuleManager.getInstance(getApplicationContext()).getApiManager().getConfig(ConfigDBModel.Config.PubNubSubscribeKey.getValue());
                        DFEManager.getInst().getRealtimeManager().setKeyAndChannels(pubnubSubscribeKey, dfeTopics);
                        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIHScoreCardWidgetService", MIHScoreCardWidgetService.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Drops the subscription for all stored topics unless the main activity is the base of a
     * running task; errors are printed and ignored.
     */
    private void unSubscribe() {
        try {
            if (!isAppRunning(MIHMainActivity.class)) {
                if (dfeTopics != null && dfeTopics.size() > 0) {
                    // Builds the channel name array in topic order.
                    String[] topics = new String[dfeTopics.size()];
                    for (int i = 0; i < dfeTopics.size(); i++) {
                        topics[i] = dfeTopics.get(i).getName();
                    }
                    DFEManager.getInst().getRealtimeManager().unsubscribe(pubnubSubscribeKey, topics);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any running countdown with one of the given length, ticking at the given interval
     * in milliseconds; the only caller passes 1000. Whether it ends early or finishes normally,
     * the realtime subscription starts.
     */
    private void startTimer(long timeInMillis, long timerLabelIncrementInSecond) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timeInMillis, timerLabelIncrementInSecond) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Once fewer than 61 seconds remain, the timer stops early and onFinish runs
                // directly, so subscribing happens about a minute before start. For example, a
                // 120,000 ms timer ticks for roughly a minute before this cut-off.
                if (millisUntilFinished < 61000) {
                    cancelTimer();
                }
            }

            @Override
            public void onFinish() {
                subScribePubNub();
            }
        };
        countDownTimer.start();
    }
    /**
     * Cancels the timer and then calls onFinish by hand, so this cancellation still triggers the
     * subscription.
     */
    private void cancelTimer() {

        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * For status 1 it subscribes now if start is 61 seconds or less away, and otherwise waits on
     * the countdown. Status 2 subscribes at once; any other status does not subscribe.
     */
    private void subscribeRealtimeBasedOnScenarios(GameScheduleModel gameScheduleModel) {
        try {
            if (gameScheduleModel.status_code == 1) {
                // Same pattern and time zone as setPreMatchLayout, so the countdown view and the
                // subscription apply the 61-second threshold to the same start time.
                String startDateISO = gameScheduleModel.dateISO;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                format.setTimeZone(TimeZone.getDefault());
                Date date = null;
                try {
                    date = format.parse(startDateISO);
                } catch (ParseException e) {
                    e.printStackTrace();


                }
                long extractMillis = date.getTime();
                long diff = extractMillis - Calendar.getInstance().getTimeInMillis();

                if (diff - 61000 > 0) {
                    startTimer(diff, 1000);
                } else {
                    subScribePubNub();
                }

            } else if (gameScheduleModel.status_code == 2) {
                subScribePubNub();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Walks every task returned by ActivityManager and compares each task's base activity class
     * name to the given class's canonical name, ignoring case. Returns true on the first match.
     */
    private boolean isAppRunning(Class activity) {
        ActivityManager activityManager = (ActivityManager) this.getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> activitiesList = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < activitiesList.size(); i++) {
            if (activity.getCanonicalName().equalsIgnoreCase(activitiesList.get(i).baseActivity.getClassName()))
                return true;
        }
        return false;
    }
}
