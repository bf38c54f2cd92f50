package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import com.zaldevel.R;
import com.zaldevel.frontend.models.MIHAdvStatsModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.radio.RadioCallback;
import com.zaldevel.modules.radio.RadioManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * Game detail screen. It builds a period selector for the shot chart and a per-period score card,
 * takes live game updates, and plays English or Spanish radio with fallback across a list of
 * stream URLs.
 */
public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private int actualPeriod;
    private Context context;
    private boolean isFirstTime;
    private boolean isGraphLoaded = false;
    /**
     * Number of periods shown in both the selector and the score card. Periods 1 to 4 are quarters
     * and anything above 4 is an overtime, so 6 gives Q1 to Q4, OT1 and OT2.
     */
    private int value = 4;
    private LinearLayout view;
    private String gameId;
    private GameScheduleModel gameScheduleModel;
    private boolean isVisitor;
    private RelativeLayout.LayoutParams params, params1;
    private Typeface openSansBold, openSansRegular;

    private LinearLayout viewScoreCard;

    List<MIHAdvStatsModel> statsModels;
    private LinearLayout scorequaterLinHSV;
    private TextView showMissedShotTextView;
    private Switch switchButton;

    private LinearLayout scorequaterLin;

    private ArrayList<String> selectedQuater;

    boolean isSkeletonView;
    private GameTeamStatsModel homeGameTeamStat, visitorGameTeamStat;
    private TextView nowPlayingPlayRadioIconTV;
    private ProgressBar radioProgress;
    private RelativeLayout quarterInfoContainer;

    /**
     * Rebuilds one toggle per period inside view. The selected periods are kept in selectedQuater
     * as strings "1" to "value", and the shot chart reads that list.
     */
    private void initializeHeatChart() {
        if (view != null) {

            // Each toggle has weight 1, so a weight sum of value splits the row equally.
            if (view.getChildCount() > 0) {
                view.removeAllViews();
                view.setWeightSum(value);
            }

            for (int i = 1; i <= value; i++) {

                final TextView textView = new TextView(context);
                textView.setId(i + i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                textView.setLayoutParams(layoutParams);
                // With more than five periods, each toggle gets a fixed 200 px width instead of
                // sharing the row.
                if (value > 5) {
                    textView.setWidth(200);
                }

                // After the first build, the user's existing selection is restored. Otherwise
                // every period is selected, so selectedQuater must already be non-null here.
                if (selectedQuater != null && selectedQuater.size() > 0 && !isFirstTime) {
                    if (selectedQuater.contains("" + i)) {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_palesky_stroke_alabaster));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_solid_grey_stroke_dark_grey));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                } else {
                    // In skeleton mode every toggle is drawn unselected and nothing is added to
                    // the selection.
                    if (i <= value && !isSkeletonView) {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_palesky_stroke_alabaster));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                        selectedQuater.add("" + i);

                    } else {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_solid_grey_stroke_dark_grey));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                    // The first-time mode ends only once the loop reaches actualPeriod. If
                    // actualPeriod is outside 1 to value, every rebuild selects all periods again.
                    if (i == actualPeriod) {
                        isFirstTime = false;
                    }
                }

                textView.setTypeface(openSansBold);
                // Periods after the fourth quarter are overtimes
                if (i > 4) {
                    textView.setText("OT" + (i - 4));
                } else {
                    textView.setText("Q" + i);
                }

                // The tag is the 1-based period. The click handler uses tag - 1 as the child
                // index, so toggles must stay in period order with no other children in view.
                textView.setTag(i);
                textView.setGravity(Gravity.CENTER);
                view.addView(textView);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();
                        if (view != null) {
                            if (view.getChildCount() > 0) {
                                TextView textView = (TextView) MIHGameDetailFragment.this.view.getChildAt((tag - 1));
                                if (textView != null) {
                                    if (!selectedQuater.contains("" + tag)) {
                                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_palesky_stroke_alabaster));
                                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                                        selectedQuater.add("" + tag);

                                    } else {
                                        // At least one period always stays selected. A tap on the
                                        // last selected period is ignored, but the analytics event
                                        // is still sent.
                                        if (selectedQuater.size() > 1) {
                                            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_solid_grey_stroke_dark_grey));
                                            textView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                                            selectedQuater.remove("" + tag);
                                        }
                                    }
                                }

                                AnalyticsParamModel param = new AnalyticsParamModel();
                                param.action = textView.getText().toString();
                                param.hashMap.put("Game Code", gameScheduleModel.code);
                                // Status 1, 2 and 3 map to Upcoming, Live and Past. Any other code
                                // leaves "Game State" out of the event.
                                if (gameScheduleModel.status_code == 1) {
                                    param.hashMap.put("Game State", "Upcoming");
                                } else if (gameScheduleModel.status_code == 2) {
                                    param.hashMap.put("Game State", "Live");
                                } else if (gameScheduleModel.status_code == 3) {
                                    param.hashMap.put("Game State", "Past");
                                }
                                // The team name comes from the visitor side when isVisitor is set,
                                // and from the home side otherwise.
                                String teamName = (isVisitor
                                        ? gameScheduleModel.visitorTeamModel
                                        : gameScheduleModel.homeTeamModel).team_name;
                                param.hashMap.put("Team Name", teamName);
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, param);
                            }
                        }

                        // The chart is redrawn on every tap, even when the selection did not
                        // change.
                        showShotChart();
                    }
                });
            }

            // When the fragment is detached, this returns before the chart is drawn and before the
            // switch listener is attached.
            if (getActivity() == null)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShotChart();

                }
            });

            // Toggling missed shots logs the switch label as the action and redraws the chart.
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    AnalyticsParamModel param = new AnalyticsParamModel();
                    param.action = showMissedShotTextView.getText().toString();
                    param.hashMap.put("Game Code", gameScheduleModel.code);
                    if (gameScheduleModel.status_code == 1) {
                        param.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        param.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        param.hashMap.put("Game State", "Past");
                    }
                    String teamName = (isVisitor
                            ? gameScheduleModel.visitorTeamModel
                            : gameScheduleModel.homeTeamModel).team_name;
                    param.hashMap.put("Team Name", teamName);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_SHOTCHART, param);
                    showShotChart();
                }
            });

        }
    }

    /**
     * Builds one 140 px column per period, each with three rows filled by setData: the label, the
     * visitor value and the home value. It also writes a spoken summary for accessibility.
     */
    private void initializeScoreCard(GameDetailsModel gameDetailsModel) {
        if (viewScoreCard != null && scorequaterLinHSV != null && scorequaterLin != null) {

            // The container stays white while it is rebuilt. The darker color at the end shows
            // through the 1 px margins as grid lines.
            if (value > 0) {
                viewScoreCard.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            if (scorequaterLin.getChildCount() > 0) {
                scorequaterLin.removeAllViews();
            }

            if (scorequaterLinHSV.getChildCount() > 0) {
                scorequaterLinHSV.removeAllViews();
            }

            if (viewScoreCard.getChildCount() > 0) {
                viewScoreCard.removeAllViews();
            }

            String quarterVOToAcc = "";

            for (int i = 0; i < value; i++) {

                LinearLayout innerView = new LinearLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                innerView.setOrientation(LinearLayout.VERTICAL);
                innerView.setWeightSum(3f);
                innerView.setLayoutParams(layoutParams);

                viewScoreCard.addView(innerView);
                ViewGroup.LayoutParams layoutParam = innerView.getLayoutParams();
                // This fixed pixel width replaces the MATCH_PARENT width set above.
                layoutParam.width = 140;
                innerView.setLayoutParams(layoutParam);
                for (int j = 0; j < 3; j++) {
                    final TextView textView = new TextView(context);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                    textView.setLayoutParams(textParams);
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black));

                    if (j == 0) {
                        setData(i, j, textView, gameDetailsModel);
                        textView.setTypeface(openSansBold);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.outerSpace));

                    } else if (j == 1) {
                        setData(i, j, textView, gameDetailsModel);
                        // The last column has no right margin, so no divider is drawn past the
                        // final period.
                        if ((i + 1) == value) {
                            textParams.setMargins(1, 0, 0, 1);
                        } else {
                            textParams.setMargins(1, 0, 1, 1);
                        }
                        textView.setTextColor(ContextCompat.getColor(context, R.color.trout));
                        textView.setTypeface(openSansRegular);

                    } else {
                        setData(i, j, textView, gameDetailsModel);
                        if ((i + 1) == value) {
                            textParams.setMargins(1, 1, 0, 0);
                        } else {
                            textParams.setMargins(1, 1, 1, 0);
                        }
                        textView.setTextColor(ContextCompat.getColor(context, R.color.trout));
                        textView.setTypeface(openSansRegular);

                    }

                    innerView.addView(textView);
                }
                // Only periods already reached are read out. For example, with actualPeriod 2,
                // columns 0 and 1 are described.
                if (actualPeriod >= (i + 1)) {
                    // Rows 1 and 2 are read as visitor then home, so setData must fill them in
                    // that order.
                    quarterVOToAcc += context.getResources().getString(R.string.vo_quarter_info, ((TextView) innerView.getChildAt(0)).getText(), gameScheduleModel.visitorTeamModel.name, ((TextView) innerView.getChildAt(1)).getText(), gameScheduleModel.homeTeamModel.name, ((TextView) innerView.getChildAt(2)).getText());
                }
            }
            // If no period has been played, the whole description is replaced by a
            // game-not-started message. Otherwise the totals are appended.
            if (quarterVOToAcc.trim().length() > 0) {
                quarterVOToAcc += context.getResources().getString(R.string.vo_quarter_total, gameScheduleModel.visitorTeamModel.name, "" + gameDetailsModel.visitorLineScoreDBModel.score, gameScheduleModel.homeTeamModel.name, "" + gameDetailsModel.homeLineScoreDBModel.score);
            } else {
                quarterVOToAcc = context.getResources().getString((R.string.vo_game_not_started));
            }

            AppUtils.setContentDescription(quarterInfoContainer, quarterVOToAcc);
            if (value > 0) {
                viewScoreCard.setBackgroundColor(ContextCompat.getColor(context, R.color.geyser));
            }
        }

    }

    @Override
    public void onPubNubResponse(String aMessage) {
        // A message equal to this game's id redraws the chart. Any other message, including null
        // or blank, hides the radio.
        if (aMessage != null && aMessage.trim().length() > 0 && aMessage.equalsIgnoreCase(gameId)) {
            showShotChart();
        } else {
            hideRadio();
        }
    }

    @Override
    public void onPubNubResponse(GameDetailsModel gameDetailModel, GameTeamStatsModel homeGameTeamStat, GameTeamStatsModel visitorGameTeamStat) {
        // Updates for other games are ignored. The id is compared after trimming and without
        // regard to case.
        if (gameDetailModel != null && gameDetailModel.game_id != null && gameDetailModel.game_id.trim().equalsIgnoreCase(gameId)) {
            this.visitorGameTeamStat = visitorGameTeamStat;
            this.homeGameTeamStat = homeGameTeamStat;

            // The flag is cleared before rebuilding so the new stats are treated as not yet
            // graphed.
            isGraphLoaded = false;

            initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
            // initModules still runs when detached; only the graph load on the UI thread is
            // skipped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadGraph(statsModels);

                }
            });

        }
    }

    /**
     * radioCount is the index of the URL being tried in radioChannelList, and radioListSize is its
     * upper bound. The English and Spanish players share both values.
     */
    RadioManager radioManager;
    int radioCount = 0;
    ArrayList<String> radioChannelList = new ArrayList<>();

    int radioListSize = 0;

    /**
     * Resets the English player before requesting a stream. Failures in the reset or the request
     * are only logged.
     */
    public void playRadio(String url) {
        try {
            radioManager.getEnglishPlayer().reset();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            ModuleManager moduleManager = ModuleManager.getInstance(context);

            moduleManager.getRadioManager().playRadio(context, url, new RadioCallback() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The icon text also records play state. onPrepared starts playback only while
                    // it reads "K", and it is set to "r" once a stream completes.
                    nowPlayingPlayRadioIconTV.setText("r");

                    radioManager.getEnglishPlayer().reset();
                    AppSettings.setRadioStatus(context, "reset");

                    String workingUrl = null;
                    // If an English stream has already played, completion does not move on to the
                    // next URL.
                    if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        workingUrl = AppSettings.getRadioWorkingURL(context);
                    }

                    if (workingUrl == null) {
                        radioCount++;

                        if (radioCount < radioListSize) {
                            playRadio(radioChannelList.get(radioCount));
                        }
                    }
                }

                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {

                    radioProgress.setVisibility(View.GONE);
                    // Each failure moves to the next URL and stops once the list is used up.
                    // Unlike onCatch, this retries through the manager directly, without resetting
                    // the player first.
                    radioCount++;

                    if (radioCount < radioListSize) {
                        ModuleManager.getInstance(context).getRadioManager().playRadio(context, radioChannelList.get(radioCount), this);
                    }

                    return false;
                }

                @Override
                public void onPrepared(MediaPlayer player) {
                    // Playback starts only when the chosen language is English and the icon reads
                    // "K". Otherwise the stream is prepared but not started.
                    if (AppSettings.getRadioLang(context).equalsIgnoreCase("english")) {
                        if (nowPlayingPlayRadioIconTV.getText().equals("K")) {
                            radioProgress.setVisibility(View.GONE);
                            player.start();
                        }
                    }

                    // Status is saved as "play" even when the stream was not started above.
                    AppSettings.setRadioStatus(context, "play");
                    if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        // This URL is remembered so later completions stop cycling through the
                        // list.
                        AppSettings.setRadioWorkingURL(context, url);
                    }
                }

                @Override
                public void onCatch(MediaPlayer player) {
                    radioProgress.setVisibility(View.GONE);
                    radioCount++;
                    if (radioCount < radioListSize) {
                        playRadio(radioChannelList.get(radioCount));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spanish version of playRadio. It sets the icon to "K" before the request so that onPrepared
     * will start playback.
     */
    public void playSpanishRadio(String url) {
        try {
            radioManager.getSpanishPlayer().reset();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            nowPlayingPlayRadioIconTV.setText("K");
            ModuleManager.getInstance(context).getRadioManager().playSpanishRadio(context, url, new RadioCallback() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    nowPlayingPlayRadioIconTV.setText("r");

                    radioManager.getSpanishPlayer().reset();
                    AppSettings.setRadioSpanishStatus(context, "reset");

                    String workingUrl = null;
                    // Any language other than "english" is treated as Spanish.
                    if (!AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        workingUrl = AppSettings.getRadioWorkingSpanishURL(context);
                    }

                    if (workingUrl == null) {
                        radioCount++;

                        if (radioCount < radioListSize) {
                            playSpanishRadio(radioChannelList.get(radioCount));
                        }
                    }
                }

                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {

                    radioProgress.setVisibility(View.GONE);

                    radioCount++;

                    if (radioCount < radioListSize) {
                        ModuleManager.getInstance(context).getRadioManager().playSpanishRadio(context, radioChannelList.get(radioCount), this);
                    }

                    return false;
                }

                @Override
                public void onPrepared(MediaPlayer player) {
                    if (!AppSettings.getRadioLang(context).equalsIgnoreCase("english")) {
                        if (nowPlayingPlayRadioIconTV.getText().equals("K")) {
                            radioProgress.setVisibility(View.GONE);
                            player.start();
                        }
                    }

                    AppSettings.setRadioSpanishStatus(context, "play");
                    if (!AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioWorkingSpanishURL(context, url);
                    }
                }

                @Override
                public void onCatch(MediaPlayer player) {
                    radioProgress.setVisibility(View.GONE);
                    radioCount++;

                    if (radioCount < radioListSize) {
                        playSpanishRadio(radioChannelList.get(radioCount));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any intent delivered to this receiver hides the radio, whatever its action.
     */
    private BroadcastReceiver hideRadio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideRadio();
        }
    };
}
