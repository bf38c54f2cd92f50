package com.zaldevel.frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHQuizEulaActivity;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.modules.services.api.DatabaseHandlerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/**
 * A link or push the splash hands over (pushDeepUrl) opens its screen from the home screen, at its start or while it
 * runs; the home screen puts the menu's shortcuts on the launcher icon.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /** Whether the app asked to start the activity (any start since the last look). */
    private static boolean started(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        boolean found = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
        }
        return found;
    }

    @Test
    public void handedOverLinkAndLaterPushOpenTheirScreensAndShortcutsAreSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.start();
        Screens.delta(new Intent(app, DatabaseHandlerService.class).putExtra("isFromSplash", true));
        ActivityController<MIHMainActivity> home = Robolectric.buildActivity(MIHMainActivity.class,
                new Intent(app, MIHMainActivity.class).putExtra("pushDeepUrl", "zaldevel://screen/trivia")).setup();
        assertTrue(started(MIHTriviaEulaActivity.class));

        home.newIntent(new Intent(app, MIHMainActivity.class).putExtra("pushDeepUrl", "zaldevel://screen/quiz"));
        assertTrue(started(MIHQuizEulaActivity.class));

        Set<String> shortcuts = new HashSet<>();
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.add(shortcut.getShortLabel() + " " + shortcut.getIntent().getStringExtra("pushDeepUrl"));
        }
        assertEquals(Set.of("Tickets zaldevel://screen/tickets", "Schedule zaldevel://screen/mh_team/schedule"), shortcuts);
    }
}
