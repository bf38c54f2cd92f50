package com.zaldevel.frontend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.topics.DFETopic;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.LiveHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The game routes and live updates over what the splash stores ({@link SplashData#stored}). */
final class GameScreens {

    /** Live updates as the home screen (MIHMainActivity.subScribePubNub) starts them: the config's key, the season's topics. */
    static void subscribeLiveTopics(Application app) throws InterruptedException {
        ApiManager api = ModuleManager.getInstance(app).getApiManager();
        DFEManager.getInst().getRealtimeManager().initialize(app);
        AtomicReference<List<?>> topics = new AtomicReference<>();
        api.getTopics(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel error) {
                topics.set(list);
            }
        });
        String key = api.getConfig(ConfigDBModel.Config.PubNubSubscribeKey.getValue());
        DFEManager.getInst().getRealtimeManager().setKeyAndChannels(key, (List<DFETopic>) AppBackend.await(topics));
    }

    /** Opens the route from a screen as a menu item does, then starts the activity it asked for. */
    static Activity open(Activity from, String url) {
        ModuleManager.getInstance(from).getRouterManager().openActivity(from, url, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (network answers come on background threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Publishes a live message, again each second, until the condition holds: the app reads a channel from where it
     * stands at its first read, so a message sent before that read is not delivered to it.
     */
    static void publishUntil(String channel, String json, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        long next = 0;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (System.currentTimeMillis() > next) {
                LiveHandler.publish(channel, json);
                next = System.currentTimeMillis() + 1000;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits until a fragment of the type in the activity shows the text; gives the texts that one shows. */
    static List<String> fragment(Activity activity, Class<? extends Fragment> type, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        try {
            waitFor(() -> {
                List<Fragment> found = new ArrayList<>();
                find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type, found);
                for (Fragment fragment : found) {
                    shown.clear();
                    if (fragment.getView() != null) {
                        collect(fragment.getView(), shown);
                    }
                    if (shown.contains(text)) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " shows no " + text + ": " + shown);
        }
        return shown;
    }

    private static void find(List<Fragment> fragments, Class<? extends Fragment> type, List<Fragment> found) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                found.add(fragment);
            }
            find(fragment.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** Texts of the shown views of the activity. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
}
