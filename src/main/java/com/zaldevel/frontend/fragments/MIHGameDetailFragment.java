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

public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {
    private static final String TAG = "MIHGameDetailFragment";
    private String englishRadioStream;
    private String spanishRadioStream;
    private ApiManager apiManager;
    private Context context;
    private TextView leftTeamNameTextView;
    private TextView rightTeamNameTextView;
    private TextView chartPointsTextView;
    private TextView chartQuarterInfoTextView;
    private TextView chartPlayerNameTextView;
    private TextView showMissedShotTextView;
    private ArrayList<String> selectedQuater;
    private int actualPeriod;
    private RelativeLayout basketBallCourtView;
    private RelativeLayout gameView;
    private RelativeLayout loadingContainer;
    private GameDetailsModel gameDetailModel;
    private TextView gameDetailsBottomImageTitleTV;
    private TextView gameDetailsBottomImageDescTV;


    private Typeface hustleBold;
    private Typeface openSansBold;
    private Typeface openSansLight;
    private Typeface openSansRegular;

    private GameScheduleModel gameScheduleModel;
    private String gameId;
    GameScheduleDBModel gameScheduleDBModel;
    private PlayByPlayDBModel selectedPlayByPlayModel;
    private LinearLayout quaterLin;
    private LinearLayout quaterLinHSV;
    private HorizontalScrollView horizontalScrollView;
    private MotionLayout headerLayout;
    private int minusPixel;
    private double avgX;
    private double avgY;
    private double courtHeight;
    private double courtWidth;

    private boolean isFirstTime;
    private int value = 4;
    private int maxValue = 100;

    private ImageView playerImageView;
    private ImageView gameDetailBottomImageView;
    private TextView teamUpperName;
    private TextView scoreUpperName;
    private TextView threeptTitleTextView;
    private TextView ftTitleTextView;
    private TextView fgTitleTextView;
    private TextView teamBottomName;
    private TextView scoreBottomName;
    private MIHSeekArc fgSeekArc;
    private TextView fgPerValueTV;
    private MIHSeekArc threeptSeekArc;
    private TextView threeptPerValueTV;
    private MIHSeekArc ftSeekArc;
    private TextView ftPerValueTV;
    private RelativeLayout.LayoutParams params1;
    private long DURATION_TIME = 1000;
    private boolean isLoaded = false;
    private boolean isGraphLoaded = false;

    private View channelseperator1;
    private View channelseperator2;

    private View radioseperator1;
    private View radioseperator2;

    private RelativeLayout.LayoutParams params;
    private GameTeamStatsModel visitorGameTeamStat;
    private GameTeamStatsModel homeGameTeamStat;
    private boolean isVisitor;
    private ImageView liveRadioLeftImgV;
    private ImageView liveRadioRightImgV;
    private RelativeLayout game_detail_radio_container, game_detail_left_container, game_detail_right_container, ftContainer, threeptContainer,fgContainer;
    private LinearLayout parentViewChart;
    private boolean isVisitorISHEAT = false;
    private LinearLayout view;
    private LinearLayout viewScoreCard;
    double x;
    double y;
    private RelativeLayout quarterInfoContainer;
    private RelativeLayout infoContainer;

    int radioListSize = 0;
    int radioCount = 0;

    ArrayList<String> radioChannelList = new ArrayList<>();
    boolean startPlay = false;
    private boolean isScoreDataLoaded = false;
    private CustomNestedScrollView scrollView;
    boolean isDetailDefault = false;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
        try {
            // A host that is not MIHMainGameActivity throws here, and the exception is swallowed.
            // In that case, or when defaultURL is null or lacks "detail", isDetailDefault stays
            // false.
            if (((MIHMainGameActivity) context).defaultURL != null && ((MIHMainGameActivity) context).defaultURL.contains("detail")) {
                isDetailDefault = true;
            }
        }catch (Exception e){}

    }

    private LinearLayout scorequaterLinHSV, scorequaterLin;
    private View livesep;
    private int teamId;
    private boolean isVisitorShowing = true;
    private int radio;

    private RelativeLayout scoreinnerRel, game_detail_channel_container;
    private HorizontalScrollView scorecardHSV;
    private TextView fgSeekArcProgressTV;
    private TextView ftSeekArcProgressTV;
    private TextView threeptseekArcProgressTV;

    RadioManager radioManager;

    /**
     * Use this factory to create the fragment. onCreateView reads "gameId" and "radio" from these
     * arguments without a null check, so these keys must match the reads there.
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

    private TextView nowPlayingPlayRadioIconTV;
    private View parentView;
    private TextView nowPlayingLiveStatusTV;
    private TextView nowPlayingTitleTV;
    private ProgressBar radioProgress;
    private TextView nowPlayingLanguageOneTV;
    private TextView nowPlayingLanguageTwoTV;
    private TextView nowPlayingLanguageSeperatorTV;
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
    private Switch switchButton;

    private MIHCurrentGameFragmentNew mihCurrentGameFragment;
    String URL;
    boolean isSkeletonView;
    RelativeLayout playercontainerRel;

    /**
     * Sent when game data is refreshed. It ends the skeleton state and redraws the details. When
     * the radio setting is on, it either marks the play icon as playing or schedules a one-time
     * auto-start. Any failure, such as a null radioManager, is caught and only printed.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {

            isSkeletonView = false;
            setGameDetailData();
            try{

                if (AppSettings.getRadioOn(context)){
                    // Either language stream playing counts as playing, so a refresh never starts
                    // a second stream.
                    if((radioManager.getEnglishPlayer() != null && radioManager.getEnglishPlayer().isPlaying()) ||
                            (radioManager.getSpanishPlayer() != null && radioManager.getSpanishPlayer().isPlaying()) ){
                        // This only updates the icon text. It does not start or stop playback.
                        nowPlayingPlayRadioIconTV.setText("K");

                    }else{
                        // Start the requested radio once the views are ready
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The click runs after a fixed 3000 ms delay, so the play icon's
                                // views exist by then. Resetting radio to 0 makes the auto-start
                                // happen at most once, even if more refresh broadcasts arrive.
                                if(radio == 1){
                                    nowPlayingPlayRadioIconTV.performClick();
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
     * Hides the radio controls whenever this broadcast arrives, the same way the config flag does
     * in onResume.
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
            // A click on any other view id does nothing. The two branches mirror each other, so
            // change them together.
            if (id != R.id.leftTeamNameTextView) {
                if (id == R.id.rightTeamNameTextView) {
                    AnalyticsParamModel model = new AnalyticsParamModel();
                    model.action = "Tab Switch";
                    model.hashMap.put("Game Code", gameScheduleModel.code);
                    // Only status codes 1, 2 and 3 get a "Game State" entry. Any other code sends
                    // the event without one.
                    if (gameScheduleModel.status_code == 1) {
                        model.hashMap.put("Game State", "Upcoming");
                    } else if (gameScheduleModel.status_code == 2) {
                        model.hashMap.put("Game State", "Live");
                    } else if (gameScheduleModel.status_code == 3) {
                        model.hashMap.put("Game State", "Past");
                    }
                    model.hashMap.put("Team Name", gameScheduleModel.homeTeamModel.team_name);
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.GAME_ACTIONS, model);
                    // In this method the selected tab gets white text and the unselected tab gets
                    // heatYellow text.
                    leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));
                    isVisitorShowing = false;
                    // isVisitor and teamId must be set before setSeekArc and showShotChart, which
                    // run next. setSeekArc always takes home first and visitor second, so these
                    // fields decide which side is shown.
                    isVisitor = false;
                    try {
                        // If team_id does not parse as an integer, teamId keeps its previous
                        // value. The chart then still redraws.
                        teamId = Integer.parseInt(gameScheduleModel.homeTeamModel.team_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setSeekArc(homeGameTeamStat, visitorGameTeamStat);
                    showShotChart();
                    // Screen-reader descriptions are swapped so that only the active tab is
                    // announced as selected.
                    AppUtils.setContentDescription(leftTeamNameTextView,
                            context.getResources().getString(R.string.vo_tab_unselected, gameScheduleModel.visitorTeamModel.name));
                    AppUtils.setContentDescription(rightTeamNameTextView,
                            context.getResources().getString(R.string.vo_tab_selected, gameScheduleModel.homeTeamModel.name));
                }
            } else {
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
                    // If team_id does not parse as an integer, teamId keeps its previous value.
                    // The chart still redraws.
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

        // The layout is inflated with a null parent, so the root element's layout_ attributes in
        // fragment_game_details are not applied against the container.
        parentView=inflater.inflate(R.layout.fragment_game_details, null);
        // context is replaced with the activity here, even though onAttach already set it.
        context = getActivity();
        // getArguments() is null unless the fragment was built through newInstance, which would
        // make these reads fail. A missing "radio" key reads as 0, which turns off auto-start.
        gameId = getArguments().getString("gameId");
        radio = getArguments().getInt("radio");

        return parentView;

    }

    @Override
    public void onResume() {
        super.onResume();

        // The config is fetched again on every resume, so a hide_radio change takes effect on the
        // next return to this screen. A null config or an error leaves the radio as it is. This
        // callback only ever hides the radio and never shows it again.
        ModuleManager.getInstance(context).getApiManager().fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                if (configModel != null && configModel.hide_radio) {
                    hideRadio();

                }
            }
        });
    }

}
