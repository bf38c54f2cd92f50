package com.welvelia.zaldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.welvelia.activities.gpmenuitems.GoogleMapRouteEndOverlay;
import com.welvelia.activities.gpmenuitems.GoogleMapRouteOverlay;
import com.welvelia.activities.gpmenuitems.TabBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide app's jobs from its tab bar (maps, twitter, live poll and push, promos, survey), on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    @Before
    public void setUp() throws Exception {
        GuideRun.newProcess();
        TabBar.tabBarC2DM_AppIsExecuting = 0;
    }

    /** The guide app's start (programs downloaded, first intro page), then the tab bar, then the named tab. */
    static Activity tab(String title) throws Exception {
        GuideRun.launch(Main.class);
        GuideRun.next(60000);
        TabBar.flag = true;
        TabBar.tabIndex = 0;
        return click(GuideRun.launch(TabBar.class), title);
    }

    /** Clicks the shown view with this text (or its clickable parent) and returns the screen it starts, null when none in 5 s. */
    static Activity click(Activity screen, String text) throws Exception {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("No \"" + text + "\" on " + screen.getClass().getSimpleName() + ":\n" + GuideRun.screenText(screen));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        return GuideRun.next(5000);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Lets the screen's worker threads run until it shows the text (10 s at most); returns the screen's text. */
    static String waitFor(Activity screen, String text) throws Exception {
        for (int i = 0; i < 50 && find(screen.getWindow().getDecorView(), text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        String shown = GuideRun.screenText(screen);
        assertTrue(shown, shown.contains(text));
        return shown;
    }

    @Test
    public void twitterListsTheAccountsTweetsNewestFirstWithTheTweetAndItsAuthor() throws Exception {
        Activity tweets = click(tab("More"), "Museum tweets");
        String list = waitFor(tweets, "New: a river gallery opens in spring");
        assertTrue(list, list.indexOf("New: a river gallery") < list.indexOf("The great hall is open late on Friday"));

        Activity tweet = click(tweets, "The great hall is open late on Friday");
        assertTrue(GuideRun.screenText(tweet).contains("The great hall is open late on Friday"));
        Activity author = click(tweet, "citymuseum");
        waitFor(author, "Art and history, open daily");
        assertTrue(GuideRun.screenText(author).contains("By the river"));
    }

    @Test
    public void signingInToTwitterPostsTheNewTweet() throws Exception {
        Activity tweets = click(tab("More"), "Museum tweets");
        tweets.findViewById(R.id.nextbtn).performClick();
        Activity account = GuideRun.next(5000);
        List<EditText> fields = editTexts(account.getWindow().getDecorView(), new java.util.ArrayList<>());
        fields.get(0).setText("citymuseum");
        fields.get(1).setText("river");
        account.findViewById(R.id.nextbtn).performClick();
        Activity compose = GuideRun.next(10000);
        assertNotNull(compose);
        editTexts(compose.getWindow().getDecorView(), new java.util.ArrayList<>()).get(0).setText("Late opening tonight");
        compose.findViewById(R.id.nextbtn).performClick();
        for (int i = 0; i < 50 && GuideRun.server.posted.get("twitter/statuses") == null; i++)
            Thread.sleep(100);

        assertEquals(List.of("Late opening tonight"), GuideRun.server.posted.get("twitter/statuses"));
    }

    static List<EditText> editTexts(View v, List<EditText> found) {
        if (v instanceof EditText)
            found.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                editTexts(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    static <T extends View> List<T> views(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v))
            found.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                views(((ViewGroup) v).getChildAt(i), type, found);
        return found;
    }

    @Test
    public void theImageMapPageOpensWithItsMapImage() throws Exception {
        Activity map = click(tab("More"), "Museum map");

        assertTrue(GuideRun.screenText(map).contains("Museum map\nGround floor"));
        assertEquals(1, views(map.getWindow().getDecorView(), com.welvelia.activities.intropages.map.MapControl.class, new java.util.ArrayList<>()).size());
    }

    @Test
    public void streetMapsShowThePlacesNearbyAndTheRouteWithItsEnds() throws Exception {
        Activity more = tab("More");
        Activity places = click(more, "Around the museum");
        MapView map = places.findViewById(R.id.mapview);
        assertEquals(3, map.getOverlays().stream().filter(o -> o instanceof com.welvelia.activities.gpmenuitems.POIMapItemizedOverlay)
                .mapToInt(o -> ((com.welvelia.activities.gpmenuitems.POIMapItemizedOverlay) o).size()).sum());

        Activity route = click(more, "Directions");
        List<?> overlays = ((MapView) route.findViewById(R.id.mapview)).getOverlays();
        assertEquals(2, overlays.stream().filter(o -> o instanceof GoogleMapRouteOverlay).count());
        assertEquals(2, overlays.stream().filter(o -> o instanceof GoogleMapRouteEndOverlay).count());
    }

    /** A push through the C2DM stand-in: its broadcast hands the message to the app's receiver service. */
    static void push(String type, int state, long id, String alert) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data.xcoNType", type)
                .putExtra("data.xcoNState", String.valueOf(state)).putExtra("data.xcoNID", String.valueOf(id)).putExtra("data.Alert", alert);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        do
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!push.getAction().equals(service.getAction()));
        Robolectric.buildIntentService(com.welvelia.zaldevel.C2DMReceiver.class, service).create().handleIntent();
    }

    @Test
    public void theLivePollIsPlayedItsAnswerPostedAndItsPushedWinnerSeesThePromo() throws Exception {
        Activity quiz = click(tab("More"), "Live quiz");
        waitFor(quiz, quiz.getString(R.string.txtContinue));
        quiz.findViewById(R.id.page1_play).performClick();
        Activity question = GuideRun.next(10000);
        waitFor(question, "Who painted River at dawn?");
        click(question, "Ada Marsh");
        question.findViewById(R.id.page2_mc_send_answer).performClick();
        Activity thanks = GuideRun.next(5000);
        for (int i = 0; i < 50 && GuideRun.server.posted.get("PostLivePollResponse") == null; i++)
            Thread.sleep(100);
        String posted = GuideRun.server.posted.get("PostLivePollResponse").get(0);
        assertTrue(posted, posted.contains("<LPID>9601</LPID>") && posted.contains("<EAID>9611</EAID>"));

        push("LIVE_POLL", 2, 9601, "The quiz has a winner");
        Activity alert = GuideRun.next(5000);
        AlertDialog dialog = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && "The quiz has a winner".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                dialog = (AlertDialog) d;
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity winner = GuideRun.next(5000);
        Activity promo = GuideRun.next(10000);
        waitFor(promo, "Shop offer");
    }

    @Test
    public void aPushWhileTheTabBarIsNotShownGoesToTheStatusBarAndItsTapOpensTheLiveNews() throws Exception {
        GuideRun.launch(Main.class);
        GuideRun.next(60000);
        GuideRun.server.pendingNotifications.add("<Notification><NT>LIVE_NEWS</NT><State>1</State><ID>9501</ID><A>The river gallery is open again</A></Notification>");
        push("LIVE_NEWS", 1, 9501, "The river gallery is open again");
        GuideRun.next(5000);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(9501);
        assertEquals("The river gallery is open again", n.tickerText.toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        Robolectric.buildActivity(Main.class, open).setup();
        Activity news = GuideRun.next(60000);
        while (news != null && !(news instanceof com.welvelia.activities.gpmenuitems.HTMLPageMenuItem))
            news = GuideRun.next(20000);
        assertNotNull(news);
        waitFor(news, "Museum news");
    }

    @Test
    public void offersShowTheProgramsPromoPage() throws Exception {
        Activity promo = click(tab("More"), "Offers");
        waitFor(promo, "Shop offer");
    }

    @Test
    public void theSurveyOpensFromTheMenu() throws Exception {
        Activity survey = click(tab("More"), "Visitor survey");
        waitFor(survey, "Tell us about your visit");
    }
}
