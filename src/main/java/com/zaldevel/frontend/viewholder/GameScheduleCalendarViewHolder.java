/*
 * Binds one game's schedule entry onto the views of a calendar cell, choosing an upcoming, live or
 * final layout. populateData picks the status as the higher of the schedule code and the cached
 * game-detail code. It then loads the logos, sets tap routes, fills text and visibility in one
 * switch and backgrounds in a second. For the upcoming game whose id equals currentGameId,
 * setTimer parses the start time and starts a CustomCountDownTimer, kept in a field so the next
 * populateData call cancels it. The public view fields are never looked up here, so the caller
 * must assign them before binding.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.interfaces.INotifyCountDownTimer;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterMap;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.CustomCountDownTimer;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GameScheduleCalendarViewHolder implements INotifyCountDownTimer {

    /**
     * Assigned by the code that inflates the cell; populateData uses them without null checks.
     */
    public RelativeLayout detailContainer, middleContainer;
    public ImageView timeSponsorIV, sponsorIV,visitorTeamImageView,homeTeamImageView;
    public TextView timerTV, hrsMinTV, dateTV, liveTV, arenaTV, awayHomeTV, timeTV, buyTicketTextView,visitorTeamNameTextView,homeTeamNameTextView,homeTeamScoreTextView,visitorTeamScoreTextView,homeTeamInfoTextView,visitorTeamInfoTextView;
    /**
     * Created only by setTimer, when the start is more than 61 seconds away, and cancelled at the
     * top of every populateData so a reused holder does not keep an older game's countdown running
     * into these views.
     */
    public CustomCountDownTimer countDownTimer;
    /**
     * Saved by populateData for setTimer, which reads the start time and display text from these
     * two fields rather than from parameters.
     */
    private GameScheduleModel gameScheduleModel;
    private Context context;

    /**
     * A null gameScheduleModel binds nothing, though both fields are still overwritten.
     * currentGameId picks the one upcoming game that shows a countdown, and apiManager supplies
     * cached game details that can override the schedule's status and scores.
     */
    public void populateData(Context context, GameScheduleModel gameScheduleModel, ApiManager apiManager, String currentGameId) {
        this.gameScheduleModel = gameScheduleModel;
        this.context = context;
        // Takes the higher status code so a stale schedule never shows an earlier state than the
        // details. Example: schedule 1 and details 2 gives 2 (live); a missing details object
        // falls back to the schedule's code. A code outside 1 to 3 matches neither switch, so the
        // cell keeps the previous bind's layout.
        int gameStatus;
        if (gameScheduleModel != null) {
            GameDetailsModel gameDetailsModel = apiManager.getGameDetail(gameScheduleModel.game_id);
            if (gameDetailsModel != null) {
                if (gameDetailsModel.status_code >= gameScheduleModel.status_code) {
                    gameStatus = gameDetailsModel.status_code;
                } else {
                    gameStatus = gameScheduleModel.status_code;
                }
            }
            else {
                gameStatus = gameScheduleModel.status_code;
            }
            // Record text set for every status; the live and final cases overwrite it with team
            // abbreviations.
            visitorTeamInfoTextView.setText(gameScheduleModel.getVisitorRecordFromStanding());
            homeTeamInfoTextView.setText(gameScheduleModel.getHomeRecordFromStanding());

            // A missing or blank URL cancels any pending Picasso load into this view and clears
            // the bitmap, so an earlier load for a recycled cell cannot finish later and show
            // another team's logo.
            if (gameScheduleModel.visitorLogoUrl != null && gameScheduleModel.visitorLogoUrl.trim().length() > 0) {
                Picasso.get().load(gameScheduleModel.visitorLogoUrl).into(visitorTeamImageView);
            } else {
                Picasso.get().cancelRequest(visitorTeamImageView);
                visitorTeamImageView.setImageBitmap(null);
            }
            if ( gameScheduleModel.homeLogoUrl != null && gameScheduleModel.homeLogoUrl.trim().length()>0){
                Picasso.get().load(gameScheduleModel.homeLogoUrl).into(homeTeamImageView);
            }else {
                Picasso.get().cancelRequest(homeTeamImageView);
                homeTeamImageView.setImageBitmap(null);
            }

            // The tap handler reads the captured parameter, not the field. A non-empty jersey URL
            // is opened through the router; otherwise a game-screen route is built from the
            // template.
            visitorTeamImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(gameScheduleModel.visitor_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context,gameScheduleModel.visitor_jersey_click_url,true);
                    }
                    else {
                        // String.replace substitutes every occurrence of each placeholder;
                        // league_year is an int turned into text, and the league id goes through
                        // AppUtils.formatLeagueId first.
                        String url = RouterMap.GameScreen.getValue().replace("{gid}",gameScheduleModel.game_id).replace("{league_Id}",AppUtils.formatLeagueId(gameScheduleModel.league_id)).replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context,url,false);
                    }
                }
            });
            homeTeamImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(gameScheduleModel.home_jersey_click_url)) {
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context,gameScheduleModel.home_jersey_click_url,true);
                    }
                    else {
                        String url = RouterMap.GameScreen.getValue().replace("{gid}",gameScheduleModel.game_id).replace("{league_Id}",AppUtils.formatLeagueId(gameScheduleModel.league_id)).replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context,url,true);
                    }
                }
            });

            // Cancelled before the switch, so a live or final bind also stops a timer left from an
            // earlier upcoming bind.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 1 = upcoming, 2 = live, 3 = final
            switch (gameStatus) {
                // Upcoming: hides scores and the live badge and shows team abbreviations.
                // Buy-ticket is shown only when ticketUrl is non-blank.
                case 1: {
                    detailContainer.setContentDescription("game detail");
                    sponsorIV.setVisibility(View.INVISIBLE);
                    liveTV.setVisibility(View.GONE);
                    visitorTeamInfoTextView.setText(gameScheduleModel.getVisitorRecordFromStanding());
                    homeTeamInfoTextView.setText(gameScheduleModel.getHomeRecordFromStanding());
                    visitorTeamScoreTextView.setVisibility(View.GONE);
                    homeTeamScoreTextView.setVisibility(View.GONE);
                    visitorTeamNameTextView.setVisibility(View.VISIBLE);
                    homeTeamNameTextView.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);
                    visitorTeamNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeTeamNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);

                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    timeSponsorIV.setVisibility(View.GONE);
                    if (gameScheduleModel.ticketUrl != null && gameScheduleModel.ticketUrl.trim().length() > 0) {
                        buyTicketTextView.setVisibility(View.VISIBLE);
                    } else {
                        buyTicketTextView.setVisibility(View.GONE);
                    }
                    // Re-checks ticketUrl at tap time, then opens MIHWebViewActivity with the URL
                    // and the schedule screen name as the "from" extra.
                    buyTicketTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gameScheduleModel.ticketUrl != null && gameScheduleModel.ticketUrl.trim().length() > 0) {
                                Intent intent = new Intent(context, MIHWebViewActivity.class);
                                intent.putExtra("url", gameScheduleModel.ticketUrl);
                                intent.putExtra("from", AnalyticsConstants.ScreenName.SCHEDULE.getValue());
                                context.startActivity(intent);
                            }

                        }
                    });

                    // Trimmed, case-insensitive match; a null currentGameId simply fails, but
                    // game_id must be non-null. Only the matching game swaps date and time for the
                    // countdown views; other upcoming games show static date and time.
                    if (gameScheduleModel.game_id.trim().equalsIgnoreCase(currentGameId)) {
                        dateTV.setVisibility(View.GONE);
                        timeTV.setVisibility(View.GONE);
                        hrsMinTV.setVisibility(View.VISIBLE);
                        timerTV.setVisibility(View.VISIBLE);

                        setTimer();
                    } else {
                        timeTV.setVisibility(View.VISIBLE);
                        timeTV.setText(gameScheduleModel.timeText);
                        dateTV.setVisibility(View.VISIBLE);
                        dateTV.setText(gameScheduleModel.dateText);
                        hrsMinTV.setVisibility(View.GONE);
                        timerTV.setVisibility(View.GONE);
                    }
                    // Text size is set in every case because one holder can be rebound across
                    // statuses: 15 for upcoming, 18 for live and final.
                    timeTV.setTextSize(15);

                }
                break;
                // Live: sponsorIV is hidden but keeps its space. Scores and status text come from
                // the cached details only when both line scores exist, else from the schedule
                // model.
                case 2: {
                    timeTV.setTextSize(18);
                    sponsorIV.setVisibility(View.INVISIBLE);
                    liveTV.setVisibility(View.VISIBLE);
                    visitorTeamInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeTeamInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    visitorTeamNameTextView.setVisibility(View.GONE);
                    homeTeamNameTextView.setVisibility(View.GONE);
                    hrsMinTV.setVisibility(View.GONE);
                    timerTV.setVisibility(View.GONE);
                    visitorTeamScoreTextView.setVisibility(View.VISIBLE);
                    homeTeamScoreTextView.setVisibility(View.VISIBLE);
                    dateTV.setVisibility(View.GONE);
                    timeTV.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);
                    if (gameDetailsModel != null && gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        // Concatenating with an empty string turns the score into text, so a score
                        // of 97 shows "97".
                        visitorTeamScoreTextView.setText(gameDetailsModel.visitorLineScoreDBModel.score + "");
                        homeTeamScoreTextView.setText(gameDetailsModel.homeLineScoreDBModel.score + "");
                        timeTV.setText(gameDetailsModel.status_text);
                    } else {
                        visitorTeamScoreTextView.setText(gameScheduleModel.visitor_score + "");
                        homeTeamScoreTextView.setText(gameScheduleModel.home_score + "");
                        timeTV.setText(gameScheduleModel.status_text);
                    }
                    // Joins the three parts with " . " between them, for example "awayHome . date
                    // . time".
                    awayHomeTV.setText(gameScheduleModel.awayHomeText + " . " + gameScheduleModel.dateText + " . " + gameScheduleModel.timeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    buyTicketTextView.setVisibility(View.GONE);
                    timeSponsorIV.setVisibility(View.GONE);
                }
                break;

                // Final: unlike live, sponsorIV is GONE and the date line stays visible on its
                // own.
                case 3: {
                    timeTV.setTextSize(18);
                    sponsorIV.setVisibility(View.GONE);
                    liveTV.setVisibility(View.GONE);
                    visitorTeamInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                    homeTeamInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                    buyTicketTextView.setVisibility(View.GONE);
                    visitorTeamNameTextView.setVisibility(View.GONE);
                    homeTeamNameTextView.setVisibility(View.GONE);
                    hrsMinTV.setVisibility(View.GONE);
                    timerTV.setVisibility(View.GONE);
                    visitorTeamScoreTextView.setVisibility(View.VISIBLE);
                    homeTeamScoreTextView.setVisibility(View.VISIBLE);
                    dateTV.setVisibility(View.VISIBLE);
                    timeTV.setVisibility(View.VISIBLE);
                    awayHomeTV.setVisibility(View.VISIBLE);
                    arenaTV.setVisibility(View.VISIBLE);
                    if (gameDetailsModel != null && gameDetailsModel.visitorLineScoreDBModel != null && gameDetailsModel.homeLineScoreDBModel != null) {
                        visitorTeamScoreTextView.setText(gameDetailsModel.visitorLineScoreDBModel.score + "");
                        homeTeamScoreTextView.setText(gameDetailsModel.homeLineScoreDBModel.score + "");
                        // Uses the details' status text only when the details themselves say
                        // final. If gameStatus is 3 because the schedule says 3 while the details
                        // still say 2, the schedule's text is shown instead of the details' live
                        // text.
                        if (gameDetailsModel.status_code == 3) {
                            timeTV.setText(gameDetailsModel.status_text);
                        } else {
                            timeTV.setText(gameScheduleModel.status_text);
                        }
                    } else {
                        visitorTeamScoreTextView.setText(gameScheduleModel.visitor_score + "");
                        homeTeamScoreTextView.setText(gameScheduleModel.home_score + "");
                        timeTV.setText(gameScheduleModel.status_text);
                    }
                    dateTV.setText(gameScheduleModel.dateText);
                    awayHomeTV.setText(gameScheduleModel.awayHomeText);
                    arenaTV.setText(gameScheduleModel.arenaText);
                    timeSponsorIV.setVisibility(View.GONE);

                }
                break;
            }
            // Backgrounds only: white with the white middle drawable for upcoming and live,
            // athensGrey with the other middle drawable for final; other codes leave the previous
            // background.
            switch (gameStatus) {
                case 1: {
                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                }
                break;
                case 2: {
                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
                }
                break;

                case 3: {
                    detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                    middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
                }
                break;
            }

        }
    }

    /**
     * Called only for the upcoming game matching currentGameId. It reads the start time through
     * AppUtils.getUTCTime and parses it with a fixed ISO-like pattern in the device's default
     * zone.
     */
    private void setTimer() {
        String singleEventDate = AppUtils.getUTCTime(gameScheduleModel.dateISO);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        // A ParseException leaves this null. It is logged and the check below then shows the
        // static date and time instead of a countdown.
        Date singleEventDateTime = null;
        try {
            singleEventDateTime = simpleDateFormat.parse(singleEventDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (singleEventDateTime == null) {
            timeTV.setVisibility(View.VISIBLE);
            timeTV.setText(gameScheduleModel.timeText);
            dateTV.setVisibility(View.VISIBLE);
            dateTV.setText(gameScheduleModel.dateText);
            hrsMinTV.setVisibility(View.GONE);
            timerTV.setVisibility(View.GONE);
            return;
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();

        long eventTime = singleEventDateTime.getTime();

        // Milliseconds from now until the start; negative once the start time has passed.
        long initialTimeDiff = eventTime - currentTime;

        awayHomeTV.setText(gameScheduleModel.awayHomeText + " . " + gameScheduleModel.dateText + " . " + gameScheduleModel.timeText);
        // Counts down only when more than 61000 ms remain. Example: 90 s away gives 29000 > 0 and
        // starts the timer; 45 s away, exactly 61 s away or already started falls to the
        // live-style branch.
        if (initialTimeDiff - 61000 > 0) {
            hrsMinTV.setVisibility(View.VISIBLE);
            timerTV.setVisibility(View.VISIBLE);

            // The timer gets the total milliseconds, a 1000 ms tick, the four text views it may
            // update and this holder as its callback; it is kept so populateData can cancel it.
            countDownTimer = new CustomCountDownTimer(context, initialTimeDiff, 1000, dateTV, timeTV, hrsMinTV, timerTV, this);
            countDownTimer.start();

            // Clock sponsor link from the API manager. When non-blank, its image is shown next to
            // the timer and an ADS_IMP impression event is sent with fixed labels and "N/A" link
            // and advertiser. This happens on every bind that reaches this point.
            String link = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());

            if (link != null && link.trim().length() > 0) {
                Picasso.get().load(link).into(timeSponsorIV);
                timeSponsorIV.setVisibility(View.VISIBLE);
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = "Schedule Sponsor";
                analyticsParamModel.hashMap.put("Link", "N/A");
                analyticsParamModel.type = "Sponsor";
                analyticsParamModel.hashMap.put("Screen", "Game Schedule");
                analyticsParamModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
            }
        } else {
            // Within 61 seconds of the start, or past it, the cell switches to a live-style layout
            // with scores 0-0, the live badge and the schedule's status text. awayHomeTV already
            // holds the joined date and time from above.
            visitorTeamNameTextView.setVisibility(View.GONE);
            homeTeamNameTextView.setVisibility(View.GONE);
            hrsMinTV.setVisibility(View.GONE);
            timerTV.setVisibility(View.GONE);
            visitorTeamScoreTextView.setVisibility(View.VISIBLE);
            homeTeamScoreTextView.setVisibility(View.VISIBLE);
            dateTV.setVisibility(View.GONE);
            timeTV.setVisibility(View.VISIBLE);
            awayHomeTV.setVisibility(View.VISIBLE);
            arenaTV.setVisibility(View.VISIBLE);
            visitorTeamScoreTextView.setText("0");
            homeTeamScoreTextView.setText("0");
            dateTV.setText("");
            liveTV.setVisibility(View.VISIBLE);
            timeTV.setText(gameScheduleModel.status_text);
            arenaTV.setText(gameScheduleModel.arenaText);
            buyTicketTextView.setVisibility(View.GONE);
            timeSponsorIV.setVisibility(View.GONE);
            visitorTeamInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
            homeTeamInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
    }

    /**
     * Timer callback from INotifyCountDownTimer; the body is empty, so a callback changes nothing
     * here.
     */
    @Override
    public void notifyDataSetChangedAdapter() {

    }
}
