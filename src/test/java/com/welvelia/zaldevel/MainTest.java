/*
 * Checks the guide app's start under Robolectric. Main fetches the programs from GuideServer on a
 * first start, then reaches the intro pages and the tab bar. A second start reuses the stored
 * data, a dialog appears when there is neither a network nor a database, and the event state is
 * decided from a location. setUp calls GuideRun.newProcess before each test to reset the statics
 * and make sure the server runs. firstStart launches Main and lets GuideRun.next wait up to a
 * minute, pressing Main's Go button, until the first intro page starts.
 */
package com.welvelia.zaldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.intropages.InfoIntroPage;
import com.welvelia.activities.intropages.WelcomePage;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.LocationServices;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The guide app's start, from Main over the stand-in server to the intro pages and the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        GuideRun.newProcess();
    }

    private static Activity firstStart() throws Exception {
        GuideRun.launch(Main.class);
        return GuideRun.next(60000);
    }

    @Test
    public void firstStartDownloadsTheProgramsAndShowsTheFirstIntroPage() throws Exception {
        Activity page = firstStart();

        assertTrue(page instanceof WelcomePage);
        assertTrue(GuideRun.screenText(page).contains("Welcome to the City Museum"));
        // ORDER BY ProgramID makes index 0 and 1 the two lowest program ids. Each row is an array
        // of column entries read through value.
        DictionaryEntry[][] programs = DatabaseHelper.get("SELECT targetProgramTitle FROM CM_PROGRAM ORDER BY ProgramID");
        assertEquals("City Museum", programs[0][0].value);
        assertEquals("Harbor Stars", programs[1][0].value);
        assertNotNull(DatabaseHelper.get("SELECT * FROM CM_GPMENUITEM WHERE GPMenuItemID = 6101"));
    }

    @Test
    public void walkingTheIntroPagesReachesTheTabBarWithTheProgramsTabs() throws Exception {
        Activity page = firstStart();
        // The welcome page moves on by itself: next() with no click reaches the info page.
        page = GuideRun.next(5000);
        assertTrue(page instanceof InfoIntroPage);
        // The title bar has the program's colour (TargetColorScheme of program 101).
        assertEquals(0xFF1B3A5C, ((ColorDrawable) page.findViewById(R.id.titlay).getBackground()).getColor());
        while (!(page instanceof TabBar)) {
            page.findViewById(R.id.nextbtn).performClick();
            page = GuideRun.next(5000);
        }

        String screen = GuideRun.screenText(page);
        // screenText joins the shown texts top to bottom with newlines, so the tabs and the home
        // items must appear in this exact order.
        assertTrue(screen, screen.contains("Home\nTours\nMore"));
        assertTrue(screen, screen.contains("Museum guide\nToday's events\nPhoto gallery\nExplore"));
    }

    @Test
    public void aSecondStartWithinTheRefreshIntervalUsesTheStoredData() throws Exception {
        firstStart();
        // The request count after the first start is the baseline. newProcess clears the statics
        // and closes the database without deleting it, so an unchanged count means the second
        // start asked the server nothing.
        int requests = GuideRun.server.requests.size();

        GuideRun.newProcess();
        Activity page = firstStart();

        assertTrue(GuideRun.screenText(page).contains("Welcome to the City Museum"));
        assertEquals(requests, GuideRun.server.requests.size());
    }

    @Test
    public void withoutNetworkAndDatabaseTheStartShowsItsDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connectivity. Each test runs in a fresh
        // Robolectric environment, so no database has been stored yet.
        shadowOf(cm).setActiveNetworkInfo(null);

        GuideRun.launch(Main.class);
        // Only looper time is given, not next(), so the check must run and show its dialog within
        // two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noConnectivityNoDatabase), message);
    }

    @Test
    public void aVisitorStandingAtTheEventsPointIsInsideTheEvent() {
        CProgram program = new CProgram();
        program.isEventInProgress = true;
        program.eventAZR = 50;
        program.eventLatitude = 51.5077;
        program.eventLongitude = -0.1276;
        // The visitor's coordinates equal the event's, so the location check should place the
        // visitor inside the event (eventState 1).
        CApplicationData.getInstance().setLatitude(51.5077);
        CApplicationData.getInstance().setLongitude(-0.1276);
        // The opt-in is set only around the call and then set back to 0, so no later code in this
        // test run sees location opted in.
        AppConstants.gpsOptInState = 1;
        new LocationServices().setEventStateProperties(program);
        AppConstants.gpsOptInState = 0;
        assertEquals(1, CApplicationData.getInstance().eventState);
    }

}
