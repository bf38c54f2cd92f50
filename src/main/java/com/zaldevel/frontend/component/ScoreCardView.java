/*
 * Renders one game's scoreboard card inside a MotionLayout. initialize stores the schedule list,
 * the controller name and the selected game id, asks for remote config flags, and then has initUI
 * fill team names, logos, scores, date, time, arena and sponsor images from the first schedule
 * entry. The status code is the higher of the schedule's and the cached game detail's, and it
 * picks a pregame, live or postgame layout; a game state other than active first collapses the
 * card to a status message. For the selected pregame game, setTimer starts a countdown timer and
 * passes this view in as its INotifyCountDownTimer, whose notifyDataSetChangedAdapter callback
 * redraws the card. Detaching cancels that timer, reattaching rebuilds the card, and logo taps
 * open either a jersey link or the game screen, subject to the config flags.
 */
package com.zaldevel.frontend.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;
import com.zaldevel.frontend.interfaces.INotifyCountDownTimer;
import com.zaldevel.frontend.uithirdparty.MIHLiveProgressAnimationView;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterMap;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.CustomCountDownTimer;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * TransitionListener is implemented only so the view can register itself on detailContainer; all
 * four callbacks are empty.
 */
public class ScoreCardView extends MotionLayout implements INotifyCountDownTimer, MotionLayout.TransitionListener {
    /**
     * Assigned in initUI and driven by increaseProgress, so it stays null until initUI has run
     * once.
     */
    private MotionLayout detailContainer;
    private MIHFeaturedAdapter.IScoreCardListener iScoreCardListener;

    /**
     * Fetched in initialize and used throughout initUI, so initialize must run before initUI or
     * any redraw.
     */
    private ApiManager apiManager;


    private Typeface hustleBoldFont;
    private Typeface openSansBoldFont;
    /**
     * Despite its name, this holds the face loaded from the Light font file; timer and arena text
     * use it.
     */
    private Typeface openSansRegularFont;

    private final Context context;
    private String controller;
    /**
     * Compared case-insensitively with the first schedule entry's game_id in the pregame case to
     * decide whether this card counts down.
     */
    public String gameId = "";
    /**
     * Both flags are set only when the config callback fires; until then they are false, so taps
     * route and previews are not hidden.
     */
    private boolean hide_game_preview;
    private boolean hide_non_active_schedule;
    /**
     * Only element 0 is rendered, and initUI needs the list to be non-empty.
     */
    private List<GameScheduleModel> models;
    private View mView;
    /**
     * At most one timer is active, because initUI and onDetachedFromWindow cancel and null it
     * before doing anything else.
     */
    private CustomCountDownTimer countDownTimer;
    /**
     * True only when a detach actually cancelled a running countdown; onAttachedToWindow clears it
     * and rebuilds the card, so the countdown restarts from the current clock.
     */
    private boolean timerCancelledOnDetach;


    public ScoreCardView(Context context) {
        this(context, null);
    }

