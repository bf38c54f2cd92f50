package com.zaldevel.frontend.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.GameLineScoreDBModel;
import com.zaldevel.modules.api.database.dbmodels.PlayByPlayDBModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

/**
 * Game detail screen: draws the shot chart over the court image, fills the period score board and
 * shows the shooting percentage arcs for one team at a time.
 */
public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private double courtWidth;
    private double courtHeight;
    private ApiManager apiManager;
    private MIHSeekArc fgSeekArc;
    private MIHSeekArc ftSeekArc;
    private TextView fgSeekArcProgressTV;
    private TextView ftSeekArcProgressTV;
    private RelativeLayout fgContainer;
    private RelativeLayout ftContainer;
    private RelativeLayout threeptContainer;
    private TextView fgPerValueTV;
    private TextView ftPerValueTV;
    private TextView threeptPerValueTV;
    private MIHSeekArc threeptSeekArc;
    private TextView threeptseekArcProgressTV;
    private int actualPeriod = 0;
    private PlayByPlayDBModel selectedPlayByPlayModel;
    private RelativeLayout infoContainer;
    private LinearLayout quaterLin;
    private LinearLayout scorequaterLin;
    private TextView scoreUpperName;
    private TextView scoreBottomName;
    private LinearLayout quaterLinHSV;
    private LinearLayout scorequaterLinHSV;
    private TextView teamUpperName;
    private TextView teamBottomName;
    private ImageView playerImageView;
    private TextView chartPlayerNameTextView;
    private TextView chartQuarterInfoTextView;
    private TextView chartPointsTextView;
    RelativeLayout playercontainerRel;
    private ArrayList<String> selectedQuater;
    private int value = 4;
    private Switch switchButton;
    private int teamId;
    private String gameId;
    private GameScheduleModel gameScheduleModel;
    private double avgX, avgY;
    double x;
    double y;
    private RelativeLayout quarterInfoContainer;
    private RelativeLayout basketBallCourtView;
    private LinearLayout viewScoreCard;
    private HorizontalScrollView horizontalScrollView;
    private HorizontalScrollView scorecardHSV;
    private LinearLayout view;
    private boolean isLoaded = false;
    private Context context;
    private RelativeLayout.LayoutParams params;
    private boolean isVisitorShowing = true;
    private int minusPixel;
    private RelativeLayout.LayoutParams params1;
    private boolean isVisitor;

    /**
     * draw shot chart point on court width and height
     **/
    public void showShotChart() {

        // Called before the views are bound or after they are released, so drawing is skipped
        // rather than failing.
        if (basketBallCourtView == null || infoContainer == null) {
            return;
        }

        // make court width and height, when chart view loaded
        courtWidth = basketBallCourtView.getWidth();
        // These are zero until the court view has been laid out, so every point would collapse to
        // the top-left corner. Call this only once layout has finished.
        courtHeight = basketBallCourtView.getHeight();

        minusPixel = AppUtils.convertDpToPixel(10, context);

        // Court coordinates span 500 units across and 470 down. For example, a 1000 px by 940 px
        // court gives avgX = 2 and avgY = 2 px per unit.
        avgX = courtWidth / 500;
        avgY = courtHeight / 470;

        // Redrawing starts from an empty court so that switching quarters or the toggle never
        // stacks old markers.
        if (basketBallCourtView.getChildCount() > 0) {
            basketBallCourtView.removeAllViews();
        }

        if (infoContainer.getChildCount() > 0) {
            infoContainer.removeAllViews();
        }

        // True when the shown team is the app's own team setting; made shots are then drawn yellow
        // instead of grey.
        boolean equalsIgnoreCase = AppSettings.getMIHTeamId(context).equalsIgnoreCase(teamId + "");
        String quarter = "";
        if (selectedQuater != null && selectedQuater.size() > 0) {
            boolean isFirst = true;
            for (int i = 0; i < selectedQuater.size(); i++) {
                if (isFirst) {
                    quarter = selectedQuater.get(i);
                    isFirst = false;
                } else {
                    quarter = quarter + "," + selectedQuater.get(i);
                }
            }

        }
        Integer[] event_type = {1, 2};
        // With the switch off, only event type 1 plays are fetched. With it on, type 2 plays are
        // added and drawn with the missed marker in fillPoints.
        if (!switchButton.isChecked()) {
            event_type = new Integer[]{1};
        }

        String[] quarter_array = selectedQuater.toArray(new String[selectedQuater.size()]);
        List<PlayByPlayDBModel> plays = ModuleManager.getInstance(context).getApiManager().getPlayByPlayForChart(gameId, teamId, event_type, quarter_array);

        if (plays != null && plays.size() > 0) {
            // make chart player Relative visible when shot chart is load
            playercontainerRel.setVisibility(View.VISIBLE);
            int size = plays.size();
            View viewObj;
            for (int i = 0; i < size; i++) {
                // fillPoints replaces the params field for each point, so it must run before
                // addView reads that field. It also leaves selectedPlayByPlayModel on the last
                // type 1 play in the list, which is the shot highlighted below.
                viewObj = fillPoints(plays.get(i), equalsIgnoreCase);
                basketBallCourtView.addView(viewObj, params);
            }
            if (infoContainer.getChildCount() > 0) {
                infoContainer.removeAllViews();
            }
            // The highlight ring is 45dp against a 25dp marker, 20dp wider. The extra minusPixel
            // (10dp) on each margin centres it over the marker.
            if (selectedPlayByPlayModel != null) {
                double x = courtWidth / 2;
                x = x + avgX * selectedPlayByPlayModel.courtx;
                x = x - minusPixel;
                // The y position starts 50 units down, so courty 0 lands at 50 × avgY (100 px when
                // avgY = 2).
                double y = avgY * 50;
                y = y + avgY * selectedPlayByPlayModel.courty;
                params1 = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(45, context), AppUtils.convertDpToPixel(45, context));
                params1.setMargins((int) x - minusPixel, (int) y - minusPixel, 0, 0);

                @SuppressLint("InflateParams") View viewCopy = View.inflate(context, R.layout.shot_chart_points, null);
                TextView textView = viewCopy.findViewById(R.id.textView);
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_red_circle));
                AppUtils.disableChildAccessibility(viewCopy, true);
                AppUtils.setContentDescription(viewCopy, context.getResources().getString(R.string.shot_chart_points_info, "", selectedPlayByPlayModel.opt1 + "", "Quarter " + selectedPlayByPlayModel.period, selectedPlayByPlayModel.clock));
                infoContainer.addView(viewCopy, params1);
                setShotChartPlayerInfo(textView);
            }
            return;
        } else {
            // make chart player Relative invisible when no shot chart is load
            playercontainerRel.setVisibility(View.INVISIBLE);
            @SuppressLint("InflateParams") View basketView = View.inflate(context, R.layout.shot_chart_points, null);
            TextView textView = basketView.findViewById(R.id.textView);
            // blank shot chart player info
            chartPlayerNameTextView.setText("");
            chartQuarterInfoTextView.setText("");
            chartPointsTextView.setText("");
            textView.setText("-");
        }
    }

    /**
     * show the selected shot's player information
     */
    @SuppressLint("SetTextI18n")
    private void setShotChartPlayerInfo(final TextView textView) {
        // Fields are reset first so a player missing from the database never leaves the previous
        // shot's name, image or jersey on screen.
        playerImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shot_chart_player));
        chartPlayerNameTextView.setText("");
        chartQuarterInfoTextView.setText("");
        chartPointsTextView.setText("");
        textView.setText("-");

        if (selectedPlayByPlayModel != null) {

            PlayersModel playersModel = apiManager.getPlayerByPlayerIdAndTeamId(selectedPlayByPlayModel.player_id, selectedPlayByPlayModel.team_id);

            if (playersModel != null) {
                // Jersey numbers can arrive as the literal text "null" and are then shown as "-".
                if (playersModel.jersey_number != null && playersModel.jersey_number.trim().length() > 0 && !playersModel.jersey_number.equalsIgnoreCase("null")) {
                    textView.setText(playersModel.jersey_number);
                } else {
                    textView.setText("-");
                }
                chartPlayerNameTextView.setText(!TextUtils.isEmpty(playersModel.last_name) ? playersModel.last_name.toUpperCase() : "");
                // Periods past 4 are overtime: period 5 shows as OT1 and period 6 as OT2.
                if (selectedPlayByPlayModel.period > 4) {
                    chartQuarterInfoTextView.setText("OT" + (selectedPlayByPlayModel.period - 4) + " | " + selectedPlayByPlayModel.clock);
                    AppUtils.setContentDescription(textView, context.getResources().getString(R.string.shot_chart_points_info, playersModel.last_name, selectedPlayByPlayModel.opt1 + "", "OT" + (selectedPlayByPlayModel.period - 4), selectedPlayByPlayModel.clock));
                } else {
                    chartQuarterInfoTextView.setText("Q" + selectedPlayByPlayModel.period + " | " + selectedPlayByPlayModel.clock);
                    AppUtils.setContentDescription(textView, context.getResources().getString(R.string.shot_chart_points_info, playersModel.last_name, selectedPlayByPlayModel.opt1 + "", "Quarter " + selectedPlayByPlayModel.period, selectedPlayByPlayModel.clock));
                }
                if (!TextUtils.isEmpty(playersModel.head_image_url)) {
                    Picasso.get().load(playersModel.head_image_url).placeholder(R.drawable.ic_shot_chart_player).error(R.drawable.ic_shot_chart_player).fit().centerCrop().into(playerImageView);
                } else {
                    playerImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shot_chart_player));
                }
            }
            // Points are shown from the play itself, so they appear even when the player lookup
            // returns nothing.
            chartPointsTextView.setText(selectedPlayByPlayModel.opt1 + " PTS");
        }
    }

    /**
     * fill points on shot chart
     */
    public View fillPoints(final PlayByPlayDBModel playByPlayModels, boolean isYellow) {
        // x and y are fields and are overwritten on every call. The returned view's placement
        // lives only in the params field.
        x = courtWidth / 2;
        x = x + avgX * playByPlayModels.courtx;
        x = x - minusPixel;
        y = avgY * 50;
        y = y + avgY * playByPlayModels.courty;
        // Each marker gets a new LayoutParams, because sharing one instance across views would
        // move every marker together.
        params = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(25, context), AppUtils.convertDpToPixel(25, context));
        params.setMargins((int) x, (int) y, 0, 0);

        @SuppressLint("InflateParams") View basketView = View.inflate(context, R.layout.shot_chart_points, null);
        TextView textView = basketView.findViewById(R.id.textView);

        // Any event type other than 1 is drawn as a miss, whatever the team.
        if (playByPlayModels.event_type == 1) {
            if (isYellow) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_yellow_circle));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_grey_circle));
            }
        } else {
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_grey_missed));
        }

        // Only type 1 plays get a tag, a click listener and an accessibility label, so misses
        // cannot be selected.
        if (playByPlayModels.event_type == 1) {
            PlayersModel playersModel = apiManager.getPlayerByPlayerIdAndTeamId(playByPlayModels.player_id, playByPlayModels.team_id);
            textView.setText("-");
            if (playersModel != null) {
                if (playersModel.jersey_number != null && playersModel.jersey_number.trim().length() > 0 && !playersModel.jersey_number.equalsIgnoreCase("null")) {
                    textView.setText(playersModel.jersey_number);
                } else {
                    textView.setText("-");
                }
            }

            selectedPlayByPlayModel = playByPlayModels;
            basketView.setTag(playByPlayModels);
            AppUtils.disableChildAccessibility(basketView, true);
            AppUtils.setContentDescription(basketView, context.getResources().getString(R.string.shot_chart_points_info, "", selectedPlayByPlayModel.opt1 + "", "Quarter " + selectedPlayByPlayModel.period, selectedPlayByPlayModel.clock));
            basketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (infoContainer.getChildCount() > 0) {
                        infoContainer.removeAllViews();
                    }

                    // The tag holds the play for this marker. The listener reads the tag rather
                    // than the captured parameter, so it does not depend on later calls to
                    // fillPoints.
                    selectedPlayByPlayModel = (PlayByPlayDBModel) view.getTag();

                    double x = courtWidth / 2;
                    x = x + avgX * selectedPlayByPlayModel.courtx;
                    x = x - minusPixel;
                    double y = avgY * 50;
                    y = y + avgY * selectedPlayByPlayModel.courty;
                    params1 = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(45, context), AppUtils.convertDpToPixel(45, context));
                    params1.setMargins((int) x - minusPixel, (int) y - minusPixel, 0, 0);

                    @SuppressLint("InflateParams") View viewCopy = View.inflate(context, R.layout.shot_chart_points, null);
                    TextView textView = viewCopy.findViewById(R.id.textView);
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_red_circle));
                    infoContainer.addView(viewCopy, params1);
                    setShotChartPlayerInfo(textView);

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    // The analytics action is the jersey text just set by setShotChartPlayerInfo,
                    // so that call must come first. It is "-" when no jersey is known.
                    analyticsParamModel.action = textView.getText().toString();
                    analyticsParamModel.hashMap.put("Game Code", gameScheduleModel.code);
                    // Status codes 1, 2 and 3 map to upcoming, live and past. Any other code sends
                    // no game state.
                    if (gameScheduleModel.status_code == 1) {
                        analyticsParamModel.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        analyticsParamModel.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        analyticsParamModel.hashMap.put("Game State", "Past");
                    }

                    String teamName = (isVisitor ? gameScheduleModel.visitorTeamModel : gameScheduleModel.homeTeamModel).team_name;
                    analyticsParamModel.hashMap.put("Team Name", teamName);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_SHOTCHART, analyticsParamModel);

                }
            });
        }
        return basketView;
    }

    /**
     * update score board
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void setScoreBoard(GameDetailsModel gameDetailsModel) {

        // Missing line scores are replaced with empty models before the view check, so the passed
        // model is changed even when nothing is drawn.
        if (gameDetailsModel.visitorLineScoreDBModel == null) {
            gameDetailsModel.visitorLineScoreDBModel = new GameLineScoreDBModel();
        }

        if (gameDetailsModel.homeLineScoreDBModel == null) {
            gameDetailsModel.homeLineScoreDBModel = new GameLineScoreDBModel();
        }

        if (quaterLin == null || scoreUpperName == null || scoreBottomName == null ||
                quaterLinHSV == null || teamUpperName == null || teamBottomName == null) {
            return;
        }

        quarterInfoContainer.setVisibility(View.VISIBLE);
        AppUtils.disableChildAccessibility(quarterInfoContainer, true);

        if (gameScheduleModel != null && gameScheduleModel.visitorTeamModel != null) {
            teamUpperName.setText(gameScheduleModel.visitorTeamModel.abbreviation);
        }
        if (gameScheduleModel != null && gameScheduleModel.homeTeamModel != null) {
            teamBottomName.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }


        scoreUpperName.setText(!TextUtils.isEmpty(gameDetailsModel.visitorLineScoreDBModel.score) ?  gameDetailsModel.visitorLineScoreDBModel.score : "-");
        scoreBottomName.setText(!TextUtils.isEmpty(gameDetailsModel.homeLineScoreDBModel.score) ?  gameDetailsModel.homeLineScoreDBModel.score : "-");

        // The board always shows at least four columns, while actualPeriod keeps the real period.
        // For example, period 2 gives 4 columns and period 6 gives 6.
        value = gameDetailsModel.period;
        actualPeriod = gameDetailsModel.period;
        if (value <= 4) {
            value = 4;
        }
        if (quaterLin.getChildCount() > 0) {
            quaterLin.removeAllViews();
        }

        if (quaterLinHSV.getChildCount() > 0) {
            quaterLinHSV.removeAllViews();
        }

        quaterLin.setWeightSum(value);
        scorequaterLin.setWeightSum(value);
        // From the second overtime on (period 6 or more), the fixed rows are hidden and the
        // scrollable copies are used.
        if (value > 5) {
            horizontalScrollView.setVisibility(View.VISIBLE);
            quaterLin.setVisibility(View.GONE);
            view = quaterLinHSV;
            scorecardHSV.setVisibility(View.VISIBLE);
            scorequaterLin.setVisibility(View.GONE);
            viewScoreCard = scorequaterLinHSV;
        }
        // viewScoreCard stays null until a game has gone past period 5 or it is set elsewhere, so
        // its weight is only updated when it exists.
        if (viewScoreCard != null) {
            viewScoreCard.setWeightSum(value);
        }
        initializeScoreCard(gameDetailsModel);
    }

    @SuppressLint("SetTextI18n")
    public void setSeekArc(GameTeamStatsModel homeTeamModel, GameTeamStatsModel visitorTeamModel) {

        // Only the team chosen by isVisitorShowing is shown. If that team's stats are null, the
        // texts keep their previous values.
        if (!isVisitorShowing && homeTeamModel != null) {
            fgSeekArcProgressTV.setText(homeTeamModel.fgm + "/" + homeTeamModel.fga);
            threeptseekArcProgressTV.setText(homeTeamModel.tpm + "/" + homeTeamModel.tpa);
            ftSeekArcProgressTV.setText(homeTeamModel.ftm + "/" + homeTeamModel.fta);
            fgPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.fgp, 1) + "%");
            threeptPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.tpp, 1) + "%");
            ftPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.ftp, 1) + "%");

            // Arc progress is set only after the screen has loaded. The cast truncates, so 45.9%
            // fills 45 of the arc.
            if (isLoaded) {
                fgSeekArc.setProgress((int) homeTeamModel.fgp);
                ftSeekArc.setProgress((int) homeTeamModel.ftp);
                threeptSeekArc.setProgress((int) homeTeamModel.tpp);
            }
        } else if(isVisitorShowing && visitorTeamModel != null){
            fgSeekArcProgressTV.setText(visitorTeamModel.fgm + "/" + visitorTeamModel.fga);
            threeptseekArcProgressTV.setText(visitorTeamModel.tpm + "/" + visitorTeamModel.tpa);
            ftSeekArcProgressTV.setText(visitorTeamModel.ftm + "/" + visitorTeamModel.fta);
            fgPerValueTV.setText(AppUtils.convertFloat(visitorTeamModel.fgp, 1) + "%");
            threeptPerValueTV.setText(AppUtils.convertFloat(visitorTeamModel.tpp, 1) + "%");
            ftPerValueTV.setText(AppUtils.convertFloat(visitorTeamModel.ftp, 1) + "%");
            if (isLoaded) {
                fgSeekArc.setProgress((int) visitorTeamModel.fgp);
                ftSeekArc.setProgress((int) visitorTeamModel.ftp);
                threeptSeekArc.setProgress((int) visitorTeamModel.tpp);
            }
        }

        AppUtils.disableChildAccessibility(fgContainer, true);
        AppUtils.disableChildAccessibility(threeptContainer, true);
        AppUtils.disableChildAccessibility(ftContainer, true);
        // The team name for the spoken labels comes from gameScheduleModel, which must already be
        // set with both team models.
        String s = isVisitorShowing ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;
        AppUtils.setContentDescription(fgContainer, context.getResources().getString(R.string.vo_fg_per_game, s, fgPerValueTV.getText() + ""));
        AppUtils.setContentDescription(threeptContainer, context.getResources().getString(R.string.vo_threept_per_game, s, threeptPerValueTV.getText() + ""));
        AppUtils.setContentDescription(ftContainer, context.getResources().getString(R.string.vo_ft_per_game, s, ftPerValueTV.getText() + ""));
    }

    public void initSeekArc(MIHSeekArc mihSeekArc, final TextView seekArcProgressTV, int pos) {

        int mSeekArcWidth = context.getResources().getDimensionPixelSize(R.dimen.arc_width);

        // On API 28 and 29 the arc is turned 270 degrees; on every other version it is turned 90.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            mihSeekArc.setRotation(270f);
        } else {
            mihSeekArc.setRotation(90f);
        }

        mihSeekArc.setStartAngle(360);
        // A 180-degree sweep gives a half circle. The arc is disabled so it only displays values
        // and cannot be dragged.
        mihSeekArc.setSweepAngle(180);
        mihSeekArc.setArcWidth(mSeekArcWidth);
        mihSeekArc.setProgressWidth(mSeekArcWidth);
        mihSeekArc.setClockwise(false);
        mihSeekArc.setEnabled(false);
        mihSeekArc.setOnSeekArcChangeListener(new MIHSeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(MIHSeekArc seekArc, int p, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(MIHSeekArc seekArc) {
            }

            @Override
            public void onStopTrackingTouch(MIHSeekArc seekArc) {

            }
        });

    }

    public void startTimer(final HorizontalScrollView horizontalScrollView, final boolean isLeftPosition, int position) {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // with a looper, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 200 ms delay lets the newly added columns be measured before scrolling fully
                // right to the latest period.
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);
    }


}
