/*
 * Shows the detail screen for one upcoming game: a header game fragment that collapses as the user
 * scrolls, a recent-results table for both teams, team leaders, three shooting-percentage arcs,
 * advanced-stat bars and a ticket button. onCreate binds every view through initialize() first,
 * because the API callbacks write straight into those views. It then looks up the schedule entry
 * by gameId and, if one was found, requests team stats, the opponent's results, advanced stats and
 * team leaders. isVisitor, gameScheduleModel and graphTeamStatList are shared between those
 * callbacks and the later drawing code. The arc and bar animations are deferred until their views
 * scroll into sight, each running once per screen.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zaldevel.R;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.fragments.MIHCurrentGameFragmentNew;
import com.zaldevel.frontend.models.UpcomingGameStatModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.frontend.uithirdparty.ResizeWidthAnimation;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.modules.api.callbacks.ITeamLeadersCallback;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IAdvTeamStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerModelCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.IUpcomingGameStat;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.api.wrappermodels.TeamLeaderModel;
import com.zaldevel.modules.api.wrappermodels.TeamStatsModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also listens to the header MotionLayout so the embedded game fragment can follow the header's
 * collapse progress.
 */
public class MIHUpcomingGameDetail extends MIHAppCompactActivity implements MotionLayout.TransitionListener {

