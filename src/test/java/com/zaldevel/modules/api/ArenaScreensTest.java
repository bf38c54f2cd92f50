package com.zaldevel.modules.api;

import static com.zaldevel.modules.api.AppScreens.find;
import static com.zaldevel.modules.api.AppScreens.next;
import static com.zaldevel.modules.api.AppScreens.open;
import static com.zaldevel.modules.api.AppScreens.tap;
import static com.zaldevel.modules.api.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.zaldevel.AppRun;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHEventDetailActivity;
import com.zaldevel.frontend.activities.MIHParkingOptionActivity;
import com.zaldevel.frontend.activities.PurchaseSDKActivity;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.CustomServiceHandler;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The arena jobs reached from the app's menu routes and the arena host's tabs, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ArenaScreensTest {

    @Before
    public void startApp() throws Exception {
        CustomServiceHandler.reset();
        AppScreens.start();
    }

    /** Arena host (home menu's route): its tabs are the menu's arena items, the default one being the events calendar. */
    @Test
    public void arenaHostOpensOnTheEventsCalendar() throws Exception {
        Activity arena = open("zaldevel://screen/arena");
        String shown = waitFor(arena, "EVENTS", "WAIT TIMES", "PARKING", "Breakers vs Herons", "Family Skate Night");
        // Events of the month picked, with date, name and showing time; the month picker.
        assertTrue(shown, shown.contains("Breakers vs Herons\ns\n11:30 PM\n"));
        assertTrue(shown, shown.contains("Spring Concert: The Tidewater Band"));
        assertTrue(shown, shown.contains("DECEMBER"));
        // The header row's words: the calendar link beside the month.
        assertTrue(shown, shown.contains("Add to Calendar"));
        // The month picker starts hidden; a tap on the month's word opens it.
        assertEquals(View.GONE, arena.findViewById(R.id.monthRecyclerView).getVisibility());
        tap(arena, "DECEMBER");
        assertEquals(View.VISIBLE, arena.findViewById(R.id.monthRecyclerView).getVisibility());
    }

    /** Event detail from the calendar; its buy-tickets button opens the ticket purchase for the showing's event id. */
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void eventDetailAndBuyTickets() throws Exception {
        Activity arena = open("zaldevel://screen/arena");
        waitFor(arena, "Breakers vs Herons");
        tap(arena, "Breakers vs Herons");
        Activity event = next(arena);
        assertTrue(event instanceof MIHEventDetailActivity);
        String shown = waitFor(event, "Breakers vs Herons", "11:30 PM");
        assertTrue(shown, shown.contains("Breakers vs Herons\n"));
        // The showings' header label.
        // The stand-in's showing starts three days from today ("$iso:+3d@23:30", UTC).
        String day = LocalDate.now(ZoneOffset.UTC).plusDays(3).format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US));
        assertTrue(shown, shown.contains("\nDate\n" + day.toUpperCase(Locale.US) + "\n"));
        // On a phone held sideways, the showings below the picture are reached by scrolling.
        assertTrue(endShows(event.findViewById(R.id.scrollView), event.findViewById(R.id.eventscontainer)));
        tap(event, "Buy tickets for Breakers vs Herons");
        Intent purchase = shadowOf(event).getNextStartedActivity();
        assertEquals(PurchaseSDKActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("ev-event-1", purchase.getStringExtra("eventId"));
    }

    /** Wait times (the menu's wait-time route): bars per section, moved by the minutes the server publishes live. */
    @Test
    public void waitTimesFollowLiveMinutes() throws Exception {
        Activity arena = open("zaldevel://screen/arena/waittime");
        String shown = waitFor(arena, "CONCESSIONS", "104", "118");
        assertFalse(shown, shown.contains("106"));
        // The three tabs side by side on one line, left to right.
        View left = arena.findViewById(R.id.left_tab_title_textview), center = arena.findViewById(R.id.center_tab_title_textview), right = arena.findViewById(R.id.right_tab_title_textview);
        assertTrue(left.getTop() == center.getTop() && center.getTop() == right.getTop());
        assertTrue(left.getRight() <= center.getLeft() && center.getRight() <= right.getLeft());
        // The refresh panel, holding its refresh views, stays hidden while the rows show.
        assertEquals(View.GONE, ((View) arena.findViewById(R.id.refreshImageView).getParent()).getVisibility());
        // 4 minutes of the 30 that fill a bar, which spans its row.
        assertEquals(13, progress(arena, "104"));
        View row = (View) find(arena.getWindow().getDecorView(), "104").getParent();
        assertEquals(row.getWidth(), row.findViewById(R.id.waittimeProgress).getWidth());
        CustomServiceHandler.setWaitTime(1, 1, 25);
        long end = System.currentTimeMillis() + 15_000;
        while (progress(arena, "104") != 83 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(83, progress(arena, "104"));
        tap(arena, "BARS");
        assertTrue(waitFor(arena, "106", "322").contains("106"));
        // The picked tab's rows start right under the tabs and fill the rest of the screen.
        underTabs(arena.findViewById(R.id.listView_bars));
        tap(arena, "RESTROOMS");
        assertTrue(waitFor(arena, "110", "330").contains("110"));
        underTabs(arena.findViewById(R.id.listView_restrooms));
    }

    /** Wait times left for another screen and come back to: the live minutes move the bars again. */
    @Test
    public void waitTimesFollowLiveMinutesAfterTheScreenComesBack() throws Exception {
        ModuleManager.getInstance(AppScreens.app).getRouterManager().openActivity(AppScreens.home, "zaldevel://screen/arena/waittime", false);
        Intent intent = shadowOf(AppScreens.home).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity arena = screen.get();
        waitFor(arena, "CONCESSIONS", "104", "118");
        assertEquals(13, progress(arena, "104"));
        // Another screen over it, then back.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.restart().resume();
        long end = System.currentTimeMillis() + 15_000;
        while (progress(arena, "104") != 83 && System.currentTimeMillis() < end) {
            CustomServiceHandler.setWaitTime(1, 1, 25);
            Thread.sleep(200);
        }
        assertEquals(83, progress(arena, "104"));
    }

    /** The list's first row stands right under the tab row, and the list reaches the screen's bottom. */
    private static void underTabs(View list) {
        View tabs = (View) list.getRootView().findViewById(R.id.right_tab_title_textview).getParent();
        View screen = (View) list.getParent().getParent();
        int[] tabsAt = AppRun.at(tabs), rowAt = AppRun.at(((ViewGroup) list).getChildAt(0)), listAt = AppRun.at(list), screenAt = AppRun.at(screen);
        assertEquals(tabsAt[1] + tabs.getHeight(), rowAt[1]);
        assertEquals(screenAt[1] + screen.getHeight(), listAt[1] + list.getHeight());
    }

    /** The bar of the first row showing the given section, once its animation has run. */
    private static int progress(Activity arena, String section) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View row = (View) find(arena.getWindow().getDecorView(), section).getParent();
        return ((ProgressBar) row.findViewById(R.id.waittimeProgress)).getProgress();
    }

    /** Parking tab: header, videos, lots and footer; the option button opens the parking map screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void parkingAndItsOptions() throws Exception {
        Activity arena = open("zaldevel://screen/arena");
        tap(arena, "PARKING");
        String shown = waitFor(arena, "Lot A", "Parking options");
        assertTrue(shown, shown.contains("Parking\nHow to get to the arena\n"));
        assertTrue(shown, shown.contains("Lot A\nNext to gate A, $20.\nBuy parking\nRide share\n"));
        assertTrue(shown, shown.contains("Lots open three hours before tip-off."));
        // The refresh panel, holding its refresh views, stays hidden once the data are shown.
        assertEquals(View.GONE, ((View) arena.findViewById(R.id.refreshImageView).getParent()).getVisibility());
        // A row's arrow is arrow-sized (24dp), not a blank band.
        assertEquals(24 * arena.getResources().getDisplayMetrics().density, arena.findViewById(R.id.loadMoreImageView).getHeight(), 1);
        // A tap on a lot's button word opens the button's link.
        tap(arena, "Buy parking");
        assertEquals("http://127.0.0.1:8089/custom/parking/a", shadowOf(arena).getNextStartedActivity().getStringExtra("url"));
        // The option button under the lots and footer is reached by scrolling.
        assertTrue(endShows(arena.findViewById(R.id.mainScrollView), arena.findViewById(R.id.parkingOptionLinearLayout)));
        tap(arena, "Parking options");
        Activity options = next(arena);
        assertTrue(options instanceof MIHParkingOptionActivity);
        String map = waitFor(options, "Lots A and B: $20", "Garage C");
        assertTrue(map, map.contains("Lots A and B: $20\nGarage C: $30\nLot A\nLot B\nGarage C\n"));
    }

    /** Offline, parking shows its refresh panel; back online, two taps on refresh show the lots once and hide the panel. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void parkingRefreshedAfterOfflineShowsItsLotsOnce() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) AppScreens.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity arena = open("zaldevel://screen/arena");
        tap(arena, "PARKING");
        shadowOf(Looper.getMainLooper()).idle();
        View lots = arena.findViewById(R.id.parkingLayoutContainer);
        View parking = lots;
        while (parking.findViewById(R.id.refreshImageView) == null) {
            parking = (View) parking.getParent();
        }
        View refresh = parking.findViewById(R.id.refreshImageView);
        assertEquals(View.VISIBLE, ((View) refresh.getParent()).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        refresh.performClick();
        refresh.performClick();
        waitFor(arena, "Lot A", "Parking options");
        // Both reloads answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, ((View) refresh.getParent()).getVisibility());
        assertEquals(2, ((ViewGroup) lots).getChildCount());
    }

    /** Scrolls to the scroll view's end; whether the given view's bottom edge then shows. */
    private static boolean endShows(View scroll, View last) {
        // Without the animation, which needs drawn frames to move on.
        ((ScrollView) scroll).setSmoothScrollingEnabled(false);
        ((ScrollView) scroll).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        int[] at = new int[2];
        last.getLocationInWindow(at);
        return last.getGlobalVisibleRect(shown) && shown.bottom == at[1] + last.getHeight();
    }
}
