package com.welvelia.zaldevel;

import android.app.Activity;
import android.view.View;

import com.welvelia.activities.gpmenuitems.TabBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: Main on the stand-in server's data. Each screen is printed and saved as
 * target/guide-app-N-Screen.png; an intro page that waits for the user gets its Next pressed, up to the tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideAppStart {
    @Test
    public void start() throws Exception {
        GuideRun.newProcess();
        Activity screen = GuideRun.launch(Main.class);
        for (int n = 1; screen != null; n++) {
            Activity next = GuideRun.next(n == 1 ? 60000 : 3000);
            String name = "target/guide-app-" + n + "-" + screen.getClass().getSimpleName() + ".png";
            GuideRun.savePng(screen, new File(name));
            System.out.println("== " + screen.getClass().getSimpleName() + " (" + name + ")\n" + GuideRun.screenText(screen));
            if (next == null) {
                View nextButton = screen.findViewById(R.id.nextbtn);
                if (screen instanceof TabBar || nextButton == null || !nextButton.isShown())
                    break;
                nextButton.performClick();
                next = GuideRun.next(3000);
            }
            screen = next;
        }
    }
}
