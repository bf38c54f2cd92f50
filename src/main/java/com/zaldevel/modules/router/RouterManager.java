/*
 * Routes deep links and web addresses to the app's screens, either by returning a fragment
 * (openFragment) or by starting an activity through an Intent on the stored Context
 * (openActivity). Both methods first remove quotes and backslashes. They then split the link on
 * '/' and choose a screen from the fourth and later segments. Links they cannot place go to a web
 * view, a generic wrong-link screen or the system's ACTION_VIEW handler. League id and year parsed
 * from query strings by setIDYear are kept in shared fields that the branches read afterwards, so
 * these values can carry over from one call to the next. initialize must run first: it sets the
 * Context and builds the Routing delegate that the openUrl-style methods forward to.
 */
package com.zaldevel.modules.router;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAccessMainActivity;
import com.zaldevel.frontend.activities.MIHAlertActivity;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHCoachDetailActivity;
import com.zaldevel.frontend.activities.MIHCustomViewActivity;
import com.zaldevel.frontend.activities.MIHDefaultNoDeeplinkActivity;
import com.zaldevel.frontend.activities.MIHEulaAgreementActivity;
import com.zaldevel.frontend.activities.MIHEventDetailActivity;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.activities.MIHMainArenaActivity;
import com.zaldevel.frontend.activities.MIHMainGameActivity;
import com.zaldevel.frontend.activities.MIHMainTeamActivity;
import com.zaldevel.frontend.activities.MIHOnBoardLoginActivity;
import com.zaldevel.frontend.activities.MIHPlayerDetailActivity;
import com.zaldevel.frontend.activities.MIHQuizEulaActivity;
import com.zaldevel.frontend.activities.MIHSTMMainActivity;
import com.zaldevel.frontend.activities.MIHSettingsActivity;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.frontend.activities.MIHUpcomingGameDetail;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.activities.PresenceSDKActivity;
import com.zaldevel.frontend.activities.PurchaseSDKActivity;
import com.zaldevel.frontend.activities.VideoDetailActivity;
import com.zaldevel.frontend.fragments.MIAGameScheduleCalendarFragment;
import com.zaldevel.frontend.fragments.MIAParkingFragment;
import com.zaldevel.frontend.fragments.MIHAccessFragment;
import com.zaldevel.frontend.fragments.MIHCoachDetailFragment;
import com.zaldevel.frontend.fragments.MIHCoachesFragment;
import com.zaldevel.frontend.fragments.MIHCurrentGameFragmentNew;
import com.zaldevel.frontend.fragments.MIHCustomNativeFragment;
import com.zaldevel.frontend.fragments.MIHELHeatFragment;
import com.zaldevel.frontend.fragments.MIHEventFragment;
import com.zaldevel.frontend.fragments.MIHFeaturedFragment;
import com.zaldevel.frontend.fragments.MIHGameDetailFragment;
import com.zaldevel.frontend.fragments.MIHGameHighlightsFragment;
import com.zaldevel.frontend.fragments.MIHGameStatsHeatFragment;
import com.zaldevel.frontend.fragments.MIHLatestFragment;
import com.zaldevel.frontend.fragments.MIHPlayByPlayFragment;
import com.zaldevel.frontend.fragments.MIHPlayerDetailFragment;
import com.zaldevel.frontend.fragments.MIHPlayerHighlightsFragment;
import com.zaldevel.frontend.fragments.MIHPlayerStatFragment;
import com.zaldevel.frontend.fragments.MIHPlayersFragment;
import com.zaldevel.frontend.fragments.MIHPurchasedFragment;
import com.zaldevel.frontend.fragments.MIHRosterTabFragment;
import com.zaldevel.frontend.fragments.MIHSTMBenefitsFragment;
import com.zaldevel.frontend.fragments.MIHSTMCardFragment;
import com.zaldevel.frontend.fragments.MIHSTMControllerFragment;
import com.zaldevel.frontend.fragments.MIHSTMMemberCardFragment;
import com.zaldevel.frontend.fragments.MIHSocialFragment;
import com.zaldevel.frontend.fragments.MIHStandingsFragment;
import com.zaldevel.frontend.fragments.MIHTeamStatsFragment;
import com.zaldevel.frontend.fragments.MIHWaitTimeFragment;
import com.zaldevel.frontend.fragments.MIHWebViewFragment;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.Implementor;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as both a lifecycle module (initialize, perform, destroy) and the router interface. The
 * router methods either build objects here or forward to the Routing delegate held in implementor.
 */
public class RouterManager implements Implementor, IRouterInterface {

    /**
     * Context used for every Intent, resource string and ModuleManager lookup. initialize sets it,
     * and each openActivity call with a non-null link replaces it, so later openFragment calls use
     * whichever context was stored last.
     */
    Context context;
    /**
     * League id shared by the routing branches. openFragment resets it to its id argument on every
     * call and setIDYear overwrites it from a query string. openActivity never resets it, so an
     * openActivity branch that puts league_id without parsing one reuses the id left by an earlier
     * call.
     */
    private int default_id = 0;
    /**
     * League year, shared the same way. openFragment sets it from its year argument or the
     * configured year, openActivity always resets it to the configured year, and setIDYear may
     * then overwrite it. The initial value matters only before either method has run.
     */
    private int default_year = 2019;
    /**
     * Delegate built in initialize. Every openUrl-style override forwards to it, so calling those
     * before initialize dereferences null.
     */
    IRouterInterface implementor;
    /**
     * Source screen set through setFrom. It is copied as the "from" or "from_screen" extra into
     * the customview, purchase, quiz and access-menu intents, and it keeps its value across calls
     * until set again.
     */
    private String from;
    /**
     * Title set through setTitle and passed to the web-view activity intents. It stays empty until
     * set.
     */
    private String title = "";


