/*
 * Builds one scoreboard page per game schedule entry for a ViewPager and decides what each page
 * shows from a status code: 1 shows date and time or a countdown, 2 shows live scores, and 3 shows
 * final scores. instantiateItem picks that code as the higher of the schedule entry's code and the
 * cached game detail's code, then lays the page out to match. The controller string passed in
 * changes three things: which taps open the game screen, whether the sponsor logo is visible, and
 * which page gets the countdown. Two config flags are filled in by an async callback and read when
 * a page is tapped. A countdown started by setTimer is stored in the page's tag so destroyItem can
 * cancel it. Because every page is rebuilt on each data change, timers and sponsor impressions
 * restart with each rebuild.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.INotifyCountDownTimer;
import com.zaldevel.frontend.uithirdparty.MIHLiveProgressAnimationView;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.operation.SelectQueries;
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
 * Implements INotifyCountDownTimer so each CustomCountDownTimer it starts can ask it, through
 * notifyDataSetChangedAdapter, to rebuild every page.
 */
public class MIHGamePagerAdapter extends PagerAdapter implements INotifyCountDownTimer {

    private final Context context;
    /**
     * Read by index from instantiateItem and getObjectAtIndex. If it is null, getCount returns
     * zero, so the pager never asks for a page.
     */
    private final List<GameScheduleModel> models;
    /**
     * The typefaces are looked up once here and reused on every page, rather than loaded again on
     * each instantiateItem.
     */
    private final Typeface hustleBoldFont;
    private final Typeface openSansBoldFont, openSansRegularFont;
    /**
     * Compared case-insensitively against FEATURED_FEED_CONTROLLER, TEAM_SCHEDULE_CONTROLLER and
     * three other names. Any other value, including null, gets the plain layout with no click on
     * the page itself.
     */
    private final String controller;
    private final ApiManager apiManager;
    /**
     * Outside the featured feed, only the code-1 page whose game_id matches this value (ignoring
     * case) gets the countdown. While it stays empty, a page with a non-empty game_id never
     * matches.
     */
    public String gameId = "";
    /**
     * Called for every page of status 1 to 3 when the controller is FEATURED_FEED_CONTROLLER, with
     * no null check, so it must be set before those pages are built.
     */
    private MIHFeaturedAdapter.IScoreCardListener iScoreCardListener;
    /**
     * Both flags stay false until the config callback runs. Until then showGameDetail allows every
     * tap and isDisableNonActiveSchedules blocks none.
     */
    private boolean hide_game_preview;
    private boolean hide_non_active_schedule;

