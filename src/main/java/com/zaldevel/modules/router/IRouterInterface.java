/*
 * Declares the navigation contract. It has URL-driven entry points that choose a screen and a
 * transition from a route string, and factory methods that return fragments, activity instances or
 * activity classes for each screen. The placeholder helpers substitute their token and then pass
 * the result to openUrl. getScreenAnimation extracts the transition marker used by the direct and
 * push paths. Implementations receive arguments by position, not by name, so callers must follow
 * each signature's parameter order.
 */
package com.zaldevel.modules.router;

import com.zaldevel.frontend.activities.MIHEulaAgreementActivity;
import com.zaldevel.frontend.fragments.MIAGameScheduleCalendarFragment;
import com.zaldevel.frontend.fragments.MIHAccessFragment;
import com.zaldevel.frontend.fragments.MIHCoachDetailFragment;
import com.zaldevel.frontend.fragments.MIHCoachesFragment;
import com.zaldevel.frontend.fragments.MIHCurrentGameFragmentNew;
import com.zaldevel.frontend.fragments.MIHELHeatFragment;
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
import com.zaldevel.frontend.fragments.MIHWebViewFragment;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;

import java.util.ArrayList;

/**
 * A Simple Interface Class
 */
public interface IRouterInterface {

    /**
     * Entry point for any route string; its prefix decides whether openUrlFromLeft,
     * openUrlFromRight, openUrlDirect or openUrlFromPush handles it.
     */
    void openUrl(String url);

    void openUrlFromLeft(String url);

    void openUrlFromRight(String url);

    void openUrlDirect(String url);

    void openUrlFromPush(String url);

    /**
     * Takes the transition marker as a separate argument and does not read it from url.
     */
    void openUrlFromPushInWebview(String url, String screenAnim);

    /**
     * url is a template; gameId replaces its game id placeholder, and the result is routed like
     * any other URL.
     */
    void openGameDetailsFromGameId(String url, String gameId);

    void openGameScheduleFromGameId(String url, String gameId);

    /**
     * Substitutes a date placeholder; the signature enforces no date format, so the caller
     * supplies whatever form the route expects.
     */
    void openGameScheduleFromDate(String url, String date);

    String getScreenAnimation(String url);

    MIHSTMMemberCardFragment getMihstmMemberCardFragment();

    MIHSTMControllerFragment getMihstmControllerFragment(boolean showHeader);

    /**
     * Methods that return Class give back an activity type to start, not an object.
     */
    Class getVideoActivity();

    Class getTriviaEulaActivity();

    Class getSettingActivity();

    Class getQuizEulaActivity();

    MIHSocialFragment getMIHSocialFragment();

    Class getPresenceSDKActivity();

    Class getMainArenaActivity();

    /**
     * Unlike the Class getters, this method and getEulaActivity return an activity instance.
     */
    MIHAppCompactActivity getMIHAppCompactActivity();

    Class getMIHSTMMainActivity();

    MIHSTMCardFragment getMihstmCardFragment();

    /**
     * gameTitle comes before leagueId here, while getMIHGameDetailFragment takes leagueId before
     * gameTitle, so the two signatures cannot be called with the same argument order.
     */
    MIHGameStatsHeatFragment getMIHGameStatsHeatFragment(String gameId, String gameTitle, int leagueId, boolean isHTMLcaster);

    MIHGameDetailFragment getMIHGameDetailFragment(String gameId, int leagueId, String gameTitle, int seasonYear, boolean isInHTMLCaster);

    MIHELHeatFragment getMIHELHeatFragment();

    Class getArticleActivity();

    Class getImageGalleryActivity();

    MIHAccessFragment getMIHAccessFragment(boolean showHeader, String Title, String Url);

    MIHPurchasedFragment getMIHPurchasedFragment(boolean showHeader, String Title, String Url);

    Class getAccessMainActivity();

    MIHFeaturedFragment getMIHFeaturedFragment(boolean headerShow);

    MIHRosterTabFragment getMIHTeamRosterTabFragment();

    Class getMainCoachDetailActivity();

    MIHCoachesFragment getMIHCoachesFragment();

    Class getMainPlayerDetailActivity();

    MIHPlayersFragment getMIHPlayersFragment();

    MIHPlayerDetailFragment getMIHPlayerDetailFragment(String playerId, int leagueId, int leagueYear, boolean isInHTMLCaster);

    MIHCoachDetailFragment getMIHCoachDetailFragment(String coachId, int leagueId, int leagueYear, boolean isHtmlCaster);

    MIHPlayerStatFragment getMIHPlayerStatFragment(String playerId, int leagueId, int leagueYear, boolean isInHTMLCaster);

    Class getMainWebViewActivity();

    MIHWebViewFragment getMIHWebViewFragment(String title, String getTitle, String autoOpenVideoId, boolean isInHTMLCaster);

    MIAGameScheduleCalendarFragment getMIHTeamScheduleFragment();

    MIHTeamStatsFragment getMIHTeamStatsFragment();

    MIHStandingsFragment getMIHStandingsFragment();

    /**
     * currentSeason comes before leagueId here, the reverse of the detail fragments above; both
     * are int, so swapped arguments still compile.
     */
    MIHPlayerHighlightsFragment getPlayerHighLightsFragment(String playerId, int currentSeason, int leagueId, boolean isInHTMLCaster);

    MIHGameHighlightsFragment getGameHighLightsFragment(String gameId, int currentSeason, int leagueId, boolean isInHTMLCaster);

    MIHPlayByPlayFragment getMIHPlayByPlayFragment(String gameId, ArrayList<PlayByPlayModel> playByPlayList, String gameTitle, int leagueId, boolean isLive);

    Class getMainGameActivity();

    Class getAlertActivity();

    Class getMainTeamActivity();

    Class getUpComingActivity();

    MIHCurrentGameFragmentNew getCurrentGameFragment();

    /**
     * Two adjacent booleans; the compiler cannot catch swapped arguments, so callers must follow
     * the declared order.
     */
    MIHLatestFragment getMIHLatestFragment(boolean showPadiding, boolean headerShow);

    MIHSTMBenefitsFragment getMihstmBenefitsFragment(boolean showPadiding);

    MIHEulaAgreementActivity getEulaActivity();
}
