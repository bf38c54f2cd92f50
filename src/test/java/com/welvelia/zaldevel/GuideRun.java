package com.welvelia.zaldevel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.standin.GuideServer;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Runs the guide app under Robolectric against its stand-in server, following the screens it starts. */
final class GuideRun {
    static GuideServer server;
    private static Runnable stop;

    /** The stand-in server on the settings' port, and a fresh process state (statics of an earlier start cleared: app data, the activities' segment). */
    static void newProcess() throws Exception {
        // A test in another graphics mode runs in another sandbox, with its own copy of this class: the server of the
        // sandbox that started one last (its stop is kept in the JVM's properties, which all sandboxes share) gives up the port.
        Object last = System.getProperties().get("guide.server.stop");
        if (server == null || last != stop) {
            if (last != null)
                ((Runnable) last).run();
            server = new GuideServer(GuideServer.PORT);
            server.start();
            stop = server::stop;
            System.getProperties().put("guide.server.stop", stop);
        }
        java.lang.reflect.Field f = CApplicationData.class.getDeclaredField("_instance");
        f.setAccessible(true);
        f.set(null, null);
        f = com.welvelia.activities.gpmenuitems.ActivitiesMenuItem.class.getDeclaredField("activeSegment");
        f.setAccessible(true);
        f.set(null, 0);
        DatabaseHelper.forceCloseDatabase();
        main = null;
        // A new process holds none of the other app's handlers (Mixpanel's ends the process on a worker's exception).
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (Boolean.getBoolean("guide.log"))
            ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static File saved;

    /**
     * Starts Main and presses Next on each intro page up to the tab bar. The first call downloads the programs
     * and keeps a copy of the stored data; later calls start on that copy, as a second start does.
     */
    static Activity tabBar() throws Exception {
        newProcess();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        if (saved != null)
            copy(saved, cache);
        Activity page = launch(Main.class);
        page = next(saved == null ? 60000 : 5000);
        while (!(page instanceof com.welvelia.activities.gpmenuitems.TabBar)) {
            View nextButton = page.findViewById(R.id.nextbtn);
            if (nextButton != null && nextButton.isShown())
                nextButton.performClick();
            page = next(5000);
        }
        if (saved == null) {
            saved = java.nio.file.Files.createTempDirectory("guide-data").toFile();
            copy(cache, saved);
        }
        return page;
    }

    private static void copy(File from, File to) throws java.io.IOException {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isDirectory())
                copy(f, new File(to, f.getName()));
            else
                java.nio.file.Files.copy(f.toPath(), new File(to, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The last intent a screen started, also one that names no screen of the app (mail, browser). */
    static Intent lastStarted;

    /**
     * Taps the shown view whose text is the given one, as a finger does: a list row gets its item click, else the
     * view or its nearest clickable parent its click, else its parent the touch; then launches the screen it starts.
     */
    static Activity tap(Activity screen, String text) throws Exception {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ":\n" + screenText(screen));
        return tap(v);
    }

    /** Taps the shown view whose background is the given drawable (a button that shows a picture). */
    static Activity tapImage(Activity screen, int drawable) throws Exception {
        View v = findImage(screen.getWindow().getDecorView(), drawable);
        if (v == null)
            throw new AssertionError("no image button " + drawable + " on " + screen.getClass().getSimpleName());
        return tap(v);
    }

    private static Activity tap(View v) throws Exception {
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) t.getParent();
                int position = list.getPositionForView(t);
                list.performItemClick(t, position, list.getItemIdAtPosition(position));
                return next(3000);
            }
            if (t.hasOnClickListeners()) {
                t.performClick();
                return next(3000);
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[] { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP })
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        return next(3000);
    }

    private static View findImage(View v, int drawable) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == drawable)
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findImage(((ViewGroup) v).getChildAt(i), drawable);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The data or address each shown web view of the screen last loaded. */
    static String webText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        webText(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void webText(View v, StringBuilder sb) {
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView w = shadowOf((android.webkit.WebView) v);
            if (w.getLastLoadDataWithBaseURL() != null)
                sb.append(w.getLastLoadDataWithBaseURL().data).append('\n');
            if (w.getLastLoadedUrl() != null)
                sb.append(w.getLastLoadedUrl()).append('\n');
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                webText(((ViewGroup) v).getChildAt(i), sb);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static Activity launch(Class<? extends Activity> activity) {
        return started(Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity)).setup().get());
    }

    /** The last started Main, whose Go button (shown at each start, as the settings page is enabled) next() presses. */
    private static Activity main;

    private static Activity started(Activity a) {
        if (a instanceof Main)
            main = a;
        return a;
    }

    /** Lets the main looper and the worker threads run until a next screen is started, and launches it (null on timeout). */
    static Activity next(long timeoutMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // The worker threads a tap starts get some real time before the clock moves past their first delays.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View go = main == null || main.isFinishing() ? null : main.findViewById(R.id.gobtn);
            if (go != null && go.isShown()) {
                main = null;
                go.performClick();
            }
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null)
                lastStarted = intent;
            if (intent != null && intent.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                return started(Robolectric.buildActivity(c, intent).setup().get());
            }
        }
        return null;
    }

    /** The texts of the shown text views (buttons too), top to bottom. */
    static String screenText(Activity activity) {
        return com.zaldevel.AppRun.screenText(activity);
    }

    static void savePng(Activity activity, File file) throws Exception {
        com.zaldevel.AppRun.savePng(activity, file);
    }
}
