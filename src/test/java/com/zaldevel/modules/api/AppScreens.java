package com.zaldevel.modules.api;

import static com.zaldevel.modules.api.AppBackend.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.bratevan.sdk.Error;
import com.squareup.picasso.PicassoProvider;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IEventCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.EventModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's screens reached as the user reaches them: the back end and the data the splash and its
 * background service store (config settings, sponsors, messages, menu, teams, players, events),
 * then a menu route opened by the router from a screen, and the screens it starts.
 */
final class AppScreens {

    static Application app;
    static Activity home;

    static Application start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started with the process on a device; Picasso takes its context from it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ApiManager api = AppBackend.start(app);
        ConfigModel config = AppBackend.config;
        AppSettings.setConfigTeamId(app, config.title);
        AppSettings.setConfigYear(app, config.leagueYear);
        AppSettings.setConfigLeagueId(app, config.leagueId);
        AppSettings.setConfigSeasonId(app, config.seasonId);
        AtomicReference<Object> done = new AtomicReference<>();
        api.fetchSponsors((sponsors, error) -> done.set(true));
        await(done);
        done.set(null);
        api.fetchMessages(new IMessagesInterface() {
            @Override
            public void onComplete(MessagesDBModel messages, Error error) {
                done.set(true);
            }
        });
        await(done);
        done.set(null);
        api.fetchMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menu, Error error) {
                done.set(true);
            }
        });
        await(done);
        done.set(null);
        api.fetchTeam(config.leagueYear, config.leagueId, RequestType.NetworkElseDatabase, new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                done.set(true);
            }
        });
        await(done);
        done.set(null);
        api.fetchPlayers(config.title, config.leagueId, config.leagueYear, RequestType.NetworkElseDatabase, new IPlayersCallback() {
            @Override
            public void onComplete(List<PlayersModel> players) {
                done.set(true);
            }
        });
        await(done);
        done.set(null);
        api.fetchEvents(new IEventCallback() {
            @Override
            public void onComplete(List<EventModel> events, Error error) {
                done.set(true);
            }
        });
        await(done);
        home = Robolectric.buildActivity(Activity.class).setup().get();
        return app;
    }

    /** Opens a menu route as a menu button does, and the screen it starts. */
    static Activity open(String route) {
        ModuleManager.getInstance(app).getRouterManager().openActivity(home, route, false);
        return next(home);
    }

    /** Creates and shows the screen the given one started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the screen until its visible text holds all the given texts (data come over the network); returns that text. */
    static String waitFor(Activity activity, String... texts) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        String shown;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            shown = text(activity.getWindow().getDecorView());
        } while (!containsAll(shown, texts) && System.currentTimeMillis() < end);
        return shown;
    }

    private static boolean containsAll(String shown, String... texts) {
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** The text of the shown views, one per line. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view whose text is the given one, or whose spoken description starts with it (a tab, a row, a button). */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        if (view.getParent().getParent() instanceof TabHost) {
            // Robolectric's TabHost holds the tab indicators itself, without the tab widget's click listeners.
            ((TabHost) view.getParent().getParent()).setCurrentTabByTag(text);
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && view.getContentDescription().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private AppScreens() {
    }
}
