package com.welvelia.zaldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevel.AppRun;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.GoogleMapRouteEndOverlay;
import com.welvelia.activities.gpmenuitems.GoogleMapRouteOverlay;
import com.welvelia.activities.gpmenuitems.HTMLPageMenuItem;
import com.welvelia.activities.gpmenuitems.PromoMenuItem;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.intropages.GetEmailIntroPage;
import com.welvelia.activities.intropages.InfoIntroPage;
import com.welvelia.activities.intropages.VisitLengthIntroPage;
import com.welvelia.activities.intropages.WelcomePage;
import com.welvelia.activities.intropages.map.PinControl;
import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.xmlparsers.ParseLivePolls;
import com.welvelia.dataaccess.xmlparsers.ParseResponse;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.xml.sax.InputSource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The guide app's jobs from its start or its tab bar, on the stand-in server's data: twitter, image and street maps,
 * promos, live poll, pushes (in-app alert and status bar), live news and promos, survey and the posted responses.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    @Before
    public void setUp() throws Exception {
        GuideRun.newProcess();
        TabBar.tabBarC2DM_AppIsExecuting = 0; // a fresh process: no tab bar screen alive
    }

    /**
     * The guide app's start: programs downloaded, the welcome page, and the first intro page the welcome page moves on
     * to by itself (1.5 s later; left pending, that start would be taken for the screen of a later step).
     */
    static Activity start() throws Exception {
        GuideRun.launch(Main.class);
        GuideRun.next(60000);
        return GuideRun.next(5000);
    }

    /** The guide app's start, then the tab bar, then the named tab. */
    static Activity tab(String title) throws Exception {
        start();
        TabBar.flag = true;
        TabBar.tabIndex = 0;
        return click(GuideRun.launch(TabBar.class), title);
    }

    /** Clicks the shown view with this text (or its clickable parent; null: the Next button) and returns the screen it starts, null when none in 5 s. */
    static Activity click(Activity screen, String text) throws Exception {
        View v = text == null ? screen.findViewById(R.id.nextbtn) : find(screen.getWindow().getDecorView(), text);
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with real fonts, as on a device
    public void twitterListsTheAccountsTweetsNewestFirstOpensATweetAndItsAuthorAndPostsAfterSignIn() throws Exception {
        Activity tweets = click(tab("More"), "Museum tweets");
        String list = waitFor(tweets, "New: a river gallery opens in spring");
        assertTrue(list, list.indexOf("New: a river gallery") < list.indexOf("The great hall is open late on Friday"));

        // Scrolled to its end, the list (13 tweets of the accounts' first pages, then Load more) shows its last tweet and
        // whole Load more row above the bar TwitterMenuItem lays over the screen (55 px, 80 px above the display's bottom).
        ListView lv = views(tweets.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        assertEquals(14, lv.getCount());
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        tweets.findViewById(android.R.id.content).getLocationInWindow(at);
        int barTop = at[1] + ScreenDims.DEVICE_DISPLAY_HEIGHT - 80;
        lv.getLocationInWindow(at);
        assertTrue(at[1] >= 0 && at[1] + lv.getHeight() <= barTop);
        assertEquals(lv.getCount() - 1, lv.getLastVisiblePosition());
        for (View row : new View[] { lv.getChildAt(lv.getChildCount() - 2), lv.getChildAt(lv.getChildCount() - 1) })
            assertTrue(row.getTop() >= 0 && row.getBottom() <= lv.getHeight());
        // A finger's tap on Load more adds the older tweets (the first account's second page).
        View more = find(lv, "Load more");
        more.getLocationInWindow(at);
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
            tweets.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + more.getWidth() / 2, at[1] + more.getHeight() / 2, 0));
        GuideRun.next(3000);
        lv = views(tweets.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        assertEquals(16, lv.getCount());
        // The reload that Load more runs keeps the one bottom bar (with its refresh button) the first load laid.
        assertEquals(1, views(tweets.getWindow().getDecorView(), ImageButton.class, new ArrayList<>()).stream()
                .filter(b -> b.getDrawable() != null && shadowOf(b.getDrawable()).getCreatedFromResId() == R.drawable.round_back).count());
        lv.setSelection(0); // back to the top, where the tweet tapped next is
        shadowOf(Looper.getMainLooper()).idle();

        Activity tweet = click(tweets, "The great hall is open late on Friday");
        assertTrue(GuideRun.screenText(tweet).contains("The great hall is open late on Friday"));
        Activity author = click(tweet, "citymuseum");
        waitFor(author, "Art and history, open daily");
        assertTrue(GuideRun.screenText(author).contains("By the river"));

        // The title bar's button (new tweet) shows, and leads to the sign-in.
        assertTrue(tweets.findViewById(R.id.nextbtn).isShown());
        tweets.findViewById(R.id.nextbtn).performClick();
        Activity account = GuideRun.next(5000);
        account.findViewById(R.id.nextbtn).performClick(); // nothing entered: the screen says what it needs
        assertEquals("Please enter your user name and password.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        List<EditText> fields = views(account.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText("citymuseum");
        fields.get(1).setText("river");
        // Its fields are one line high, and at 320x470 (Robolectric's default screen, texts measured with real fonts) its
        // remember row shows NO whole, at its art's width, after Remember password and YES.
        assertTrue(fields.get(0).getHeight() < 60 && fields.get(1).getHeight() < 60);
        View no = ((ViewGroup) ((ViewGroup) account.findViewById(R.id.llMiddle)).getChildAt(2)).getChildAt(2);
        assertEquals(no.getBackground().getIntrinsicWidth(), no.getWidth());
        account.findViewById(R.id.nextbtn).performClick();
        Activity compose = GuideRun.next(10000);
        // The sign-in's worker thread ends once it has shown what it had to (its looper quits), keeping no screen alive.
        java.util.function.LongSupplier signIns = () -> Thread.getAllStackTraces().values().stream()
                .filter(frames -> java.util.Arrays.stream(frames).anyMatch(f -> f.getClassName().startsWith(account.getClass().getName())))
                .count();
        for (int i = 0; i < 50 && signIns.getAsLong() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(0, signIns.getAsLong());
        compose.findViewById(R.id.nextbtn).performClick(); // an empty tweet is not sent
        assertEquals("Please write your tweet first.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Its cancel, the title bar's BACK, shows its word in white on its blue, as the intro pages do.
        assertEquals(Color.WHITE, ((TextView) compose.findViewById(R.id.backbtn)).getCurrentTextColor());
        views(compose.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("Late opening tonight");
        compose.findViewById(R.id.nextbtn).performClick();
        for (int i = 0; i < 50 && GuideRun.server.posted.get("twitter/statuses") == null; i++)
            Thread.sleep(100);

        assertEquals(List.of("Late opening tonight"), GuideRun.server.posted.get("twitter/statuses"));
    }

    @Test
    public void aTweetThatCannotBePostedStaysWithItsTextAndTheScreenSaysSo() throws Exception {
        Activity tweets = click(tab("More"), "Museum tweets");
        tweets.findViewById(R.id.nextbtn).performClick();
        Activity account = GuideRun.next(5000);
        List<EditText> fields = views(account.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText("citymuseum");
        fields.get(1).setText("river");
        account.findViewById(R.id.nextbtn).performClick();
        Activity compose = GuideRun.next(10000);
        EditText message = views(compose.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
        message.setText("Late opening tonight");
        // The network is gone when Send is tapped: nothing answers at Twitter's address.
        String host = System.getProperty("twitterapime.host");
        System.setProperty("twitterapime.host", "http://127.0.0.1:9");
        try {
            compose.findViewById(R.id.nextbtn).performClick();
            for (int i = 0; i < 50 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null && !compose.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
        } finally {
            if (host == null)
                System.clearProperty("twitterapime.host");
            else
                System.setProperty("twitterapime.host", host);
        }
        assertEquals("Posting is unsuccessful.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!compose.isFinishing());
        assertEquals("Late opening tonight", message.getText().toString());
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
    public void theImageMapShowsItsPinsAndATappedPinsName() throws Exception {
        Activity map = click(tab("More"), "Museum map");

        List<PinControl> pins = views(map.getWindow().getDecorView(), PinControl.class, new ArrayList<>());
        assertEquals(2, pins.size());
        for (PinControl pin : pins)
            if (pin.getPOI().name.equals("Cafe"))
                pin.performClick();
        String screen = GuideRun.screenText(map);
        assertTrue(screen, screen.contains("Cafe") && screen.contains("Coffee and cake"));
    }

    /** A tap on the map just above the point (a pin's marker stands on its point). */
    static void tap(MapView map, double lat, double lon) {
        Point p = map.getProjection().toPixels(new GeoPoint((int) (lat * 1e6), (int) (lon * 1e6)), null);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void streetMapsShowThePlacesNearbyAndTheRouteWithItsEnds() throws Exception {
        Activity more = tab("More");
        Activity places = click(more, "Around the museum");
        MapView map = places.findViewById(R.id.mapview);
        tap(map, 51.5090, -0.1250);
        String screen = GuideRun.screenText(places);
        assertTrue(screen, screen.contains("River Cafe"));

        Activity route = click(more, "Directions");
        MapView routeMap = route.findViewById(R.id.mapview);
        shadowOf(Looper.getMainLooper()).idle(); // the map's span, once it has its size
        List<?> overlays = routeMap.getOverlays();
        assertEquals(2, overlays.stream().filter(o -> o instanceof GoogleMapRouteOverlay).count());
        assertEquals(2, overlays.stream().filter(o -> o instanceof GoogleMapRouteEndOverlay).count());
        assertTrue(routeMap.getLatitudeSpan() + " µ°", routeMap.getLatitudeSpan() < 100000); // streets, not the world
        for (GeoPoint end : List.of(new GeoPoint(51507200, -127600), new GeoPoint(51501000, -124000))) {
            Point p = routeMap.getProjection().toPixels(end, null);
            assertTrue(p + " out of the map's view", p.x > 0 && p.y > 0 && p.x < routeMap.getWidth() && p.y < routeMap.getHeight());
        }
        tap(routeMap, 51.5072, -0.1276); // the pin of the great hall's objects
        screen = GuideRun.screenText(route);
        assertTrue(screen, screen.contains("Great hall"));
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
        Robolectric.buildIntentService(C2DMReceiver.class, service).create().handleIntent();
    }

    @Test
    public void offersShowThePromoTheLivePollIsPlayedAndPostedItsWinnerAndALivePromoArePushed() throws Exception {
        Activity more = tab("More");
        assertEquals(PromoMenuItem.class, click(more, "Offers").getClass());
        Activity quiz = click(more, "Live quiz");
        waitFor(quiz, quiz.getString(R.string.txtContinue));
        quiz.findViewById(R.id.page1_play).performClick();
        Activity question = GuideRun.next(10000);
        waitFor(question, "Who painted River at dawn?");
        click(question, "Ada Marsh");
        question.findViewById(R.id.page2_mc_send_answer).performClick();
        GuideRun.next(5000); // the thanks page, which posts the answer
        for (int i = 0; i < 50 && GuideRun.server.posted.get("PostLivePollResponse") == null; i++)
            Thread.sleep(100);
        String posted = GuideRun.server.posted.get("PostLivePollResponse").get(0);
        assertTrue(posted, posted.contains("<LPID>9601</LPID>") && posted.contains("<EAID>9611</EAID>"));

        push("LIVE_POLL", 2, 9601, "The quiz has a winner");
        GuideRun.next(5000); // the alert screen
        alert("The quiz has a winner").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GuideRun.next(5000); // the winner screen, which opens the winners' promo
        Activity promo = GuideRun.next(10000);
        waitFor(promo, "Shop offer");
        assertEquals(PromoMenuItem.class, promo.getClass());

        push("LIVE_PROMO", 1, 9701, "This week in the shop");
        GuideRun.next(5000);
        alert("This week in the shop").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(GuideRun.next(10000), "This week only");
    }

    @Test
    public void aRejectedLivePollAnswerArrivingAfterBackShowsNoAlertOnTheThanksPageLeft() throws Exception {
        GuideRun.server.pendingNotifications.clear(); // no push that an earlier case announced comes before the quiz
        Activity quiz = click(tab("More"), "Live quiz");
        waitFor(quiz, quiz.getString(R.string.txtContinue));
        quiz.findViewById(R.id.page1_play).performClick();
        Activity question = GuideRun.next(10000);
        waitFor(question, "Who painted River at dawn?");
        click(question, "Ada Marsh");
        Activity thanks;
        int sent;
        synchronized (GuideRun.server.posted) { // the stand-in keeps its answer back while the test holds its record of posts
            sent = GuideRun.server.posted.getOrDefault("PostLivePollResponse", new ArrayList<>()).size();
            question.findViewById(R.id.page2_mc_send_answer).performClick();
            thanks = GuideRun.next(5000);
            thanks.findViewById(R.id.backbtn).performClick(); // back while the answer is on its way
        }
        for (int i = 0; i < 50 && GuideRun.server.posted.getOrDefault("PostLivePollResponse", new ArrayList<>()).size() == sent; i++)
            Thread.sleep(100);
        // The stand-in always accepts; the server's rejection of this answer, as the post hands it to its parser.
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader("<PostLivePollResponse_Response><ResponseStatus><Code>OK</Code></ResponseStatus>"
                + "<ConsumerNotification>Answers after the whistle do not count</ConsumerNotification></PostLivePollResponse_Response>")), new ParseResponse());
        for (int i = 0; i < 50 && thanks.findViewById(R.id.page3_spinner).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the answer reaches the screen left
        }
        assertEquals(View.GONE, thanks.findViewById(R.id.page3_spinner).getVisibility());
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse("an alert on the thanks page left", d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("Your response was not accepted."));
    }

    /** The in-app alert showing this message. */
    static AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                return (AlertDialog) d;
        throw new AssertionError("No alert " + message);
    }

    @Test
    public void aPushWhileTheTabBarIsNotShownGoesToTheStatusBarAndItsTapOpensTheLiveNews() throws Exception {
        assertTrue(start() instanceof InfoIntroPage);
        // The server keeps what it pushed pending, and sends it again with the program list.
        GuideRun.server.pendingNotifications.add("<Notification><NT>LIVE_NEWS</NT><State>1</State><ID>9501</ID><A>The river gallery is open again</A></Notification>");
        push("LIVE_NEWS", 1, 9501, "The river gallery is open again");
        GuideRun.next(5000);
        push("LIVE_NEWS", 1, 9502, "Late opening on Friday");
        GuideRun.next(5000);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(9501);
        assertEquals("The river gallery is open again", n.tickerText.toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(9501, open.getLongExtra("NotificationID", 0)); // the older entry opens its own item
        Robolectric.buildActivity(Main.class, open).setup();
        Activity news = GuideRun.next(60000);
        while (news != null && !(news instanceof HTMLPageMenuItem))
            news = GuideRun.next(20000);
        assertNotNull(news);
        waitFor(news, "Visit planner"); // the live news' menu item, a hosted page (the news opens hosted pages, type 32)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theVisitorsAnswersOnTheIntroPagesArePostedAsCustomerAndSurveyResponses() throws Exception {
        GuideRun.launch(Main.class);
        Activity page = GuideRun.next(60000);
        while (!(page instanceof SurveyIntroPage)) {
            if (page instanceof VisitLengthIntroPage)
                find(page.getWindow().getDecorView(), "Half a day").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            if (page instanceof GetEmailIntroPage)
                for (EditText field : views(page.getWindow().getDecorView(), EditText.class, new ArrayList<>()))
                    field.setText(String.valueOf(field.getHint()).toLowerCase().contains("mail") ? "ada@mail.example" : "Ada");
            page = page instanceof WelcomePage ? GuideRun.next(5000) : click(page, null);
        }
        waitFor(page, "Did you enjoy your visit?");
        page.findViewById(34).performClick(); // the first question's No, then its Yes: Yes shows picked, No unpicked
        page.findViewById(33).performClick();
        assertEquals(R.drawable.yesbtnhover, shadowOf(((ImageButton) page.findViewById(33)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.nobtn1, shadowOf(((ImageButton) page.findViewById(34)).getDrawable()).getCreatedFromResId());
        ((ViewGroup) find(page.getWindow().getDecorView(), "Make a Selection").getParent()).getChildAt(1).performClick(); // its list button
        Activity answers = GuideRun.next(5000);
        View sculpture = find(answers.getWindow().getDecorView(), "Sculpture");
        sculpture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sculpture.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        answers.findViewById(R.id.backbtn).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(answers).getResultIntent());
        assertTrue(GuideRun.screenText(page).contains("Sculpture"));
        // The open question (its heading and spacer leave its Done 39 px at 320x470, as measured with the device's
        // fonts) shows its Done whole, at its art's width within those 39 px, inside its row;
        // it saves the answer.
        ImageButton done = page.findViewById(50);
        View row = (View) done.getParent();
        int[] doneAt = AppRun.at(done), rowAt = AppRun.at(row);
        assertEquals(done.getDrawable().getIntrinsicWidth(), done.getWidth());
        assertTrue(done.getWidth() <= 39);
        assertTrue(doneAt[0] + done.getWidth() <= rowAt[0] + row.getWidth());
        ((EditText) page.findViewById(123)).setText("Open later on Sundays");
        done.performClick();
        assertTrue(click(page, null) instanceof TabBar);
        for (int i = 0; i < 50 && GuideRun.server.posted.get("PostSurveyResponses") == null; i++)
            Thread.sleep(100);

        String survey = GuideRun.server.posted.get("PostSurveyResponses").get(0);
        assertTrue(survey, survey.contains("<SID>701</SID>") && survey.contains("<QID>7201</QID><T>1</T><RN>1</RN>") && survey.contains("<RT>Sculpture</RT>"));
        assertTrue(survey, survey.contains("<QID>7203</QID><T>2</T><RN>0</RN><RT>Open later on Sundays</RT>"));
        for (int i = 0; i < 50 && GuideRun.server.posted.get("PostCustomerResponses") == null; i++)
            Thread.sleep(100);

        String customer = String.join("", GuideRun.server.posted.get("PostCustomerResponses"));
        assertTrue(customer, customer.contains("<N>CUSTOMER_VISITLENGTH</N><V>4</V>") && customer.contains("<N>CUSTOMER_EMAILADDR</N><V>ada@mail.example</V>"));
    }

    @Test
    public void eachOpenQuestionOfTheSurveyShowsItsOwnAnswerWhenThePageIsShownAgain() throws Exception {
        GuideRun.launch(Main.class);
        Activity page = GuideRun.next(60000);
        // The survey's page with a second open question after the first.
        DatabaseHelper.executeSQLQuery("INSERT INTO CM_SURVEYQUESTION (SurveyQuestionID, organizationID, TargetTitle, TargetDescription, exportPublicReference, type, maxAnswer, questionSequence, surveyPageID) "
                + "VALUES (7204, 1001, 'Anything to add?', 'A word or two', 'Q4', 2, 100, 4, 7101)");
        while (!(page instanceof SurveyIntroPage))
            page = page instanceof WelcomePage ? GuideRun.next(5000) : click(page, null);
        waitFor(page, "Anything to add?");
        ((EditText) page.findViewById(123)).setText("Open later on Sundays");
        page.findViewById(50).performClick(); // the first open question's Done
        // Back to the page before, then Next to the survey again.
        page.findViewById(R.id.backbtn).performClick();
        page = GuideRun.next(5000);
        while (!(page instanceof SurveyIntroPage))
            page = click(page, null);
        List<EditText> answers = views(page.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        assertEquals(2, answers.size());
        assertEquals("Open later on Sundays", answers.get(0).getText().toString());
        assertEquals("", answers.get(1).getText().toString());
    }

    @Test
    public void aLivePollsResponseKeepsEveryPollWhenAWinnerFollowsAnother() throws Exception {
        start();
        String reply = "<GetLivePollsConfig_Response><LivePolls>"
                + "<LivePoll><ID>9602</ID><OID>1001</OID><LPState>0</LPState><TT>Next quiz</TT></LivePoll>"
                + "<LivePoll><ID>9603</ID><OID>1001</OID><LPState>2</LPState><TT>Last quiz</TT></LivePoll>"
                + "</LivePolls></GetLivePollsConfig_Response>";
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(reply)), new ParseLivePolls(RuntimeEnvironment.getApplication()));
        assertEquals(2, DatabaseHelper.get("SELECT LivePollID FROM CT_LIVEPOLL WHERE LivePollID IN (9602, 9603)").length);
    }

    @Test
    public void aLivePollsConsumerNotificationStaysWithItsOwnPoll() throws Exception {
        start();
        String reply = "<GetLivePollsConfig_Response><LivePolls>"
                + "<LivePoll><ID>9602</ID><OID>1001</OID><ConsumerNotification>Answers after the whistle do not count</ConsumerNotification>"
                + "<LPState>0</LPState><TT>Next quiz</TT></LivePoll>"
                + "<LivePoll><ID>9603</ID><OID>1001</OID><LPState>0</LPState><TT>Last quiz</TT></LivePoll>"
                + "</LivePolls></GetLivePollsConfig_Response>";
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(reply)), new ParseLivePolls(RuntimeEnvironment.getApplication()));
        assertEquals("Answers after the whistle do not count",
                DatabaseHelper.get("SELECT ExceptionDescription FROM CT_LIVEPOLL WHERE LivePollID=9602")[0][0].value);
        assertEquals(null, DatabaseHelper.get("SELECT ExceptionDescription FROM CT_LIVEPOLL WHERE LivePollID=9603")[0][0].value);
    }

}
