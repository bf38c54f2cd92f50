/*
 * Builds one row of a survey screen for a yes/no question and saves the user's answer to the local
 * database. The constructor reads the question's title and description from the shared
 * CApplicationData question list and restores any earlier answer from the inherited ANSWERS store.
 * It then lays out the label and image buttons and, unless the survey was already visited, inserts
 * a blank response row on a background thread. Each tap updates the label and button images,
 * records the answer in ANSWERS and in the shared ResultCustV3, then calls saveResponse, which
 * updates this question's response row and marks the whole survey response complete.
 */
package com.welvelia.activities.intropages.survey;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.GenerateNextId;

/**
 * Survey row for a yes/no question: heading, description, a result label and yes/no image buttons.
 * The chosen answer is kept per question (and in the shared CApplicationData.ResultCustV3) and is written to
 * OA_SURVEYQUESTIONRESPONSE on each tap.
 */
public class SurveyYesNoQuestion extends SurveyAnswerViews {
  /**
   * The answer restored in the constructor; it sets the first highlight and label only, and later
   * taps write ANSWERS rather than this field.
   */
  private String YesNoOpt = "";;
  /**
   * saveResponse reads this label's text to build ResponseNumber and ResponseText, so the label is
   * also the source of the saved answer.
   */
  private TextView tvResult;
  /**
   * Used as the layout height, in pixels, of the whole question row.
   */
  public static final int HEIGHT = 120;
  private String publicRef;
  private long surveyQuestionId;
  private long isInserted;
  /**
   * Id of the blank OA_SURVEYQUESTIONRESPONSE row inserted by saveAnswers; cleared to null before
   * a new id is fetched.
   */
  private String sqrid;

  private CApplicationData appData;

  private ImageButton yesbtn;
  private ImageButton nobtn;


