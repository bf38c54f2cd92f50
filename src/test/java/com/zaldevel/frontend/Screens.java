package com.zaldevel.frontend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.ISponsorCallback;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IUserRegisterCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.ISettingCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.services.api.DatabaseHandlerService;
import com.zaldevel.utilities.AppSettings;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What the tests of the app's screens share: the next screen started, the texts a screen shows, waiting on the main looper. */
final class Screens {

    private Screens() {
    }

    /**
     * Starts the back end (AppBackend), then does what the splash does with it: the config's team,
     * year and league as settings, the user id, the CMS menu, messages, settings and sponsors stored.
     * Picasso's provider of the manifest is installed, as the device does at start.
     */
    static ApiManager start() throws Exception {
        // Frames come with the looper's clock: the screens' endless animations (the live-game marker) don't run the looper for ever.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zaldevel.com.squareup.picasso");
        // JobIntentService keeps its enqueuers (bound to an earlier test's job scheduler) in a static map.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        ApiManager api = AppBackend.start(app);
        ConfigModel config = AppBackend.config;
        AppSettings.setConfigTeamId(app, config.title);
        AppSettings.setConfigYear(app, config.leagueYear);
        AppSettings.setConfigLeagueId(app, config.leagueId);
        AppSettings.setConfigSeasonId(app, config.seasonId);
        AtomicReference<Object> user = new AtomicReference<>();
        api.registerUser(new IUserRegisterCallback() {
            @Override
            public void onCompletion(ErrorModel error) {
                user.set("done");
            }
        });
        AppBackend.await(user);
        AtomicReference<Object> menu = new AtomicReference<>();
        AtomicReference<Object> messages = new AtomicReference<>();
        AtomicReference<Object> settings = new AtomicReference<>();
        AtomicReference<Object> sponsors = new AtomicReference<>();
        api.fetchSponsors(new ISponsorCallback() {
            @Override
            public void onComplete(SponsorDBModel model, Object error) {
                sponsors.set(model != null ? model : "none");
            }
        });
        api.fetchMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel model, Error error) {
                menu.set(model != null ? model : error);
            }
        });
        api.fetchMessages(new IMessagesInterface() {
            @Override
            public void onComplete(MessagesDBModel model, Error error) {
                messages.set(model != null ? model : error);
            }
        });
        api.fetchSetting(new ISettingCallback() {
            @Override
            public void onComplete(SettingsModel model) {
                settings.set(model != null ? model : "none");
            }
        });
        AppBackend.await(menu);
        AppBackend.await(messages);
        AppBackend.await(settings);
        AppBackend.await(sponsors);
        return api;
    }

    /**
     * Runs the work of DatabaseHandlerService (schedule, teams, players, events into storage) as the
     * job scheduler runs it once the splash or a return from the background has enqueued it, and waits
     * for its deltaFinish broadcast (the clock moving: a shown screen's next frame may hold back the answers).
     */
    static void delta(Intent work) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> finished = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.set(intent);
            }
        }, new IntentFilter("com.zaldevel.deltaFinish"), Context.RECEIVER_NOT_EXPORTED);
        DatabaseHandlerService service = Robolectric.buildService(DatabaseHandlerService.class, work).create().get();
        Method onHandleWork = DatabaseHandlerService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, work);
        waitFor(() -> finished.get() != null);
    }

    /** The activity the app asked to start last, or null. */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts (after an answer from a server) and gives its intent. */
    static Intent awaitStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Opens the route as a screen of the app does (RouterManager.openActivity from an activity). */
    static void route(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        while (nextStarted() != null) {
            // Starts asked for before this route are not its.
        }
        ModuleManager.getInstance(from).getRouterManager().openActivity(from, url, true);
    }

    /** Starts (create, start, resume, visible) the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every shown text under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view under the view whose text is {@code text}. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper (answers from the servers come on it), its clock going on 100 ms a turn
     * (the screens' timers), until the condition holds; at most 20 s of real time.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            later(100);
            Thread.sleep(10);
        }
    }

    /** Moves the main looper's clock on (timers of the screens). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
