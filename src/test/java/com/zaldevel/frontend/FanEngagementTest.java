package com.zaldevel.frontend;

import static com.zaldevel.frontend.Screens.nextStarted;
import static com.zaldevel.frontend.Screens.open;
import static com.zaldevel.frontend.Screens.texts;
import static com.zaldevel.frontend.Screens.waitFor;
import static com.zaldevel.frontend.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.frontend.activities.MIHTriviaMainActivity;
import com.zaldevel.modules.api.AppBackend;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.standin.CustomServiceHandler;
import com.zaldevel.utilities.AppSettings;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Trivia and quiz opened by their routes, played on the stand-in CMS and custom services. */
@RunWith(RobolectricTestRunner.class)
public class FanEngagementTest {

    private Application app;

    @Before
    public void startApp() throws Exception {
        CustomServiceHandler.reset();
        app = RuntimeEnvironment.getApplication();
        Screens.start();
    }

    private static Activity route(String url) throws Exception {
        Screens.route(url);
        return open(nextStarted());
    }

    /** The question shows on the theme's background: inside mainLinearLayout, which has it, and laid out. */
    private static void onThemedBackground(TextView question) {
        View main = question;
        while (main.getId() != R.id.mainLinearLayout) {
            main = (View) main.getParent();
        }
        assertEquals(Color.parseColor("#101820"), ((ColorDrawable) main.getBackground()).getColor());
        assertTrue(question.getHeight() > 0);
    }

    /** A result's vote bar, once laid out, spans its row. */
    private static void barSpansItsRow(View screen) throws InterruptedException {
        waitFor(() -> screen.findViewById(R.id.resultProgress) != null && screen.findViewById(R.id.resultProgress).getWidth() > 0);
        View bar = screen.findViewById(R.id.resultProgress);
        assertEquals(((View) bar.getParent()).getWidth(), bar.getWidth());
    }

