package com.zaldevel.modules.api;

import static com.zaldevel.modules.api.AppScreens.next;
import static com.zaldevel.modules.api.AppScreens.open;
import static com.zaldevel.modules.api.AppScreens.tap;
import static com.zaldevel.modules.api.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.AppRun;
import com.github.mikephil.charting.charts.PieChart;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHCoachDetailActivity;
import com.zaldevel.frontend.activities.MIHMorePlayerStatActivity;
import com.zaldevel.frontend.activities.MIHPlayerDetailActivity;
import com.zaldevel.frontend.adapters.MIHStandingDivisionAdapter;
import com.zaldevel.frontend.stackview.MIAStackViewActivity;
import com.zaldevel.modules.api.database.dbmodels.TeamStandingModel;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.callback.INCTeamStandingCallback;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.zaldevel.modules.api.wrappermodels.PlayerStatModel;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The team jobs reached from the app's menu routes and the team host's tabs, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamScreensTest {

    @Before
    public void startApp() throws Exception {
        AppScreens.start();
    }

    /** Team host: its tabs are the menu's team items; the stack view lists them and brings back the one picked. */
    @Test
    public void teamHostTabsAndStackView() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        String shown = waitFor(team, "SCHEDULE", "STANDINGS", "STATS", "ROSTER", "EN ESPANOL");
        assertTrue(shown, shown.contains("EN ESPANOL"));
        // Screenshots of the tabs are saved for the stack view a second after a tab shows.
        waitFor(team, "never shown", "Standings");
        team.findViewById(R.id.navigationSubMenu).performClick();
        Activity stack = next(team);
        assertTrue(stack instanceof MIAStackViewActivity);
        assertEquals("Schedule", stack.getIntent().getStringExtra("tagname"));
        assertTrue(waitFor(stack, "Standings").contains("Roster"));
        tap(stack, "Standings");
        assertTrue(stack.isFinishing());
        assertTrue(waitFor(team, "EASTERN CONFERENCE").contains("EASTERN CONFERENCE"));
    }

    /** Standings: conference table with the own team first, then the division tables. */
    @Test
    public void standingsByConferenceAndDivision() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "STANDINGS");
        String conference = waitFor(team, "EASTERN CONFERENCE", "Breakers");
        assertTrue(conference, conference.contains("EASTERN CONFERENCE\nTEAM\nW\nL\nGB\nL10\n1\nBreakers\n15\n5\n0\n10-0\n"));
        assertFalse(conference.contains("SOUTHEAST"));
        // The header and each team stand on one line of columns, the team's W, L, GB under the header's.
        View row = (View) AppScreens.find(team.getWindow().getDecorView(), "Breakers").getParent();
        View list = (View) row.getParent().getParent();
        int[] w = new int[2], l = new int[2], gb = new int[2], headerW = new int[2], headerGB = new int[2];
        row.findViewById(R.id.teamWinTV).getLocationInWindow(w);
        row.findViewById(R.id.teamLossTV).getLocationInWindow(l);
        row.findViewById(R.id.teamGBTV).getLocationInWindow(gb);
        list.findViewById(R.id.teamWinTVH).getLocationInWindow(headerW);
        list.findViewById(R.id.teamGBTVH).getLocationInWindow(headerGB);
        assertTrue(w[1] == l[1] && l[1] == gb[1] && w[0] < l[0] && l[0] < gb[0]);
        assertTrue(headerW[1] == headerGB[1] && headerW[1] < w[1] && headerW[0] == w[0] && headerGB[0] == gb[0]);
        assertTrue(row.getHeight() < 3 * ((TextView) row.findViewById(R.id.teamNameTV)).getLineHeight());
        tap(team, "Division");
        String division = waitFor(team, "SOUTHEAST");
        assertTrue(division, division.contains("SOUTHEAST\nW\nL\nGB\nL10\n1\nBreakers\n15\n5\n0\n10-0\n2\nHerons"));
    }

    /** Division standings of a team whose division is stored after the other conference's (Pacific, in the West): each conference once. */
    @Test
    public void divisionStandingsOfAWestTeamListEachConferenceOnce() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "STANDINGS");
        waitFor(team, "EASTERN CONFERENCE", "Breakers");
        // The standings as the screen asks for them for a team of the Pacific division: its division first, then the others as stored.
        AtomicReference<MIHStandingDivisionAdapter> adapter = new AtomicReference<>();
        DFEManager.getInst().getQueryManager().getAllStandingDetails("00", 2025, null, "West", "Pacific", new INCTeamStandingCallback() {
            @Override
            public void onComplete(List<String> divisions, ArrayList<List<DFETeamStandingModel>> divisionLists,
                                   List<String> conferences, ArrayList<List<DFETeamStandingModel>> conferenceLists) {
                adapter.set(new MIHStandingDivisionAdapter(team, android.R.layout.simple_list_item_1, android.R.id.text1, divisionLists, divisions));
            }
        });
        MIHStandingDivisionAdapter standings = AppBackend.await(adapter);
        List<String> conferences = new ArrayList<>(), divisions = new ArrayList<>();
        for (int i = 0; i < standings.getCount(); i++) {
            TeamStandingModel row = standings.getItem(i);
            if (row.level == 0) {
                conferences.add(row.text);
            } else if (row.level == 1) {
                divisions.add(row.text);
            }
        }
        assertEquals(List.of("West", "East"), conferences);
        assertEquals(List.of("Pacific", "Southwest", "Northwest", "Southeast", "Atlantic", "Central"), divisions);
    }

    /** Team stats (home menu's route, then the Stats tab): averages with league ranks and the leaders chart. */
    @Test
    public void teamStatsWithRanksAndLeaders() throws Exception {
        Activity team = open("zaldevel://screen/mh_team/stats?league_id=00&year=2025");
        tap(team, "STATS");
        String shown = waitFor(team, "POINTS PER GAME", "21st", "Averages", "Totals");
        // Leaders chart: a title, the leaders, the value and the arrows per statistic.
        assertTrue(shown, shown.contains("POINTS PER GAME\nOkafor\nGarrison\n16.0\n\u276F\n\u276E\nFIELD GOAL %\nCarter\nOkafor\n52.5\n"));
        // Each leader chart is a pie of the three leaders' values: points per game first.
        PieChart points = team.findViewById(R.id.team_stats_chart);
        assertEquals(3, points.getData().getDataSet().getEntryCount());
        assertEquals(16.0f + 15.0f + 14.8f, points.getData().getYValueSum(), 0.01f);
        // The arrows stand at the pager's two sides, on its line: the left one left, the right one right.
        View pagerView = team.findViewById(R.id.team_stats_pager);
        int[] pager = AppRun.at(pagerView), left = AppRun.at(team.findViewById(R.id.team_stats_left_arrow)), right = AppRun.at(team.findViewById(R.id.team_stats_right_arrow));
        assertTrue(left[1] == pager[1] && right[1] == pager[1]);
        assertTrue(left[0] + team.findViewById(R.id.team_stats_left_arrow).getWidth() <= pager[0] && pager[0] + pagerView.getWidth() <= right[0]);
        // The ring has its 200dp; the pager's corners lie in its 80% hole (the ring: the chart's square less 5dp a side).
        float density = team.getResources().getDisplayMetrics().density, cx = AppRun.at(points)[0] + points.getWidth() / 2f, cy = AppRun.at(points)[1] + points.getHeight() / 2f;
        float dx = Math.max(cx - pager[0], pager[0] + pagerView.getWidth() - cx), dy = Math.max(cy - pager[1], pager[1] + pagerView.getHeight() - cy);
        assertTrue(points.getHeight() == 200 * density && Math.hypot(dx, dy) <= 0.8f * (Math.min(points.getWidth(), points.getHeight()) - 10 * density) / 2);
        // A stat with no leaders (steals) shows the fallback placeholder, over its ring's place.
        View steals = (View) AppScreens.find(team.getWindow().getDecorView(), "STEALS PER GAME").getParent();
        ImageView fallback = steals.findViewById(R.id.ivFallBackImage);
        assertTrue(fallback.isShown() && fallback.getDrawable() != null && AppRun.at(fallback)[1] > AppRun.at(steals.findViewById(R.id.team_stats_chart))[1]);
        // Splits table (averages, then totals) by game split.
        assertTrue(shown, shown.contains("G\nPTS\nFG\nFG%\n3P%\nFT%\nOREB\nDREB\nREB\nAST\nSTL\nTO\nPF\n4\n111.0\n"));
        // Season averages with their league ranks: points, field goals, three-pointers, each under its label.
        assertTrue(shown, shown.contains("116.9\n-\nFG%\n48.8\n6th\n3P%\n35.0\n21st\n"));
        // Averages show first, their tab in the picked colours its tap gives; the totals table waits for its tab.
        assertEquals(team.getColor(R.color.white), ((TextView) team.findViewById(R.id.team_stats_tab_avg_textView)).getCurrentTextColor());
        assertEquals(team.getColor(R.color.heatYellow), ((TextView) team.findViewById(R.id.team_stats_tab_total_textView)).getCurrentTextColor());
        assertEquals(View.GONE, team.findViewById(R.id.team_stats_total_Container).getVisibility());
        // The scroll view holds the screen: scrolled to its end, its last view (the sponsor image) shows.
        NestedScrollView scroll = team.findViewById(R.id.team_stats_scroll_container);
        scroll.setSmoothScrollingEnabled(false);
        scroll.fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scroll.findViewById(R.id.sponsorIV).getGlobalVisibleRect(new Rect()));
        // The last split's name row stands level with its stat row.
        ListView names = team.findViewById(R.id.team_stats_avg_listView);
        ListView stats = team.findViewById(R.id.team_stats_avgInfo_listView);
        int[] name = new int[2], stat = new int[2];
        names.getChildAt(3).getLocationInWindow(name);
        stats.getChildAt(3).getLocationInWindow(stat);
        assertEquals("December", ((TextView) names.getChildAt(3).findViewById(R.id.team_stats_avg_row_title)).getText());
        assertEquals(name[1], stat[1]);
        // Scrolled sideways, the header's last column (PF) shows whole.
        HorizontalScrollView sideways = (HorizontalScrollView) stats.getParent();
        sideways.setSmoothScrollingEnabled(false);
        sideways.fullScroll(View.FOCUS_RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        View lastColumn = stats.getChildAt(0).findViewById(R.id.team_stats_pf_row_textView);
        Rect shownPart = new Rect();
        assertTrue(lastColumn.getGlobalVisibleRect(shownPart) && shownPart.width() == lastColumn.getWidth());
        // The more-player-stats button has its word.
        assertEquals(team.getString(R.string.vo_more_player_stats), ((Button) team.findViewById(R.id.team_stats_more_player_stats)).getText().toString());
    }

    /** Roster: players, then the coaches tab. */
    @Test
    public void rosterOfPlayersAndCoaches() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "ROSTER");
        String players = waitFor(team, "MARCUS CARTER", "CALEB WHITFIELD");
        assertTrue(players, players.contains("Guard\nMARCUS CARTER\ns\n0\n"));
        tap(team, "COACHES");
        String coaches = waitFor(team, "GORDON WHITAKER");
        assertTrue(coaches, coaches.contains("Head Coach\nGORDON WHITAKER\ns\nAssistant Coach\nRENATA SALGADO"));
        assertFalse(coaches.contains("MARCUS CARTER"));
    }

    /** A data refresh (the delta job's broadcast, as on a return from the background) keeps one divider under each roster row. */
    @Test
    public void rosterKeepsOneDividerAfterARefresh() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "ROSTER");
        waitFor(team, "MARCUS CARTER");
        tap(team, "COACHES");
        waitFor(team, "GORDON WHITAKER");
        Intent delta = new Intent("com.zaldevel.deltaFinish").putExtra("classList", new ArrayList<String>());
        team.sendBroadcast(delta);
        team.sendBroadcast(delta);
        waitFor(team, "GORDON WHITAKER");
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.fragment_players_recycler_view)).getItemDecorationCount());
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.fragment_coaches_recycler_view)).getItemDecorationCount());
    }

    /** Player detail from the roster: info, season stats and game log, the full log, highlights. */
    @Test
    public void playerDetailFromRoster() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "ROSTER");
        waitFor(team, "MARCUS CARTER");
        tap(team, "MARCUS CARTER");
        Activity player = next(team);
        assertTrue(player instanceof MIHPlayerDetailActivity);
        tap(player, "STATS");
        String shown = waitFor(player, "PPG", "AST%", "CARTER DROPS 31 IN ROAD WIN", "More Player Stats");
        // The pager keeps its neighbouring pages laid out: info, stats and highlights.
        assertTrue(shown, shown.contains("Guard\n30\nAGE\n6'2\"\nHEIGHT\n185\nWEIGHT\n1\nYEARS PRO\n0\nNUMBER\nUniversity of Bayport\nPRIOR TO NBA\n"));
        assertTrue(shown, shown.contains("PPG\n14.8\nFG%\n52.5\nRPG\n4.5\n"));
        // Advanced stats in percent: the assist percentage is a share of the team's assists.
        assertTrue(shown, shown.contains("AST%\n15.2\n"));
        // The info's age container holds the age and its label.
        assertSame(player.findViewById(R.id.relativeLayoutAge), player.findViewById(R.id.agevaluetextview).getParent());
        // A career cell's container holds its label and value.
        View cell = ((ViewGroup) player.findViewById(R.id.careerStatContainer)).getChildAt(0);
        assertSame(cell.findViewById(R.id.mainContainer), cell.findViewById(R.id.teamStatisticsKeyTextView).getParent());
        // The tab strip is one row high.
        ViewGroup tabs = player.findViewById(R.id.recyclerTabLayout);
        assertEquals(tabs.getChildAt(0).getHeight(), tabs.getHeight());
        assertTrue(shown, shown.contains("NEWS\nCARTER DROPS 31 IN ROAD WIN\n"));
        // Game log, newest game first.
        assertTrue(shown, shown.matches("(?s).*DATE\n20\\d\\d-\\d\\d-\\d\\d\n.*"));
        // The tab's scroll view holds its views down to the last, the more button.
        View moreButton = player.findViewById(R.id.moreGameLogButton);
        ScrollView scroll = (ScrollView) moreButton.getParent().getParent();
        scroll.setSmoothScrollingEnabled(false);
        scroll.fullScroll(View.FOCUS_DOWN);
        Rect seen = new Rect();
        assertTrue(moreButton.getGlobalVisibleRect(seen) && seen.height() == moreButton.getHeight());
        tap(player, "More Player Stats");
        Activity more = next(player);
        assertTrue(more instanceof MIHMorePlayerStatActivity);
        // The whole game log: the six final games and the live one.
        String log = waitFor(more, "MARCUS CARTER", "OPP");
        assertEquals(7, log.split("\n20[0-9][0-9]-[0-9][0-9]-[0-9][0-9]").length - 1);
        // Shooting percentages in percent: the live game's 2 of 5 field goals and 1 of 3 free throws.
        assertTrue(log, log.contains("\n2\n5\n40.0\n") && log.contains("\n1\n3\n33.3\n"));
        // The last game's date row stands level with its stat row, beside it.
        ListView dates = more.findViewById(R.id.gameLogYearListView);
        ListView stats = more.findViewById(R.id.gameLogInfoListView);
        int[] date = new int[2], stat = new int[2];
        dates.getChildAt(7).getLocationInWindow(date);
        stats.getChildAt(7).getLocationInWindow(stat);
        assertEquals(date[1], stat[1]);
        assertEquals(dates.getChildAt(7).getHeight(), stats.getChildAt(7).getHeight());
        // Scrolled sideways to the end, the header's last column (+/-) shows whole.
        ((HorizontalScrollView) stats.getParent()).scrollTo(stats.getWidth(), 0);
        View plusMinus = stats.getChildAt(0).findViewById(R.id.pmTextView);
        assertTrue(plusMinus.getGlobalVisibleRect(seen) && seen.width() == plusMinus.getWidth());
        // A player with no games (in last season) gets no More Player Stats button.
        Activity lastSeason = open("zaldevel://screen/mh_team/roster/player/stats/1630000?league_id=00&year=2024");
        tap(lastSeason, "STATS");
        assertFalse(waitFor(lastSeason, "GAME LOG", "CARTER DROPS 31 IN ROAD WIN").contains("More Player Stats"));
    }

    /** Coach detail from the roster's coaches tab. */
    @Test
    public void coachDetailFromRoster() throws Exception {
        Activity team = open("zaldevel://screen/mh_team");
        tap(team, "ROSTER");
        waitFor(team, "MARCUS CARTER");
        tap(team, "COACHES");
        waitFor(team, "GORDON WHITAKER");
        tap(team, "GORDON WHITAKER");
        Activity coach = next(team);
        assertTrue(coach instanceof MIHCoachDetailActivity);
        String shown = waitFor(coach, "Head Coach", "Bayport State");
        assertTrue(shown, shown.contains("GORDON WHITAKER\nBio\nHead Coach\n12th Apr\nBIRTHDAY\n6\nSEASONS\nBayport\nHOMETOWN\nBayport State\nCOLLEGE\n"));
        // The tab strip is tall enough for the tab's word above the orange line drawn along its bottom 6 px.
        ViewGroup tabs = coach.findViewById(R.id.recyclerTabLayout);
        TextView tab = (TextView) tabs.getChildAt(0);
        Rect word = new Rect();
        tab.getLineBounds(0, word);
        assertTrue(tab.getTop() + word.bottom <= tabs.getHeight() - 6);
    }

    /** A player with no game this season yet (a rookie before his first game): his stats keep the season figures at 0 and the career ones. */
    @Test
    public void playerWithNoSeasonGamesHasZeroSeasonFigures() {
        DFEPlayerStatsModel stats = new DFEPlayerStatsModel();
        stats.getCa().setPts(12.5f);
        PlayerStatModel model = new PlayerStatModel(stats);
        assertEquals(0.0, model.season_ppg, 0.0);
        assertEquals(12.5, model.career_ppg, 0.0);
    }
}
