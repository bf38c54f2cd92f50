package com.zaldevel.frontend;

import static com.zaldevel.AppRun.at;
import static com.zaldevel.frontend.Screens.nextStarted;
import static com.zaldevel.frontend.Screens.open;
import static com.zaldevel.frontend.Screens.texts;
import static com.zaldevel.frontend.Screens.waitFor;
import static com.zaldevel.frontend.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import com.urbanairship.UAirship;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHSettingsActivity;
import com.zaldevel.frontend.activities.MIHWebViewActivity;
import com.zaldevel.utilities.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;

/** The settings screen opened by its route, on the stand-in CMS settings and custom services. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.start();
        // A season-ticket member signed in with the ticket SDK, as its sign-in and the member look-up leave it.
        AppSettings.setTM_ID(app, "70012345");
        AppSettings.setTM_EMAIL(app, "fan@example.com");
        AppSettings.setPresenceSDKLogin(app, true);
        AppSettings.setSTMUser(app, true);
        AppSettings.setSTMCallResponse(app, "{}");
    }

    @Test
    public void settingsShowSwitchesThatSetPushTagsLinksVersionHelpAndSignOut() throws Exception {
        Screens.route("zaldevel://screen/settings");
        Intent intent = nextStarted();
        assertEquals(MIHSettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = open(intent);
        View screen = settings.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Morgan Lee"));
        // The settings column takes the host's width (the fragment inflates it without a parent).
        assertEquals(settings.findViewById(R.id.fragmentLayout).getWidth(),
                ((View) screen.findViewById(R.id.notificationContainer).getParent()).getWidth());
        // The help rows' words sit inside their tappable containers.
        assertEquals(screen.findViewById(R.id.callLinearLayout), screen.findViewById(R.id.helpCallLabel).getParent());
        // Section and row labels show their words.
        assertTrue(texts(screen).containsAll(java.util.List.of("Push Notifications", "Account", "Tickets", "Wallet", "Need Help?", "Call", "Email")));
        assertTrue(texts(screen).containsAll(java.util.List.of("Game alerts", "Tip-off", "Final score", "Breaking news", "Offers",
                "Privacy policy", "555-0142")));
        assertTrue(texts(screen).stream().anyMatch(t -> t.endsWith(" v5.4.7 (547)")));
        // Section titles stand above their rows, a link's arrow on its title's line; the member sees the wallet's words.
        assertTrue(at(withText(screen, "Push Notifications"))[1] < at(withText(screen, "Tip-off"))[1]);
        View privacy = withText(screen, "Privacy policy");
        assertEquals(at(privacy)[1], at(((View) privacy.getParent()).findViewById(R.id.arrowTextView))[1]);
        assertTrue(texts(screen).contains("Your wallet is ready."));
        // Review terms' arrow shows at the end of its label's line.
        View terms = screen.findViewById(R.id.reviewTermsTextView);
        ImageView termsArrow = screen.findViewById(R.id.reviewTermsTextViewImageView);
        assertTrue(termsArrow.isShown() && termsArrow.getDrawable() != null && at(termsArrow)[0] >= at(terms)[0] + terms.getWidth()
                && at(termsArrow)[1] < at(terms)[1] + terms.getHeight());

        // The switches as the CMS sets them are the channel's tags; turning one on adds its tag.
        Set<String> tags = UAirship.shared().getChannel().getTags();
        assertTrue(tags.containsAll(java.util.List.of("tipoff", "final", "offers")));
        assertFalse(tags.contains("news"));
        View newsRow = (View) withText(screen, "Breaking news").getParent();
        ((Switch) newsRow.findViewById(R.id.notificationSwitchButton)).performClick();
        assertTrue(UAirship.shared().getChannel().getTags().contains("news"));

        // An info link with a url opens in the app's web view.
        View link = withText(screen, "Privacy policy");
        while (link.getParent() != screen.findViewById(R.id.linkContainer)) {
            link = (View) link.getParent();
        }
        link.performClick();
        Intent web = nextStarted();
        assertEquals(MIHWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/custom/privacy", web.getStringExtra("url"));

        // The Edit profile row shows only for SharedPreference.isUserLoggedIn, which nothing sets.
        assertEquals(View.GONE, screen.findViewById(R.id.editProfileContainer).getVisibility());

        // Sign out asks with the CMS message first.
        Button signOut = screen.findViewById(R.id.signOutButton);
        assertEquals(settings.getString(R.string.sign_out_button), signOut.getText().toString());
        // The screen scrolls down to it.
        ((ScrollView) signOut.getParent().getParent()).scrollTo(0, signOut.getTop());
        Screens.later(0);
        assertTrue(signOut.getHeight() > 0 && signOut.getGlobalVisibleRect(new Rect()));
        screen.findViewById(R.id.signOutButton).performClick();
        // A frame lets the dialog's show message (and its buttons' listeners) through.
        Screens.later(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("You have been logged out."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.later(0);
        assertEquals(View.GONE, screen.findViewById(R.id.loadingContainer).getVisibility());

        // Not signed in: no wallet words for after the sign-in.
        AppSettings.setPresenceSDKLogin(app, false);
        Screens.route("zaldevel://screen/settings");
        Activity guest = open(nextStarted());
        waitFor(() -> texts(guest.getWindow().getDecorView()).contains("Pay with your member wallet."));
        assertFalse(texts(guest.getWindow().getDecorView()).contains("Your wallet is ready."));
    }

    @Test
    public void logOutInEitherSignOutDialogSignsTheMemberOutAndHidesTheLoader() throws Exception {
        for (int signOut : new int[] {R.id.signOutButton, R.id.signoutTextView}) {
            AppSettings.setTM_ID(app, "70012345");
            AppSettings.setPresenceSDKLogin(app, true);
            AppSettings.setSTMUser(app, true);
            Screens.route("zaldevel://screen/settings");
            Activity settings = open(nextStarted());
            View screen = settings.getWindow().getDecorView();
            waitFor(() -> texts(screen).contains("Morgan Lee"));
            screen.findViewById(signOut).performClick();
            Screens.later(100);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.later(0);
            // Signed out: the loader is gone, the tickets offer the sign-in again, the wallet's after-login part hides.
            assertEquals(View.GONE, screen.findViewById(R.id.loadingContainer).getVisibility());
            assertFalse(AppSettings.getPresenceSDKLogin(app));
            assertEquals("", AppSettings.getTM_ID(app));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tmLoginTextView).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.containerLayoutPayLinearLayout).getVisibility());
        }
    }

    @Test
    public void memberWhoSignsInWhileSettingsAreOpenSeesTheWalletPayOnReturn() throws Exception {
        // First shown signed out: the wallet's after-login part is hidden.
        AppSettings.setPresenceSDKLogin(app, false);
        Screens.route("zaldevel://screen/settings");
        Intent intent = nextStarted();
        ActivityController<MIHSettingsActivity> controller = Robolectric.buildActivity(MIHSettingsActivity.class, intent).setup();
        View screen = controller.get().getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Pay with your member wallet."));
        assertEquals(View.GONE, screen.findViewById(R.id.containerLayoutPayLinearLayout).getVisibility());

        // The member signs in with the ticket SDK and comes back to the screen.
        AppSettings.setPresenceSDKLogin(app, true);
        controller.pause().resume();
        waitFor(() -> texts(screen).contains("Morgan Lee"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.containerLayoutPayLinearLayout).getVisibility());
        assertTrue(texts(screen).contains("Your wallet is ready."));
    }
}
