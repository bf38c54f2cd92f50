/*
 * Checks the app's start under Robolectric through AppRun's helpers: a fresh process is set up,
 * the splash screen launched, and each next started screen awaited and checked. The shared
 * first-start path accepts the EULA and steps through onboarding to the home screen. The second
 * test then starts a reset process on the data the first run stored, and the third removes the
 * network before launch.
 */
package com.zaldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldevel.frontend.activities.MIHEulaAgreementActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start from its launcher on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A new user's first start: the EULA from the CMS, accepted, the onboarding, then home with the CMS menu. */
    private static MIHMainActivity firstStart() throws Exception {
        AppRun.newProcess();
        AppRun.launch(MIHSplashScreenActivity.class);
        Activity eula = AppRun.next(60000);
        assertEquals(MIHEulaAgreementActivity.class, eula.getClass());
        assertEquals("Terms of Use", ((TextView) eula.findViewById(R.id.agreement_title_textview)).getText().toString());
        eula.findViewById(R.id.agreement_accept_button).performClick();
        Activity onboarding = AppRun.next(3000);
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        assertTrue(AppRun.screenText(onboarding).contains("Exclusive Offers"));
        ViewGroup pager = onboarding.findViewById(R.id.on_boarding_component);
        // The onboarding component's second child is its Next/Done button; it takes two presses
        // here before the home screen is started.
        pager.getChildAt(1).performClick();
        pager.getChildAt(1).performClick();
        Activity home = AppRun.next(3000);
        assertEquals(MIHMainActivity.class, home.getClass());
        return (MIHMainActivity) home;
    }

    @Test
    public void firstStartReachesHomeWithTheCmsMenu() throws Exception {
        MIHMainActivity home = firstStart();
        assertEquals("Tickets", ((TextView) home.findViewById(R.id.main_left_navigation_menu)).getText().toString());
        assertEquals("Arena", ((TextView) home.findViewById(R.id.main_right_navigation_menu)).getText().toString());
    }

    @Test
    public void secondStartSkipsEulaAndOnboarding() throws Exception {
        firstStart();
        // Only in-memory state is reset, as in a restarted process; the data the first start
        // stored stays.
        AppRun.newProcess();
        AppRun.launch(MIHSplashScreenActivity.class);
        Activity eula = AppRun.next(60000);
        // The EULA screen is still started but is already finishing, so the stored acceptance was
        // read and it hands on to home at once.
        assertTrue(eula instanceof MIHEulaAgreementActivity && eula.isFinishing());
        Activity home = AppRun.next(3000);
        assertEquals(MIHMainActivity.class, home.getClass());
        assertEquals("Tickets", ((TextView) home.findViewById(R.id.main_left_navigation_menu)).getText().toString());
        assertEquals("Arena", ((TextView) home.findViewById(R.id.main_right_navigation_menu)).getText().toString());
    }

    @Test
    public void firstStartWithoutNetworkShowsTheDialog() throws Exception {
        AppRun.newProcess();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees no connection when the splash screen checks at
        // launch.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = AppRun.launch(MIHSplashScreenActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Network Available", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, no other screen starts within a second, and the
        // splash screen itself finishes.
        assertEquals(null, AppRun.next(1000));
        assertTrue(splash.isFinishing());
    }
}