    public MIHFragment openFragment(String uri, String playerid,
                                    String coachId, String game_id, ArrayList<PlayByPlayModel> playByPlayModels, int id, int year, int extraId, boolean isFromDeeplink, int Position, String key) {
        // Each call restarts from the caller's id, so a league id parsed from an earlier link does
        // not carry into this one unless the link sets it again.
        default_id = id;
        Log.d("DEBUG", "Router Manager deeplink : " + uri);
        if (default_id == 0)
            default_id = 0;
        // A year of 0 means the caller has none, and the configured season year is used instead.
        // Any non-zero year is used as given.
        if (year == 0)
            default_year = AppSettings.getConfigYear(context);
        else
            default_year = year;
        // Null or empty links skip all routing and go straight to the web-view fragment at the
        // end, carrying that same null or empty value.
        if (uri != null && !uri.isEmpty()) {
            // Removes every double quote and backslash, so a link that arrives JSON-quoted with \/
            // separators splits on plain slashes below.
            uri = uri.replaceAll("\"", "").replaceAll("\\\\", "");
            String[] screenURl = uri.split("/");
            // This test runs before the segment switch, so any link containing the alert prefix
            // opens the alert activity whatever its path. The method then falls through to the
            // final web-view return.
            if (uri.contains("zaldevel://alert")) {
                Intent intent = new Intent(context, getAlertActivity());
                intent.putExtra("alertURL", uri);
                context.startActivity(intent);
            } else if (screenURl != null && screenURl.length > 3) {
                // Sections not listed here go to the default web-view case. Any case that breaks
                // instead of returning also ends in the web-view fragment at the bottom.
                switch (screenURl[3]) {
                    case "featured":
                        return getMIHFeaturedFragment(isFromDeeplink);
                    case "latest":
                        return getMIHLatestFragment(false, isFromDeeplink);
                    case "customview":
                        // game_id is handed to the custom native fragment as its link argument.
                        // When the link carries title=, that text is applied as the page title on
                        // top.
                        MIHCustomNativeFragment fragment = getMIHCustomNativeFragment(game_id, Position, key, isFromDeeplink);
                        if (!TextUtils.isEmpty(getLinkTitle(uri))) {
                            fragment.setDeepLinkTitle(getLinkTitle(uri));
                        }
                        return fragment;
                    case "game":
                        Uri parsed_uri = Uri.parse(uri);
                        if (parsed_uri != null && !TextUtils.isEmpty(parsed_uri.getLastPathSegment())) {
                            if (TextUtils.isEmpty(game_id))
                                game_id = parsed_uri.getLastPathSegment();
                            String league_id = "";
                            if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("league_id")))
                                league_id = parsed_uri.getQueryParameter("league_id");
                            else {
                                league_id = AppSettings.getConfigLeagueId(context);
                            }
                            int league_year = 0;
                            if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("year")))
                                league_year = AppUtils.StringToInteger(parsed_uri.getQueryParameter("year"));
                            else {
                                league_year = AppSettings.getConfigYear(context);
                            }

                            // With no radio parameter the id stays "0", which the fallback
                            // branches turn into event id 0 for the detail fragment.
                            String radio_id = "0";
                            if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("radio"))) {
                                radio_id = parsed_uri.getQueryParameter("radio");
                            }

                            String path = parsed_uri.getPath();
                            // A game that has not started yet goes to the upcoming-game activity
                            // instead of any game fragment; checkForUpcomingGame applies a
                            // 61-second margin.
                            if (!checkForUpcomingGame(game_id)) {
                                if (!TextUtils.isEmpty(path)) {
                                    // contains() tests the whole path, game id included. The first
                                    // keyword found therefore wins, in the order stats, plays,
                                    // detail, highlights. A path holding none of them opens the
                                    // detail fragment using the radio id.
                                    if (path.contains("stats")) {
                                        return getMIHGameStatsHeatFragment(game_id, league_id, league_year, isFromDeeplink);
                                    } else if (path.contains("plays")) {
                                        return getMIHPlayByPlayFragment(game_id, playByPlayModels, league_id, league_year, isFromDeeplink);
                                    } else if (path.contains("detail")) {
                                        // This path passes the caller's extraId as the event id,
                                        // while the fallback branches below pass the radio query
                                        // value.
                                        return getMIHGameDetailFragment(game_id, extraId, league_id, league_year, isFromDeeplink);
                                    } else if (path.contains("highlights")) {
                                        // The highlights fragment takes the league id as an int,
                                        // so the string is converted with AppUtils.StringToInteger
                                        // first.
                                        return getGameHighLightsFragment(game_id, AppUtils.StringToInteger(league_id), league_year, isFromDeeplink);
                                    } else {
                                        return getMIHGameDetailFragment(game_id, AppUtils.StringToInteger(radio_id), league_id, league_year, isFromDeeplink);
                                    }
                                } else {
                                    return getMIHGameDetailFragment(game_id, AppUtils.StringToInteger(radio_id), league_id, league_year, isFromDeeplink);
                                }
                            } else {
                                // Starts the upcoming-game activity with only the game id and the
                                // deep-link flag; league and year are not passed on this route.
                                // After the break the method returns the web-view fragment for the
                                // same link.
                                Intent intent = new Intent(context, getUpComingActivity());
                                intent.putExtra("gameId", game_id);
                                intent.putExtra("isDeeplink", isFromDeeplink);
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case "members":
                        // Members links use segment 4. mycard and card open the controller
                        // fragment, benefits and rewards open the benefits fragment, and
                        // customview opens the custom native fragment. Any other value, or a
                        // missing segment, breaks to the web-view fallback.
                        if (screenURl.length > 4) {
                            switch (screenURl[4]) {
                                case "mycard":
                                    return getMihstmControllerFragment(isFromDeeplink);
                                case "card":
                                    return getMihstmControllerFragment(isFromDeeplink);
                                case "benefits":
                                    return getMihstmBenefitsFragment(isFromDeeplink);
                                case "rewards":
                                    return getMihstmBenefitsFragment(isFromDeeplink);
                                case "customview":
                                    MIHCustomNativeFragment customViewFragment = getMIHCustomNativeFragment(game_id, Position, key, isFromDeeplink);
                                    if (!TextUtils.isEmpty(getLinkTitle(uri))) {
                                        customViewFragment.setDeepLinkTitle(getLinkTitle(uri));
                                    }
                                    return customViewFragment;
                            }
                        }
                        break;
                    case "access_menu":
                        // access_pass and purchased get fragments that receive the full link and
                        // the key. Other access_menu screens fall back to the web view.
                        if (screenURl.length > 4) {
                            switch (screenURl[4]) {
                                case "access_pass":
                                    return getMIHAccessFragment(isFromDeeplink, uri, key);
                                case "purchased":
                                    return getMIHPurchasedFragment(isFromDeeplink, uri, key);
                            }
                        }
                        break;
                    case "arena":
                        if (screenURl.length > 4) {
                            switch (screenURl[4]) {
                                case "waittime":
                                    // The wait-time fragment gets its list position, key,
                                    // deep-link flag and full link as Bundle arguments under fixed
                                    // keys.
                                    MIHWaitTimeFragment fragmentwait = MIHWaitTimeFragment.newInstance();
                                    Bundle args = new Bundle();
                                    args.putInt("position",Position);
                                    args.putString("key",key);
                                    args.putBoolean("isDeeplink",isFromDeeplink);
                                    args.putString("deepURL",uri);
                                    fragmentwait.setArguments(args);
                                    return fragmentwait;
                                case "parking":
                                    // Parking receives only the deep-link flag and the link, with
                                    // no position or key.
                                    MIAParkingFragment parking = MIAParkingFragment.newInstance();
                                    Bundle args_parking = new Bundle();
                                    args_parking.putBoolean("isDeeplink",isFromDeeplink);
                                    args_parking.putString("deepURL",uri);
                                    parking.setArguments(args_parking);
                                    return parking;
                                case "events":
                                        // arena/events with nothing after it (exactly five
                                        // segments) shows the events list fragment.
                                        if (screenURl.length == 5) {
                                            MIHEventFragment eventFragment = new MIHEventFragment();
                                            Bundle b = new Bundle();
                                            b.putInt("position", Position);
                                            b.putString("key", key);
                                            b.putBoolean("isDeeplink", isFromDeeplink);
                                            eventFragment.setArguments(b);
                                            return eventFragment;
                                        }else if(screenURl.length > 5) {
                                            Intent eventIntent = new Intent(context,MIHEventDetailActivity.class);
                                            String eventId = screenURl[screenURl.length-1];
                                            eventIntent.putExtra("eventId",eventId);
                                            eventIntent.putExtra("isDeeplink",isFromDeeplink);
                                            context.startActivity(eventIntent);
                                        }
                            }
                        }
                        // other arena links continue into the team handling
                    case "mh_team":
                        // mh_team links come in two forms. If segment 4 contains '?', it is a
                        // screen name followed by a query, such as roster?league_id=5. Otherwise
                        // segment 4 names the screen and deeper segments pick player or coach
                        // pages.
                        if (screenURl.length > 4) {
                            if (screenURl[4].contains("?")) {
                                // Splitting roster?league_id=5&x=7 on the literal '?' gives
                                // [roster, league_id=5&x=7]. The '&' split then hands
                                // [league_id=5, x=7] to setIDYear, which reads the values by
                                // position, not by key.
                                String[] getIDAndYear = screenURl[4].split("\\?");
                                if (getIDAndYear.length > 1) {
                                    String[] idAndYear = getIDAndYear[1].split("&");

                                    try {
                                        // A non-numeric value makes Integer.parseInt throw. The
                                        // exception is caught here, so the fields keep whatever
                                        // setIDYear had assigned before the failure.
                                        setIDYear(idAndYear);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Bundle b = new Bundle();
                                // The screen name before '?' picks the fragment. A name not listed
                                // leaves this switch, skips the else branch and breaks to the
                                // web-view fallback.
                                switch (getIDAndYear[0]) {
                                    case "roster":
                                        // showPlayer selects the players tab. The roster fragment
                                        // receives the league id as an int, while stats, schedule
                                        // and standings receive it formatted by
                                        // AppUtils.formatLeagueId.
                                        MIHRosterTabFragment rosterTabFragment = getMIHTeamRosterTabFragment();
                                        b.putBoolean("showPlayer", true);
                                        b.putInt("league_id", default_id);
                                        b.putInt("league_year", default_year);
                                        b.putInt("position", Position);
                                        b.putString("key", key);
                                        b.putString("deepURL", uri);
                                        b.putBoolean("isDeeplink", isFromDeeplink);
                                        rosterTabFragment.setArguments(b);
                                        return rosterTabFragment;
                                    case "stats":
                                        MIHTeamStatsFragment statsFragment = getMIHTeamStatsFragment();
                                        Bundle b_stats_analytics = new Bundle();
                                        b_stats_analytics.putInt("position", Position);
                                        b_stats_analytics.putString("key", key);
                                        b_stats_analytics.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b_stats_analytics.putInt("league_year", default_year);
                                        b_stats_analytics.putBoolean("isDeeplink", isFromDeeplink);
                                        statsFragment.setArguments(b_stats_analytics);
                                        return statsFragment;

                                    case "schedule":
                                        MIAGameScheduleCalendarFragment scheduleFragment = getMIHTeamScheduleFragment();
                                        Bundle b1 = new Bundle();
                                        b1.putInt("position", Position);
                                        b1.putString("key", key);
                                        b1.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b1.putInt("league_year", default_year);
                                        b1.putBoolean("isDeeplink", isFromDeeplink);
                                        b1.putString("deepURL", uri);

                                        scheduleFragment.setArguments(b1);
                                        return scheduleFragment;
                                    case "standings":
                                        MIHStandingsFragment standingsFragment = getMIHStandingsFragment();
                                        Bundle b_standings_analytics = new Bundle();
                                        b_standings_analytics.putInt("position", Position);
                                        b_standings_analytics.putString("key", key);
                                        b_standings_analytics.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b_standings_analytics.putInt("league_year", default_year);
                                        b_standings_analytics.putBoolean("isDeeplink", isFromDeeplink);
                                        standingsFragment.setArguments(b_standings_analytics);
                                        return standingsFragment;
                                }
                            } else {
                                Bundle b = new Bundle();
                                switch (screenURl[4]) {

                                    // rosterlist passes only the deep-link flag and the link. It
                                    // sets no league id, year, position or key, unlike the other
                                    // roster routes.
                                    case "rosterlist":
                                        MIHRosterTabFragment rosterlistTabFragment = getMIHTeamRosterTabFragment();
                                        b.putBoolean("isDeeplink", isFromDeeplink);
                                        b.putString("deepURL", uri);
                                        rosterlistTabFragment.setArguments(b);
                                        return rosterlistTabFragment;
                                    case "roster":
                                        // Segment 5 either carries its own query (coaches?… or
                                        // players?…), or it names a person type (coach or player).
                                        // In the second form, segment 6 names the section and
                                        // segment 7 holds the id.
                                        if (screenURl.length > 5) {
                                            if (screenURl[5].contains("?")) {
                                                String[] getIDAndYear = screenURl[5].split("\\?");
                                                if (getIDAndYear.length > 1) {
                                                    String[] idAndYear = getIDAndYear[1].split("&");

                                                    try {
                                                        setIDYear(idAndYear);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // A segment with a query whose name is neither
                                                // coaches nor players drops to the next switch. That
                                                // switch compares the whole segment, query included,
                                                // so it matches none of its cases and the route ends
                                                // in the web-view fallback.
                                                switch (getIDAndYear[0]) {
                                                    case "coaches":
                                                        MIHRosterTabFragment rosterTabFragment = getMIHTeamRosterTabFragment();
                                                        Bundle b1 = new Bundle();
                                                        b1.putBoolean("showCoach", true);
                                                        b1.putInt("league_id", default_id);
                                                        b1.putInt("league_year", default_year);
                                                        b1.putInt("position", Position);
                                                        b1.putString("key", key);
                                                        b1.putBoolean("isDeeplink", isFromDeeplink);
                                                        b1.putString("deepURL", uri);
                                                        rosterTabFragment.setArguments(b1);
                                                        return rosterTabFragment;
                                                    case "players":
                                                        MIHRosterTabFragment rosterTabFragment2 = getMIHTeamRosterTabFragment();
                                                        Bundle b2 = new Bundle();
                                                        b2.putBoolean("showPlayer", true);
                                                        b2.putInt("league_id", default_id);
                                                        b2.putInt("league_year", default_year);
                                                        b2.putInt("position", Position);
                                                        b2.putString("key", key);
                                                        b2.putBoolean("isDeeplink", isFromDeeplink);
                                                        b2.putString("deepURL", uri);

                                                        rosterTabFragment2.setArguments(b2);
                                                        return rosterTabFragment2;
                                                }
                                            }
                                            switch (screenURl[5]) {
                                                // For coach pages, info opens the coach detail
                                                // fragment and bio opens a web view of the coach's
                                                // bio. The id is segment 7 before any '?', or the
                                                // last segment, or the caller's coachId when there
                                                // is no segment 7.
                                                case "coach":
                                                    if (screenURl.length > 6) {
                                                        switch (screenURl[6]) {
                                                            case "info":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] coach = screenURl[7].split("\\?");
                                                                        if (coach.length > 1) {
                                                                            String[] idAndYear = coach[1].split("&");
                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                        // coach[0] is the id part of id?query. default_id
                                                                        // and default_year now hold any values parsed just
                                                                        // above.
                                                                        return getMIHCoachDetailFragment(coach[0], default_id, default_year, isFromDeeplink);
                                                                    } else {
                                                                        // Without a query the last segment is the id; with
                                                                        // exactly eight segments that is segment 7 itself.
                                                                        return getMIHCoachDetailFragment(screenURl[screenURl.length - 1], default_id, default_year, isFromDeeplink);

                                                                    }

                                                                } else {
                                                                    return getMIHCoachDetailFragment(coachId, default_id, default_year, isFromDeeplink);

                                                                }

                                                            case "bio":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] coach_id = screenURl[7].split("\\?");
                                                                        if (coach_id.length > 1) {
                                                                            String[] idAndYear = coach_id[1].split("&");
                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        // getBIO looks the coach up by id, league id and
                                                                        // year. A coach that is not found gives a null bio,
                                                                        // which is passed to the web-view fragment as is.
                                                                        return getMIHWebViewFragment(null, getBIO(null, coach_id[0], default_id, default_year), "coach", isFromDeeplink);
                                                                    } else {
                                                                        return getMIHWebViewFragment(null, getBIO(null, screenURl[screenURl.length - 1], default_id, default_year), "coach", isFromDeeplink);
                                                                    }
                                                                } else {
                                                                    return getMIHWebViewFragment(null, getBIO(null, coachId, default_id, default_year), "coach", isFromDeeplink);
                                                                }

                                                        }
                                                        // other coach sections open the players roster
                                                        MIHRosterTabFragment coachSectionFragment = getMIHTeamRosterTabFragment();
                                                        Bundle coachSectionArgs = new Bundle();
                                                        coachSectionArgs.putBoolean("showPlayer", true);
                                                        coachSectionArgs.putInt("league_id", default_id);
                                                        coachSectionArgs.putInt("league_year", default_year);
                                                        coachSectionArgs.putInt("position", Position);
                                                        coachSectionArgs.putString("key", key);
                                                        coachSectionArgs.putBoolean("isDeeplink", isFromDeeplink);
                                                        coachSectionArgs.putString("deepURL", uri);
                                                        coachSectionFragment.setArguments(coachSectionArgs);
                                                        return coachSectionFragment;
                                                    }
                                                    // coach with no section segment opens the roster on
                                                    // the coaches tab.
                                                    MIHRosterTabFragment coachRosterFragment = getMIHTeamRosterTabFragment();
                                                    Bundle coachArgs = new Bundle();
                                                    coachArgs.putBoolean("showCoach", true);
                                                    coachArgs.putInt("league_id", default_id);
                                                    coachArgs.putInt("league_year", default_year);
                                                    coachArgs.putInt("position", Position);
                                                    coachArgs.putString("key", key);
                                                    coachArgs.putBoolean("isDeeplink", isFromDeeplink);
                                                    coachArgs.putString("deepURL", uri);
                                                    coachRosterFragment.setArguments(coachArgs);
                                                    return coachRosterFragment;
                                                // Worked example:
                                                // .../mh_team/roster/player/info/123?league_id=5&year=Y
                                                // gives segment 5 = player, 6 = info and 7 =
                                                // 123?league_id=5&year=Y. Player 123, league 5 and
                                                // year Y then reach getMIHPlayerDetailFragment.
                                                case "player":
                                                    if (screenURl.length > 6) {
                                                        switch (screenURl[6]) {
                                                            case "bio":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] player = screenURl[7].split("\\?");
                                                                        if (player.length > 1) {
                                                                            String[] idAndYear = player[1].split("&");

                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        // Player bios are looked up by player id, league id
                                                                        // and the team id from settings. The year is not
                                                                        // used for players.
                                                                        return getMIHWebViewFragment(null, getBIO(player[0], null, default_id, default_year), "player", isFromDeeplink);
                                                                    } else {
                                                                        return getMIHWebViewFragment(null, getBIO(screenURl[screenURl.length - 1], null, default_id, default_year), "player", isFromDeeplink);
                                                                    }
                                                                } else {
                                                                    return getMIHWebViewFragment(null, getBIO(playerid, null, default_id, default_year), "player", isFromDeeplink);
                                                                }
                                                            case "info":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] player = screenURl[7].split("\\?");
                                                                        if (player.length > 1) {
                                                                            String[] idAndYear = player[1].split("&");

                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        // The info, stats and highlights sections below
                                                                        // resolve the id the same way: the part before '?',
                                                                        // the last segment, or the caller's playerid when
                                                                        // there is no segment 7.
                                                                        return getMIHPlayerDetailFragment(player[0], default_id, default_year, isFromDeeplink);
                                                                    } else {
                                                                        return getMIHPlayerDetailFragment(screenURl[screenURl.length - 1], default_id, default_year, isFromDeeplink);
                                                                    }
                                                                } else {
                                                                    return getMIHPlayerDetailFragment(playerid, default_id, default_year, isFromDeeplink);
                                                                }
                                                            case "stats":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] player = screenURl[7].split("\\?");
                                                                        if (player.length > 1) {
                                                                            String[] idAndYear = player[1].split("&");

                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        return getMIHPlayerStatFragment(player[0], default_id, default_year, isFromDeeplink);
                                                                    } else {
                                                                        return getMIHPlayerStatFragment(screenURl[screenURl.length - 1], default_id, default_year, isFromDeeplink);
                                                                    }
                                                                } else {
                                                                    return getMIHPlayerStatFragment(playerid, default_id, default_year, isFromDeeplink);
                                                                }
                                                            case "highlights":
                                                                if (screenURl.length > 7) {
                                                                    if (screenURl[7].contains("?")) {
                                                                        String[] player = screenURl[7].split("\\?");
                                                                        if (player.length > 1) {
                                                                            String[] idAndYear = player[1].split("&");

                                                                            try {
                                                                                setIDYear(idAndYear);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                        return getPlayerHighLightsFragment(player[0], default_id, default_year, isFromDeeplink);
                                                                    } else {
                                                                        return getPlayerHighLightsFragment(screenURl[screenURl.length - 1], default_id, default_year, isFromDeeplink);
                                                                    }
                                                                } else {

                                                                    return getPlayerHighLightsFragment(playerid, default_id, default_year, isFromDeeplink);
                                                                }

                                                        }
                                                    }
                                                    // other player sections open the players roster
                                                case "players":
                                                    // b is the Bundle created before this switch, and it
                                                    // is filled only on this path.
                                                    MIHRosterTabFragment rosterTabFragment1 = getMIHTeamRosterTabFragment();
                                                    b.putBoolean("showPlayer", true);
                                                    b.putInt("league_id", default_id);
                                                    b.putInt("league_year", default_year);
                                                    b.putInt("position", Position);
                                                    b.putString("key", key);
                                                    b.putBoolean("isDeeplink", isFromDeeplink);
                                                    b.putString("deepURL", uri);
                                                    rosterTabFragment1.setArguments(b);

                                                    return rosterTabFragment1;
                                                case "coaches":

                                                    MIHRosterTabFragment rosterTabFragment = getMIHTeamRosterTabFragment();
                                                    Bundle b1 = new Bundle();
                                                    b1.putBoolean("showCoach", true);
                                                    b1.putInt("league_id", default_id);
                                                    b1.putInt("league_year", default_year);
                                                    b1.putInt("position", Position);
                                                    b1.putString("key", key);
                                                    b1.putBoolean("isDeeplink", isFromDeeplink);
                                                    b1.putString("deepURL", uri);
                                                    rosterTabFragment.setArguments(b1);
                                                    return rosterTabFragment;


                                            }

                                        } else {
                                            // mh_team/roster with nothing after it opens the
                                            // players tab with the current league id and year.
                                            MIHRosterTabFragment rosterTabFragment2 = getMIHTeamRosterTabFragment();
                                            Bundle b2 = new Bundle();
                                            b2.putBoolean("showPlayer", true);
                                            b2.putInt("league_id", default_id);
                                            b2.putInt("league_year", default_year);
                                            b2.putInt("position", Position);
                                            b2.putString("key", key);
                                            b2.putBoolean("isDeeplink", isFromDeeplink);
                                            b2.putString("deepURL", uri);
                                            rosterTabFragment2.setArguments(b2);
                                            return rosterTabFragment2;
                                        }
                                        // Reached when segment 5 matched none of the cases, or
                                        // when a query name was not recognised; the route ends in
                                        // the web-view fallback.
                                        break;
                                    case "standings":
                                        MIHStandingsFragment standingsFragment = getMIHStandingsFragment();
                                        Bundle b1 = new Bundle();
                                        b1.putInt("position", Position);
                                        b1.putString("key", key);
                                        b1.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b1.putInt("league_year", default_year);
                                        b1.putBoolean("isDeeplink", isFromDeeplink);
                                        standingsFragment.setArguments(b1);
                                        return standingsFragment;
                                    case "schedule":
                                        MIAGameScheduleCalendarFragment scheduleFragment = getMIHTeamScheduleFragment();
                                        Bundle b2 = new Bundle();
                                        b2.putInt("position", Position);
                                        b2.putString("key", key);
                                        b2.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b2.putInt("league_year", default_year);
                                        b2.putBoolean("isDeeplink", isFromDeeplink);
                                        b2.putString("deepURL", uri);
                                        scheduleFragment.setArguments(b2);
                                        return scheduleFragment;
                                    case "stats":
                                        MIHTeamStatsFragment statsFragment = getMIHTeamStatsFragment();
                                        Bundle b_stats_analytics = new Bundle();
                                        b_stats_analytics.putInt("position", Position);
                                        b_stats_analytics.putString("key", key);
                                        b_stats_analytics.putString("league_id", AppUtils.formatLeagueId(default_id));
                                        b_stats_analytics.putInt("league_year", default_year);
                                        b_stats_analytics.putBoolean("isDeeplink", isFromDeeplink);
                                        statsFragment.setArguments(b_stats_analytics);
                                        return statsFragment;
                                    case "el_heat":
                                        // el_heat gets only the list position, the key and the
                                        // deep-link flag, with no league values.
                                        MIHELHeatFragment elHeatFragment = getMIHELHeatFragment();
                                        Bundle b_el_heat_analytics = new Bundle();
                                        b_el_heat_analytics.putInt("position", Position);
                                        b_el_heat_analytics.putString("key", key);
                                        b_el_heat_analytics.putBoolean("isDeeplink", isFromDeeplink);
                                        elHeatFragment.setArguments(b_el_heat_analytics);
                                        return elHeatFragment;
                                }
                            }

                        }


                        break;

                    case "social":
                        // The social fragment is created without position, key or deep-link
                        // arguments.
                        return getMIHSocialFragment();
                    default:
                        if (uri.contains("http") || uri.contains("https")) {
                            return getMIHWebViewFragment(uri, null, null, isFromDeeplink);
                        } else {
                            return getMIHWebViewFragment(uri, null, null, isFromDeeplink);
                        }

                }
            } else {
                // For links with fewer than four '/' parts, anything containing http, which also
                // covers https, is shown in a web view.
                if (uri.contains("http") || uri.contains("https")) {
                    return getMIHWebViewFragment(uri, null, null, isFromDeeplink);
                } else {
                    try {
                        if (uri.contains("zaldevel://") && !(uri.contains("zaldevel://screen/featured")
                                || uri.contains("zaldevel://screen/latest"))) {
                            if (!uri.contains("zaldevel://open")) {
                                openDefaultWrongDeeplinkScreen(context);
                            }
                        } else {
                            Uri uri1 = Uri.parse(uri);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                            context.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        if (uri.contains(context.getString(R.string.fsgo_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_fsgo_app_dialog, context.getString(R.string.fsgo_deep_link));
                        } else if (uri.contains(context.getString(R.string.spotify_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_spotify_app_dialog, context.getString(R.string.spotify_deep_link));
                        } else if (uri.contains(context.getString(R.string.uber_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_uber_app_dialog, context.getString(R.string.uber_deep_link));
                        }
                        e.printStackTrace();
                    }
                }
            }
        }


        // Shared exit for null or empty links, alerts, upcoming games, event details, external
        // links and every case that breaks. It returns a web-view fragment for the link as it now
        // stands.
        return getMIHWebViewFragment(uri, null, null, isFromDeeplink);
    }

    /**
     * Returns everything after the first "title=" in the link: …?title=A&x=1 gives "A&x=1". The
     * presence test ignores case but the split does not, so a link with only "Title=" has no
     * arr[1]. That exception, like any other, is swallowed and null is returned.
     */
    private String getLinkTitle(String uri) {
        try {
            if (!TextUtils.isEmpty(uri) && uri.toLowerCase().contains("title=")) {
                String[] arr = uri.split("title=");
                return arr[1];
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns true only when three conditions hold: the schedule has the game, its status code is
     * 1, and its start is more than 61 seconds away. A null or empty schedule list, any other
     * status, or an unparsable date gives false.
     */
    private boolean checkForUpcomingGame(String game_id) {
        boolean isupdcomingGame = false;

        List<GameScheduleModel> gameScheduleModelList = ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(game_id);
        if (gameScheduleModelList != null && gameScheduleModelList.size() > 0) {
            GameDetailsModel gameDetailsModel = ModuleManager.getInstance(context).getApiManager().getGameDetail(gameScheduleModelList.get(0).game_id);
            long startTime;
            // The game-detail record, when present, decides the status; otherwise the first
            // schedule entry's status code is used.
            int status = gameDetailsModel != null ? gameDetailsModel.status_code : gameScheduleModelList.get(0).status_code;
            if (status == 1) {
                String gameTime = gameScheduleModelList.get(0).dateISO;
                // The pattern treats the trailing Z as a literal character and the formatter uses
                // the device's default time zone, so the timestamp is read as local time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                formatter.setTimeZone(TimeZone.getDefault());
                Date dt = null;
                try {
                    dt = formatter.parse(gameTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return isupdcomingGame;
                }
                // dt is set here, because a failed parse has already returned false above.
                startTime = dt.getTime();
                long currentTime = Calendar.getInstance().getTimeInMillis();
                long diff = startTime - currentTime;
                // Subtracts a 61-second margin. A start 120 s away leaves 59000 ms and counts as
                // upcoming; a start 30 s away leaves -31000 ms and does not.
                diff -= 61000;
                if (diff > 0) {
                    isupdcomingGame = true;
                }
            }
        }
        return isupdcomingGame;
    }

    /**
     * Returns the bio of a player when pId is set, otherwise of a coach when cId is set. It
     * returns null if neither id is set or no record is found.
     */
    private String getBIO(String pId, String cId, int id, int year) {
        String bio = null;
        if (pId != null) {
            // The team id from settings must be numeric, since Integer.parseInt throws otherwise.
            PlayersModel player = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(pId, id, Integer.parseInt(AppSettings.getMIHTeamId(context)));
            bio = player != null ? player.bio : null;
        } else if (cId != null) {
            CoachModel coach = ModuleManager.getInstance(context).getApiManager().getCoachByCoachId(cId, id, year);
            bio = coach != null ? coach.bio : null;
        }
        return bio;

    }

    /**
     * Resolves a link by starting an activity and returns an activity object for the route taken.
     * The returned objects are new instances built with constructors, not the activities the
     * system creates from the Intents. Routes without a dedicated object return a plain
     * MIHAppCompactActivity. Checks run in this order: alert, SSO login, custom view, purchase,
     * the /screen switch, then web or external handling.
     */
    public MIHAppCompactActivity openActivity(Context context, String getDeepLink, boolean isFromDeeplink) {
        // Only the year is reset here. default_id keeps whatever an earlier call left, which
        // matters for branches that put league_id without parsing a query.
        default_year = AppSettings.getConfigYear(context);
        if (getDeepLink != null) {
            getDeepLink = getDeepLink.replaceAll("\"", "").replaceAll("\\\\", "");
            String[] screenURl = getDeepLink.split("/");
            // Stored only when the link is non-null. A null link starts nothing, and the field
            // keeps its previous context.
            this.context = context;
            if (getDeepLink.contains("zaldevel://alert")) {
                Intent intent = new Intent(context, getAlertActivity());
                intent.putExtra("alertURL", getDeepLink);
                context.startActivity(intent);
            } else if (getDeepLink.contains("zaldevel://login/sso")) {
                Intent intent = new Intent(context, getMainWebViewActivity());
                Uri uri = Uri.parse(getDeepLink);
                String redirectUrl = uri.getQueryParameter("redirect_url");
                intent.putExtra("url", redirectUrl);
                intent.putExtra("openType", "sso");
                intent.putExtra("isDeepLink", isFromDeeplink);
                context.startActivity(intent);
            } else if (getDeepLink.contains("zaldevel://screen/customview")) {
                String mId = "";
                String[] array = getDeepLink.split("\\?");
                if (array.length >= 2 && array[0] != null && array[0].length() > 0 && array[1] != null && array[1].length() > 0) {
                    String[] mIdLocal = array[1].split("=");
                    if (mIdLocal.length >= 2 && mIdLocal[1].length() > 0) {
                        if (mIdLocal[1].contains("&")) {
                            String[] idNewArray = mIdLocal[1].split("&");
                            if (idNewArray.length >= 1) {
                                mId = idNewArray[0];
                            }
                        } else {
                            mId = mIdLocal[1];
                        }
                        Intent intent = new Intent(context, MIHCustomViewActivity.class);
                        intent.putExtra("from", from);
                        // url is the link without its query, and feedid is the id parsed above.
                        intent.putExtra("url", array[0]);
                        intent.putExtra("feedid", mId);
                        context.startActivity(intent);
                    } else {
                        openDefaultWrongDeeplinkScreen(context);
                    }
                } else {
                    openDefaultWrongDeeplinkScreen(context);
                }
            } else if (getDeepLink.contains("zaldevel://screen/purchase")) {
                String mId = "";
                String[] array = getDeepLink.split("\\?");
                if (array != null && array.length > 1 && array[1] != null && array[1].length() > 0) {
                    String [] mIdLocal = array[1].split("=");
                    if(mIdLocal != null && mIdLocal.length >= 2 && mIdLocal[1] != null && mIdLocal[1].length() > 0){
                        mId = mIdLocal[1];
                    }
                }
                Intent intent = new Intent(context, PurchaseSDKActivity.class);
                intent.putExtra("eventId",mId);
                intent.putExtra("from_screen",from);
                context.startActivity(intent);
            } else if (getDeepLink.contains("zaldevel://screen")) {
                // The segment layout matches openFragment: index 3 picks the section and index 4
                // the screen.
                if (screenURl != null && screenURl.length > 3) {
                    switch (screenURl[3]) {
                        case "feed":
                            // feed/article, feed/gallery and feed/video open their activities with
                            // the last segment as both feedId and uid. Any other feed screen, or a
                            // missing segment 4, starts nothing and returns the plain activity.
                            if (screenURl.length > 4) {
                                if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("article")) {
                                    Intent intent = new Intent(context, getArticleActivity());
                                    intent.putExtra("isDeepLink", isFromDeeplink);
                                    intent.putExtra("deepURL", getDeepLink);
                                    intent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    intent.putExtra("uid",screenURl[screenURl.length - 1]);
                                    context.startActivity(intent);
                                    // Returns a new object of the matching class for the caller's
                                    // use; the activity actually shown is created separately by
                                    // the system from the Intent.
                                    return getFeedArticleActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("gallery")) {
                                    Intent intent = new Intent(context, getImageGalleryActivity());
                                    intent.putExtra("isDeepLink", isFromDeeplink);
                                    intent.putExtra("deepURL", getDeepLink);
                                    intent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    intent.putExtra("uid",screenURl[screenURl.length - 1]);
                                    context.startActivity(intent);
                                    return getFeedImageGalleryActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("video")) {
                                    Intent intent = new Intent(context, getVideoActivity());
                                    intent.putExtra("isDeepLink", isFromDeeplink);
                                    intent.putExtra("deepURL", getDeepLink);
                                    intent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    intent.putExtra("uid",screenURl[screenURl.length - 1]);
                                    context.startActivity(intent);
                                    return getFeedVideoActivity();
                                }

                            }
                            break;
                        // profile and settings both open the settings activity with the same
                        // extras.
                        case "profile":
                            Intent intent = new Intent(context, getSettingActivity());
                            intent.putExtra("isDeepLink", isFromDeeplink);
                            intent.putExtra("deepURL", getDeepLink);
                            context.startActivity(intent);
                            return getNewSettingActivity();
                        case "settings":
                            Intent settingsIntent = new Intent(context, getSettingActivity());
                            settingsIntent.putExtra("isDeepLink", isFromDeeplink);
                            settingsIntent.putExtra("deepURL", getDeepLink);
                            context.startActivity(settingsIntent);
                            return getNewSettingActivity();
                        case "elheat":
                            if (screenURl.length > 4) {
                                // elheat follows the feed routes but adds iselheat, sets no uid,
                                // and returns the matching new object.
                                if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("article")) {
                                    Intent articleIntent = new Intent(context, getArticleActivity());
                                    articleIntent.putExtra("isDeepLink", isFromDeeplink);
                                    articleIntent.putExtra("deepURL", getDeepLink);
                                    articleIntent.putExtra("iselheat", true);
                                    articleIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(articleIntent);
                                    return getFeedArticleActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("gallery")) {
                                    Intent galleryIntent = new Intent(context, getImageGalleryActivity());
                                    galleryIntent.putExtra("isDeepLink", isFromDeeplink);
                                    galleryIntent.putExtra("deepURL", getDeepLink);
                                    galleryIntent.putExtra("iselheat", true);
                                    galleryIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(galleryIntent);
                                    return getFeedImageGalleryActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("video")) {
                                    Intent videoIntent = new Intent(context, getVideoActivity());
                                    videoIntent.putExtra("isDeepLink", isFromDeeplink);
                                    videoIntent.putExtra("deepURL", getDeepLink);
                                    videoIntent.putExtra("iselheat", true);
                                    videoIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(videoIntent);
                                    return getFeedVideoActivity();
                                }

                            }
                            break;
                        case "el_heat":
                            if (screenURl.length > 4) {
                                // el_heat starts the same activities as elheat but returns nothing
                                // specific, so the method ends with the plain activity object.
                                if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("article")) {
                                    Intent articleIntent = new Intent(context, getArticleActivity());
                                    articleIntent.putExtra("isDeepLink", isFromDeeplink);
                                    articleIntent.putExtra("deepURL", getDeepLink);
                                    articleIntent.putExtra("iselheat", true);
                                    articleIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(articleIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("gallery")) {
                                    Intent galleryIntent = new Intent(context, getImageGalleryActivity());
                                    galleryIntent.putExtra("isDeepLink", isFromDeeplink);
                                    galleryIntent.putExtra("deepURL", getDeepLink);
                                    galleryIntent.putExtra("iselheat", true);
                                    galleryIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(galleryIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("video")) {
                                    Intent videoIntent = new Intent(context, getVideoActivity());
                                    videoIntent.putExtra("isDeepLink", isFromDeeplink);
                                    videoIntent.putExtra("deepURL", getDeepLink);
                                    videoIntent.putExtra("iselheat", true);
                                    videoIntent.putExtra("feedId", screenURl[screenURl.length - 1]);
                                    context.startActivity(videoIntent);
                                }

                            }
                            break;

                        case "trivia":
                            Intent triviaIntent = new Intent(context, getTriviaEulaActivity());
                            triviaIntent.putExtra("isDeepLink", isFromDeeplink);
                            triviaIntent.putExtra("deepURL", getDeepLink);
                            context.startActivity(triviaIntent);
                            return getNewTriviaEulaActivity();
                        case "quiz":
                            Intent quizIntent = new Intent(context, getQuizEulaActivity());
                            quizIntent.putExtra("isDeepLink", isFromDeeplink);
                            quizIntent.putExtra("deepURL", getDeepLink);
                            quizIntent.putExtra("from", from);
                            context.startActivity(quizIntent);
                            return getNewQuizEulaActivity();
                        case "tickets":
                            // tickets with a '?' in segment 4 is treated as a callback, with
                            // isSTMCallback set to true. A segment 4 without '?' starts nothing.
                            // With no segment 4 the tickets activity opens without the callback
                            // flag.
                            if (screenURl.length > 4) {
                                if (screenURl[4] != null && screenURl[4].contains("?")){
                                    Intent ticketsIntent = new Intent(context, getPresenceSDKActivity());
                                    ticketsIntent.putExtra("isSTMCallback", true);
                                    ticketsIntent.putExtra("isDeepLink", isFromDeeplink);
                                    ticketsIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(ticketsIntent);
                                    return getNewPresenceSDKActivity();
                                }
                            }else{
                                Intent ticketsIntent = new Intent(context, getPresenceSDKActivity());
                                ticketsIntent.putExtra("isDeepLink", isFromDeeplink);
                                ticketsIntent.putExtra("deepURL", getDeepLink);
                                context.startActivity(ticketsIntent);
                                return getNewPresenceSDKActivity();
                            }
                            break;
                        case "access_menu":
                            // Starts the access activity and then breaks, so the plain activity
                            // object is returned.
                            Intent accessIntent = new Intent(context, getAccessMainActivity());
                            accessIntent.putExtra("isDeepLink", isFromDeeplink);
                            accessIntent.putExtra("deepURL", getDeepLink);
                            accessIntent.putExtra("from", from);
                            context.startActivity(accessIntent);
                            break;
                        case "arena":
                            // arena/events/<id> opens event detail with the last segment as the
                            // id, and arena/events and arena/waittime open the arena activity. Any
                            // other segment 4 starts nothing. With no segment 4 the arena activity
                            // opens.
                            if (screenURl.length > 4) {
                                if (screenURl[4] != null && (screenURl[4].equalsIgnoreCase("events") && screenURl.length > 5)) {
                                    Intent eventDetailIntent = new Intent(context, MIHEventDetailActivity.class);
                                    String eventId = screenURl[screenURl.length - 1];
                                    eventDetailIntent.putExtra("eventId", eventId);
                                    eventDetailIntent.putExtra("isDeepLink", isFromDeeplink);
                                    eventDetailIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(eventDetailIntent);
                                    return getMIHEventDetailActivity();
                                }else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("events")) {
                                    Intent arenaIntent = new Intent(context, getMainArenaActivity());
                                    arenaIntent.putExtra("isDeepLink", isFromDeeplink);
                                    arenaIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(arenaIntent);
                                    return getArenaActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("waittime")) {
                                    Intent arenaIntent = new Intent(context, getMainArenaActivity());
                                    arenaIntent.putExtra("isDeepLink", isFromDeeplink);
                                    arenaIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(arenaIntent);
                                    return getArenaActivity();
                                }
                                break;
                            }
                            Intent arenaIntent = new Intent(context, getMainArenaActivity());
                            arenaIntent.putExtra("isDeepLink", isFromDeeplink);
                            arenaIntent.putExtra("deepURL", getDeepLink);
                            context.startActivity(arenaIntent);
                            return getArenaActivity();
                        case "team":
                            // teamId is the last segment. With nothing after team, that is the
                            // word team itself.
                            Intent teamIntent = new Intent(context, getMainTeamActivity());
                            teamIntent.putExtra("isDeepLink", isFromDeeplink);
                            teamIntent.putExtra("teamId", screenURl[screenURl.length - 1]);
                            context.startActivity(teamIntent);
                            return getTeamActivity();
                        case "mh_team":
                            // mh_team has several forms. A query in segment 4 sets league values
                            // and opens the team activity with them. roster/player and
                            // roster/coach open detail activities. schedule, stats, el_heat and
                            // standings open the team activity with the link but no league extras.
                            if (screenURl.length > 4) {
                                if (screenURl[4] != null && screenURl[4].contains("?")) {
                                    String getIDAndYear[] = screenURl[4].split("\\?");
                                    if (getIDAndYear.length > 1) {
                                        // getIDAndYear is reused: first it holds the two halves
                                        // around '?', then the '&' pieces of the query.
                                        getIDAndYear = getIDAndYear[1].split("&");

                                        try {
                                            setIDYear(getIDAndYear);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                    mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                    mhTeamIntent.putExtra("deepURL", getDeepLink);
                                    mhTeamIntent.putExtra("league_id", default_id);
                                    mhTeamIntent.putExtra("league_year", default_year);
                                    context.startActivity(mhTeamIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("roster")) {
                                    // For player detail, segment 6 is passed as the default
                                    // section and segment 7 holds the id with an optional query.
                                    // .../roster/player/stats/123?league_id=5 gives player 123,
                                    // default stats and league 5. Without a query in segment 7 the
                                    // last segment is the id.
                                    if (screenURl.length > 5 && (screenURl[5] != null && screenURl[5].equalsIgnoreCase("player"))) {
                                        String playerId = "";
                                        if (screenURl.length > 7 && screenURl[7].contains("?")) {
                                            String[] player = screenURl[7].split("\\?");
                                            if (player.length > 1) {
                                                String[] idAndYear = player[1].split("&");
                                                try {
                                                    setIDYear(idAndYear);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            playerId = player[0];
                                            Intent playerIntent = new Intent(context, getMainPlayerDetailActivity());
                                            playerIntent.putExtra("playerId", playerId);
                                            playerIntent.putExtra("isDeepLink", isFromDeeplink);
                                            playerIntent.putExtra("deepURL", getDeepLink);
                                            playerIntent.putExtra("default", screenURl[6]);
                                            playerIntent.putExtra("league_id", default_id);
                                            playerIntent.putExtra("league_year", default_year);
                                            context.startActivity(playerIntent);

                                        } else {
                                            playerId = screenURl[screenURl.length - 1];
                                            Intent playerIntent = new Intent(context, getMainPlayerDetailActivity());
                                            playerIntent.putExtra("playerId", playerId);
                                            playerIntent.putExtra("isDeepLink", isFromDeeplink);
                                            playerIntent.putExtra("deepURL", getDeepLink);
                                            playerIntent.putExtra("default", screenURl[6]);
                                            playerIntent.putExtra("league_id", default_id);
                                            playerIntent.putExtra("league_year", default_year);
                                            context.startActivity(playerIntent);
                                        }

                                    } else if (screenURl.length > 5 && (screenURl[5] != null && screenURl[5].equalsIgnoreCase("coach"))) {
                                        String coachId = "";
                                        if (screenURl.length > 7 && screenURl[7].contains("?")) {
                                            String[] coach = screenURl[7].split("\\?");
                                            if (coach.length > 1) {
                                                String[] idAndYear = coach[1].split("&");
                                                try {
                                                    setIDYear(idAndYear);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            coachId = coach[0];
                                            Intent coachIntent = new Intent(context, getMainCoachDetailActivity());
                                            coachIntent.putExtra("coachId", coachId);
                                            coachIntent.putExtra("isDeepLink", isFromDeeplink);
                                            coachIntent.putExtra("deepURL", getDeepLink);
                                            coachIntent.putExtra("default", screenURl[6]);
                                            coachIntent.putExtra("league_id", default_id);
                                            coachIntent.putExtra("league_year", default_year);
                                            context.startActivity(coachIntent);

                                        } else {
                                            coachId = screenURl[screenURl.length - 1];
                                            Intent coachIntent = new Intent(context, getMainCoachDetailActivity());
                                            coachIntent.putExtra("coachId", coachId);
                                            coachIntent.putExtra("isDeepLink", isFromDeeplink);
                                            coachIntent.putExtra("deepURL", getDeepLink);
                                            coachIntent.putExtra("default", screenURl[6]);
                                            coachIntent.putExtra("league_id", default_id);
                                            coachIntent.putExtra("league_year", default_year);
                                            context.startActivity(coachIntent);
                                        }

                                    } else {
                                        // Other roster links read the league values from the whole
                                        // link's query, if there is one, before opening the team
                                        // activity.
                                        if (getDeepLink != null) {
                                            if (getDeepLink.contains("?")) {
                                                String getIDAndYear[] = getDeepLink.split("\\?");
                                                if (getIDAndYear.length > 1) {
                                                    getIDAndYear = getIDAndYear[1].split("&");

                                                    try {
                                                        setIDYear(getIDAndYear);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }
                                        }
                                        Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                        mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                        mhTeamIntent.putExtra("deepURL", getDeepLink);
                                        mhTeamIntent.putExtra("league_id", default_id);
                                        mhTeamIntent.putExtra("league_year", default_year);
                                        context.startActivity(mhTeamIntent);
                                    }

                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("schedule")) {
                                    Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                    mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                    mhTeamIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(mhTeamIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("stats")) {
                                    Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                    mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                    mhTeamIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(mhTeamIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("el_heat")) {
                                    Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                    mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                    mhTeamIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(mhTeamIntent);
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("standings")) {
                                    Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                    mhTeamIntent.putExtra("isDeepLink", isFromDeeplink);
                                    mhTeamIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(mhTeamIntent);
                                } else {
                                    // Unrecognised mh_team screens open the team activity with no
                                    // extras at all.
                                    context.startActivity(new Intent(context, getMainTeamActivity()));
                                }

                            } else {
                                // With no segment 4, the league extras come from the fields, so
                                // the id may be one left by an earlier call.
                                Intent mhTeamIntent = new Intent(context, getMainTeamActivity());
                                mhTeamIntent.putExtra("league_id", default_id);
                                mhTeamIntent.putExtra("league_year", default_year);
                                context.startActivity(mhTeamIntent);
                            }

                            break;
                        case "game":
                            // The game id is the last path segment of the parsed URI. League and
                            // year come from the query or the config, and radio defaults to 0.
                            Uri parsed_uri = Uri.parse(getDeepLink);
                            if (parsed_uri != null && !TextUtils.isEmpty(parsed_uri.getLastPathSegment())) {
                                String game_id = parsed_uri.getLastPathSegment();
                                String league_id = "";
                                if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("league_id")))
                                    league_id = parsed_uri.getQueryParameter("league_id");
                                else {
                                    league_id = AppSettings.getConfigLeagueId(context);
                                }
                                int league_year = 0;
                                if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("year")))
                                    league_year = AppUtils.StringToInteger(parsed_uri.getQueryParameter("year"));
                                else {
                                    league_year = AppSettings.getConfigYear(context);
                                }
                                String radio_id = "0";
                                if (!TextUtils.isEmpty(parsed_uri.getQueryParameter("radio"))) {
                                    radio_id = parsed_uri.getQueryParameter("radio");
                                }
                                // Upcoming games open the upcoming activity without the deep-link
                                // flag. Other games open the game activity with segment 4 as its
                                // default section: .../game/plays/555 opens game 555 on plays.
                                if (checkForUpcomingGame(game_id)) {
                                    Intent upcomingGameIntent = new Intent(context, getUpComingActivity());
                                    upcomingGameIntent.putExtra("gameId", game_id);
                                    upcomingGameIntent.putExtra("leagueId", league_id);
                                    upcomingGameIntent.putExtra("leagueYear", league_year);
                                    context.startActivity(upcomingGameIntent);
                                    return getNewUpComingActivity();
                                } else {
                                    Intent gameIntent = new Intent(context, getMainGameActivity());
                                    gameIntent.putExtra("isDeepLink", isFromDeeplink);
                                    gameIntent.putExtra("deepURL", getDeepLink);
                                    gameIntent.putExtra("default", screenURl[4]);
                                    gameIntent.putExtra("radio", AppUtils.StringToInteger(radio_id));
                                    gameIntent.putExtra("leagueId", league_id);
                                    gameIntent.putExtra("leagueYear", league_year);
                                    gameIntent.putExtra("gameId", game_id);
                                    context.startActivity(gameIntent);
                                    return getNewMainGameActivity();
                                }

                            }
                            break;
                        // Every members link, whatever segment 4 is, opens the class from
                        // getMIHSTMMainActivity, which is the on-board login activity. Only card
                        // and benefits return a specific object.
                        case "members":
                            if (screenURl.length > 4) {
                                if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("card")) {
                                    Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                    membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                    membersIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(membersIntent);
                                    return getNewMIHSTMMainActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("benefits")) {
                                    Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                    membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                    membersIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(membersIntent);
                                    return getNewMIHSTMMainActivity();
                                } else if (screenURl[4] != null && screenURl[4].equalsIgnoreCase("contact_form")) {
                                    Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                    membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                    membersIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(membersIntent);
                                } else if (screenURl[4] != null && screenURl[4].contains("customview")) {
                                    Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                    membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                    membersIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(membersIntent);
                                } else {
                                    Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                    membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                    membersIntent.putExtra("deepURL", getDeepLink);
                                    context.startActivity(membersIntent);
                                }

                            } else {
                                Intent membersIntent = new Intent(context, getMIHSTMMainActivity());
                                membersIntent.putExtra("isDeepLink", isFromDeeplink);
                                membersIntent.putExtra("deepURL", getDeepLink);
                                context.startActivity(membersIntent);
                            }

                            break;

                        // For browser links, the remainder decides the open mode: open or
                        // external, with push as the default. The value after the first '=' is the
                        // page address, URL-decoded as UTF-8. Without a value a fixed fallback
                        // page is used.
                        case "browser":
                            try {
                                // The limit of 2 keeps everything after the first split point in
                                // urlSplit[1], which is then searched for the mode and the
                                // address.
                                String [] urlSplit = getDeepLink.split("/?",2);

                                String openType = "push";
                                String localUrl = "https://www.nba.com/heat/home";
                                if (urlSplit != null && urlSplit.length > 1) {
                                    if(urlSplit[1] != null && urlSplit[1].contains("/open")){
                                        openType = "open";
                                    }else if(urlSplit[1] != null && urlSplit[1].contains("/external")){
                                        openType = "external";
                                    }
                                    try {
                                        if(urlSplit != null && urlSplit.length > 1) {
                                            // The limit of 2 keeps any further '=' characters
                                            // inside the address, so query strings within it
                                            // survive.
                                            String getUrl[] = urlSplit[1].split("=",2);
                                            if (getUrl.length > 1) {
                                                localUrl = getUrl[1];
                                            }
                                            // Decoding runs even on the fallback address. A
                                            // malformed escape throws and is caught below, leaving
                                            // localUrl as it was before decoding.
                                            localUrl = URLDecoder.decode(localUrl, StandardCharsets.UTF_8.name());

                                            if(getUrl != null && getUrl.length > 1) {
                                                if(localUrl != null && localUrl.length() > 0){
                                                    if (localUrl.contains("&protocol=")) {
                                                        String scheme = localUrl.substring(localUrl.lastIndexOf("&protocol="));
                                                        String actual = localUrl.substring(0, localUrl.lastIndexOf("&protocol="));

                                                        String[] sc = scheme.split("=");
                                                        if(sc.length > 1){
                                                           localUrl = sc[1] + "://"+ actual;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if(openType.equalsIgnoreCase("external")){
                                    //code to open in external system browser
                                    if(localUrl != null && localUrl.trim().length() > 0){
                                        if(!(localUrl.startsWith("http")) && !(localUrl.startsWith("https"))) {
                                            localUrl = "https://" + localUrl;
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(localUrl));
                                            context.startActivity(browserIntent);
                                        }else{
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(localUrl));
                                            context.startActivity(browserIntent);
                                        }
                                    }
                                }else {
                                    // push and open modes load the page in the in-app web-view
                                    // activity, passing the mode and the stored title.
                                    Intent webIntent = new Intent(context, getMainWebViewActivity());
                                    webIntent.putExtra("url", localUrl);
                                    webIntent.putExtra("openType", openType);
                                    webIntent.putExtra("title", title);
                                    webIntent.putExtra("isDeepLink", isFromDeeplink);
                                    context.startActivity(webIntent);
                                }
                            } catch (Exception e) {
                                // Any failure in the browser route is only logged. That includes
                                // no app being available for the external view.
                                e.printStackTrace();
                            }
                            break;
                        default:
                            // Unknown sections are handled like short links: a web view for
                            // anything containing http, the wrong-link screen for other own-scheme
                            // links (except featured, latest and open), and ACTION_VIEW otherwise.
                            if (getDeepLink.contains("http") || getDeepLink.contains("https")) {
                                openMainWebViewActivity(context, getDeepLink, isFromDeeplink);
                            } else {
                                try {
                                    if (getDeepLink.contains("zaldevel://") && !(getDeepLink.contains("zaldevel://screen/featured")
                                            || getDeepLink.contains("zaldevel://screen/latest"))) {
                                        if (!getDeepLink.contains("zaldevel://open")) {
                                            openDefaultWrongDeeplinkScreen(context);
                                        }
                                    } else {
                                        Uri uri = Uri.parse(getDeepLink);
                                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(viewIntent);
                                    }
                                } catch (ActivityNotFoundException e) {
                                    if (getDeepLink.contains(context.getString(R.string.fsgo_deep_link))) {
                                        showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_fsgo_app_dialog, context.getString(R.string.fsgo_deep_link));
                                    } else if (getDeepLink.contains(context.getString(R.string.spotify_deep_link))) {
                                        showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_spotify_app_dialog, context.getString(R.string.spotify_deep_link));
                                    } else if (getDeepLink.contains(context.getString(R.string.uber_deep_link))) {
                                        showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_uber_app_dialog, context.getString(R.string.uber_deep_link));
                                    }
                                    e.printStackTrace();
                                }
                            }
                    }
                } else {
                    if (getDeepLink.contains("http") || getDeepLink.contains("https")) {
                        openMainWebViewActivity(context, getDeepLink, isFromDeeplink);
                    } else {
                        try {
                            if (getDeepLink.contains("zaldevel://") && !(getDeepLink.contains("zaldevel://screen/featured")
                                    || getDeepLink.contains("zaldevel://screen/latest"))) {
                                if (!getDeepLink.contains("zaldevel://open")) {
                                    openDefaultWrongDeeplinkScreen(context);
                                }
                            } else {
                                Uri uri = Uri.parse(getDeepLink);
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(viewIntent);
                            }
                        } catch (Exception e) {
                            if (getDeepLink.contains(context.getString(R.string.fsgo_deep_link))) {
                                showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_fsgo_app_dialog, context.getString(R.string.fsgo_deep_link));
                            } else if (getDeepLink.contains(context.getString(R.string.spotify_deep_link))) {
                                showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_spotify_app_dialog, context.getString(R.string.spotify_deep_link));
                            } else if (getDeepLink.contains(context.getString(R.string.uber_deep_link))) {
                                showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_uber_app_dialog, context.getString(R.string.uber_deep_link));
                            }
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // Links outside the /screen prefix end here, whether they are web pages, other
                // apps' schemes or own-scheme links.
                if (getDeepLink.contains("http") || getDeepLink.contains("https")) {
                    openMainWebViewActivity(context, getDeepLink, isFromDeeplink);
                } else {
                    try {
                        if (getDeepLink.contains("zaldevel://") && !(getDeepLink.contains("zaldevel://screen/featured")
                                || getDeepLink.contains("zaldevel://screen/latest"))) {
                            if (!getDeepLink.contains("zaldevel://open")) {
                                openDefaultWrongDeeplinkScreen(context);
                            }
                        } else {
                            Uri uri = Uri.parse(getDeepLink);
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(viewIntent);
                        }
                    } catch (Exception e) {
                        if (getDeepLink.contains(context.getString(R.string.fsgo_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_fsgo_app_dialog, context.getString(R.string.fsgo_deep_link));
                        } else if (getDeepLink.contains(context.getString(R.string.spotify_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_spotify_app_dialog, context.getString(R.string.spotify_deep_link));
                        } else if (getDeepLink.contains(context.getString(R.string.uber_deep_link))) {
                            showAlert(ModuleManager.getInstance(context).getApiManager().getMessages().info_uber_app_dialog, context.getString(R.string.uber_deep_link));
                        }
                        e.printStackTrace();
                    }
                }
            }
        }
        // Fallback return for every route that did not return a specific object, including null
        // links.
        return getMIHAppCompactActivity();
    }

    /**
     * Opens the in-app web view at the full link, with the stored title and the deep-link flag.
     */
    private void openMainWebViewActivity(Context context, String getDeepLink, boolean isFromDeeplink) {
        Intent intent = new Intent(context, getMainWebViewActivity());
        intent.putExtra("url", getDeepLink);
        intent.putExtra("title", title);
        intent.putExtra("isDeepLink", isFromDeeplink);
        context.startActivity(intent);
    }

    /**
     * This helper and the get*Activity helpers after it only construct objects for openActivity's
     * return value; they start nothing.
     */
    private MIHAppCompactActivity getFeedArticleActivity() {
        return new MIHArticleActivity();
    }

    private MIHAppCompactActivity getNewMainGameActivity() {
        return new MIHMainGameActivity();
    }

    private MIHAppCompactActivity getNewUpComingActivity() {
        return new MIHUpcomingGameDetail();
    }

    private MIHAppCompactActivity getMIHEventDetailActivity() {
        return new MIHEventDetailActivity();
    }

    private MIHAppCompactActivity getNewSettingActivity() {
        return new MIHSettingsActivity();
    }

    private MIHAppCompactActivity getNewMIHSTMMainActivity() {
        return new MIHSTMMainActivity();
    }

    private MIHAppCompactActivity getNewTriviaEulaActivity() {
        return new MIHTriviaEulaActivity();
    }

    private MIHAppCompactActivity getNewQuizEulaActivity() {
        return new MIHQuizEulaActivity();
    }

    private MIHAppCompactActivity getNewPresenceSDKActivity() {
        return new PresenceSDKActivity();
    }

    private MIHAppCompactActivity getFeedVideoActivity() {
        return new VideoDetailActivity();
    }

    private MIHAppCompactActivity getFeedImageGalleryActivity() {
        return new MIHImageListActivity();
    }

    private MIHAppCompactActivity getTeamActivity() {
        return new MIHMainTeamActivity();
    }


    private MIHAppCompactActivity getPlayerDetailActivity() {
        return new MIHPlayerDetailActivity();
    }

    private MIHAppCompactActivity getArenaActivity() {
        return new MIHMainArenaActivity();
    }


    /**
     * Opens the generic screen for links the router cannot resolve, passing no extras.
     */
    public void openDefaultWrongDeeplinkScreen(Context context) {
        Intent packageIntent = new Intent(context, MIHDefaultNoDeeplinkActivity.class);
        context.startActivity(packageIntent);
    }


    /**
     * Must run before any routing, since it supplies the context used for intents and builds the
     * Routing delegate.
     */
    @Override
    public void initialize(Context context) {
        this.context = context;
        implementor = new Routing(context);
    }

    /**
     * perform does no work, and neither does destroy.
     */
    @Override
    public void perform() {

    }

    /**
     * This and the other openUrl-style overrides add nothing of their own; each forwards its
     * arguments unchanged to the Routing delegate.
     */
    @Override
    public void openUrl(String uri) {
        implementor.openUrl(uri);
    }

    @Override
    public void openUrlFromPushInWebview(String url, String screenAnim) {
        implementor.openUrlFromPushInWebview(url, screenAnim);
    }

    @Override
    public void openGameDetailsFromGameId(String url, String gameId) {
        implementor.openGameDetailsFromGameId(url, gameId);
    }


    @Override
    public void openGameScheduleFromGameId(String url, String gameId) {
        implementor.openGameScheduleFromGameId(url, gameId);
    }

    @Override
    public void openGameScheduleFromDate(String url, String date) {
        implementor.openGameScheduleFromDate(url, date);
    }

    @Override
    public void openUrlFromLeft(String uri) {
        implementor.openUrlFromLeft(uri);
    }

    @Override
    public void openUrlFromRight(String uri) {
        implementor.openUrlFromRight(uri);
    }

    @Override
    public void openUrlDirect(String uri) {
        implementor.openUrlDirect(uri);
    }

    @Override
    public void openUrlFromPush(String url) {
        implementor.openUrlFromPush(url);
    }

    @Override
    public void destroy() {

    }

    /**
     * These Class getters name the activity each route targets, and openActivity builds its
     * Intents from them.
     */
    @Override
    public Class getMainGameActivity() {
        return MIHMainGameActivity.class;
    }

    @Override
    public Class getMainTeamActivity() {
        return MIHMainTeamActivity.class;
    }

    @Override
    public Class getMainArenaActivity() {
        return MIHMainArenaActivity.class;
    }

    @Override
    public Class getMainPlayerDetailActivity() {
        return MIHPlayerDetailActivity.class;
    }

    @Override
    public Class getMainCoachDetailActivity() {
        return MIHCoachDetailActivity.class;
    }


    @Override
    public Class getMainWebViewActivity() {
        return MIHWebViewActivity.class;
    }

    @Override
    public Class getAlertActivity() {
        return MIHAlertActivity.class;
    }

    @Override
    public Class getSettingActivity() {
        return MIHSettingsActivity.class;
    }

    @Override
    public Class getArticleActivity() {
        return MIHArticleActivity.class;
    }

    @Override
    public Class getImageGalleryActivity() {
        return MIHImageListActivity.class;
    }

    @Override
    public Class getVideoActivity() {
        return VideoDetailActivity.class;
    }

    @Override
    public Class getUpComingActivity() {
        return MIHUpcomingGameDetail.class;
    }

    @Override
    public Class getPresenceSDKActivity() {
        return PresenceSDKActivity.class;
    }

    @Override
    public Class getTriviaEulaActivity() {
        return MIHTriviaEulaActivity.class;
    }

    @Override
    public Class getQuizEulaActivity() {
        return MIHQuizEulaActivity.class;
    }

    @Override
    public Class getAccessMainActivity() {
        return MIHAccessMainActivity.class;
    }

    /**
     * Returns null; this router supplies no EULA activity object.
     */
    @Override
    public MIHEulaAgreementActivity getEulaActivity() {
        return null;
    }

    /**
     * Plain base activity object that openActivity returns when no specific one applies.
     */
    @Override
    public MIHAppCompactActivity getMIHAppCompactActivity() {
        return new MIHAppCompactActivity();
    }

    /**
     * Members links are sent to the on-board login activity through this getter.
     */
    @Override
    public Class getMIHSTMMainActivity() {
        return MIHOnBoardLoginActivity.class;
    }


    /**
     * Returns null for every view; this router defines no screen animation.
     */
    @Override
    public String getScreenAnimation(String currentView) {
        return null;
    }

    /**
     * Most fragment factories wrap the fragment's newInstance with the given arguments. Those
     * returning plain new instances get their arguments set afterwards in openFragment.
     */
    @Override
    public MIHFeaturedFragment getMIHFeaturedFragment(boolean isFromDeeplink) {
        return MIHFeaturedFragment.newInstance(isFromDeeplink);
    }

    @Override
    public MIHLatestFragment getMIHLatestFragment(boolean isLatest, boolean isFromDeeplink) {
        return MIHLatestFragment.newInstance(isLatest, isFromDeeplink);
    }

    @Override
    public MIHELHeatFragment getMIHELHeatFragment() {
        return new MIHELHeatFragment();
    }

    @Override
    public MIHSocialFragment getMIHSocialFragment() {
        return new MIHSocialFragment();
    }

    @Override
    public MIHRosterTabFragment getMIHTeamRosterTabFragment() {
        return new MIHRosterTabFragment();
    }

    @Override
    public MIHPlayersFragment getMIHPlayersFragment() {
        return new MIHPlayersFragment();
    }

    @Override
    public MIHCoachesFragment getMIHCoachesFragment() {
        return new MIHCoachesFragment();
    }

    @Override
    public MIHTeamStatsFragment getMIHTeamStatsFragment() {
        return new MIHTeamStatsFragment();
    }

    @Override
    public MIAGameScheduleCalendarFragment getMIHTeamScheduleFragment() {
        return new MIAGameScheduleCalendarFragment();
    }

    @Override
    public MIHStandingsFragment getMIHStandingsFragment() {
        return new MIHStandingsFragment();
    }

    @Override
    public MIHWebViewFragment getMIHWebViewFragment(String url, String bio, String coachOrPlayer, boolean isFromDeeplink) {
        // Callers pass either a url, or a bio text with "coach" or "player" as its kind. In the
        // calls shown, one of url and bio is always null.
        return MIHWebViewFragment.newInstance(url, bio, coachOrPlayer, isFromDeeplink);
    }

    @Override
    public MIHGameStatsHeatFragment getMIHGameStatsHeatFragment(String gameId, String leagueId, int leagueYear, boolean isFromDeeplink) {
        return MIHGameStatsHeatFragment.newInstance(gameId, leagueId, leagueYear, isFromDeeplink);
    }

    @Override
    public MIHCurrentGameFragmentNew getCurrentGameFragment() {
        return new MIHCurrentGameFragmentNew();
    }

    @Override
    public MIHPlayerDetailFragment getMIHPlayerDetailFragment(String playerId, int id, int year, boolean isFromDeeplink) {
        return MIHPlayerDetailFragment.newInstance(playerId, id, year, isFromDeeplink);
    }

    @Override
    public MIHCoachDetailFragment getMIHCoachDetailFragment(String coachId, int id, int year, boolean isFromDeeplink) {
        return MIHCoachDetailFragment.newInstance(coachId, id, year, isFromDeeplink);
    }

    @Override
    public MIHPlayerStatFragment getMIHPlayerStatFragment(String playerId, int id, int year, boolean isFromDeeplink) {
        return MIHPlayerStatFragment.newInstance(playerId, id, year, isFromDeeplink);
    }

    @Override
    public MIHPlayByPlayFragment getMIHPlayByPlayFragment(String gameId, ArrayList<PlayByPlayModel> playModels, String leagueId, int leagueYear, boolean isFromDeeplink) {
        return MIHPlayByPlayFragment.newInstance(gameId, playModels, leagueId, leagueYear, isFromDeeplink);
    }

    /**
     * leagueId and leagueYear are accepted but not passed on; the detail fragment gets only the
     * game id, the event id and the deep-link flag.
     */
    @Override
    public MIHGameDetailFragment getMIHGameDetailFragment(String gameId, int eventId, String leagueId, int leagueYear, boolean isFromDeeplink) {
        return MIHGameDetailFragment.newInstance(gameId, eventId, isFromDeeplink);
    }

    @Override
    public MIHSTMCardFragment getMihstmCardFragment() {
        return MIHSTMCardFragment.newInstance();
    }

    @Override
    public MIHSTMMemberCardFragment getMihstmMemberCardFragment() {
        return MIHSTMMemberCardFragment.newInstance();
    }

    @Override
    public MIHSTMBenefitsFragment getMihstmBenefitsFragment(boolean isFromDeeplink) {
        return MIHSTMBenefitsFragment.newInstance(isFromDeeplink);
    }

    @Override
    public MIHSTMControllerFragment getMihstmControllerFragment(boolean isFromDeeplink) {
        return MIHSTMControllerFragment.newInstance(isFromDeeplink);
    }

    @Override
    public MIHPlayerHighlightsFragment getPlayerHighLightsFragment(String playerId, int leagueId, int leagueYear, boolean isFromDeeplink) {
        // The league id here is already an int; openFragment passes default_id for players and a
        // converted league_id string for games.
        return MIHPlayerHighlightsFragment.newInstance(playerId, leagueId, leagueYear, isFromDeeplink);
    }

    @Override
    public MIHGameHighlightsFragment getGameHighLightsFragment(String gameId, int leagueId, int leagueYear, boolean isFromDeeplink) {
        return MIHGameHighlightsFragment.newInstance(gameId, leagueId, leagueYear, isFromDeeplink);
    }

    @Override
    public MIHAccessFragment getMIHAccessFragment(boolean isFromDeeplink, String deepLink, String key) {
        // The access and purchased fragments receive the full link and key, so they can read their
        // own parameters from it.
        return MIHAccessFragment.newInstance(isFromDeeplink, deepLink, key);
    }

    @Override
    public MIHPurchasedFragment getMIHPurchasedFragment(boolean isFromDeeplink, String deepLink, String key) {
        return MIHPurchasedFragment.newInstance(isFromDeeplink, deepLink, key);
    }

    /**
     * Reads "key=value" pieces by position: the first value becomes default_id and the second
     * default_year. Keys are ignored and any further pieces are unused. [league_id=5, year=Y] sets
     * id 5 and year Y, while [year=Y] alone sets the id to Y. A non-numeric value throws
     * NumberFormatException, which callers catch.
     */
    public void setIDYear(String[] getIDAndYear) {
        if (getIDAndYear.length == 1) {
            // A piece without '=' leaves default_id unchanged.
            String[] id = getIDAndYear[0].split("=");
            if (id.length > 1) {
                default_id = Integer.parseInt(id[1]);
            }
            if (default_id == 0)
                default_id = 0;

        } else if (getIDAndYear.length > 1) {
            String[] id = getIDAndYear[0].split("=");
            String[] year = getIDAndYear[1].split("=");
            if (id.length > 1) {
                default_id = Integer.parseInt(id[1]);
            }
            if (default_id == 0)
                default_id = 0;
            if (year.length > 1) {
                default_year = Integer.parseInt(year[1]);
            }
            // An explicit year of 0 falls back to the configured year, which needs context to have
            // been set.
            if (default_year == 0)
                default_year = AppSettings.getConfigYear(context);
        }
    }

    /**
     * Shows a non-cancelable dialog offering to open an app's store page. The store address comes
     * from config and is chosen by which of four resource deep-link strings the link contains.
     * With no match or an empty config value, the positive button only dismisses the dialog. An
     * empty message shows nothing, and any exception, such as a null deepLink, is caught and
     * logged.
     */
    public void showAlert(String message, String deepLink) {
        try {
            if (!TextUtils.isEmpty(message)) {
                String openURlPlayStore = null;
                if (deepLink.contains(context.getString(R.string.fsgo_deep_link))) {
                    openURlPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.FSGO.getValue());
                } else if (deepLink.contains(context.getString(R.string.spotify_deep_link))) {
                    openURlPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.SPOTIFY.getValue());
                } else if (deepLink.contains(context.getString(R.string.uber_deep_link))) {
                    openURlPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.UBER.getValue());
                } else if (deepLink.contains(context.getString(R.string.nba_deep_link))) {
                    openURlPlayStore = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.NBA.getValue());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
                builder.setTitle("Miami HEAT");
                // The buttons get null listeners here and their real handlers in onShow, because
                // AlertDialog.getButton returns them only once the dialog is shown. Setting click
                // handlers directly on the buttons also stops automatic dismissal, so each handler
                // dismisses explicitly.
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Open in Play Store", null)
                        .setNegativeButton("Cancel", null);
                final AlertDialog alertDialog = builder.create();
                // Effectively final copy, so the anonymous listeners can capture the chosen
                // address.
                String finalOpenURlPlayStore = openURlPlayStore;
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button positiveButton = (alertDialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        positiveButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                if (!TextUtils.isEmpty(finalOpenURlPlayStore) && context != null) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalOpenURlPlayStore));
                                    // The new-task flag lets the view intent start even when
                                    // context is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        Button negativeButton = (alertDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        negativeButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                });
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept until the next call and copied into later intents.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Kept until the next call and passed to later web-view intents.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The first argument is the link handed to the custom native fragment; openFragment supplies
     * its game_id argument here.
     */
    public MIHCustomNativeFragment getMIHCustomNativeFragment(String deeplink, int position, String key, boolean isDeeplinking) {
        return MIHCustomNativeFragment.newInstance(deeplink, position, key, isDeeplinking);
    }
}
