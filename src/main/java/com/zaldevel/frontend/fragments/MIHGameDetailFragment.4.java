package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import com.zaldevel.R;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.interfaces.IUrlFetch;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.radio.RadioManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Game detail screen: score card by quarter, shot chart, shooting percentage arcs, and
 * English/Spanish radio playback. It also listens to the header MotionLayout's transitions.
 */
public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    private View parentView;

    private LinearLayout view;
    private LinearLayout viewScoreCard;

    private LinearLayout parentViewChart;

    private LinearLayout quaterLinHSV;
    private LinearLayout scorequaterLinHSV;
    private TextView teamUpperName, teamBottomName, scoreUpperName, scoreBottomName;

    private ImageView liveRadioLeftImgV;
    private TextView liveRadioLeftTV;
    private ImageView liveRadioRightImgV;
    private TextView liveRadioRightTV;
    private ProgressBar radioProgress;

    private TextView nowPlayingPlayRadioIconTV;
    private TextView nowPlayingLiveStatusTV;
    private TextView nowPlayingTitleTV;
    private TextView nowPlayingLanguageOneTV;
    private TextView nowPlayingLanguageTwoTV;

    private ImageView gameDetailBottomImageView;
    private TextView gameDetailsBottomImageTitleTV;
    private TextView gameDetailsBottomImageDescTV;
    // chart views
    private TextView chartPlayerNameTextView;
    private TextView chartQuarterInfoTextView;
    private TextView chartPointsTextView;
    private ImageView playerImageView;

    RelativeLayout playercontainerRel;

    private int value = 4;
    private LinearLayout scorequaterLin;
    private LinearLayout quaterLin;
    private HorizontalScrollView scorecardHSV;
    private ArrayList<String> selectedQuater;
    private TextView showMissedShotTextView;
    private TextView leftTeamNameTextView;
    private TextView rightTeamNameTextView;

    private MIHSeekArc fgSeekArc;
    private MIHSeekArc threeptSeekArc;
    private MIHSeekArc ftSeekArc;

    private TextView fgTitleTextView;
    private TextView fgPerValueTV;

    private RelativeLayout infoContainer;
    private RelativeLayout basketBallCourtView;

    private TextView threeptTitleTextView;
    private TextView threeptPerValueTV;

    private TextView ftTitleTextView;
    private TextView ftPerValueTV;

    private  RelativeLayout fgContainer;
    private  RelativeLayout threeptContainer;
    private  RelativeLayout ftContainer;

    private  RelativeLayout game_detail_radio_container;
    private  RelativeLayout game_detail_channel_container;
    private  RelativeLayout game_detail_left_container;
    private  RelativeLayout game_detail_right_container;
    private View radioseperator1;
    private View radioseperator2;
    private View channelseperator1;
    private View channelseperator2;

    private View livesep;

    // Court specifications
    private double courtWidth;
    private double courtHeight;
    private double avgX, avgY;

    private Typeface hustleBold;
    private Typeface openSansBold;
    private Typeface openSansRegular;
    private Typeface openSansLight;

    private TextView fgSeekArcProgressTV;
    private TextView threeptseekArcProgressTV;
    private TextView ftSeekArcProgressTV;

    private ApiManager apiManager;

    private String gameId;
    private GameScheduleModel gameScheduleModel;

    private String radio_logo;
    private String radio_text;
    private String radio_player_text;

    private String spanish_radio_logo;
    private String spanish_radio_text;
    private String spanish_radio_player_text;
    private String fox_sport_link;
    private String englishRadioStream;
    private String spanishRadioStream;
    String URL;
    private Context context;

    private RelativeLayout gameView;

    private RelativeLayout quarterInfoContainer;

    private CustomNestedScrollView scrollView;
    private RelativeLayout scoreinnerRel;
    private HorizontalScrollView horizontalScrollView;
    private MotionLayout headerLayout;

    RadioManager radioManager;
    int radioListSize = 0;
    ArrayList<String> radioChannelList = new ArrayList<>();

    private TextView nowPlayingLanguageSeperatorTV;

    boolean startPlay = false;

    /**
     * Binds every view, applies fonts, and wires the radio and language controls. parentView,
     * context and gameId must already be set, because every lookup and both API calls read them.
     */
    private void init() {

        // Scale factors from the shot-chart coordinate space to the court view: avgX = 340 / 500 =
        // 0.68 and avgY = 350 / 470 ≈ 0.745. For example, a point at (250, 235) maps to (170,
        // 175).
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

        // gameScheduleModel is assigned only when the callback returns a non-empty list, and only
        // its first entry is kept. On a null or empty result it keeps its previous value, which is
        // null on first use.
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

        // The sponsor request is fired with no callback, so nothing here uses its result.
        ModuleManager.getInstance(context).getApiManager()
                .getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());

        headerLayout = parentView.findViewById(R.id.header_container);
        // The fragment receives the header's transition events itself, through
        // MotionLayout.TransitionListener.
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


        // Both quarter rows share the same weight sum, 4, so quarter cells in the chart row and
        // the score card row have equal widths.
        quaterLin.setWeightSum(value);
        scorequaterLin.setWeightSum(value);

        // view and viewScoreCard are aliases for the two quarter rows, not separate layouts.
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

        // The selected quarter list starts empty on every init().
        selectedQuater = new ArrayList<>();
        initSeekArc(fgSeekArc, fgSeekArcProgressTV, 0);
        initSeekArc(threeptSeekArc, threeptseekArcProgressTV, 0);
        initSeekArc(ftSeekArc, ftSeekArcProgressTV, 0);


        // All three arcs start at 0 progress until shooting data is applied.
        fgSeekArc.setProgress(0);
        threeptSeekArc.setProgress(0);
        ftSeekArc.setProgress(0);


        radioManager = ModuleManager.getInstance(context).getRadioManager();

        // Opens fox_sport_link through the router whenever the left tile is tapped, whatever the
        // radio state.
        game_detail_left_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, fox_sport_link, true);
            }
        });

        game_detail_right_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the radio tile can only start playback, never pause it. The icon is
                // clicked only when an existing player is idle and playback is not already flagged
                // as started, or the icon shows "r".
                if ((radioManager.getEnglishPlayer() != null && !radioManager.getEnglishPlayer().isPlaying()) || (radioManager.getSpanishPlayer() != null && !radioManager.getSpanishPlayer().isPlaying())) {
                    // Text is lower-cased with Locale.US here, so the comparison is the same
                    // whatever the device locale.
                    if (!startPlay || nowPlayingPlayRadioIconTV.getText().toString().toLowerCase(Locale.US).equalsIgnoreCase("r")) {
                        nowPlayingPlayRadioIconTV.performClick();
                    }
                }
            }
        });

        nowPlayingPlayRadioIconTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's own text is the play/pause state. "r" means stopped, so a tap starts
                // playback and sets "K"; "K" means playing, so a tap pauses and sets "r". Both
                // sides lower-case the text before comparing, so "R" and "k" also match. Any other
                // text makes the tap do nothing.
                if (nowPlayingPlayRadioIconTV.getText().toString().toLowerCase().equalsIgnoreCase("r")) {
                    nowPlayingPlayRadioIconTV.setText("K");
                    // radio start playing code
                    try {
                        // Any value other than "english" in the stored language, case-insensitive,
                        // takes the Spanish path.
                        if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {

                            URL = AppSettings.getRadioWorkingURL(context);
                            startPlay = true;
                            // Per-language status values: "prepare" means the player was paused
                            // and only needs start(); "play" also resumes with start(); any other
                            // value, such as "reset", means the player must be loaded again from a
                            // stream URL.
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
                                // Only the first URL of the fetched list is played. On a null or
                                // empty list nothing is played and the progress bar stays visible.
                                getURLList(englishRadioStream, new IUrlFetch() {
                                    @Override
                                    public void onComplete(ArrayList<String> urlList) {

                                        radioChannelList = urlList;
                                        // radioListSize is 0 for both a null and an empty list, so
                                        // the check below also covers null.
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
                    // Switching to "r" and clearing startPlay happen before pausing, so the icon
                    // reads stopped even if pausing throws.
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
                    // Each player is paused in its own try, so a failure on the English player
                    // does not stop the Spanish one from being paused.
                    try {
                        if (radioManager.getSpanishPlayer().isPlaying()) {
                            radioManager.getSpanishPlayer().pause();
                            AppSettings.setRadioSpanishStatus(context, "prepare");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If a player was paused above, its status is already "prepare". This also
                    // downgrades a stored "play" that had no playing player, so the next tap
                    // resumes with start() instead of reloading. Because of the else-if, the
                    // Spanish status is left alone whenever the English one was "play".
                    if (AppSettings.getRadioStatus(context).equalsIgnoreCase("play")) {
                        AppSettings.setRadioStatus(context, "prepare");
                    } else if (AppSettings.getRadioSpanishStatus(context).equalsIgnoreCase("play")) {
                        AppSettings.setRadioSpanishStatus(context, "prepare");
                    }

                }
            }
        });

        nowPlayingLanguageOneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do work for language selected
                try {
                    // Each label prefers the English value and falls back to the Spanish one when
                    // the English value is null or empty. If both are empty, the view keeps its
                    // current content.
                    if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                        // Picasso's IllegalStateException is caught locally, so a failed logo load
                        // still lets the text labels and language styling below be updated.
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

                    // The selected language is shown bold in circleGrey and the other regular in
                    // paleSky. The Spanish button applies the same styles the other way round.
                    nowPlayingLanguageOneTV.setTypeface(openSansBold);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageTwoTV.setTypeface(openSansRegular);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.paleSky));

                    // The player is switched only when the language actually changes from Spanish
                    // and the Spanish stream is playing. Otherwise only the labels and stored
                    // choice are updated, so a paused radio stays paused.
                    if (!AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioLang(context, "english");
                        // The icon is set to "K" because playback carries on in the new language.
                        if (radioManager.getSpanishPlayer().isPlaying()) {
                            nowPlayingPlayRadioIconTV.setText("K");
                            radioManager.getSpanishPlayer().pause();
                            AppSettings.setRadioSpanishStatus(context, "prepare");
                            // Uses the same priority as the play button: resume a prepared English
                            // player, else replay the working URL, else fetch the URL list.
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

        nowPlayingLanguageTwoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do work for language selected
                try {
                    // Spanish values take priority here, with the English ones as the fallback,
                    // which is the reverse of the English button.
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

                    // Mirror of the English switch: only a language change away from English while
                    // the English stream is playing moves playback to the Spanish player.
                    if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioLang(context, "spanish");
                        if (radioManager.getEnglishPlayer().isPlaying()) {
                            nowPlayingPlayRadioIconTV.setText("K");
                            radioManager.getEnglishPlayer().pause();
                            AppSettings.setRadioStatus(context, "prepare");
                            // A Spanish player that was only paused or prepared is resumed with
                            // start() rather than reloaded.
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

        AppUtils.disableChildAccessibility(parentViewChart, true);
    }

}
