/*
 * Builds and refreshes a game detail screen: a per-period score card, a period strip that filters
 * a shot chart drawn over a court view, three shooting-percentage arcs, a seven-row stat bar
 * graph, and a two-language radio panel that game status and end time show or hide. Data arrives
 * through setGameDetailData, the refresh broadcast and the live callbacks, and each of these ends
 * in initModules, which redraws on the UI thread. Fields such as value, actualPeriod,
 * selectedQuater, teamId and isVisitorShowing carry state between the score card, strip, chart and
 * arcs. Radio playback walks a list of stream addresses from getURLList and moves radioCount
 * forward on each failure.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainGameActivity;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.models.MIHAdvStatsModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.PlayByPlayDBModel;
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
import java.util.ArrayList;
import java.util.List;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewTreeObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.json.JSONObject;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import androidx.fragment.app.FragmentTransaction;
import com.zaldevel.modules.api.modelinterfaces.IGameDetailsCallback;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Picasso;
import com.zaldevel.frontend.interfaces.IUrlFetch;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import java.util.Locale;
import android.annotation.SuppressLint;
import android.os.Build;
import com.zaldevel.modules.api.database.dbmodels.GameLineScoreDBModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import android.os.CountDownTimer;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.CompoundButton;
import com.zaldevel.modules.radio.RadioCallback;
import android.os.AsyncTask;
import com.zaldevel.frontend.uithirdparty.ResizeWidthAnimation;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

/**
 * Game detail screen: score card by quarter, shot chart, shooting percentage arcs, and
 * English/Spanish radio playback. It also listens to the header MotionLayout's transitions.
 * It draws the shot chart over the court image, fills the period score board and
 * shows the shooting percentage arcs for one team at a time.
 * It builds a period selector for the shot chart and a per-period score card,
 * takes live game updates, and plays English or Spanish radio with fallback across a list of
 * stream URLs.
 * Receives live-game callbacks once a detail fetch completes, and listens to MotionLayout
 * transitions.
 */
