/*
 * Binds one game from a schedule list into a FlexibleAdapter row that sits under a calendar
 * section header. withModel supplies the game, and bindViewHolder then merges its status code with
 * any cached game detail by taking the larger one. It lays the row out as non-active, upcoming,
 * live or past, and wires taps to the game screen, team links or ticket purchase. For the upcoming
 * row whose id matches the one given at construction, setTimer starts a countdown that calls back
 * through notifyDataSetChangedAdapter. Two config flags, filled by a callback from the
 * constructor, decide whether taps may open a game. The ViewHolder finds its views once, records
 * the time view's original line limit and centring rule, and sets fonts.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.interfaces.INotifyCountDownTimer;
import com.zaldevel.frontend.interfaces.INotifyListPosition;
import com.zaldevel.frontend.uithirdparty.MIHLiveProgressAnimationView;
import com.zaldevel.modules.analytics.AnalyticsConstants;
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

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * GameScheduleItemAdapter with sectionHeader as GameScheduleCalendarSectionAdapter
 */
public class GameScheduleItemAdapter extends AbstractSectionableItem<GameScheduleItemAdapter.ViewHolder, GameScheduleCalendarSectionAdapter>
        implements INotifyCountDownTimer {
    /**
     * Used for fonts, colours, drawables, strings, starting activities and reaching ModuleManager;
     * the same context is handed to each ViewHolder so it can load its own fonts.
     */
    private final Context context;
    private final int dayCurrent;
    private final int monthCurrent;
    private final int yearCurrent;
    private final HashMap<Integer, List<GameScheduleModel>> hashMap;
    /**
     * Receiver for list refresh requests; notifyDataSetChangedAdapter passes each countdown
     * callback straight on to it.
     */
    private final INotifyListPosition iNotifyListPosition;
    private final HashMap<String, GameScheduleModel> eachObjects;
    /**
     * Identity of the item: equals compares only this string, so two items with the same id count
     * as the same row whatever their models hold.
     */
    private String id = "";
    /**
     * Game shown by this item, set through withModel. bindViewHolder draws nothing while it is
     * null. The click listeners read this field when tapped, so they act on the model current at
     * tap time rather than the one seen at bind time.
     */
    private GameScheduleModel gameScheduleModel;
    private LayoutInflater inflator;
    private final Typeface hustleBTypeface;
    private Typeface openSansBoldTypeface;
    private Typeface openSansRegularTypeface;
    private int daysInMonth;
    private int dayofweek;
    private int j;
    private String selectedGameId;
    private final ApiManager apiManager;
    /**
     * Game id given at construction; in the upcoming layout, only the row whose trimmed game_id
     * equals it, ignoring case, is handed to setTimer for a countdown.
     */
    private final String currentGameId;
    /**
     * Both flags are written only by the config callback in the constructor and stay false until
     * it runs. Until then, every game may open its detail screen and no schedule is blocked.
     */
    private boolean hide_game_preview;
    private boolean hide_non_active_schedule;

    /**
     * Stores the list collaborators, loads fonts, reads today's date and asks ApiManager for the
     * config; the id given here is what equals compares later.
     */
    public GameScheduleItemAdapter(String id, Context context,
                                   HashMap<Integer, List<GameScheduleModel>> hashMap,
                                   HashMap<String, GameScheduleModel> eachObjects,
                                   String selectedGameId,
                                   INotifyListPosition iNotifyListPosition,
                                   GameScheduleCalendarSectionAdapter gameScheduleCalendarSectionAdapter) {
        // Registers the calendar section item as this row's header in the sectionable list.
        super(gameScheduleCalendarSectionAdapter);
        this.context = context;
        this.hashMap = hashMap;
        this.id = id;
        this.eachObjects = eachObjects;
        inflator = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        openSansBoldTypeface =
                TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularTypeface =
                TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");

        hustleBTypeface =
                TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        apiManager = ModuleManager.getInstance(context).getApiManager();


        final Calendar c = Calendar.getInstance();
        dayCurrent = c.get(Calendar.DAY_OF_MONTH);
        monthCurrent = c.get(Calendar.MONTH);
        yearCurrent = c.get(Calendar.YEAR);
        this.selectedGameId = selectedGameId;
        this.currentGameId = selectedGameId;
        this.iNotifyListPosition = iNotifyListPosition;
        // The callback copies two flags from the config. showGameDetail and
        // isDisableNonActiveSchedules read them at tap time, so a callback that arrives after the
        // row is bound still affects later taps.
        apiManager.getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel model, ErrorModel error) {
                hide_game_preview = model.hide_game_preview;
                hide_non_active_schedule = model.hide_non_active_schedule;
            }
        });
    }

    /**
     * Equal only to another item of this class with an equal id string; any other object,
     * including null, gives false, since instanceof fails on null.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof GameScheduleItemAdapter) {
            GameScheduleItemAdapter inItem = (GameScheduleItemAdapter) inObject;
            return this.getId().equals(inItem.getId());
        }
        return false;
    }

    /**
     * Use this method for inflating Custom Layout or setting Up Views.
     */
    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        // FlexibleAdapter calls this for each newly inflated row view; the item's context is
        // passed so the holder can load its fonts.
        return new ViewHolder(view, adapter, context);
    }

    /**
     * we've View Holder for binding data to View's.
     */
    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, List payloads) {

        //assign data to View


        if (gameScheduleModel != null) {

            // The accessibility label joins both team names with the date and time text, reading
            // like "score view of <visitor> versus <home> on <dateText> at <timeText>".
            AppUtils.setContentDescription(holder.detailContainer, "score view of " + gameScheduleModel.visitorTeamModel.name + " versus " +
                    gameScheduleModel.homeTeamModel.name + " on " + gameScheduleModel.dateText + " at " + gameScheduleModel.timeText);
            // get game detail model if available
            final GameDetailsModel gameDetailsModel = apiManager.getGameDetail(gameScheduleModel.game_id);
            // use the more advanced status of game detail and schedule
            int status_code;

            // Takes the larger of the two codes, so a detail at 2 with a schedule at 1 gives 2,
            // and a detail at 1 with a schedule at 3 gives 3. All layout branches and tap checks
            // below use this merged value.
            if (gameDetailsModel != null) {
                status_code = gameDetailsModel.status_code >= gameScheduleModel.status_code
                        ? gameDetailsModel.status_code
                        : gameScheduleModel.status_code;
            } else {
                status_code = gameScheduleModel.status_code;
            }
            // Copied into a final local so the listeners below can capture it; they therefore see
            // the status from this bind, not from any later one.
            final int mergedStatusCode = status_code;

            // These record texts are a default; the live and past branches replace them with team
            // abbreviations.
            holder.visitorTeamInfoTextView
                    .setText(gameScheduleModel.getVisitorRecordFromStanding());
            holder.homeTeamInfoTextView
                    .setText(gameScheduleModel.getHomeRecordFromStanding());


            // A URL that is not blank after trimming is loaded with the fallback logo as
            // placeholder; a null or blank URL shows the fallback directly.
            if (gameScheduleModel.visitorLogoUrl != null &&
                    (gameScheduleModel.visitorLogoUrl.trim().length() > 0)) {
                Picasso.get().load(gameScheduleModel.visitorLogoUrl)
                        .placeholder(R.drawable.team_fallback_logo)
                        .into(holder.visitorTeamImageView);
            } else {
                // Cancelling first stops a load started by an earlier bind of this reused view
                // from later replacing the fallback logo.
                Picasso.get().cancelRequest(holder.visitorTeamImageView);
                holder.visitorTeamImageView
                        .setImageResource(R.drawable.team_fallback_logo);
            }

            if (gameScheduleModel.homeLogoUrl != null
                    && (gameScheduleModel.homeLogoUrl.trim().length() > 0)) {
                Picasso.get().load(gameScheduleModel.homeLogoUrl)
                        .placeholder(R.drawable.team_fallback_logo)
                        .into(holder.homeTeamImageView);
            } else {
                Picasso.get().cancelRequest(holder.homeTeamImageView);
                holder.homeTeamImageView
                        .setImageResource(R.drawable.team_fallback_logo);
            }


            //click listener on visitor image view
            holder.visitorTeamImageView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A non-empty jersey link is opened directly and skips both gates.
                            // Without one, the tap goes to the game screen like a row tap, but it
                            // sends no analytics event.
                            if (!TextUtils.isEmpty(GameScheduleItemAdapter.this.gameScheduleModel.visitor_jersey_click_url)) {
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, GameScheduleItemAdapter.this.gameScheduleModel.visitor_jersey_click_url, false);
                            } else {
                                // dont allow to open on users's click, if it is inactive schedule
                                if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                                    return;
                                }
                                // Condition for to handle game preview enable/disable option
                                if (!showGameDetail(mergedStatusCode, holder.liveTV)) {
                                    return;
                                }

                                // Fills the route template: {gid} with game_id, {league_Id} with
                                // the formatted league id and {league_Year} with the year as text.
                                // The result is handed to the router.
                                String url = RouterMap.GameScreen.getValue();
                                url = url.replace("{gid}", gameScheduleModel.game_id);
                                url = url.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                                url = url.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, false);
                            }
                        }
                    });

            //click listener on home image view
            holder.homeTeamImageView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Same flow as the visitor logo tap, using home_jersey_click_url.
                            if (!TextUtils.isEmpty(GameScheduleItemAdapter.this.gameScheduleModel.home_jersey_click_url)) {
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, GameScheduleItemAdapter.this.gameScheduleModel.home_jersey_click_url, false);
                            } else {
                                // dont allow to open on users's click, if it is non-active schedule

                                if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                                    return;
                                }

                                // Condition for to handle game preview enable/disable option
                                if (!showGameDetail(mergedStatusCode, holder.liveTV)) {
                                    return;
                                }
                                String url = RouterMap.GameScreen.getValue();
                                url = url.replace("{gid}", gameScheduleModel.game_id);
                                url = url.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                                url = url.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, false);
                            }
                        }
                    });

            //click listener on relative layout
            holder.detailContainer
                    .setOnClickListener(new View.OnClickListener() {

                        // Row tap: both gates must pass, then a schedule click event is sent, and
                        // then the game screen opens.
                        @Override
                        public void onClick(View view) {

                            // dont allow to open on users's click, if it is non-active schedule

                            if (isDisableNonActiveSchedules(gameScheduleModel.game_state)) {
                                return;
                            }

                            // Condition for to handle game preview enable/disable option
                            if (!showGameDetail(mergedStatusCode, holder.liveTV)) {
                                return;
                            }
                            // date is read as epoch milliseconds written as text. A value that is
                            // not a number throws; the throw is caught below and skips only the
                            // analytics event, so navigation still happens.
                            try {
                                Long longItem = Long.parseLong(GameScheduleItemAdapter.this.gameScheduleModel.date);
                                Date date = new Date(longItem);
                                // For example, date "0" formats as 1970-01-01T00:00:00.000+0000,
                                // since the Z pattern prints the zone offset and the zone is UTC.
                                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                String newdate = formatter.format(date);

                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("Game Code", GameScheduleItemAdapter.this.gameScheduleModel.code);
                                analyticsParamModel.hashMap.put("Date", newdate);
                                // Game State comes from the schedule's own status_code, not the
                                // mergedStatusCode. Codes other than 1 to 3 send no Game State
                                // key.
                                if (GameScheduleItemAdapter.this.gameScheduleModel.status_code == 1) {
                                    analyticsParamModel.hashMap.put("Game State", "Upcoming");
                                } else if (GameScheduleItemAdapter.this.gameScheduleModel.status_code == 2) {
                                    analyticsParamModel.hashMap.put("Game State", "Live");
                                } else if (GameScheduleItemAdapter.this.gameScheduleModel.status_code == 3) {
                                    analyticsParamModel.hashMap.put("Game State", "Past");
                                }
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCHEDULE_GAME_CLICK, analyticsParamModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs whether or not the analytics step above succeeded.
                            String url = RouterMap.GameScreen.getValue();
                            url = url.replace("{gid}", gameScheduleModel.game_id);
                            url = url.replace("{league_Id}", AppUtils.formatLeagueId(gameScheduleModel.league_id));
                            url = url.replace("{league_Year}", String.valueOf(gameScheduleModel.league_year));
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, false);
                        }
                    });

            // By default stop any running countdown timer.
            if (holder.countDownTimer != null) {
                // A holder is reused across rows, and a timer from an earlier bind was given these
                // same views. It is cancelled before this row is laid out; setTimer may create a
                // new one.
                holder.countDownTimer.cancel();
            }
            // Puts timeTV's line limit and centring rule back to the layout's values. This undoes
            // what the non-active branch sets when a reused holder last showed such a row.
            restoreTimeLayout(holder);
            // A game_state that is non-empty and not "active" in any case takes this branch
            // whatever the status code. An empty or null state falls through to the status
            // branches.
            if (!TextUtils.isEmpty(gameScheduleModel.game_state) && !gameScheduleModel.game_state.equalsIgnoreCase("active")) {
                holder.liveTV.setVisibility(View.GONE);
                holder.rlLiveTvContainer.setVisibility(View.GONE);
                holder.liveProgress.stopLiveProgressAnimation();
                holder.visitorTeamScoreTextView.setVisibility(View.GONE);
                holder.homeTeamScoreTextView.setVisibility(View.GONE);
                holder.visitorTeamNameTextView.setVisibility(View.VISIBLE);
                holder.homeTeamNameTextView.setVisibility(View.VISIBLE);
                holder.awayHomeTV.setVisibility(View.GONE);
                holder.arenaTV.setVisibility(View.GONE);
                holder.dateTV.setVisibility(View.GONE);
                holder.timeTV.setVisibility(View.GONE);
                holder.hrsMinTV.setVisibility(View.GONE);
                holder.timerTV.setVisibility(View.GONE);

                holder.timeSponsorIV.setVisibility(View.GONE);
                holder.sponsorIV.setVisibility(View.GONE);

                // Of the middle views only timeTV returns, showing status_text at 18sp across up
                // to five lines.
                holder.timeTV.setVisibility(View.VISIBLE);
                holder.timeTV.setTextSize(18);
                holder.timeTV.setText(gameScheduleModel.status_text);
                holder.timeTV.setMaxLines(5);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timeTV.getLayoutParams();
                // The rule centres the status text in its parent; each
                // bind first restores the layout's own rule.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                holder.timeTV.setLayoutParams(params);
                holder.visitorTeamInfoTextView
                        .setText(gameScheduleModel.getVisitorRecordFromStanding());
                holder.homeTeamInfoTextView
                        .setText(gameScheduleModel.getHomeRecordFromStanding());
                holder.visitorTeamNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                holder.homeTeamNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                // The final background block at the end of the bind also runs for these rows, so
                // for a merged code of 1 or 2 this grey is replaced by white.
                holder.detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                holder.middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));

                // Only a merged code of 1 keeps the ticket button. It shows when ticketUrl is not
                // blank after trimming or tm_event_id is non-empty.
                if (mergedStatusCode == 1) {
                    if ((gameScheduleModel.ticketUrl != null
                            && (gameScheduleModel.ticketUrl
                            .trim().length() > 0)) ||
                            !TextUtils.isEmpty(gameScheduleModel.tm_event_id)) {
                        holder.buyTicketIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.buyTicketIv.setVisibility(View.GONE);
                    }
                    holder.buyTicketIv.setOnClickListener(new View.OnClickListener() {

                        // The tap prefers the event id and routes to the purchase screen with it,
                        // unencoded, as the eventID query value. Without one, a non-empty
                        // ticketUrl opens in MIHWebViewActivity with the schedule screen name as
                        // "from". The BUY_TICKETS event is sent either way, even when neither
                        // target exists.
                        @Override
                        public void onClick(View v) {
                            //Open Ticket Module
                            if (gameScheduleModel != null) {
                                String eventID = gameScheduleModel.tm_event_id;
                                if (eventID != null && eventID.length() > 0) {
                                    String url = "zaldevel://screen/purchase?eventID=" + eventID;
                                    ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, false);
                                } else {
                                    if (gameScheduleModel.ticketUrl != null && gameScheduleModel.ticketUrl != null
                                            && gameScheduleModel.ticketUrl.length() > 0) {
                                        Intent intent = new Intent(context, MIHWebViewActivity.class);
                                        intent.putExtra("url", gameScheduleModel.ticketUrl);
                                        intent.putExtra("from", AnalyticsConstants.ScreenName.SCHEDULE.getValue());
                                        context.startActivity(intent);
                                    }
                                }
                            }
                            // Analytics errors are caught and printed, so they cannot undo the
                            // navigation already started above.
                            try {
                                if (gameScheduleModel != null) {
                                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                    analyticsParamModel.type = "Game";
                                    analyticsParamModel.title = gameScheduleModel.code;
                                    analyticsParamModel.hashMap.put("Parent", "Game Schedule");
                                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.BUY_TICKETS, analyticsParamModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    holder.buyTicketIv.setVisibility(View.GONE);
                }

            } else if (mergedStatusCode == 1) {
                // Upcoming (merged code 1): the sponsor image is INVISIBLE so it keeps its space,
                // the live marker is off, scores are hidden, and names, away/home and arena text
                // are shown.
                holder.sponsorIV.setVisibility(View.INVISIBLE);
                // hide the live image view and TextView
                holder.liveTV.setVisibility(View.GONE);
                holder.rlLiveTvContainer.setVisibility(View.GONE);
                holder.liveProgress.stopLiveProgressAnimation();
                // Set record text info
                holder.visitorTeamInfoTextView
                        .setText(gameScheduleModel.getVisitorRecordFromStanding());
                holder.homeTeamInfoTextView
                        .setText(gameScheduleModel.getHomeRecordFromStanding());
                // hide the live score TextView
                holder.visitorTeamScoreTextView.setVisibility(View.GONE);
                holder.homeTeamScoreTextView.setVisibility(View.GONE);
                holder.visitorTeamNameTextView.setVisibility(View.VISIBLE);
                holder.homeTeamNameTextView.setVisibility(View.VISIBLE);
                holder.awayHomeTV.setVisibility(View.VISIBLE);
                holder.arenaTV.setVisibility(View.VISIBLE);

                // specify team name
                holder.visitorTeamNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                holder.homeTeamNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
                holder.awayHomeTV.setText(gameScheduleModel.awayHomeText);
                holder.arenaTV.setText(gameScheduleModel.arenaText);

                holder.timeSponsorIV.setVisibility(View.GONE);

                // Same rule as the non-active branch: the button shows for a ticket URL that is
                // not blank after trimming, or for any non-empty event id.
                if ((gameScheduleModel.ticketUrl != null
                        && (gameScheduleModel.ticketUrl
                        .trim().length() > 0)) ||
                        !TextUtils.isEmpty(gameScheduleModel.tm_event_id)) {
                    holder.buyTicketIv.setVisibility(View.VISIBLE);
                } else {
                    holder.buyTicketIv.setVisibility(View.GONE);
                }

                holder.buyTicketIv.setOnClickListener(new View.OnClickListener() {

                    // Routes exactly like the non-active branch's ticket tap. Only the analytics
                    // type differs: "Game Schedule" here, "Game" there.
                    @Override
                    public void onClick(View v) {
                        //Open Ticket Module
                        if (gameScheduleModel != null) {
                            String eventID = gameScheduleModel.tm_event_id;
                            if (eventID != null && eventID.length() > 0) {
                                String url = "zaldevel://screen/purchase?eventID=" + eventID;
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, url, false);
                            } else {
                                if (gameScheduleModel.ticketUrl != null
                                        && gameScheduleModel.ticketUrl != null
                                        && gameScheduleModel.ticketUrl.length() > 0) {
                                    Intent intent = new Intent(context, MIHWebViewActivity.class);
                                    intent.putExtra("url", gameScheduleModel.ticketUrl);
                                    intent.putExtra("from", AnalyticsConstants.ScreenName.SCHEDULE.getValue());
                                    context.startActivity(intent);
                                }
                            }
                        }
                        //Analytics to buy a ticket
                        try {
                            if (gameScheduleModel != null) {
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.type = "Game Schedule";
                                analyticsParamModel.title = gameScheduleModel.code;
                                analyticsParamModel.hashMap.put("Parent", "Game Schedule");
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.BUY_TICKETS, analyticsParamModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // Only game_id is trimmed, so " 42 " matches a currentGameId of "42", but "42"
                // does not match " 42". A null currentGameId never matches.
                if (gameScheduleModel.game_id.trim().equalsIgnoreCase(currentGameId)) {
                    holder.dateTV.setVisibility(View.GONE);
                    holder.timeTV.setVisibility(View.GONE);
                    holder.hrsMinTV.setVisibility(View.VISIBLE);
                    holder.timerTV.setVisibility(View.VISIBLE);

                    // The visibilities set just above are provisional. setTimer hides the timer
                    // views again if dateISO cannot be parsed, or switches the row to the live
                    // look when the start is not more than 61 seconds away.
                    setTimer(holder, gameScheduleModel, holder.dateTV, holder.timeTV, holder.hrsMinTV, holder.timerTV, holder.timeSponsorIV);
                } else {
                    holder.timeTV.setVisibility(View.VISIBLE);
                    // specify game time
                    holder.timeTV.setText(gameScheduleModel.timeText);
                    // specify game date
                    holder.dateTV.setVisibility(View.VISIBLE);
                    holder.dateTV.setText(gameScheduleModel.dateText);

                    holder.hrsMinTV.setVisibility(View.GONE);
                    holder.timerTV.setVisibility(View.GONE);
                }
                // Runs after setTimer, so a row that setTimer switched to the live look also ends
                // at 15sp, unlike the 18sp of the merged code 2 branch.
                holder.timeTV.setTextSize(15);
            } else if (mergedStatusCode == 2) {
                // Live (merged code 2): the live marker and its animation start, abbreviations
                // move into the info views, names and timer views are hidden, and scores are
                // shown.
                holder.timeTV.setTextSize(18);
                holder.sponsorIV.setVisibility(View.INVISIBLE);
                // show the live indicator
                holder.liveTV.setVisibility(View.VISIBLE);
                holder.rlLiveTvContainer.setVisibility(View.VISIBLE);
                holder.liveProgress.startLiveProgressAnimation();
                // Set visitor team info text view
                holder.visitorTeamInfoTextView
                        .setText(gameScheduleModel.visitorTeamModel.abbreviation);
                //Set home team info text view
                holder.homeTeamInfoTextView
                        .setText(gameScheduleModel.homeTeamModel.abbreviation);

                //Hide visitor team and home team textview
                holder.visitorTeamNameTextView.setVisibility(View.GONE);
                holder.homeTeamNameTextView.setVisibility(View.GONE);

                // Hide schedule text time
                holder.hrsMinTV.setVisibility(View.GONE);
                holder.timerTV.setVisibility(View.GONE);

                //show live team score
                holder.visitorTeamScoreTextView.setVisibility(View.VISIBLE);
                holder.homeTeamScoreTextView.setVisibility(View.VISIBLE);

                holder.dateTV.setVisibility(View.GONE);
                holder.timeTV.setVisibility(View.VISIBLE);
                holder.awayHomeTV.setVisibility(View.VISIBLE);
                holder.arenaTV.setVisibility(View.VISIBLE);
                // Both start at 0, but every path below overwrites them before they are shown.
                int awayScore = 0, homeScore = 0;
                // The detail's line scores are used only when both exist. Each side then shows the
                // larger of the parsed detail score and the schedule score; for example, detail
                // "3" against schedule 2 shows 3, and detail "1" against schedule 2 shows 2.
                if (gameDetailsModel != null && gameScheduleModel != null
                        && gameDetailsModel.visitorLineScoreDBModel != null &&
                        gameDetailsModel.homeLineScoreDBModel != null) {
                    try {
                        awayScore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) >
                                gameScheduleModel.visitor_score ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) :
                                gameScheduleModel.visitor_score;
                    } catch (Exception e) {
                        // A detail score that is null or not an integer makes parseInt throw, and
                        // the schedule score is shown instead.
                        e.printStackTrace();
                        awayScore = gameScheduleModel.visitor_score;
                    }
                    holder.visitorTeamScoreTextView.setText(awayScore + "");

                    try {
                        homeScore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) >
                                gameScheduleModel.home_score ? Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) :
                                gameScheduleModel.home_score;
                    } catch (Exception e) {
                        e.printStackTrace();
                        homeScore = gameScheduleModel.home_score;
                    }
                    holder.homeTeamScoreTextView.setText(homeScore + "");
                    // When line scores are present the status text comes from the detail;
                    // otherwise it comes from the schedule.
                    holder.timeTV.setText(gameDetailsModel.status_text);
                } else {
                    holder.visitorTeamScoreTextView.setText(gameScheduleModel.visitor_score + "");
                    holder.homeTeamScoreTextView.setText(gameScheduleModel.home_score + "");
                    holder.timeTV.setText(gameScheduleModel.status_text);
                }

                // Joins away/home text, date and time on one line with the bullet_icon string
                // between them, one space on each side of each separator.
                holder.awayHomeTV.setText(String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, context
                        .getString(
                                R.string.bullet_icon), gameScheduleModel.dateText, context.getString(R
                        .string.bullet_icon), gameScheduleModel
                        .timeText));
                holder.arenaTV.setText(gameScheduleModel.arenaText);

                holder.buyTicketIv.setVisibility(View.GONE);
                holder.timeSponsorIV.setVisibility(View.GONE);
            } else if (mergedStatusCode == 3) {
                // Past (merged code 3): like live but without the live marker or animation, with
                // the date shown and plain away/home text.
                holder.timeTV.setTextSize(18);
                holder.sponsorIV.setVisibility(View.GONE);
                holder.liveTV.setVisibility(View.GONE);
                holder.rlLiveTvContainer.setVisibility(View.GONE);
                holder.liveProgress.stopLiveProgressAnimation();

                // Set visitor team info text view
                holder.visitorTeamInfoTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
                // Set home team info text view
                holder.homeTeamInfoTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);

                holder.buyTicketIv.setVisibility(View.GONE);

                holder.visitorTeamNameTextView.setVisibility(View.GONE);
                holder.homeTeamNameTextView.setVisibility(View.GONE);

                // Hide schedule text time
                holder.hrsMinTV.setVisibility(View.GONE);
                holder.timerTV.setVisibility(View.GONE);

                // show team score
                holder.visitorTeamScoreTextView.setVisibility(View.VISIBLE);
                holder.homeTeamScoreTextView.setVisibility
                        (View.VISIBLE);

                holder.dateTV.setVisibility(View.VISIBLE);
                holder.timeTV.setVisibility(View.VISIBLE);
                holder.awayHomeTV.setVisibility(View.VISIBLE);
                holder.arenaTV.setVisibility(View.VISIBLE);
                int awayScore = 0, homeScore = 0;
                if (gameDetailsModel != null && gameScheduleModel != null
                        && gameDetailsModel.visitorLineScoreDBModel != null &&
                        gameDetailsModel.homeLineScoreDBModel != null) {

                    // Same larger-of-two rule and parse fallback as the live branch, applied to
                    // the visitor and then the home score.
                    try
                    {
                        awayScore = Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score) >
                                gameScheduleModel.visitor_score ? Integer.parseInt(gameDetailsModel.visitorLineScoreDBModel.score)
                                : gameScheduleModel.visitor_score;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        awayScore = gameScheduleModel.visitor_score;
                    }
                    holder.visitorTeamScoreTextView.setText(awayScore + "");

                    try
                    {
                        homeScore = Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) > gameScheduleModel.home_score ?
                                Integer.parseInt(gameDetailsModel.homeLineScoreDBModel.score) : gameScheduleModel.home_score;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        homeScore = gameScheduleModel.home_score;
                    }
                    holder.homeTeamScoreTextView.setText(homeScore + "");


                    // The detail's status text is shown only once the detail itself reports code
                    // 3. A merged 3 that came from the schedule keeps the schedule's text.
                    if (gameDetailsModel.status_code == 3) {
                        holder.timeTV.setText(gameDetailsModel.status_text);
                    } else {
                        holder.timeTV.setText(gameScheduleModel.status_text);
                    }

                } else {
                    holder.visitorTeamScoreTextView.setText(gameScheduleModel.visitor_score + "");
                    holder.homeTeamScoreTextView.setText(gameScheduleModel.home_score + "");
                    holder.timeTV.setText(gameScheduleModel.status_text);
                }
                // specify game date
                holder.dateTV.setText(gameScheduleModel.dateText);
                holder.awayHomeTV.setText(gameScheduleModel.awayHomeText);
                holder.arenaTV.setText(gameScheduleModel.arenaText);

                holder.timeSponsorIV.setVisibility(View.GONE);
            }


            // Final background pass keyed only on the merged code: white for 1 and 2, grey for 3.
            // Other codes leave whatever backgrounds the reused holder already had.
            if (mergedStatusCode == 1) {

                holder.detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
            } else if (mergedStatusCode == 2) {

                holder.detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container_white));
            } else if (mergedStatusCode == 3) {

                holder.detailContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
                holder.middleContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_schedule_middle_container));
            }
        }

    }


    /**
     * set time upcoming game screen
     *
     * @param model GameScheduleModel
     */
    private void setTimer(ViewHolder holder, GameScheduleModel model,
                          TextView dateTV, TextView timeTV, TextView hrsMinTV,
                          TextView timerTV, ImageView timeSponsorIV) {
        // dateISO must match this exact pattern with a literal Z; GameScheduleModel writes it in
        // the device's zone, so it is read in that zone. If parsing fails, the row shows the plain
        // date and time.
        String mGameDate = model.dateISO;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date gmt = null;
        try {
            // A null dateISO makes parse throw NullPointerException, which is caught along with
            // ParseException; both leave gmt null.
            gmt = df.parse(mGameDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Returning here leaves the ticket button and sponsor views as bindViewHolder set them
        // before the call.
        if (gmt == null) {
            hrsMinTV.setVisibility(View.GONE);
            timerTV.setVisibility(View.GONE);
            dateTV.setVisibility(View.VISIBLE);
            dateTV.setText(model.dateText);
            timeTV.setVisibility(View.VISIBLE);
            timeTV.setText(model.timeText);
            return;
        }
        // Milliseconds from now until the start. For a start 2 minutes ahead that is 120000, and
        // 120000 - 61000 = 59000 > 0, so the countdown is shown. For 60 seconds ahead, 60000 -
        // 61000 is negative; a start already passed is negative too. Both take the live look.
        long stadium_time = gmt.getTime();
        long millionSeconds = stadium_time
                - (Calendar.getInstance().getTimeInMillis());
        // Written before the branch, so both the countdown and the live look show away/home, date
        // and time on one line. It reads the field model, which bindViewHolder also passes in as
        // model.
        holder.awayHomeTV.setText(String.format("%s %s %s %s %s", gameScheduleModel.awayHomeText, context.getString(
                R.string.bullet_icon), gameScheduleModel.dateText, context.getString(R.string.bullet_icon),
                gameScheduleModel.timeText));
        // show the countdown only while more than 61 seconds remain
        if ((millionSeconds - 61000) > 0) {
            hrsMinTV.setVisibility(View.VISIBLE);
            timerTV.setVisibility(View.VISIBLE);
            // The timer receives the remaining milliseconds, 1000, the four time views and this
            // item as its INotifyCountDownTimer. The holder keeps it so the next bind can cancel
            // it.
            holder.countDownTimer = new CustomCountDownTimer(context, millionSeconds,
                    1000, dateTV, timeTV, hrsMinTV, timerTV, this);
            holder.countDownTimer.start();

            String url = "";
            // The clock sponsor image URL is looked up under the ScoreboardClockSponser key. A
            // null or blank result leaves timeSponsorIV hidden as the caller left it.
            url = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScoreboardClockSponser.getValue());

            // Game schedule clock sponsor image
            if (url != null && url.trim().length() > 0) {
                Picasso.get().load(url).into(timeSponsorIV);
                timeSponsorIV.setVisibility(View.VISIBLE);
                // An ad impression is logged on each bind that shows the sponsor, so rebinding the
                // same row logs another one.
                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                paramModel.title = "Schedule Sponsor";
                paramModel.hashMap.put("Link", "N/A");
                paramModel.type = "Sponsor";
                paramModel.hashMap.put("Screen", "Game Schedule");
                paramModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP,
                paramModel);
            }

        } else {
            // game is about to start: show it as live
            holder.visitorTeamNameTextView.setVisibility(View.GONE);
            holder.homeTeamNameTextView.setVisibility(View.GONE);

            // Hide schedule text time
            holder.hrsMinTV.setVisibility(View.GONE);
            holder.timerTV.setVisibility(View.GONE);

            //show live team score
            holder.visitorTeamScoreTextView.setVisibility(View.VISIBLE);
            holder.homeTeamScoreTextView.setVisibility(View.VISIBLE);

            holder.dateTV.setVisibility(View.GONE);
            holder.timeTV.setVisibility(View.VISIBLE);
            holder.awayHomeTV.setVisibility(View.VISIBLE);
            holder.arenaTV.setVisibility(View.VISIBLE);

            // This look comes from the clock alone, not from score data, so both scores read 0 and
            // the date text is cleared.
            holder.visitorTeamScoreTextView.setText("0");
            holder.homeTeamScoreTextView.setText("0");
            holder.dateTV.setText("");

            //Status message
            holder.liveTV.setVisibility(View.VISIBLE);
            // Making liveTV visible here is what lets showGameDetail open this code 1 game when
            // previews are hidden.
            holder.rlLiveTvContainer.setVisibility(View.VISIBLE);
            holder.liveProgress.startLiveProgressAnimation();
            holder.timeTV.setText(model.status_text);
            holder.arenaTV.setText(model.arenaText);

            holder.buyTicketIv.setVisibility(View.GONE);
            holder.timeSponsorIV.setVisibility(View.GONE);

            holder.visitorTeamInfoTextView.setText(model.visitorTeamModel.abbreviation);
            holder.homeTeamInfoTextView.setText(model.homeTeamModel.abbreviation);
        }
    }

    /**
     * Read by equals to decide whether two items are the same row.
     */
    public String getId() {
        return id;
    }

    /**
     * Changing the id changes which other items this one equals.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Must be called before the row is bound, or the bind draws nothing. It returns this, so it
     * can be chained after the constructor.
     */
    public GameScheduleItemAdapter withModel(GameScheduleModel model) {
        this.gameScheduleModel = model;
        return this;
    }

    /**
     * Notifies the list adapter; called back by the countdown timer.
     */
    @Override
    public void notifyDataSetChangedAdapter() {
        iNotifyListPosition.notifyAdapter();
    }

    /**
     * With previews allowed, it returns true for every code. With them hidden, codes 2 and 3 and
     * any unlisted code still return true. Code 1 returns true only if liveTV is visible at tap
     * time, for example an upcoming game that setTimer switched to the live look.
     */
    boolean showGameDetail(final int statusCode, TextView liveTV) {
        if (!hide_game_preview) {
            return true;
        }

        switch (statusCode) {
            case 3:
                return true;
            case 2:
                return true;
            case 1:
                if (liveTV.getVisibility() == View.VISIBLE) return true;
                else return false;
        }
        return true;
    }

    /**
     * True only when the config flag is on and game_state is non-empty and not "active" in any
     * case. A null or empty state never blocks; "inactive" blocks, but "ACTIVE" does not.
     */
    private boolean isDisableNonActiveSchedules(String game_state) {
        if (hide_non_active_schedule) {
            if ((!TextUtils.isEmpty(game_state) && !game_state.equalsIgnoreCase("active"))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes back the values the holder captured from the freshly inflated layout; a stored rule
     * of 0 removes CENTER_IN_PARENT again. setLayoutParams makes the changed rule take effect on
     * the next layout.
     */
    private void restoreTimeLayout(ViewHolder holder) {
        holder.timeTV.setMaxLines(holder.timeMaxLines);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timeTV.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, holder.timeCenterRule);
        holder.timeTV.setLayoutParams(params);
    }

    @Override
    public int getLayoutRes() {
        // FlexibleAdapter inflates this row layout for the item, and the ViewHolder looks up its
        // view ids in it.
        return R.layout.pager_row_game;
    }


    /**
     * Finds the row's views once per inflated layout and keeps the running countdown timer, so
     * rebinding a reused row only updates existing views.
     */
    class ViewHolder extends FlexibleViewHolder {

        /**
         * Set by the last setTimer on this holder and not cleared after cancel; bindViewHolder
         * cancels it at the start of each bind.
         */
        CustomCountDownTimer countDownTimer;

        RelativeLayout rlLiveTvContainer;
        MIHLiveProgressAnimationView liveProgress;

        RelativeLayout detailContainer;
        RelativeLayout middleContainer;
        TextView visitorTeamNameTextView;
        ImageView visitorTeamImageView;
        TextView visitorTeamInfoTextView;
        TextView visitorTeamScoreTextView;
        TextView homeTeamScoreTextView;
        ImageView homeTeamImageView;
        TextView homeTeamInfoTextView;
        TextView homeTeamNameTextView;
        TextView dateTV;
        TextView timeTV;
        /**
         * timeTV's original maxLines and CENTER_IN_PARENT rule, read once right after inflation
         * and before any bind changes them; restoreTimeLayout writes them back.
         */
        final int timeMaxLines;
        final int timeCenterRule;
        TextView hrsMinTV;
        TextView timerTV;
        TextView awayHomeTV;
        TextView arenaTV;
        ImageView buyTicketIv;
        ImageView timeSponsorIV;
        TextView buyTicketTextView;
        TextView liveTV;
        ImageView sponsorIV;

        final Typeface hustleBoldFont;
        final Typeface openSansBoldFont;
        final Typeface openSansRegularFont;

        public ViewHolder(View view, FlexibleAdapter adapter, Context context) {
            super(view, adapter, true);
            // initialize the View
            rlLiveTvContainer = (RelativeLayout) view.findViewById(R.id.rlLiveTvContainer);
            liveProgress = (MIHLiveProgressAnimationView) view.findViewById(R.id.liveProgress);
            detailContainer = (RelativeLayout) view.findViewById(R.id.detailContainer);
            middleContainer = (RelativeLayout) view.findViewById(R.id.middleContainer);
            visitorTeamNameTextView = (TextView) view.findViewById(R.id.visitorTeamNameTextView);
            visitorTeamImageView = (ImageView) view.findViewById(R.id.visitorTeamImageView);
            visitorTeamInfoTextView = (TextView) view.findViewById(R.id.visitorTeamInfoTextView);
            visitorTeamScoreTextView = (TextView) view.findViewById(R.id.visitorTeamScoreTextView);
            homeTeamScoreTextView = (TextView) view.findViewById(R.id.homeTeamScoreTextView);
            homeTeamImageView = (ImageView) view.findViewById(R.id.homeTeamImageView);
            homeTeamInfoTextView = (TextView) view.findViewById(R.id.homeTeamInfoTextView);
            homeTeamNameTextView = (TextView) view.findViewById(R.id.homeTeamNameTextView);
            dateTV = (TextView) view.findViewById(R.id.dateTV);
            timeTV = (TextView) view.findViewById(R.id.timeTV);
            timeMaxLines = timeTV.getMaxLines();
            // getRules() holds one value per verb. Indexing with CENTER_IN_PARENT gives
            // RelativeLayout.TRUE if the layout centres timeTV, otherwise 0.
            timeCenterRule = ((RelativeLayout.LayoutParams) timeTV.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT];
            hrsMinTV = (TextView) view.findViewById(R.id.hrsMinTV);
            timerTV = (TextView) view.findViewById(R.id.timerTV);
            awayHomeTV = (TextView) view.findViewById(R.id.awayHomeTV);
            arenaTV = (TextView) view.findViewById(R.id.arenaTV);
            buyTicketIv = (ImageView) view.findViewById(R.id.buyTicketIv);
            timeSponsorIV = (ImageView) view.findViewById(R.id.timeSponsorIV);
            liveTV = (TextView) view.findViewById(R.id.liveTV);
            sponsorIV = (ImageView) view.findViewById(R.id.sponsorIV);

            // set typeface to textView


            hustleBoldFont = TypeFaceHelper
                    .getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
            openSansBoldFont = TypeFaceHelper
                    .getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");

            // This field is loaded from the OpenSans-Light file; timerTV and arenaTV use it below.
            openSansRegularFont = TypeFaceHelper
                    .getInstance(context).getStyleTypeFace("fonts/OpenSans-Light.ttf");

            visitorTeamNameTextView.setTypeface(hustleBoldFont);
            visitorTeamInfoTextView.setTypeface(openSansBoldFont);
            visitorTeamScoreTextView.setTypeface(hustleBoldFont);
            homeTeamScoreTextView.setTypeface(hustleBoldFont);
            homeTeamInfoTextView.setTypeface(openSansBoldFont);
            homeTeamNameTextView.setTypeface(hustleBoldFont);
            dateTV.setTypeface(openSansBoldFont);
            timeTV.setTypeface(openSansBoldFont);
            // hrsMinTV alone gets the Regular file, loaded inline rather than through a field.
            hrsMinTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            timerTV.setTypeface(openSansRegularFont);
            awayHomeTV.setTypeface(openSansBoldFont);
            arenaTV.setTypeface(openSansRegularFont);
            liveTV.setTypeface(openSansBoldFont);

        }

    }

}
