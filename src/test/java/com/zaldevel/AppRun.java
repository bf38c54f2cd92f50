package com.zaldevel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.zaldevel.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** Runs the app under Robolectric on the stand-in server, following the screens it starts. */
public final class AppRun {

    /** The stand-in server, and the app's process-wide singletons cleared as in a new process. */
    public static void newProcess() throws Exception {
        StandInServer.start();
        for (String[] f : new String[][]{{"com.zaldevel.modules.manager.ModuleManager", "instance"},
                {"com.zaldevel.modules.api.database.ORMLiteHelper", "ormLiteHelper"},
                {"com.zaldevel.modules.api.backend.InitBackend", "stack"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // The last run's local database is closed as at the process's end.
            if (field.get(null) instanceof SQLiteOpenHelper)
                ((SQLiteOpenHelper) field.get(null)).close();
            field.set(null, null);
        }
        // JobIntentService keeps its enqueuers (bound to the last process's scheduler) in a static map.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // Robolectric's runner installs no content providers: install the manifest's, as the device does at start.
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        // Frames come as the clock moves, as on a device: the loaders' endless animations then leave the looper idle.
        ShadowChoreographer.setPaused(true);
        if (Boolean.getBoolean("app.log"))
            ShadowLog.stream = System.out;
    }

    static Activity launch(Class<? extends Activity> activity) {
        return show(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Starts the activity and lets it draw its first frames. */
    private static Activity show(Class<? extends Activity> activity, Intent intent) {
        Activity shown = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shown;
    }

    /** Lets the main looper and the worker threads run until a next screen is started, and launches it (null on timeout). */
    public static Activity next(long timeoutMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            runJobs(app);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                return show(c, intent);
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the main looper and the worker threads run for a while (answers arrive, timers fire, frames are drawn). */
    static void idle(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Plays the device's job scheduler: each pending job's JobIntentService handles its work on a worker thread. */
    private static void runJobs(Application app) throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            // As the device's scheduler: the job's service must be declared, with the job-binding permission.
            if (!Manifest.permission.BIND_JOB_SERVICE.equals(app.getPackageManager().getServiceInfo(job.getService(), 0).permission))
                throw new IllegalArgumentException("not a job service: " + job.getService());
            Class<?> type = Class.forName(job.getService().getClassName());
            Object service = Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
            Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            Intent intent = new Intent(app, type);
            new Thread(() -> {
                try {
                    work.invoke(service, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /** The texts of the shown text views (buttons too), top to bottom. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The view's place on the screen, {x, y}. */
    public static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
