/*
 * Starts the app's back end the way the splash does and gives tests its ApiManager. start runs
 * StandInServer and nulls three static singletons by reflection, so the next getInstance builds
 * new ones. It then deletes stored query data, fetches the config and waits for it, sets up the
 * content stack from it, and reads the custom-service host. await is the shared wait, polling the
 * main looper until a callback fills a reference.
 */
package com.zaldevel.modules.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.zaldevel.Constant;
import com.zaldevel.modules.api.backend.InitBackend;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.StandInServer;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's back end started on the stand-in server as the splash starts it: modules, config
 * (then the CMS stack from it), custom-service host. Process-wide singletons of the app are
 * cleared first, as in a new process.
 */
public final class AppBackend {

    /**
     * Set anew by each start; tests may change fields on it before rebuilding parts of the back
     * end.
     */
    public static ConfigModel config;

    public static ApiManager start(Application app) throws Exception {
        StandInServer.start();
        clear(ModuleManager.class, "instance");
        clear(ORMLiteHelper.class, "ormLiteHelper");
        clear(InitBackend.class, "stack");
        ApiManager api = ModuleManager.getInstance(app).getApiManager();
        DFEManager.getInst().getQueryManager().deleteAllFromDatabase();
        AtomicReference<ConfigModel> configModel = new AtomicReference<>();
        api.fetchConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel model, ErrorModel error) {
                configModel.set(model);
            }
        });
        config = await(configModel);
        // The content stack is built from the config, so it can only be set up after the config
        // has arrived.
        api.getBackendManager().initContentStack(config);
        AtomicReference<List<?>> services = new AtomicReference<>();
        api.getCustomServices(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel error) {
                services.set(list);
            }
        });
        // Only the first service's config is read, as JSON. Its customserv object's url becomes
        // the host, and an empty list or a missing key throws here.
        String url = new JSONObject(((DFEServiceModel) await(services).get(0)).getConfig())
                .getJSONObject("customserv").getString("url");
        // One trailing slash is dropped, so a url ending in /custom/ is kept ending in /custom. A
        // url with two trailing slashes keeps one.
        Constant.FORTRESS_HOST = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        return api;
    }

    static void clear(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper (callbacks and LiveData posts come on it) until the value arrives. */
    public static <T> T await(AtomicReference<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            // idle runs only tasks already due and does not move the looper's clock. A callback
            // that sets null can't be told from no answer: both end in "no answer" after 30 s.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (value.get() == null) {
            throw new AssertionError("no answer");
        }
        return value.get();
    }
}
