package com.zaldevel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevel.frontend.activities.MIHEulaAgreementActivity;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHSplashScreenActivity;
import com.zaldevel.frontend.activities.OnBoardingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the launcher MIHSplashScreenActivity on the stand-in server's data, a first run with no stored
 * data, as a new user's. Each screen is printed and saved as target/app-N-Screen.png; the EULA gets Accept pressed and
 * the onboarding its Next/Done, up to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRun.newProcess();
        Activity screen = AppRun.launch(MIHSplashScreenActivity.class);
        for (int n = 1; screen != null; n++) {
            AppRun.idle(screen instanceof MIHMainActivity ? 5000 : 1000);
            String name = "target/app-" + n + "-" + screen.getClass().getSimpleName() + ".png";
            AppRun.savePng(screen, new File(name));
            System.out.println("== " + screen.getClass().getSimpleName() + " (" + name + ")\n" + AppRun.screenText(screen));
            Activity next = screen instanceof MIHMainActivity ? null : AppRun.next(n == 1 ? 60000 : 3000);
            while (next == null && (screen instanceof MIHEulaAgreementActivity || screen instanceof OnBoardingActivity)) {
                View button = screen instanceof OnBoardingActivity
                        ? ((ViewGroup) screen.findViewById(R.id.on_boarding_component)).getChildAt(1)
                        : screen.findViewById(R.id.agreement_accept_button);
                System.out.println("(presses " + AppRun.screenText(button).trim() + ")");
                button.performClick();
                next = AppRun.next(3000);
            }
            screen = next;
        }
    }
}
