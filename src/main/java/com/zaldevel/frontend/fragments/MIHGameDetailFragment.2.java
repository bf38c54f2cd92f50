package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.models.MIHAdvStatsModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.radio.RadioManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private ApiManager apiManager;
    private Context context;
    private LinearLayout parentViewChart;
    private GameTeamStatsModel homeGameTeamStat;
    private GameTeamStatsModel visitorGameTeamStat;
    private boolean isFirstTime;
    List<MIHAdvStatsModel> statsModels;
    private int teamId;
    private boolean isLoaded = false;
    private boolean isGraphLoaded = false;
    private boolean isVisitorShowing = true;
    private View parentView;
    private TextView leftTeamNameTextView, rightTeamNameTextView;
    private boolean isVisitor;
    private Switch switchButton;

    GameScheduleDBModel gameScheduleDBModel;
    private GameScheduleModel gameScheduleModel;
    RadioManager radioManager;

    // Seek arc progress views
    private MIHSeekArc fgSeekArc;
    private TextView fgSeekArcProgressTV;

    private MIHSeekArc threeptSeekArc;
    private TextView threeptseekArcProgressTV;

    private MIHSeekArc ftSeekArc;
    private TextView ftSeekArcProgressTV;

    private RelativeLayout game_detail_channel_container;

    private RelativeLayout game_detail_radio_container;

    private RelativeLayout game_detail_right_container;

    private View livesep;
    private View radioseperator1;
    private View channelseperator1;
    private View radioseperator2;
    private View channelseperator2;
    private RelativeLayout loadingContainer;

    private String englishRadioStream;
    private String spanishRadioStream;


    private String radio_logo;
    private String radio_text;
    private String radio_player_text;
    private String fox_sport_logo;
    private String fox_sport_text;
    private String fox_sport_link;
    private String spanish_radio_logo;
    private String spanish_radio_text;
    private String spanish_radio_player_text;
    private CustomNestedScrollView scrollView;
    boolean isSkeletonView;

    /**
     * Any REFRESH_HIDE_RADIO_BROADCAST hides the radio and stops playback through hideRadio(),
     * whatever the game status.
     */
    private BroadcastReceiver hideRadio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideRadio();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter("REFRESH_GAME_DETAIL_BROADCAST");
        context.registerReceiver(refreshReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter("REFRESH_HIDE_RADIO_BROADCAST");
        context.registerReceiver(hideRadio, intentFilter1);

        // The flag is set before init() so that init() and anything it starts see this as the
        // first pass.
        isFirstTime = true;
        init();

        // The two stream URLs come from getConfig, while the logos and texts below come from
        // getRadioConfig.
        englishRadioStream = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.EnglishBroadcastURL.getValue());
        spanishRadioStream = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.SpanishBroadcastURL.getValue());

        fox_sport_logo = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioFoxSportStreamLogoLink.getValue());
        fox_sport_link = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioFoxSportStreamLink.getValue());
        fox_sport_text = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioFoxSportStreamText.getValue());

        radio_logo = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioListenLogoLink.getValue());
        radio_text = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioListenText.getValue());
        radio_player_text = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioPlayerText.getValue());

        spanish_radio_logo =  ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioSpanishListenLogoLink.getValue());
        spanish_radio_text = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioSpanishListenText.getValue());
        spanish_radio_player_text = ModuleManager.getInstance(context).getApiManager().getRadioConfig(ConfigDBModel.Config.RadioSpanishPlayerText.getValue());

        loadingContainer = (RelativeLayout) parentView.findViewById(R.id.loadingContainer);
        ImageView image = (ImageView) loadingContainer.findViewById(R.id.indicator);
        // The drawable image view target is used so the loader drawable animates instead of
        // showing a still frame.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(image);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        // The loading overlay is shown even when gameScheduleModel is null and none of the setup
        // below runs.
        loadingContainer.setVisibility(View.VISIBLE);

        if (gameScheduleModel != null) {
            // turn on skeleton view first
            try {
                // Placeholder stats built from empty JSON objects let the chart and score layout
                // render before real data arrives.
                initGraph(new GameTeamStatsModel(new JSONObject()), new GameTeamStatsModel(new JSONObject()));
                // The flag is switched on after initGraph, so only setScoreBoard and
                // initializeHeatChart run with it set.
                isSkeletonView = true;
                setScoreBoard(new GameDetailsModel());
                initializeHeatChart();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the configured team is the home team, the right (home) tab is selected;
            // otherwise the left (visitor) tab is.
            if ((gameScheduleModel != null) && (gameScheduleModel.homeTeamModel != null) && (gameScheduleModel.homeTeamModel.team_id != null) && (gameScheduleModel.homeTeamModel.team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context)))) {
                leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                isVisitor = false;
                isVisitorShowing = false;
                try {
                    // If the id is not numeric, teamId keeps its previous value, 0 on first
                    // creation.
                    teamId = Integer.parseInt(gameScheduleModel.homeTeamModel.team_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppUtils.setContentDescription(rightTeamNameTextView, context.getResources().getString(R.string.vo_tab_selected, gameScheduleModel.homeTeamModel.name));
                AppUtils.setContentDescription(leftTeamNameTextView, context.getResources().getString(R.string.vo_tab_unselected, gameScheduleModel.visitorTeamModel.name));
            } else {
                leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                isVisitor = true;
                isVisitorShowing = true;
                try {
                    teamId = Integer.parseInt(gameScheduleModel.visitorTeamModel.team_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppUtils.setContentDescription(leftTeamNameTextView, context.getResources().getString(R.string.vo_tab_selected, gameScheduleModel.visitorTeamModel.name));
                AppUtils.setContentDescription(rightTeamNameTextView, context.getResources().getString(R.string.vo_tab_unselected, gameScheduleModel.homeTeamModel.name));
            }

            setTab();
            // On a non-game day the current game is not loaded, so the status 3 branch below,
            // which needs gameScheduleDBModel, is skipped while it is null.
            if (!AppSettings.getAnalyticsGameNonGameString(context).equalsIgnoreCase("non_game_day")) {
                gameScheduleDBModel = ModuleManager.getInstance(context).getApiManager().getCurrentGame(false);
            }
            // The status is the larger of the cached game detail and the schedule entry, so a
            // detail that has moved on wins. For example, a detail of 3 over a schedule of 2 gives
            // 3, and a missing detail falls back to the schedule value.
            int status_code;
            GameDetailsModel gd = apiManager.getGameDetail(gameScheduleModel.game_id);
            if(gd != null){
                if(gd.status_code >= gameScheduleModel.status_code){
                    status_code = gd.status_code;
                }else
                    status_code = gameScheduleModel.status_code;
            }else
                status_code = gameScheduleModel.status_code;
            // Codes 1 and 2 show the radio unless the server-side hide flag is set; every other
            // case ends in hideRadio().
            if ((status_code == 2 || status_code == 1) && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                showRadio();
            } else if (status_code == 3 &&
                    gameScheduleDBModel != null && gameScheduleModel.game_id.equalsIgnoreCase(gameScheduleDBModel.game_id) && !TextUtils.isEmpty(gameScheduleDBModel.date_iso_end_time) && !AppSettings.getRadioTimerOn(context)
                    && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                // check if current game end time is expire or not.
                try {
                    // The current time is formatted in UTC and parsed back with AppUtils.parse, so
                    // both dates pass through the same parser before being compared.
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    simpleDateFormat.setTimeZone(timeZone);
                    String date1 = simpleDateFormat.format(calendar.getTime());
                    Date date = AppUtils.parse(date1);

                    Date date_end = AppUtils.parse(gameScheduleDBModel.date_iso_end_time);

                    // The radio stays up only once the current time has passed the stored end
                    // time; before that it is hidden.
                    if (date.after(date_end)) {
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(date);

                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(date_end);


                        // Calendar.HOUR is the 12-hour field, so this compares hours within a half
                        // day, in the default time zone.
                        if(c1.get(Calendar.HOUR) == c2.get(Calendar.HOUR)){
                            if (c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)) {
                                // show radio
                                showRadio();
                                // In the same minute as the end time, the radio stays up until a
                                // timer of 1000 * 60 = 60 000 finishes and then hides it.
                                AppUtils.runTimer(context, 1000 * 60, new ITimerCallback() {
                                    @Override
                                    public void onFinish() {
                                        hideRadio();
                                    }

                                    @Override
                                    public void onTick(long l) {

                                    }
                                });

                            }// current minute is before the end minute: run the timer for the radio
                            else if(c1.get(Calendar.MINUTE) < c2.get(Calendar.MINUTE)){
                                // show radio
                                showRadio();
                                // now run timer for post game option
                                long dif_minute = (c2.getTime().getTime() - date.getTime())/(60 * 1000) % 60;
                                if(dif_minute < 60) {
                                    AppUtils.runTimer(context, dif_minute, new ITimerCallback() {
                                        @Override
                                        public void onFinish() {
                                            hideRadio();
                                        }

                                        @Override
                                        public void onTick(long l) {

                                        }
                                    });
                                }else
                                    hideRadio();


                            }
                        }else
                            hideRadio();

                    } else {
                        hideRadio();
                    }
                } catch (Exception e) {
                    Log.d("DEBUG", "Exception : " + e);
                    e.printStackTrace();
                }

            } else
                hideRadio();

            // The radio decision is made again after a config fetch, because the hide flag and
            // radio settings may change with the new config.
            fetchConfig();


        }
        // handle scrollstop listener to check scrollview is reached to bottom or top
        scrollView.setOnScrollStoppedListener(new CustomNestedScrollView.OnScrollStopListener() {
            @Override
            public void onScrollStopped(int scrollY) {
                // If the content fits on screen both checks are true, so updateProgress(1) is
                // followed by updateProgress(0) and 0 is the value left.
                if (!scrollView.canScrollVertically(1)) {
                    // Reached the bottom
                    updateProgress(1);
                }
                if (!scrollView.canScrollVertically(-1)) {
                    // Reached the top
                    updateProgress(0);
                }
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The arcs animate once, the first time the free-throw arc scrolls into view,
                // using the stats of the tab that is showing. The (int) casts truncate, so 47.9
                // shows as 47.
                if (getVisibility(ftSeekArcProgressTV) && !isLoaded) {
                    isLoaded = true;
                    if (isVisitorShowing && visitorGameTeamStat != null) {
                        startTimer(fgSeekArc, fgSeekArcProgressTV, (int) visitorGameTeamStat.fgp);
                        startTimer(threeptSeekArc, threeptseekArcProgressTV, (int) visitorGameTeamStat.tpp);
                        startTimer(ftSeekArc, ftSeekArcProgressTV, (int) visitorGameTeamStat.ftp);
                    } else if (!isVisitorShowing && homeGameTeamStat != null) {
                        startTimer(fgSeekArc, fgSeekArcProgressTV, (int) homeGameTeamStat.fgp);
                        startTimer(threeptSeekArc, threeptseekArcProgressTV, (int) homeGameTeamStat.tpp);
                        startTimer(ftSeekArc, ftSeekArcProgressTV, (int) homeGameTeamStat.ftp);
                    }
                }
                // Unlike the arcs, the graph flag is only set once statsModels exists, so a later
                // scroll retries if the data was not ready.
                if (getVisibility(parentViewChart) && !isGraphLoaded && statsModels != null) {
                    isGraphLoaded = true;
                    loadGraph(statsModels);
                }
            }
        });

        switchButton = (Switch) parentView.findViewById(R.id.switchButton);
        // The switch always starts unchecked when the fragment is created.
        switchButton.setChecked(false);

        // The game card is shown last, after the tabs, radio state and scroll listeners are set
        // up.
        showGameCard();

    }

    /**
     * Repeats the status check from onActivityCreated against the freshly fetched config, but
     * reacts to the radio-on setting rather than showing the radio unconditionally.
     */
    private void fetchConfig() {
        ModuleManager.getInstance(context).getApiManager().fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                int status_code;
                // The same rule as before applies: the higher of the detail and schedule status
                // codes is used.
                GameDetailsModel gd = apiManager.getGameDetail(gameScheduleModel.game_id);
                if(gd != null){
                    if(gd.status_code >= gameScheduleModel.status_code){
                        status_code = gd.status_code;
                    }else
                        status_code = gameScheduleModel.status_code;
                }else
                    status_code = gameScheduleModel.status_code;
                if ((status_code == 2 || status_code == 1) && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                    // For codes 1 and 2 the radio is shown only if it is not already marked on, so
                    // an active radio is left alone.
                    if (!AppSettings.getRadioOn(context))
                        showRadio();
                } else if (status_code == 3 &&
                        gameScheduleDBModel != null && gameScheduleModel.game_id.equalsIgnoreCase(gameScheduleDBModel.game_id) && !TextUtils.isEmpty(gameScheduleDBModel.date_iso_end_time) && !AppSettings.getRadioTimerOn(context)
                        && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                    // check if current game end time is expire or not.
                    try {
                        TimeZone timeZone = TimeZone.getTimeZone("UTC");
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        simpleDateFormat.setTimeZone(timeZone);
                        String date1 = simpleDateFormat.format(calendar.getTime());
                        Date date = AppUtils.parse(date1);

                        Date date_end = AppUtils.parse(gameScheduleDBModel.date_iso_end_time);

                        if (date.after(date_end)) {
                            Calendar c1 = Calendar.getInstance();
                            c1.setTime(date);

                            Calendar c2 = Calendar.getInstance();
                            c2.setTime(date_end);


                            if(c1.get(Calendar.HOUR) == c2.get(Calendar.HOUR)){
                                if (c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)) {
                                    // Here the one-minute timer runs only if the radio is already
                                    // on; otherwise the radio is hidden instead of shown.
                                    if (AppSettings.getRadioOn(context)) {
                                        AppUtils.runTimer(context, 1000 * 60, new ITimerCallback() {
                                            @Override
                                            public void onFinish() {
                                                hideRadio();
                                            }

                                            @Override
                                            public void onTick(long l) {

                                            }
                                        });
                                    }else
                                        hideRadio();

                                }// current minute is before the end minute: run the timer for the radio
                                else if(c1.get(Calendar.MINUTE) < c2.get(Calendar.MINUTE)){
                                    // As above, no new radio is started from this callback; it is
                                    // only kept on a timer when it is already playing.
                                    if (AppSettings.getRadioOn(context)) {
                                        // now run timer for post game option
                                        long dif_minute = (c2.getTime().getTime() - date.getTime())/(60 * 1000) % 60;
                                        if(dif_minute < 60) {
                                            AppUtils.runTimer(context, dif_minute, new ITimerCallback() {
                                                @Override
                                                public void onFinish() {
                                                    hideRadio();
                                                }

                                                @Override
                                                public void onTick(long l) {

                                                }
                                            });
                                        }else
                                            hideRadio();
                                    }else
                                        hideRadio();


                                }else
                                    hideRadio();
                            }else
                                hideRadio();

                        } else {
                            hideRadio();
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, leaving the radio views as they were.
                        Log.d("DEBUG", "Exception : " + e);
                        e.printStackTrace();
                    }

                } else
                    hideRadio();

            }
        });
    }

    /**
     * Clears the radio-on setting first, so later status checks and the config callback treat the
     * radio as off.
     */
    public void hideRadio() {
        AppSettings.setRadioOn(context, false);
        // check if radio are playing english and spanish then stop the playback
        if (radioManager.getEnglishPlayer() != null && radioManager.getEnglishPlayer().isPlaying()) {
            radioManager.getEnglishPlayer().reset();
            AppSettings.setRadioStatus(context, "reset");

        }
        if (radioManager.getSpanishPlayer() != null && radioManager.getSpanishPlayer().isPlaying()){
            radioManager.getSpanishPlayer().reset();
            AppSettings.setRadioSpanishStatus(context, "reset");
        }
        // All radio, channel and right-side containers and their separators are hidden together,
        // so none of them is left visible on its own.
        game_detail_radio_container.setVisibility(View.GONE);
        game_detail_channel_container.setVisibility(View.GONE);
        game_detail_right_container.setVisibility(View.GONE);
        livesep.setVisibility(View.GONE);
        channelseperator1.setVisibility(View.GONE);
        channelseperator2.setVisibility(View.GONE);
        radioseperator1.setVisibility(View.GONE);
        radioseperator2.setVisibility(View.GONE);
        channelseperator1.setVisibility(View.GONE);
        channelseperator2.setVisibility(View.GONE);

    }

}
