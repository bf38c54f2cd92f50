package com.zaldevel.frontend;

import static com.zaldevel.frontend.SplashData.texts;
import static com.zaldevel.frontend.SplashData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHAlertActivity;
import com.zaldevel.frontend.activities.PinchZoomImageActivity;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHCustomViewActivity;
import com.zaldevel.frontend.activities.MIHDefaultNoDeeplinkActivity;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.activities.MIHMainTeamActivity;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.frontend.activities.VideoDetailActivity;
import com.zaldevel.frontend.fragments.MIHELHeatFragment;
import com.zaldevel.frontend.fragments.MIHLatestFragment;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.api.backend.InitBackend;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Content screens opened by the router with the routes of the CMS menu, on the stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SplashData.start(app);
    }

    /** Opens the route as a menu item (or, deepLink, a pushed link) does and starts the screen it asks for. */
    private Activity open(String route, boolean deepLink, Class<? extends Activity> expected) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleManager.getInstance(app).getRouterManager().openActivity(caller, route, deepLink);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static List<String> shownWhen(Activity activity, String text) throws Exception {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void articleFromTheMenuThenItsImageZoomed() throws Exception {
        // The centre menu's "Top story".
        Activity article = open("zaldevel://screen/feed/article/feed_01", false, MIHArticleActivity.class);
        List<String> shown = shownWhen(article, "Breakers hold off Herons late");
        assertTrue(shown.toString(), shown.containsAll(List.of("Bayport", "Sam Okoro", "Tickets", "Schedule")));
        assertTrue(shown.toString(), shown.contains(article.getString(R.string.article_author_label)));
        // The fetched article's age is spoken in words.
        assertTrue(String.valueOf(article.findViewById(R.id.timestamptextview).getContentDescription()).matches("\\d+ \\w+ ago"));
        ViewPager images = article.findViewById(R.id.viewpager);
        assertEquals(article.findViewById(R.id.featuredImageContainer), images.getParent());
        waitFor(() -> images.getChildCount() > 0);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        Intent zoom = shadowOf(article).getNextStartedActivity();
        assertEquals(PinchZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/cms/images/article_01.png", zoom.getStringExtra("url"));
        Activity zoomed = Robolectric.buildActivity(PinchZoomImageActivity.class, zoom).setup().get();
        assertFalse(zoomed.isFinishing());
        assertEquals(View.VISIBLE, zoomed.findViewById(R.id.imageView).getVisibility());
    }

    /** Taps the shown tab (or row) whose text is the given one. */
    private static void tap(Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Fragment shownTab(FragmentActivity host) {
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        return null;
    }

    @Test
    public void spanishSectionInTheTeamScreenAndItsLinkOpensTheArticleScreenFlagged() throws Exception {
        // The centre menu's "Team", then its "En Espanol" tab.
        FragmentActivity team = (FragmentActivity) open("zaldevel://screen/mh_team", false, MIHMainTeamActivity.class);
        shownWhen(team, "EN ESPANOL");
        tap(team, "EN ESPANOL");
        waitFor(() -> shownTab(team) instanceof MIHELHeatFragment);
        // As the first commit has it, the section's loaders are empty: its list stays without stories.
        RecyclerView stories = shownTab(team).getView().findViewById(R.id.fragment_elheat_recycler_view);
        assertEquals(View.VISIBLE, stories.getVisibility());
        assertNull(stories.getAdapter());
        // Its refresh panel holds its icon and stays hidden (the code never shows it).
        View panel = shownTab(team).getView().findViewById(R.id.noFeedContainer);
        assertEquals(panel, shownTab(team).getView().findViewById(R.id.refreshImageView).getParent());
        assertEquals(View.GONE, panel.getVisibility());

        // The centre menu's "En Espanol" link.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleManager.getInstance(app).getRouterManager().openActivity(caller, "zaldevel://screen/el_heat/article/feed_03", false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MIHArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("iselheat", false));
        assertEquals("feed_03", intent.getStringExtra("feedId"));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // a tall screen: the team host's tab strip and page above the list
    public void latestFeedInTheTeamScreenListsTheNewestStories() throws Exception {
        // The centre menu's "Team", then its "Latest" tab.
        Activity team = open("zaldevel://screen/mh_team", false, MIHMainTeamActivity.class);
        shownWhen(team, "LATEST");
        tap(team, "LATEST");
        // The newest entries of the feeds not hidden from the latest feed.
        List<String> shown = shownWhen(team, "PHOTOS: OPENING NIGHT");
        int newest = shown.indexOf("BREAKERS HOLD OFF HERONS LATE");
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOf("PHOTOS: OPENING NIGHT"));
        // A row is its click target: a tap on its title opens its article.
        tap(team, "BREAKERS HOLD OFF HERONS LATE");
        assertEquals(MIHArticleActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        // Let the page's remaining requests (sponsor header, next page) end within this test.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void latestFeedPulledToRefreshWhenTheCmsFailsStopsSpinning() throws Exception {
        Activity team = open("zaldevel://screen/mh_team", false, MIHMainTeamActivity.class);
        shownWhen(team, "LATEST");
        tap(team, "LATEST");
        shownWhen(team, "PHOTOS: OPENING NIGHT");
        waitFor(() -> shownTab((FragmentActivity) team) instanceof MIHLatestFragment);
        View latest = shownTab((FragmentActivity) team).getView();
        // The CMS host stops answering, so the refreshed feed comes back empty.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Field stack = InitBackend.class.getDeclaredField("stack");
        stack.setAccessible(true);
        stack.set(null, null);
        AppBackend.config.cdn_url = "http://127.0.0.1:" + closedPort + "/cms";
        ModuleManager.getInstance(app).getApiManager().getBackendManager().initContentStack(AppBackend.config);
        // The user pulls the list down: the spinner shows and the screen's listener refreshes.
        SwipeRefreshLayout swipe = latest.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> latest.findViewById(R.id.noFeedContainer).getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void galleryFromTheMenu() throws Exception {
        // The centre menu's "Photos".
        Activity gallery = open("zaldevel://screen/feed/gallery/feed_02", false, MIHImageListActivity.class);
        assertTrue(shownWhen(gallery, "Photo 1 of Photos: opening night").contains("1 of 4"));
        assertEquals(gallery.findViewById(R.id.bottomContainer), gallery.findViewById(R.id.numTextView).getParent());
    }

    @Test
    public void videoPlaysTheFeedsVideo() throws Exception {
        String video = "http://127.0.0.1:8089/custom/video/vid04.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(mediaPlayer));
        open("zaldevel://screen/feed/video/feed_04", false, VideoDetailActivity.class);
        waitFor(() -> player.get() != null && player.get().isPlaying());
        assertEquals(DataSource.toDataSource(video), shadowOf(player.get()).getDataSource());
    }

    @Test
    public void customScreenShowsTheDiningCards() throws Exception {
        Activity custom = open("zaldevel://screen/customview?id=cns_dining&title=Dining", false, MIHCustomViewActivity.class);
        List<String> shown = shownWhen(custom, "Harbor Grill");
        assertTrue(shown.toString(), shown.containsAll(List.of("Dining", "Menu", "Order")));
    }

    @Test
    public void webViewLoadsTheLinkAndSignsTheMemberIn() throws Exception {
        Activity web = open("http://127.0.0.1:8089/custom/map", false, MIHWebViewActivity.class);
        assertEquals("http://127.0.0.1:8089/custom/map", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(web.findViewById(R.id.nav_webview_rel), web.findViewById(R.id.left_nav_tv).getParent());
        // A tapped link is loaded once: the screen's client loads it and keeps the web view from loading it again.
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8089/custom/map?level=2"));
        // A tap-in link's title comes from its query, beside a parameter without a value.
        Activity tapIn = open("http://127.0.0.1:8089/custom/map?src=tapin2&full&title=Arena%20map", false, MIHWebViewActivity.class);
        assertEquals("Arena map", ((android.widget.TextView) tapIn.findViewById(R.id.titleTextView)).getText().toString());

        AppSettings.setTM_ID(app, "70012345"); // as the ticket sign-in stores it
        Activity sso = open("zaldevel://login/sso?redirect_url=http://127.0.0.1:8089/custom/sso", false, MIHWebViewActivity.class);
        WebView ssoView = sso.findViewById(R.id.webView);
        waitFor(() -> shadowOf(ssoView).getLastLoadedUrl() != null);
        // The member's sign-in page from the custom service, returning to the asked address.
        assertTrue(shadowOf(ssoView).getLastLoadedUrl().startsWith("http://127.0.0.1:8089/custom/sso/"));
        assertTrue(shadowOf(ssoView).getLastLoadedUrl().endsWith("?returnUrl=http%3A%2F%2F127.0.0.1%3A8089%2Fcustom%2Fsso"));
    }

    @Test
    public void alertAndBadLink() throws Exception {
        Activity alert = open("zaldevel://alert?title=Hello&message=Welcome to the arena", false, MIHAlertActivity.class);
        assertTrue(texts(alert.getWindow().getDecorView()).containsAll(List.of("Hello", "Welcome to the arena")));
        assertEquals(alert.getString(R.string.get_app_button), ((android.widget.TextView) alert.findViewById(R.id.alert_button1)).getText().toString());
        Activity bad = open("zaldevel://screen/wallet", false, MIHDefaultNoDeeplinkActivity.class);
        assertTrue(texts(bad.getWindow().getDecorView()).contains("This link cannot be opened."));
    }
}