    /**
     * customToolbar is taken but never read. The controller string is stored as given, and its
     * trimmed, case-insensitive value picks the branch in instantiateItem.
     */
    public MIHGamePagerAdapter(RelativeLayout customToolbar, Context context, List<GameScheduleModel> models, String CONTROLLER) {
        this.context = context;
        this.models = models;

        this.hustleBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        this.openSansBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        this.openSansRegularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");
        this.controller = CONTROLLER;
        apiManager = ModuleManager.getInstance(context).getApiManager();

        // The flags are copied from the callback's model whenever onComplete runs. The click
        // handlers read them when a tap happens, not when the page is built, so a late config
        // still takes effect on pages that already exist.
        apiManager.getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel model, ErrorModel error) {
                hide_game_preview = model.hide_game_preview;
                hide_non_active_schedule = model.hide_non_active_schedule;
            }
        });
    }

    public void setScoreCardListener(MIHFeaturedAdapter.IScoreCardListener iScoreCardListener) {
        this.iScoreCardListener = iScoreCardListener;
    }

    /**
     * Returning POSITION_NONE for every object makes the ViewPager drop each page through
     * destroyItem and ask instantiateItem for it again on each notifyDataSetChanged. That is how
     * countdowns are cancelled and restarted.
     */
    @Override
    public int getItemPosition(Object object) {
        //recreate pages on every data set change
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return (models != null ? models.size() : 0);
    }

    /**
     * The page is inflated without a parent and only attached through container.addView at one of
     * the two return points. It is returned as its own key, which isViewFromObject relies on.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(context, R.layout.pager_row_game, null);
        ImageView visitorLogoImageView, homeLogoImageView, sponsor;
        TextView visitorNameTextView, visitorInfoTextView, visitorScoreTextView,
                homeScoreTextView, homeInfoTextView, homeNameTextView,
                dateTV, timeTV, hrsMinTV, timerTV, awayHomeTV, arenaTV, liveTV;
        RelativeLayout rlLiveTvContainer, middleContainer, detailContainer;
        MIHLiveProgressAnimationView mihLiveProgressAnimationView;
        View mainView = view.findViewById(R.id.viewForPager);
        mainView.setVisibility(View.VISIBLE);
        // The whole page's children are passed here before any text is set. The status branches
        // later give the root view one combined content description.
        AppUtils.disableChildAccessibility(view, true);

        visitorLogoImageView = view.findViewById(R.id.visitorTeamImageView);
        visitorNameTextView = view.findViewById(R.id.visitorTeamNameTextView);
        visitorInfoTextView = view.findViewById(R.id.visitorTeamInfoTextView);
        visitorScoreTextView = view.findViewById(R.id.visitorTeamScoreTextView);

        homeLogoImageView = view.findViewById(R.id.homeTeamImageView);
        homeNameTextView = view.findViewById(R.id.homeTeamNameTextView);
        homeInfoTextView = view.findViewById(R.id.homeTeamInfoTextView);
        homeScoreTextView = view.findViewById(R.id.homeTeamScoreTextView);

        dateTV = view.findViewById(R.id.dateTV);
        timeTV = view.findViewById(R.id.timeTV);
        hrsMinTV = view.findViewById(R.id.hrsMinTV);
        timerTV = view.findViewById(R.id.timerTV);
        awayHomeTV = view.findViewById(R.id.awayHomeTV);
        arenaTV = view.findViewById(R.id.arenaTV);
        sponsor = view.findViewById(R.id.timeSponsorIV);
        liveTV = view.findViewById(R.id.liveTV);

        rlLiveTvContainer = view.findViewById(R.id.rlLiveTvContainer);
        mihLiveProgressAnimationView = view.findViewById(R.id.liveProgress);

        middleContainer = view.findViewById(R.id.middleContainer);
        ImageView sponsorIV = view.findViewById(R.id.sponsorIV);
        detailContainer = view.findViewById(R.id.detailContainer);

        // Kept as a final local so the anonymous click listeners can read the live label's
        // visibility when tapped, through showGameDetail.
        final TextView liveTextView = liveTV;
        // A null entry is allowed: the page is still inflated, styled and added, but it gets no
        // data, listeners or sponsor.
        final GameScheduleModel gameScheduleModel = models.get(position);

        visitorNameTextView.setTypeface(this.hustleBoldFont);
        visitorInfoTextView.setTypeface(this.openSansBoldFont);
        visitorScoreTextView.setTypeface(this.hustleBoldFont);
        homeScoreTextView.setTypeface(this.hustleBoldFont);
        homeInfoTextView.setTypeface(this.openSansBoldFont);
        homeNameTextView.setTypeface(this.hustleBoldFont);
        dateTV.setTypeface(this.openSansBoldFont);
        timeTV.setTypeface(this.openSansBoldFont);
        hrsMinTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        timerTV.setTypeface(openSansRegularFont);
        awayHomeTV.setTypeface(this.openSansBoldFont);
        arenaTV.setTypeface(openSansRegularFont);
        liveTV.setTypeface(this.openSansBoldFont);

        if (gameScheduleModel != null) {
            // The game detail is looked up by game_id and may be null. When it is present, it also
            // feeds the scores, status text and period used below.
            GameDetailsModel gameDetailsModel = apiManager.getGameDetail(gameScheduleModel.game_id);

            int status_code;
            // The larger code wins, so a game whose detail reports 2 while the schedule still says
            // 1 is laid out as 2. With no detail, the schedule's code is used alone.
            if (gameDetailsModel != null) {
                status_code = gameDetailsModel.status_code >= gameScheduleModel.status_code
                        ? gameDetailsModel.status_code
                        : gameScheduleModel.status_code;
            } else {
                status_code = gameScheduleModel.status_code;
            }

            // Made visible for every page first. The team-schedule branch then makes it INVISIBLE,
            // and the non-active branch makes it GONE.
            sponsorIV.setVisibility(View.VISIBLE);
            // A sponsor impression is logged on every instantiation where the sponsor stays visible.
            // Because pages are rebuilt on each data set change, the same page can log it repeatedly.
            String sponsorUrl = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardPrimarySponser.getValue());
            // A null or blank URL leaves the image view empty and logs no impression.
            if (sponsorUrl != null && sponsorUrl.trim().length() > 0) {
                Picasso.get().load(sponsorUrl).into(sponsorIV);
                AnalyticsParamModel mParamModel = new AnalyticsParamModel();
                mParamModel.title = "Scoreboard Sponsor";
                mParamModel.hashMap.put("Link", "N/A");
                mParamModel.type = "Sponsor";
                mParamModel.hashMap.put("Screen", "Game");
                mParamModel.hashMap.put("Advertiser", "N/A");
                // True in the two cases where this page later hides sponsorIV: the team-schedule
                // controller, or a game_state that is non-empty and not "active" (ignoring case).
                // A null or empty game_state counts as active here.
                boolean sponsorHidden = (this.controller != null && this.controller.equalsIgnoreCase("TEAM_SCHEDULE_CONTROLLER"))
                        || (!TextUtils.isEmpty(gameScheduleModel.game_state) && !gameScheduleModel.game_state.equalsIgnoreCase("active"));
                if (!sponsorHidden) {
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, mParamModel);
                }
            }

            // Only this branch checks the two config flags before opening the game screen, and
            // only this branch reports a background color to iScoreCardListener.
            if (this.controller != null && this.controller.trim().length() > 0 &&
                    this.controller.trim().equalsIgnoreCase("FEATURED_FEED_CONTROLLER")) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checked on each tap, so a config that arrives after the page was built
                        // can still block taps on a game whose state is not active.
                        if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                            return;
                        }

                        int status_code;
                        // The status is worked out again at tap time from a fresh detail lookup,
                        // so a game that went live after the page was built is judged by its
                        // current code, not the one captured at build time.
                        GameDetailsModel gameDetailsModel = apiManager.getGameDetail(gameScheduleModel.game_id);
                        if (gameDetailsModel != null) {
                            status_code = gameDetailsModel.status_code >= gameScheduleModel.status_code
                                    ? gameDetailsModel.status_code
                                    : gameScheduleModel.status_code;
                        } else {
                            status_code = gameScheduleModel.status_code;
                        }

                        // Blocks the tap only for a code-1 game while hide_game_preview is on and
                        // the live label is not visible.
                        if (!showGameDetail(status_code, liveTextView)) return;

                        // The route template's {gid}, {league_Id} and {league_Year} placeholders
                        // are filled from the entry. With an empty game_id nothing opens.
                        if (!TextUtils.isEmpty(gameScheduleModel.game_id)) {
                            String routeUrl = RouterMap.GameScreen.getValue();
                            routeUrl = routeUrl.replace("{gid}", gameScheduleModel.game_id);
                            routeUrl = routeUrl.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                            routeUrl = routeUrl.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, routeUrl, false);
                        }
                    }
                });

                // Codes 1 and 2 get the white background and codes 3 the grey one. Any other code
                // leaves the layout's own background and reports nothing to the listener.
                switch (status_code) {
                    case 1:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        iScoreCardListener.changeBackgroundColor(R.color.white);
                        break;
                    case 2:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        iScoreCardListener.changeBackgroundColor(R.color.white);
                        break;
                    case 3:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                        iScoreCardListener.changeBackgroundColor(R.color.athensGrey);
                        break;
                    default:
                        break;
                }

            } else if (this.controller != null && this.controller.equalsIgnoreCase("TEAM_SCHEDULE_CONTROLLER")) {
                //open the game screen with game id, league id and league year

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(gameScheduleModel.game_id)) {
                            String routeUrl = RouterMap.GameScreen.getValue();
                            routeUrl = routeUrl.replace("{gid}", gameScheduleModel.game_id);
                            routeUrl = routeUrl.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                            routeUrl = routeUrl.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, routeUrl, false);
                        }
                    }
                });
                // INVISIBLE rather than GONE keeps the logo's space in the layout, so the page
                // keeps the same shape as in the other modes.
                sponsorIV.setVisibility(View.INVISIBLE);
                switch (status_code) {
                    case 1:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        break;
                    case 2:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        break;
                    case 3:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                        break;
                    default:
                        break;
                }
            } else {
                sponsorIV.setVisibility(View.VISIBLE);
                switch (status_code) {
                    case 1:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        break;
                    case 2:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                        break;
                    case 3:
                        detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                        middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                        break;
                    default:
                        break;
                }
            }

            // A blank URL shows the fallback drawable directly. Otherwise the same drawable is
            // shown as a placeholder while Picasso loads.
            if (gameScheduleModel.visitorLogoUrl != null && gameScheduleModel.visitorLogoUrl.trim().length() > 0) {
                Picasso.get().load(gameScheduleModel.visitorLogoUrl)
                        .placeholder(R.drawable.team_fallback_logo).into(visitorLogoImageView);
            } else {
                visitorLogoImageView.setImageResource(R.drawable.team_fallback_logo);
            }

            if (gameScheduleModel.homeLogoUrl != null && gameScheduleModel.homeLogoUrl.trim().length() > 0) {
                Picasso.get().load(gameScheduleModel.homeLogoUrl)
                        .placeholder(R.drawable.team_fallback_logo).into(homeLogoImageView);
            } else {
                homeLogoImageView.setImageResource(R.drawable.team_fallback_logo);
            }

            // Captured at build time for the logo listeners, unlike the page click in the featured
            // feed, which recomputes the code on each tap.
            final int finalStatusCode = status_code;
            visitorLogoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A team-specific jersey URL takes priority and opens as given, skipping both
                    // config checks.
                    if (!TextUtils.isEmpty(gameScheduleModel.visitor_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameScheduleModel.visitor_jersey_click_url, false);
                        return;
                    }
                    // Without a jersey URL, a logo tap opens the game screen only when the
                    // controller is non-empty and is none of the three excluded names; in those
                    // screens it does nothing.
                    if (!TextUtils.isEmpty(controller)
                            && !controller.equalsIgnoreCase("UPCOMING_GAME_CONTROLLER")
                            && !controller.equalsIgnoreCase("GAME_DETAIL_CONTROLLER")
                            && !controller.equalsIgnoreCase("PLAY_BY_PLAY_CONTROLLER")) {
                        if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                            return;
                        }

                        if (!showGameDetail(finalStatusCode, liveTextView)) return;

                        String routeUrl = RouterMap.GameScreen.getValue();
                        routeUrl = routeUrl.replace("{gid}", gameScheduleModel.game_id);
                        routeUrl = routeUrl.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                        routeUrl = routeUrl.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, routeUrl, false);
                    }
                }
            });

            homeLogoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(gameScheduleModel.home_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, gameScheduleModel.home_jersey_click_url, false);
                        return;
                    }
                    if (!TextUtils.isEmpty(controller)
                            && !controller.equalsIgnoreCase("UPCOMING_GAME_CONTROLLER")
                            && !controller.equalsIgnoreCase("GAME_DETAIL_CONTROLLER")
                            && !controller.equalsIgnoreCase("PLAY_BY_PLAY_CONTROLLER")) {
                        if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                            return;
                        }

                        if (!showGameDetail(finalStatusCode, liveTextView)) return;

                        String routeUrl = RouterMap.GameScreen.getValue();
                        routeUrl = routeUrl.replace("{gid}", gameScheduleModel.game_id);
                        routeUrl = routeUrl.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                        routeUrl = routeUrl.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, routeUrl, false);
                    }
                }
            });

            /** Games whose state is not active **/
            if (!TextUtils.isEmpty(gameScheduleModel.game_state) &&
                    !gameScheduleModel.game_state.equalsIgnoreCase("active")) {
                // Hides the live label, the scores and every date, time and sponsor view, then
                // reuses timeTV alone as a large centered label for status_text.
                liveTV.setVisibility(View.GONE);
                rlLiveTvContainer.setVisibility(View.GONE);
                mihLiveProgressAnimationView.stopLiveProgressAnimation();

                visitorScoreTextView.setVisibility(View.GONE);
                homeScoreTextView.setVisibility(View.GONE);
                visitorNameTextView.setVisibility(View.VISIBLE);
                homeNameTextView.setVisibility(View.VISIBLE);
                awayHomeTV.setVisibility(View.GONE);
                arenaTV.setVisibility(View.GONE);
                dateTV.setVisibility(View.GONE);
                timeTV.setVisibility(View.GONE);
                hrsMinTV.setVisibility(View.GONE);
                timerTV.setVisibility(View.GONE);
                sponsor.setVisibility(View.GONE);
                sponsorIV.setVisibility(View.GONE);

                // timeTV is shown again right after being hidden above. The CENTER_IN_PARENT rule
                // is added to its existing layout params so the status text sits in the middle of
                // its parent.
                timeTV.setVisibility(View.VISIBLE);
                timeTV.setTextSize(18);
                timeTV.setText(gameScheduleModel.status_text);
                timeTV.setMaxLines(5);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeTV.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                timeTV.setLayoutParams(layoutParams);

                String vRecordString = gameScheduleModel.getVisitorRecordFromStanding();
                String hRecordString = gameScheduleModel.getHomeRecordFromStanding();

                visitorInfoTextView.setText(vRecordString);
                homeInfoTextView.setText(hRecordString);
                visitorNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                homeNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);

                detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));

                // Returns early so the status switch below never runs for a game that is not
                // active, whatever its status code.
                container.addView(view, 0);

                return view;
            }

            switch (status_code) {
                // A code-1 page shows the records from the standings under the team abbreviations,
                // with scores hidden. It then shows either a live countdown or a fixed date and
                // time.
                case 1: {
                    liveTV.setVisibility(View.GONE);
                    rlLiveTvContainer.setVisibility(View.GONE);
                    mihLiveProgressAnimationView.stopLiveProgressAnimation();

                    String vRecordString = gameScheduleModel.getVisitorRecordFromStanding();
                    String hRecordString = gameScheduleModel.getHomeRecordFromStanding();

                    visitorInfoTextView.setText(vRecordString);
                    homeInfoTextView.setText(hRecordString);

                    visitorScoreTextView.setVisibility(View.GONE);
                    homeScoreTextView.setVisibility(View.GONE);
                    visitorNameTextView.setVisibility(View.VISIBLE);
                    homeNameTextView.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);
                    visitorNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    if (this.controller != null && this.controller.trim().length() > 0 &&
                            this.controller.trim().equalsIgnoreCase("FEATURED_FEED_CONTROLLER")) {

                        // In the featured feed, only the page at the position held in
                        // SelectQueries.currentGamePosition gets the countdown; every other code-1
                        // page shows its date and time.
                        if (SelectQueries.currentGamePosition == position) {
                            dateTV.setVisibility(View.GONE);
                            timeTV.setVisibility(View.GONE);
                            hrsMinTV.setVisibility(View.VISIBLE);
                            timerTV.setVisibility(View.VISIBLE);

                            // setTimer may undo the visibilities just set. If the start time fails
                            // to parse, it shows date and time instead; if 61 seconds or less
                            // remain, it switches the page to the live layout with a 0–0 score.
                            setTimer(view, gameScheduleModel, dateTV, timeTV, hrsMinTV, timerTV, sponsor, awayHomeTV, liveTV);

                            AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_upcoming_game,
                                    gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                    gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                    gameScheduleModel.dateText,
                                    gameScheduleModel.timeText,
                                    gameScheduleModel.arenaText + ""
                            ));

                        } else {
                            timeTV.setVisibility(View.VISIBLE);
                            timeTV.setText(gameScheduleModel.timeText);
                            dateTV.setVisibility(View.VISIBLE);
                            dateTV.setText(gameScheduleModel.dateText);
                            hrsMinTV.setVisibility(View.GONE);
                            timerTV.setVisibility(View.GONE);
                            sponsor.setVisibility(View.GONE);

                            // Pages without a countdown still use the vo_live_game description,
                            // filled with quarter 1, clock 00:00 and a 0–0 score.
                            AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_live_game,
                                    gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                    gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                    context.getResources().getString(R.string.vo_quarter) + " " + "1",
                                    "00:00",
                                    gameScheduleModel.visitorTeamModel.name, "0",
                                    gameScheduleModel.homeTeamModel.name, "0"));
                        }
                    } else {
                        // Outside the featured feed, the page is chosen by game_id matching the
                        // public gameId field rather than by position. game_id must be non-null
                        // here.
                        if (gameScheduleModel.game_id.equalsIgnoreCase(gameId)) {
                            dateTV.setVisibility(View.GONE);
                            timeTV.setVisibility(View.GONE);
                            hrsMinTV.setVisibility(View.VISIBLE);
                            timerTV.setVisibility(View.VISIBLE);

                            setTimer(view, gameScheduleModel, dateTV, timeTV, hrsMinTV, timerTV, sponsor, awayHomeTV, liveTV);

                            AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_upcoming_game,
                                    gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                    gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                    gameScheduleModel.dateText,
                                    gameScheduleModel.timeText,
                                    gameScheduleModel.arenaText
                            ));
                        } else {
                            timeTV.setVisibility(View.VISIBLE);
                            timeTV.setText(gameScheduleModel.timeText);
                            dateTV.setVisibility(View.VISIBLE);
                            dateTV.setText(gameScheduleModel.dateText);
                            hrsMinTV.setVisibility(View.GONE);
                            timerTV.setVisibility(View.GONE);
                            sponsor.setVisibility(View.GONE);

                            AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_live_game,
                                    gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                    gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                    context.getResources().getString(R.string.vo_quarter) + " " + "1",
                                    "00:00",
                                    gameScheduleModel.visitorTeamModel.name, "0",
                                    gameScheduleModel.homeTeamModel.name, "0"));
                        }
                    }

                    // Applied after both branches, so every code-1 page ends with size 15 for
                    // timeTV, unlike the size 18 used for codes 2 and 3.
                    timeTV.setTextSize(15);

                    break;
                }
                case 2:
                    // A code-2 page shows the live label and starts its progress animation. The
                    // team abbreviations move to the info views, and the name views are hidden in
                    // favour of the scores.
                    liveTV.setVisibility(View.VISIBLE);
                    rlLiveTvContainer.setVisibility(View.VISIBLE);
                    mihLiveProgressAnimationView.startLiveProgressAnimation();

                    visitorInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);

                    visitorNameTextView.setVisibility(View.GONE);
                    homeNameTextView.setVisibility(View.GONE);
                    hrsMinTV.setVisibility(View.GONE);
                    timerTV.setVisibility(View.GONE);
                    sponsor.setVisibility(View.GONE);
                    visitorScoreTextView.setVisibility(View.VISIBLE);
                    homeScoreTextView.setVisibility(View.VISIBLE);
                    timeTV.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);

                    String periodLabel = context.getResources().getString(R.string.vo_quarter);

                    //use the higher of the line score and the schedule score
                    if (gameDetailsModel != null && gameScheduleModel != null &&
                            gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        int vscore = 0, hscore = 0;

                        // Each score is the larger of the parsed line score and the schedule
                        // score. For example, a line score of "98" against a schedule score of 95
                        // shows 98. A non-numeric or null line score throws NumberFormatException
                        // and falls back to 95.
                        try {
                            vscore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) > gameScheduleModel.visitor_score
                                    ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) : gameScheduleModel.visitor_score;

                        } catch (Exception e) {
                            e.printStackTrace();
                            vscore = gameScheduleModel.visitor_score;
                        }

                        visitorScoreTextView.setText(vscore + "");

                        try {
                            hscore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) > gameScheduleModel.home_score
                                    ? Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) : gameScheduleModel.home_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            hscore = gameScheduleModel.home_score;
                        }

                        homeScoreTextView.setText(hscore + "");
                        // With detail present, the status text and clock come from the detail
                        // rather than from the schedule entry.
                        timeTV.setText(gameDetailsModel.status_text);

                        int totalQuarterCount = gameDetailsModel.period;

                        // Periods after the fourth are counted as overtime. For example, period 6
                        // becomes count 2 with the vo_ot label, while period 3 stays quarter 3.
                        if (totalQuarterCount > 4) {
                            totalQuarterCount = totalQuarterCount - 4;
                            periodLabel = context.getResources().getString(R.string.vo_ot);
                        }

                        AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_live_game,
                                gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                periodLabel + " " + totalQuarterCount,
                                gameDetailsModel.clock,
                                gameScheduleModel.visitorTeamModel.name, vscore + "",
                                gameScheduleModel.homeTeamModel.name, hscore + ""
                        ));
                    } else {
                        // Without line scores, the schedule scores are shown and the spoken
                        // summary assumes quarter 1 at clock 00:00.
                        int vscore = gameScheduleModel.visitor_score;
                        int hscore = gameScheduleModel.home_score;
                        visitorScoreTextView.setText(vscore + "");


                        homeScoreTextView.setText(hscore + "");
                        timeTV.setText(gameScheduleModel.status_text);

                        periodLabel = periodLabel + " " + 1;

                        AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_live_game,
                                gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                periodLabel,
                                "00:00",
                                gameScheduleModel.visitorTeamModel.name, vscore + "",
                                gameScheduleModel.homeTeamModel.name, hscore + ""
                        ));
                    }

                    timeTV.setTextSize(18);

                    dateTV.setVisibility(View.GONE);
                    // dateTV is hidden, so the date is folded into awayHomeTV as awayHomeText,
                    // date and time joined by the bullet_icon string.
                    String txtToLive = String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText,
                            context.getString(R.string.bullet_icon),
                            gameScheduleModel.dateText,
                            context.getString(R.string.bullet_icon),
                            gameScheduleModel.timeText);
                    awayHomeTV.setText(txtToLive);
                    arenaTV.setText(gameScheduleModel.arenaText);

                    break;
                case 3:
                    // A code-3 page hides the live label and stops its animation, then shows final
                    // scores along with date, time, venue and the winner in the spoken summary.
                    timeTV.setTextSize(18);
                    liveTV.setVisibility(View.GONE);
                    rlLiveTvContainer.setVisibility(View.GONE);
                    mihLiveProgressAnimationView.stopLiveProgressAnimation();


                    // Only the featured feed adds a record under each abbreviation, on a second
                    // line. The line-score record is used when non-blank, otherwise the standings
                    // record.
                    if (this.controller != null && this.controller.trim().length() > 0 &&
                            this.controller.trim().equalsIgnoreCase("FEATURED_FEED_CONTROLLER")) {
                        if (gameDetailsModel != null && gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                            if (gameDetailsModel.visitorLineScoreDBModel.record != null && gameDetailsModel.visitorLineScoreDBModel.record.trim().length() > 0) {
                                visitorInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation + "\n" + gameDetailsModel.visitorLineScoreDBModel.record);
                            } else {
                                String vRecordString = gameScheduleModel.getVisitorRecordFromStanding();
                                visitorInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation + "\n" + vRecordString);
                            }

                            if (gameDetailsModel.homeLineScoreDBModel.record != null && gameDetailsModel.homeLineScoreDBModel.record.trim().length() > 0) {
                                homeInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation + "\n" + gameDetailsModel.homeLineScoreDBModel.record);
                            } else {
                                String hRecordString = gameScheduleModel.getHomeRecordFromStanding();
                                homeInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation + "\n" + hRecordString);
                            }
                        } else {
                            String vRecordString = gameScheduleModel.getVisitorRecordFromStanding();
                            String hRecordString = gameScheduleModel.getHomeRecordFromStanding();
                            visitorInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation + "\n" + vRecordString);
                            homeInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation + "\n" + hRecordString);
                        }

                    } else {
                        // Other controllers show only the abbreviations in the info views.
                        visitorInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                        homeInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    }

                    visitorNameTextView.setVisibility(View.GONE);
                    homeNameTextView.setVisibility(View.GONE);
                    hrsMinTV.setVisibility(View.GONE);
                    timerTV.setVisibility(View.GONE);
                    sponsor.setVisibility(View.GONE);
                    visitorScoreTextView.setVisibility(View.VISIBLE);
                    homeScoreTextView.setVisibility(View.VISIBLE);
                    dateTV.setVisibility(View.VISIBLE);
                    timeTV.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);

                    //use the higher of the line score and the schedule score
                    if (gameDetailsModel != null && gameScheduleModel != null &&
                            gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        int vscore = 0, hscore = 0;

                        try {
                            vscore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) > gameScheduleModel.visitor_score
                                    ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) : gameScheduleModel.visitor_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            vscore = gameScheduleModel.visitor_score;
                        }
                        visitorScoreTextView.setText(vscore + "");

                        try {
                            hscore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) > gameScheduleModel.home_score
                                    ? Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) : gameScheduleModel.home_score;
                        } catch (Exception e) {
                            e.printStackTrace();
                            hscore = gameScheduleModel.home_score;
                        }
                        homeScoreTextView.setText(hscore + "");

                        // The detail's status text is used only when the detail itself reports
                        // code 3. If the code-3 page came from the schedule entry outranking the
                        // detail, the schedule's status text is used.
                        if (gameDetailsModel.status_code == 3) {
                            timeTV.setText(gameDetailsModel.status_text);
                        } else {
                            timeTV.setText(gameScheduleModel.status_text);
                        }

                        // The comparison is strict, so a tie names the home team as winner. For
                        // example, 100 to 100 gives win_index 1.
                        int win_index = vscore > hscore ? 0 : 1;
                        String winTeamName = win_index == 0 ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;

                        AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_past_game,
                                gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                gameScheduleModel.visitorTeamModel.name, vscore + "",
                                gameScheduleModel.homeTeamModel.name, hscore + "", winTeamName
                        ));
                    } else {
                        visitorScoreTextView.setText(gameScheduleModel.visitor_score + "");
                        homeScoreTextView.setText(gameScheduleModel.home_score + "");
                        timeTV.setText(gameScheduleModel.status_text);

                        // Same winner rule, applied to the schedule scores because no line scores
                        // are available.
                        int win_index = gameScheduleModel.visitor_score > gameScheduleModel.home_score ? 0 : 1;
                        String winTeamName = win_index == 0 ? gameScheduleModel.visitorTeamModel.name : gameScheduleModel.homeTeamModel.name;

                        AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_past_game,
                                gameScheduleModel.visitorTeamModel.city + " " + gameScheduleModel.visitorTeamModel.name,
                                gameScheduleModel.homeTeamModel.city + " " + gameScheduleModel.homeTeamModel.name,
                                gameScheduleModel.visitorTeamModel.name, gameScheduleModel.visitor_score + "",
                                gameScheduleModel.homeTeamModel.name, gameScheduleModel.home_score + "", winTeamName
                        ));
                    }

                    dateTV.setText(gameScheduleModel.dateText);
                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    break;
                default:
                    break;
            }
        }


        // Reached for active games of any status and for null entries. Index 0 places the page
        // first among the container's children.
        container.addView(view, 0);
        return view;
    }

    /**
     * Chooses between a running countdown and an early switch to the live layout, based on how far
     * the game's start time in dateISO is from now.
     */
    private void setTimer(final View view, final GameScheduleModel gameScheduleModel, TextView dateTV, TextView timeTV, TextView hrsMinTV, TextView timerTV, ImageView sponsor, TextView awayHomeTV, TextView liveTV) {
        String dateTxt = gameScheduleModel.dateISO;
        // The text must match this pattern exactly, including milliseconds, or parsing fails. A
        // null dateISO throws NullPointerException, which is caught the same way.
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        Date gameDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            gameDate = sdf.parse(dateTxt);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Without a parsable start time, the page shows plain date and time with no countdown and
        // no clock sponsor, and no timer is stored in the tag.
        if (gameDate == null) {
            timeTV.setVisibility(View.VISIBLE);
            timeTV.setText(gameScheduleModel.timeText);
            dateTV.setVisibility(View.VISIBLE);
            dateTV.setText(gameScheduleModel.dateText);
            hrsMinTV.setVisibility(View.GONE);
            timerTV.setVisibility(View.GONE);
            sponsor.setVisibility(View.GONE);
            return;
        }
        long eTime = gameDate.getTime();
        long cTime = Calendar.getInstance().getTimeInMillis();
        // Milliseconds until the start time; negative once the start time has passed.
        long diff = eTime - cTime;

        // Written before the countdown check, so awayHomeTV carries the combined away/home, date
        // and time line in both outcomes.
        String txtToLive = String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText,
                context.getString(R.string.bullet_icon),
                gameScheduleModel.dateText,
                context.getString(R.string.bullet_icon),
                gameScheduleModel.timeText);
        awayHomeTV.setText(txtToLive);

        // The countdown runs only while more than 61 seconds remain. For example, a game 120000 ms
        // away starts a timer ticking every 1000 ms, while a game 60000 ms away or already started
        // takes the live layout below. The timer gets the four date and time views to update, and
        // this adapter as its listener.
        if (diff - 61000 > 0) {
            // Kept on the page, so destroyItem cancels it when the page goes.
            view.setTag(new CustomCountDownTimer(context, diff, 1000, dateTV, timeTV, hrsMinTV, timerTV, this).start());
            // The clock sponsor is loaded and its impression logged each time a countdown page is
            // built. It stays GONE when no URL is configured.
            String sponsorUrl = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());
            if (sponsorUrl != null && sponsorUrl.trim().length() > 0) {
                Picasso.get().load(sponsorUrl).into(sponsor);
                sponsor.setVisibility(View.VISIBLE);
                AnalyticsParamModel mParamModel = new AnalyticsParamModel();
                mParamModel.title = "Scoreboard Sponsor";
                mParamModel.hashMap.put("Link", "N/A");
                mParamModel.type = "Sponsor";
                mParamModel.hashMap.put("Screen", "Game");
                mParamModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, mParamModel);
            }
        } else {
            // Within 61 seconds of the start, or after it, the page is shown as live before any
            // live data arrives: 0–0 scores, the live label with its animation, and status_text in
            // timeTV. Views not passed in are looked up again from the page.
            TextView visitorNameTextView = view.findViewById(R.id.visitorTeamNameTextView);
            TextView visitorScoreTextView = view.findViewById(R.id.visitorTeamScoreTextView);
            TextView homeScoreTextView = view.findViewById(R.id.homeTeamScoreTextView);
            TextView homeNameTextView = view.findViewById(R.id.homeTeamNameTextView);
            TextView arenaTV = view.findViewById(R.id.arenaTV);
            visitorNameTextView.setVisibility(View.GONE);
            homeNameTextView.setVisibility(View.GONE);
            hrsMinTV.setVisibility(View.GONE);
            timerTV.setVisibility(View.GONE);
            visitorScoreTextView.setVisibility(View.VISIBLE);
            homeScoreTextView.setVisibility(View.VISIBLE);
            dateTV.setVisibility(View.GONE);
            timeTV.setVisibility(View.VISIBLE);
            awayHomeTV.setVisibility(View.VISIBLE);
            arenaTV.setVisibility(View.VISIBLE);
            visitorScoreTextView.setText("0");
            homeScoreTextView.setText("0");
            liveTV.setVisibility(View.VISIBLE);
            view.findViewById(R.id.rlLiveTvContainer).setVisibility(View.VISIBLE);
            ((MIHLiveProgressAnimationView) view.findViewById(R.id.liveProgress)).startLiveProgressAnimation();
            timeTV.setText(gameScheduleModel.status_text);
            arenaTV.setText(gameScheduleModel.arenaText);

            sponsor.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.visitorTeamInfoTextView)).setText(gameScheduleModel.visitorTeamModel.abbreviation);
            ((TextView) view.findViewById(R.id.homeTeamInfoTextView)).setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
    }

    /**
     * Works because instantiateItem returns the page view itself as the key object.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only pages that started a countdown carry a CountDownTimer tag. Cancelling it here stops
        // a detached page's timer from ticking, and from calling back into the adapter, after the
        // page is removed.
        if (((View) object).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) ((View) object).getTag()).cancel();
        }
        // The cast requires pager_row_game's root to be a RelativeLayout; any other root would
        // throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Called through INotifyCountDownTimer. Because getItemPosition always returns POSITION_NONE,
     * this tears down and rebuilds every page, cancelling the current timers and possibly starting
     * new ones.
     */
    @Override
    public void notifyDataSetChangedAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Returns the entry directly from the shared list. The position must be within 0 to getCount()
     * minus 1.
     */
    public GameScheduleModel getObjectAtIndex(int position) {
        return models.get(position);
    }

    /**
     * Returns false only when hide_game_preview is on, the code is 1, and the live label is not
     * visible. A code-1 page that setTimer switched to the live layout has a visible label, so it
     * still opens.
     */
    boolean showGameDetail(int status_code, TextView liveTV) {
        return !hide_game_preview ||
                status_code != 1 ||
                liveTV.getVisibility() == View.VISIBLE;
    }

    /**
     * True only when hide_non_active_schedule is on and game_state is non-empty and not "active"
     * (ignoring case). A null or empty state is never blocked.
     */
    private boolean isDisableNonActiveSchedules(String game_state) {
        return hide_non_active_schedule &&
                !TextUtils.isEmpty(game_state) &&
                !game_state.equalsIgnoreCase("active");
    }
}
