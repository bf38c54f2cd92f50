/*
 * Implements the navigation contract by inspecting route strings. openUrl chooses a handler from
 * the URL's leading prefix. The id and date helpers substitute a bracketed placeholder and then go
 * through openUrl. The direct and push handlers classify a URL by its GameDetails or PlayByPlay
 * marker and look up its transition with getScreenAnimation. Every fragment and activity getter in
 * this class returns null, so code that calls them through Routing always receives null.
 */
package com.zaldevel.modules.router;

import android.content.Context;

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
import com.zaldevel.utilities.AppConstants;

import java.util.ArrayList;

/**
 * Module Class to do some task based on Interface {@code IRouterInterface}
 */

public class Routing implements IRouterInterface {

    public Context context;

    public Routing(Context context) {
        this.context = context;
    }

    /**
     * Prefixes are tested on the trimmed string, but each handler receives the untrimmed url. The
     * first matching prefix wins, so if one AppConstants prefix begins with another, the earlier
     * check takes precedence. A null url, or one with none of the four prefixes, does nothing.
     */
    @Override
    public void openUrl(String url) {
        if (url != null && url.trim().startsWith(AppConstants.OPEN_URL_LEFT)) {
            openUrlFromLeft(url);
        } else if (url != null && url.trim().startsWith(AppConstants.OPEN_URL_RIGHT)) {
            openUrlFromRight(url);
        } else if (url != null && url.trim().startsWith(AppConstants.OPEN_URL_DIRECT)) {
            openUrlDirect(url);
        } else if (url != null && url.trim().startsWith(AppConstants.OPEN_URL_PUSH)) {
            openUrlFromPush(url);
        }
    }

    @Override
    public void openUrlFromPushInWebview(String url,String screenAnim){
        // String concatenation turns a null url or screenAnim into the text null and does not
        // throw, so the marker checks search both parts at once.
        String combined = url + screenAnim;
        combined.contains(AppConstants.leftAnim);
        combined.contains(AppConstants.rightAnim);
        combined.contains(AppConstants.bottomAnim);
    }

    /**
     * Replaces every occurrence of the literal [game_id]: for example, "x/[game_id]" with gameId
     * "42" becomes "x/42", which openUrl then routes by prefix. A null url or gameId throws
     * NullPointerException.
     */
    @Override
    public void openGameDetailsFromGameId(String url, String gameId) {
        openUrl(url.replace("[game_id]", gameId));

    }

    /**
     * Uses the same substitution as openGameDetailsFromGameId; only the prefix and markers in url
     * decide which screen is reached, not this method's name.
     */
    @Override
    public void openGameScheduleFromGameId(String url, String gameId) {
        openUrl(url.replace("[game_id]", gameId));

    }

    /**
     * Inserts date as given in place of [date]; a url without that token is routed unchanged.
     */
    @Override
    public void openGameScheduleFromDate(String url, String date) {
        openUrl(url.replace("[date]", date));
    }

    @Override
    public void openUrlFromLeft(String url) {
        // GameDetails is tested before PlayByPlay, so a URL containing both markers takes the
        // first branch.
        if (url.contains(AppConstants.GameDetails)) {


        } else if (url.contains(AppConstants.PlayByPlay)) {

        }
    }

    /**
     * Tests the markers in the same order as openUrlFromLeft.
     */
    @Override
    public void openUrlFromRight(String url) {
        if (url.contains(AppConstants.GameDetails)) {

        } else if (url.contains(AppConstants.PlayByPlay)) {

        }
    }

    @Override
    public void openUrlDirect(String url) {
        // These are separate ifs, not else-if, so a URL containing both markers passes through
        // both checks and looks up the transition twice.
        if (url.contains(AppConstants.GameDetails)) {
            // getScreenAnimation scans the whole url, so a marker anywhere in it counts, including
            // in a query string.
            String anim = getScreenAnimation(url);

        }
        if (url.contains(AppConstants.PlayByPlay)) {
            String anim = getScreenAnimation(url);
        }

    }

    @Override
    public void openUrlFromPush(String url) {
        // Uses the same two independent checks as openUrlDirect.
        if (url.contains(AppConstants.GameDetails)) {
            String anim = getScreenAnimation(url);

        }
        if (url.contains(AppConstants.PlayByPlay)) {
            String anim = getScreenAnimation(url);
        }
    }

    /**
     * Later matches take precedence: default over bottom over right over left.
     */
    @Override
    public String getScreenAnimation(String url) {
        // Stays empty when url holds none of the four markers; a null url throws at the first
        // contains call.
        String anim = "";
        if (url.contains(AppConstants.leftAnim)) {
            anim = AppConstants.leftAnim;
        }
        if (url.contains(AppConstants.rightAnim)) {
            anim = AppConstants.rightAnim;
        }
        if (url.contains(AppConstants.bottomAnim)) {
            anim = AppConstants.bottomAnim;
        }
        // Example: a url containing both the left and the bottom marker yields the bottom marker,
        // because each later match overwrites anim.
        if (url.contains(AppConstants.defaultAnim)) {
            anim = AppConstants.defaultAnim;
        }
        return anim;
    }

