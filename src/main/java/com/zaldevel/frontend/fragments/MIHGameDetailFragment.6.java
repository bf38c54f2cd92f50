package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.models.MIHAdvStatsModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.api.database.dbmodels.GameLineScoreDBModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MIHGameDetailFragment extends MIHFragment implements
        IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private Context context;
    private String gameId;
    private ArrayList<String> selectedQuater;
    private int actualPeriod;
    private LinearLayout parentViewChart;
    private Typeface openSansBold;
    private LinearLayout view;
    private int maxValue = 100;
    List<MIHAdvStatsModel> statsModels;
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;


    public void startTimer(final MIHSeekArc seekArc, final TextView view, final int value) {
        final CountDownTimer countDownTimer = new CountDownTimer(1000, 10) {

            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so this is (int) millisUntilFinished, then
                // integer-divided by 10. With value 80 and 600 ms left it sets 80 - 60 = 20, and
                // the arc climbs towards value as the second runs out.
                seekArc.setProgress(value - (int) millisUntilFinished / 10);
            }

            // Nothing is set on finish, so the arc keeps whatever the last tick set.
            public void onFinish() {
            }
        };

        // A new Handler binds to the calling thread's looper, so this must be called from a looper
        // thread. The zero delay defers the start to that looper's next pass instead of starting
        // inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 0);

    }

    /**
     * Hides the radio on any broadcast this receiver gets; the filter is set wherever it is
     * registered.
     */
    private BroadcastReceiver hideRadio = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            hideRadio();
        }
    };

    /**
     * Builds the seven stat rows in a fixed order, each with its own scale as the last argument.
     * loadGraph pairs view row i with list entry i and caps at seven, so the order and count must
     * stay in step.
     */
    private void initGraph(GameTeamStatsModel mHomeBox, GameTeamStatsModel mVisitorBox) {
        statsModels = new ArrayList<>();
        statsModels.clear();

        statsModels.add(new MIHAdvStatsModel(mHomeBox.reb, mVisitorBox.reb, "REB", 100));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.oreb, mVisitorBox.oreb, "OREB", 50));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.dreb, mVisitorBox.dreb, "DREB", 75));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.ast, mVisitorBox.ast, "AST", 75));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.stl, mVisitorBox.stl, "STL", 40));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.blk, mVisitorBox.blk, "BLK", 30));
        statsModels.add(new MIHAdvStatsModel(mHomeBox.tov, mVisitorBox.tov, "TOV", 50));

        // Posted to the main looper so the view changes run on the UI thread whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statsModels != null && statsModels.size() > 0) {
                    // INVISIBLE, unlike GONE, still lets the rows be laid out, so loadGraph can
                    // read their widths before it makes the chart visible.
                    parentViewChart.setVisibility(View.INVISIBLE);
                    // Old rows are removed so that repeated updates do not stack duplicate rows.
                    if (parentViewChart.getChildCount() > 0) {
                        parentViewChart.removeAllViews();
                    }
                    for (int i = 0; i < statsModels.size(); i++) {
                        View convertView = (View)LayoutInflater.from(context).inflate(R.layout.stat_game_graph_view, null);
                        TextView txtLeftTV = (TextView) convertView.findViewById(R.id.pointsTV);
                        TextView txtCenterTV = (TextView) convertView.findViewById(R.id.headerNameTV);
                        TextView txtRightTV = (TextView) convertView.findViewById(R.id.pointsRightTV);

                        txtLeftTV.setTypeface(openSansBold);
                        txtCenterTV.setTypeface(openSansBold);
                        txtRightTV.setTypeface(openSansBold);

                        // The int cast drops any fractional part before display.
                        txtLeftTV.setText(""+(int)(statsModels.get(i).homeValue));
                        txtRightTV.setText(""+(int)(statsModels.get(i).visitorValue));

                        parentViewChart.addView(convertView);
                    }
                }else {
                    // An empty list hides the chart and frees its space.
                    parentViewChart.setVisibility(View.GONE);
                }
            }
        }, 0);
    }

    /**
     * pos 0 to 3 map to Q1 to Q4 and pos 4 to 13 to OT1 to OT10; any other pos leaves the view
     * untouched. Missing line-score models are replaced in the passed model itself, so the field
     * reads below do not fail on null.
     */
    public void setData(int pos, int from, TextView convertView, GameDetailsModel model) {
        if(model.visitorLineScoreDBModel == null)model.visitorLineScoreDBModel = new GameLineScoreDBModel();
        if(model.homeLineScoreDBModel == null)model.homeLineScoreDBModel = new GameLineScoreDBModel();
        switch (pos) {
            case 0:
                setTextViewData(pos, from, convertView, "Q1", model.visitorLineScoreDBModel.q1, model.homeLineScoreDBModel.q1);
                break;
            case 1:
                setTextViewData(pos, from, convertView, "Q2", model.visitorLineScoreDBModel.q2, model.homeLineScoreDBModel.q2);
                break;
            case 2:
                setTextViewData(pos, from, convertView, "Q3", model.visitorLineScoreDBModel.q3, model.homeLineScoreDBModel.q3);
                break;
            case 3:
                setTextViewData(pos, from, convertView, "Q4", model.visitorLineScoreDBModel.q4, model.homeLineScoreDBModel.q4);
                break;
            case 4:
                setTextViewData(pos, from, convertView, "OT1", model.visitorLineScoreDBModel.ot1, model.homeLineScoreDBModel.ot1);
                break;
            case 5:
                setTextViewData(pos, from, convertView, "OT2", model.visitorLineScoreDBModel.ot2, model.homeLineScoreDBModel.ot2);
                break;
            case 6:
                setTextViewData(pos, from, convertView, "OT3", model.visitorLineScoreDBModel.ot3, model.homeLineScoreDBModel.ot3);
                break;
            case 7:
                setTextViewData(pos, from, convertView, "OT4", model.visitorLineScoreDBModel.ot4, model.homeLineScoreDBModel.ot4);
                break;
            case 8:
                setTextViewData(pos, from, convertView, "OT5", model.visitorLineScoreDBModel.ot5, model.homeLineScoreDBModel.ot5);
                break;
            case 9:
                setTextViewData(pos, from, convertView, "OT6", model.visitorLineScoreDBModel.ot6, model.homeLineScoreDBModel.ot6);
                break;
            case 10:
                setTextViewData(pos, from, convertView, "OT7", model.visitorLineScoreDBModel.ot7, model.homeLineScoreDBModel.ot7);
                break;
            case 11:
                setTextViewData(pos, from, convertView, "OT8", model.visitorLineScoreDBModel.ot8, model.homeLineScoreDBModel.ot8);
                break;
            case 12:
                setTextViewData(pos, from, convertView, "OT9", model.visitorLineScoreDBModel.ot9, model.homeLineScoreDBModel.ot9);
                break;
            case 13:
                setTextViewData(pos, from, convertView, "OT10", model.visitorLineScoreDBModel.ot10, model.homeLineScoreDBModel.ot10);
                break;
        }
    }

    /**
     * set current game progress text view data on the basis of actual period and quarters
     */
    private void setTextViewData(int pos, int from, TextView convertView, String periodString, int vScore, int hScore) {
        // from picks the column: 0 is the period label, 1 the visitor score, 2 the home score. pos
        // is zero-based and actualPeriod one-based, so with actualPeriod 2, pos 0 and 1 show
        // scores and pos 2 shows "-".
        switch (from) {
            case 0:
                convertView.setText(periodString);
                convertView.setTypeface(openSansBold);
                break;
            case 1:
                if (pos + 1 <= actualPeriod) {
                    convertView.setText(vScore + "");
                } else {
                    convertView.setText("-");
                }
                break;
            case 2:
                if (pos + 1 <= actualPeriod) {
                    convertView.setText(hScore + "");
                } else {
                    convertView.setText("-");
                }
                break;
        }
    }

    @Override
    public void onReceiveGameDetails(String TAG,String id, final List<DFEGameDetailModel> dfeGameDetailModelList) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dfeGameDetailModelList != null && dfeGameDetailModelList.size() > 0) {
                    final GameDetailsModel model = new GameDetailsModel(dfeGameDetailModelList.get(0));
                    Log.d("MIHGameDetailFragment","Game Status code : "+model.status_code);

                    // The current period is stored as a string and added only once, so the list
                    // holds no duplicates.
                    if (selectedQuater != null && !selectedQuater.contains(""+actualPeriod))
                        selectedQuater.add(""+actualPeriod);

                    //Show and hide radio based on game status and match finish time
                    try {
                        // Radio changes are made only for updates about this fragment's game,
                        // while the radio is off and the API does not ask to hide it. Status 2
                        // shows the radio at once. Status 3 needs a stored finish time and no
                        // radio timer already running.
                        if (AppSettings.getRadioOn(context) == false && gameId.equalsIgnoreCase(model.game_id) && ModuleManager.getInstance(context).getApiManager().getHideRadio() == false ) {
                            if (model.status_code == 2) {
                                showRadio();
                            }
                            else if ( model.status_code == 3 && TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) == false && AppSettings.getRadioTimerOn(context) == false)
                            {
                                // The current time is formatted as a UTC ISO string and parsed
                                // back through AppUtils.parse, so it goes through the same parser
                                // as the stored finish time before the two are compared.
                                TimeZone tz = TimeZone.getTimeZone("UTC");
                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                df.setTimeZone(tz);
                                String nowAsISO = df.format(calendar.getTime());

                                Date currentTime = AppUtils.parse(nowAsISO);

                                Date gameFinishTime = AppUtils.parse(AppSettings.getMatchFinishTime(context));

                                // When the current time is not after the finish time, nothing in
                                // this branch runs and the radio is left as it is.
                                if (currentTime.after(gameFinishTime)) {

                                    Calendar calCurrentTime = Calendar.getInstance();
                                    calCurrentTime.setTime(currentTime);

                                    Calendar calGameFinnishTime = Calendar.getInstance();
                                    calGameFinnishTime.setTime(AppUtils.parse(AppSettings.getMatchFinishTime(context)));

                                    // Calendar.HOUR is the 12-hour field (0 to 11), so together
                                    // with the MINUTE checks this compares only hour and minute
                                    // within a half day, not the date.
                                    if (calCurrentTime.get(Calendar.HOUR) == calGameFinnishTime.get(Calendar.HOUR)) {
                                        // Same hour and minute as the finish: the radio is shown,
                                        // and 60000 is passed as the timer duration before it is
                                        // hidden again.
                                        if (calCurrentTime.get(Calendar.MINUTE) == calGameFinnishTime.get(Calendar.MINUTE)) {
                                            showRadio();

                                            AppUtils.runTimer(context, 60000, new ITimerCallback() {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    // Do nothing for now
                                                }

                                                @Override
                                                public void onFinish() {
                                                    hideRadio();
                                                }
                                            });
                                        } else if (calCurrentTime.get(Calendar.MINUTE) < calGameFinnishTime.get(Calendar.MINUTE)) {
                                            showRadio();
                                            // Worked example: a diff of 125000 ms gives 5
                                            // left-over seconds and 2 minutes. The modulo keeps
                                            // the minute count below 60 for any non-negative diff.
                                            long diff = calGameFinnishTime.getTime().getTime() - currentTime.getTime();

                                            long timeLeftSeconds = (diff / 1000) % 60;
                                            long timeLeftMinutes = (diff / (60 * 1000)) % 60;

                                            if (timeLeftMinutes < 60) {

                                                AppUtils.runTimer(context, timeLeftMinutes, new ITimerCallback() {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        // Do nothing for now.
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        hideRadio();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                hideRadio();
                                            }
                                        } else {
                                            hideRadio();
                                        }
                                    } else {
                                        hideRadio();
                                    }
                                }
                            }
                        } else if (AppSettings.getRadioOn(context) == true && ModuleManager.getInstance(context).getApiManager().getHideRadio() == true){
                            hideRadio();
                        }
                        else if (model.status_code == 3 && TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) == false && AppSettings.getRadioTimerOn(context) == false && AppSettings.getRadioOn(context) == true)
                        {
                            TimeZone tz = TimeZone.getTimeZone("UTC");
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            df.setTimeZone(tz);
                            String nowAsISO = df.format(calendar.getTime());

                            Date currentTime = AppUtils.parse(nowAsISO);

                            Date gameFinishTime = AppUtils.parse(AppSettings.getMatchFinishTime(context));

                            if (currentTime.after(gameFinishTime)) {
                                Calendar calCurrentTime = Calendar.getInstance();
                                calCurrentTime.setTime(currentTime);

                                Calendar calGameFinnishTime = Calendar.getInstance();
                                calGameFinnishTime.setTime(AppUtils.parse(AppSettings.getMatchFinishTime(context)));

                                if (calCurrentTime.get(Calendar.HOUR) == calGameFinnishTime.get(Calendar.HOUR))
                                {
                                    if (calCurrentTime.get(Calendar.MINUTE) == calGameFinnishTime.get(Calendar.MINUTE)) {
                                        if (AppSettings.getRadioOn(context) == true)
                                        {
                                            AppUtils.runTimer(context, 60000, new ITimerCallback() {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                }

                                                @Override
                                                public void onFinish() {
                                                    hideRadio();
                                                }
                                            });
                                        }
                                    }
                                    else if (calCurrentTime.get(Calendar.MINUTE) < calGameFinnishTime.get(Calendar.MINUTE))
                                    {
                                        if (AppSettings.getRadioOn(context) == true) {
                                            long diff = calGameFinnishTime.getTime().getTime() - currentTime.getTime();

                                            long timeLeftSeconds = (diff / 1000) % 60;
                                            long timeLeftMinutes = (diff / (60 * 1000)) % 60;

                                            if (timeLeftMinutes < 60) {
                                                AppUtils.runTimer(context, timeLeftMinutes, new ITimerCallback() {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        // Do nothing for now.
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        hideRadio();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                hideRadio();
                                            }
                                        }
                                    }
                                    else {
                                        hideRadio();
                                    }
                                } else {
                                    hideRadio();
                                }
                            }
                        }
                    } catch (Exception e)
                    {
                        // Any failure in the radio handling, such as a parse error, is swallowed
                        // here so that the score update below still runs.
                        e.printStackTrace();
                    }

                    // Runs after the radio handling for every non-empty update; only the first
                    // model in the list is used.
                    onPubNubResponse(model, model.homeLineScoreDBModel.gameTeamStatsModel, model.visitorLineScoreDBModel.gameTeamStatsModel);
                }
            }
        });
    }

    @Override
    public void onReceivePlayByPlay(String TAG,String id, final List<DFEPlayByPlayModel> dfePlayByPlayModelList) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShotChart();
            }
        });
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        if (mihCurrentGameFragment != null)
            mihCurrentGameFragment.startTransition();
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Only progress within 0 to 1 reaches the child fragment.
        if (progress >= 0.0 && progress <= 1.0) {
            updateProgress(progress);
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        if (motionLayout.getProgress() >= 0.0 && motionLayout.getProgress() <= 1.0) {
            updateProgress(motionLayout.getProgress());
            // endTransition fires only when the transition rests exactly at the end state, not
            // when it returns to the start.
            if ( motionLayout.getProgress() == 1.0 && mihCurrentGameFragment != null) {
                mihCurrentGameFragment.endTransition();
            }
        }
    }

    public void updateProgress(float progress) {
        if (mihCurrentGameFragment != null) {
            mihCurrentGameFragment.setProgress(progress);
        }
    }


    /**
     * Returns point as a rounded percentage of total, e.g. 3 of 8 gives 37.5, which rounds to 38.
     * With total 0, a point of 0 gives NaN and returns 0, while a positive point gives Infinity,
     * which Math.round turns into Long.MAX_VALUE and the int cast turns into -1.
     */
    public int calculatepoints(int point, int total) {
        return (int) Math.round(((double) point / total) * 100);
    }


    /**
     * Expects the rows inflated by initGraph to be present and laid out. Row i uses entry i, at
     * most seven rows are drawn, rows without a matching entry are skipped, and every nested
     * container must have children or the row is skipped.
     */
    public void loadGraph(final List<MIHAdvStatsModel> listStatsValues) {

        if (listStatsValues != null && listStatsValues.size() > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parentViewChart != null && parentViewChart.getChildCount() > 0) {
                        parentViewChart.setVisibility(View.VISIBLE);
                        int maxLoop = parentViewChart.getChildCount();
                        if(maxLoop > 7)maxLoop = 7;
                        for (int i = 0; i < maxLoop; i++) {
                            RelativeLayout parentView = (RelativeLayout) parentViewChart.getChildAt(i);
                            if (parentView != null && parentView.getChildCount() > 0) {
                                RelativeLayout llParentLeft = (RelativeLayout) parentView.findViewById(R.id.parentLeftRel);
                                if (llParentLeft != null && llParentLeft.getChildCount() > 0) {
                                    RelativeLayout llParentRight = (RelativeLayout) parentView.findViewById(R.id.parentRightRel);
                                    if (llParentRight != null && llParentRight.getChildCount() > 0) {
                                        LinearLayout llLogoLeft = (LinearLayout) parentView.findViewById(R.id.pointsRankLin);
                                        if (llLogoLeft != null && llLogoLeft.getChildCount() > 0) {
                                            LinearLayout llLogoRight = (LinearLayout) parentView.findViewById(R.id.pointsRankRightLin);
                                            if (llLogoRight != null && llLogoRight.getChildCount() > 0) {
                                                // Room for the bar is the container width minus the
                                                // rank block width, e.g. 300 - 60 = 240 px. Before
                                                // layout both widths are 0.
                                                int leftPoint = llParentLeft.getWidth() - llLogoLeft.getWidth();
                                                int rightPoint = llParentRight.getWidth() - llLogoRight.getWidth();
                                                if(listStatsValues != null && listStatsValues.size()>0 && i < listStatsValues.size()) {
                                                    try {
                                                        PlotTheGraph plotTheGraph = new PlotTheGraph(listStatsValues.get(i).maxValue, listStatsValues.get(i), parentView, leftPoint, rightPoint);
                                                        // Each row's plot runs on a freshly created
                                                        // executor; a rejected task lands in the general
                                                        // catch below.
                                                        plotTheGraph.executeOnExecutor(getThreadPoolExecutor());
                                                    }catch (ArrayIndexOutOfBoundsException ex)
                                                    {
                                                        ex.printStackTrace();
                                                    }
                                                    catch (Exception ex1)
                                                    {
                                                        ex1.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (parentViewChart != null) {
                            parentViewChart.setVisibility(View.GONE);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * A new pool on every call: 60 core threads, up to 80 threads, a 10 s idle timeout for threads
     * above the core size, and a queue bounded at 80. Once all 80 threads are busy and the queue
     * is full, submissions are rejected.
     */
    private Executor getThreadPoolExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(80);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, workQueue);
        return threadPoolExecutor;
    }
}
