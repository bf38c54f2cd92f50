/*
 * Feeds JSON bodies, as the server sends them, to JsonParser.getResponseList with one
 * CallController per kind of reply, and checks the models it builds. The checks cover copied
 * fields, nested objects keyed from their parents, dates read in the current DFEQueryManager
 * format, and what empty or bad input yields. The last test checks the field selection a model
 * builds from its own fields.
 */
package com.vellator.dfe.modules.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.models.config.DFEConfigModel;
import com.vellator.dfe.models.feed.DFEFeedModel;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gamedetail.GameDetailLineScore;
import com.vellator.dfe.models.schedule.DFEScheduleModel;
import com.vellator.dfe.modules.api.CallController;
import com.vellator.dfe.utils.DateFormat;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server replies become SDK models through JsonParser, as the SDK core hands them over. */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * Wraps the text in a JSONObject, so bad JSON fails here before the parser sees it.
     */
    private static List<?> parse(CallController controller, String json) throws Exception {
        return JsonParser.getResponseList(controller, new JSONObject(json));
    }

    /**
     * Some tests set EPOCH, which is static state, so ISO is restored after each one.
     */
    @After
    public void resetDateFormat() {
        DFEQueryManager.setDateFormat(DateFormat.ISO);
    }

    @Test
    public void configKeepsItsListsAndIntegrationsAsText() throws Exception {
        // integrations comes back as JSON text, sdk_config as nested models, and template_fields
        // as a map.
        List<?> list = parse(CallController.CONFIG, "{\"config\":{\"uid\":\"c1\",\"hide_scoreboard\":true,"
                + "\"integrations\":{\"league\":{\"team_id\":\"t9\"}},\"template_fields\":{\"a\":1},"
                + "\"sdk_config\":[{\"name\":\"maps\",\"credentials\":[{\"key\":\"k\",\"value\":\"v\"}]}]}}");

        DFEConfigModel config = (DFEConfigModel) list.get(0);
        assertEquals("c1", config.getUid());
        assertTrue(config.isHide_scoreboard());
        assertEquals("t9", new JSONObject(config.getIntegrations()).getJSONObject("league").getString("team_id"));
        assertEquals("v", config.getSdk_config().get(0).getCredentials().get(0).getValue());
        // The map holds 1 as an Integer, which is what lets this equality pass.
        assertEquals(1, ((java.util.Map<?, ?>) config.getTemplateFields()).get("a"));
    }

    @Test
    public void scheduleGetsInnerKeysAndItsGameDate() throws Exception {
        // Under EPOCH, gametime is a millisecond count held as a string.
        DFEQueryManager.setDateFormat(DateFormat.EPOCH);
        List<?> list = parse(CallController.SCHEDULE, "{\"schedules\":[{\"uid\":\"s1\",\"gid\":\"g1\",\"gametime\":\"1767225600000\","
                + "\"st\":3,\"cs_custom_fields\":{\"x\":1},\"h\":{\"tid\":\"t1\",\"s\":\"101\"},\"v\":{\"tid\":\"t2\",\"s\":\"99\"},"
                + "\"bd\":{\"b\":[{\"scope\":\"home\",\"type\":\"tv\",\"disp\":\"TV9\"}]}}, {}]}");

        assertEquals(2, list.size());
        DFEScheduleModel game = (DFEScheduleModel) list.get(0);
        assertEquals(3, game.getGameStatus());
        assertEquals("101", game.getHomeSchedule().getS());
        assertEquals("t2", game.getVisitorSchedule().getTid());
        // The broadcaster detail takes the schedule's uid as its key.
        assertEquals("s1", game.getBroadcasterDetail().getPrimaryKey());
        // Each broadcaster's key joins the schedule uid, scope, type and disp: "s1" + "home" +
        // "tv" + "TV9".
        assertEquals("s1hometvTV9", game.getBroadcasterDetail().getB().get(0).getPrimaryKey());
        assertEquals(new Date(1767225600000L), game.getgameISODate());
        // An empty object yields a null element.
        assertNull(list.get(1));

        // Under ISO, the same field is read as an ISO-8601 instant.
        DFEQueryManager.setDateFormat(DateFormat.ISO);
        DFEScheduleModel iso = (DFEScheduleModel) parse(CallController.SINGLE_SCHEDULE,
                "{\"schedule\":{\"uid\":\"s2\",\"gametime\":\"2026-03-01T19:30:00Z\"}}").get(0);
        assertEquals(Instant.parse("2026-03-01T19:30:00Z").toEpochMilli(), iso.getgameISODate().getTime());
    }

    @Test
    public void gameDetailLineScoresGetKeysDownToTheirPlayers() throws Exception {
        List<?> list = parse(CallController.GAMEDETAIL, "{\"game_details\":{\"uid\":\"u1\",\"gid\":\"g1\",\"st\":2,\"cl\":\"05:12\","
                + "\"hls\":{\"tid\":\"t1\",\"s\":88,\"tstsg\":{\"fga\":70},\"quarters_stats\":[{\"p\":1},{\"p\":2}],"
                + "\"stat_leaders\":[{\"stat\":\"pts\",\"value\":30,\"players\":[{\"pid\":23,\"ln\":\"Lee\"}]}]},"
                + "\"vls\":{\"tid\":\"t2\",\"s\":80}}}");

        DFEGameDetailModel game = (DFEGameDetailModel) list.get(0);
        assertEquals("05:12", game.getClock());
        GameDetailLineScore home = game.getHomeLineScore();
        assertEquals(88, home.getScore());
        // A line score's key is the game uid plus the team id, "u1" + "t1"; its team stats share
        // that key.
        assertEquals("u1t1", home.getPrimaryKey());
        assertEquals("u1t2", game.getVisitorLineScore().getPrimaryKey());
        assertEquals(70, home.getTeamStatsGame().getFieldGoalsAttempted());
        assertEquals("u1t1", home.getTeamStatsGame().getPrimaryKey());
        // Quarter keys append the period to the line score key: "u1t1" + "2".
        assertEquals("u1t12", home.getQuarters_stats().get(1).getPrimaryKey());
        // Stat leader players append the stat and the player id: "u1t1" + "pts" + "23".
        assertEquals("u1t1pts23", home.getStat_leaders().get(0).getPlayers().get(0).getPrimaryKey());
    }

    @Test
    public void feedGetsItsPublishedDate() throws Exception {
        DFEQueryManager.setDateFormat(DateFormat.EPOCH);
        DFEFeedModel feed = (DFEFeedModel) parse(CallController.FEED,
                "{\"feeds\":[{\"uid\":\"f1\",\"published_date\":\"1700000000000\"}]}").get(0);

        // Read by reflection, so this test depends on the private field's name.
        Field publishedDate = DFEFeedModel.class.getDeclaredField("publishedDate");
        publishedDate.setAccessible(true);
        assertEquals(new Date(1700000000000L), publishedDate.get(feed));
    }

    @Test
    public void missingEmptyOrMalformedRepliesYieldWhatTheParserSays() throws Exception {
        // A null body gives an empty list, not an exception.
        assertTrue(JsonParser.getResponseList(CallController.CONFIG, null).isEmpty());
        // An empty config object gives no element, unlike the empty schedule above, which gave a
        // null element.
        assertTrue(parse(CallController.CONFIG, "{\"config\":{}}").isEmpty());
        assertTrue(parse(CallController.PLAYERS, "{\"players\":[]}").isEmpty());
        // A value that does not fit its field is not caught: Gson's error reaches the caller.
        assertThrows(JsonSyntaxException.class,
                () -> parse(CallController.SCHEDULE, "{\"schedule\":{\"uid\":\"s1\",\"year\":\"next\"}}"));
        // Epoch dates must be numbers.
        DFEQueryManager.setDateFormat(DateFormat.EPOCH);
        assertThrows(NumberFormatException.class,
                () -> parse(CallController.SCHEDULE, "{\"schedule\":{\"uid\":\"s1\",\"gametime\":\"tonight\"}}"));
    }

    @Test
    public void queryAllSelectsNestedFieldsOfTheTemplate() {
        // queryAll lists the model's fields in order, with each nested object as its own braced
        // selection that starts with primaryKey.
        String selection = new DFEScheduleModel().queryAll();

        assertTrue(selection, selection.startsWith("{ uid gid gcode gametime year "));
        assertTrue(selection, selection.contains(" h { primaryKey s ta tn re tid tc } "));
        assertTrue(selection, selection.contains(" bd { primaryKey b { primaryKey scope type disp } } "));
        assertTrue(selection, selection.endsWith(" cs_custom_fields }"));
    }
}