  public SurveyYesNoQuestion(Context context, final int intQuestionId, final String publicReference, final long intSurveyQuestionId) {
    super(context);


    // The answer is read from the per-question store, so re-creating this view restores the highlighted
    // button and the result label.
    String storedAnswer = ANSWERS.get(answerKey(intSurveyQuestionId));
    YesNoOpt = storedAnswer == null ? "" : storedAnswer;

    setOrientation(LinearLayout.VERTICAL);
    // A null reference is stored as an empty string, so the QuestionPublicRef written by
    // saveAnswers is never null.
    if (publicReference == null) {
      publicRef = "";
    }
    else {
      publicRef = publicReference;
    }
    surveyQuestionId = intSurveyQuestionId;

    appData = CApplicationData.getInstance();
    // intQuestionId indexes the shared question list; surveyQuestionId, not this index, identifies
    // the question in the database.
    CSurveyQuestion question = appData.m_SurveyQuestion.elementAt(intQuestionId);
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, HEIGHT));

    TextView tvHeading = new TextView(context);
    tvHeading.setId(111);
    tvHeading.setTextSize(18);
    tvHeading.setText(question.targetTitle);
    tvHeading.setTypeface(null, Typeface.BOLD);
    tvHeading.setTextColor(Color.BLACK);
    tvHeading.setPadding(0, 10, 0, 0);
    tvHeading.setGravity(Gravity.CENTER_HORIZONTAL);
    addView(tvHeading);

    TextView tvDesc = new TextView(context);
    tvDesc.setId(555);
    tvDesc.setTextSize(16);
    tvDesc.setText(question.targetDescription);
    tvDesc.setGravity(Gravity.CENTER_VERTICAL);
    tvDesc.setPadding(5, 5, 0, 10);
    tvDesc.setTextColor(Color.BLACK);


    addView(tvDesc);
    LinearLayout lay = new LinearLayout(context);

    lay.setOrientation(LinearLayout.HORIZONTAL);
    lay.setPadding(30, 0, 0, 10);
    lay.setGravity(Gravity.RIGHT);
    addView(lay);

    tvResult = new TextView(context);
    tvResult.setText("");
    tvResult.setTextSize(24);
    tvResult.setTypeface(null, Typeface.BOLD);

    tvResult.setPadding(10, 0, 0, 0);
    tvResult.setTextColor(Color.RED);

    // A fixed run of spaces that only puts a gap between the result label and the yes button.
    TextView tvnill = new TextView(context);
    tvnill.setTextSize(18);
    tvnill.setText("             ");

    yesbtn = new ImageButton(context);
    yesbtn.setImageResource(R.drawable.yesbtn);
    yesbtn.setBackgroundResource(0);
    yesbtn.setId(33);
    yesbtn.setPadding(0, 0, 0, 0);

    nobtn = new ImageButton(context);
    nobtn.setImageResource(R.drawable.nobtn1);
    nobtn.setId(34);
    nobtn.setBackgroundResource(0);
    nobtn.setPadding(0, 0, 0, 0);


    // With no stored answer (a null lookup mapped to the literal above), both buttons keep their
    // plain images and the label stays blank; otherwise a stored YES, matched ignoring case,
    // highlights yes and shows YES, and any other value, such as NO, highlights no.
    if (YesNoOpt == "") {
      tvResult.setText("");
    }
    else if (YesNoOpt.equalsIgnoreCase("yes")) {
      yesbtn.setImageResource(R.drawable.yesbtnhover);
      nobtn.setImageResource(R.drawable.nobtn1);
      tvResult.setText(YesNoOpt);
    }
    else {
      nobtn.setImageResource(R.drawable.nobtnhover);
      yesbtn.setImageResource(R.drawable.yesbtn);
      tvResult.setText(YesNoOpt);
    }

    lay.addView(tvResult, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    lay.addView(tvnill, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    lay.addView(yesbtn, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    lay.addView(nobtn, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    // A 1-pixel divider goes below every question except the last in the shared list: with five
    // questions, indices 0 to 3 get one and index 4 does not.
    if (!(intQuestionId == CApplicationData.getInstance().m_SurveyQuestion.size() - 1)) {
      TextView line = new TextView(context);
      line.setBackgroundResource(R.drawable.bg);

      addView(line, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1));
    }


    yesbtn.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // The label must be set before saveResponse, which reads it back: ResponseNumber is saved
        // as 1 only if this text equals YES ignoring case, and ResponseText is the text itself.
        tvResult.setText(R.string.strYes);
        // The picked answer shows as picked, as a rebuilt question shows it.
        yesbtn.setImageResource(R.drawable.yesbtnhover);
        nobtn.setImageResource(R.drawable.nobtn1);

        // ResultCustV3 is shared by all questions, so it holds the last answer tapped on any
        // yes/no row.
        CApplicationData.getInstance().ResultCustV3 = "YES";
        ANSWERS.put(answerKey(surveyQuestionId), "YES");
        // Save the response now
        saveResponse();

      }
    });


    nobtn.setOnClickListener(new OnClickListener() {

      public void onClick(View v) {
        // Same order as the yes handler, label first; with any label text other than YES,
        // saveResponse writes ResponseNumber 0.
        tvResult.setText(R.string.strNo);
        nobtn.setImageResource(R.drawable.nobtnhover);
        yesbtn.setImageResource(R.drawable.yesbtn);
        CApplicationData.getInstance().ResultCustV3 = "NO";
        ANSWERS.put(answerKey(surveyQuestionId), "NO");
        // Save the response now
        saveResponse();
      }
    });

    // If Description text is null then removeAllviews
    if (question.targetDescription == null) {
      // The heading, description, answer row and divider are all dropped for a single empty
      // 100-pixel view, so the question shows as a blank gap; the blank-answer insert below still
      // runs.
      removeAllViews();
      TextView tvhide = new TextView(context);
      addView(tvhide, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 100));
    }

    // The blank row is inserted only on the first visit, and on a separate thread rather than the
    // caller's; saveResponse later finds that row by question id and response id.
    if (!CApplicationData.getInstance().isSurveyVisited) {
      // save empty answers
      SaveDataInSYN mythread = new SaveDataInSYN();
      mythread.start();
    }
  }

  /**
   * For a label reading Yes, the UPDATE sets ResponseStatus 2, ResponseNumber 1 and ResponseText
   * 'Yes' on the row for this question and the current survey response id; it changes only a row
   * that already exists, such as the one saveAnswers inserts.
   */
  public void saveResponse() {
    CApplicationData appData = CApplicationData.getInstance();
    final String strUpdateOA_SURVEYQUESTIONRESPONSE = new StringBuffer().append("UPDATE ").append(
        "OA_SURVEYQUESTIONRESPONSE").append(" SET ").append("ResponseStatus").append(" = 2, ResponseNumber = ")
        .append((tvResult.getText().toString().equalsIgnoreCase("YES") ? 1 : 0))

        .append(", ResponseText = '").append(tvResult.getText().toString()).append("' WHERE ")
        .append("SurveyQuestionID").append(" = ").append(surveyQuestionId).append(" AND ")
        .append("SurveyResponseID").append(" = ").append(appData.getSurveyresponseId()).toString();

    DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYQUESTIONRESPONSE);

    // update the survey response record as completed only if its not been
    // already updated to OA_SURVEYRESPONSE table.
    if (!appData.isSurveyCompleted) {
      // Update OA_SurveyResponse Table
      final String strUpdateOA_SURVEYRESPONSE = new StringBuffer().append("UPDATE ").append("OA_SURVEYRESPONSE")
          .append(" SET ").append("ResponseStatus").append(" = 2 , ").append("CompletedDateTime")
          .append(" = '").append(AppConstants.getTimeStamp()).append("' WHERE ").append("SurveyResponseID")
          .append(" = ").append(appData.getSurveyresponseId()).toString();

      // The flag is set only when this update reports success, so after a failure the next tap on
      // any question tries it again.
      if (DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE)) {
        // OA_SURVEYRESPONSE table updated, no need to update anymore
        // for this survey instance or set to COMPLETE
        CApplicationData.getInstance().isSurveyCompleted = true;
      }
    }
  }

  /*
   * Saves a blank response for this survey question
   */
  public void saveAnswers() {

    // Runs on SaveDataInSYN's thread and inserts an unanswered row: ResponseStatus 0,
    // ResponseNumber 0, ResponseText "not answered", QuestionType 1, under a newly generated
    // question-response id.
    final CApplicationData appData = CApplicationData.getInstance();
    final long intsurveyresponseid = appData.getSurveyresponseId();
    int intSurveyId = GenerateNextId.getSurveyId();

    GenerateNextId.getSurveyPublicReference();
    sqrid = null;

    sqrid = GenerateNextId.getNextSurveyQuestionResponseId();

    ContentValues values = new ContentValues();
    values.put("SurveyQuestionResponseID", sqrid);
    values.put("OrganizationID", appData.appSettings.getOrganizationID());
    values.put("SurveyResponseID", intsurveyresponseid);
    values.put("SurveyID", intSurveyId);
    values.put("SurveyQuestionID", surveyQuestionId);
    values.put("QuestionType", 1);
    values.put("QuestionPublicRef", publicRef);
    values.put("ResponseStatus", 0);
    values.put("ResponseNumber", 0);
    values.put("ResponseText", "not answered");
    try {
      // An exception from the insert is only logged, so the failed insert leaves nothing for
      // saveResponse's UPDATE to change.
      isInserted = DatabaseHelper._database.insert("OA_SURVEYQUESTIONRESPONSE", null, values);
    }
    catch (Exception e) {
      Log.e("Database Error", "CustomView3,saveAnswers,line:186 - " + e.getMessage());
    }

  }

  /**
   * Thread wrapper that only calls saveAnswers; the constructor starts one per view on a first
   * survey visit.
   */
  final class SaveDataInSYN extends Thread {
    public void run() {
      saveAnswers();
    }
  }
}