    /**
     * Returns null whatever the argument. The same is true of every getter that follows, so their
     * arguments have no effect.
     */
    @Override
    public MIHSTMControllerFragment getMihstmControllerFragment(boolean isHideBackButton) {
        return null;
    }

    @Override
    public Class getVideoActivity() {
        return null;
    }

    @Override
    public Class getTriviaEulaActivity() {
        return null;
    }

    @Override
    public Class getSettingActivity() {
        return null;
    }

    @Override
    public Class getQuizEulaActivity() {
        return null;
    }

    @Override
    public MIHSocialFragment getMIHSocialFragment() {
        return null;
    }

    @Override
    public Class getPresenceSDKActivity() {
        return null;
    }

    @Override
    public Class getMainArenaActivity() {
        return null;
    }

    @Override
    public MIHAppCompactActivity getMIHAppCompactActivity() {
        return null;
    }

    @Override
    public Class getMIHSTMMainActivity() {
        return null;
    }

    @Override
    public MIHSTMCardFragment getMihstmCardFragment() {
        return null;
    }

    @Override
    public MIHGameStatsHeatFragment getMIHGameStatsHeatFragment(String gameId, String gameTitle, int leagueId, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public MIHGameDetailFragment getMIHGameDetailFragment(String gameId, int leagueId, String gameTitle, int seasonYear, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public MIHELHeatFragment getMIHELHeatFragment() {
        return null;
    }

    @Override
    public Class getArticleActivity() {
        return null;
    }

    @Override
    public Class getImageGalleryActivity() {
        return null;
    }

    @Override
    public MIHSTMMemberCardFragment getMihstmMemberCardFragment() {
        return null;
    }

    @Override
    public MIHAccessFragment getMIHAccessFragment(boolean isHideBackButton, String Url, String Title) {
        return null;
    }

    @Override
    public MIHPurchasedFragment getMIHPurchasedFragment(boolean isHideBackButton, String Url, String Title) {
        return null;
    }

    @Override
    public Class getAccessMainActivity() {
        return null;
    }

    @Override
    public MIHFeaturedFragment getMIHFeaturedFragment(boolean isHideBackButton) {
        return null;
    }

    @Override
    public MIHRosterTabFragment getMIHTeamRosterTabFragment() {
        return null;
    }

    @Override
    public Class getMainCoachDetailActivity() {
        return null;
    }

    @Override
    public MIHCoachesFragment getMIHCoachesFragment() {
        return null;
    }

    @Override
    public Class getMainPlayerDetailActivity() {
        return null;
    }

    @Override
    public MIHPlayersFragment getMIHPlayersFragment() {
        return null;
    }

    @Override
    public MIHPlayerDetailFragment getMIHPlayerDetailFragment(String playerID, int leagueId, int leagueYear, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public MIHCoachDetailFragment getMIHCoachDetailFragment(String coachId, int leagueId, int leagueYear, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public MIHPlayerStatFragment getMIHPlayerStatFragment(String playerID, int leagueId, int leagueYear, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public Class getMainWebViewActivity() {
        return null;
    }

    @Override
    public MIHWebViewFragment getMIHWebViewFragment(String title, String url, String type, boolean isHtmlCaster) {
        return null;
    }

    @Override
    public MIAGameScheduleCalendarFragment getMIHTeamScheduleFragment() {
        return null;
    }

    @Override
    public MIHTeamStatsFragment getMIHTeamStatsFragment() {
        return null;
    }

    @Override
    public MIHStandingsFragment getMIHStandingsFragment() {
        return null;
    }

    @Override
    public MIHPlayerHighlightsFragment getPlayerHighLightsFragment(String highLightId, int league, int currentSeason, boolean isHtmlcaster) {
        return null;
    }

    @Override
    public MIHGameHighlightsFragment getGameHighLightsFragment(String highLightId, int league, int currentSeason, boolean isHtmlcaster) {
        return null;
    }

    @Override
    public MIHPlayByPlayFragment getMIHPlayByPlayFragment(String gameId, ArrayList<PlayByPlayModel> playByPlays, String leagueId, int SeasonId, boolean isLive) {
        return null;
    }

    @Override
    public Class getMainGameActivity() {
        return null;
    }

    @Override
    public Class getAlertActivity() {
        return null;
    }

    @Override
    public Class getMainTeamActivity(){ return null; }

    @Override
    public Class getUpComingActivity() {
        return null;
    }

    @Override
    public MIHCurrentGameFragmentNew getCurrentGameFragment() {
        return null;
    }

    @Override
    public MIHLatestFragment getMIHLatestFragment(boolean headerShow,boolean footershow) {
        return null;
    }

    @Override
    public MIHSTMBenefitsFragment getMihstmBenefitsFragment(boolean isFooterData){
        return null;
    }

    /**
     * Typed as an activity instance, not a Class, and like the getters above it returns null.
     */
    @Override
    public MIHEulaAgreementActivity getEulaActivity() {
        return null;
    }

}
