package com.zaldevel.frontend;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.modules.services.api.DatabaseHandlerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every kind of zaldevel:// route of RouterManager.openActivity, handed to the home screen as the splash hands over a
 * link of its intent data or a push (pushDeepUrl; LinksTest follows that hand-over): the screen each starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    public void eachLinkHandedToTheHomeScreenStartsItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.start();
        // The splash's data job stores the season (the router tells an upcoming game by it).
        Screens.delta(new Intent(app, DatabaseHandlerService.class).putExtra("isFromSplash", true));
        // A LinkedHashMap keeps insertion order, so values() lines up one-to-one with the opened
        // list, route by route. Keys are unique, while several routes may name the same screen, as
        // profile and settings both do.
        Map<String, String> routes = new LinkedHashMap<>();
        routes.put("zaldevel://alert?title=Hello&message=Welcome", "MIHAlertActivity");
        routes.put("zaldevel://login/sso?redirect_url=http://127.0.0.1:8089/custom/sso", "MIHWebViewActivity");
        routes.put("zaldevel://screen/customview?id=cns_dining&title=Dining", "MIHCustomViewActivity");
        routes.put("zaldevel://screen/purchase?eventID=ev-0022500008", "PurchaseSDKActivity");
        routes.put("zaldevel://screen/feed/article/feed_01", "MIHArticleActivity");
        routes.put("zaldevel://screen/feed/gallery/feed_02", "MIHImageListActivity");
        routes.put("zaldevel://screen/feed/video/feed_04", "VideoDetailActivity");
        routes.put("zaldevel://screen/el_heat/article/feed_03", "MIHArticleActivity");
        routes.put("zaldevel://screen/profile", "MIHSettingsActivity");
        routes.put("zaldevel://screen/settings", "MIHSettingsActivity");
        routes.put("zaldevel://screen/trivia", "MIHTriviaEulaActivity");
        routes.put("zaldevel://screen/quiz", "MIHQuizEulaActivity");
        routes.put("zaldevel://screen/tickets", "PresenceSDKActivity");
        routes.put("zaldevel://screen/access_menu", "MIHAccessMainActivity");
        routes.put("zaldevel://screen/arena/events/event_1", "MIHEventDetailActivity");
        routes.put("zaldevel://screen/arena/waittime", "MIHMainArenaActivity");
        routes.put("zaldevel://screen/team/1610000001", "MIHMainTeamActivity");
        routes.put("zaldevel://screen/mh_team/stats?league_id=00&year=2025", "MIHMainTeamActivity");
        routes.put("zaldevel://screen/mh_team/roster/player/stats/1630000?league_id=00&year=2025", "MIHPlayerDetailActivity");
        routes.put("zaldevel://screen/mh_team/roster/coach/info/1700001", "MIHCoachDetailActivity");
        routes.put("zaldevel://screen/game/stats/0022500006?league_id=00&year=2025", "MIHMainGameActivity");
        routes.put("zaldevel://screen/game/detail/0022500008?league_id=00&year=2025", "MIHUpcomingGameDetail");
        routes.put("zaldevel://screen/members/card", "MIHOnBoardLoginActivity");
        routes.put("zaldevel://screen/browser/push?url=http://127.0.0.1:8089/custom/web&title=Team", "MIHWebViewActivity");
        routes.put("zaldevel://screen/wallet", "MIHDefaultNoDeeplinkActivity");
        List<String> opened = new ArrayList<>();
        for (String route : routes.keySet()) {
            // The route rides in the extra of the launch intent, not in its data, as the splash
            // hands it over.
            Robolectric.buildActivity(MIHMainActivity.class, new Intent(app, MIHMainActivity.class).putExtra("pushDeepUrl", route)).setup();
            // Reads the intent the route started; it can be null when a route starts no screen.
            Intent started = Screens.nextStarted();
            // A null is recorded as "nothing" rather than throwing, so a route that starts nothing
            // shows up in the failure message. Otherwise the name after the last dot is kept; for
            // example, a class in the activities package named MIHArticleActivity becomes
            // "MIHArticleActivity".
            opened.add(started == null ? "nothing" : started.getComponent().getClassName().substring(started.getComponent().getClassName().lastIndexOf('.') + 1));
        }
        // The whole list is compared at once, so a failure shows every route's result together
        // rather than stopping at the first wrong one.
        assertEquals(new ArrayList<>(routes.values()), opened);
    }
}
