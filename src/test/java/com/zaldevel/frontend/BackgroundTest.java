/*
 * Robolectric tests of what the app does outside its screens: the home-screen widget filled by its
 * update service, the data refresh enqueued when an activity comes back from the background, and
 * analytics events sent through the Mixpanel client. Each test starts from the app state that
 * Screens.start prepares. The widget tests create a widget through the shadow AppWidgetManager and
 * run the service the provider started by hand. They then wait for the widget's texts before
 * clicking it and checking the launch intent. stored reads back what the database holds, so a test
 * can compare the data before and after a refresh.
 */
package com.zaldevel.frontend;

import static com.zaldevel.frontend.Screens.texts;
import static com.zaldevel.frontend.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHSettingsActivity;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.widget.MIHScoreCardWidget;
import com.zaldevel.frontend.widget.MIHScoreCardWidgetService;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.services.api.DatabaseHandlerService;
import com.zaldevel.standin.LiveHandler;
import com.zaldevel.utilities.AppSettings;
import com.vellator.dfe.modules.policy.RequestType;
import com.zaldevel.standin.MixpanelHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What runs beside the screens: the home-screen widget, the return from the background, the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Both fields are set again before every test, so no test sees another's application or
     * ApiManager.
     */
    private Application app;
    private ApiManager api;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Keeps the ApiManager that Screens.start returns, so stored queries the same manager the
        // screens use.
        api = Screens.start();
    }

    /** The season's games and the team's players as the app has stored them (what the screens read offline). */
    private String stored() throws InterruptedException {
        // Team, year and league come from the stored settings, so the query matches the season the
        // app is configured for.
        String team = AppSettings.getConfigTeamId(app);
        int year = AppSettings.getConfigYear(app);
        String league = AppSettings.getConfigLeagueId(app);
        AtomicReference<Object> games = new AtomicReference<>();
        AtomicReference<Object> players = new AtomicReference<>();
        // RequestType.Database reads only rows already saved, never the network. Note that
        // fetchPlayers takes league before year, the reverse of fetchGameSchedule.
        api.fetchGameSchedule(team, year, league, RequestType.Database, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> list) {
                // A null list becomes empty, so the count reads 0 instead of failing on null.
                games.set(list == null ? List.of() : list);
            }
        });
        api.fetchPlayers(team, league, year, RequestType.Database, new IPlayersCallback() {
            @Override
            public void onComplete(List<PlayersModel> list) {
                players.set(list == null ? List.of() : list);
            }
        });
        // The summary waits on both references through AppBackend.await. It gives, for example,
        // "13 games, 10 players", the form the refresh test compares against.
        return ((List<?>) AppBackend.await(games)).size() + " games, " + ((List<?>) AppBackend.await(players)).size() + " players";
    }

    @Test
    public void widgetShowsTheLiveGameAndItsTapOpensTheAppAtTheGame() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider's update, which records the service start checked
        // next.
        int id = widgets.createWidget(MIHScoreCardWidget.class, R.layout.score_card_widget);
        // The provider's update starts the service, which the system runs.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MIHScoreCardWidgetService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test builds the service from
        // the recorded intent and calls startCommand with flags 0 and start id 1.
        Robolectric.buildService(MIHScoreCardWidgetService.class, start).create().startCommand(0, 1);
        // The live game of the stand-in season: the two teams and their scores.
        waitFor(() -> texts(widgets.getViewFor(id)).containsAll(List.of("KIN", "BAY")));
        View widget = widgets.getViewFor(id);
        assertTrue(texts(widget).containsAll(List.of("54", "60", app.getString(R.string.live_text))));
        widget.findViewById(R.id.linearLayoutContainer).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MIHSplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The game id must travel in the deep link, so that the splash screen can route to that
        // game.
        assertTrue(opened.getStringExtra("pushDeepUrl").contains("0022500007"));
    }

    @Test
    public void offSeasonWidgetShowsTheNewestArticleAndItsTapOpensTheAppAtIt() throws Exception {
        JsonObject config;
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/standin/dfe/config.json"))) {
            // Takes the first entry of the resource's "config" array as the season's current
            // config.
            config = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("config").get(0).getAsJsonObject();
        }
        // The stand-in season's config turned off season: a live message replaces the stored row of the same uid.
        JsonObject offSeason = config.deepCopy();
        offSeason.getAsJsonObject("template_fields").addProperty("off_season", true);
        LiveHandler.publish("standin.config", "{\"config\":" + offSeason + "}");
        try {
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            int id = widgets.createWidget(MIHScoreCardWidget.class, R.layout.score_card_widget);
            Robolectric.buildService(MIHScoreCardWidgetService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The CMS's newest article.
            waitFor(() -> texts(widgets.getViewFor(id)).contains("Breakers hold off Herons late"));
            widgets.getViewFor(id).findViewById(R.id.articleWidgetContainer).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MIHSplashScreenActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("zaldevel://screen/feed/article/feed_01", opened.getStringExtra("pushDeepUrl"));
        } finally {
            // Republished even when an assertion fails, so later tests run with the in-season
            // config.
            LiveHandler.publish("standin.config", "{\"config\":" + config + "}");
        }
    }

    @Test
    public void returnFromTheBackgroundRunsTheDataRefresh() throws Exception {
        // Nothing is stored before the refresh, which gives the starting point for the count after
        // it.
        assertEquals("0 games, 0 players", stored());
        ActivityController<MIHSettingsActivity> settings = Robolectric.buildActivity(MIHSettingsActivity.class).setup();
        // The activity is paused and stopped, and time passes before the restart, so the resume
        // counts as a return from the background.
        settings.pause().stop();
        Screens.later(5000);
        settings.restart().start().resume();
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Exactly one job must be pending, so a duplicate enqueue on resume would fail here.
        assertEquals(1, jobs.size());
        assertEquals(DatabaseHandlerService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "UPDATE_PLUGIN_ON_BACKGROUND".equals(i.getAction())));
        // The job scheduler runs the job: the service's work on the intent the resume enqueued.
        Screens.delta(new Intent(app, DatabaseHandlerService.class));
        // The counts after the service's work show that the refresh stored both the schedule and
        // the roster.
        assertEquals("13 games, 10 players", stored());
    }

    @Test
    public void analyticsEventsReachMixpanel() throws Exception {
        // The splash's data job, enqueued once the config is stored, starts the modules again: analytics on that config.
        Screens.delta(new Intent(app, DatabaseHandlerService.class).putExtra("isFromSplash", true));
        // The router starts the settings screen, and Screens.open builds it from the intent it
        // recorded.
        Screens.route("zaldevel://screen/settings");
        Activity settings = Screens.open(Screens.nextStarted());
        // The notification rows load asynchronously, so the test waits for the "Offers" label
        // before reading its row.
        waitFor(() -> Screens.withText(settings.getWindow().getDecorView(), "Offers") != null);
        // The switch sits in the row that holds the label, so the test searches from the label's
        // parent.
        View row = (View) Screens.withText(settings.getWindow().getDecorView(), "Offers").getParent();
        row.findViewById(R.id.notificationSwitchButton).performClick();
        // A flush sends queued events at once; the handler still receives them asynchronously,
        // hence the wait.
        MixpanelAPI.getInstance(app, "standin-mixpanel").flush();
        waitFor(() -> MixpanelHandler.events(EventCode.PROFILE.getValue()).stream()
                .anyMatch(e -> "Offers".equals(e.getAsJsonObject("properties").get("Name").getAsString())));
        JsonObject event = MixpanelHandler.events(EventCode.PROFILE.getValue()).get(0);
        // The token in the event's properties must be the one passed to getInstance, which shows
        // the event came through the configured project.
        assertEquals("standin-mixpanel", event.getAsJsonObject("properties").get("token").getAsString());
    }
}
