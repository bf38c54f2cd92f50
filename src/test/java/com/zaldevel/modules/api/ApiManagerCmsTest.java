/*
 * Checks the CMS content ApiManager hands the app: the menu chosen by app version, pages of the
 * latest feed, the global broadcast, an empty feed when the CMS host can't be reached, and
 * sponsors stored after a database upgrade. Each callback puts its result in an AtomicReference,
 * and AppBackend.await runs the main looper until the reference holds a value.
 */
package com.zaldevel.modules.api;

import static com.zaldevel.modules.api.AppBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bratevan.sdk.Error;
import com.zaldevel.frontend.component.broadcast.BroadcastApiCallback;
import com.zaldevel.frontend.component.broadcast.models.Broadcast;
import com.zaldevel.modules.api.backend.InitBackend;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.ISponsorCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.utilities.AppUtils;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CMS content through ApiManager as the app asks for it, from the stand-in server's CMS. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerCmsTest {

    private ApiManager api;

    /**
     * Runs before each test, so every test gets freshly cleared singletons and a newly fetched
     * config.
     */
    @Before
    public void startApp() throws Exception {
        api = AppBackend.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Asks for one page of limit entries after skip and gives their uids in the order received. A
     * callback that passes a null list leaves the reference empty, so await fails with "no answer"
     * after 30 s. An empty list comes back as an empty result.
     */
    private List<String> latestUids(int limit, int skip) throws InterruptedException {
        AtomicReference<List<LatestModel>> page = new AtomicReference<>();
        api.fetchLatest(limit, skip, new ILatestCallback() {
            @Override
            public void onComplete(List<LatestModel> latestModel, AppErrorModel error) {
                page.set(latestModel);
            }
        });
        List<String> uids = new ArrayList<>();
        for (LatestModel model : await(page)) {
            uids.add(model.uid);
        }
        return uids;
    }

    @Test
    public void menuIsTheNewestEntryNotAboveTheAppVersion() throws Exception {
        // Entries 5.0.0, 5.4.0 and 6.0.0; the app is 5.4.7.
        AtomicReference<MenuModel> menu = new AtomicReference<>();
        api.fetchMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel model, Error error) {
                menu.set(model);
            }
        });
        // 6.0.0 is above 5.4.7 and is passed over; of 5.0.0 and 5.4.0, the newer one is chosen.
        assertEquals("5.4.0", await(menu).androidVersion);
    }

    @Test
    public void latestFeedPagesNewestFirstWithoutHiddenEntries() throws Exception {
        // limit 5, skip 0 gives the first five entries. The second call skips ten and asks for
        // five, but gets four.
        assertEquals(List.of("feed_01", "feed_02", "feed_03", "feed_04", "feed_05"), latestUids(5, 0));
        // feed_14 is hidden from the latest feed.
        assertEquals(List.of("feed_11", "feed_12", "feed_13", "feed_15"), latestUids(5, 10));
    }

    @Test
    public void globalBroadcastIsReadFromTheMappedContentType() throws Exception {
        // As the ticket screen asks for it.
        AtomicReference<Broadcast> broadcast = new AtomicReference<>();
        api.getBroadcast(RuntimeEnvironment.getApplication(), new BroadcastApiCallback() {
            @Override
            public void onComplete(Broadcast model, Error error) {
                broadcast.set(model);
            }
        });
        assertEquals("Welcome to the new season", await(broadcast).title);
    }

    @Test
    public void failingCmsHostGivesTheCallerAnEmptyFeed() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. The socket closes when the try block ends, so
        // nothing listens there and the CMS requests fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The stack is cleared so that initContentStack builds a new one from the changed cdn_url.
        // The edit to the config lasts only until the next start fetches the config anew.
        AppBackend.clear(InitBackend.class, "stack");
        AppBackend.config.cdn_url = "http://127.0.0.1:" + closedPort + "/cms";
        api.getBackendManager().initContentStack(AppBackend.config);
        assertTrue(latestUids(5, 0).isEmpty());
    }

    @Test
    public void sponsorsAreStoredAfterAnUpdateThatKeptTheOldDatabase() throws Exception {
        // The app was updated while offline, so the splash kept the database file of the old
        // version; the helper upgrades it on the next start.
        Application app = RuntimeEnvironment.getApplication();
        ORMLiteHelper helper = ORMLiteHelper.getHelperInstance(app);
        helper.getWritableDatabase();
        helper.close();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ZaldeVel_Builtio.db").getPath(), null);
        // The stored version is set one below the app's version code, for example 546 for a code
        // of 547. SQLiteOpenHelper upgrades a file whose stored version is below the one its
        // helper opens with.
        database.setVersion(AppUtils.getVersionCode(app) - 1);
        database.close();
        // Starting again clears the helper singleton, so the next helper opens the lowered file.
        api = AppBackend.start(app);
        // As the splash loads the sponsors: stored, then read back by the screens.
        AtomicReference<SponsorDBModel> sponsors = new AtomicReference<>();
        api.fetchSponsors(new ISponsorCallback() {
            @Override
            public void onComplete(SponsorDBModel model, Object error) {
                sponsors.set(model);
            }
        });
        // The model itself isn't checked. The wait only makes sure the store finished before
        // getSponsors reads it.
        await(sponsors);
        assertEquals("http://127.0.0.1:8089/cms/images/sponsor_stats.png",
                api.getSponsors(SponsorDBModel.Config.StatSponserURL.getValue()));
    }
}
