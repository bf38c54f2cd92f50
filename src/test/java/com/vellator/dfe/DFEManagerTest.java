/*
 * Drives the SDK's query, network and realtime managers after the same InitDFEP set-up the app
 * runs, against the server StandInServer starts. Each test starts with empty storage, issues a
 * query with a callback, and waits on an AtomicReference that the callback fills. While waiting it
 * idles the main looper, because answers are posted there. The tests check which request types
 * read storage and which ask the server, that failures come back as an ErrorModel or an exception,
 * and that live plays are stored before subscribers hear of them.
 */
package com.vellator.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.vellator.dfe.models.coach.DFECoachModel;
import com.vellator.dfe.models.config.DFEConfigCallback;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayCallback;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.schedule.DFEScheduleCallback;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.callbacks.DFEResultCallback;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.vellator.dfe.networkservice.RequestMethod;
import com.vellator.dfe.utils.DateFormat;
import com.zaldevel.modules.api.backend.InitDFEP;
import com.zaldevel.standin.LiveHandler;
import com.zaldevel.standin.StandInServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data SDK as the app starts and calls it (InitDFEP, then DFEManager), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DFEManagerTest {

    /**
     * Team id every query asks for. LIVE_GAME is the game the schedule test expects as the team's
     * current game and the game the live test publishes on.
     */
    private static final String TEAM = "1610000001";
    private static final String LIVE_GAME = "0022500007";

    /**
     * Robolectric's application, whose package metadata holds the endpoint setting that one test
     * changes.
     */
    private Application app;
    /** The SDK holds live subscribers weakly (a screen holds itself); the test holds its own. */
    private IRealtimeLiveCallback subscriber;

    @Before
    public void startSdk() throws Exception {
        // The server starts first, then InitDFEP runs; InitDFEP reads its settings when
        // constructed, which is why the endpoint test runs it again after changing them.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        new InitDFEP(app);
        // Emptying storage is what forces the first DatabaseElseNetwork query to go to the server.
        DFEManager.getInst().getQueryManager().deleteAllFromDatabase();
    }

    @After
    public void resetDateFormat() {
        // The date format is static in DFEQueryManager, so resetting it stops one test's setting
        // from leaking into the next.
        DFEQueryManager.setDateFormat(DateFormat.ISO);
    }

    /** Runs the main looper until the value arrives (callbacks come on the main thread). */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // Fifteen seconds in all. A callback that sets null counts as no answer, which is why the
        // helpers below never store null.
        long end = System.currentTimeMillis() + 15_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", value.get());
        return value.get();
    }

    /**
     * Coaches of TEAM for 2025 in league "00". An error becomes an empty list, so the wait still
     * ends and coachName then returns null.
     */
    private static List<?> coaches(RequestType requestType) throws InterruptedException {
        AtomicReference<List<?>> result = new AtomicReference<>();
        DFEManager.getInst().getQueryManager().getCoaches(null, TEAM, 2025, "00", null, "", "", -1, -1, requestType, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel error) {
                result.set(error == null ? list : new ArrayList<>());
            }
        });
        return await(result);
    }

    /**
     * First name of the first coach with that last name, or null if there is none; every element
     * must be a DFECoachModel.
     */
    private static String coachName(List<?> coaches, String lastName) {
        for (Object coach : coaches) {
            if (((DFECoachModel) coach).getLn().equals(lastName)) {
                return ((DFECoachModel) coach).getFn();
            }
        }
        return null;
    }

    @Test
    public void storedElseNetworkAsksTheServerOnceThenReadsStorage() throws Exception {
        // Nothing stored: the coaches come from the server and are stored.
        List<?> first = coaches(RequestType.DatabaseElseNetwork);
        assertEquals("Gordon", coachName(first, "Whitaker"));
        HashMap<String, Object> league = new HashMap<>();
        league.put("league_id", "00");
        // Storage was emptied before the test, so a stored count equal to the reply's size shows
        // the whole reply was written.
        assertEquals(first.size(), DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFECoachModel.class, league).size());

        // A stored change the server does not have shows that the second answer is read from storage.
        DFECoachModel changed = new Gson().fromJson("{\"uid\":\"co_1700001\",\"fn\":\"Stored\",\"ln\":\"Whitaker\",\"tid\":\"" + TEAM
                + "\",\"year\":2025,\"league_id\":\"00\"}", DFECoachModel.class);
        // Has the same uid as a stored coach, so it overwrites that row instead of adding one; the
        // size check below relies on this.
        Realm.getDefaultInstance().copyToRealmOrUpdate(changed);
        List<?> second = coaches(RequestType.DatabaseElseNetwork);
        assertEquals(first.size(), second.size());
        assertEquals("Stored", coachName(second, "Whitaker"));

        // The network request types still ask the server.
        assertEquals("Gordon", coachName(coaches(RequestType.NetworkElseDatabase), "Whitaker"));
    }

    private static Object[] config(RequestType requestType) throws InterruptedException {
        // List and error are wrapped together so that an answer with a null list still counts as
        // arrived.
        AtomicReference<Object[]> result = new AtomicReference<>();
        DFEManager.getInst().getQueryManager().getConfig(null, requestType, new DFEConfigCallback() {
            @Override
            public void onCompletion(List<DFEConfigModel> list, ErrorModel error) {
                result.set(new Object[]{list, error});
            }
        });
        return await(result);
    }

    @Test
    public void withTheServerDownTheStoredConfigAnswersAndANetworkQueryGetsAnError() throws Exception {
        // With the server up, this stores the config that the later fallback reads.
        assertNull(config(RequestType.NetworkElseDatabase)[1]);
        // The endpoint setting pointed at a port nothing listens on.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        String endpoint = metaData.getString(DFEManager.ENDPOINT);
        metaData.putString(DFEManager.ENDPOINT, "http://127.0.0.1:9/dfe/graphql");
        try {
            // Re-initialising makes the SDK pick up the unreachable endpoint.
            new InitDFEP(app);
            Object[] stored = config(RequestType.NetworkElseDatabase);
            // NetworkElseDatabase falls back to storage and reports no error.
            assertNull(stored[1]);
            assertEquals("cfg_standin", ((List<DFEConfigModel>) stored[0]).get(0).getUid());
            Object[] failed = config(RequestType.Network);
            // Network alone has nothing to fall back on: there is no list, and the status is 0
            // because no HTTP reply came.
            assertNull(failed[0]);
            assertEquals(0, ((ErrorModel) failed[1]).getErrorStatusCode());
        } finally {
            // Restored in finally so the SDK points back at the server even when an assertion
            // fails.
            metaData.putString(DFEManager.ENDPOINT, endpoint);
            new InitDFEP(app);
        }
    }

    @Test
    public void teamScheduleHoldsItsHomeAndAwayGamesAndIsStoredForTheScheduleScreen() throws Exception {
        AtomicReference<List<DFEScheduleModel>> result = new AtomicReference<>();
        // As ApiManager.fetchGameSchedule asks it.
        DFEManager.getInst().getQueryManager().getGameSchedules(null, TEAM, "", "", -1, -1, 2025, "00", null, "", "",
                RequestType.NetworkElseDatabase, new DFEScheduleCallback() {
                    @Override
                    public void onCompletion(List<DFEScheduleModel> list, ErrorModel error) {
                        assertNull(error);
                        result.set(list);
                    }
                });
        List<DFEScheduleModel> games = await(result);
        int home = 0;
        for (DFEScheduleModel game : games) {
            boolean isHome = TEAM.equals(game.getHomeSchedule().getTid());
            // Each game must have TEAM on one side; the game id is the failure message.
            assertTrue(game.getGameid(), isHome || TEAM.equals(game.getVisitorSchedule().getTid()));
            assertNotNull(game.getgameISODate());
            home += isHome ? 1 : 0;
        }
        // Requires at least one home game and at least one away game.
        assertTrue(home > 0 && home < games.size());

        // ApiManager.getGameSchedule reads them back with the team on either side.
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("year", 2025);
        arg.put("league_id", "00");
        arg.put("hide", false);
        // Both sides are set to TEAM, so the count matches the fetched games only if a game is
        // found with the team on either side.
        arg.put("h.tid", TEAM);
        arg.put("v.tid", TEAM);
        assertEquals(games.size(), DFEManager.getInst().getQueryManager().getDatabaseManager().getDBEntries(DFEScheduleModel.class, arg).size());
        // The stored schedule must also give LIVE_GAME as the team's current game.
        assertEquals(LIVE_GAME, DFEManager.getInst().getQueryManager().getDatabaseManager().getCurrentGame(TEAM, 360, null).getGameid());
    }

    @Test
    public void httpErrorReachesTheCallbackWithItsBodyAsTheExceptionMessage() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // Built as InitBackend.getNetworkHelper builds the app's requests; the data endpoint refuses a GET with 400.
        DFENetworkHelper helper = new DFENetworkHelper.Builder()
                .addParam("device", "android")
                .addParam("version", "5.4.7")
                .setRequestMethod(RequestMethod.GET)
                .setUrl(DFEManager.setting(app, DFEManager.ENDPOINT))
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .setOnCompleteCallback((statusCode, response, error) ->
                        result.set(new Object[]{statusCode, response, error, Looper.myLooper() == Looper.getMainLooper()}))
                .build();
        // execute sends the request, and the callback's arguments land in result.
        DFEManager.getInst().getCustomService().request(helper).execute();
        Object[] answer = await(result);
        assertEquals(400, answer[0]);
        // An error reply carries no response object, only the status and the exception.
        assertNull(answer[1]);
        // AppUtils.parseDFEPCustomApiError reads the error JSON from the exception's message.
        assertTrue(new JSONObject(((Exception) answer[2]).getMessage()).getJSONArray("errors").length() > 0);
        // Shows that the callback ran on the main thread.
        assertEquals(true, answer[3]);
    }

    @Test
    public void livePlayReachesTheSubscriberAfterItIsStored() throws Exception {
        AtomicReference<List<?>> topics = new AtomicReference<>();
        // Topics are fetched first because setKeyAndChannels takes them together with the key.
        DFEManager.getInst().getQueryManager().getTopics(null, null, -1, -1, RequestType.NetworkElseDatabase, new DFEResultCallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel error) {
                topics.set(list);
            }
        });
        List<DFETopic> dfeTopics = new ArrayList<>();
        for (Object topic : await(topics)) {
            dfeTopics.add((DFETopic) topic);
        }
        // The subscribe key as the app reads it from the config.
        String key = ((List<DFEConfigModel>) config(RequestType.Network)[0]).get(0).getPubnubConfig().getSubscribe_key();
        // Live channels are named from the subscribe key, then ".game_", then the game id.
        String channel = key + ".game_" + LIVE_GAME;
        // As MIHMainActivity subscribes; MIHPlayByPlayFragment re-reads the stored plays when told of new ones.
        AtomicReference<List<DFEPlayByPlayModel>> reread = new AtomicReference<>();
        DFEManager.getInst().getRealtimeManager().initialize(app);
        DFEManager.getInst().getRealtimeManager().setKeyAndChannels(key, dfeTopics);
        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "test", subscriber = new IRealtimeLiveCallback() {
            @Override
            public void onReceivePlayByPlay(String channelName, String timeToken, List<DFEPlayByPlayModel> plays) {
                // This reads storage only (RequestType.Database), so the play can appear here only
                // if the SDK stored it before calling onReceivePlayByPlay. "DESC" on "evt" puts
                // the highest event first.
                DFEManager.getInst().getQueryManager().getPlayByPlay(null, LIVE_GAME, "", "evt", "DESC", -1, -1, RequestType.Database,
                        new DFEPlayByPlayCallback() {
                            @Override
                            public void onCompletion(List<DFEPlayByPlayModel> list, ErrorModel error) {
                                reread.set(list);
                            }
                        });
            }

            // Only plays matter here, so the other live callbacks are left empty.
            @Override
            public void onReceiveGameDetails(String channelName, String timeToken, List<DFEGameDetailModel> details) {
            }

            @Override
            public void onReceiveGameLeaders(String channelName, String timeToken, List<DFEGameLeaderModel> leaders) {
            }

            @Override
            public void onReceiveGamePlayerLog(String channelName, String timeToken, List<DFEGamePlayerLogModel> logs) {
            }
        });
        // A single play, event 25, with a home score of 63; the asserts below read these values
        // back.
        String play = "{\"play_by_play\":[{\"uid\":\"pbp_" + LIVE_GAME + "_025\",\"gid\":\"" + LIVE_GAME + "\",\"evt\":25,\"ord\":250,"
                + "\"p\":\"3\",\"cl\":\"04:40\",\"de\":\"Sutton makes 3-pt shot\",\"etype\":1,\"hs\":63,\"vs\":54,\"locX\":120,"
                + "\"locY\":200,\"oftid\":\"" + TEAM + "\",\"pid\":\"1630005\",\"tid\":\"" + TEAM + "\"}]}";
        try {
            // The channel is read from where it stands when the poll starts, so publish until the play arrives.
            for (int i = 0; i < 20 && reread.get() == null; i++) {
                LiveHandler.publish(channel, play);
                long end = System.currentTimeMillis() + 1_000;
                while (reread.get() == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
            }
            // If every publish went unanswered, this waits fifteen more seconds and then fails.
            List<DFEPlayByPlayModel> plays = await(reread);
            assertFalse(plays.isEmpty());
            assertEquals("Sutton makes 3-pt shot", plays.get(0).getDescription());
            assertEquals(63, plays.get(0).getHomeTeamScore());
        } finally {
            // Leaves both the game channel and "waittime" under the key, even when the test fails.
            DFEManager.getInst().getRealtimeManager().unsubscribe(key, new String[]{"game_" + LIVE_GAME, "waittime"});
        }
    }
}
