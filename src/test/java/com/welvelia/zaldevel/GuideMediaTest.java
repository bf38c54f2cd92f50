/*
 * Drives the guide app from its tab bar through GuideRun and checks four things: the guide's audio
 * player and its control bar under ShadowMediaPlayer, the guide list an object opens, the web
 * player that a stored movie definition selects, and the rows an event adds through
 * CalendarProvider. Every test reaches the app through GuideRun.tabBar, which resets the process
 * statics first. The helpers work together: assertShows reads the screen text, controls finds the
 * visible player bar in the view tree, and click advances the main looper after each press so the
 * player's state can be asserted at once.
 */
package com.welvelia.zaldevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welvelia.activities.controls.GuideList;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.XCOMediaPlayerControlsLayout;
import com.welvelia.activities.gpmenuitems.FlashVideo;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.standin.CalendarProvider;
import com.welvelia.standin.GuideServer;
import com.welvelia.utilities.CloudAssetType;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Guides' audio and movies, the guide list and an activity added to the calendar, reached from the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class GuideMediaTest {

    /**
     * Reads the shown text once with no retry, so callers idle the looper first. A failure message
     * carries the whole screen text, to show what was there instead.
     */
    private static void assertShows(Activity screen, String... texts) {
        String shown = GuideRun.screenText(screen);
        for (String t : texts)
            assertTrue(t + " not in:\n" + shown, shown.contains(t));
    }

    /**
     * Depth-first search for the first player control bar. A bar that exists but is not shown
     * yields null for that branch only, and the search goes on with the next sibling, so the stop
     * test can tell a hidden bar from a shown one.
     */
    private static XCOMediaPlayerControlsLayout controls(View v) {
        if (v instanceof XCOMediaPlayerControlsLayout)
            return v.isShown() ? (XCOMediaPlayerControlsLayout) v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                XCOMediaPlayerControlsLayout found = controls(((ViewGroup) v).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The half second of looper time lets handlers that the click posts with a short delay run
     * before the caller checks the player's state.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void guideAudioPlaysAndItsControlsPauseReplayAndStop() throws Exception {
        Activity guide = GuideRun.tap(GuideRun.tabBar(), "Museum guide");
        GuideRun.next(1000);
        // The guide's audio is fetched from the server into the audio folder and played from there.
        String wav = CloudAssetType.getLocalDirectory(CloudAssetType.AUDIO) + "intro.wav";
        // A file the server doesn't have (404) is no download.
        assertNull(new Download().downloadFileAndSaveAtPath("http://127.0.0.1:" + GuideServer.PORT + "/files/missing.wav", "Audio"));
        // Registers 20,000 ms of media for the local audio path with a preparation delay of 0, so
        // the shadow player created for that data source can start at once and advance its
        // position.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener must be set before Play is tapped. The last shadow collected is taken as
        // the player that tap created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        GuideRun.tap(guide, "Play");
        XCOMediaPlayerControlsLayout bar = controls(guide.getWindow().getDecorView());
        // Looked up only after the tap. A null here means Play showed no bar, or the bar is
        // hidden.
        assertNotNull("no player controls on the guide", bar);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The play icon toggles. The first click pauses and switches the icon to the play
        // drawable, and the second click resumes.
        click(bar.playIcon);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(R.drawable.playercontrol_play, shadowOf(bar.playIcon.getDrawable()).getCreatedFromResId());
        click(bar.playIcon);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Three seconds on the main looper clock advance a started shadow player's position. At
        // least 2,000 ms is accepted to allow for the time spent before playback began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.getCurrentPositionRaw() >= 2000);
        // From a position of at least 2,000 ms, seek back must leave the position under 1,000 ms,
        // even after the half second that click() idles. The message shows the position reached.
        click(bar.seekBackIcon);
        assertTrue(String.valueOf(player.getCurrentPositionRaw()), player.getCurrentPositionRaw() < 1000);

        // Stop must release the player (END state) and leave no shown control bar, while the guide
        // page stays with its own text.
        click(bar.stopIcon);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(null, controls(guide.getWindow().getDecorView()));
        assertShows(guide, "The great hall");
    }

    @Test
    public void objectWithSeveralGuidesListsThemAndOpensTheOneTapped() throws Exception {
        // The all-guides button is found by its background drawable because it shows a picture,
        // not text.
        Activity object = GuideRun.tap(GuideRun.tap(GuideRun.tabBar(), "More"), "Object of the month");
        GuideRun.next(1000);
        Activity list = GuideRun.tapImage(object, R.drawable.button_guide_all);
        // The message prints the activity, which is null if no screen started within next()'s
        // timeout.
        assertTrue(String.valueOf(list), list instanceof GuideList);
        assertShows(list, "River at dawn", "Select guide", "Museum guide", "Floor plan");

        // The tap goes through the list's item click in GuideRun.tap. The guide's body is then
        // read from the web view's loaded data, not from text views.
        Activity guide = GuideRun.tap(list, "Floor plan");
        assertTrue(String.valueOf(guide), guide instanceof ShowGuide);
        GuideRun.next(1000);
        assertShows(guide, "Floor plan", "Where to find what");
        assertTrue(GuideRun.webText(guide).contains("Paintings upstairs"));
    }

    @Test
    public void flashDefinitionPlaysTheGuidesMovieInTheWebPlayer() throws Exception {
        Activity guide = GuideRun.tap(GuideRun.tabBar(), "Museum guide");
        // The stored movie definition 4 (Flash), read as the start reads it.
        XCOSystemRow.updateMovieDownloadDefinition(4);
        XCOSystemRow.OverrideAppDataWithSystemTableSettings();

        // With this definition, View starts FlashVideo instead of the XCOMediaPlayer that the
        // default definition opens in MenuItemsTest.
        Activity player = GuideRun.tap(guide, "View");
        assertTrue(String.valueOf(player), player instanceof FlashVideo);
        // The web view's last loaded URL is the page from the app's assets, with the stream
        // address passed as its Stream query parameter.
        String page = GuideRun.webText(player).trim();
        String stream = "http://127.0.0.1:8090/files/film.mp4/film.mp4";
        assertEquals("file:///android_asset/xcoindex.html?Stream=" + stream, page);
        // open throws if the page the URL names is missing from the app's assets.
        player.getAssets().open("xcoindex.html").close();
        // The stream address is fetched from the running server and compared byte for byte with
        // the test resource, so the address must resolve to the real file.
        try (InputStream in = new URL(stream).openStream();
                InputStream film = getClass().getResourceAsStream("/guide/files/film.mp4")) {
            assertArrayEquals(film.readAllBytes(), in.readAllBytes());
        }
    }

    @Test
    public void myEventAddedToTheChosenCalendarWithAReminder() throws Exception {
        // Registers CalendarProvider under its authority, so the app's inserts are recorded in its
        // inserted map keyed by table name.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        Activity events = GuideRun.tap(GuideRun.tabBar(), "Today's events");
        GuideRun.next(1000);
        // The plus button opens the filter, My Events narrows the list, and the calendar icon on
        // the row opens the chooser of calendars.
        GuideRun.tapImage(events, R.drawable.button_whiteplus);
        GuideRun.tap(events, "My Events");
        GuideRun.tapImage(events, R.drawable.activity_calendar);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Home must be the first calendar offered. Choosing it triggers the inserts checked below.
        assertEquals("Home", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);

        ContentValues event = calendar.inserted.get("events").get(0);
        // Both times are parsed in the JVM's default time zone and compared as epoch milliseconds,
        // so the stored event is a one-hour slot in local time.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("Curator's talk", event.getAsString("title"));
        assertEquals(1, (int) event.getAsInteger("calendar_id"));
        assertEquals(at.parse("2026-11-20 14:00").getTime(), (long) event.getAsLong("dtstart"));
        assertEquals(at.parse("2026-11-20 15:00").getTime(), (long) event.getAsLong("dtend"));
        ContentValues reminder = calendar.inserted.get("reminders").get(0);
        assertEquals(1L, (long) reminder.getAsLong("event_id"));
        assertEquals(15, (int) reminder.getAsInteger("minutes"));
        // Activity 801 is flagged as imported in the app database. The repeat tap below must then
        // open no new chooser.
        assertEquals("1", DatabaseHelper.get("SELECT ImportedIntoCalendar FROM CM_ACTIVITY WHERE ActivityID=801")[0][0].value.toString());
        // A second tap on the same row adds nothing again.
        GuideRun.tapImage(events, R.drawable.activity_calendar);
        // assertSame on the latest dialog shows that no new chooser dialog was created.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
