/*
 * Fetches the current quiz asynchronously, then either shows its EULA or goes straight on to the
 * quiz screen, forwarding the deep-link extras. The quiz's played, EULA and promotional e-mail
 * flags live in statics shared with the quiz screens. readQuizPreferences loads them from one JSON
 * string in AppSettings, and writeQuizPreferences saves them back. Saved flags are reused only for
 * the quiz whose uid they were stored under.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldevel.frontend.models.QuizModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.api.modelinterfaces.IQuizCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

import org.json.JSONObject;

/**
 * Entry of the quiz route: loads the quiz in progress from the CMS, restores whether the user has
 * played it and accepted its EULA (AppSettings quiz data), shows the EULA with its promotional
 * e-mail checkbox until accepted, then opens MIHQuizMainActivity. The statics hold the running
 * quiz's state for the quiz screens.
 */
public class MIHQuizEulaActivity extends MIHAppCompactActivity {

    /**
     * Set in readQuizPreferences each time a quiz arrives; writeQuizPreferences stores its uid, or
     * an empty one when it is null.
     */
    public static QuizModel quizModelGlobal;
    public static boolean quizPlayedAlready, quizSentPromotionalEmail, quizEulaAccepted;

    private String deepUrl, from;
    private boolean isDeepLink;

    /** Saves the state of the current quiz: {"uid", "played", "send_promotional_email", "eula_accepted"}. */
    public static void writeQuizPreferences(Context context) {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", quizModelGlobal != null ? quizModelGlobal.uid : "");
            object.put("played", quizPlayedAlready);
            object.put("send_promotional_email", quizSentPromotionalEmail);
            object.put("eula_accepted", quizEulaAccepted);
            AppSettings.setQuizData(context, object.toString());
            // Also kept as a separate setting, which readQuizPreferences uses as the default for a
            // quiz with no saved state of its own.
            AppSettings.setSendPromotionalEmail(context, quizSentPromotionalEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "MIHQuizEulaActivity";
        deepUrl = getIntent().getStringExtra("deepURL");
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        from = getIntent().getStringExtra("from");
        ModuleManager.getInstance(this).getApiManager().fetchQuiz(new IQuizCallback() {
            @Override
            public void onComplete(QuizModel quizModel) {
                // The fetch may finish after the user has left; nothing is shown then.
                if (isFinishing()) {
                    return;
                }
                if (quizModel == null) {
                    // No quiz in progress: back to where the link was opened.
                    finish();
                    return;
                }
                readQuizPreferences(quizModel);
                // Boolean.TRUE.equals treats a null showEula as false. Only the first EULA in the
                // list is shown.
                if (Boolean.TRUE.equals(quizModel.showEula) && !quizEulaAccepted && !quizModel.eulaToRefer.isEmpty()) {
                    showEula(quizModel.eulaToRefer.get(0));
                } else {
                    openQuiz();
                }
            }
        });
    }

    private void readQuizPreferences(QuizModel quizModel) {
        quizModelGlobal = quizModel;
        // Reset first so flags from an earlier quiz never carry over.
        quizPlayedAlready = false;
        quizEulaAccepted = false;
        quizSentPromotionalEmail = AppSettings.getSendPromotionalEmail(this);
        try {
            String stored = AppSettings.getQuizData(this);
            if (stored.length() > 0) {
                JSONObject object = new JSONObject(stored);
                // Saved state applies only to the same quiz: with "q1" stored and quiz "q2"
                // fetched, played and accepted stay false and the EULA shows again.
                if (quizModel.uid.equals(object.optString("uid"))) {
                    quizPlayedAlready = object.optBoolean("played");
                    quizEulaAccepted = object.optBoolean("eula_accepted");
                    quizSentPromotionalEmail = object.optBoolean("send_promotional_email");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEula(QuizModel.EulaToRefer eula) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(eula.title);
        layout.addView(title);
        TextView content = new TextView(this);
        content.setText(Html.fromHtml(eula.content));
        layout.addView(content);
        final CheckBox promotionalEmail = new CheckBox(this);
        // The box is always built; when hidden it is not added, so isChecked at accept returns
        // this preset and the earlier choice is kept.
        promotionalEmail.setChecked(quizSentPromotionalEmail);
        if (eula.eulaCheckbox != null && !eula.eulaCheckbox.hideCheckbox) {
            promotionalEmail.setText(eula.eulaCheckbox.checkboxText);
            layout.addView(promotionalEmail);
        }
        Button accept = new Button(this);
        // Falls back to the platform OK text when buttons are absent or the accept text is empty.
        accept.setText(eula.buttons != null && eula.buttons.acceptButtonText.length() > 0 ? eula.buttons.acceptButtonText : getString(android.R.string.ok));
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quizEulaAccepted = true;
                quizSentPromotionalEmail = promotionalEmail.isChecked();
                // Persisted before leaving so a later visit to this quiz skips the EULA.
                writeQuizPreferences(MIHQuizEulaActivity.this);
                openQuiz();
            }
        });
        layout.addView(accept);
        Button decline = new Button(this);
        decline.setText(eula.buttons != null && eula.buttons.declineButtonText.length() > 0 ? eula.buttons.declineButtonText : getString(android.R.string.cancel));
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves nothing, so the EULA returns next time.
                finish();
            }
        });
        layout.addView(decline);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    private void openQuiz() {
        Intent intent = new Intent(this, MIHQuizMainActivity.class);
        intent.putExtra("isDeepLink", isDeepLink);
        intent.putExtra("deepURL", deepUrl);
        intent.putExtra("from", from);
        startActivity(intent);
        // Finished so that Back from the quiz does not land on this screen.
        finish();
    }
}