    private static final String TAG = MIHUpcomingGameDetail.class.getSimpleName();
    private Context context;
    private TextView teamStatsTeam1, teamStatsTeam2;
    private String gameId;
    private GameScheduleModel gameScheduleModel;
    private TeamStatsModel statsModel;
    private MIHSeekArc fgSeekArc, threeptSeekArc, ftSeekArc;
    private TextView txtfirstcontainerlefttop, txtfirstcontainerleftbottom, txtfirstrightcontainerlefttop, txtfirstrightcontainerleftbottom;
    private TextView txtsecondcontainerlefttop, txtsecondcontainerleftbottom, txtsecondcontainercentertop, txtsecondcontainercenterbottom, txtsecondcontainerrightbottom;
    private TextView txtsecondcontainerrighttop, buyTicketTextView;
    private LinearLayout teamStatContainer, ptsContainer, rebContainer, astContainer, blkContainer, stlContainer;
    private boolean isVisitor;
    private RelativeLayout teamLeaderContainer;
    private Typeface openSansBoldFont, openSansLightFont;
    /**
     * Team leader rows from the leaders callback; setTeamLeaderData reads league_id and
     * league_year from the first entry, so this must be assigned before that method runs.
     */
    private List<TeamLeaderModel> models;
    private ImageView firstcontainerleftimageview, firstcontainerightimageview, secondcontainerleftimageview, secondcontainercenterimageview, secondcontainerrightimageview, buyTicketIv;
    private RelativeLayout gameView, bottomContainer;
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;
    private TextView fgSeekArcProgressTV, threeptseekArcProgressTV, ftSeekArcProgressTV;
    private TextView fgTitleTextView, fgPerValueTV, threeptTitleTextView, threeptPerValueTV, ftTitleTextView, ftPerValueTV;
    /**
     * One entry per advanced-stat bar, in the same order as the chart rows that initGraph adds, so
     * loadGraph can pair row i with entry i.
     */
    private ArrayList<AdvanceStat> graphTeamStatList;
    private LinearLayout parentViewChart;
    /**
     * Bar scale shared by the OFF RTG and DEF RTG rows; 150 is the fallback when the fetched
     * ratings give no positive maximum.
     */
    private int maxValue = 150;
    /**
     * Duration in milliseconds of each bar's width animation.
     */
    private long DURATION_TIME = 1000;
    /**
     * Last header progress passed to the fragment, so updateProgress can skip repeated values.
     */
    private float mProgress = 0;
    private MotionLayout headerLayout;
    private CustomNestedScrollView scrollView;
    private RelativeLayout fgContainer, threeptContainer, ftContainer;
    /**
     * Once-only flags for the arc animation and the bar animation; both are reset in initialize().
     */
    private boolean isLoaded, isGraphLoaded;
    /**
     * Arc targets in whole percent, taken from the team stats callback and read by showArcAndGraph
     * when the arcs first become visible.
     */
    private int fgpValue, tppValue, ftpValue;
    private Calendar startCalendar;
    private int year;
    private String leagueId;
    /**
     * Rows for the recent-results table: the home list fills the right column and the visitor list
     * fills the left column in fillTeamStat.
     */
    private List<UpcomingGameStatModel> homeGameStatModelList, visitorTeamGameStatModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_game);
        context = this;
        startCalendar = Calendar.getInstance();
        gameId = getIntent().getStringExtra("gameId");
        // When the intent carries no league year, the configured season year from AppSettings is
        // used.
        year = getIntent().getIntExtra("leagueYear", AppSettings.getConfigYear(context));
        leagueId = getIntent().getStringExtra("leagueId");

        bottomContainer = findViewById(R.id.bottomContainer);
        parentViewChart = findViewById(R.id.parentViewChart);

        // Views must be bound before any API call, since every callback below writes into fields
        // that initialize() sets.
        initialize();
        final ApiManager apiManager = ModuleManager.getInstance(context).getApiManager();
        apiManager.getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> models) {
                // Only the first matching schedule row is used; an empty result leaves
                // gameScheduleModel null, and then the whole stats block and the ticket bar are
                // skipped.
                if (models.size() > 0) {
                    gameScheduleModel = models.get(0);
                }
            }
        });

        // This block runs only if the schedule callback above has already set gameScheduleModel by
        // the time execution reaches this line.
        if (gameScheduleModel != null) {
            apiManager.getTeamStatByLeagueId(context, AppSettings.getMIHTeamId(context), year, leagueId, new ITeamStatsCallback() {
                @Override
                public void onComplete(List<TeamStatsModel> models) {
                    if (models != null && models.size() > 0) {
                        statsModel = models.get(0);
                        if (statsModel != null) {
                            // Each label is made per game over attempted per game, both season
                            // totals divided by games played; for example 3200 made and 6960
                            // attempted over 80 games give 40 and 87 before convertFloat formats
                            // them.
                            fgSeekArcProgressTV.setText(AppUtils.convertFloat(statsModel.fgp_ma / statsModel.game_played, 1) + "/" + AppUtils.convertFloat(statsModel.fgp_at / statsModel.game_played, 1));
                            threeptseekArcProgressTV.setText(AppUtils.convertFloat(statsModel.tpp_ma / statsModel.game_played, 1) + "/" + AppUtils.convertFloat(statsModel.tpp_at / statsModel.game_played, 1));
                            ftSeekArcProgressTV.setText(AppUtils.convertFloat(statsModel.ftp_ma / statsModel.game_played, 1) + "/" + AppUtils.convertFloat(statsModel.ftp_at / statsModel.game_played, 1));

                            // The cast drops any fraction, so a 45.6 percentage animates the arc
                            // to 45 while the text below still shows 45.6%.
                            fgpValue = (int) statsModel.fgp_value;
                            tppValue = (int) statsModel.tpp_value;
                            ftpValue = (int) statsModel.ftp_value;

                            fgPerValueTV.setText(statsModel.fgp_value + "%");
                            threeptPerValueTV.setText(statsModel.tpp_value + "%");
                            ftPerValueTV.setText(statsModel.ftp_value + "%");

                            AppUtils.setContentDescription(fgContainer, context.getResources().getString(R.string.vo_fg_percentage, statsModel.fgp_value + ""));
                            AppUtils.setContentDescription(threeptContainer, context.getResources().getString(R.string.vo_threept_percentage, statsModel.tpp_value + ""));
                            AppUtils.setContentDescription(ftContainer, context.getResources().getString(R.string.vo_ft_percentage, statsModel.ftp_value + ""));
                            // The arcs may already be on screen when the data arrives, so this
                            // call starts them without waiting for a scroll event.
                            showArcAndGraph();
                        }
                    }
                }
            });
            // Opponent team of this game
            String teamId;
            // The opponent is whichever side is not this app's team: if our team is the visitor,
            // the home team is the opponent, and isVisitor records that for colouring and bar
            // backgrounds later.
            if (gameScheduleModel.visitor_team_id != null && gameScheduleModel.visitor_team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                teamId = gameScheduleModel.home_team_id;

                isVisitor = true;
            } else {
                teamId = gameScheduleModel.visitor_team_id;
                isVisitor = false;
            }

            if (teamId != null) {
                // Fetches the opponent's results, while our own side comes from the locally stored
                // last schedule; which list feeds which column depends on whether our team is home
                // or away.
                apiManager.fetchGameScheduleByTeamId(teamId, year, AppUtils.StringToInteger(leagueId), new IUpcomingGameStat() {
                    @Override
                    public void onComplete(List<UpcomingGameStatModel> visiterTeamgameStatModelList) {
                        // Our team is the visitor here, so the fetched opponent results go to the
                        // home column, and the visitor label (our team) is drawn in the highlight
                        // colour.
                        if (gameScheduleModel.visitor_team_id != null && gameScheduleModel.visitor_team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                            homeGameStatModelList = visiterTeamgameStatModelList;
                            visitorTeamGameStatModelList = getUpcomingGameStat(apiManager.getLastGameSchedule(year, AppUtils.StringToInteger(leagueId)));
                            teamStatsTeam1.setText("" + gameScheduleModel.visitorTeamModel.abbreviation);
                            teamStatsTeam1.setTextColor(context.getResources().getColor(R.color.heatYellow));

                            teamStatsTeam2.setText("" + gameScheduleModel.homeTeamModel.abbreviation);
                            teamStatsTeam2.setTextColor(context.getResources().getColor(R.color.paleSky));

                            teamStatsTeam1.setTypeface(openSansBoldFont);
                            teamStatsTeam2.setTypeface(openSansBoldFont);
                        } else {
                            // Our team is home here: the opponent's results fill the visitor
                            // column, our stored results fill the home column, and the home label
                            // gets the highlight colour.
                            visitorTeamGameStatModelList = visiterTeamgameStatModelList;
                            homeGameStatModelList = getUpcomingGameStat(apiManager.getLastGameSchedule(year, AppUtils.StringToInteger(leagueId)));

                            teamStatsTeam1.setText("" + gameScheduleModel.visitorTeamModel.abbreviation);
                            teamStatsTeam2.setText("" + gameScheduleModel.homeTeamModel.abbreviation);

                            teamStatsTeam1.setTypeface(openSansBoldFont);
                            teamStatsTeam2.setTypeface(openSansBoldFont);
                            teamStatsTeam2.setTextColor(context.getResources().getColor(R.color.heatYellow));
                            teamStatsTeam1.setTextColor(context.getResources().getColor(R.color.paleSky));
                        }
                        if (MIHUpcomingGameDetail.this == null) {
                            return;
                        }
                        // fillTeamStat inflates and adds views, so it is posted to the UI thread
                        // in case this callback arrives on another thread.
                        MIHUpcomingGameDetail.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fillTeamStat();
                            }
                        });
                    }
                });

                // Advanced team stats are not shown for summer league.
                if (AppUtils.isSummerLeague(AppUtils.StringToInteger(leagueId))){
                    parentViewChart.setVisibility(View.GONE);
                } else{
                    apiManager.fetchAdvanceTeamStats(context, AppSettings.getMIHTeamId(MIHUpcomingGameDetail.this), teamId, year, leagueId, new IAdvTeamStatsCallback() {
                        @Override
                        public void onComplete(List<DFEAdvanceTeamStats> dfeAdvanceTeamStats, List<DFEAdvanceTeamStats> dfeOppoAdvanceTeamStats) {
                            // The chart needs both teams' stats; if either list is null or empty,
                            // the whole chart section is hidden.
                            if (dfeAdvanceTeamStats != null && dfeAdvanceTeamStats.size() > 0 && dfeOppoAdvanceTeamStats != null && dfeOppoAdvanceTeamStats.size() > 0) {
                                graphTeamStatList = new ArrayList<>();

                                DFEAdvanceTeamStats visitorTeamStats = null;
                                DFEAdvanceTeamStats homeTeamStats = null;

                                // When our team is the visitor, the second list's first entry
                                // becomes visitorTeamStats and the first list's becomes
                                // homeTeamStats; otherwise the two swap.
                                if (gameScheduleModel.visitor_team_id != null && gameScheduleModel.visitor_team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                                    visitorTeamStats = dfeOppoAdvanceTeamStats.get(0);
                                    homeTeamStats = dfeAdvanceTeamStats.get(0);
                                } else {
                                    homeTeamStats = dfeOppoAdvanceTeamStats.get(0);
                                    visitorTeamStats = dfeAdvanceTeamStats.get(0);
                                }

                                if (visitorTeamStats != null && homeTeamStats != null) {
                                    // The home team's value goes into the first constructor slot
                                    // (visitorValue), which PlotTheGraph draws as the left bar,
                                    // and the visitor's value goes into homeValue, drawn on the
                                    // right. Ratings are scaled to 150 and the other two rows to
                                    // 100.
                                    AdvanceStat offRTG = new AdvanceStat(ApiUtils.getSingleDigit(homeTeamStats.getOffr()), ApiUtils.getSingleDigit(visitorTeamStats.getOffr()), "OFF RTG", 150);
                                    AdvanceStat defrRtg = new AdvanceStat(ApiUtils.getSingleDigit(homeTeamStats.getDefr()), ApiUtils.getSingleDigit(visitorTeamStats.getDefr()), "DEF RTG", 150);
                                    AdvanceStat efgPrt = new AdvanceStat(ApiUtils.getSingleDigit(homeTeamStats.getEfg() * 100), ApiUtils.getSingleDigit(visitorTeamStats.getEfg() * 100), "EFG%", 100);
                                    AdvanceStat astPrt = new AdvanceStat(ApiUtils.getSingleDigit(homeTeamStats.getAst()), ApiUtils.getSingleDigit(visitorTeamStats.getAst()), "AST", 100);

                                    graphTeamStatList.add(offRTG);
                                    graphTeamStatList.add(defrRtg);
                                    graphTeamStatList.add(efgPrt);
                                    graphTeamStatList.add(astPrt);

                                    double offRtgMaxValue = homeTeamStats.getOffr() > visitorTeamStats.getOffr() ? homeTeamStats.getOffr() : visitorTeamStats.getOffr();
                                    double dfRtgMaxValue = homeTeamStats.getDefr() > visitorTeamStats.getDefr() ? homeTeamStats.getDefr() : visitorTeamStats.getDefr();

                                    // The shared scale is the larger of the two highest ratings,
                                    // with the integer parts compared. For example, offensive
                                    // ratings 112.4 and 108.9 and defensive ratings 110.2 and
                                    // 115.6 give 112.4 against 115.6; 112 is not above 115, so
                                    // maxValue becomes 115.
                                    maxValue = (int) ((int) offRtgMaxValue > (int) dfRtgMaxValue ? offRtgMaxValue : dfRtgMaxValue);
                                    if (maxValue <= 0) {
                                        maxValue = 150;
                                    }
                                    // Only the two rating rows take the computed scale, so both
                                    // rating bars share one axis; EFG% and AST stay at 100.
                                    offRTG.maxValue = defrRtg.maxValue = maxValue;
                                    initGraph();
                                }
                                // This runs before the row inflation that initGraph posts, and
                                // that later step sets the chart to INVISIBLE until loadGraph
                                // shows it again.
                                parentViewChart.setVisibility(View.VISIBLE);
                            } else {
                                parentViewChart.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            // Leaders come from the configured title value rather than a team id; only the first
            // returned model is shown, and if there is none the section is hidden.
            apiManager.getTeamLeader(context, apiManager.getConfig(ConfigDBModel.Config.Title.getValue()), year, leagueId, new ITeamLeadersCallback() {
                @Override
                public void onComplete(List<TeamLeaderModel> datum) {
                    models = datum;
                    if (models != null && models.size() > 0) {
                        TeamLeaderModel model = models.get(0);
                        if (model != null) {
                            teamLeaderContainer.setVisibility(View.VISIBLE);
                            try {
                                // Each call fills one leader slot from that category's JSON array
                                // string; an exception thrown here stops the remaining categories,
                                // leaving their slots as they were.
                                setTeamLeaderData(model.pointsJSONArray, txtfirstcontainerlefttop, txtfirstcontainerleftbottom, firstcontainerleftimageview, "PTS", model.team_id, context.getResources().getString(R.string.points_text), ptsContainer);
                                setTeamLeaderData(model.reboundsJSONArray, txtfirstrightcontainerlefttop, txtfirstrightcontainerleftbottom, firstcontainerightimageview, "REB", model.team_id, context.getResources().getString(R.string.rebounds_text), rebContainer);
                                setTeamLeaderData(model.assistJSONArray, txtsecondcontainerlefttop, txtsecondcontainerleftbottom, secondcontainerleftimageview, "AST", model.team_id, context.getResources().getString(R.string.assists_text), astContainer);
                                setTeamLeaderData(model.blockJSONArray, txtsecondcontainercentertop, txtsecondcontainercenterbottom, secondcontainercenterimageview, "BLK", model.team_id, context.getResources().getString(R.string.block_text), blkContainer);
                                setTeamLeaderData(model.stealJSONArray, txtsecondcontainerrighttop, txtsecondcontainerrightbottom, secondcontainerrightimageview, "STL", model.team_id, context.getResources().getString(R.string.steal_text), stlContainer);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            teamLeaderContainer.setVisibility(View.GONE);
                        }
                    } else {
                        teamLeaderContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
        fillGameView();
        // The ticket bar is shown if either a non-blank ticket URL or an event id exists; the
        // click handler below picks the route.
        if (gameScheduleModel != null && gameScheduleModel.ticketUrl != null && gameScheduleModel.ticketUrl.trim().length() > 0) {
            bottomContainer.setVisibility(View.VISIBLE);
        } else if (gameScheduleModel != null && !TextUtils.isEmpty(gameScheduleModel.tm_event_id)) {
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            bottomContainer.setVisibility(View.GONE);
        }

        buyTicketIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsParamModel gameParamsModel = new AnalyticsParamModel();
                gameParamsModel.type = "Game";
                gameParamsModel.title = gameScheduleModel != null ? gameScheduleModel.code : "";
                gameParamsModel.hashMap.put("Parent", "Game Schedule");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.BUY_TICKETS, gameParamsModel);
               // The event id wins over the ticket URL and opens the purchase screen through the
               // router. Here a whitespace-only id does not count, so such a game falls through to
               // the web view. The analytics event above fires even when neither route applies.
               if (gameScheduleModel != null && gameScheduleModel.tm_event_id != null && gameScheduleModel.tm_event_id.trim().length() > 0) {
                   String gameUrl = "zaldevel://screen/purchase?eventID=" + gameScheduleModel.tm_event_id;
                   ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameUrl, false);
               } else if (gameScheduleModel != null && gameScheduleModel.ticketUrl != null && gameScheduleModel.ticketUrl.trim().length() > 0) {
                    Intent intent = new Intent(context, MIHWebViewActivity.class);
                    intent.putExtra("url", gameScheduleModel.ticketUrl);
                    intent.putExtra("from", AnalyticsConstants.ScreenName.GAME.getValue());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Runs on every scroll change. The two flags make each animation start at most once per
     * screen, the first time its view is on screen once its data is ready. The arcs animate to whatever fgpValue,
     * tppValue and ftpValue hold at that moment.
     */
    private void showArcAndGraph() {
        // Requiring statsModel keeps the arcs from animating to zero before the team stats have
        // arrived.
        if (!isLoaded && statsModel != null && getVisibility(fgSeekArcProgressTV)) {
            isLoaded = true;
            startTimer(fgSeekArc, fgSeekArcProgressTV, fgpValue);
            startTimer(threeptSeekArc, threeptseekArcProgressTV, tppValue);
            startTimer(ftSeekArc, ftSeekArcProgressTV, ftpValue);
        }
        // The chart flag checks only visibility; when no rows were built, loadGraph hides the
        // chart.
        if (!isGraphLoaded && getVisibility(parentViewChart)){
            isGraphLoaded = true;
            loadGraph();
        }
    }

    /**
     * Turns stored schedule rows into table rows from this app's team's point of view; null or
     * empty input gives an empty list, never null.
     */
    private List<UpcomingGameStatModel> getUpcomingGameStat(List<GameScheduleDBModel> gameScheduleModel) {
        List<UpcomingGameStatModel> modelList = new ArrayList<>();
        if (gameScheduleModel != null && gameScheduleModel.size() > 0) {
            for (int i = 0; i < gameScheduleModel.size(); i++) {
                modelList.add(new UpcomingGameStatModel(context, AppSettings.getMIHTeamId(context), gameScheduleModel.get(i).visitor_team_id, gameScheduleModel.get(i).visitor_score,
                        gameScheduleModel.get(i).home_team_id, gameScheduleModel.get(i).home_score));
            }
        }
        return modelList;
    }

    /**
     * Takes the first object of a category's JSON array (its "pid" and "val") and shows that
     * player's last name, value with the type suffix, and head image. A locally cached player is
     * used directly; otherwise the player is fetched and the views are filled in the callback. An
     * empty array leaves the slot unchanged, and any parse error, including a non-numeric teamID,
     * is caught and printed.
     */
    private void setTeamLeaderData(String dataArray, final TextView firstTV, final TextView secondTV, final ImageView teamImage, String type, String teamID, final String teamLeaderType, final LinearLayout containerLayout) {
        try {
            JSONArray array = new JSONArray(dataArray);
            if (array.length() > 0) {
                final JSONObject object = array.optJSONObject(0);
                String pid = object.optString("pid");
                PlayersModel playersModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(pid, models.get(0).league_id, Integer.parseInt(teamID));
                if (playersModel != null) {
                    firstTV.setText(playersModel.last_name);
                    // An empty last name shows "-" in both lines and sets no content description.
                    if (playersModel.last_name.isEmpty()) {
                        secondTV.setText("-");
                        firstTV.setText("-");
                    } else {
                        secondTV.setText(object.optString("val") + " " + type);
                        String content = object.optString("val");
                        AppUtils.setContentDescription(containerLayout, context.getResources().getString(R.string.vo_team_leader, playersModel.last_name, content, teamLeaderType));
                    }
                    if (playersModel.head_image_url != null && playersModel.head_image_url.trim().length() > 0) {
                        Picasso.get().load(playersModel.head_image_url).into(teamImage);
                    } else {
                        teamImage.setImageResource(R.drawable.ic_player_image);
                    }
                } else {
                    // This asynchronous path also shows "-" and the default image when the fetch
                    // yields no player; the cached path above cannot reach that case.
                    ModuleManager.getInstance(context).getApiManager().fetchPlayerByPlayerId(pid, teamID, AppUtils.formatLeagueId(models.get(0).league_id), models.get(0).league_year, new IPlayerModelCallback() {
                        @Override
                        public void onComplete(PlayersModel playersModel) {
                            if (playersModel != null) {
                                firstTV.setText(playersModel.last_name);
                                if (playersModel.last_name.isEmpty()) {
                                    secondTV.setText("-");
                                    firstTV.setText("-");
                                } else {
                                    secondTV.setText(object.optString("val") + " " + type);
                                    AppUtils.setContentDescription(containerLayout, context.getResources().getString(R.string.vo_team_leader, playersModel.last_name, object.optString("val"), teamLeaderType));
                                }
                                if (playersModel.head_image_url != null && playersModel.head_image_url.trim().length() > 0) {
                                    Picasso.get().load(playersModel.head_image_url).into(teamImage);
                                } else {
                                    teamImage.setImageResource(R.drawable.ic_player_image);
                                }
                            } else {
                                secondTV.setText("-");
                                firstTV.setText("-");
                                teamImage.setImageResource(R.drawable.ic_player_image);
                            }
                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the game header fragment in upcoming-game mode; the transition callbacks below reach it
     * only through mihCurrentGameFragment, which is set here.
     */
    private void fillGameView() {
        try {
            mihCurrentGameFragment = MIHCurrentGameFragmentNew.newInstance(gameId, "UPCOMING_GAME_CONTROLLER");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.gameView, mihCurrentGameFragment);
            ft.commit();

        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the recent-results table: one row per index up to the longer list, the visitor in
     * the left column and home on the right. Missing entries show "-", and any status other than
     * "W" counts as a loss. Calling it again first removes the old rows.
     */
    private void fillTeamStat() {
        if (teamStatContainer.getChildCount() > 0)
            teamStatContainer.removeAllViews();

        int maxheihgt = 0;
        // If either list is null, maxheihgt stays 0, so the loop below never reads the lists.
        if (homeGameStatModelList != null && visitorTeamGameStatModelList != null) {
            if (homeGameStatModelList.size() == visitorTeamGameStatModelList.size()) {
                maxheihgt = homeGameStatModelList.size();
            } else if (homeGameStatModelList.size() > visitorTeamGameStatModelList.size()) {
                maxheihgt = homeGameStatModelList.size();
            } else if (homeGameStatModelList.size() < visitorTeamGameStatModelList.size()) {
                maxheihgt = visitorTeamGameStatModelList.size();
            }
        }

        int visitorWin = 0, visitorLoss = 0, homeWin = 0, homeLoss = 0;

        for (int i = 0; i < maxheihgt; i++) {
            View upcomingGameTeamStatRow = View.inflate(this, R.layout.upcoming_game_team_stat_row, null);
            TextView leftTeamScore = upcomingGameTeamStatRow.findViewById(R.id.leftTeamScore);
            TextView leftTeamStatusTV = upcomingGameTeamStatRow.findViewById(R.id.leftTeamStatusTextView);
            TextView leftTeamOpponentTV = upcomingGameTeamStatRow.findViewById(R.id.leftTeamOpponentTextView);

            TextView rightTeamScore = upcomingGameTeamStatRow.findViewById(R.id.rightTeamScore);
            TextView rightTeamStatusTV = upcomingGameTeamStatRow.findViewById(R.id.rightTeamStatusTextView);
            TextView rightTeamOpponentTV = upcomingGameTeamStatRow.findViewById(R.id.rightTeamOpponentTextView);

            View lineView = upcomingGameTeamStatRow.findViewById(R.id.lineView);

            leftTeamScore.setTypeface(openSansBoldFont);
            leftTeamStatusTV.setTypeface(openSansBoldFont);
            leftTeamOpponentTV.setTypeface(openSansLightFont);

            rightTeamScore.setTypeface(openSansBoldFont);
            rightTeamStatusTV.setTypeface(openSansBoldFont);
            rightTeamOpponentTV.setTypeface(openSansLightFont);

            // Our team's status column is highlighted: the left column when our team is the
            // visitor, otherwise the right column.
            if (isVisitor) {
                leftTeamStatusTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            } else {
                rightTeamStatusTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            }
            if (visitorTeamGameStatModelList.size() > i) {
                UpcomingGameStatModel model = visitorTeamGameStatModelList.get(i);
                leftTeamOpponentTV.setText(model.text);
                leftTeamStatusTV.setText(model.winLoss);
                if (model.winLoss.equalsIgnoreCase("W")) {
                    visitorWin++;
                } else {
                    visitorLoss++;
                }
                leftTeamScore.setText(model.visitorScore + "-" + model.homeScore);
            } else {
                leftTeamOpponentTV.setText("-");
                leftTeamStatusTV.setText("-");
                leftTeamScore.setText("-");
            }

            if (homeGameStatModelList.size() > i) {
                UpcomingGameStatModel model = homeGameStatModelList.get(i);
                rightTeamOpponentTV.setText(model.text);
                rightTeamStatusTV.setText(model.winLoss);
                if (model.winLoss.equalsIgnoreCase("W")) {
                    homeWin++;
                } else {
                    homeLoss++;
                }
                rightTeamScore.setText(model.visitorScore + "-" + model.homeScore);
            } else {
                rightTeamOpponentTV.setText("-");
                rightTeamStatusTV.setText("-");
                rightTeamScore.setText("-");
            }

            // The divider under the final row is hidden.
            if (i == maxheihgt - 1) {
                lineView.setVisibility(View.GONE);
            }
            teamStatContainer.addView(upcomingGameTeamStatRow);
        }

        // Screen readers skip the individual cells and read one summary built from the row count
        // and each side's win and loss totals.
        AppUtils.disableChildAccessibility(teamStatContainer, true);
        AppUtils.setContentDescription(teamStatContainer, context.getResources().getString(R.string.vo_upcoming_team_stat, maxheihgt + "", gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.name, gameScheduleModel.visitorTeamModel.name, visitorWin + "", visitorLoss + "", gameScheduleModel.homeTeamModel.name, homeWin + "", homeLoss + ""));
    }

    private void initialize() {

        headerLayout = findViewById(R.id.header_container);
        // Header transition events drive updateProgress, which keeps the game fragment in step
        // with the collapse.
        headerLayout.setTransitionListener(this);

        scrollView = findViewById(R.id.scrollView);
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_upcoming_game_details)));
        openSansBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansLightFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");
        gameView = findViewById(R.id.gameView);
        teamStatContainer = findViewById(R.id.teamStatContainer);
        TextView teamLeaderTextView = findViewById(R.id.teamLeaderTextView);
        TextView teamStatTextView = findViewById(R.id.teamStatTextView);
        teamLeaderContainer = findViewById(R.id.teamLeaderContainer);

        teamLeaderTextView.setTypeface(openSansBoldFont);
        teamStatTextView.setTypeface(openSansBoldFont);
        txtfirstcontainerlefttop = findViewById(R.id.txtfirstcontainerlefttop);
        txtfirstcontainerleftbottom = findViewById(R.id.txtfirstcontainerleftbottom);

        txtfirstrightcontainerlefttop = findViewById(R.id.txtfirstrightcontainerlefttop);
        txtfirstrightcontainerleftbottom = findViewById(R.id.txtfirstrightcontainerleftbottom);

        txtsecondcontainerlefttop = findViewById(R.id.txtsecondcontainerlefttop);
        txtsecondcontainerleftbottom = findViewById(R.id.txtsecondcontainerleftbottom);

        txtsecondcontainercentertop = findViewById(R.id.txtsecondcontainercentertop);
        txtsecondcontainercenterbottom = findViewById(R.id.txtsecondcontainercenterbottom);

        txtsecondcontainerrighttop = findViewById(R.id.txtsecondcontainerrighttop);
        txtsecondcontainerrightbottom = findViewById(R.id.txtsecondcontainerrightbottom);

        txtfirstcontainerlefttop.setTypeface(openSansBoldFont);
        txtfirstcontainerleftbottom.setTypeface(openSansBoldFont);

        txtfirstrightcontainerlefttop.setTypeface(openSansBoldFont);
        txtfirstrightcontainerleftbottom.setTypeface(openSansBoldFont);

        txtsecondcontainerlefttop.setTypeface(openSansBoldFont);
        txtsecondcontainerleftbottom.setTypeface(openSansBoldFont);

        txtsecondcontainercentertop.setTypeface(openSansBoldFont);
        txtsecondcontainercenterbottom.setTypeface(openSansBoldFont);

        txtsecondcontainerrighttop.setTypeface(openSansBoldFont);
        txtsecondcontainerrightbottom.setTypeface(openSansBoldFont);

        firstcontainerleftimageview = findViewById(R.id.firstcontainerleftimageview);
        firstcontainerightimageview = findViewById(R.id.firstcontainerightimageview);
        secondcontainerleftimageview = findViewById(R.id.secondcontainerleftimageview);
        secondcontainercenterimageview = findViewById(R.id.secondcontainercenterimageview);
        secondcontainerrightimageview = findViewById(R.id.secondcontainerrightimageview);
        buyTicketIv = findViewById(R.id.buyTicketIv);

        fgSeekArc = findViewById(R.id.fgSeekArc);
        threeptSeekArc = findViewById(R.id.threeptSeekArc);
        ftSeekArc = findViewById(R.id.ftSeekArc);

        fgSeekArcProgressTV = findViewById(R.id.fgSeekArcProgressTV);
        threeptseekArcProgressTV = findViewById(R.id.threeptseekArcProgressTV);
        ftSeekArcProgressTV = findViewById(R.id.ftSeekArcProgressTV);

        fgTitleTextView = findViewById(R.id.fgTitleTextView);
        fgPerValueTV = findViewById(R.id.fgPerValueTV);

        threeptTitleTextView = findViewById(R.id.threeptTitleTextView);
        threeptPerValueTV = findViewById(R.id.threeptPerValueTV);

        ftTitleTextView = findViewById(R.id.ftTitleTextView);
        ftPerValueTV = findViewById(R.id.ftPerValueTV);

        teamStatsTeam1 = findViewById(R.id.teamStatTeam1);
        teamStatsTeam2 = findViewById(R.id.teamStatTeam2);

        fgSeekArcProgressTV.setTypeface(openSansLightFont);
        threeptseekArcProgressTV.setTypeface(openSansLightFont);
        ftSeekArcProgressTV.setTypeface(openSansLightFont);

        fgTitleTextView.setTypeface(openSansBoldFont);
        fgPerValueTV.setTypeface(openSansBoldFont);

        threeptTitleTextView.setTypeface(openSansBoldFont);
        threeptPerValueTV.setTypeface(openSansBoldFont);

        ftTitleTextView.setTypeface(openSansBoldFont);
        ftPerValueTV.setTypeface(openSansBoldFont);

        // The third argument is passed but not used by initSeekArc; the real targets are applied
        // later by startTimer.
        initSeekArc(fgSeekArc, fgSeekArcProgressTV, 80);
        initSeekArc(threeptSeekArc, threeptseekArcProgressTV, 50);
        initSeekArc(ftSeekArc, ftSeekArcProgressTV, 60);
        // Arcs start empty so the later animation fills them from zero.
        fgSeekArc.setProgress(0);
        threeptSeekArc.setProgress(0);
        ftSeekArc.setProgress(0);

        TextView closeMenu = findViewById(R.id.closeMenu);
        TextView titleTextView = findViewById(R.id.titleTextView);

        titleTextView.setTypeface(openSansBoldFont);
        closeMenu.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        closeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        // Resetting both flags lets the arc and bar animations run once for this screen.
        isLoaded = false;
        isGraphLoaded = false;

        scrollView.setOnScrollStoppedListener(new CustomNestedScrollView.OnScrollStopListener() {

            @Override
            public void onScrollStopped(int currentScrollPosition) {
                // When a scroll stops at either end, the fragment is snapped fully to 1 (bottom)
                // or 0 (top), so a partial header state does not remain.
                if (!scrollView.canScrollVertically(1)) {
                    // scrolled to bottom
                    updateProgress(1f);
                }
                if (!scrollView.canScrollVertically(-1)) {
                    // scrolled to top
                    updateProgress(0f);
                }
            }
        });

        // Every scroll change checks whether the arcs or the chart have come into view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                showArcAndGraph();
            }
        });

        ImageView sponsorIV = findViewById(R.id.sponsorIV);
        String sponsorURL = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.StatSponserURL.getValue());
        // The sponsor image and its ad-impression event appear together, only when a non-blank
        // sponsor URL is configured.
        if (sponsorURL != null && sponsorURL.trim().length() > 0) {
            sponsorIV.setVisibility(View.VISIBLE);
            Picasso.get().load(sponsorURL).fit().centerInside().into(sponsorIV);
            AnalyticsParamModel gameParamsModel = new AnalyticsParamModel();
            gameParamsModel.title = "Stats Sponsor";
            gameParamsModel.hashMap.put("Link", "N/A");
            gameParamsModel.type = "Sponsor";
            gameParamsModel.hashMap.put("Screen", "Upcoming Game");
            gameParamsModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, gameParamsModel);
        } else {
            sponsorIV.setVisibility(View.GONE);
        }

        ptsContainer = findViewById(R.id.ptsContainer);
        rebContainer = findViewById(R.id.rebContainer);
        astContainer = findViewById(R.id.astContainer);
        blkContainer = findViewById(R.id.blkContainer);
        stlContainer = findViewById(R.id.stlContainer);

        fgContainer = findViewById(R.id.fgContainer);
        threeptContainer = findViewById(R.id.threeptContainer);
        ftContainer = findViewById(R.id.ftContainer);

        // Each shooting container is read as one unit, using the content description set in the
        // team stats callback.
        AppUtils.disableChildAccessibility(fgContainer, true);
        AppUtils.disableChildAccessibility(threeptContainer, true);
        AppUtils.disableChildAccessibility(ftContainer, true);
    }

    /**
     * Returns whether any part of v is currently unclipped on screen; getLocalVisibleRect
     * overwrites the rect that getHitRect filled.
     */
    public boolean getVisibility(View v) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (v.getLocalVisibleRect(scrollBounds)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets up a display-only half-circle arc: it starts at 360 with a 180-degree sweep, runs
     * counter-clockwise, and is disabled so touches cannot change it. On API 28 and 29 the view is
     * rotated 270 degrees, on other versions 90.
     */
    public void initSeekArc(final MIHSeekArc seekArc, final TextView textView, final int value) {
        int arcRadius = context.getResources().getDimensionPixelSize(R.dimen.arc_width);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            seekArc.setRotation(270);
        } else {
            seekArc.setRotation(90);
        }
        seekArc.setStartAngle(360);
        seekArc.setSweepAngle(180);

        seekArc.setArcWidth(arcRadius);
        seekArc.setProgressWidth(arcRadius);
        seekArc.setClockwise(false);
        seekArc.setEnabled(false);
        seekArc.setOnSeekArcChangeListener(new MIHSeekArc.OnSeekArcChangeListener() {

            @Override
            public void onStopTrackingTouch(MIHSeekArc seekArc) {
            }

            @Override
            public void onStartTrackingTouch(MIHSeekArc seekArc) {
            }

            @Override
            public void onProgressChanged(MIHSeekArc seekArc, int progress, boolean fromUser) {
            }
        });
    }

    /**
     * Fills the arc over about one second with 10 ms ticks, setting progress to value minus one
     * hundredth of the remaining time. For a target of 45, 600 ms left gives 45 - 60 = -15, and
     * 200 ms left gives 25, climbing toward 45. Posting with zero delay starts the timer on a
     * later turn of the main loop.
     */
    public void startTimer(final MIHSeekArc seekArc, final TextView textView, final int value) {
        CountDownTimer countDownTimer = new CountDownTimer(1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                seekArc.setProgress(value - ((int) millisUntilFinished / 10));
            }

            @Override
            public void onFinish() {

            }
        };

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 0);

    }

    /**
     * After a 50 ms delay, adds one chart row per stat in list order and keeps the chart INVISIBLE
     * until loadGraph sizes the bars; an empty or null list hides the chart.
     */
    private void initGraph() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (graphTeamStatList != null && graphTeamStatList.size() > 0) {
                    parentViewChart.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < graphTeamStatList.size(); i++) {
                        AdvanceStat advanceStat = graphTeamStatList.get(i);
                        if (advanceStat != null) {
                            // inflate one chart row per stat
                            View chartView = LayoutInflater.from(context).inflate(R.layout.stat_upcoming_linear_view, null);
                            TextView pointsTV = chartView.findViewById(R.id.pointsTV);
                            TextView rankTV = chartView.findViewById(R.id.rankTV);
                            TextView headerNameTV = chartView.findViewById(R.id.headerNameTV);
                            TextView pointsRightTV = chartView.findViewById(R.id.pointsRightTV);
                            TextView rankrightTV = chartView.findViewById(R.id.rankrightTV);

                            pointsTV.setTypeface(openSansBoldFont);
                            headerNameTV.setTypeface(openSansBoldFont);
                            pointsRightTV.setTypeface(openSansBoldFont);

                            // Added in the parent view here
                            parentViewChart.addView(chartView);
                        }
                    }
                } else {
                    parentViewChart.setVisibility(View.GONE);
                }
            }
        }, 50);

    }

    /**
     * Each call builds a new pool with 60 core threads and up to 80 in total. Threads beyond the
     * core 60 are only added once the 80-slot queue is full. Idle threads, core ones included, end after 10 s.
     */
    private Executor getThreadPoolExecutor() {
        LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>(80);

        ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, blockingQueue);
        executor.allowCoreThreadTimeOut(true);
        return executor;

    }


    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        // The fragment is told when a header transition begins, before any progress values arrive.
        if (mihCurrentGameFragment != null) {
            mihCurrentGameFragment.startTransition();
        }
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Progress outside 0 to 1, as in overshoot, is not forwarded.
        if (progress >= 0.0 && progress <= 1.0) {
            updateProgress(progress);
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        if (motionLayout.getProgress() >= 0.0 && motionLayout.getProgress() <= 1.0) {
            updateProgress(motionLayout.getProgress());
            // Only a transition that ends fully collapsed, at progress 1.0, tells the fragment the
            // transition has ended.
            if (motionLayout.getProgress() == 1.0) {
                if (mihCurrentGameFragment != null) {
                    mihCurrentGameFragment.endTransition();
                }
            }
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    /**
     * Repeated values are dropped, so scroll-stop snaps and transition callbacks do not resend the
     * same progress.
     */
    public void updateProgress(float fraction) {
        if (mihCurrentGameFragment != null && mProgress != fraction) {
            mihCurrentGameFragment.setProgress(fraction);
            mProgress = fraction;
        }
    }


    /**
     * Rounds point as a percentage of totalpoints, for example 110 of 150 gives 73.33, rounded to
     * 73.
     */
    public int calculatepoints(int point, int totalpoints) {
        int percetage = 0;
        Double db = ((double) point / (double) totalpoints) * 100;
        percetage = (int) Math.round(db);
        return percetage;

    }

    /**
     * After a 50 ms delay, so the rows have been laid out, measures each row and starts one
     * PlotTheGraph per row. A bar's maximum width is its container width minus its value label,
     * and row i is matched to graphTeamStatList entry i. With no rows, the chart is hidden.
     */
    public void loadGraph() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (parentViewChart != null && parentViewChart.getChildCount() > 0) {
                    parentViewChart.setVisibility(View.VISIBLE);
                    for (int i = 0; i < parentViewChart.getChildCount(); i++) {
                        // Each row's root view is cast to RelativeLayout, so the row layout must
                        // keep that root type.
                        RelativeLayout layoutChild = (RelativeLayout) parentViewChart.getChildAt(i);
                        if (layoutChild != null && layoutChild.getChildCount() > 0) {
                            RelativeLayout parentLeftRel = layoutChild.findViewById(R.id.parentLeftRel);
                            if (parentLeftRel != null && parentLeftRel.getChildCount() > 0) {
                                RelativeLayout parentRightRel = layoutChild.findViewById(R.id.parentRightRel);
                                if (parentRightRel != null && parentRightRel.getChildCount() > 0) {
                                    LinearLayout pointsRankLin = layoutChild.findViewById(R.id.pointsRankLin);
                                    if (pointsRankLin != null && pointsRankLin.getChildCount() > 0) {
                                        LinearLayout pointsRankRightLin = layoutChild.findViewById(R.id.pointsRankRightLin);
                                        if (pointsRankRightLin != null && pointsRankRightLin.getChildCount() > 0) {
                                            int maxWidthLeft = parentLeftRel.getWidth() - pointsRankLin.getWidth();
                                            int maxWidthRight = parentRightRel.getWidth() - pointsRankRightLin.getWidth();
                                            AdvanceStat advanceStat = graphTeamStatList.get(i);
                                            if (advanceStat != null) {
                                                // visitorValue drives the left bar and homeValue the
                                                // right bar, both scaled to the row's maxValue.
                                                new PlotTheGraph(advanceStat.maxValue, (int) advanceStat.visitorValue, (int) advanceStat.homeValue, advanceStat.name, layoutChild, maxWidthLeft, maxWidthRight, advanceStat).executeOnExecutor(getThreadPoolExecutor());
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
        }, 50);

    }

    /**
     * Animates one chart row: onPreExecute binds the row's views on the UI thread, doInBackground
     * turns each value into a pixel width, and onPostExecute sets the labels, colours and width
     * animations. For example, 110 on a 150 scale with 400 px available gives 73 percent and 400 *
     * 73 / 100 = 292 px.
     */
    public class PlotTheGraph extends AsyncTask<Void, Void, Void> {
        private int maxval, pointScored, pointScoredRight, maxWidhtLeft, maxWidhtRight;
        private String headerName;
        private View view;
        private RelativeLayout leftRel, rightREl;
        private TextView headerNameTV, pointsTV, pointsRightTV;
        private AdvanceStat advanceStat;
        private int scoredWidthL = 0, scoredWidthR = 0;

        public PlotTheGraph(int maxval, int pointscored, int pointScosredRight, String headerName, View view, int maxWidhtLeft, int maxWidhtRight, AdvanceStat advanceStat) {
            this.maxval = maxval;
            this.pointScored = pointscored;
            this.advanceStat = advanceStat;
            this.pointScoredRight = pointScosredRight;
            this.headerName = headerName;
            this.view = view;
            this.maxWidhtLeft = maxWidhtLeft;
            this.maxWidhtRight = maxWidhtRight;
        }

        @Override
        protected Void doInBackground(Void... params) {
            int percentageLeft = calculatepoints(pointScored, maxval);
            int percentageRight = calculatepoints(pointScoredRight, maxval);
            scoredWidthL = ((maxWidhtLeft * percentageLeft) / 100);
            scoredWidthR = ((maxWidhtRight * percentageRight) / 100);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            headerNameTV.setText(advanceStat.name);

            // Whole values drop the decimal point, so 112.0 shows as "112" while 112.4 stays
            // "112.4".
            if (advanceStat.visitorValue % 1 == 0) {// check value is not decimal
                int roundof = (int) Math.round(advanceStat.visitorValue);
                pointsTV.setText(roundof + "");
            } else {
                pointsTV.setText(advanceStat.visitorValue + "");
            }

            if (advanceStat.homeValue % 1 == 0) {// check value is not decimal
                int roundof = (int) Math.round(advanceStat.homeValue);
                pointsRightTV.setText(roundof + "");
            } else {
                pointsRightTV.setText(advanceStat.homeValue + "");
            }

            // Our team's bar gets the highlight gradient, on the left when our team is the visitor
            // and on the right when it is home, and the other bar gets the plain grey.
            if (isVisitor) {
                leftRel.setBackground(ContextCompat.getDrawable(context, R.drawable.heat_yellow_gradient));
                ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel, scoredWidthL);
                leftAnim.setDuration(DURATION_TIME);

                rightREl.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                rightAnim.setDuration(DURATION_TIME);

                leftRel.startAnimation(leftAnim);
                rightREl.startAnimation(rightAnim);

            } else {
                leftRel.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel, scoredWidthL);
                leftAnim.setDuration(DURATION_TIME);
                rightREl.setBackground(ContextCompat.getDrawable(context, R.drawable.heat_yellow_gradient_right));

                ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                rightAnim.setDuration(DURATION_TIME);

                leftRel.startAnimation(leftAnim);
                rightREl.startAnimation(rightAnim);
            }

            // The spoken description is picked by the row's label string; a name outside these
            // four sets no description.
            switch (advanceStat.name) {
                case "OFF RTG": {
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_ofg_rtg, gameScheduleModel.visitorTeamModel.name, pointsTV.getText(), gameScheduleModel.homeTeamModel.name, pointsRightTV.getText()));
                    break;
                }
                case "DEF RTG": {
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_def_rtg, gameScheduleModel.visitorTeamModel.name, pointsTV.getText(), gameScheduleModel.homeTeamModel.name, pointsRightTV.getText()));
                    break;
                }
                case "EFG%": {
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_efg_percentage, gameScheduleModel.visitorTeamModel.name, pointsTV.getText(), gameScheduleModel.homeTeamModel.name, pointsRightTV.getText()));
                    break;
                }
                case "AST": {
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_ast_percentage, gameScheduleModel.visitorTeamModel.name, pointsTV.getText(), gameScheduleModel.homeTeamModel.name, pointsRightTV.getText()));
                    break;
                }
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            leftRel = view.findViewById(R.id.leftREl);
            rightREl = view.findViewById(R.id.rightREl);
            headerNameTV = view.findViewById(R.id.headerNameTV);
            pointsTV = view.findViewById(R.id.pointsTV);
            pointsRightTV = view.findViewById(R.id.pointsRightTV);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

    /**
     * Data for one chart row: the left value, the right value, the label, and the scale that bar
     * widths are measured against.
     */
    private class AdvanceStat {
        public double visitorValue;
        public double homeValue;
        public String name;
        public int maxValue;

        public AdvanceStat(double visitorValue, double homeValue, String name, int maxValue) {
            this.visitorValue = visitorValue;
            this.homeValue = homeValue;
            this.name = name;
            this.maxValue = maxValue;
        }
    }

}
