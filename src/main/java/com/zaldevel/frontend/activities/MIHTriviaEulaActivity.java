/*
 * Fetches the current trivia asynchronously, resets and restores the shared trivia state in
 * setTrivia, then shows the first EULA or opens the trivia screen with the model as an extra.
 * Acceptance is remembered as the uid of the accepted trivia, so each new trivia asks again. The
 * previous first-question answer and the right-answer count are kept in AppSettings as
 * colon-separated strings keyed by trivia uid.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldevel.frontend.models.TriviaModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.modelinterfaces.ITriviaCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Entry of the trivia route: loads the trivia in progress from the CMS, shows its EULA until the
 * user has accepted it for that trivia, restores what the user answered before, then opens
 * MIHTriviaMainActivity with the trivia. The statics hold the running trivia's state for the
 * trivia screens.
 */
public class MIHTriviaEulaActivity extends MIHAppCompactActivity {

    public static TriviaModel triviaModelGlobal;
    /**
     * The read-only and lose-analytics flags are cleared for every fetched trivia in setTrivia;
     * isWrongAnswerGiven follows the stored first answer.
     */
    public static boolean isWrongAnswerGiven, isUserReadOnly, isLoseAnalyticsSent;
    /**
     * Emptied by setTrivia whenever a trivia is loaded.
     */
    public static String timeRemaining = "";
    /** "Now" on the trivia clock, in AppUtils.getMilliSecondsFromDate's format. */
    public static String CENTRAL_TIME_TESTING = "";
    /** 1 = the first question was answered right, 0 = wrong, -1 = not answered. */
    public static int answerGivenByUserPreviously = -1;
    public static int indexAnswerGivenByUserPreviously = -1;

    private String deepUrl;
    private boolean isDeepLink;

    /**
     * Right answers are stored as "trivia uid:count"; reset starts the count of the current
     * trivia again.
     */
    public static void updateRightAnswerCountByOne(Context context, boolean reset) {
        // Builds the new count from the stored one: "t7:2" with current uid "t7" becomes "t7:3",
        // "t5:4" with uid "t7" becomes "t7:1", and reset writes "t7:0". An empty setting splits
        // into one part and counts from zero.
        String uid = triviaModelGlobal != null ? triviaModelGlobal.uid : "";
        int count = 0;
        String[] stored = AppSettings.getTriviaRightAnswerCount(context).split(":");
        if (!reset && stored.length > 1 && stored[0].equals(uid)) {
            count = Integer.parseInt(stored[1]);
        }
        AppSettings.setTriviaRightAnswerCount(context, uid + ":" + (reset ? 0 : count + 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "MIHTriviaEulaActivity";
        deepUrl = getIntent().getStringExtra("deepURL");
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        ModuleManager.getInstance(this).getApiManager().fetchTrivia(new ITriviaCallback() {
            @Override
            public void onComplete(TriviaModel triviaModel) {
                // The fetch may complete after the screen is closed; nothing more is done then.
                if (isFinishing()) {
                    return;
                }
                if (triviaModel == null) {
                    // No trivia running or scheduled: back to where the link was opened.
                    finish();
                    return;
                }
                // State is set before the EULA decision so both paths see the same globals.
                setTrivia(triviaModel);
                // The EULA shows only when the trivia asks for it, has one, and its uid differs
                // from the last accepted uid.
                if (Boolean.TRUE.equals(triviaModel.showEula) && !triviaModel.eulaToRefer.isEmpty()
                        && !triviaModel.uid.equals(AppSettings.getTriviaEulaAcceptId(MIHTriviaEulaActivity.this))) {
                    showEula(triviaModel.eulaToRefer.get(0));
                } else {
                    openTrivia();
                }
            }
        });
    }

    private void setTrivia(TriviaModel triviaModel) {
        triviaModelGlobal = triviaModel;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stamped once per load in UTC with milliseconds and a literal Z suffix.
        CENTRAL_TIME_TESTING = df.format(new Date());
        timeRemaining = "";
        isUserReadOnly = false;
        isLoseAnalyticsSent = false;
        // Stored as "uid:flag:option" by the question screen.
        String[] answer = AppSettings.getTriviaFirstQuestionAnswerInfo(this).split(":");
        // For "t7:0:2" and trivia "t7", the answer is 0 and the option index is 2, so
        // isWrongAnswerGiven is true. A record from another trivia, or one with fewer than three
        // parts, counts as unanswered.
        if (answer.length > 2 && answer[0].equals(triviaModel.uid)) {
            answerGivenByUserPreviously = Integer.parseInt(answer[1]);
            indexAnswerGivenByUserPreviously = Integer.parseInt(answer[2]);
            isWrongAnswerGiven = answerGivenByUserPreviously == 0;
        } else {
            answerGivenByUserPreviously = -1;
            indexAnswerGivenByUserPreviously = -1;
            isWrongAnswerGiven = false;
            // An unanswered trivia also restarts its right-answer count at zero.
            updateRightAnswerCountByOne(this, true);
        }
    }

    private void showEula(TriviaModel.EulaToRefer eula) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(eula.title);
        layout.addView(title);
        TextView content = new TextView(this);
        content.setText(Html.fromHtml(eula.content));
        layout.addView(content);
        Button accept = new Button(this);
        accept.setText(eula.buttons != null && eula.buttons.acceptButtonText.length() > 0 ? eula.buttons.acceptButtonText : getString(android.R.string.ok));
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the uid rather than a flag, so acceptance covers only this trivia.
                AppSettings.setTriviaEulaAcceptId(MIHTriviaEulaActivity.this, triviaModelGlobal.uid);
                openTrivia();
            }
        });
        layout.addView(accept);
        Button decline = new Button(this);
        decline.setText(eula.buttons != null && eula.buttons.declineButtonText.length() > 0 ? eula.buttons.declineButtonText : getString(android.R.string.cancel));
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores nothing, so the EULA shows again next time.
                finish();
            }
        });
        layout.addView(decline);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    private void openTrivia() {
        Intent intent = new Intent(this, MIHTriviaMainActivity.class);
        // The model travels in the intent as well as in the static field.
        intent.putExtra("trivia_data", triviaModelGlobal);
        intent.putExtra("isDeepLink", isDeepLink);
        intent.putExtra("deepURL", deepUrl);
        startActivity(intent);
        // Finished so that Back from the trivia screen skips this one.
        finish();
    }
}