    @Test
    public void triviaRouteShowsRulesThenQuestionsVotesAndTheWinner() throws Exception {
        Activity eula = route("zaldevel://screen/trivia");
        assertTrue(eula instanceof MIHTriviaEulaActivity);
        waitFor(() -> withText(eula.getWindow().getDecorView(), "I agree") != null);
        assertTrue(texts(eula.getWindow().getDecorView()).contains("Trivia Rules"));
        withText(eula.getWindow().getDecorView(), "I agree").performClick();

        Intent next = nextStarted();
        assertEquals(MIHTriviaMainActivity.class.getName(), next.getComponent().getClassName());
        Activity trivia = open(next);
        String[] questions = {"Which year did the Breakers play their first game?",
                "Who holds the team record for assists?", "How many seats does Bayport Arena have?"};
        String[] right = {"1988", "Tobias Reyes", "19,600"};
        View screen = trivia.getWindow().getDecorView();
        waitFor(() -> withText(screen, questions[0]) != null);
        // The wait's "Loading trivia..." reads on the dark theme.
        assertTrue(Color.luminance(((TextView) screen.findViewById(R.id.calculatingResultTextView)).getCurrentTextColor()) > 0.5f);
        // The timer's bar lies in the timer frame that the code hides when time is up.
        assertEquals(screen.findViewById(R.id.progressFrameLayout), screen.findViewById(R.id.barTimer).getParent());
        for (int q = 0; q < 3; q++) {
            String question = questions[q];
            waitFor(() -> withText(screen, question) != null);
            onThemedBackground(withText(screen, question));
            withText(screen, right[q]).performClick();
            String count = "trivia_1:" + (q + 1);
            waitFor(() -> AppSettings.getTriviaRightAnswerCount(app).equals(count));
            // The question's results: one vote, this one, so 100 % for the right option.
            waitFor(() -> texts(screen).contains("100%"));
            barSpansItsRow(screen);
        }
        assertEquals("win", CustomServiceHandler.triviaAnalytics().get(0).get("type").getAsString());
        waitFor(() -> texts(screen).contains("Guest services, section 101"));
        assertTrue(texts(screen).contains("Winner"));
        // The winners' pass link: the wallet button shows its placeholder whole, not squeezed into 48dp.
        ImageView wallet = screen.findViewById(R.id.saveToWalletImageView);
        assertTrue(wallet.isShown() && wallet.getDrawable().getIntrinsicWidth() <= wallet.getWidth());
        // Touching it opens the pass (the stand-in's QR image) in the web page screen.
        wallet.performClick();
        Activity pass = open(nextStarted());
        String link = shadowOf((WebView) pass.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(link.startsWith("http://127.0.0.1:8089/custom/heat/app/qrcodeV2?data="));
        assertEquals("image/png", new URL(link).openConnection().getContentType());
    }

    /** A player back in the trivia, who answered its first question with the last option: that option shows picked. */
    @Test
    public void triviaShowsTheSavedFirstAnswerOnTheLastOption() throws Exception {
        AppSettings.setTriviaFirstQuestionAnswerInfo(app, "trivia_1:0:2");
        Activity eula = route("zaldevel://screen/trivia");
        waitFor(() -> withText(eula.getWindow().getDecorView(), "I agree") != null);
        withText(eula.getWindow().getDecorView(), "I agree").performClick();
        Activity trivia = open(nextStarted());
        View screen = trivia.getWindow().getDecorView();
        try {
            waitFor(() -> withText(screen, "2001") != null);
            assertEquals(new PorterDuffColorFilter(Color.parseColor("#e55039"), PorterDuff.Mode.SRC_ATOP),
                    withText(screen, "2001").getBackground().getColorFilter());
        } finally {
            // The trivia's player state is static (the quiz reads it too): a later test starts as a new player.
            MIHTriviaEulaActivity.isWrongAnswerGiven = false;
            MIHTriviaEulaActivity.answerGivenByUserPreviously = -1;
            MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously = -1;
        }
    }

    @Test
    public void quizRouteAsksSubmitsTheAnswersAndShowsAlreadyPlayedOnASecondTry() throws Exception {
        MIHTriviaEulaActivity.answerGivenByUserPreviously = -1;
        Activity eula = route("zaldevel://screen/quiz");
        waitFor(() -> withText(eula.getWindow().getDecorView(), "I agree") != null);
        withText(eula.getWindow().getDecorView(), "I agree").performClick();
        Activity quiz = open(nextStarted());
        View screen = quiz.getWindow().getDecorView();
        assertTrue(Color.luminance(((TextView) screen.findViewById(R.id.calculatingResultTextView)).getCurrentTextColor()) > 0.5f);
        String[][] questions = {{"Which number does Marcus Carter wear?", "0"}, {"Where is the team store?", "Level 3"}};
        for (String[] question : questions) {
            waitFor(() -> withText(screen, question[0]) != null);
            onThemedBackground(withText(screen, question[0]));
            // A question without a video: its player container stays hidden.
            assertEquals(View.GONE, ((View) withText(screen, question[0]).getParent()).findViewById(R.id.main_player_container).getVisibility());
            withText(screen, question[1]).performClick();
            screen.findViewById(R.id.nextTextView).performClick();
            barSpansItsRow(screen);
            screen.findViewById(R.id.nextTextView).performClick();
        }
        // The submit question of the messages, then the result.
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(screen).contains("Thanks for playing!"));
        JsonObject posted = CustomServiceHandler.quizAnalytics().get(0);
        assertEquals("quiz_1", posted.get("quiz_uid").getAsString());
        assertEquals(2, posted.getAsJsonArray("quiz_data").size());
        assertTrue(posted.getAsJsonArray("quiz_data").get(0).getAsJsonObject().get("is_correct").getAsBoolean());
        assertFalse(posted.getAsJsonArray("quiz_data").get(1).getAsJsonObject().get("is_correct").getAsBoolean());

        // The second try: the rules were accepted and the quiz played, so the already-played screen.
        route("zaldevel://screen/quiz");
        Activity played = open(Screens.awaitStarted());
        waitFor(() -> texts(played.getWindow().getDecorView()).contains("You already played this quiz."));
        assertEquals(1, CustomServiceHandler.quizAnalytics().size());
    }
}