public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {
    private static final String TAG = "MIHGameDetailFragment";
    /**
     * Configured English broadcast address, read in onActivityCreated after init. showRadio hides
     * the English label when it is empty, and getURLList expands it into radioChannelList when no
     * working address is stored.
     */
    private String englishRadioStream;
    /**
     * Spanish counterpart of englishRadioStream, used the same way for the second language label
     * and for playSpanishRadio.
     */
    private String spanishRadioStream;
    /**
     * Set in init. onActivityCreated, showShotChart, setGameDetailData and the player lookups all
     * call through it, so they rely on init having run first.
     */
    private ApiManager apiManager;
    /**
     * Assigned in onAttach and again in onCreateView from getActivity(). Many paths cast it to
     * Activity or MIHMainGameActivity, so the host must be that activity.
     */
    private Context context;
    private TextView leftTeamNameTextView;
    private TextView rightTeamNameTextView;
    private TextView chartPointsTextView;
    private TextView chartQuarterInfoTextView;
    // chart views
    private TextView chartPlayerNameTextView;
    /**
     * Label beside the missed-shot switch; its text becomes the analytics action each time the
     * switch toggles.
     */
    private TextView showMissedShotTextView;
    /**
     * Periods chosen in the period strip, held as decimal strings such as "1" or "5".
     * showShotChart turns it into the quarter filter for getPlayByPlayForChart, and the strip's
     * click handler never lets it drop below one entry.
     */
    private ArrayList<String> selectedQuater;
    /**
     * Raw period count from the last detail model; unlike value, it is not raised to 4. Score card
     * cells for periods after it show "-", and the strip clears isFirstTime when its loop reaches
     * it.
     */
    private int actualPeriod;
    /**
     * Parent of the shot markers. showShotChart clears and refills it and reads its measured width
     * and height to scale court units to pixels.
     */
    private RelativeLayout basketBallCourtView;
    private RelativeLayout gameView;
    private RelativeLayout loadingContainer;
    /**
     * Last detail record taken from fetchGameDetail. The deep link branch also reads its
     * status_code when the fetch returns nothing usable.
     */
    private GameDetailsModel gameDetailModel;
    private TextView gameDetailsBottomImageTitleTV;
    private TextView gameDetailsBottomImageDescTV;


    private Typeface hustleBold;
    private Typeface openSansBold;
    private Typeface openSansLight;
    private Typeface openSansRegular;

    /**
     * Filled by the getGameScheduleByGameId callback in init with the first entry of the result.
     * Click handlers, analytics and accessibility strings read it and its team models, so those
     * paths need it set before they run.
     */
    private GameScheduleModel gameScheduleModel;
    /**
     * Read from arguments in onCreateView. Incoming game ids are compared against it
     * case-insensitively, so live updates for other games are ignored.
     */
    private String gameId;
    /**
     * Current game, fetched in onActivityCreated only when the analytics day string is not
     * "non_game_day". Its game_id and date_iso_end_time decide the post-game radio window.
     */
    GameScheduleDBModel gameScheduleDBModel;
    /**
     * Shot whose details fill the player panel and the red ring. fillPoints overwrites it with
     * each made shot it draws, so after a full redraw it holds the last made shot in query order.
     * A marker tap replaces it.
     */
    private PlayByPlayDBModel selectedPlayByPlayModel;
    /**
     * Period strip used while value is at most 5; view points at it until setScoreBoard switches
     * to quaterLinHSV.
     */
    private LinearLayout quaterLin;
    /**
     * Period strip inside horizontalScrollView, used once value exceeds 5.
     */
    private LinearLayout quaterLinHSV;
    private HorizontalScrollView horizontalScrollView;
    /**
     * MotionLayout header whose transition callbacks this fragment receives and forwards to the
     * embedded game card.
     */
    private MotionLayout headerLayout;
    /**
     * 10 dp converted to pixels in showShotChart. fillPoints subtracts it from x, and the 45 dp
     * highlight ring subtracts it again from both margins. That centres the ring over a 25 dp
     * marker, because (45 - 25) / 2 = 10 dp.
     */
    private int minusPixel;
    /**
     * Pixels per court unit across, courtWidth / 500; for a court 680 px wide it is 1.36.
     */
    private double avgX;
    /**
     * Pixels per court unit down, courtHeight / 470; for a court 658 px tall it is 1.4.
     */
    private double avgY;
    private double courtHeight;
    // Court specifications
    private double courtWidth;

    /**
     * Set true in onActivityCreated before init. While it is true, initializeHeatChart takes the
     * default path that selects every period, and the flag turns false once that loop reaches
     * actualPeriod.
     */
    private boolean isFirstTime;
    /**
     * Initial value 4. It is below the threshold of 5 that the delayed check needs before the
     * score timers start.
     * Number of periods shown in both the selector and the score card. Periods 1 to 4 are quarters
     * and anything above 4 is an overtime, so 6 gives Q1 to Q4, OT1 and OT2.
     */
    private int value = 4;
    private int maxValue = 100;

    /**
     * Player head shot in the panel beside the court; it falls back to ic_shot_chart_player when
     * there is no image address or the load fails.
     */
    private ImageView playerImageView;
    private ImageView gameDetailBottomImageView;
    private TextView teamUpperName;
    private TextView scoreUpperName;
    private TextView threeptTitleTextView;
    private TextView ftTitleTextView;
    private TextView fgTitleTextView;
    private TextView teamBottomName;
    private TextView scoreBottomName;
    // Seek arc progress views
    private MIHSeekArc fgSeekArc;
    private TextView fgPerValueTV;
    private MIHSeekArc threeptSeekArc;
    private TextView threeptPerValueTV;
    private MIHSeekArc ftSeekArc;
    private TextView ftPerValueTV;
    /**
     * Layout params of the red highlight ring, 45 dp square, rebuilt on every redraw and every
     * marker tap.
     */
    private RelativeLayout.LayoutParams highlightParams;
    /**
     * Length in milliseconds of each bar's grow animation in PlotTheGraph.
     */
    private long DURATION_TIME = 1000;
    /**
     * Becomes true the first time the free-throw arc text scrolls into view and the arcs animate.
     * From then on, setSeekArc sets arc progress directly when the tab changes or data refreshes.
     */
    private boolean isLoaded = false;
    /**
     * Becomes true when the stat graph first scrolls into view. onPubNubResponse resets it, so the
     * next reveal replays the bars.
     */
    private boolean isGraphLoaded = false;

    private View channelseperator1;
    private View channelseperator2;

    private View radioseperator1;
    private View radioseperator2;

    /**
     * Layout params built by the most recent fillPoints call. showShotChart passes them to addView
     * right after each fillPoints, so that order must be kept.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Visitor team totals for the arcs and graph, replaced by each detail fetch and each live
     * update.
     */
    private GameTeamStatsModel visitorGameTeamStat;
    /**
     * Home team totals, the counterpart of visitorGameTeamStat.
     */
    private GameTeamStatsModel homeGameTeamStat;
    /**
     * Team reported as "Team Name" in shot chart and period strip analytics; the tab handling
     * keeps it equal to isVisitorShowing.
     */
    private boolean isVisitor;
    private ImageView liveRadioLeftImgV;
    private ImageView liveRadioRightImgV;
    private RelativeLayout game_detail_radio_container, game_detail_left_container, game_detail_right_container, ftContainer, threeptContainer,fgContainer;
    private LinearLayout parentViewChart;
    /**
     * True when the home line score's team id differs from the config Title value. PlotTheGraph
     * uses it to put the gradient on the left (home) bar or on the right (visitor) bar.
     */
    private boolean isVisitorISHEAT = false;
    /**
     * Active period strip container, either quaterLin or quaterLinHSV. initializeHeatChart builds
     * into it, and its click handler reads the cells back from it.
     */
    private LinearLayout view;
    /**
     * Active score card container, scorequaterLin or scorequaterLinHSV, chosen in setScoreBoard.
     */
    private LinearLayout viewScoreCard;
    /**
     * Marker position scratch values written by fillPoints.
     */
    double x;
    double y;
    /**
     * Score card frame whose content description carries the spoken per-period scores; its
     * children are hidden from accessibility.
     */
    private RelativeLayout quarterInfoContainer;
    /**
     * Holds only the red ring over the selected shot, kept apart from the markers in
     * basketBallCourtView.
     */
    private RelativeLayout infoContainer;

    /**
     * Number of entries in radioChannelList, or 0 when the fetched list is null or empty.
     */
    int radioListSize = 0;
    /**
     * Index of the stream being tried. Failure callbacks raise it and try the next entry while it
     * stays below radioListSize. Example: with three entries that all fail, tries run at 0, 1 and
     * 2 and stop at 3.
     */
    int radioCount = 0;

    /**
     * Candidate stream addresses from getURLList, shared by English and Spanish playback;
     * whichever language fetched last owns the list.
     */
    ArrayList<String> radioChannelList = new ArrayList<>();
    /**
     * True after the user starts playback and false after a pause. The right channel container
     * relays a tap to the play icon only while this is false or while the icon reads "r".
     */
    boolean startPlay = false;
    /**
     * Limits the auto-scroll of the strip and score card to one run per fragment, whichever of
     * setGameDetailData or setUserVisibleHint gets there first.
     */
    private boolean isScoreDataLoaded = false;
    private CustomNestedScrollView scrollView;
    /**
     * True when the host activity was opened with a default URL containing "detail".
     * setGameDetailData auto-scrolls only when it is true, and setUserVisibleHint only when it is
     * false.
     */
    boolean isDetailDefault = false;


    /**
     * Stores the context, then checks the host's defaultURL. The empty catch covers a host that is
     * not MIHMainGameActivity, which leaves isDetailDefault false.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
        try {
            if (((MIHMainGameActivity) context).defaultURL != null && ((MIHMainGameActivity) context).defaultURL.contains("detail")) {
                isDetailDefault = true;
            }
        }catch (Exception e){}

    }

    /**
     * Score card rows: scorequaterLin for up to five periods, and scorequaterLinHSV inside
     * scorecardHSV above that.
     */
    private LinearLayout scorequaterLinHSV, scorequaterLin;
    /**
     * Separator shown and hidden together with the radio half of the panel.
     */
    private View livesep;
    /**
     * Team whose shots the chart queries. It is parsed from a schedule team_id string, and a
     * non-numeric id leaves the previous value in place.
     */
    private int teamId;
    /**
     * True while the visitor (left) tab is selected; setSeekArc and the scroll reveal pick the
     * team stats by it.
     */
    private boolean isVisitorShowing = true;
    /**
     * Radio flag from arguments. A value of 1 makes the refresh broadcast start playback once,
     * after which it is set to 0.
     */
    private int radio;

    private RelativeLayout scoreinnerRel, game_detail_channel_container;
    private HorizontalScrollView scorecardHSV;
    /**
     * Made/attempted text inside each arc. The free-throw one also triggers the arcs' reveal when
     * it scrolls into view.
     */
    private TextView fgSeekArcProgressTV;
    private TextView ftSeekArcProgressTV;
    private TextView threeptseekArcProgressTV;

    /**
     * Shared manager holding the English and Spanish players. Their state persists in AppSettings
     * as the statuses "prepare", "play" and "reset".
     */
    RadioManager radioManager;

    /**
     * Stores the game id, radio flag and deep link flag in arguments under "gameId", "radio" and
     * "isDeeplink". onCreateView reads the first two, and setGameDetailData takes its deep link
     * decision from the host activity.
     */
    public static MIHGameDetailFragment newInstance(String gameId, int radio, boolean isDeepLink) {
        MIHGameDetailFragment fragment = new MIHGameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putInt("radio", radio);
        bundle.putBoolean("isDeeplink", isDeepLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Play and pause toggle whose text also records the playback state: "K" while playing or
     * starting and "r" while stopped. Several handlers test that text.
     */
    private TextView nowPlayingPlayRadioIconTV;
    private View parentView;
    private TextView nowPlayingLiveStatusTV;
    private TextView nowPlayingTitleTV;
    /**
     * Spinner shown while a stream loads; it is hidden on prepare, on each failure callback and on
     * pause.
     */
    private ProgressBar radioProgress;
    private TextView nowPlayingLanguageOneTV;
    private TextView nowPlayingLanguageTwoTV;
    private TextView nowPlayingLanguageSeperatorTV;
    /**
     * Logo, label and player-title strings for the channels, read from radio config in
     * onActivityCreated. showRadio and the two language labels use the selected language's value
     * and fall back to the other language's value when it is empty.
     */
    private String radio_logo;
    private String spanish_radio_logo;
    private String fox_sport_logo;
    private String radio_text;
    private String spanish_radio_text;
    private String fox_sport_text;

    private String radio_player_text;
    private String spanish_radio_player_text;
    private String fox_sport_link;

    private TextView liveRadioRightTV;
    private TextView liveRadioLeftTV;
    /**
     * Missed-shot switch. While unchecked, the chart queries only event type 1; while checked, it
     * queries types 1 and 2.
     */
    private Switch switchButton;

    /**
     * Game card added as a child fragment in showGameCard. Header transitions and scroll stops
     * forward progress to it, and null checks cover the time before it exists.
     */
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;
    /**
     * Last working address for the selected language, read when the play icon starts playback.
     */
    String URL;
    /**
     * True while placeholder data is drawn, which keeps every period in the strip grey and
     * unselected. The refresh broadcast clears it before refetching.
     */
    boolean isSkeletonView;
    /**
     * Player panel beside the court, visible only when the chart has at least one play to draw.
     */
    RelativeLayout playercontainerRel;

    /**
     * On the detail refresh broadcast, leaves skeleton mode and refetches the game detail. When
     * the radio setting is on, it either shows the playing state because a player is already
     * running or, three seconds later, taps the play icon once if the fragment was created with
     * radio == 1.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {

            // Cleared before the fetch, so the strip rebuilt from real data selects periods
            // instead of drawing them grey.
            isSkeletonView = false;
            setGameDetailData();
            try{

                if (AppSettings.getRadioOn(context)){
                    if((radioManager.getEnglishPlayer() != null && radioManager.getEnglishPlayer().isPlaying()) ||
                            (radioManager.getSpanishPlayer() != null && radioManager.getSpanishPlayer().isPlaying()) ){
                        nowPlayingPlayRadioIconTV.setText("K");

                    }else{
                        // Start the requested radio once the views are ready
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(radio == 1){
                                    nowPlayingPlayRadioIconTV.performClick();
                                    // Resetting to 0 keeps later broadcasts from starting playback
                                    // again.
                                    radio = 0;
                                }

                            }
                        },3000);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }

    };

    List<MIHAdvStatsModel> statsModels;
    /**
     * Hides the radio panel and resets any playing stream when REFRESH_HIDE_RADIO_BROADCAST
     * arrives; registered in onActivityCreated and unregistered in onDestroy.
     */
    private BroadcastReceiver hideRadio = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            hideRadio();
        }

    };

    // Switches the stats between the visitor (left) and home (right) team tabs
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the two tab ids act: the inner branch handles the right (home) tab, the outer
            // else handles the left (visitor) tab, and any other id does nothing.
            if (id != R.id.leftTeamNameTextView) {
                if (id == R.id.rightTeamNameTextView) {
                    AnalyticsParamModel model = new AnalyticsParamModel();
                    model.action = "Tab Switch";
                    // Analytics carries the game code, a state label mapped from status_code (1
                    // Upcoming, 2 Live, 3 Past, no label otherwise) and the newly selected team's
                    // team_name.
                    model.hashMap.put("Game Code", gameScheduleModel.code);
                    if (gameScheduleModel.status_code == 1) {
                        model.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        model.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        model.hashMap.put("Game State", "Past");
                    }
                    model.hashMap.put("Team Name", gameScheduleModel.homeTeamModel.team_name);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, model);
                    // The selected tab gets white text and its _selected background; the other tab
                    // gets heatYellow text and the plain background.
                    leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                    // Both flags change together: setSeekArc and the scroll reveal read
                    // isVisitorShowing, while analytics reads isVisitor.
                    isVisitorShowing = false;
                    isVisitor = false;
                    try {
                        teamId = Integer.parseInt(gameScheduleModel.homeTeamModel.team_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // setSeekArc picks home or visitor stats from isVisitorShowing, so the flag
                    // must be set before this call. Arguments go home first, then visitor.
                    setSeekArc(homeGameTeamStat, visitorGameTeamStat);
                    // Redraws markers for the new teamId, keeping the current period selection and
                    // the missed-shot switch.
                    showShotChart();
                    // Spoken tab states are updated to match the new selection.
                    AppUtils.setContentDescription(leftTeamNameTextView,
                            context.getResources().getString(R.string.vo_tab_unselected, gameScheduleModel.visitorTeamModel.name));
                    AppUtils.setContentDescription(rightTeamNameTextView,
                            context.getResources().getString(R.string.vo_tab_selected, gameScheduleModel.homeTeamModel.name));
                }
            } else {
                // Left (visitor) tab: the same steps as the home branch, with the sides swapped.
                AnalyticsParamModel model = new AnalyticsParamModel();
                model.action = "Tab Switch";
                model.hashMap.put("Game Code", gameScheduleModel.code);
                if (gameScheduleModel.status_code == 1) {
                    model.hashMap.put("Game State", "Upcoming");
                } else if (gameScheduleModel.status_code == 2) {
                    model.hashMap.put("Game State", "Live");
                } else if (gameScheduleModel.status_code == 3) {
                    model.hashMap.put("Game State", "Past");
                }
                model.hashMap.put("Team Name", gameScheduleModel.visitorTeamModel.team_name);
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, model);
                leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));
                isVisitorShowing = true;
                isVisitor = true;
                try {
                    teamId = Integer.parseInt(gameScheduleModel.visitorTeamModel.team_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSeekArc(homeGameTeamStat, visitorGameTeamStat);
                showShotChart();
                AppUtils.setContentDescription(leftTeamNameTextView,
                        context.getResources().getString(R.string.vo_tab_selected, gameScheduleModel.visitorTeamModel.name));
                AppUtils.setContentDescription(rightTeamNameTextView,
                        context.getResources().getString(R.string.vo_tab_unselected, gameScheduleModel.homeTeamModel.name));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reads gameId and radio from arguments, so the fragment must be built with newInstance; a
        // null getArguments() would throw here.
        parentView=inflater.inflate(R.layout.fragment_game_details, null);
        context = getActivity();
        gameId = getArguments().getString("gameId");
        radio = getArguments().getInt("radio");

        return parentView;

    }

    /**
     * Re-reads config on every resume. When it comes back with hide_radio set, the panel is hidden
     * and any playing stream is reset; a null config changes nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        ModuleManager.getInstance(context).getApiManager().fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                if (configModel != null && configModel.hide_radio) {
                    hideRadio();

                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both receivers are registered on the activity context and unregistered with the same
        // context in onDestroy.
        IntentFilter intentFilter = new IntentFilter("REFRESH_GAME_DETAIL_BROADCAST");
        context.registerReceiver(refreshReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter("REFRESH_HIDE_RADIO_BROADCAST");
        context.registerReceiver(hideRadio, intentFilter1);

        // Set before init and the first strip build, so that build selects every period.
        isFirstTime = true;
        // init binds every view and creates selectedQuater and radioManager, which the code below
        // and all later callbacks depend on.
        init();

        // Stream addresses and channel strings are read after init; showRadio, the language labels
        // and the play handler use them.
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
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(image);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        // The animated loader stays visible until setGameDetailData hides it: one second after
        // detail data arrives, or at once when none does.
        loadingContainer.setVisibility(View.VISIBLE);

        // gameScheduleModel is set by the schedule callback started in init, so this block runs
        // only if that callback has already delivered by this point.
        if (gameScheduleModel != null) {
            // turn on skeleton view first
            try {
                // Placeholders come first: zero stats from empty JSON, and an empty detail model
                // so the score card shows "-". isSkeletonView is set before initializeHeatChart so
                // the strip draws every period grey. An exception here skips only the
                // placeholders.
                initGraph(new GameTeamStatsModel(new JSONObject()), new GameTeamStatsModel(new JSONObject()));
                isSkeletonView = true;
                setScoreBoard(new GameDetailsModel());
                initializeHeatChart();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default tab is home when the home team id matches the stored app team id, and
            // visitor otherwise; teamId follows the chosen tab.
            if ((gameScheduleModel != null) && (gameScheduleModel.homeTeamModel != null) && (gameScheduleModel.homeTeamModel.team_id != null) && (gameScheduleModel.homeTeamModel.team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context)))) {
                leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                isVisitor = false;
                isVisitorShowing = false;
                try {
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
            // On a non-game day gameScheduleDBModel is not fetched, so the post-game branch below
            // cannot match.
            if (!AppSettings.getAnalyticsGameNonGameString(context).equalsIgnoreCase("non_game_day")) {
                gameScheduleDBModel = ModuleManager.getInstance(context).getApiManager().getCurrentGame(false);
            }
            // Status is the larger of the cached detail status and the schedule status. Example:
            // schedule 1 with cached detail 2 gives 2; with no cached detail, the schedule status
            // is used.
            int status_code;
            GameDetailsModel gd = apiManager.getGameDetail(gameScheduleModel.game_id);
            if(gd != null){
                if(gd.status_code >= gameScheduleModel.status_code){
                    status_code = gd.status_code;
                }else
                    status_code = gameScheduleModel.status_code;
            }else
                status_code = gameScheduleModel.status_code;
            // Status 1 or 2 (Upcoming or Live in the analytics labels) shows the panel unless
            // config hides radio. Status 3 keeps it only inside the window around the current
            // game's end time, and anything else hides it.
            if ((status_code == 2 || status_code == 1) && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                showRadio();
            } else if (status_code == 3 &&
                    gameScheduleDBModel != null && gameScheduleModel.game_id.equalsIgnoreCase(gameScheduleDBModel.game_id) && !TextUtils.isEmpty(gameScheduleDBModel.date_iso_end_time) && !AppSettings.getRadioTimerOn(context)
                    && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
                // check if current game end time is expire or not.
                try {
                    // The current instant is formatted as a UTC ISO string and parsed back with
                    // AppUtils.parse, so it compares against date_iso_end_time in the same form.
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    simpleDateFormat.setTimeZone(timeZone);
                    String nowAsISO = simpleDateFormat.format(calendar.getTime());
                    Date date = AppUtils.parse(nowAsISO);

                    Date date_end = AppUtils.parse(gameScheduleDBModel.date_iso_end_time);

                    // Before the end time the panel is hidden; after it, only the hour and minute
                    // fields are compared.
                    if (date.after(date_end)) {
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(date);

                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(date_end);


                        // Calendar.HOUR_OF_DAY is the 24-hour field, so this compares hours on the
                        // 24-hour clock, in the default time zone.
                        if(c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)){
                            // Same hour and minute as the end time: the panel is shown and a
                            // one-minute timer hides it again. A later minute in the same hour
                            // matches neither branch and leaves the panel as it is.
                            if (c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)) {
                                // show radio
                                showRadio();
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

            // A fresh config fetch repeats the decision with the latest hide flag. It runs only
            // inside this block, where gameScheduleModel is known to be set.
            fetchConfig();


        }
        // handle scrollstop listener to check scrollview is reached to bottom or top
        scrollView.setOnScrollStoppedListener(new CustomNestedScrollView.OnScrollStopListener() {
            @Override
            public void onScrollStopped(int scrollY) {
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
        // Runs the one-time reveals. The arcs animate from 0 to the selected team's percentages
        // when the free-throw arc text first shows, and the bars grow when the graph first shows
        // after statsModels exists.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (getVisibility(ftSeekArcProgressTV) && !isLoaded) {
                    isLoaded = true;
                    if (isVisitorShowing && visitorGameTeamStat != null) {
                        // Percentages are cast to int before animating, so 45.9 animates to 45.
                        startTimer(fgSeekArc, fgSeekArcProgressTV, (int) visitorGameTeamStat.fgp);
                        startTimer(threeptSeekArc, threeptseekArcProgressTV, (int) visitorGameTeamStat.tpp);
                        startTimer(ftSeekArc, ftSeekArcProgressTV, (int) visitorGameTeamStat.ftp);
                    } else if (!isVisitorShowing && homeGameTeamStat != null) {
                        startTimer(fgSeekArc, fgSeekArcProgressTV, (int) homeGameTeamStat.fgp);
                        startTimer(threeptSeekArc, threeptseekArcProgressTV, (int) homeGameTeamStat.tpp);
                        startTimer(ftSeekArc, ftSeekArcProgressTV, (int) homeGameTeamStat.ftp);
                    }
                }
                if (getVisibility(parentViewChart) && !isGraphLoaded && statsModels != null) {
                    isGraphLoaded = true;
                    loadGraph(statsModels);
                }
            }
        });

        // Starts unchecked, so the first chart shows only event type 1 plays.
        switchButton = (Switch) parentView.findViewById(R.id.switchButton);
        switchButton.setChecked(false);

        // The game card is added last, after the header MotionLayout and the scroll listeners that
        // forward progress to it are in place.
        showGameCard();

    }

    /**
     * Makes the same status and end-time decision as onActivityCreated, but driven by a fresh
     * config. For status 1 or 2 it shows the panel only when the radio setting is off. In the
     * post-game window it starts the hide timer only when the radio setting is on, and hides the
     * panel otherwise.
     */
    private void fetchConfig() {
        ModuleManager.getInstance(context).getApiManager().fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                int status_code;
                // gameScheduleModel is dereferenced here; this method is only called after it was
                // checked to be non-null.
                GameDetailsModel gd = apiManager.getGameDetail(gameScheduleModel.game_id);
                if(gd != null){
                    if(gd.status_code >= gameScheduleModel.status_code){
                        status_code = gd.status_code;
                    }else
                        status_code = gameScheduleModel.status_code;
                }else
                    status_code = gameScheduleModel.status_code;
                if ((status_code == 2 || status_code == 1) && !ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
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
                        String nowAsISO = simpleDateFormat.format(calendar.getTime());
                        Date date = AppUtils.parse(nowAsISO);

                        Date date_end = AppUtils.parse(gameScheduleDBModel.date_iso_end_time);

                        if (date.after(date_end)) {
                            Calendar c1 = Calendar.getInstance();
                            c1.setTime(date);

                            Calendar c2 = Calendar.getInstance();
                            c2.setTime(date_end);


                            // Same hour and minute: if radio is on, the panel stays for one more
                            // minute.
                            if(c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)){
                                if (c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)) {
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
                        Log.d("DEBUG", "Exception : " + e);
                        e.printStackTrace();
                    }

                } else
                    hideRadio();

            }
        });
    }

    /**
     * Turns the radio setting off, resets each player only if it is playing, and records "reset"
     * so the next start refetches the stream. It then hides the radio and channel containers and
     * every separator. A paused player is not reset and keeps its stored status.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers registered in onActivityCreated, on the same context.
        if (context != null && refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
        }
        if (context != null && hideRadio != null) {
            context.unregisterReceiver(hideRadio);
        }
    }

    /**
     * Turns the radio setting on and hides each language label whose stream address is empty. The
     * channel half is always shown; the radio half is shown only when at least one stream exists.
     * The stored language then decides which label is bold and circleGrey, and which language's
     * logo, label and title fill the right channel, falling back to the other language's value
     * when empty.
     */
    public void showRadio() {
        try {
            AppSettings.setRadioOn(context, true);
            if (TextUtils.isEmpty(englishRadioStream)) {
                nowPlayingLanguageOneTV.setVisibility(View.GONE);
                nowPlayingLanguageSeperatorTV.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(spanishRadioStream)) {
                nowPlayingLanguageTwoTV.setVisibility(View.GONE);
                nowPlayingLanguageSeperatorTV.setVisibility(View.GONE);
            }
            game_detail_channel_container.setVisibility(View.VISIBLE);
            channelseperator1.setVisibility(View.VISIBLE);
            channelseperator2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(englishRadioStream) && TextUtils.isEmpty(spanishRadioStream)) {
                game_detail_right_container.setVisibility(View.GONE);
                livesep.setVisibility(View.GONE);
            } else {
                game_detail_radio_container.setVisibility(View.VISIBLE);
                game_detail_right_container.setVisibility(View.VISIBLE);
                livesep.setVisibility(View.VISIBLE);
                radioseperator1.setVisibility(View.VISIBLE);
                radioseperator2.setVisibility(View.VISIBLE);
            }
            // Any stored language other than english, including an empty one, gets the Spanish
            // layout.
            if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                try {
                    try {
                        // The left channel shows the same logo and text whatever the language.
                        // Picasso's IllegalStateException is logged, and the rest of the method
                        // continues.
                        Picasso.get().load(fox_sport_logo).into(liveRadioLeftImgV);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                            Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                            Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    liveRadioLeftTV.setText("" + fox_sport_text);
                    if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    } else if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    }
                    if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }
                    nowPlayingLanguageOneTV.setTypeface(openSansBold);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageTwoTV.setTypeface(openSansRegular);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.paleSky));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    try {
                        Picasso.get().load(fox_sport_logo).into(liveRadioLeftImgV);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    liveRadioLeftTV.setText("" + fox_sport_text);
                    if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                            Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                            Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    } else if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    }
                    if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }
                    nowPlayingLanguageTwoTV.setTypeface(openSansBold);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageOneTV.setTypeface(openSansRegular);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.paleSky));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To check if view is visible or not
     *
     * @return true if any part of the view lies within the scroll view's bounds
     */
    public boolean getVisibility(View viewToValidate) {

        // getLocalVisibleRect alone decides the result and writes the view's visible part into the
        // rect passed in, so a view scrolled fully out of the viewport gives false.
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (viewToValidate.getLocalVisibleRect(scrollBounds)) {
            // Any portion of the view, even a single pixel, is within the visible window
            return true;
        } else {
            // NONE of the view is within the visible window
            return false;
        }
    }

    /**
     * Fetching game details
     */
    private void setGameDetailData() {
        // The host activity's deep link flag picks between the strict and the lenient result
        // handling below; the cast needs a MIHMainGameActivity host.
        boolean isDeeplink = ((MIHMainGameActivity) context).isDeeplink();
        apiManager.fetchGameDetail(gameId, new IGameDetailsCallback() {
            @Override
            public void onComplete(List<GameDetailsModel> gameDetailModels) {

                // Subscribing after every fetch routes live updates to onReceiveGameDetails and
                // onReceivePlayByPlay under the tag "MIHGameDetailFragment".
                DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIHGameDetailFragment", MIHGameDetailFragment.this);

                if (isDeeplink) {
                    // The deep link path also needs a non-null game_id; any other result falls
                    // through to the dialog branch.
                    if (gameDetailModels != null && gameDetailModels.size() > 0 && gameDetailModels.get(0).game_id != null) {
                        gameDetailModel = gameDetailModels.get(0);
                        if (gameDetailModel != null && gameDetailModel.homeLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.homeLineScoreDBModel.teamId)) {
                            // isVisitorISHEAT is worked out before the stats, so PlotTheGraph
                            // colours the correct side on the next graph build.
                            if (gameDetailModel.homeLineScoreDBModel.teamId.equalsIgnoreCase(apiManager.getConfig(ConfigDBModel.Config.Title.getValue()))) {
                                isVisitorISHEAT = false;
                            } else {
                                isVisitorISHEAT = true;
                            }
                            // Both branches call initModules; when home stats are null, the
                            // previous homeGameTeamStat is passed. With home and visitor both
                            // present, initModules runs twice, once after each side.
                            if (gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel != null) {
                                homeGameTeamStat = gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }

                        if (gameDetailModel != null && gameDetailModel.visitorLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.visitorLineScoreDBModel.teamId)) {
                            if (gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel != null) {
                                visitorGameTeamStat = gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }
                        // A detached fragment stops here and leaves the loader as it is.
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After one second the loader goes. With more than five periods
                                // and a detail default launch, both scroll views also jump to
                                // their right end once, so the latest periods show.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingContainer.setVisibility(View.GONE);
                                        // check if score data is loaded or not
                                        if (!isScoreDataLoaded && value > 5 && isDetailDefault) {
                                            isScoreDataLoaded = true;
                                            startTimer(scorecardHSV, false, 0);
                                            startTimer(horizontalScrollView, false, 0);
                                        }
                                    }
                                }, 1000L);
                            }
                        });
                    } else {
                        // Nothing usable came back: the loader goes at once, and status defaults
                        // to 1 when the schedule is unknown.
                        loadingContainer.setVisibility(View.GONE);
                        int status_code = 1;
                        if (gameScheduleModel != null) {
                            if (gameDetailModel != null) {
                                if (gameDetailModel.status_code >= gameScheduleModel.status_code) {
                                    status_code = gameDetailModel.status_code;
                                } else {
                                    status_code = gameScheduleModel.status_code;
                                }
                            } else {
                                status_code = gameScheduleModel.status_code;
                            }
                        }
                        // The "No Content Found" dialog shows unless the game is known and
                        // upcoming. Its only button finishes the activity, and the dialog is
                        // skipped when that activity is already finishing.
                        if (gameScheduleModel == null || status_code != 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseTheme_Dialog);
                            builder.setMessage("No Content Found");
                            builder.setTitle("Miami Heat");
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity) context).finish();
                                }
                            });
                            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                                builder.show();
                            }
                        }
                    }
                } else {
                    // The non-deep-link path takes any non-empty list without checking game_id; an
                    // empty or null list only hides the loader.
                    if (gameDetailModels != null && gameDetailModels.size() > 0) {
                        gameDetailModel = gameDetailModels.get(0);
                        if (gameDetailModel != null && gameDetailModel.homeLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.homeLineScoreDBModel.teamId)) {
                            if (gameDetailModel.homeLineScoreDBModel.teamId.equalsIgnoreCase(apiManager.getConfig(ConfigDBModel.Config.Title.getValue()))) {
                                isVisitorISHEAT = false;
                            } else {
                                isVisitorISHEAT = true;
                            }
                            if (gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel != null) {
                                homeGameTeamStat = gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }

                        if (gameDetailModel != null && gameDetailModel.visitorLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.visitorLineScoreDBModel.teamId)) {
                            if (gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel != null) {
                                visitorGameTeamStat = gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingContainer.setVisibility(View.GONE);
                                        // check if score data is loaded or not
                                        if (!isScoreDataLoaded && value > 5 && isDetailDefault) {
                                            isScoreDataLoaded = true;
                                            startTimer(scorecardHSV, false, 0);
                                            startTimer(horizontalScrollView, false, 0);
                                        }
                                    }
                                }, 1000L);
                            }
                        });
                    } else {
                        loadingContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * init other modules
     *
     * @param gameDetailModel
     * @param homeGameTeamStat
     * @param visitorGameTeamStat
     */
    private void initModules(GameDetailsModel gameDetailModel, GameTeamStatsModel homeGameTeamStat, GameTeamStatsModel visitorGameTeamStat) {
        //initialize heat chart data
        if (gameDetailModel != null && gameScheduleModel != null) {
            // A detached fragment returns here, which also skips the arcs and graph step below.
            if (getActivity() == null) {
                return;
            }

            // runOnUiThread runs at once when already on the UI thread and queues otherwise. The
            // score board must be drawn before the strip, because setScoreBoard sets value and the
            // active container that initializeHeatChart uses.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    setScoreBoard(gameDetailModel);
                    initializeHeatChart();
                }
            });
        }
        // The arcs and graph need both teams' stats; if either is null, they keep their earlier
        // contents.
        if (homeGameTeamStat != null && visitorGameTeamStat != null) {
            if (getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    setSeekArc(homeGameTeamStat, visitorGameTeamStat);
                    initGraph(homeGameTeamStat, visitorGameTeamStat);
                }
            });
        }
    }

    /*
     * setting score board tabs
     */
    private void setTab() {
        // The left tab shows the visitor abbreviation and the right tab the home one, matching the
        // visitor-left, home-right layout used everywhere else.
        if (gameScheduleModel != null && gameScheduleModel.visitorTeamModel != null) {
            leftTeamNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
        }
        if (gameScheduleModel != null && gameScheduleModel.homeTeamModel != null) {
            rightTeamNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
    }

    /**
     * Show Game Card for the current game
     */
    private void showGameCard() {
        // The card is a child fragment placed in gameView. Failures are ignored, and the
        // transition forwarding checks the card for null.
        try {
            mihCurrentGameFragment = MIHCurrentGameFragmentNew.newInstance(gameId, "GAME_DETAIL_CONTROLLER");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.gameView, mihCurrentGameFragment);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Binds views, fonts and managers, starts the schedule lookup, and wires the radio panel, play
     * toggle and language labels; onActivityCreated calls it before any data is drawn.
     */
    private void init() {

        // Provisional court size until showShotChart measures the real view: avgX = 340 / 500 =
        // 0.68 and avgY = 350 / 470 ≈ 0.745. Court x is measured from the middle across 500 units,
        // and y runs down over 470 units.
        courtWidth = 340;
        courtHeight = 350;
        avgX = courtWidth / (500);
        avgY = courtHeight / (470);

        parentViewChart = parentView.findViewById(R.id.parentViewChart);

        quarterInfoContainer = parentView.findViewById(R.id.quarterInfoContainer);
        AppUtils.disableChildAccessibility(quarterInfoContainer, true);

        hustleBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        openSansBold = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegular = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        openSansLight = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");

        apiManager = ModuleManager.getInstance(context).getApiManager();

        basketBallCourtView = parentView.findViewById(R.id.basketBallCourtView);

        infoContainer = parentView.findViewById(R.id.infoContainer);

        // Sets gameScheduleModel from the first result. If this completes after
        // onActivityCreated's check, that check skips the tab, placeholder and radio setup.
        apiManager.getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModels) {
                if (gameScheduleModels != null && gameScheduleModels.size() > 0) {
                    gameScheduleModel = gameScheduleModels.get(0);
                }
            }
        });

        scrollView = parentView.findViewById(R.id.scrollView);
        scoreinnerRel = parentView.findViewById(R.id.scoreinnerRel);

        ModuleManager.getInstance(context).getApiManager()
                .getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());

        headerLayout = parentView.findViewById(R.id.header_container);
        // The header reports transitions to this fragment, which passes the progress on to the
        // game card.
        headerLayout.setTransitionListener(MIHGameDetailFragment.this);

        gameView = parentView.findViewById(R.id.gameView);
        quaterLin = parentView.findViewById(R.id.quaterLin);
        horizontalScrollView = parentView.findViewById(R.id.HSV);
        quaterLinHSV = parentView.findViewById(R.id.quaterLinHSV);
        scorequaterLin = parentView.findViewById(R.id.scorequaterLin);
        scorecardHSV = parentView.findViewById(R.id.scorecardHSV);
        scorequaterLinHSV = parentView.findViewById(R.id.scorequaterLinHSV);
        teamUpperName = parentView.findViewById(R.id.teamUpperName);
        teamBottomName = parentView.findViewById(R.id.teamBottomName);
        scoreUpperName = parentView.findViewById(R.id.scoreUpperName);
        scoreBottomName = parentView.findViewById(R.id.scoreBottomName);

        game_detail_radio_container = parentView.findViewById(R.id.game_detail_radio_container);
        game_detail_channel_container = parentView.findViewById(R.id.game_detail_channel_container);
        game_detail_left_container = parentView.findViewById(R.id.game_detail_left_container);
        game_detail_right_container = parentView.findViewById(R.id.game_detail_right_container);
        radioseperator1 = parentView.findViewById(R.id.radioseperator1);
        radioseperator2 = parentView.findViewById(R.id.radioseperator2);
        channelseperator1 = parentView.findViewById(R.id.channelseperator1);
        channelseperator2 = parentView.findViewById(R.id.channelseperator2);
        livesep = parentView.findViewById(R.id.livesep);

        liveRadioLeftImgV = parentView.findViewById(R.id.liveRadioLeftImgV);
        liveRadioLeftTV = parentView.findViewById(R.id.liveRadioLeftTV);
        liveRadioRightImgV = parentView.findViewById(R.id.liveRadioRightImgV);
        liveRadioRightTV = parentView.findViewById(R.id.liveRadioRightTV);
        radioProgress = parentView.findViewById(R.id.radioProgress);
        nowPlayingPlayRadioIconTV = parentView.findViewById(R.id.nowPlayingPlayRadioIconTV);
        nowPlayingLiveStatusTV = parentView.findViewById(R.id.nowPlayingLiveStatusTV);

        nowPlayingTitleTV = parentView.findViewById(R.id.nowPlayingTitleTV);
        nowPlayingLanguageOneTV = parentView.findViewById(R.id.nowPlayingLanguageOneTV);
        nowPlayingLanguageTwoTV = parentView.findViewById(R.id.nowPlayingLanguageTwoTV);
        nowPlayingLanguageSeperatorTV = parentView.findViewById(R.id.nowPlayingLanguageSeperator);

        // The play icon text is drawn in fonts/CustomFont.ttf.
        nowPlayingPlayRadioIconTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        gameDetailBottomImageView = parentView.findViewById(R.id.gameDetailBottomImageView);
        gameDetailsBottomImageTitleTV = parentView.findViewById(R.id.gameDetailsBottomImageTitleTV);
        gameDetailsBottomImageDescTV = parentView.findViewById(R.id.gameDetailsBottomImageDescTV);

        chartPlayerNameTextView = parentView.findViewById(R.id.chartPlayerNameTextView);
        chartQuarterInfoTextView = parentView.findViewById(R.id.chartQuarterInfoTextView);
        chartPointsTextView = parentView.findViewById(R.id.chartPointsTextView);
        playerImageView = parentView.findViewById(R.id.playerImageView);

        showMissedShotTextView = parentView.findViewById(R.id.showMissedShotTextView);

        leftTeamNameTextView = parentView.findViewById(R.id.leftTeamNameTextView);
        rightTeamNameTextView = parentView.findViewById(R.id.rightTeamNameTextView);

        leftTeamNameTextView.setTypeface(openSansBold);
        rightTeamNameTextView.setTypeface(openSansBold);

        leftTeamNameTextView.setOnClickListener(onClickListener);
        rightTeamNameTextView.setOnClickListener(onClickListener);


        // Starts with four equal cells; setScoreBoard resets the weight sum to value once detail
        // arrives.
        quaterLin.setWeightSum(value);
        scorequaterLin.setWeightSum(value);

        // Defaults to the fixed-width containers; setScoreBoard switches to the scrolling ones
        // when value exceeds 5.
        view = quaterLin;
        viewScoreCard = scorequaterLin;

        teamUpperName.setTypeface(hustleBold);
        teamBottomName.setTypeface(hustleBold);
        scoreUpperName.setTypeface(openSansBold);
        scoreBottomName.setTypeface(openSansBold);

        liveRadioRightTV.setTypeface(openSansBold);
        liveRadioLeftTV.setTypeface(openSansBold);

        nowPlayingLiveStatusTV.setTypeface(openSansBold);
        nowPlayingTitleTV.setTypeface(openSansRegular);
        nowPlayingLanguageOneTV.setTypeface(openSansBold);
        nowPlayingLanguageTwoTV.setTypeface(openSansLight);

        showMissedShotTextView.setTypeface(openSansRegular);

        chartPlayerNameTextView.setTypeface(hustleBold);
        chartQuarterInfoTextView.setTypeface(openSansRegular);
        chartPointsTextView.setTypeface(hustleBold);

        fgSeekArc = parentView.findViewById(R.id.fgSeekArc);
        threeptSeekArc = parentView.findViewById(R.id.threeptSeekArc);
        ftSeekArc = parentView.findViewById(R.id.ftSeekArc);
        fgSeekArcProgressTV = parentView.findViewById(R.id.fgSeekArcProgressTV);
        threeptseekArcProgressTV = parentView.findViewById(R.id.threeptseekArcProgressTV);
        ftSeekArcProgressTV = parentView.findViewById(R.id.ftSeekArcProgressTV);
        fgTitleTextView = parentView.findViewById(R.id.fgTitleTextView);
        fgPerValueTV = parentView.findViewById(R.id.fgPerValueTV);
        threeptTitleTextView = parentView.findViewById(R.id.threeptTitleTextView);
        threeptPerValueTV = parentView.findViewById(R.id.threeptPerValueTV);
        ftTitleTextView = parentView.findViewById(R.id.ftTitleTextView);
        ftPerValueTV = parentView.findViewById(R.id.ftPerValueTV);

        fgSeekArcProgressTV.setTypeface(openSansLight);
        threeptseekArcProgressTV.setTypeface(openSansLight);
        ftSeekArcProgressTV.setTypeface(openSansLight);
        fgTitleTextView.setTypeface(openSansBold);
        fgPerValueTV.setTypeface(openSansBold);
        threeptTitleTextView.setTypeface(openSansBold);
        threeptPerValueTV.setTypeface(openSansBold);
        ftTitleTextView.setTypeface(openSansBold);
        ftPerValueTV.setTypeface(openSansBold);
        gameDetailsBottomImageTitleTV.setTypeface(hustleBold);
        gameDetailsBottomImageDescTV.setTypeface(openSansRegular);

        playercontainerRel = parentView.findViewById(R.id.playercontainerRel);


        fgContainer = parentView.findViewById(R.id.fgContainer);
        threeptContainer = parentView.findViewById(R.id.threeptContainer);
        ftContainer = parentView.findViewById(R.id.ftContainer);

        // Created before initializeHeatChart, which adds to it on the default path.
        selectedQuater = new ArrayList<>();
        // The arcs are shaped here and start at 0; the scroll reveal animates them later.
        initSeekArc(fgSeekArc, fgSeekArcProgressTV, 0);
        initSeekArc(threeptSeekArc, threeptseekArcProgressTV, 0);
        initSeekArc(ftSeekArc, ftSeekArcProgressTV, 0);


        fgSeekArc.setProgress(0);
        threeptSeekArc.setProgress(0);
        ftSeekArc.setProgress(0);


        // hideRadio and every radio handler read radioManager, so it must be set before the radio
        // decision in onActivityCreated.
        radioManager = ModuleManager.getInstance(context).getRadioManager();

        // Opens the configured left channel link through the router.
        game_detail_left_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, fox_sport_link, true);
            }
        });

        game_detail_right_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relays to the play icon when some existing player is not playing, and only if
                // playback was never started or the icon reads "r". A tap while already playing
                // does nothing.
                if ((radioManager.getEnglishPlayer() != null && !radioManager.getEnglishPlayer().isPlaying()) || (radioManager.getSpanishPlayer() != null && !radioManager.getSpanishPlayer().isPlaying())) {
                    if (!startPlay || nowPlayingPlayRadioIconTV.getText().toString().toLowerCase(Locale.US).equalsIgnoreCase("r")) {
                        nowPlayingPlayRadioIconTV.performClick();
                    }
                }
            }
        });

        // Two-state toggle keyed on the icon text: "r" starts or resumes playback in the stored
        // language, and "K" pauses both players.
        nowPlayingPlayRadioIconTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowPlayingPlayRadioIconTV.getText().toString().toLowerCase().equalsIgnoreCase("r")) {
                    nowPlayingPlayRadioIconTV.setText("K");
                    // radio start playing code
                    try {
                        if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {

                            // Start order for each language: a stored "prepare" status resumes the
                            // paused player and marks "play"; "play" calls start again; a stored
                            // working address is replayed; otherwise getURLList expands the
                            // configured stream and the first entry is tried.
                            URL = AppSettings.getRadioWorkingURL(context);
                            startPlay = true;
                            if (AppSettings.getRadioStatus(context).equalsIgnoreCase("prepare")) {
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getEnglishPlayer().start();
                                AppSettings.setRadioStatus(context, "play");
                            } else if (AppSettings.getRadioStatus(context).equalsIgnoreCase("play")) {
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getEnglishPlayer().start();
                            } else if (!TextUtils.isEmpty(URL)) {
                                radioProgress.setVisibility(View.VISIBLE);
                                playRadio(URL);
                            } else {
                                radioProgress.setVisibility(View.VISIBLE);
                                AppSettings.setRadioStatus(context, "reset");
                                // radioCount restarts at 0 for the new list. A null or empty list
                                // starts nothing and leaves the spinner showing.
                                getURLList(englishRadioStream, new IUrlFetch() {
                                    @Override
                                    public void onComplete(ArrayList<String> urlList) {

                                        radioChannelList = urlList;
                                        radioCount = 0;
                                        radioListSize = radioChannelList != null && radioChannelList.size() > 0 ? radioChannelList.size() : 0;

                                        if (radioListSize != 0) {
                                            playRadio(radioChannelList.get(0));
                                        }

                                    }
                                });
                            }
                        } else {
                            URL = AppSettings.getRadioWorkingSpanishURL(context);
                            startPlay = true;
                            if (AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("prepare")) {
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getSpanishPlayer().start();
                                AppSettings.setRadioSpanishStatus(context, "play");
                            } else if (AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("play")) {
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getSpanishPlayer().start();
                            } else if (!TextUtils.isEmpty(URL)) {
                                radioProgress.setVisibility(View.VISIBLE);
                                playSpanishRadio(URL);
                            } else {
                                radioProgress.setVisibility(View.VISIBLE);
                                AppSettings.setRadioSpanishStatus(context, "reset");
                                getURLList(spanishRadioStream, new IUrlFetch() {
                                    @Override
                                    public void onComplete(ArrayList<String> urlList) {

                                        radioChannelList = urlList;
                                        radioCount = 0;
                                        radioListSize = radioChannelList != null && radioChannelList.size() > 0 ? radioChannelList.size() : 0;

                                        if (radioListSize != 0) {
                                            playSpanishRadio(radioChannelList.get(0));
                                        }

                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println(e.toString());
                    }
                } else if (nowPlayingPlayRadioIconTV.getText().toString().toLowerCase().equalsIgnoreCase("k")) {
                    radioProgress.setVisibility(View.GONE);
                    nowPlayingPlayRadioIconTV.setText("r");
                    startPlay = false;
                    // radio stop playing code
                    try {
                        if (radioManager.getEnglishPlayer().isPlaying()) {
                            radioManager.getEnglishPlayer().pause();
                            AppSettings.setRadioStatus(context, "prepare");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (radioManager.getSpanishPlayer().isPlaying()) {
                            radioManager.getSpanishPlayer().pause();
                            AppSettings.setRadioSpanishStatus(context, "prepare");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A status still at "play" without a playing player, such as one prepared but
                    // never started, is lowered to "prepare". English is checked first, and
                    // Spanish only when English is not at "play".
                    if (AppSettings.getRadioStatus(context).equalsIgnoreCase("play")) {
                        AppSettings.setRadioStatus(context, "prepare");
                    } else if (AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("play")) {
                        AppSettings.setRadioSpanishStatus(context, "prepare");
                    }

                }
            }
        });

        // Selects English by updating the right channel branding and the label styles. Only if the
        // stored language was not english does it store english. If the Spanish player is playing,
        // it pauses that player and starts English with the same resume, replay or fetch order as
        // the play icon; otherwise only the stored language changes.
        nowPlayingLanguageOneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do work for language selected
                try {
                    if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                        Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException ex){
                            ex.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                        Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException ex){
                            ex.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    } else if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    }

                    if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }

                    nowPlayingLanguageOneTV.setTypeface(openSansBold);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageTwoTV.setTypeface(openSansRegular);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.paleSky));

                    // Nothing below runs when english is already stored; the branding update above
                    // still happens.
                    if (!AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioLang(context, "english");
                        if (radioManager.getSpanishPlayer().isPlaying()) {
                            nowPlayingPlayRadioIconTV.setText("K");
                            radioManager.getSpanishPlayer().pause();
                            AppSettings.setRadioSpanishStatus(context, "prepare");
                            if (AppSettings.getRadioStatus(context).equalsIgnoreCase("prepare") || AppSettings.getRadioStatus(context).equalsIgnoreCase("play")) {
                                startPlay = true;
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getEnglishPlayer().start();
                                AppSettings.setRadioStatus(context, "play");
                            } else if (!TextUtils.isEmpty(AppSettings.getRadioWorkingURL(context))) {
                                AppSettings.setRadioStatus(context, "reset");
                                radioProgress.setVisibility(View.VISIBLE);
                                startPlay = true;
                                playRadio(AppSettings.getRadioWorkingURL(context));
                            } else if (TextUtils.isEmpty(AppSettings.getRadioWorkingURL(context))) {
                                AppSettings.setRadioStatus(context, "reset");
                                radioProgress.setVisibility(View.VISIBLE);
                                startPlay = true;
                                getURLList(englishRadioStream, new IUrlFetch() {
                                    @Override
                                    public void onComplete(ArrayList<String> urlList) {
                                        radioChannelList = urlList;
                                        radioCount = 0;
                                        radioListSize = radioChannelList != null && radioChannelList.size() > 0 ? radioChannelList.size() : 0;
                                        if (radioListSize != 0) {
                                            playRadio(radioChannelList.get(0));
                                        }
                                    }
                                });
                            } else {
                                startPlay = true;
                                AppSettings.setRadioSpanishStatus(context, "reset");
                                AppSettings.setRadioStatus(context, "reset");
                                radioProgress.setVisibility(View.VISIBLE);
                                playRadio(AppSettings.getRadioWorkingURL(context));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Spanish mirror of the English label: it switches only when the stored language is
        // english, and playback moves over only if the English player is playing.
        nowPlayingLanguageTwoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do work for language selected
                try {
                    if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                        Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        }catch (IllegalStateException ex){
                            ex.printStackTrace();
                        }

                    } else if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                        Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                    }catch (IllegalStateException ex){
                            ex.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    } else if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    }

                    if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }

                    nowPlayingLanguageOneTV.setTypeface(openSansRegular);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.paleSky));
                    nowPlayingLanguageTwoTV.setTypeface(openSansBold);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.circleGrey));

                    if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioLang(context, "spanish");
                        if (radioManager.getEnglishPlayer().isPlaying()) {
                            nowPlayingPlayRadioIconTV.setText("K");
                            radioManager.getEnglishPlayer().pause();
                            AppSettings.setRadioStatus(context, "prepare");
                            if (AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("prepare") || AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("play")) {
                                radioProgress.setVisibility(View.GONE);
                                radioManager.getSpanishPlayer().start();
                                AppSettings.setRadioSpanishStatus(context, "play");
                            } else if (!TextUtils.isEmpty(AppSettings.getRadioWorkingSpanishURL(context))) {
                                AppSettings.setRadioSpanishStatus(context, "reset");
                                startPlay = true;
                                radioProgress.setVisibility(View.VISIBLE);
                                playSpanishRadio(AppSettings.getRadioWorkingSpanishURL(context));
                            } else if (TextUtils.isEmpty(AppSettings.getRadioWorkingSpanishURL(context))) {
                                startPlay = true;
                                AppSettings.setRadioSpanishStatus(context, "reset");
                                radioProgress.setVisibility(View.VISIBLE);
                                getURLList(spanishRadioStream, new IUrlFetch() {
                                    @Override
                                    public void onComplete(ArrayList<String> urlList) {
                                        radioChannelList = urlList;
                                        radioCount = 0;
                                        radioListSize = radioChannelList != null && radioChannelList.size() > 0 ? radioChannelList.size() : 0;
                                        if (radioListSize != 0) {
                                            playSpanishRadio(radioChannelList.get(0));
                                        }
                                    }
                                });
                            } else {
                                startPlay = true;
                                AppSettings.setRadioSpanishStatus(context, "reset");
                                AppSettings.setRadioStatus(context, "reset");
                                radioProgress.setVisibility(View.VISIBLE);
                                playSpanishRadio(AppSettings.getRadioWorkingSpanishURL(context));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The chart rows announce through their own content descriptions, so their children are
        // hidden from accessibility.
        AppUtils.disableChildAccessibility(parentViewChart, true);
    }

    /**
     * draw shot chart point on court width and height
     **/
    public void showShotChart() {

        // Returns quietly when called before init has bound the views.
        if (basketBallCourtView == null || infoContainer == null) {
            return;
        }

        // make court width and height, when chart view loaded
        courtWidth = basketBallCourtView.getWidth();
        courtHeight = basketBallCourtView.getHeight();

        // With the view measured at, for example, 680 x 658 px, avgX = 1.36 and avgY = 1.4. Before
        // layout the size is 0, which puts every marker near the top left.
        minusPixel = AppUtils.convertDpToPixel(10, context);

        avgX = courtWidth / 500;
        avgY = courtHeight / 470;

        // Old markers and the ring are removed, so each call redraws from scratch.
        if (basketBallCourtView.getChildCount() > 0) {
            basketBallCourtView.removeAllViews();
        }

        if (infoContainer.getChildCount() > 0) {
            infoContainer.removeAllViews();
        }

        // Made shots are yellow for the stored app team and grey for the other team.
        boolean isOwnTeam = AppSettings.getMIHTeamId(context).equalsIgnoreCase(teamId + "");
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
        // Type 1 plays are drawn as made shots and any other type with the missed icon; with the
        // switch off, only type 1 is queried.
        Integer[] event_type = {1, 2};
        if (!switchButton.isChecked()) {
            event_type = new Integer[]{1};
        }

        // The quarter filter passed to the query is selectedQuater as an array, for example {"1",
        // "3"} for Q1 and Q3.
        String[] quarter_array = selectedQuater.toArray(new String[selectedQuater.size()]);
        List<PlayByPlayDBModel> plays = ModuleManager.getInstance(context).getApiManager().getPlayByPlayForChart(gameId, teamId, event_type, quarter_array);

        if (plays != null && plays.size() > 0) {
            // make chart player Relative visible when shot chart is load
            playercontainerRel.setVisibility(View.VISIBLE);
            int size = plays.size();
            View pointView;
            for (int i = 0; i < size; i++) {
                // fillPoints fills params as a side effect, so it must run before addView.
                pointView = fillPoints(plays.get(i), isOwnTeam);
                basketBallCourtView.addView(pointView, params);
            }
            if (infoContainer.getChildCount() > 0) {
                infoContainer.removeAllViews();
            }
            // fillPoints leaves the last made shot selected; if none of these plays is a made
            // shot, the earlier selection is kept. The ring and the player panel are drawn for
            // that selection.
            if (selectedPlayByPlayModel != null) {
                double x = courtWidth / 2;
                x = x + avgX * selectedPlayByPlayModel.courtx;
                x = x - minusPixel;
                double y = avgY * 50;
                y = y + avgY * selectedPlayByPlayModel.courty;
                // The 45 dp ring sits minusPixel further up and left than the 25 dp marker, which
                // centres it: (45 - 25) / 2 = 10 dp.
                highlightParams = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(45, context), AppUtils.convertDpToPixel(45, context));
                highlightParams.setMargins((int) x - minusPixel, (int) y - minusPixel, 0, 0);

                @SuppressLint("InflateParams") View viewCopy = View.inflate(context, R.layout.shot_chart_points, null);
                TextView textView = viewCopy.findViewById(R.id.textView);
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_red_circle));
                AppUtils.disableChildAccessibility(viewCopy, true);
                AppUtils.setContentDescription(viewCopy, context.getResources().getString(R.string.shot_chart_points_info, "", selectedPlayByPlayModel.opt1 + "", "Quarter " + selectedPlayByPlayModel.period, selectedPlayByPlayModel.clock));
                infoContainer.addView(viewCopy, highlightParams);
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
        // Clears the panel first, so a failed player lookup leaves blanks instead of the previous
        // shot's details.
        playerImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shot_chart_player));
        chartPlayerNameTextView.setText("");
        chartQuarterInfoTextView.setText("");
        chartPointsTextView.setText("");
        textView.setText("-");

        if (selectedPlayByPlayModel != null) {

            PlayersModel playersModel = apiManager.getPlayerByPlayerIdAndTeamId(selectedPlayByPlayModel.player_id, selectedPlayByPlayModel.team_id);

            if (playersModel != null) {
                // A blank jersey number, or the literal text "null", shows "-".
                if (playersModel.jersey_number != null && playersModel.jersey_number.trim().length() > 0 && !playersModel.jersey_number.equalsIgnoreCase("null")) {
                    textView.setText(playersModel.jersey_number);
                } else {
                    textView.setText("-");
                }
                chartPlayerNameTextView.setText(!TextUtils.isEmpty(playersModel.last_name) ? playersModel.last_name.toUpperCase() : "");
                // Periods above 4 are overtimes: period 6 shows "OT2 | " followed by the clock,
                // and period 3 shows "Q3 | " and the clock.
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
            // The points text comes from opt1 and is set even when the player lookup fails.
            chartPointsTextView.setText(selectedPlayByPlayModel.opt1 + " PTS");
        }
    }

    /**
     * fill points on shot chart
     */
    public View fillPoints(final PlayByPlayDBModel playByPlayModels, boolean isYellow) {
        // Maps court units to pixels from the court centre. Example: courtWidth 680, avgX 1.36,
        // minusPixel 20 and courtx -100 give x = 340 - 136 - 20 = 184. With avgY 1.4 and courty
        // 200, y = 70 + 280 = 350; the 50-unit offset places y = 0 below the top edge.
        x = courtWidth / 2;
        x = x + avgX * playByPlayModels.courtx;
        x = x - minusPixel;
        y = avgY * 50;
        y = y + avgY * playByPlayModels.courty;
        // Overwrites the shared params field that showShotChart then uses for this view.
        params = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(25, context), AppUtils.convertDpToPixel(25, context));
        params.setMargins((int) x, (int) y, 0, 0);

        @SuppressLint("InflateParams") View basketView = View.inflate(context, R.layout.shot_chart_points, null);
        TextView textView = basketView.findViewById(R.id.textView);

        // Made shots are yellow or grey depending on the team; any other event type gets the
        // missed icon.
        if (playByPlayModels.event_type == 1) {
            if (isYellow) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_yellow_circle));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_grey_circle));
            }
        } else {
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_grey_missed));
        }

        // Only made shots get a jersey number, a tag, a spoken description and a click handler, so
        // misses cannot be tapped.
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

            // Each made shot becomes the selection as it is drawn, so the last one drawn ends up
            // highlighted.
            selectedPlayByPlayModel = playByPlayModels;
            basketView.setTag(playByPlayModels);
            AppUtils.disableChildAccessibility(basketView, true);
            AppUtils.setContentDescription(basketView, context.getResources().getString(R.string.shot_chart_points_info, "", selectedPlayByPlayModel.opt1 + "", "Quarter " + selectedPlayByPlayModel.period, selectedPlayByPlayModel.clock));
            basketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap moves the ring to the tapped shot, refreshes the player panel from the
                    // view's tag, and logs the jersey text shown in the ring as the analytics
                    // action.
                    if (infoContainer.getChildCount() > 0) {
                        infoContainer.removeAllViews();
                    }

                    selectedPlayByPlayModel = (PlayByPlayDBModel) view.getTag();

                    double x = courtWidth / 2;
                    x = x + avgX * selectedPlayByPlayModel.courtx;
                    x = x - minusPixel;
                    double y = avgY * 50;
                    y = y + avgY * selectedPlayByPlayModel.courty;
                    highlightParams = new RelativeLayout.LayoutParams(AppUtils.convertDpToPixel(45, context), AppUtils.convertDpToPixel(45, context));
                    highlightParams.setMargins((int) x - minusPixel, (int) y - minusPixel, 0, 0);

                    @SuppressLint("InflateParams") View viewCopy = View.inflate(context, R.layout.shot_chart_points, null);
                    TextView textView = viewCopy.findViewById(R.id.textView);
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_red_circle));
                    infoContainer.addView(viewCopy, highlightParams);
                    setShotChartPlayerInfo(textView);

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = textView.getText().toString();
                    analyticsParamModel.hashMap.put("Game Code", gameScheduleModel.code);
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

        // Null line scores are replaced in the passed model itself, so callers see the empty
        // models afterwards.
        if (gameDetailsModel.visitorLineScoreDBModel == null) {
            gameDetailsModel.visitorLineScoreDBModel = new GameLineScoreDBModel();
        }

        if (gameDetailsModel.homeLineScoreDBModel == null) {
            gameDetailsModel.homeLineScoreDBModel = new GameLineScoreDBModel();
        }

        // Returns if called before init has bound the views; the line scores are still filled in.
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

        // value is the period count raised to at least 4, while actualPeriod keeps the raw count.
        // Example: period 2 gives value 4 and actualPeriod 2; period 6 gives value 6, which
        // switches both rows to their scrolling containers.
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
        // More than five periods switch both rows to their horizontal scroll versions.
        if (value > 5) {
            horizontalScrollView.setVisibility(View.VISIBLE);
            quaterLin.setVisibility(View.GONE);
            view = quaterLinHSV;
            scorecardHSV.setVisibility(View.VISIBLE);
            scorequaterLin.setVisibility(View.GONE);
            viewScoreCard = scorequaterLinHSV;
        }
        if (viewScoreCard != null) {
            viewScoreCard.setWeightSum(value);
        }
        // initializeScoreCard reads the value and actualPeriod just set.
        initializeScoreCard(gameDetailsModel);
    }

    /**
     * Fills the made/attempted text and one-decimal percentages for the team chosen by
     * isVisitorShowing. Arc progress is set here only after the first reveal; before that, the
     * reveal animates it. Progress truncates, so 45.9 sets 45. The spoken descriptions read
     * gameScheduleModel's team names, so it must be set.
     */
    @SuppressLint("SetTextI18n")
    public void setSeekArc(GameTeamStatsModel homeTeamModel, GameTeamStatsModel visitorTeamModel) {

        if (!isVisitorShowing && homeTeamModel != null) {
            fgSeekArcProgressTV.setText(homeTeamModel.fgm + "/" + homeTeamModel.fga);
            threeptseekArcProgressTV.setText(homeTeamModel.tpm + "/" + homeTeamModel.tpa);
            ftSeekArcProgressTV.setText(homeTeamModel.ftm + "/" + homeTeamModel.fta);
            fgPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.fgp, 1) + "%");
            threeptPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.tpp, 1) + "%");
            ftPerValueTV.setText(AppUtils.convertFloat(homeTeamModel.ftp, 1) + "%");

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
        String teamName = isVisitorShowing ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;
        AppUtils.setContentDescription(fgContainer, context.getResources().getString(R.string.vo_fg_per_game, teamName, fgPerValueTV.getText() + ""));
        AppUtils.setContentDescription(threeptContainer, context.getResources().getString(R.string.vo_threept_per_game, teamName, threeptPerValueTV.getText() + ""));
        AppUtils.setContentDescription(ftContainer, context.getResources().getString(R.string.vo_ft_per_game, teamName, ftPerValueTV.getText() + ""));
    }

    /**
     * Shapes a half circle: start angle 360, sweep 180, counterclockwise, width from
     * R.dimen.arc_width. The arc is disabled so touches never move it, and its listener does
     * nothing.
     */
    public void initSeekArc(MIHSeekArc mihSeekArc, final TextView seekArcProgressTV, int pos) {

        int mSeekArcWidth = context.getResources().getDimensionPixelSize(R.dimen.arc_width);

        // API levels 28 and 29, above O_MR1 (27) and up to Q (29), rotate 270 degrees; every other
        // level rotates 90.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            mihSeekArc.setRotation(270f);
        } else {
            mihSeekArc.setRotation(90f);
        }

        mihSeekArc.setStartAngle(360);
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

    /**
     * After 200 ms, scrolls the given view fully right, bringing the latest periods into sight.
     */
    public void startTimer(final HorizontalScrollView horizontalScrollView, final boolean isLeftPosition, int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);
    }


    /**
     * Ramps an arc over one second, ticking every 10 ms with progress = value - millisLeft / 10.
     * Example: value 60 gives -40 near the start, 20 with 400 ms left, and about 59 on the last
     * tick. onFinish sets nothing.
     */
    public void startTimer(final MIHSeekArc seekArc, final TextView view, final int value) {
        final CountDownTimer countDownTimer = new CountDownTimer(1000, 10) {

            public void onTick(long millisUntilFinished) {
                seekArc.setProgress(value - (int) millisUntilFinished / 10);
            }

            public void onFinish() {
            }
        };

        // The posted start runs on the next pass of the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 0);

    }

    /**
     * Builds seven rows from the two teams' totals, each with its label and a number: REB 100,
     * OREB 50, DREB 75, AST 75, STL 40, BLK 30, TOV 50. loadGraph later reads maxValue from each
     * row as the bar scale.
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

        // The inflation is posted to the main looper. Rows stay INVISIBLE, showing only numbers,
        // until loadGraph sizes the bars and shows the chart.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statsModels != null && statsModels.size() > 0) {
                    parentViewChart.setVisibility(View.INVISIBLE);
                    if (parentViewChart.getChildCount() > 0) {
                        parentViewChart.removeAllViews();
                    }
                    for (int i = 0; i < statsModels.size(); i++) {
                        View convertView = LayoutInflater.from(context).inflate(R.layout.stat_game_graph_view, null);
                        TextView txtLeftTV = (TextView) convertView.findViewById(R.id.pointsTV);
                        TextView txtCenterTV = (TextView) convertView.findViewById(R.id.headerNameTV);
                        TextView txtRightTV = (TextView) convertView.findViewById(R.id.pointsRightTV);

                        txtLeftTV.setTypeface(openSansBold);
                        txtCenterTV.setTypeface(openSansBold);
                        txtRightTV.setTypeface(openSansBold);

                        // The home value goes on the left and the visitor value on the right, both
                        // cast to int.
                        txtLeftTV.setText(""+(int)(statsModels.get(i).homeValue));
                        txtRightTV.setText(""+(int)(statsModels.get(i).visitorValue));

                        parentViewChart.addView(convertView);
                    }
                }else {
                    parentViewChart.setVisibility(View.GONE);
                }
            }
        }, 0);
    }

    /**
     * Maps column pos to its label and both teams' scores: 0 to 3 give Q1 to Q4, 4 to 13 give OT1
     * to OT10, and any higher pos leaves the cell blank. from picks the row: 0 for the label, 1
     * for the visitor, 2 for home.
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
        // Score cells after actualPeriod show "-". Example: with actualPeriod 3, pos 3 (Q4) shows
        // "-" because 3 + 1 > 3.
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

    /**
     * Live detail handler. On the UI thread it converts the first model, adds actualPeriod to the
     * strip selection, applies the radio rules for this game, and then hands the stats to
     * onPubNubResponse.
     */
    @Override
    public void onReceiveGameDetails(String TAG,String id, final List<DFEGameDetailModel> dfeGameDetailModelList) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dfeGameDetailModelList != null && dfeGameDetailModelList.size() > 0) {
                    final GameDetailsModel model = new GameDetailsModel(dfeGameDetailModelList.get(0));
                    Log.d("MIHGameDetailFragment","Game Status code : "+model.status_code);

                    // actualPeriod still holds the count from the previous draw here, so the
                    // period added is the one shown before this update.
                    if (selectedQuater != null && !selectedQuater.contains(""+actualPeriod))
                        selectedQuater.add(""+actualPeriod);

                    //Show and hide radio based on game status and match finish time
                    try {
                        // Radio off, this game, and radio not hidden: a live game shows the panel.
                        // Status 3 with a stored finish time and no running radio timer uses the
                        // same hour-and-minute window as onActivityCreated, measured from the
                        // stored finish time.
                        if (AppSettings.getRadioOn(context) == false && gameId.equalsIgnoreCase(model.game_id) && ModuleManager.getInstance(context).getApiManager().getHideRadio() == false ) {
                            if (model.status_code == 2) {
                                showRadio();
                            }
                            else if ( model.status_code == 3 && TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) == false && AppSettings.getRadioTimerOn(context) == false)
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

                                    // Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so
                                    // together with the MINUTE checks this compares only hour and
                                    // minute within a day, not the date.
                                    if (calCurrentTime.get(Calendar.HOUR_OF_DAY) == calGameFinnishTime.get(Calendar.HOUR_OF_DAY)) {
                                        if (calCurrentTime.get(Calendar.MINUTE) == calGameFinnishTime.get(Calendar.MINUTE)) {
                                            showRadio();

                                            // 60000 ms, so the panel hides one minute after this
                                            // update.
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
                            // Radio is on but config hides it, so the panel is hidden.
                            hideRadio();
                        }
                        else if (model.status_code == 3 && TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) == false && AppSettings.getRadioTimerOn(context) == false && AppSettings.getRadioOn(context) == true)
                        {
                            // Radio on, status 3, a stored finish time and no radio timer running:
                            // the panel stays and a timer hides it later, or it hides now when the
                            // window has passed.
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

                                if (calCurrentTime.get(Calendar.HOUR_OF_DAY) == calGameFinnishTime.get(Calendar.HOUR_OF_DAY))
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
                        e.printStackTrace();
                    }

                    // Both line score models are dereferenced here, so a live model must carry
                    // them.
                    onPubNubResponse(model, model.homeLineScoreDBModel.gameTeamStatsModel, model.visitorLineScoreDBModel.gameTeamStatsModel);
                }
            }
        });
    }

    /**
     * Redraws the chart on the UI thread through showShotChart, which reads the play-by-play
     * store.
     */
    @Override
    public void onReceivePlayByPlay(String TAG,String id, final List<DFEPlayByPlayModel> dfePlayByPlayModelList) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShotChart();
            }
        });
    }

    /**
     * When a header transition starts, the game card is told to start its own.
     */
    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        if (mihCurrentGameFragment != null)
            mihCurrentGameFragment.startTransition();
    }

    /**
     * Only progress between 0 and 1 is forwarded.
     */
    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        if (progress >= 0.0 && progress <= 1.0) {
            updateProgress(progress);
        }
    }

    /**
     * Sends the final progress, and tells the game card to end its transition only at exactly 1.0.
     */
    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        if (motionLayout.getProgress() >= 0.0 && motionLayout.getProgress() <= 1.0) {
            updateProgress(motionLayout.getProgress());
            if ( motionLayout.getProgress() == 1.0 && mihCurrentGameFragment != null) {
                mihCurrentGameFragment.endTransition();
            }
        }
    }

    /**
     * Does nothing until showGameCard has created the card.
     */
    public void updateProgress(float progress) {
        if (mihCurrentGameFragment != null) {
            mihCurrentGameFragment.setProgress(progress);
        }
    }


    /**
     * Returns a rounded percentage: 7 of 9 gives 77.78, rounded to 78. A total of 0 gives NaN or
     * Infinity; Math.round maps NaN to 0 and Infinity to Long.MAX_VALUE, which the int cast turns
     * into -1.
     */
    public int calculatepoints(int point, int total) {
        return (int) Math.round(((double) point / total) * 100);
    }


    /**
     * Sizes the bars once the rows exist. For each of at most seven rows whose four nested views
     * all have children, the space a bar may fill is its parent's width minus the rank block's
     * width. One PlotTheGraph per row computes and animates the bar. Example: a 400 px
     * parentLeftRel with a 100 px pointsRankLin gives leftPoint 300.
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
                                                int leftPoint = llParentLeft.getWidth() - llLogoLeft.getWidth();
                                                int rightPoint = llParentRight.getWidth() - llLogoRight.getWidth();
                                                // Rows without a matching stats entry are skipped.
                                                if(listStatsValues != null && listStatsValues.size()>0 && i < listStatsValues.size()) {
                                                    try {
                                                        PlotTheGraph plotTheGraph = new PlotTheGraph(listStatsValues.get(i).maxValue, listStatsValues.get(i), parentView, leftPoint, rightPoint);
                                                        // getThreadPoolExecutor builds a new pool on each
                                                        // call, so every row's task gets its own pool.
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
     * A new pool on every call: 60 core threads, up to 80 threads, a 10 s idle timeout for all
     * threads, core ones included, and a queue bounded at 80. Once all 80 threads are busy and the queue
     * is full, submissions are rejected.
     */
    private Executor getThreadPoolExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(80);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, workQueue);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * Builds the period strip in view with one cell per period from 1 to value, labelled Q1 to Q4
     * and then OT1 onward, with ids i + i (2, 4, 6 …) and tags i. It then redraws the chart and
     * rebinds the missed-shot switch.
     */
    private void initializeHeatChart() {
        if (view != null) {

            if (view.getChildCount() > 0) {
                view.removeAllViews();
                view.setWeightSum(value);
            }

            for (int i = 1; i <= value; i++) {

                final TextView textView = new TextView(context);
                textView.setId(i + i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                textView.setLayoutParams(layoutParams);
                if (value > 5) {
                    // Cells get a fixed 200 px width once the strip scrolls.
                    textView.setWidth(200);
                }

                // After the first build, selectedQuater decides each cell's look.
                if (selectedQuater != null && selectedQuater.size() > 0 && !isFirstTime) {
                    if (selectedQuater.contains("" + i)) {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_palesky_stroke_alabaster));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_solid_grey_stroke_dark_grey));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
                } else {
                    // Default path: i never exceeds value in this loop, so isSkeletonView alone
                    // decides. Real data selects and records every period, while skeleton data
                    // leaves them grey. Example: actualPeriod 3 and value 4 selects 1 to 4 and
                    // clears isFirstTime at i = 3.
                    if (i <= value && !isSkeletonView) {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_palesky_stroke_alabaster));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                        selectedQuater.add("" + i);

                    } else {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_solid_grey_stroke_dark_grey));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.paleSky));
                    }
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

                textView.setTag(i);
                textView.setGravity(Gravity.CENTER);
                view.addView(textView);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags start at 1 and cells are added in order, so child tag - 1 is the
                        // tapped cell. A tap adds an unselected period or removes a selected one
                        // while more than one remains, then logs the label and redraws the chart.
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
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, param);
                            }
                        }

                        showShotChart();
                    }
                });
            }

            // A detached fragment skips the redraw and the switch binding.
            if (getActivity() == null)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShotChart();

                }
            });

            // setOnCheckedChangeListener replaces any earlier listener, so rebuilding the strip
            // does not stack handlers. Each toggle logs and redraws with or without the other
            // event types.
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
     * Builds one column per period, from 0 to value - 1, each a vertical stack of label, visitor
     * and home cells 140 px wide. The 1 px margins between white cells let the geyser background
     * set at the end show as grid lines, and the last column leaves off its right margin. The
     * frame's spoken text lists each played period and then the totals, or a not-started message.
     */
    private void initializeScoreCard(GameDetailsModel gameDetailsModel) {
        if (viewScoreCard != null && scorequaterLinHSV != null && scorequaterLin != null) {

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
                        // Margins on textParams still apply after setLayoutParams, because the
                        // view keeps the same params object.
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
                // Only periods up to actualPeriod are spoken; this reads gameScheduleModel's team
                // names.
                if (actualPeriod >= (i + 1)) {
                    quarterVOToAcc += context.getResources().getString(R.string.vo_quarter_info, ((TextView) innerView.getChildAt(0)).getText(), gameScheduleModel.visitorTeamModel.name, ((TextView) innerView.getChildAt(1)).getText(), gameScheduleModel.homeTeamModel.name, ((TextView) innerView.getChildAt(2)).getText());
                }
            }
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

    /**
     * A message equal to gameId redraws the chart; any other message, null or empty included,
     * hides the radio panel.
     */
    public void onPubNubResponse(String aMessage) {
        if (aMessage != null && aMessage.trim().length() > 0 && aMessage.equalsIgnoreCase(gameId)) {
            showShotChart();
        } else {
            hideRadio();
        }
    }

    /**
     * Accepts only this game. It stores the new stats, even null ones, clears isGraphLoaded and
     * redraws. When called from onReceiveGameDetails on the UI thread with both stats present,
     * loadGraph's posted runnable queues behind the one initGraph posts, so it sees the new rows.
     */
    public void onPubNubResponse(GameDetailsModel gameDetailModel, GameTeamStatsModel homeGameTeamStat, GameTeamStatsModel visitorGameTeamStat) {
        if (gameDetailModel != null && gameDetailModel.game_id != null && gameDetailModel.game_id.trim().equalsIgnoreCase(gameId)) {
            this.visitorGameTeamStat = visitorGameTeamStat;
            this.homeGameTeamStat = homeGameTeamStat;

            isGraphLoaded = false;

            initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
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
     * Plays English from url through RadioManager and walks radioChannelList on failure. onError
     * retries through RadioManager with the same callback object, so currentUrl follows the
     * retries; onCatch and onCompletion call playRadio again with a fresh callback. Example: with
     * entries a, b and c where a and b fail, c plays; if c also fails, radioCount reaches 3 and
     * playback stops with the spinner hidden.
     */
    public void playRadio(String url) {
        try {
            // Resetting first returns the English player to its idle state, so it can take a new
            // source.
            radioManager.getEnglishPlayer().reset();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            ModuleManager moduleManager = ModuleManager.getInstance(context);

            moduleManager.getRadioManager().playRadio(context, url, new RadioCallback() {
                String currentUrl = url;

                @Override
                public void onCompletion(MediaPlayer player) {
                    // When the stream ends, the icon shows "r" and the player is reset. It moves
                    // to the next entry only when the language is not english or no working
                    // address is stored.
                    nowPlayingPlayRadioIconTV.setText("r");

                    radioManager.getEnglishPlayer().reset();
                    AppSettings.setRadioStatus(context, "reset");

                    String workingUrl = null;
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
                    radioCount++;

                    if (radioCount < radioListSize) {
                        currentUrl = radioChannelList.get(radioCount);
                        ModuleManager.getInstance(context).getRadioManager().playRadio(context, currentUrl, this);
                    }

                    return false;
                }

                @Override
                public void onPrepared(MediaPlayer player) {
                    // Starts only while the language is english and the icon reads "K". Either
                    // way, the status becomes "play" and, for english, currentUrl is stored as the
                    // working address for the next start.
                    if (AppSettings.getRadioLang(context).equalsIgnoreCase("english")) {
                        if (nowPlayingPlayRadioIconTV.getText().equals("K")) {
                            radioProgress.setVisibility(View.GONE);
                            player.start();
                        }
                    }

                    AppSettings.setRadioStatus(context, "play");
                    if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioWorkingURL(context, currentUrl);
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
     * Spanish counterpart of playRadio, using the Spanish player and working address. It sets the
     * icon to "K" before starting, so onPrepared starts playback as long as the language is not
     * english.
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
                String currentUrl = url;

                @Override
                public void onCompletion(MediaPlayer player) {
                    nowPlayingPlayRadioIconTV.setText("r");

                    radioManager.getSpanishPlayer().reset();
                    AppSettings.setRadioSpanishStatus(context, "reset");

                    String workingUrl = null;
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
                        currentUrl = radioChannelList.get(radioCount);
                        ModuleManager.getInstance(context).getRadioManager().playSpanishRadio(context, currentUrl, this);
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
                        AppSettings.setRadioWorkingSpanishURL(context, currentUrl);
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
     * Turns a configured stream address into candidates on AppUtils' pool and delivers them on the
     * main thread through onComplete. A ".pls" address keeps the first listed stream that answers
     * HTTP 200 and stores it as the working address for the current language. A ".m3u" address
     * keeps every line that is not blank or a comment. Anything else is returned as the only
     * entry. ".pls" is checked first.
     */
    public void getURLList(final String slectedURL, final IUrlFetch iUrlFetch) {
        final ArrayList<String> allURls = new ArrayList<String>();
            // A null address throws NullPointerException here, outside any try.
            if (slectedURL.toLowerCase().contains(".pls")) {
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            LinkedList<String> streamingUrls = getStreamingUrl(strings[0]);
                            if (streamingUrls != null && streamingUrls.size() > 0) {
                                for (int i = 0; i < streamingUrls.size(); i++) {
                                    if (isurlvalid(streamingUrls.get(i))) {
                                        allURls.add(streamingUrls.get(i));
                                        if(AppSettings.getRadioLang(context).equalsIgnoreCase("english")){
                                            AppSettings.setRadioWorkingURL(context,streamingUrls.get(i));
                                        }else{
                                                AppSettings.setRadioWorkingSpanishURL(context,streamingUrls.get(i));
                                            }
                                        // The loop stops at the first reachable stream, so this
                                        // list holds at most one entry.
                                        break;
                                    }
                                }
                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if(slectedURL.toLowerCase().contains(".m3u")){
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            try {
                                URL url = new URL(strings[0]);
                                // try-with-resources closes the reader; a failure to open or read
                                // returns whatever lines were gathered so far.
                                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                                    String inputLine;
                                    while ((inputLine = in.readLine()) != null) {
                                               // Blank lines and "#" header or comment lines are
                                               // skipped; every other line is a stream URL.
                                               if (!inputLine.trim().isEmpty() && !inputLine.trim().startsWith("#"))
                                                   allURls.add(inputLine);
                                   }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else{
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            // The address itself is the single candidate.
                            allURls.add(strings[0]);
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }


    /**
     * Downloads a playlist and returns each line's address part, as parseLine extracts it, in file
     * order. It returns null when the connection or stream cannot be opened, and the entries read
     * so far when a later read fails.
     */
    public LinkedList<String> getStreamingUrl(String streamlink) {
        String url = streamlink;
        BufferedReader reader=null;
        LinkedList<String> urlLinkedList = null;
        try {
            URL playlistUrl = new URL(url);
            URLConnection connection = playlistUrl.openConnection();
            reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            String urlString = "";
            urlLinkedList = new LinkedList<String>();
            while (true) {
                String line;
                // A failed read is reported and ends the read
                try {
                    line = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                if (line == null) {
                    break;
                }
                urlString = parseLine(line);
                if (urlString != null && !urlString.equals("")) {
                    urlLinkedList.add(urlString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return urlLinkedList;
    }

    /**
     * Trims the line and keeps the text from the first "http" on, so a line of the form File1=
     * followed by an address keeps just the address, and "https" addresses match too. A line
     * without "http" becomes "", which getStreamingUrl skips.
     */
    private String parseLine(String line) {
        if (line == null) {
            return null;
        }

        line = line.trim();
        if (line.indexOf("http") >= 0) {
            line = line.substring(line.indexOf("http"));
        }else {
            line="";
        }
        return line;
    }


    /**
     * Blocking check, run inside doInBackground, with a 30 s connect timeout. It returns true only
     * for HTTP 200; bad addresses, other codes and connection failures give false, and an opened
     * connection is disconnected in finally.
     */
    public boolean isurlvalid(String url) {
        HttpURLConnection conn = null;
        try {
            URL urlToTest = new URL(url); // throws MalformedURLException
           conn = (HttpURLConnection) urlToTest.openConnection();
            conn.setRequestProperty("User-Agent", "Android Application:1.0");
            conn.setRequestProperty("Connection", "close");
            conn.setConnectTimeout(30000);
            conn.connect();

            int state = conn.getResponseCode();  // can throw IOException
            if(state == HttpURLConnection.HTTP_OK){
                return true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * This is AsyncTask class used to plot the graph.
     */
    public class PlotTheGraph extends AsyncTask<Void,Void,Void> {
        /**
         * maxval is the bar scale: a stat equal to it fills the whole available width.
         */
        private  int maxval,pointScored;
        private int maxWidhtLeft, maxWidhtRight, scoredWidthL = 0 , scoredWidthR = 0;
        private String headerName;
        private MIHAdvStatsModel statsModel;
        private RelativeLayout leftRel,rightREl;
        private TextView headerNameTV;
        private View view;

        public PlotTheGraph(int maxval, int pointScored, String HeaderText, View view, int maxWidhtLeft, int maxWidhtRight )
        {
            this.maxval = maxval;
            this.pointScored = pointScored;
            this.headerName = HeaderText;
            this.view = view;
            this.maxWidhtLeft = maxWidhtLeft;
            this.maxWidhtRight = maxWidhtRight;
        }

        /**
         * The constructor loadGraph uses; the header text comes from statsModel.name in
         * doInBackground.
         */
        public PlotTheGraph(int maxval, MIHAdvStatsModel statsModel, View view, int maxWidhtLeft, int maxWidhtRight )
        {
            this.maxval = maxval;
            this.statsModel = statsModel;
            this.view = view;
            this.maxWidhtLeft = maxWidhtLeft;
            this.maxWidhtRight = maxWidhtRight;
        }

        /**
         * Runs on the UI thread and finds the two bars and the header inside the row.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            leftRel = (RelativeLayout) view.findViewById(R.id.leftREl);
            rightREl = (RelativeLayout) view.findViewById(R.id.rightREl);
            headerNameTV = (TextView) view.findViewById(R.id.headerNameTV);
        }

        /**
         * Scales each value against maxval. With 300 px available and maxval 100, 50 rebounds give
         * 150 px and 120 give 360 px.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            headerName = statsModel.name;
            scoredWidthL = (int) ((maxWidhtLeft * statsModel.homeValue)/maxval);
            scoredWidthR = (int) ((maxWidhtRight * statsModel.visitorValue) / maxval);
            return null;
        }

        /**
         * Sets the header, colours one bar with the gradient according to isVisitorISHEAT and the
         * other grey, and grows both over DURATION_TIME; the left bar carries the home value. It
         * then sets the row's spoken text by its label.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            headerNameTV.setText(headerName);
            //If condition to set the background to LEft or Right side.
            if (isVisitorISHEAT){
                leftRel.setBackground(ContextCompat.getDrawable(context,R.drawable.heat_yellow_gradient));
                    ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel,scoredWidthL);
                    leftAnim.setDuration(DURATION_TIME);

                    rightREl.setBackgroundColor(ContextCompat.getColor(context,R.color.athensGrey));
                    ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                    rightAnim.setDuration(DURATION_TIME);

                    leftRel.startAnimation(leftAnim);
                    rightREl.startAnimation(rightAnim);

            }else{
                leftRel.setBackgroundColor(ContextCompat.getColor(context,R.color.athensGrey));
                    ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel,scoredWidthL);
                    leftAnim.setDuration(DURATION_TIME);

                    rightREl.setBackground(ContextCompat.getDrawable(context,R.drawable.heat_yellow_gradient_right));
                    ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                    rightAnim.setDuration(DURATION_TIME);

                    leftRel.startAnimation(leftAnim);
                rightREl.startAnimation(rightAnim);
            }

            // Each label picks its own spoken string, naming the visitor first and then home.
            switch (headerName) {
                case "DREB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_dreb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "OREB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_oreb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "REB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_reb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "AST":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_ast,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "TOV":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_tov,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "STL":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_stl,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "BLK":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_blk,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
            }
        }
    }



    /**
     * Trigger events from the header are ignored.
     */
    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

    }

    /**
     * Auto-scroll path for launches that were not detail default. When the page becomes visible
     * with more than five periods, it scrolls both strips to the end once and sets both flags, so
     * neither path repeats it. value starts at 4, so this cannot fire before a board with more
     * than five periods is drawn.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isScoreDataLoaded && value > 5) {
            if (!isDetailDefault) {
                isScoreDataLoaded = true;
                isDetailDefault = true;
                startTimer(scorecardHSV, false, 0);
                startTimer(horizontalScrollView, false, 0);
            }
        }

    }


    /**
     * Player log updates from the live subscription are ignored here.
     */
    @Override
    public void onReceiveGamePlayerLog(String s, String s1, List<DFEGamePlayerLogModel> list) {

    }

    /**
     * Game leader updates from the live subscription are ignored here.
     */
    @Override
    public void onReceiveGameLeaders(String s, String s1, List<DFEGameLeaderModel> list) {

    }

}