    public ScoreCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates score_card_view into this view with attachToRoot true, which is why findViewById on
     * this finds the layout's children; the three cached faces are loaded once here and reused on
     * every redraw.
     */
    public ScoreCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.score_card_view, this, true);

        hustleBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        openSansBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");
    }

    public void setScoreCardListener(MIHFeaturedAdapter.IScoreCardListener iScoreCardListener) {
        this.iScoreCardListener = iScoreCardListener;
    }

    /**
     * Later redraws from the timer or from reattaching reuse the list, controller and gameId
     * stored here.
     */
    public void initialize(List<GameScheduleModel> models, String controller, String gameId) {
        this.models = models;
        this.controller = controller;
        this.gameId = gameId;
        apiManager = ModuleManager.getInstance(context).getApiManager();
        // get config
        apiManager.getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                // Only the two hide flags are taken from the config, and only the logo click
                // handlers and their helpers read them, not the rendering below.
                hide_game_preview = configModel.hide_game_preview;
                hide_non_active_schedule = configModel.hide_non_active_schedule;
            }
        });

        // Rendering starts without waiting for the config callback, because no view state depends
        // on the flags.
        initUI();
    }

    public void initUI() {
        // Cancelling first stops an earlier countdown from writing into the same text views after
        // this redraw.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        final TextView visitorNameTV = findViewById(R.id.visitorTeamNameTextView);
        final ImageView visitorLogoIV = findViewById(R.id.visitorTeamImageView);
        final TextView visitorInfoTV = findViewById(R.id.visitorTeamInfoTextView);
        final TextView visitorScoreTV = findViewById(R.id.visitorTeamScoreTextView);
        final TextView homeScoreTV = findViewById(R.id.homeTeamScoreTextView);
        final ImageView homeLogoIV = findViewById(R.id.homeTeamImageView);
        final TextView homeInfoTV = findViewById(R.id.homeTeamInfoTextView);
        final TextView homeNameTV = findViewById(R.id.homeTeamNameTextView);
        final TextView dateTV = findViewById(R.id.dateTV);
        final TextView timeTV = findViewById(R.id.timeTV);
        final TextView hrsMinTV = findViewById(R.id.hrsMinTV);
        final TextView timerTV = findViewById(R.id.timerTV);
        final TextView awayHomeTV = findViewById(R.id.awayHomeTV);
        final TextView arenaTV = findViewById(R.id.arenaTV);
        final ImageView timeSponsorIV = findViewById(R.id.timeSponsorIV);
        final TextView liveTV = findViewById(R.id.liveTV);
        final RelativeLayout liveTvContainer = findViewById(R.id.rlLiveTvContainer);
        final MIHLiveProgressAnimationView liveProgress = findViewById(R.id.liveProgress);

        AppUtils.disableChildAccessibility(mView, true);
        final View middleContainer = findViewById(R.id.middleContainer);
        final ImageView sponsorIV = findViewById(R.id.sponsorIV);
        detailContainer = findViewById(R.id.detailContainer);

        // Registering this as listener changes nothing visible, since every transition callback is
        // empty.
        detailContainer.setTransitionListener(this);

        // An empty list throws IndexOutOfBoundsException here; a null first element still gets
        // fonts applied below but skips all other rendering.
        GameScheduleModel gameScheduleModel = models.get(0);

        visitorNameTV.setTypeface(hustleBoldFont);
        visitorInfoTV.setTypeface(openSansBoldFont);
        visitorScoreTV.setTypeface(hustleBoldFont);
        homeScoreTV.setTypeface(hustleBoldFont);
        homeInfoTV.setTypeface(openSansBoldFont);
        homeNameTV.setTypeface(hustleBoldFont);

        dateTV.setTypeface(openSansBoldFont);
        timeTV.setTypeface(openSansBoldFont);

        // hrsMinTV is the only view given the Regular font file, and that face is looked up on
        // every call instead of being cached in a field.
        hrsMinTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        timerTV.setTypeface(openSansRegularFont);
        awayHomeTV.setTypeface(openSansBoldFont);
        arenaTV.setTypeface(openSansRegularFont);
        liveTV.setTypeface(openSansBoldFont);

        if (gameScheduleModel != null) {
            int status_code = gameScheduleModel.status_code;
            GameDetailsModel gameDetailsModel = apiManager.getGameDetail(gameScheduleModel.game_id);
            if (gameDetailsModel != null) {
                // Takes the higher code so the card never moves back a state: schedule 1 with
                // details 2 renders as live (2), and schedule 3 with details 2 stays postgame (3).
                status_code = gameDetailsModel.status_code >= gameScheduleModel.status_code ? gameDetailsModel.status_code : gameScheduleModel.status_code;
            }
            sponsorIV.setVisibility(VISIBLE);
            // A non-blank primary sponsor URL is loaded into sponsorIV and logs an ADS_IMP
            // impression each time initUI runs, redraws included; a null or blank URL hides the
            // image.
            String scoreboardSponsor = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardPrimarySponser.getValue());
            if (scoreboardSponsor != null && scoreboardSponsor.trim().length() > 0) {
                Picasso.get().load(scoreboardSponsor).into(sponsorIV);
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = "Scoreboard Sponsor";
                analyticsParamModel.hashMap.put("Link", "N/A");
                analyticsParamModel.type = "Sponsor";
                analyticsParamModel.hashMap.put("Screen", "Game");
                analyticsParamModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
            } else {
                sponsorIV.setVisibility(GONE);
            }
            //pre/post game
            switch (status_code) {
                // Codes outside 1 to 3 leave both backgrounds as the layout or an earlier redraw
                // set them.
                case 1: // pregame
                case 2: // live game
                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                    break;
                case 3: //post game
                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                    break;
            }

            // A null or blank URL goes straight to the fallback logo; otherwise the fallback is
            // the placeholder while Picasso loads the image.
            if (gameScheduleModel.visitorLogoUrl != null && gameScheduleModel.visitorLogoUrl.trim().length() > 0) {
                Picasso.get().load(gameScheduleModel.visitorLogoUrl).placeholder(R.drawable.team_fallback_logo).into(visitorLogoIV);
            } else {
                visitorLogoIV.setImageResource(R.drawable.team_fallback_logo);
            }

            if (gameScheduleModel.homeLogoUrl != null && gameScheduleModel.homeLogoUrl.trim().length() > 0) {
                Picasso.get().load(gameScheduleModel.homeLogoUrl).placeholder(R.drawable.team_fallback_logo).into(homeLogoIV);
            } else {
                homeLogoIV.setImageResource(R.drawable.team_fallback_logo);
            }

            // Copied into a final local so the anonymous listeners capture the code as computed
            // for this render.
            final int finalStatus_code = status_code;
            visitorLogoIV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A jersey link always wins. Otherwise the game screen opens only when a
                    // controller is set and is none of the three listed controllers, the game is
                    // not hidden as non-active, and showGameDetail allows it.
                    if (!TextUtils.isEmpty(gameScheduleModel.visitor_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameScheduleModel.visitor_jersey_click_url, false);
                    } else if (!TextUtils.isEmpty(controller) && !controller.equalsIgnoreCase("UPCOMING_GAME_CONTROLLER")
                            && !controller.equalsIgnoreCase("GAME_DETAIL_CONTROLLER")
                            && !controller.equalsIgnoreCase("PLAY_BY_PLAY_CONTROLLER")) {
                        if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                            return;
                        }
                        if (showGameDetail(finalStatus_code, liveTV)) {
                            // Fills the route template's {gid}, {league_Id} and {league_Year}
                            // placeholders from the schedule entry; game_id must be non-null for
                            // replace.
                            String gameRoute = RouterMap.GameScreen.getValue().replace("{gid}", gameScheduleModel.game_id)
                                    .replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id))
                                    .replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameRoute, false);
                        }
                    }
                }
            });

            // Routes the same way as the visitor logo, but uses the home jersey link.
            homeLogoIV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(gameScheduleModel.home_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameScheduleModel.home_jersey_click_url, false);
                    } else if (!TextUtils.isEmpty(controller) && !controller.equalsIgnoreCase("UPCOMING_GAME_CONTROLLER")
                            && !controller.equalsIgnoreCase("GAME_DETAIL_CONTROLLER")
                            && !controller.equalsIgnoreCase("PLAY_BY_PLAY_CONTROLLER")) {
                        if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                            return;
                        }
                        if (showGameDetail(finalStatus_code, liveTV)) {
                            String gameRoute = RouterMap.GameScreen.getValue().replace("{gid}", gameScheduleModel.game_id)
                                    .replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id))
                                    .replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameRoute, false);
                        }
                    }

                }
            });
            // A non-empty state other than active, compared case-insensitively, collapses the card
            // to the schedule's status text on a grey background.
            if (!TextUtils.isEmpty(gameScheduleModel.game_state)) {
                if (!gameScheduleModel.game_state.equalsIgnoreCase("active")) {
                    liveTV.setVisibility(GONE);
                    liveTvContainer.setVisibility(GONE);
                    // Stops the pulsing live indicator so a card reused after a live game does not
                    // keep animating.
                    liveProgress.stopLiveProgressAnimation();
                    visitorScoreTV.setVisibility(GONE);
                    homeScoreTV.setVisibility(GONE);
                    visitorNameTV.setVisibility(VISIBLE);
                    homeNameTV.setVisibility(VISIBLE);
                    awayHomeTV.setVisibility(GONE);
                    arenaTV.setVisibility(GONE);
                    dateTV.setVisibility(GONE);
                    timeTV.setVisibility(GONE);
                    hrsMinTV.setVisibility(GONE);
                    timerTV.setVisibility(GONE);
                    timeSponsorIV.setVisibility(GONE);
                    sponsorIV.setVisibility(GONE);
                    // timeTV is hidden above and shown again here so it is the only middle text,
                    // at 18sp with up to five lines.
                    timeTV.setVisibility(VISIBLE);
                    timeTV.setTextSize(18);
                    timeTV.setText(gameScheduleModel.status_text);
                    timeTV.setMaxLines(5);

                    visitorInfoTV.setText(gameScheduleModel.getVisitorRecordFromStanding());
                    homeInfoTV.setText(gameScheduleModel.getHomeRecordFromStanding());
                    visitorNameTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeNameTV.setText(gameScheduleModel.homeTeamModel.abbreviation);

                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                }
            }

            // This switch still runs after the non-active block and can show views again that it
            // hid. For example, status 1 makes awayHomeTV and arenaTV visible and resets timeTV to
            // 15sp.
            switch (status_code) {
                case 1: // pre
                    liveTV.setVisibility(GONE);
                    liveTvContainer.setVisibility(GONE);
                    liveProgress.stopLiveProgressAnimation();

                    visitorInfoTV.setText(gameScheduleModel.getVisitorRecordFromStanding());
                    homeInfoTV.setText(gameScheduleModel.getHomeRecordFromStanding());

                    awayHomeTV.setVisibility(VISIBLE);
                    arenaTV.setVisibility(VISIBLE);
                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);

                    // Only the card for the selected game counts down; every other pregame card
                    // shows a static date and time.
                    if (gameScheduleModel.game_id.equalsIgnoreCase(gameId)) {
                        // countdown to the selected game
                        dateTV.setVisibility(GONE);
                        timeTV.setVisibility(GONE);
                        hrsMinTV.setVisibility(VISIBLE);
                        timerTV.setVisibility(VISIBLE);
                        // setTimer chooses between the countdown and the near-start live look, so
                        // it can override the visibilities set just above.
                        setTimer(mView, gameScheduleModel, dateTV, timeTV, hrsMinTV, timerTV, timeSponsorIV, awayHomeTV, liveTV);
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_upcoming_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, gameScheduleModel.dateText, gameScheduleModel.timeText, gameScheduleModel.arenaText));
                    } else {
                        visitorScoreTV.setVisibility(GONE);
                        homeScoreTV.setVisibility(GONE);
                        visitorNameTV.setVisibility(VISIBLE);
                        homeNameTV.setVisibility(VISIBLE);

                        visitorNameTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                        homeNameTV.setText(gameScheduleModel.homeTeamModel.abbreviation);
                        timeTV.setVisibility(VISIBLE);
                        timeTV.setText(gameScheduleModel.timeText);
                        dateTV.setVisibility(VISIBLE);
                        dateTV.setText(gameScheduleModel.dateText);
                        hrsMinTV.setVisibility(GONE);
                        timerTV.setVisibility(GONE);
                        timeSponsorIV.setVisibility(GONE);
                        // Non-selected pregame cards are announced with the live template and
                        // fixed values: quarter 1, clock 00:00, both scores 0.
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_live_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, context.getResources().getString(R.string.vo_quarter) + " " + 1, "00:00", gameScheduleModel.visitorTeamModel.name, "0", gameScheduleModel.homeTeamModel.name, "0"));
                    }
                    // Applied to every pregame card, after setTimer as well, so a selected card
                    // inside the live window also ends at 15sp.
                    timeTV.setTextSize(15);
                    break;
                case 2: // live
                    liveTV.setVisibility(VISIBLE);
                    liveTvContainer.setVisibility(VISIBLE);
                    // In the live layout the scores take the place of the large team names, and
                    // the abbreviations move to the info lines.
                    liveProgress.startLiveProgressAnimation();

                    visitorInfoTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeInfoTV.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    visitorNameTV.setVisibility(GONE);
                    homeNameTV.setVisibility(GONE);

                    hrsMinTV.setVisibility(GONE);
                    timerTV.setVisibility(GONE);
                    timeSponsorIV.setVisibility(GONE);

                    visitorScoreTV.setVisibility(VISIBLE);
                    homeScoreTV.setVisibility(VISIBLE);

                    timeTV.setVisibility(VISIBLE);
                    awayHomeTV.setVisibility(VISIBLE);
                    arenaTV.setVisibility(VISIBLE);

                    String quarter = context.getResources().getString(R.string.vo_quarter);
                    // Detail scores are used only when both line scores exist; gameScheduleModel
                    // is already known to be non-null at this point.
                    if (gameDetailsModel != null && gameScheduleModel != null && gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        int vistorScore;
                        try {
                            // Shows the larger of the parsed detail score and the schedule score,
                            // e.g. detail "98" against schedule 95 gives 98. A null or non-numeric
                            // detail score throws and falls back to the schedule score.
                            vistorScore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) > gameScheduleModel.visitor_score ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) : gameScheduleModel.visitor_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            vistorScore = gameScheduleModel.visitor_score;
                        }
                        visitorScoreTV.setText("" + vistorScore);

                        int homeScore;
                        try {
                            // The home side follows the same larger-of-two rule and fallback.
                            homeScore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) > gameScheduleModel.home_score ? Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) : gameScheduleModel.home_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            homeScore = gameScheduleModel.home_score;
                        }
                        homeScoreTV.setText("" + homeScore);

                        // With details present, the status line comes from the details rather than
                        // the schedule.
                        timeTV.setText(gameDetailsModel.status_text);

                        int period = gameDetailsModel.period;
                        // Periods past the fourth are read as overtime counted from 1: period 6
                        // becomes OT 2, while period 4 stays quarter 4.
                        if (period > 4) {
                            quarter = context.getResources().getString(R.string.vo_ot);
                            period = period - 4;
                        }

                        String gameStatus = quarter + " " + period;
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_live_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, gameStatus, gameDetailsModel.clock, gameScheduleModel.visitorTeamModel.name, "" + vistorScore, gameScheduleModel.homeTeamModel.name, "" + homeScore));
                    } else {
                        visitorScoreTV.setText("" + gameScheduleModel.visitor_score);
                        homeScoreTV.setText("" + gameScheduleModel.home_score);

                        timeTV.setText(gameScheduleModel.status_text);

                        // Without details the spoken status falls back to quarter 1 at clock
                        // 00:00, with the schedule's scores.
                        String gameStatus = quarter + " " + 1;
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_live_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, gameStatus, "00:00", gameScheduleModel.visitorTeamModel.name, "" + gameScheduleModel.visitor_score, gameScheduleModel.homeTeamModel.name, "" + gameScheduleModel.home_score));
                    }

                    timeTV.setTextSize(18);
                    dateTV.setVisibility(GONE);
                    // Because dateTV is hidden in this layout, the away/home line carries the date
                    // and time, separated by bullet strings.
                    awayHomeTV.setText(String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, context.getString(R.string.bullet_icon), gameScheduleModel.dateText, context.getString(R.string.bullet_icon), gameScheduleModel.timeText));
                    arenaTV.setText(gameScheduleModel.arenaText);
                    break;
                case 3: // post
                    timeTV.setTextSize(18);
                    liveTV.setVisibility(GONE);
                    liveTvContainer.setVisibility(GONE);
                    liveProgress.stopLiveProgressAnimation();
                    // The postgame layout matches the live one except that dateTV stays visible
                    // and the live indicator is stopped.
                    visitorInfoTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeInfoTV.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    visitorNameTV.setVisibility(GONE);
                    homeNameTV.setVisibility(GONE);
                    timeSponsorIV.setVisibility(GONE);
                    visitorScoreTV.setVisibility(VISIBLE);
                    homeScoreTV.setVisibility(VISIBLE);

                    dateTV.setVisibility(VISIBLE);
                    timeTV.setVisibility(VISIBLE);
                    awayHomeTV.setVisibility(VISIBLE);
                    arenaTV.setVisibility(VISIBLE);

                    // Scores use the same larger-of-detail-and-schedule rule and parse fallback as
                    // the live case.
                    if (gameDetailsModel != null && gameScheduleModel != null && gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        int vistorScore;
                        try {
                            vistorScore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) > gameScheduleModel.visitor_score ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) : gameScheduleModel.visitor_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            vistorScore = gameScheduleModel.visitor_score;
                        }
                        visitorScoreTV.setText("" + vistorScore);
                        int homeScore;
                        try {
                            homeScore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) > gameScheduleModel.home_score ? Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) : gameScheduleModel.home_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            homeScore = gameScheduleModel.home_score;
                        }
                        homeScoreTV.setText("" + homeScore);

                        // The detail status text is shown only once the details also report code
                        // 3; otherwise the schedule's text is used.
                        if (gameDetailsModel.status_code == 3) {
                            timeTV.setText(gameDetailsModel.status_text);
                        } else {
                            timeTV.setText(gameScheduleModel.status_text);
                        }
                        //winner text for accessibility
                        String winningTeamText = vistorScore > homeScore ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;
                        // The visitor is named winner only on a strictly higher score, so a tie
                        // names the home team.
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_past_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, gameScheduleModel.visitorTeamModel.name, "" + vistorScore, gameScheduleModel.homeTeamModel.name, "" + homeScore, winningTeamText));
                    } else {
                        visitorScoreTV.setText("" + gameScheduleModel.visitor_score);
                        homeScoreTV.setText("" + gameScheduleModel.home_score);

                        timeTV.setText(gameScheduleModel.status_text);

                        //winner text for accessibility
                        String winningTeamText = gameScheduleModel.visitor_score > gameScheduleModel.home_score ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;
                        // Without details, the winner and spoken scores come only from the
                        // schedule entry.
                        AppUtils.setContentDescription(mView, context.getResources().getString(R.string.vo_past_game, gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name, gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name, gameScheduleModel.visitorTeamModel.name, "" + gameScheduleModel.visitor_score, gameScheduleModel.homeTeamModel.name, "" + gameScheduleModel.home_score, winningTeamText));
                    }

                    dateTV.setText(gameScheduleModel.dateText);
                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    hrsMinTV.setVisibility(GONE);
                    timerTV.setVisibility(GONE);
                    break;
            }

        }
    }

    private void setTimer(View mView, GameScheduleModel gameScheduleModel, TextView dateTV, TextView timeTV, TextView hrsMinTV, TextView timerTV, final ImageView timeSponsorIV, TextView awayHomeTV, final TextView liveTV) {
        // If the start time cannot be parsed, the method returns before touching any view, and the
        // card keeps the visibilities initUI set.
        String isoFormat = gameScheduleModel.dateISO;
        // The trailing Z is a quoted literal, so the parsed time uses SimpleDateFormat's default
        // time zone of the device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date timeFromISO = null;
        try {
            timeFromISO = format.parse(isoFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeFromISO == null) {
            return;
        }
        long currentTimeInMilliseconds = Calendar.getInstance().getTimeInMillis();
        // Milliseconds until the start; the value is negative once the start time has passed.
        long timeDiff = timeFromISO.getTime() - currentTimeInMilliseconds;


        //set the away home, date, arena details of the game
        awayHomeTV.setText(String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, context.getString(R.string.bullet_icon), gameScheduleModel.dateText, context.getString(R.string.bullet_icon), gameScheduleModel.timeText));

        // More than 61 seconds to go starts a countdown: a start 90000 ms away gives 29000 > 0, so
        // a timer runs for 90000 ms and ticks every 1000 ms. At 61 seconds or less, past starts
        // included, the card switches to the live look showing 0 to 0.
        if ((timeDiff - 61000) > 0) {
            final TextView visitorNameTV = findViewById(R.id.visitorTeamNameTextView);
            final TextView visitorScoreTV = findViewById(R.id.visitorTeamScoreTextView);
            final TextView homeScoreTV = findViewById(R.id.homeTeamScoreTextView);
            final TextView homeNameTV = findViewById(R.id.homeTeamNameTextView);
            visitorScoreTV.setVisibility(GONE);
            homeScoreTV.setVisibility(GONE);
            visitorNameTV.setVisibility(VISIBLE);
            homeNameTV.setVisibility(VISIBLE);

            visitorNameTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
            homeNameTV.setText(gameScheduleModel.homeTeamModel.abbreviation);

            liveTV.setVisibility(GONE);
            // The timer gets the four time views and this view as its listener; keeping it in the
            // field lets later redraws and detach cancel it.
            countDownTimer = new CustomCountDownTimer(context, timeDiff, 1000L, dateTV, timeTV, hrsMinTV, timerTV, this);
            countDownTimer.start(); // start timer
            // The clock sponsor comes from a different sponsor config than the card sponsor; a
            // null or blank URL leaves timeSponsorIV unchanged and logs no impression.
            String scoreboardSponsor = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());
            if (scoreboardSponsor != null && scoreboardSponsor.trim().length() > 0) {
                Picasso.get().load(scoreboardSponsor).into(timeSponsorIV);
                timeSponsorIV.setVisibility(VISIBLE);
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = "Scoreboard Sponsor";
                analyticsParamModel.hashMap.put("Link", "N/A");
                analyticsParamModel.type = "Sponsor";
                analyticsParamModel.hashMap.put("Screen", "Game");
                analyticsParamModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
            }

        } else {
            // Views not passed in as parameters are looked up again here.
            final TextView visitorNameTV = findViewById(R.id.visitorTeamNameTextView);
            final TextView visitorScoreTV = findViewById(R.id.visitorTeamScoreTextView);
            final TextView homeScoreTV = findViewById(R.id.homeTeamScoreTextView);
            final TextView homeNameTV = findViewById(R.id.homeTeamNameTextView);
            final TextView arenaTV = findViewById(R.id.arenaTV);
            visitorNameTV.setVisibility(GONE);
            homeNameTV.setVisibility(GONE);
            hrsMinTV.setVisibility(GONE);
            timerTV.setVisibility(GONE);
            visitorScoreTV.setVisibility(VISIBLE);
            homeScoreTV.setVisibility(VISIBLE);
            dateTV.setVisibility(GONE);
            timeTV.setVisibility(VISIBLE);
            awayHomeTV.setVisibility(VISIBLE);
            arenaTV.setVisibility(VISIBLE);
            // Scores read 0 because no game data is consulted in this branch.
            visitorScoreTV.setText("0");
            homeScoreTV.setText("0");

            // Showing the live label here also makes showGameDetail allow routing to the game
            // screen even when previews are hidden.
            liveTV.setVisibility(VISIBLE);
            findViewById(R.id.rlLiveTvContainer).setVisibility(VISIBLE);
            ((MIHLiveProgressAnimationView) findViewById(R.id.liveProgress)).startLiveProgressAnimation();
            // The schedule's status text takes the place of the countdown in the time slot.
            timeTV.setText(gameScheduleModel.status_text);
            arenaTV.setText(gameScheduleModel.arenaText);
            timeSponsorIV.setVisibility(GONE);
            TextView visitorInfoTV = findViewById(R.id.visitorTeamInfoTextView);
            TextView homeInfoTV = findViewById(R.id.homeTeamInfoTextView);
            visitorInfoTV.setText(gameScheduleModel.visitorTeamModel.abbreviation);
            homeInfoTV.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
    }

    /**
     * Returns false only when previews are hidden, the code is pregame (1) and the live label is
     * not showing. The label is checked at tap time, so its state after the latest redraw decides.
     */
    boolean showGameDetail(int gameStatus, TextView liveTV) {
        if (hide_game_preview && gameStatus == 1 && liveTV.getVisibility() != VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * True only when the flag is set and the state is non-empty and not active; a null or empty
     * state never disables routing.
     */
    private boolean isDisableNonActiveSchedules(String gameState) {
        return hide_non_active_schedule && !TextUtils.isEmpty(gameState) && !gameState.equalsIgnoreCase("active");
    }

    /**
     * Called through INotifyCountDownTimer by the timer this view registered with; a full initUI
     * cancels the old timer and works out the remaining time again.
     */
    @Override
    public void notifyDataSetChangedAdapter() {
        initUI();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only if detaching cancelled a countdown; other reattachments keep the current
        // content.
        if (timerCancelledOnDetach) {
            timerCancelledOnDetach = false;
            initUI();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the timer from updating views while this view is off screen, and
        // the flag lets reattaching restart it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            timerCancelledOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Needs initUI to have run first, because detailContainer is assigned there.
     */
    public void increaseProgress(float progressValue) {
        detailContainer.setProgress(progressValue);
    }

    /**
     * No state changes on any transition event; these bodies exist only to satisfy the listener
     * interface.
     */
    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }
}
