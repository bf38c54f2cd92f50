/*
 * Robolectric tests drive the home activity on a phone-sized screen through its featured grid,
 * live score card, bottom buttons, centre menu and the screens those open, checking shown text,
 * layout and the intents that get started. Before each test, SplashData.start prepares the
 * application. A fresh MIHMainActivity is then built, and its controller and activity are kept in
 * fields for the helpers and for close(). The helpers find views by their text, collect or scroll
 * the grid, store settings, tap centre-menu entries and search nested fragments. Asynchronous
 * results are awaited with SplashData.waitFor and a condition, not asserted at once.
 */
package com.zaldevel.frontend;

import static com.zaldevel.frontend.SplashData.texts;
import static com.zaldevel.frontend.SplashData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.AppRun;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAdvertiseActivity;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHDisplayRichTextActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHMainArenaActivity;
import com.zaldevel.frontend.activities.MIHOnBoardLoginActivity;
import com.zaldevel.frontend.activities.MIHSTMMainActivity;
import com.zaldevel.frontend.activities.MIHSettingsActivity;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.activities.PresenceSDKActivity;
import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;
import com.zaldevel.frontend.fragments.MIHWebViewFragment;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.modelinterfaces.ISettingCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AAH_Views.AAH_CustomViewHolder;
import com.zaldevel.utilities.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** The home screen as the splash hands over to it, on the stand-in server's data (a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class HomeScreenTest {

    /**
     * Kept so close() can take the activity to destroy, and so a test can pause and resume it to
     * rerun its resume path.
     */
    private ActivityController<MIHMainActivity> controller;
    /**
     * The activity under test, which every helper searches; it is replaced before each test.
     */
    private MIHMainActivity home;

    @Before
    public void start() throws Exception {
        SplashData.start(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume. The SplashData.start call
        // above must come first so this setup runs on the state it prepares.
        controller = Robolectric.buildActivity(MIHMainActivity.class).setup();
        home = controller.get();
    }

    /**
     * Runs after every test, including failed ones, so one test's live activity does not carry
     * into the next.
     */
    @After
    public void close() {
        // Leaving the home screen ends its live-score subscription.
        controller.pause().stop().destroy();
    }

    /** Everything the featured grid shows, scrolled through from top to bottom. */
    private Set<String> featuredGrid() throws Exception {
        // A RecyclerView binds only the rows near the screen, so texts further down are not in the
        // view tree until scrolled to.
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Until an adapter is attached and a first row is laid out, getAdapter() could be null in
        // the loop below.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // Insertion order keeps the texts top to bottom. Overlapping screenfuls read the same row
        // more than once, for example at i = 0 and i = 1, and the set keeps each text once.
        Set<String> shown = new LinkedHashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            // waitFor is used here only as a pause of at least 100 ms, giving the scroll's layout
            // time to bind the row before its texts are read.
            long end = System.currentTimeMillis() + 100;
            waitFor(() -> System.currentTimeMillis() > end);
            shown.addAll(texts(grid));
        }
        return shown;
    }

    @Test
    public void featuredGridShowsTheStoriesForAndroidAndNonMembers() throws Exception {
        // Holds the texts of every row, so the checks below cover rows that start off screen.
        Set<String> grid = featuredGrid();
        // featured_1, featured_2 and the footer; not the members' featured_4 (feed_07) nor iPhone's featured_5 (feed_09).
        assertTrue(grid.toString(), grid.containsAll(List.of("BREAKERS HOLD OFF HERONS LATE", "PHOTOS: OPENING NIGHT", "More news")));
        // The members' story must be absent, because no member is signed in during this test.
        assertFalse(grid.toString(), grid.contains("REYES SIGNS EXTENSION"));
        assertFalse(grid.toString(), grid.contains("OKAFOR NAMED PLAYER OF THE WEEK"));
    }

    /**
     * The score card fills in asynchronously. The clock text is awaited first, then the team codes
     * and scores are read in one pass.
     */
    @Test
    public void scoreCardShowsTheLiveGame() throws Exception {
        View scoreCard = home.findViewById(R.id.score_card_ll);
        waitFor(() -> texts(scoreCard).contains("Q3 5:12 | 05:12.0"));
        List<String> shown = texts(scoreCard);
        assertTrue(shown.toString(), shown.containsAll(List.of("KIN", "54", "60", "BAY")));
        // Visitor on the left, home on the right: the two scores on one line, each team's name on its side.
        View visitorScore = findText(scoreCard, "54"), homeScore = findText(scoreCard, "60");
        // The team names are searched within the visitor score's parent row, so a matching text
        // elsewhere in the card cannot satisfy the check.
        View row = (View) visitorScore.getParent();
        // Equal tops put both scores on one line.
        assertEquals(visitorScore.getTop(), homeScore.getTop());
        // Uses the value AppRun.at gives at index 0 as a horizontal position. The visitor score's
        // position plus its width must not pass the home score's, so the two cannot overlap.
        assertTrue(AppRun.at(visitorScore)[0] + visitorScore.getWidth() <= AppRun.at(homeScore)[0]);
        assertTrue(AppRun.at(findText(row, "KIN"))[0] < AppRun.at(visitorScore)[0]
                && AppRun.at(homeScore)[0] < AppRun.at(findText(row, "BAY"))[0]);
    }

    @Test
    public void offersForNonMembersShowUnderTheWelcomeBanner() throws Exception {
        Set<String> grid = featuredGrid();
        assertTrue(grid.toString(), grid.containsAll(List.of("Offers", "20% off team store", "Free drink upgrade", "See all offers")));
        // Checked for a non-member too, so the welcome banner stays visible whether or not anyone
        // is signed in.
        assertEquals(View.VISIBLE, home.findViewById(R.id.welcome_user_tv).getVisibility());
    }

    @Test
    public void signedInMemberIsWelcomedByNameWithMemberCardAndOffers() throws Exception {
        // As the ticket SDK's sign-in stores the member (PresenceSDKActivity.onMemberUpdated).
        AppSettings.setTM_ID(home, "70012345");
        // The stored first name is what the welcome text is expected to show below.
        AppSettings.setTMUserFirstName(home, "Dana");
        AppSettings.setTMLogin(home, true);
        // Storing the values alone changes nothing shown. Pausing and resuming runs the screen's
        // resume path with them, and the welcome text is then awaited.
        controller.pause().resume();
        TextView welcome = home.findViewById(R.id.welcome_user_tv);
        // contentEquals is used because getText() returns a CharSequence that may be styled, and
        // String.equals would reject a Spanned with the same characters.
        waitFor(() -> "Welcome Dana".contentEquals(welcome.getText()));
        Set<String> grid = featuredGrid();
        // The member card widget and the offers of members.
        assertTrue(grid.toString(), grid.containsAll(List.of("Dana Rivera", "MEMBER SINCE 2016", "Member offers", "Members lounge access")));
    }

    @Test
    public void bottomButtonsAndCentreMenuOpenTheirRoutes() throws Exception {
        // The left button's label, read before it is tapped.
        assertEquals("Tickets", ((TextView) home.findViewById(R.id.main_left_navigation_menu)).getText().toString());
        // The menu word lies in its container, so a tap on it reaches the container's listener.
        assertEquals(home.findViewById(R.id.left_Menu_Container), home.findViewById(R.id.main_left_navigation_menu).getParent());
        // Closed menu: the centre button says MENU and the menu's tap catcher is hidden.
        assertEquals(home.getString(R.string.home_menu_button), ((TextView) home.findViewById(R.id.main_heat_icon_text)).getText().toString());
        // While the menu is closed, its frame must be GONE so it does not take taps meant for the
        // screen.
        assertEquals(View.GONE, home.findViewById(R.id.main_frame_layout).getVisibility());
        home.findViewById(R.id.left_Menu_Container).performClick();
        // Robolectric records each started intent. getNextStartedActivity hands back the oldest
        // one not yet taken, here the one the left button started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PresenceSDKActivity.class.getName(), next.getComponent().getClassName());

        // Opening the centre menu adds its entries to the content view asynchronously, hence the
        // wait for the entry's text.
        home.findViewById(R.id.main_heat_navigation_menu).performClick();
        ViewGroup content = home.findViewById(android.R.id.content);
        waitFor(() -> findText(content, "TOP STORY") != null);
        ((View) findText(content, "TOP STORY").getParent()).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(MIHArticleActivity.class.getName(), next.getComponent().getClassName());
        // The article screen is told which story to show only through this extra.
        assertEquals("feed_01", next.getStringExtra("feedId"));
    }

    /** The row of the featured grid showing the item with the given title, scrolled into view. */
    private RecyclerView.ViewHolder featuredRow(String title) throws Exception {
        // Like featuredGrid, this waits for an adapter and a first laid-out row before reading the
        // adapter.
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        MIHFeaturedAdapter adapter = (MIHFeaturedAdapter) grid.getAdapter();
        // Linear search by exact title from the first item. The title is expected among the
        // adapter's items.
        int position = 0;
        while (!title.equals(adapter.getItem(position).title)) {
            position++;
        }
        // position changes in the loop and so cannot be captured by the lambda below; this copy
        // can.
        int row = position;
        grid.smoothScrollToPosition(row);
        // The row is read only after the smooth scroll has stopped and a holder is bound at that
        // position. Reading it earlier could return null or a holder still moving.
        waitFor(() -> grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && grid.findViewHolderForAdapterPosition(row) != null);
        return grid.findViewHolderForAdapterPosition(row);
    }

    /** Stores the CMS settings, as the splash does before the home screen opens. */
    private void storeSettings() throws Exception {
        // Used as a flag set from the callback. Any non-null value marks the fetch as finished,
        // and the model itself is not needed.
        AtomicReference<Object> settings = new AtomicReference<>();
        // The fetch goes through the app's module manager, as the splash does, so the screens
        // opened later find the stored settings.
        ModuleManager.getInstance(home).getApiManager().fetchSetting(new ISettingCallback() {
            @Override
            public void onComplete(SettingsModel model) {
                settings.set("done");
            }
        });
        waitFor(() -> settings.get() != null);
    }

    /** Opens the centre menu and taps its entry; gives the screen the entry's route starts. */
    private Intent fromCentreMenu(String entry) throws Exception {
        // Opens the centre menu; its entries appear after a delay.
        home.findViewById(R.id.main_heat_navigation_menu).performClick();
        ViewGroup content = home.findViewById(android.R.id.content);
        waitFor(() -> findText(content, entry) != null);
        ((View) findText(content, entry).getParent()).performClick();
        // Gives null if the tap started nothing, so callers that read a component from the result
        // need the entry to start a screen.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void featuredAdOpensTheAdScreenWhoseButtonOpensTheAdvertisersLink() throws Exception {
        // featuredRow scrolls the ad's row into view first, because a row that was never bound has
        // no view to click.
        featuredRow("Harbor Bank: open an account").itemView.performClick();
        Intent adIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(MIHAdvertiseActivity.class.getName(), adIntent.getComponent().getClassName());
        // The ad screen receives its full-size image through the "url" extra.
        assertEquals("http://127.0.0.1:8089/cms/images/ad_bank_full.png", adIntent.getStringExtra("url"));
        // The ad screen is built from the very intent the home screen started, so its extras come
        // from the tap.
        Activity ad = Robolectric.buildActivity(MIHAdvertiseActivity.class, adIntent).setup().get();
        assertEquals(ad.getString(R.string.open_link_button), ((TextView) ad.findViewById(R.id.openLinkButton)).getText().toString());
        ad.findViewById(R.id.openLinkButton).performClick();
        Intent web = shadowOf(ad).getNextStartedActivity();
        assertEquals(MIHWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The advertiser's link reaches the web view screen through its own "url" extra.
        assertEquals("http://127.0.0.1:8089/custom/ads/bank", web.getStringExtra("url"));
    }

    @Test
    public void featuredAdWhoseEntryHasNoFeedTypeIsBuiltWithItsAdvertiser() throws Exception {
        // A featured entry as the CMS sends one: the ad's feed_type lies in its content, the entry has none of its own.
        JSONObject entry = new JSONObject("{\"uid\":\"featured_8\",\"title\":\"Sponsor\",\"content_1\":[{\"uid\":\"feed_16\","
                + "\"title\":\"Harbor Bank: open an account\",\"status\":\"published\",\"tags\":[\"ads\"],"
                + "\"click_through_link\":\"http://127.0.0.1:8089/custom/ads/bank\",\"feed_type\":[{\"ads\":{\"uid\":\"ads_bank\","
                + "\"title\":\"Harbor Bank: open an account\",\"full_image\":{\"image\":{\"url\":\"http://127.0.0.1:8089/cms/images/ad_bank_full.png\"},"
                + "\"image_url\":\"\"},\"advertiser\":[{\"uid\":\"adv_bank\",\"title\":\"Harbor Bank\"}]}}]}],\"content_2\":[]}");
        // Builds the model directly from the entry, reading the content under the given key. The
        // last two arguments are passed as they stand.
        MIHFeatureModel ad = new MIHFeatureModel(entry, "content_1", "big", "_81");
        // The entry has no feed_type of its own, so "ads" can only have come from the first item
        // of content_1.
        assertEquals("ads", ad.type);
        // The image URL is read from full_image.image.url, and the empty image_url beside it is
        // ignored.
        assertEquals("http://127.0.0.1:8089/cms/images/ad_bank_full.png", ad.full_image_url);
        // A tap on the ad reports its advertiser from the first entry of array_string.
        assertEquals("Harbor Bank", new JSONArray(ad.array_string).getJSONObject(0).getString("adTitle"));
    }

    @Test
    public void featuredVideoPlaysInlineInTheGrid() throws Exception {
        String video = "http://127.0.0.1:8089/custom/video/vid17.mp4";
        // Without this, ShadowMediaPlayer has no information for the URL and cannot prepare it.
        // The info gives a 60,000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player created from here on, since the row's player is made inside its
        // own view code.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AAH_CustomViewHolder row = (AAH_CustomViewHolder) featuredRow("Shootaround: inside the practice");
        // Scrolled into view, the row's own player plays the feed's video.
        waitFor(() -> row.jwPlayerView != null && row.jwPlayerView.isPlaying());
        // Picks the first playing player. get() throws if none plays, which fails the test.
        MediaPlayer playing = players.stream().filter(MediaPlayer::isPlaying).findFirst().get();
        assertEquals(DataSource.toDataSource(video), shadowOf(playing).getDataSource());
        // The player's view must be the first child of the row's video container, and that
        // container must be shown.
        assertEquals(row.jwPlayerView, row.getAah_vi().getChildAt(0));
        assertEquals(View.VISIBLE, row.getAah_vi().getVisibility());
    }

    @Test
    public void settingsAboutEntryOpensTheRichTextScreen() throws Exception {
        // Without stored settings, the settings screen's link list has no entries to find.
        storeSettings();
        Intent settingsIntent = fromCentreMenu("SETTINGS");
        assertEquals(MIHSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        Activity settingsScreen = Robolectric.buildActivity(MIHSettingsActivity.class, settingsIntent).setup().get();
        ViewGroup links = settingsScreen.findViewById(R.id.linkContainer);
        waitFor(() -> findText(links, "About") != null);
        View about = findText(links, "About");
        // Climbs from the label to the ancestor that is a direct child of the link list, which is
        // the row whose click is tested. A tap on the label itself might not reach that row's
        // listener.
        while (about.getParent() != links) {
            about = (View) about.getParent();
        }
        about.performClick();
        Intent richIntent = shadowOf(settingsScreen).getNextStartedActivity();
        assertEquals(MIHDisplayRichTextActivity.class.getName(), richIntent.getComponent().getClassName());
        Activity rich = Robolectric.buildActivity(MIHDisplayRichTextActivity.class, richIntent).setup().get();
        assertTrue(texts(rich.getWindow().getDecorView()).contains("About"));
        // The page is loaded as HTML data with a base URL rather than from a URL, so its body is
        // read with getLastLoadDataWithBaseURL.
        assertTrue(shadowOf((WebView) rich.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("<p>Made for the fans of Bayport.</p>"));
    }

    @Test
    public void arenaMapTabLoadsItsLinkInTheWebViewTab() throws Exception {
        // The right bottom button starts the arena screen, which is then built from that intent.
        home.findViewById(R.id.right_Menu_Container).performClick();
        Intent arenaIntent = shadowOf(home).getNextStartedActivity();
        Activity arena = Robolectric.buildActivity(MIHMainArenaActivity.class, arenaIntent).setup().get();
        waitFor(() -> findText(arena.getWindow().getDecorView(), "ARENA MAP") != null);
        ((View) findText(arena.getWindow().getDecorView(), "ARENA MAP").getParent()).performClick();
        MIHWebViewFragment tab = webTab((FragmentActivity) arena);
        WebView page = tab.getView().findViewById(R.id.webView);
        // Both the tab's visibility and the loaded URL are awaited, since the fragment becomes
        // visible and loads its page asynchronously.
        waitFor(() -> tab.isVisible() && "http://127.0.0.1:8089/custom/map".equals(shadowOf(page).getLastLoadedUrl()));
    }

    /** Without network, the arena map tab shows its tap-to-refresh panel, not a loader that never ends. */
    @Test
    public void arenaMapTabWithoutNetworkShowsTapToRefresh() throws Exception {
        home.findViewById(R.id.right_Menu_Container).performClick();
        Intent arenaIntent = shadowOf(home).getNextStartedActivity();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the arena screen is built means the tab sees no
        // connection from its first check.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity arena = Robolectric.buildActivity(MIHMainArenaActivity.class, arenaIntent).setup().get();
        waitFor(() -> findText(arena.getWindow().getDecorView(), "ARENA MAP") != null);
        ((View) findText(arena.getWindow().getDecorView(), "ARENA MAP").getParent()).performClick();
        // The web tab fragment may not exist yet right after the tap, so its presence and its
        // visibility are both awaited.
        waitFor(() -> webTab((FragmentActivity) arena) != null && webTab((FragmentActivity) arena).isVisible());
        View tab = webTab((FragmentActivity) arena).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noFeedContainer).getVisibility());
        // With no network the loading panel must be GONE; otherwise it would show alongside the
        // refresh panel.
        assertEquals(View.GONE, tab.findViewById(R.id.loadingContainer).getVisibility());
    }

    @Test
    public void signedInMembersRewardsTabSignsThemInToTheirBenefitsPage() throws Exception {
        // A season-ticket member signed in with the ticket SDK, as its sign-in and the member look-up leave it.
        storeSettings();
        // These five stored flags mark a signed-in season-ticket member who has accepted the
        // membership terms. The entry screen checks them to move on by itself.
        AppSettings.setTM_ID(home, "70012345");
        AppSettings.setTMLogin(home, true);
        AppSettings.setPresenceSDKLogin(home, true);
        AppSettings.setSTMUser(home, true);
        AppSettings.setSTMMembershipTermsAccepted(home, true);
        // The members' entry screen passes an accepted member on to the members' screen.
        Intent entryIntent = fromCentreMenu("MEMBERS");
        Activity entry = Robolectric.buildActivity(MIHOnBoardLoginActivity.class, entryIntent).setup().get();
        // The entry screen's own layout is also shown before it hands over.
        assertEquals(entry.getString(R.string.facebook_login_button), ((TextView) entry.findViewById(R.id.asklogin_facebookLogin_button)).getText().toString());
        // The members' screen was started during the entry screen's setup, with no tap.
        Intent membersIntent = shadowOf(entry).getNextStartedActivity();
        assertEquals(MIHSTMMainActivity.class.getName(), membersIntent.getComponent().getClassName());
        // The controller is kept so the members' screen can be destroyed at the end of the test.
        ActivityController<MIHSTMMainActivity> membersScreen = Robolectric.buildActivity(MIHSTMMainActivity.class, membersIntent).setup();
        FragmentActivity members = membersScreen.get();
        // The rewards tab asks the custom service for the member's sign-in page and opens it in its web view.
        waitFor(() -> webTab(members) != null && webTab(members).getView() != null);
        WebView page = webTab(members).getView().findViewById(R.id.webView);
        // The rewards tab loads its page only after asking the custom service, so a URL is awaited
        // before its prefix is checked.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:8089/custom/sso/"));
        // Leaving the members' screen ends the sign-in mode.
        membersScreen.pause().stop().destroy();
    }

    /** The web view fragment among the screen's fragments (and theirs). */
    private static MIHWebViewFragment webTab(FragmentActivity screen) {
        // Copied into an ArrayList of its own so that appending child fragments does not modify
        // the manager's list. The size is re-read on every pass, so appended children are visited
        // too, level by level.
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MIHWebViewFragment) {
                return (MIHWebViewFragment) fragments.get(i);
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        // No web view fragment at any depth gives null, which the callers' waits treat as not yet
        // there.
        return null;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. contentEquals compares styled text by its characters.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
