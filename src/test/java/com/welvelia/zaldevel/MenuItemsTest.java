/*
 * Opens the guide app's menu items from the tab bar with GuideRun, restarting the app on each
 * open, and checks what each screen shows and what it starts. The screens covered are guide pages,
 * web and RSS pages, mail, text and photo items, player screens, settings and the internal
 * settings page, the team roster, the gallery, event lists, the program picker, searches and
 * tours. The helpers open, idle and assertShows wrap GuideRun.tabBar, tap and next. webBar checks
 * the shared web button bar. internalSettings, teamRefresh and toTabBar chain together to turn the
 * app into a team app for the roster test.
 */
package com.welvelia.zaldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldevel.AppRun;
import com.welvelia.activities.common.AppInternalSettingsPage;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.activities.controls.XCOMediaPlayer;
import com.welvelia.activities.gpmenuitems.Base;
import com.welvelia.activities.gpmenuitems.HTMLPageMenuItem;
import com.welvelia.activities.gpmenuitems.LocationMap;
import com.welvelia.activities.gpmenuitems.PhotoGallery;
import com.welvelia.activities.gpmenuitems.PlayerDetails;
import com.welvelia.activities.gpmenuitems.PlayerRosterMenuItem;
import com.welvelia.activities.gpmenuitems.SMS;
import com.welvelia.activities.gpmenuitems.SendPhotoMenuItem;
import com.welvelia.activities.gpmenuitems.SettingsLegal;
import com.welvelia.activities.gpmenuitems.SettingsSupport;
import com.welvelia.activities.gpmenuitems.SlideShow;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.intropages.WelcomePage;
import com.welvelia.activities.tourmenuitems.ArtistDetailView;
import com.welvelia.activities.tourmenuitems.ObjectDetailView;
import com.welvelia.activities.tourmenuitems.ObjectListByObjectIDArray;
import com.welvelia.activities.tourmenuitems.TourGuide;
import com.welvelia.activities.tourmenuitems.ToursList;
import com.welvelia.dataaccess.db.row.ActivityRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The guide app's menu items, each reached from the tab bar as a user does: tab, then item. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {

    /**
     * Each call goes through GuideRun.tabBar, so a test that opens several items starts the app
     * anew each time, from the saved data copy after the first start. A null tab taps the item on
     * the tab bar's first page.
     */
    private static Activity open(String tab, String item) throws Exception {
        Activity bar = GuideRun.tabBar();
        if (tab != null)
            bar = GuideRun.tap(bar, tab);
        return GuideRun.tap(bar, item);
    }

    /**
     * Gives one second of looper and worker time. Any screen that next() starts meanwhile is
     * launched but not returned to the caller.
     */
    private static void idle() throws Exception {
        GuideRun.next(1000);
    }

    private static void assertShows(Activity screen, String... texts) throws Exception {
        String shown = GuideRun.screenText(screen);
        // Images and texts that worker threads fetch may come a little later.
        for (int i = 0; i < 50 && !java.util.Arrays.stream(texts).allMatch(shown::contains); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = GuideRun.screenText(screen);
        }
        for (String t : texts)
            assertTrue(t + " not in:\n" + shown, shown.contains(t));
    }

    @Test
    public void guideShowsItsPageAndPlaysItsMovie() throws Exception {
        Activity guide = open(null, "Museum guide");
        idle();
        assertTrue(guide instanceof ShowGuide);
        assertShows(guide, "Museum guide", "The great hall");
        // The guide's body text sits in the web view's loaded data, not in text views, hence
        // webText.
        assertTrue(GuideRun.webText(guide).contains("Built in 1880"));

        // With the default movie definition, View starts the app's own player, and StreamURL
        // points at the film in the movie folder.
        Activity player = GuideRun.tap(guide, "View");
        assertTrue(String.valueOf(player), player instanceof XCOMediaPlayer);
        assertTrue(player.getIntent().getStringExtra("StreamURL").endsWith("/movie/film.mp4"));
    }

    /**
     * A web page's bar: Back, Forward, Refresh and Done show their words' placeholders left to right on one
     * line inside the screen; after a link was followed, Back goes back, Forward forward, Refresh loads the shown page
     * again and Done closes the screen.
     */
    private static void webBar(Activity screen, WebView page, int doneFace) {
        // The buttons are checked in this order, back, forward, refresh, done, and matched index
        // by index to the expected drawables in faces.
        View[] bar = { screen.findViewById(R.id.leftbutton), screen.findViewById(R.id.rightbutton), screen.findViewById(R.id.refreshbutton), screen.findViewById(R.id.donebutton) };
        int[] faces = { R.drawable.web_back, R.drawable.web_forward, R.drawable.web_refresh, doneFace };
        for (int i = 0; i < bar.length; i++) {
            assertTrue(bar[i].isShown());
            assertEquals(faces[i], shadowOf(((ImageButton) bar[i]).getDrawable()).getCreatedFromResId());
            // Every button's vertical centre must equal the first's, so all four sit on one line.
            assertEquals(AppRun.at(bar[0])[1] + bar[0].getHeight() / 2, AppRun.at(bar[i])[1] + bar[i].getHeight() / 2);
            if (i > 0)
                assertTrue(AppRun.at(bar[i - 1])[0] + bar[i - 1].getWidth() <= AppRun.at(bar[i])[0]);
        }
        // The done button's right edge must not pass the decor view's width.
        assertTrue(AppRun.at(bar[3])[0] + bar[3].getWidth() <= screen.getWindow().getDecorView().getWidth());
        // Pushes two history entries on the shadow web view, the current URL and the same URL with
        // a fragment, so back and forward each have an entry to move to.
        String first = page.getUrl(), second = first + "#hours";
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory(second);
        // Back must call goBack exactly once and return the shown URL to the first entry. Forward
        // then mirrors that.
        bar[0].performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(first, page.getUrl());
        bar[1].performClick();
        assertEquals(1, shadowOf(page).getGoForwardInvocations());
        assertEquals(second, page.getUrl());
        // Refresh must reload the URL shown now, the second entry, not the one the page was opened
        // with.
        bar[2].performClick();
        assertEquals(second, shadowOf(page).getLastLoadedUrl());
        // Done finishes the screen, which the activity reports through isFinishing.
        bar[3].performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPageAndHostedAndLocalHtmlShowTheirPages() throws Exception {
        // The address line shows the page's URL as text, which is why assertShows finds it on
        // screen.
        Activity web = open("More", "Museum website");
        assertTrue(web instanceof ShowWebView);
        assertShows(web, "http://127.0.0.1:8090/files/visit.html");
        assertTrue(GuideRun.webText(web).startsWith("http://127.0.0.1:8090/files/visit.html"));
        // Its bar is one line under the address, each arrow in its layout; the page takes the rest of the screen.
        assertEquals(web.findViewById(R.id.leftbtnlayout), web.findViewById(R.id.leftbutton).getParent());
        assertEquals(web.findViewById(R.id.rightbtnlayout), web.findViewById(R.id.rightbutton).getParent());
        assertEquals(web.findViewById(R.id.midbarbutton), web.findViewById(R.id.zoomin).getParent());
        View url = web.findViewById(R.id.URLText);
        // The address's bottom edge must be at or above the back button's top edge.
        assertTrue(AppRun.at(url)[1] + url.getHeight() <= AppRun.at(web.findViewById(R.id.leftbutton))[1]);
        WebView webPage = web.findViewById(R.id.webview);
        assertEquals(1f, ((LinearLayout.LayoutParams) webPage.getLayoutParams()).weight, 0f);
        webBar(web, webPage, R.drawable.donebtn);

        // The hosted page is the same visit page, with the program colour as hex and a width of
        // 320 added to its query. next(1500) gives its worker time to load it.
        Activity hosted = open("More", "Visit planner");
        GuideRun.next(1500);
        assertTrue(hosted instanceof HTMLPageMenuItem);
        assertEquals("http://127.0.0.1:8090/files/visit.html?c=1B3A5C&Width=320", GuideRun.webText(hosted).trim());
        // WebNavBar=YES: the bar of base.xml under the page.
        webBar(hosted, GuideJobsTest.views(hosted.findViewById(R.id.llMiddle), WebView.class, new ArrayList<>()).get(0), R.drawable.donebtn);

        // Local HTML shows up as loaded data containing the news text, rather than as an address.
        Activity local = open("More", "Museum news");
        GuideRun.next(1500);
        assertTrue(GuideRun.webText(local).contains("A new river gallery opens in spring."));
    }

    @Test
    public void rssFeedIsShownThroughTheDynamicServersProxy() throws Exception {
        // The blog is not loaded directly. The web view loads the server's rss path, with the feed
        // address and further parameters in its query.
        Activity rss = open("More", "Museum blog");
        GuideRun.next(1500);
        String url = GuideRun.webText(rss).trim();
        assertEquals("http://127.0.0.1:8090/rss/?URL=http://127.0.0.1:8090/files/blog.rss&xcoparms=320,1B3A5C,1,6502", url);
        // Fetching that address from the running server must return HTML built from the feed, with
        // an item's title as a heading and its text as a paragraph.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes());
            assertTrue(page, page.contains("<h2>River gallery opens in spring</h2><p>Forty new paintings of the river.</p>"));
        }
        rss.onBackPressed(); // the system back key gives the screen below its scrolling again
        // Base.isScrollEnabled is a static flag, so its value after back is what the screen below
        // reads.
        assertTrue(Base.isScrollEnabled);
    }

    @Test
    public void emailTextAndPhotoSharingItems() throws Exception {
        Activity contacts = open("More", "Contact us");
        assertShows(contacts, "Front desk", "Shop");
        // A mail contact starts a send intent that names no screen of the app. next() records it
        // in lastStarted and returns no activity.
        GuideRun.tap(contacts, "Shop");
        assertEquals(Intent.ACTION_SEND, GuideRun.lastStarted.getAction());
        assertEquals("shop@museum.example", GuideRun.lastStarted.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Activity text = open("More", "Text the museum");
        // The text item's picture button opens the SMS screen, which shows the number as text.
        Activity sms = GuideRun.tapImage(text, R.drawable.text);
        assertTrue(String.valueOf(sms), sms instanceof SMS);
        assertShows(sms, "5550100");

        Activity photo = open("More", "Share a photo");
        assertTrue(photo instanceof SendPhotoMenuItem);
        assertShows(photo, "Share a photo", "Send your picture");
    }

    /** Send pressed twice, then the text's sent report: one "sent" toast; once the screen is left, no receiver of it stays. */
    @Test
    public void smsSentTwiceShowsOneSentToastAndLeavesNoReceiver() throws Exception {
        Activity item = GuideRun.tapImage(open("More", "Text the museum"), R.drawable.text);
        // Rebuilds the SMS screen with its own controller from the same intent, so the test can
        // drive its lifecycle through to destroy.
        ActivityController<SMS> screen = Robolectric.buildActivity(SMS.class, item.getIntent()).setup();
        View page = screen.get().getWindow().getDecorView();
        GuideJobsTest.views(page, EditText.class, new ArrayList<>()).get(0).setText("Hello");
        Button send = GuideJobsTest.views(page, Button.class, new ArrayList<>()).get(0);
        // Two presses come before any report. One report is fired below and exactly one toast is
        // expected, so the second press must not double the response.
        send.performClick();
        send.performClick();
        // The toast count taken just before the report isolates the toasts that the report itself
        // causes.
        int toasts = ShadowToast.shownToastCount();
        // Fires the sent PendingIntent of the last message the shadow SmsManager recorded, with
        // RESULT_OK, as the system does after sending.
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen.get().getString(R.string.strResultOk), ShadowToast.getTextOfLatestToast());
        // After pause, stop and destroy, no registered receiver may still filter SMS_SENT or
        // SMS_DELIVERED.
        screen.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            assertTrue(!w.getIntentFilter().hasAction("SMS_SENT") && !w.getIntentFilter().hasAction("SMS_DELIVERED"));
    }

    @Test
    public void mediaStreamAudioAndVideoItemsOpenThePlayer() throws Exception {
        // Museum radio streams from the server: StreamURL is the server's file address and
        // MediaType is audio.
        Activity radio = open("More", "Museum radio");
        assertTrue(radio instanceof XCOMediaPlayer);
        assertEquals("http://127.0.0.1:8090/files/intro.wav", radio.getIntent().getStringExtra("StreamURL"));
        assertEquals("audio", radio.getIntent().getStringExtra("MediaType"));

        Activity audio = open("More", "Audio welcome");
        // Audio welcome plays a downloaded copy instead. StreamURL is a path in the audio folder,
        // and a length above 0 shows the file exists and has content.
        assertTrue(audio.getIntent().getStringExtra("StreamURL").endsWith("/audio/intro.wav"));
        assertTrue(new java.io.File(audio.getIntent().getStringExtra("StreamURL")).length() > 0);

        Activity film = open("More", "Museum film");
        assertEquals("video", film.getIntent().getStringExtra("MediaType"));
    }

    @Test
    public void submenuOpensItsOwnItems() throws Exception {
        // A submenu lists its own items. Floor plan inside it opens a guide whose page text is
        // checked in the web data.
        Activity submenu = open(null, "Explore");
        assertShows(submenu, "Explore", "Floor plan");
        Activity guide = GuideRun.tap(submenu, "Floor plan");
        idle();
        assertTrue(GuideRun.webText(guide).contains("Paintings upstairs"));
    }

    @Test
    public void settingsShowTheirChoicesAndPages() throws Exception {
        Activity settings = open("More", "Settings");
        assertShows(settings, "Movie definition", "Refresh content", "Location");
        // Support and Legal are picture buttons, so they are tapped by drawable rather than by
        // text.
        Activity support = GuideRun.tapImage(settings, R.drawable.support_btn);
        assertTrue(support instanceof SettingsSupport);
        assertEquals("Settings", support.getIntent().getStringExtra("PreviousPage")); // the page it came from
        Activity legal = GuideRun.tapImage(settings, R.drawable.copyright_btn);
        assertTrue(legal instanceof SettingsLegal);
        assertShows(legal, "Legal");
    }

    /** Location Yes, tapped twice, follows the location with one listener while the page is shown, and none once it is left. */
    @Test
    public void settingsLocationYesListensOnlyWhileThePageIsShown() throws Exception {
        // Fine location is granted first, so that Yes can register for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity item = open("More", "Settings");
        // Rebuilds the settings screen with a controller, so the test can drive pause, stop and
        // destroy itself.
        org.robolectric.android.controller.ActivityController<com.welvelia.activities.gpmenuitems.SettingsMenuItem> page =
                Robolectric.buildActivity(com.welvelia.activities.gpmenuitems.SettingsMenuItem.class, item.getIntent()).setup();
        Activity settings = page.get();
        // The rows: movie definition, its hint, then the labels beside the toggles (Refresh content, Location: Yes, No).
        android.view.ViewGroup toggles = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) settings.findViewById(R.id.llMiddle)).getChildAt(2)).getChildAt(1);
        // Yes is the first child of the second group in the toggles row. This path follows the
        // layout's child order and must change if the rows move.
        View yes = ((android.view.ViewGroup) toggles.getChildAt(1)).getChildAt(0);
        // Two presses of Yes must leave one GPS request, so a repeated press adds no second
        // listener.
        yes.performClick();
        yes.performClick();
        android.location.LocationManager lm = (android.location.LocationManager) settings.getSystemService(android.content.Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(lm).getLocationRequests(android.location.LocationManager.GPS_PROVIDER).size());
        // Back plus the full teardown must remove the request, leaving none for GPS.
        settings.findViewById(R.id.backbtn).performClick();
        page.pause().stop().destroy();
        assertEquals(0, shadowOf(lm).getLocationRequests(android.location.LocationManager.GPS_PROVIDER).size());
    }

    /** The internal settings page, from the settings icon of Main's start screen (shown with the Go button). */
    private static Activity internalSettings() throws Exception {
        GuideRun.newProcess();
        Activity start = GuideRun.launch(Main.class);
        // Waits up to 300 rounds, in all 15 s of real sleep and 60 s of looper time, for Main's
        // settings icon to be shown. The start's worker threads must finish first.
        for (int i = 0; i < 300 && !(start.findViewById(R.id.btnIcon) != null && start.findViewById(R.id.btnIcon).isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        start.findViewById(R.id.btnIcon).performClick();
        // The icon's click starts the internal settings page, which next() launches and returns.
        return GuideRun.next(3000);
    }

    /** On the internal settings page: team app, full refresh, Refresh; Main starts again; its next screen. */
    private static Activity teamRefresh(Activity page) throws Exception {
        // TEAM picks the app type, the yes button picks a full refresh, and Refresh content starts
        // Main again. The final next() waits for the restarted Main's first screen.
        GuideRun.tap(page, "TEAM");
        GuideRun.tapImage(page, R.drawable.yesbtn);
        Activity main = GuideRun.tap(page, "Refresh content");
        assertTrue(String.valueOf(main), main instanceof Main);
        return GuideRun.next(60000);
    }

    /** Presses Next on each intro page up to the tab bar. */
    private static Activity toTabBar(Activity page) throws Exception {
        while (!(page instanceof TabBar)) {
            View nextButton = page.findViewById(R.id.nextbtn);
            if (nextButton != null && nextButton.isShown())
                nextButton.performClick();
            page = GuideRun.next(5000);
        }
        return page;
    }

    @Test
    public void internalSettingsPageSwitchesToATeamAppWhoseRefreshGetsThePlayers() throws Exception {
        Activity page = internalSettings();
        assertTrue(String.valueOf(page), page instanceof AppInternalSettingsPage);
        assertShows(page, "1001", "GUIDE-APP-KEY");
        // When the page opens, btnmza carries the mza_hover drawable as its background.
        assertEquals(R.drawable.mza_hover, shadowOf(page.findViewById(R.id.btnmza).getBackground()).getCreatedFromResId());
        // The request count before the refresh limits the check below to what the team refresh
        // asked for.
        int before = GuideRun.server.requests.size();

        assertTrue(teamRefresh(page) instanceof WelcomePage);
        assertEquals("TEAM", DatabaseHelper.get("SELECT ASOverrideAppType FROM XCO_SYSTEM WHERE SystemID=1")[0][0].value);
        String asked = String.valueOf(GuideRun.server.requests.subList(before, GuideRun.server.requests.size()));
        // The refresh must ask for player configuration and not for location configuration.
        assertTrue(asked, asked.contains("PlayersConfig") && !asked.contains("LocationsConfig"));
        // Player 1301's last name must have been stored from the player data the refresh fetched.
        assertEquals("Hale", DatabaseHelper.get("SELECT LastName FROM CMTEAM_PLAYER WHERE PlayerID = 1301")[0][0].value);
    }

    @Test
    public void rosterListsTheTeamsPlayersAndOpensOne() throws Exception {
        // After the team refresh, the program picker switches to Harbor Stars, whose start is
        // walked through its intro pages to the tab bar again.
        Activity bar = toTabBar(teamRefresh(internalSettings()));
        bar = toTabBar(GuideRun.tap(GuideRun.tap(GuideRun.tap(bar, "More"), "Our programs"), "Harbor Stars"));
        String blog = "http://127.0.0.1:8090/files/visit.html#blog", stats = "http://127.0.0.1:8090/files/visit.html#stats";
        Activity roster = GuideRun.tap(bar, "Roster");
        idle();
        assertTrue(String.valueOf(roster), roster instanceof PlayerRosterMenuItem);
        // Roster rows join number and name with two spaces, under their position headings.
        assertShows(roster, "Forwards", "9  Sam Hale", "Goalkeepers", "1  Lena Ortiz");
        Activity player = GuideRun.tap(roster, "9  Sam Hale");
        assertTrue(String.valueOf(player), player instanceof PlayerDetails);
        assertShows(player, "Sam Hale", "9", "Striker", "Leeds");
        // BACK's word is white on its blue, as on the intro pages.
        assertEquals(Color.WHITE, ((TextView) player.findViewById(R.id.backbtn)).getCurrentTextColor());
        // TWEETS shows whole beside STATS, which the code pads 50 px in; each opens its page.
        View tweets = null, signal = null;
        // Finds the two image buttons in the subtitle bar by background drawable. A missing one
        // stays null and fails at the isShown check.
        for (ImageButton b : GuideJobsTest.views(player.findViewById(R.id.subtitlay), ImageButton.class, new ArrayList<>())) {
            int face = shadowOf(b.getBackground()).getCreatedFromResId();
            if (face == R.drawable.button_tweet)
                tweets = b;
            if (face == R.drawable.button_signal)
                signal = b;
        }
        assertTrue(tweets.isShown() && signal.isShown());
        // The tweets button is exactly as wide as its picture, so the picture is not clipped.
        assertEquals(tweets.getBackground().getIntrinsicWidth(), tweets.getWidth());
        // Tweets ends at or before the signal button starts, so the two sit side by side without
        // overlap.
        assertTrue(AppRun.at(tweets)[0] + tweets.getWidth() <= AppRun.at(signal)[0]);
        // Each button starts a screen whose WebContent extra is the page address defined above.
        assertEquals(blog, GuideRun.tapImage(player, R.drawable.button_tweet).getIntent().getStringExtra("WebContent"));
        assertEquals(stats, GuideRun.tapImage(player, R.drawable.button_signal).getIntent().getStringExtra("WebContent"));
    }

    @Test
    public void photoGalleryOpensTheSlideShow() throws Exception {
        Activity gallery = open(null, "Photo gallery");
        assertTrue(gallery instanceof PhotoGallery);
        // The stand-in's gallery has no StartSlideShow: no slideshow by itself, its PLAY starts it.
        assertNull(GuideRun.next(3000));
        // On this screen nextbtn is the PLAY button, and clicking it starts SlideShow.
        gallery.findViewById(R.id.nextbtn).performClick();
        Activity slides = GuideRun.next(3000);
        assertTrue(String.valueOf(slides), slides instanceof SlideShow);
        assertShows(slides, "The great hall");
    }

    @Test
    public void activitiesByMonthGoToMyEvents() throws Exception {
        Activity events = open(null, "Today's events");
        idle();
        // The list is grouped under month headings, and items fetched later are polled for by
        // assertShows.
        assertShows(events, "November 2026", "Curator's talk", "January 2027", "Print workshop");
        GuideRun.tapImage(events, R.drawable.button_whiteplus);
        // My Events narrows the list to picked events: the curator's talk stays and the print
        // workshop goes.
        GuideRun.tap(events, "My Events");
        String shown = GuideRun.screenText(events);
        assertTrue(shown, shown.contains("Curator's talk") && !shown.contains("Print workshop"));
        // Left and opened again, All is picked again: its picked event's tick unpicks it.
        Activity again = Robolectric.buildActivity(events.getClass(), events.getIntent()).setup().get();
        idle();
        GuideRun.tapImage(again, R.drawable.button_whiteminus);
    }

    @Test
    public void activitiesShowOutsideTheirInactiveSpellAndOnlyOnTheirWeekdays() throws Exception {
        Activity bar = GuideRun.tabBar();
        // Activity 801's inactive spell lies in the past, so it must show again.
        DatabaseHelper.executeSQLQuery("UPDATE CM_ACTIVITY SET InactiveFromDate = '2020-01-01', InactiveToDate = '2020-01-31' WHERE ActivityID = 801");
        // 127 sets all seven bits of the weekday mask, and clearing the bits of getDOW's value
        // keeps activity 803 on every other day. The list below must then leave it out.
        DatabaseHelper.executeSQLQuery("UPDATE CM_ACTIVITY SET RecurringDays_SMTWTFS = " + (127 & ~ActivityRow.getDOW()) + " WHERE ActivityID = 803");
        Activity events = GuideRun.tap(bar, "Today's events");
        idle();
        assertShows(events, "Curator's talk");
        assertTrue(!GuideRun.screenText(events).contains("Print workshop"));
    }

    @Test
    public void programPickerRefreshesAnOnDemandProgram() throws Exception {
        Activity picker = open("More", "Our programs");
        assertShows(picker, "City Museum", "Harbor Stars", "Summer festival");
        // Tapping an on-demand program may not reach the tab bar at once. If it does not, up to 30
        // s more are given for its refresh to start a TabBar showing the festival's items.
        Activity bar = GuideRun.tap(picker, "Summer festival");
        if (!(bar instanceof TabBar))
            bar = GuideRun.next(30000);
        assertTrue(String.valueOf(bar), bar instanceof TabBar);
        assertShows(bar, "Festival stages");
    }

    @Test
    public void noiseMakerListsItsNoises() throws Exception {
        Activity noises = open("More", "Noise maker");
        // The noise list must show its heading and at least these two noises.
        assertShows(noises, "Make some noise", "Air Horn", "Vuvuzela");
    }

    @Test
    public void searchesOpenTheArtistTheObjectAndTheLocation() throws Exception {
        Activity artist = GuideRun.tap(open("More", "Find an artist"), "Ada Marsh");
        assertTrue(String.valueOf(artist), artist instanceof ArtistDetailView);
        assertShows(artist, "Ada Marsh", "1850", "Bristol", "England", "Born"); // labels shown: not suppressed
        // Find an object lists objects by title. Tapping one opens ObjectDetailView with its
        // exhibit label, medium and year.
        Activity object = GuideRun.tap(open("More", "Find an object"), "Bronze horse");
        assertTrue(String.valueOf(object), object instanceof ObjectDetailView);
        assertShows(object, "Exhibit A2", "Bronze horse", "Cast bronze", "1902");
        // The location is shown on the map intro page (the first one), that location alone.
        Activity location = GuideRun.tap(open("More", "Find a location"), "Great hall");
        assertTrue(String.valueOf(location), location instanceof LocationMap);
        // ShowOneLocation carries the tapped name, which is how the map is told to show that
        // location alone.
        assertEquals("Great hall", location.getIntent().getStringExtra("ShowOneLocation"));
        assertShows(location, "Museum map");
    }

    @Test
    public void toursByTagPresetArtistAndOwnList() throws Exception {
        // Tours by theme lists tags. Tapping highlights opens ToursList, showing each tour's
        // duration as minutes with the unit text appended.
        Activity tours = GuideRun.tap(open("More", "Tours by theme"), "highlights");
        assertTrue(tours instanceof ToursList);
        assertShows(tours, "Highlights", "The ten best pieces", "45Mins");
        // The divider under the row (line.png) is a thin line, not a 40 px block.
        int dividers = 0;
        for (View v : GuideJobsTest.views(tours.getWindow().getDecorView(), View.class, new ArrayList<>()))
            if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == R.drawable.line) {
                dividers++;
                assertTrue(v.getHeight() + " px", v.getHeight() > 0 && v.getHeight() <= 3);
            }
        // Exactly one divider view is expected, counted by its line background, so a single row
        // brings a single thin line.
        assertEquals(1, dividers);

        // A preset tour opens TourGuide, and its Tour button opens the list of the tour's objects.
        Activity tourGuide = GuideRun.tap(open("More", "Highlights"), "The ten best pieces");
        assertTrue(tourGuide instanceof TourGuide);
        assertShows(tourGuide, "Floor plan", "Where to find what");
        assertShows(GuideRun.tap(tourGuide, "Tour"), "River at dawn", "Bronze horse");

        Activity artist = GuideRun.tap(open("More", "Artists A-Z"), "Ada Marsh");
        assertTrue(artist instanceof ArtistDetailView);
        assertShows(artist, "Ada Marsh", "1920");
        shadowOf(artist.getApplication()).checkActivities(true); // as a device: a screen the manifest lacks does not start
        // With checkActivities on, the screen that Tour starts must be declared in the manifest,
        // or it would not start.
        Activity list = GuideRun.tap(artist, "Tour");
        assertTrue(String.valueOf(list), list instanceof ObjectListByObjectIDArray);
        assertShows(list, "Ada Marsh", "River at dawn", "Bronze horse");

        Activity myTour = open("More", "My tour");
        assertShows(myTour, "Build your own tour", "Bronze horse", "River at dawn");
        // A second row tapped while the first row's popup is open: the first popup does not stay on screen.
        ((View) GuideJobsTest.find(myTour.getWindow().getDecorView(), "Bronze horse").getParent()).performClick();
        PopupWindow first = shadowOf(myTour.getApplication()).getLatestPopupWindow();
        ((View) GuideJobsTest.find(myTour.getWindow().getDecorView(), "River at dawn").getParent()).performClick();
        assertTrue(first.isShowing() == false && shadowOf(myTour.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void objectItemShowsTheObject() throws Exception {
        // Object of the month shows a single object's details directly, with no list screen in
        // between.
        Activity object = open("More", "Object of the month");
        idle();
        assertTrue(object instanceof ObjectDetailView);
        assertShows(object, "Exhibit A1", "River at dawn", "Oil on canvas", "Ada Marsh", "1881");
    }
}
