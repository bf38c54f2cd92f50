package com.zaldevel.frontend;

import static com.zaldevel.frontend.GameScreens.fragment;
import static com.zaldevel.frontend.GameScreens.open;
import static com.zaldevel.frontend.GameScreens.texts;
import static com.zaldevel.frontend.GameScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.AppRun;
import com.vellator.dfe.models.player.DFEPlayerModel;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHGameBoxScore;
import com.zaldevel.frontend.activities.MIHMainGameActivity;
import com.zaldevel.frontend.activities.MIHMainTeamActivity;
import com.zaldevel.frontend.activities.MIHUpcomingGameDetail;
import com.zaldevel.frontend.activities.PurchaseSDKActivity;
import com.zaldevel.frontend.fragments.MIAGameScheduleCalendarFragment;
import com.zaldevel.frontend.fragments.MIHGameDetailFragment;
import com.zaldevel.frontend.fragments.MIHGameHighlightsFragment;
import com.zaldevel.frontend.fragments.MIHGameStatsHeatFragment;
import com.zaldevel.frontend.fragments.MIHPlayByPlayFragment;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.LiveHandler;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/** The game screens reached as the app reaches them (menu route, game route), on the stand-in season. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameScreensTest {

    // Game 006: final, Bayport won 114-111 at Pinewood; 007: live; 008: the next game.
    private static final String LAST_GAME = "zaldevel://screen/game/detail/0022500006?league_id=00&year=2025";

    private Application app;
    private Activity home;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SplashData.stored(app);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void scheduleFromTheTeamMenuShowsTheMonthsGames() throws Exception {
        Activity team = open(home, "zaldevel://screen/mh_team/schedule");
        assertTrue(team instanceof MIHMainTeamActivity);
        List<String> shown = fragment(team, MIAGameScheduleCalendarFragment.class, "@PIN");
        assertTrue(shown.toString(), shown.contains("DECEMBER") && shown.contains("SIL") && shown.contains("@NOR"));
        // A game of the list opens the game screen through its route.
        for (androidx.fragment.app.Fragment tab : ((MIHMainTeamActivity) team).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MIAGameScheduleCalendarFragment) {
                tab.getView().findViewById(R.id.recycler_view).findViewById(R.id.detailContainer).performClick();
                // The month title lies in the container whose tap opens the month picker.
                assertEquals(tab.getView().findViewById(R.id.monthSelectionContainer), tab.getView().findViewById(R.id.textView).getParent());
                // The away-games popup, its button named (the fragment hides the filter that opens it, but a tap still runs).
                tab.getView().findViewById(R.id.filterTextView).performClick();
                assertEquals(app.getString(R.string.done_button), ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.doneButton)).getText().toString());
            }
        }
        Intent intent = shadowOf(team).getNextStartedActivity();
        assertEquals(MIHMainGameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0022500005", intent.getStringExtra("gameId"));
    }

    @Test
    public void gameDetailShowsQuarterScoresAndShootingArcs() throws Exception {
        Activity game = open(home, LAST_GAME);
        assertTrue(game instanceof MIHMainGameActivity);
        List<String> shown = fragment(game, MIHGameDetailFragment.class, "37/86");
        // Quarter by quarter (with the shot chart's period toggles) and the shooting arcs (made/attempted, percentage).
        assertTrue(shown.toString(), shown.containsAll(List.of("Q4", "32", "27", "29", "43.0%", "38.9%", "71.7%")));
        assertTrue(texts(game).containsAll(List.of("Game", "Stats", "Plays", "Highlights")));
        // The tab's scroll view holds its content: the quarter table in its first screen, the last shooting value at its end.
        View tab = ((FragmentActivity) game).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MIHGameDetailFragment).findFirst().get().getView();
        NestedScrollView scroll = tab.findViewById(R.id.scrollView);
        assertTrue(tab.findViewById(R.id.scorequaterLin).getGlobalVisibleRect(new Rect()));
        // The quarters' scrolling rows show only past five periods; the shot chart's court has the 500 x 470 shape of its units.
        assertEquals(View.GONE, tab.findViewById(R.id.scorecardHSV).getVisibility());
        View court = tab.findViewById(R.id.basketBallCourtView);
        assertTrue(court.getWidth() > 0 && Math.abs(court.getWidth() * 470 / 500 - court.getHeight()) <= 1);
        // Each team's row is one line, name, quarters and total, the visitor's above the home's, under the header line Q1...
        ViewGroup q1 = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.scorequaterLin)).getChildAt(0);
        assertEquals(List.of("BAY", "114", "PIN", "111"), List.of(((TextView) tab.findViewById(R.id.teamUpperName)).getText().toString(),
                ((TextView) tab.findViewById(R.id.scoreUpperName)).getText().toString(), ((TextView) tab.findViewById(R.id.teamBottomName)).getText().toString(),
                ((TextView) tab.findViewById(R.id.scoreBottomName)).getText().toString()));
        inRow(tab.findViewById(R.id.teamUpperName), q1.getChildAt(1), tab.findViewById(R.id.scoreUpperName));
        inRow(tab.findViewById(R.id.teamBottomName), q1.getChildAt(2), tab.findViewById(R.id.scoreBottomName));
        assertTrue(AppRun.at(q1.getChildAt(0))[1] + q1.getChildAt(0).getHeight() <= AppRun.at(tab.findViewById(R.id.teamUpperName))[1]);
        waitFor(() -> {
            scroll.fullScroll(View.FOCUS_DOWN);
            return scroll.getScrollY() > 0 && tab.findViewById(R.id.ftPerValueTV).getGlobalVisibleRect(new Rect());
        });
        // A live game's broadcast and radio stand side by side, a thin line between; the radio's languages on one line.
        Activity live = open(home, "zaldevel://screen/game/detail/0022500007?league_id=00&year=2025");
        fragment(live, MIHGameDetailFragment.class, "Listen live");
        Screens.later(100);
        View liveTab = ((FragmentActivity) live).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MIHGameDetailFragment).findFirst().get().getView();
        View line = liveTab.findViewById(R.id.livesep);
        sideBySide(liveTab.findViewById(R.id.game_detail_left_container), line);
        sideBySide(line, liveTab.findViewById(R.id.game_detail_right_container));
        assertTrue(line.getHeight() > 10 * line.getWidth());
        View separator = liveTab.findViewById(R.id.nowPlayingLanguageSeperator);
        sideBySide(liveTab.findViewById(R.id.nowPlayingLanguageOneTV), separator);
        sideBySide(separator, liveTab.findViewById(R.id.nowPlayingLanguageTwoTV));
    }

    /** The views stand on one line, each after the one before (their heights overlap, no one before another ends). */
    private static void inRow(View... views) {
        for (int i = 1; i < views.length; i++) {
            int[] a = AppRun.at(views[i - 1]), b = AppRun.at(views[i]);
            assertTrue(views[i - 1].getWidth() > 0 && a[0] + views[i - 1].getWidth() <= b[0]
                    && a[1] < b[1] + views[i].getHeight() && b[1] < a[1] + views[i - 1].getHeight());
        }
    }

    /** The box score of a game whose schedule is not stored opens, and its visitor tab can be picked. */
    @Test
    public void boxScoreOfAGameNotStored() throws Exception {
        Activity boxScore = Robolectric.buildActivity(MIHGameBoxScore.class,
                new Intent(app, MIHGameBoxScore.class).putExtra("gameId", "0022500099")).setup().get();
        TextView visitor = boxScore.findViewById(R.id.leftGameNameTextView);
        visitor.performClick();
        assertEquals(boxScore.getColor(R.color.white), visitor.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statsShowLeadersAndBoxScoreWhichOpensInFull() throws Exception {
        // Sutton, first in the box score, gets a name that wraps at the name list's width (texts measured as on a phone).
        DFEPlayerModel sutton = Realm.getDefaultInstance().where(DFEPlayerModel.class).equalTo("pid", "1630005").findFirst();
        sutton.realmSet$ln("Quillfeather");
        Realm.getDefaultInstance().copyToRealmOrUpdate(sutton);
        Activity game = open(home, LAST_GAME);
        List<String> shown = fragment(game, MIHGameStatsHeatFragment.class, "Moreau");
        assertTrue(shown.toString(), shown.containsAll(List.of("21 PTS", "6/16", "22:44")));
        assertEquals("FG%", ((TextView) game.findViewById(R.id.fgtextview)).getText().toString());
        // The two team tabs stand side by side.
        sideBySide(game.findViewById(R.id.leftGameNameTextView), game.findViewById(R.id.rightGameNameTextView));
        // The game leaders: two rows of places, each row's leaders side by side, each in its row's container.
        leadersInTwoRows(game, R.id.firstcontainerleftLinearLayout, R.id.firstcontainerightLinearLayout,
                R.id.secondcontainerleftLinearLayout, R.id.secondcontainercenterLinearLayout, R.id.secondcontainerrightLinearLayout);
        for (int[] row : new int[][] {{R.id.heatfirstcontainer, R.id.firstcontainerleftLinearLayout, R.id.firstcontainerightLinearLayout},
                {R.id.heatsecondcontainer, R.id.secondcontainerleftLinearLayout, R.id.secondcontainercenterLinearLayout, R.id.secondcontainerrightLinearLayout}}) {
            for (int i = 1; i < row.length; i++) {
                assertEquals(game.findViewById(row[0]), game.findViewById(row[i]).getParent());
            }
        }
        // The tab's name list and stats list show the same players, row for row.
        assertEquals(((ListView) game.findViewById(R.id.team_stats_avg_listView)).getAdapter().getCount(),
                ((ListView) game.findViewById(R.id.team_stats_avgInfo_listView)).getAdapter().getCount());
        // The Stats tab scrolled to its end shows its box score's last row and the button, which says what it does.
        ((ViewPager) game.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Button more = game.findViewById(R.id.moreBoxScoreButton);
        ViewGroup scroll = (ViewGroup) more.getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ListView) game.findViewById(R.id.team_stats_avgInfo_listView)).getChildAt(5).getGlobalVisibleRect(new Rect())
                && more.getGlobalVisibleRect(new Rect()));
        assertEquals(game.getString(R.string.more_box_score_button), more.getText().toString());
        more.performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MIHGameBoxScore.class.getName(), intent.getComponent().getClassName());
        Activity boxScore = Robolectric.buildActivity(MIHGameBoxScore.class, intent).setup().get();
        waitFor(() -> texts(boxScore).containsAll(List.of("T. Moreau", "6/16")));
        // His stats are one row of columns beside his name, his points in view.
        ArrayList<View> name = new ArrayList<>();
        boxScore.getWindow().getDecorView().findViewsWithText(name, "T. Moreau", View.FIND_VIEWS_WITH_TEXT);
        int row = ((ListView) boxScore.findViewById(R.id.team_stats_avg_listView)).indexOfChild((View) name.get(0).getParent());
        TextView points = ((ListView) boxScore.findViewById(R.id.team_stats_avgInfo_listView)).getChildAt(row).findViewById(R.id.ptsTextView);
        int[] nameAt = new int[2], pointsAt = new int[2];
        name.get(0).getLocationInWindow(nameAt);
        points.getLocationInWindow(pointsAt);
        assertEquals("21", points.getText().toString());
        assertTrue(nameAt[1] == pointsAt[1] && pointsAt[0] > nameAt[0] && points.getGlobalVisibleRect(new Rect()));
        // The stat columns scroll sideways to the last (MIN), the header's with them.
        ListView stats = (ListView) points.getParent().getParent();
        ((ViewGroup) stats.getParent()).scrollTo(stats.getWidth(), 0);
        for (View columns : new View[] {stats.getChildAt(0), (View) points.getParent()}) {
            assertTrue(columns.findViewById(R.id.minTextView).getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void playByPlayShowsTheNewestPlayFirst() throws Exception {
        Activity game = open(home, LAST_GAME);
        List<String> shown = fragment(game, MIHPlayByPlayFragment.class, "4TH QUARTER");
        assertEquals(shown.toString(), "Sutton misses 2-pt shot", shown.get(shown.indexOf("4TH QUARTER") + 3));
        // A play's scores stand at its row's two sides, the visitor's left and the home's right as on the score card,
        // its time and description between them.
        ((ViewPager) game.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Screens.later(100);
        View play = (View) Screens.withText(game.getWindow().getDecorView(), "Sutton misses 2-pt shot").getParent();
        TextView visitor = play.findViewById(R.id.scoreHomeTV), home = play.findViewById(R.id.scoreVisitorTV);
        assertEquals(List.of("114", "111"), List.of(visitor.getText().toString(), home.getText().toString()));
        sideBySide(visitor, home);
        inRow(visitor, play.findViewById(R.id.teamTimeTv), home);
        inRow(visitor, play.findViewById(R.id.descTv), home);
    }

    @Test
    public void highlightsShowTheGamesFeeds() throws Exception {
        Activity game = open(home, LAST_GAME);
        // The newest feed that refers to the game (the CMS schedule entry of its gid).
        fragment(game, MIHGameHighlightsFragment.class, "THREE THINGS FROM THE LAST GAME");
    }

    @Test
    public void upcomingGameShowsThePreview() throws Exception {
        Activity preview = open(home, "zaldevel://screen/game/detail/0022500008?league_id=00&year=2025");
        assertTrue(preview instanceof MIHUpcomingGameDetail);
        // Records, the own team's last games, its season shooting (made/attempted per game, percentage), leaders.
        waitFor(() -> texts(preview).contains("48.8%") && texts(preview).contains("@PIN"));
        assertTrue(texts(preview).toString(), texts(preview).containsAll(List.of("15-5", "114-111", "42.9/88.0", "Okafor")));
        // The title bar names the screen.
        assertEquals(preview.getString(R.string.game_preview_title), ((TextView) preview.findViewById(R.id.titleTextView)).getText().toString());
        // Its scroll view reaches the last leader, below the game card, the shooting and the last games.
        NestedScrollView scroll = preview.findViewById(R.id.scrollView);
        waitFor(() -> {
            scroll.fullScroll(View.FOCUS_DOWN);
            return scroll.getScrollY() > 0 && preview.findViewById(R.id.txtsecondcontainerrightbottom).getGlobalVisibleRect(new Rect());
        });
        assertTrue(preview.findViewById(R.id.fgSeekArc).getHeight() > 0);
        // A last-games row has the left team's half beside the right team's.
        View leftHalf = (View) preview.findViewById(R.id.leftTeamScore).getParent(), rightHalf = (View) preview.findViewById(R.id.rightTeamScore).getParent();
        sideBySide(leftHalf, rightHalf);
        // The two teams' names stand side by side above the last games, each over its half.
        TextView team1 = preview.findViewById(R.id.teamStatTeam1), team2 = preview.findViewById(R.id.teamStatTeam2);
        assertEquals("BAY TIM", team1.getText() + " " + team2.getText());
        sideBySide(team1, team2);
        assertTrue(AppRun.at(team1)[1] < AppRun.at(leftHalf)[1] && AppRun.at(team1)[0] == AppRun.at(leftHalf)[0]
                && AppRun.at(team2)[0] == AppRun.at(rightHalf)[0] && team2.getWidth() == rightHalf.getWidth());
        // The team leaders: two rows of places, each row's leaders side by side.
        leadersInTwoRows(preview, R.id.ptsContainer, R.id.rebContainer, R.id.astContainer, R.id.blkContainer, R.id.stlContainer);
        preview.findViewById(R.id.buyTicketIv).performClick();
        Intent purchase = shadowOf(preview).getNextStartedActivity();
        assertEquals(PurchaseSDKActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("ev-0022500008", purchase.getStringExtra("eventId"));
    }

    /**
     * The five leaders' containers (first row left and right, second row left, center and right) each hold their leader's
     * photo, name and number; each row's leaders stand side by side, the second row under the first.
     */
    private static void leadersInTwoRows(Activity screen, int... containers) {
        int[][] views = {
                {R.id.firstcontainerleftimageview, R.id.txtfirstcontainerlefttop, R.id.txtfirstcontainerleftbottom},
                {R.id.firstcontainerightimageview, R.id.txtfirstrightcontainerlefttop, R.id.txtfirstrightcontainerleftbottom},
                {R.id.secondcontainerleftimageview, R.id.txtsecondcontainerlefttop, R.id.txtsecondcontainerleftbottom},
                {R.id.secondcontainercenterimageview, R.id.txtsecondcontainercentertop, R.id.txtsecondcontainercenterbottom},
                {R.id.secondcontainerrightimageview, R.id.txtsecondcontainerrighttop, R.id.txtsecondcontainerrightbottom}};
        View[] leader = new View[containers.length];
        for (int i = 0; i < containers.length; i++) {
            leader[i] = screen.findViewById(containers[i]);
            for (int id : views[i]) {
                assertEquals(leader[i], screen.findViewById(id).getParent());
            }
        }
        sideBySide(leader[0], leader[1]);
        sideBySide(leader[2], leader[3]);
        sideBySide(leader[3], leader[4]);
        assertTrue(AppRun.at(leader[2])[1] >= AppRun.at(leader[0])[1] + leader[0].getHeight());
    }

    /** The pair stands on one line, the left one before the right one. */
    private static void sideBySide(View left, View right) {
        inRow(left, right);
        assertEquals(AppRun.at(left)[1], AppRun.at(right)[1]);
    }

    /** A live leaders update for one team leaves the other team's leaders for its tab. */
    @Test
    public void liveLeadersOfOneTeamKeepTheOthers() throws Exception {
        GameScreens.subscribeLiveTopics(app);
        Activity game = open(home, "zaldevel://screen/game/detail/0022500007?league_id=00&year=2025");
        // The home team's (Bayport's) tab opens first, its points leader with 14.
        fragment(game, MIHGameStatsHeatFragment.class, "14 PTS");
        View stats = stats(game).getView();
        TextView points = stats.findViewById(R.id.txtfirstcontainerleftbottom);
        stats.findViewById(R.id.leftGameNameTextView).performClick();
        GameScreens.publishUntil("sub-standin-live.game_0022500007", "{\"game_leaders\":[{\"uid\":\"lead_0022500007_1610000007\","
                + "\"gid\":\"0022500007\",\"year\":2025,\"season_id\":\"2025-26\",\"league_id\":\"00\",\"tid\":\"1610000007\","
                + "\"pts\":[{\"pid\":\"1630006\",\"fn\":\"Trey\",\"ln\":\"Moreau\",\"pos\":\"F-C\",\"num\":\"11\",\"val\":17}]}]}",
                () -> "17 PTS".equals(points.getText().toString()));
        stats.findViewById(R.id.rightGameNameTextView).performClick();
        assertEquals("14 PTS", points.getText().toString());
    }

    /** A live game's stats left with back take no more live updates: the next leaders reach only a stats screen still open. */
    @Test
    public void liveLeadersLeaveTheClosedStatsAsTheyWere() throws Exception {
        GameScreens.subscribeLiveTopics(app);
        String live = "zaldevel://screen/game/detail/0022500007?league_id=00&year=2025";
        ModuleManager.getInstance(app).getRouterManager().openActivity(home, live, false);
        ActivityController<MIHMainGameActivity> left = Robolectric.buildActivity(MIHMainGameActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        fragment(left.get(), MIHGameStatsHeatFragment.class, "14 PTS");
        Fragment closed = stats(left.get());
        TextView gone = closed.getView().findViewById(R.id.txtfirstcontainerleftbottom);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Activity game = open(home, live);
        fragment(game, MIHGameStatsHeatFragment.class, "14 PTS");
        TextView points = stats(game).getView().findViewById(R.id.txtfirstcontainerleftbottom);
        GameScreens.publishUntil("sub-standin-live.game_0022500007", "{\"game_leaders\":[{\"uid\":\"lead_0022500007_1610000001\","
                + "\"gid\":\"0022500007\",\"year\":2025,\"season_id\":\"2025-26\",\"league_id\":\"00\",\"tid\":\"1610000001\","
                + "\"pts\":[{\"pid\":\"1630000\",\"fn\":\"Jalen\",\"ln\":\"Carter\",\"pos\":\"G\",\"num\":\"1\",\"val\":17}]}]}",
                () -> "17 PTS".equals(points.getText().toString()));
        assertEquals("14 PTS", gone.getText().toString());
        // The closed fragment stays reachable, as one held anywhere else would.
        Reference.reachabilityFence(closed);
    }

    private static Fragment stats(Activity game) {
        return ((FragmentActivity) game).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MIHGameStatsHeatFragment).findFirst().get();
    }

    @Test
    public void liveScoreAndPlayReachTheOpenGameScreen() throws Exception {
        GameScreens.subscribeLiveTopics(app);
        Activity game = open(home, "zaldevel://screen/game/detail/0022500007?league_id=00&year=2025");
        // A live game offers its radio (the detail's listen buttons).
        fragment(game, MIHGameDetailFragment.class, "Listen live");
        String channel = "sub-standin-live.game_0022500007";
        LiveHandler.publish(channel, "{\"game_details\":{\"uid\":\"gd_0022500007\",\"gid\":\"0022500007\",\"st\":2,"
                + "\"stt\":\"Q3 4:31\",\"cl\":\"04:31.0\",\"p\":3,\"hls\":{\"tid\":\"1610000001\",\"ta\":\"BAY\",\"s\":63,"
                + "\"tstsg\":{\"fgm\":21,\"fga\":49,\"tpm\":4,\"tpa\":12,\"ftm\":17,\"fta\":23,\"fg_pct\":42.9}},"
                + "\"vls\":{\"tid\":\"1610000007\",\"ta\":\"KIN\",\"s\":54,"
                + "\"tstsg\":{\"fgm\":20,\"fga\":47,\"tpm\":5,\"tpa\":14,\"ftm\":9,\"fta\":12,\"fg_pct\":42.6}}}}");
        LiveHandler.publish(channel, "{\"play_by_play\":[{\"uid\":\"pbp_0022500007_025\",\"gid\":\"0022500007\",\"evt\":25,"
                + "\"ord\":250,\"p\":\"3\",\"cl\":\"04:31\",\"de\":\"Carter makes 3-pt jump shot (3 PTS)\",\"etype\":1,"
                + "\"hs\":63,\"vs\":54,\"tid\":\"1610000001\",\"pid\":\"1630000\"}]}");
        // The score reaches the header of the tab on screen (each tab has its own).
        ViewPager pager = game.findViewById(R.id.viewPager);
        Fragment shown = ((FragmentActivity) game).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
        waitFor(() -> "63".equals(((TextView) shown.getView().findViewById(R.id.homeTeamScoreTextView)).getText().toString()));
        assertTrue(fragment(game, MIHGameDetailFragment.class, "63").contains("21/49"));
        fragment(game, MIHPlayByPlayFragment.class, "Carter makes 3-pt jump shot (3 PTS)");
    }
}
