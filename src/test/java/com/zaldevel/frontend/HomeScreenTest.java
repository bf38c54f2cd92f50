package com.zaldevel.frontend;

import static com.zaldevel.frontend.SplashData.texts;
import static com.zaldevel.frontend.SplashData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.PresenceSDKActivity;
import com.zaldevel.utilities.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The home screen as the splash hands over to it, on the stand-in server's data (a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class HomeScreenTest {

    private ActivityController<MIHMainActivity> controller;
    private MIHMainActivity home;

    @Before
    public void start() throws Exception {
        SplashData.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MIHMainActivity.class).setup();
        home = controller.get();
    }

    @After
    public void close() {
        // Leaving the home screen ends its live-score subscription.
        controller.pause().stop().destroy();
    }

    /** Everything the featured grid shows, scrolled through from top to bottom. */
    private Set<String> featuredGrid() throws Exception {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        Set<String> shown = new LinkedHashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            long end = System.currentTimeMillis() + 100;
            waitFor(() -> System.currentTimeMillis() > end);
            shown.addAll(texts(grid));
        }
        return shown;
    }

    @Test
    public void featuredGridShowsTheStoriesForAndroidAndNonMembers() throws Exception {
        Set<String> grid = featuredGrid();
        // featured_1, featured_2 and the footer; not the members' featured_4 (feed_07) nor iPhone's featured_5 (feed_09).
        assertTrue(grid.toString(), grid.containsAll(List.of("BREAKERS HOLD OFF HERONS LATE", "PHOTOS: OPENING NIGHT", "More news")));
        assertFalse(grid.toString(), grid.contains("REYES SIGNS EXTENSION"));
        assertFalse(grid.toString(), grid.contains("OKAFOR NAMED PLAYER OF THE WEEK"));
    }

    @Test
    public void scoreCardShowsTheLiveGame() throws Exception {
        View scoreCard = home.findViewById(R.id.score_card_ll);
        waitFor(() -> texts(scoreCard).contains("Q3 5:12 | 05:12.0"));
        List<String> shown = texts(scoreCard);
        assertTrue(shown.toString(), shown.containsAll(List.of("KIN", "54", "60", "BAY")));
    }

    @Test
    public void offersForNonMembersShowUnderTheWelcomeBanner() throws Exception {
        Set<String> grid = featuredGrid();
        assertTrue(grid.toString(), grid.containsAll(List.of("Offers", "20% off team store", "Free drink upgrade", "See all offers")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.welcome_user_tv).getVisibility());
    }

    @Test
    public void signedInMemberIsWelcomedByNameWithMemberCardAndOffers() throws Exception {
        // As the ticket SDK's sign-in stores the member (PresenceSDKActivity.onMemberUpdated).
        AppSettings.setTM_ID(home, "70012345");
        AppSettings.setTMUserFirstName(home, "Dana");
        AppSettings.setTMLogin(home, true);
        controller.pause().resume();
        TextView welcome = home.findViewById(R.id.welcome_user_tv);
        waitFor(() -> "Welcome Dana".contentEquals(welcome.getText()));
        Set<String> grid = featuredGrid();
        // The member card widget and the offers of members.
        assertTrue(grid.toString(), grid.containsAll(List.of("Dana Rivera", "MEMBER SINCE 2016", "Member offers", "Members lounge access")));
    }

    @Test
    public void bottomButtonsAndCentreMenuOpenTheirRoutes() throws Exception {
        assertEquals("Tickets", ((TextView) home.findViewById(R.id.main_left_navigation_menu)).getText().toString());
        home.findViewById(R.id.left_Menu_Container).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PresenceSDKActivity.class.getName(), next.getComponent().getClassName());

        home.findViewById(R.id.main_heat_navigation_menu).performClick();
        ViewGroup content = home.findViewById(android.R.id.content);
        waitFor(() -> findText(content, "TOP STORY") != null);
        ((View) findText(content, "TOP STORY").getParent()).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(MIHArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("feed_01", next.getStringExtra("feedId"));
    }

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
