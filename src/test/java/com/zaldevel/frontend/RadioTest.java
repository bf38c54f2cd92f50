/*
 * Starts the app's state with Screens.start and runs DatabaseHandlerService as the splash does. It
 * then declares the two radio streams to ShadowMediaPlayer, opens the home screen and waits until
 * both radio statuses read "prepare". Finally it routes to a game screen and taps its play icon.
 * The checks read the static players of RadioManager, which keep their state across the home and
 * game screens.
 */
package com.zaldevel.frontend;

import static com.zaldevel.frontend.Screens.nextStarted;
import static com.zaldevel.frontend.Screens.open;
import static com.zaldevel.frontend.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHMainGameActivity;
import com.zaldevel.modules.radio.RadioManager;
import com.zaldevel.modules.services.api.DatabaseHandlerService;
import com.zaldevel.utilities.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The play-by-play radio: streams from the config prepared by the home screen, played from the game screen. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * Each stream address must match the address the app gives its player, or the media info
     * declared for it does not apply.
     */
    private static final String ENGLISH = "http://127.0.0.1:8089/radio/english.wav";
    private static final String SPANISH = "http://127.0.0.1:8089/radio/spanish.wav";

    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.start();
        // The isFromSplash extra makes the data job run as it does from the splash.
        Screens.delta(new Intent(app, DatabaseHandlerService.class).putExtra("isFromSplash", true));
        // The media player's decoder is not there under Robolectric: the two streams are declared to it.
        for (String stream : new String[]{ENGLISH, SPANISH}) {
            // The DataSource is built from a Context and a Uri so that it matches the source the
            // app's player sets. The MediaInfo gives a 60,000 ms duration and no preparation
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(stream)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    @Test
    public void homePreparesBothStreamsAndTheGameScreenPlaysTheEnglishOne() throws Exception {
        open(new Intent(app, MIHMainActivity.class));
        // The English station's .pls is resolved to its stream; the Spanish address is the stream.
        waitFor(() -> AppSettings.getRadioStatus(app).equals("prepare") && AppSettings.getRadioSpanishStatus(app).equals("prepare"));
        assertEquals(ENGLISH, AppSettings.getRadioWorkingURL(app));
        // Preparing the stream does not start it; playing starts only with the tap on the game
        // screen.
        assertFalse(RadioManager.player.isPlaying());

        // The route opens the game screen by its game id. The started intent is fetched next and
        // the screen is built from it.
        Screens.route("zaldevel://screen/game/detail/0022500007?league_id=00&year=2025");
        Intent game = nextStarted();
        assertEquals(MIHMainGameActivity.class.getName(), game.getComponent().getClassName());
        Activity screen = open(game);
        // The play icon may be missing or hidden until the game data arrives, so both its presence
        // and isShown() are awaited.
        waitFor(() -> screen.findViewById(R.id.nowPlayingPlayRadioIconTV) != null
                && screen.findViewById(R.id.nowPlayingPlayRadioIconTV).isShown());
        screen.findViewById(R.id.nowPlayingPlayRadioIconTV).performClick();
        // The tap starts only the English player; the Spanish one stays idle.
        assertTrue(RadioManager.player.isPlaying());
        assertFalse(RadioManager.spanishPlayer.isPlaying());
    }
}
