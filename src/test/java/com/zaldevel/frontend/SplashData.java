/*
 * Brings the back end up and fills storage as the splash does before the home screen. stored
 * starts it through AppBackend and copies the config into AppSettings. It then fires six fetches
 * whose callbacks bump one shared counter, and waits for six. start pauses frames, runs stored,
 * then adds the events fetch on its own counter. waitFor drives the main looper in 20 ms clock
 * steps under a real-time limit, and texts gathers what the shown text views hold.
 */
package com.zaldevel.frontend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.sdk.Error;
import com.squareup.picasso.PicassoProvider;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IEventCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.utilities.AppSettings;
import com.vellator.dfe.modules.policy.RequestType;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The back end plus what the splash stores before it hands over to the home screen. */
final class SplashData {

    static ApiManager start(Application app) throws Exception {
        // Frames (and the home button's endless ring animation) only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // The config settings and every stored kind of data are in place before events are asked
        // for.
        ApiManager api = stored(app);
        AtomicInteger done = new AtomicInteger();
        api.fetchEvents(new IEventCallback() {
            @Override
            public void onComplete(List<EventModel> events, Error error) {
                // Neither the list nor the error is looked at, so a failed fetch ends the wait
                // just like a good one.
                done.incrementAndGet();
            }
        });
        // Equality is checked, so the wait ends only when the counter reads exactly 1 at a check.
        waitFor(() -> done.get() == 1);
        return api;
    }

    /** The back end with what the splash stores for every screen: config settings, menu, messages, sponsors, schedule, teams, roster. */
    static ApiManager stored(Application app) throws Exception {
        // Android creates the manifest's providers when the process starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zaldevel.com.squareup.picasso");
        ApiManager api = AppBackend.start(app);
        ConfigModel config = AppBackend.config;
        // The config's title is stored as the team id, and the same title goes to the schedule and
        // roster fetches below.
        AppSettings.setConfigTeamId(app, config.title);
        AppSettings.setConfigYear(app, config.leagueYear);
        AppSettings.setConfigLeagueId(app, config.leagueId);
        AppSettings.setConfigSeasonId(app, config.seasonId);
        // Each of the six callbacks adds one whether data or an error came, so the count shows
        // only that every answer arrived.
        AtomicInteger done = new AtomicInteger();
        api.fetchMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menu, Error error) {
                done.incrementAndGet();
            }
        });
        api.fetchMessages(new IMessagesInterface() {
            @Override
            public void onComplete(MessagesDBModel messages, Error error) {
                done.incrementAndGet();
            }
        });
        api.fetchSponsors((sponsors, error) -> done.incrementAndGet());
        api.fetchGameSchedule(config.title, config.leagueYear, config.leagueId, RequestType.NetworkElseDatabase,
                new IGameScheduleCallback() {
                    @Override
                    public void onComplete(List<GameScheduleModel> schedule) {
                        done.incrementAndGet();
                    }
                });
        api.fetchTeam(config.leagueYear, config.leagueId, RequestType.NetworkElseDatabase, new IDFECallback() {
            @Override
            public void onComplete(List<?> teams, ErrorModel error) {
                done.incrementAndGet();
            }
        });
        // Argument orders differ between these calls: the schedule takes title, year, league,
        // while the roster takes title, league, year.
        api.fetchPlayers(config.title, config.leagueId, config.leagueYear, RequestType.NetworkElseDatabase,
                new IPlayersCallback() {
                    @Override
                    public void onComplete(List<PlayersModel> players) {
                        done.incrementAndGet();
                    }
                });
        // Answers may come in any order. If one never comes, the count stops at five and waitFor
        // throws after its 20 s.
        waitFor(() -> done.get() == 6);
        return api;
    }

    /** Runs the main looper until the condition holds (network answers come on background threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The 20 s limit is wall-clock time. Each turn moves the looper's clock 20 ms and
            // sleeps 10 ms for the background threads. That allows at most about 2000 turns, some
            // 40 s of looper time, within the limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Texts of the shown views under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view ends the walk there, so none of its children are read even if
        // they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out and repeats are kept. Buttons and other TextView subclasses
        // count as well, with a parent's text coming before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
