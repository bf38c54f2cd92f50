package com.zaldevel.frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.zaldevel.AppRun;
import com.zaldevel.frontend.activities.MIHArticleActivity;
import com.zaldevel.frontend.activities.MIHEulaAgreementActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHQuizEulaActivity;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.utilities.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/**
 * A link in the splash's intent data, or a push's pushDeepUrl, goes through the splash and the EULA check to the home
 * screen, which opens its screen; a push while the home screen runs opens its screen; the home screen puts the menu's
 * shortcuts on the launcher icon.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /** A returning user's start (EULA accepted, onboarding seen) from the intent, to the screen the home screen opens. */
    private static Activity throughTheSplash(Intent intent) throws Exception {
        AppRun.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // A first start's onboarding drops the link (the EULA screen hands the onboarding no extras).
        SharedPreference.setEulaLoadedFirstTime(app, true);
        SharedPreference.setNewGDPREulaLoadedTime(app, true);
        SharedPreference.setOnBoardingShown(app, true);
        Robolectric.buildActivity(MIHSplashScreenActivity.class, intent).setup();
        assertEquals(MIHEulaAgreementActivity.class, AppRun.next(60000).getClass());
        assertEquals(MIHMainActivity.class, AppRun.next(3000).getClass());
        return AppRun.next(3000);
    }

    @Test
    public void linkInTheSplashIntentDataOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The VIEW intent the system sends for the link, to the activity the manifest's filter names.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zaldevel://screen/feed/article/feed_01"));
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(MIHSplashScreenActivity.class.getName(), link.getComponent().getClassName());
        Activity article = throughTheSplash(link);
        assertTrue(article instanceof MIHArticleActivity);
        Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("Breakers hold off Herons late"));
    }

    @Test
    public void openedPushGoesThroughTheSplashToItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An opened push starts the app's launcher activity with the push's extras.
        Intent push = new Intent(app, MIHSplashScreenActivity.class).putExtra("pushDeepUrl", "zaldevel://screen/trivia");
        assertTrue(throughTheSplash(push) instanceof MIHTriviaEulaActivity);
    }

    @Test
    public void pushWhileTheHomeScreenRunsOpensItsScreenAndShortcutsAreSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.start();
        ActivityController<MIHMainActivity> home = Robolectric.buildActivity(MIHMainActivity.class).setup();
        home.newIntent(new Intent(app, MIHMainActivity.class).putExtra("pushDeepUrl", "zaldevel://screen/quiz"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MIHQuizEulaActivity.class.getName(), started.getComponent().getClassName());

        Set<String> shortcuts = new HashSet<>();
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.add(shortcut.getShortLabel() + " " + shortcut.getIntent().getStringExtra("pushDeepUrl"));
        }
        assertEquals(Set.of("Tickets zaldevel://screen/tickets", "Schedule zaldevel://screen/mh_team/schedule"), shortcuts);
    }
}
