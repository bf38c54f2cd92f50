/*
 * Shows one survey question that is answered by picking from a list: a bold title, its
 * description, and a right-aligned row holding the current selection label and a round button.
 * Tapping the button copies this question's choices into the shared CApplicationData.vAnswerResult
 * and asks the hosting SurveyIntroPage to open SurveyQuestions. The chosen text comes back through
 * onActivityResult, which updates the label and calls saveResponse. While the survey is not yet
 * visited, the constructor also starts a thread that inserts a "not answered" row via saveAnswer,
 * and saveResponse later updates that row by question id and survey response id.
 */
package com.welvelia.activities.intropages.survey;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import com.welvelia.business.objects.CSurveyEnumAnswer;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.GenerateNextId;

import java.util.Vector;

/**
 * This class is for SLE Enum Question Type
 */
public class SurveyEnumQuestion extends SurveyAnswerViews {
	private CSurveyQuestion question = null;
	/**
	 * This field is static, so all instances share it: it holds the title of whichever question's
	 * button was tapped last.
	 */
	public static String TitleText = null;
	private CApplicationData appData;
	/**
	 * These are the choices passed to the constructor. getEnumAnswers returns this same Vector,
	 * and its elements are copied into the shared result list on each tap.
	 */
	private Vector<CSurveyEnumAnswer> vAnswer;
	private TextView tvMakeSelection;
	private String publicRef;
	private long surveyQuestionId;
	/**
	 * Only saveAnswer sets this, taking the value from the id generator each time it inserts a
	 * placeholder row.
	 */
	private String sqrid;
	/**
	 * Creates an enum question view for the survey question at the given index
	 * @param context context
	 */
	public SurveyEnumQuestion(Context context, int index, String publicReference, long Sqid, String Display, Vector<CSurveyEnumAnswer> enumAns) {
		super(context);
		
		vAnswer = enumAns;
		this.setOrientation(LinearLayout.VERTICAL);
		
		// A null reference is stored as an empty string, so the QuestionPublicRef column receives
		// "" rather than null.
		if (publicReference == null)
			publicRef ="";
		else
			publicRef = publicReference;
		
		// The index is captured as a final local so the click listener can pass it on.
		final int CustomID = index;
		surveyQuestionId = Sqid;
		appData = CApplicationData.getInstance();
		// The index must be valid for both m_SurveyQuestion and m_SurveyEnumAnswer, because
		// Vector.elementAt throws ArrayIndexOutOfBoundsException otherwise.
		question=appData.m_SurveyQuestion.elementAt(index);
		appData = CApplicationData.getInstance();
		//get enum answer 
		CSurveyEnumAnswer answer = appData.m_SurveyEnumAnswer.elementAt(index);
	
		// The view gets a fixed height of HEIGHT (120) pixels and a width that wraps its content.
		this.setLayoutParams(new LayoutParams(
			LayoutParams.WRAP_CONTENT, HEIGHT));


		TextView heading = new TextView(context);
		heading.setId(333);
		heading.setTextSize(18);
		heading.setText(question.targetTitle);
		heading.setTypeface(null, Typeface.BOLD);
		heading.setTextColor(Color.BLACK);
		heading.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		addView(heading);

		TextView text = new TextView(context);
		text.setId(444);
		text.setTextSize(16);
		text.setText(question.targetDescription);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setPadding(5, 5, 0, 0);
		text.setTextColor(Color.BLACK);
		addView(text);

		LinearLayout lay = new LinearLayout(context);
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setGravity(Gravity.RIGHT);
		
		tvMakeSelection = new TextView(context);
		tvMakeSelection.setTextSize(18);
		// The label id is the index plus 5 and the button id is the index itself. For example,
		// question 2 gives label id 7 and button id 2.
		tvMakeSelection.setId(index+5);

		if(answer.enumAnswer != null) {
			tvMakeSelection.setText(answer.enumAnswer);
		}
		// Both branches of this check set the label text, so Display always replaces any
		// enumAnswer text set just above. A null Display shows the make-a-selection string.
		if(Display == null) {
			tvMakeSelection.setText(R.string.txtMakeSelection);
			tvMakeSelection.setTextColor(Color.BLUE);
		}
		else {
			// Long text is cut to its first 25 characters plus "...". For example, a 40-character
			// answer is shown as 28 characters.
			if (Display.length() > 25) {
				tvMakeSelection.setText(Display.toString().substring(0,25) + "...");
			}else {
				tvMakeSelection.setText(Display);
			}
		}
		
		tvMakeSelection.setTypeface(null, Typeface.BOLD);
		tvMakeSelection.setTextColor(Color.BLUE);
		tvMakeSelection.setPadding(0, 8, 0, 0);

		lay.addView(tvMakeSelection, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		
		// Only text equal to the literal "Make a Selection", ignoring case, stays blue; any other
		// text turns red.
		if(tvMakeSelection.getText().toString().equalsIgnoreCase("Make a Selection")) 
			tvMakeSelection.setTextColor(Color.BLUE);
		else
			tvMakeSelection.setTextColor(Color.RED);

		ImageButton roundBtn = new ImageButton(context);
		
		roundBtn.setId(index);
		roundBtn.setImageResource(R.drawable.round);
		roundBtn.setBackgroundResource(0);
		
		lay.addView(roundBtn, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		addView(lay);

		roundBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The shared selected index is reset to 0 before the picker opens, so saveResponse
				// reads 0 unless the picker changes it.
				SurveyQuestions.SelectedIndex	=	0;
				if (question.targetTitle != null) {
					TitleText = question.targetTitle;
				}

				Context context = v.getContext();
				// A fresh Vector is made on each tap, so choices from a previously tapped question
				// do not remain in the shared list.
				CApplicationData.getInstance().vAnswerResult = new Vector<>();
				CApplicationData.getInstance().vAnswerResult.addAll(vAnswer);
				// The button sits in the inner row, whose parent is this view, so the grandparent
				// is the question view. The context must be a SurveyIntroPage or the cast below
				// fails.
				SurveyEnumQuestion questionView = (SurveyEnumQuestion) v.getParent().getParent();
				((SurveyIntroPage) context).showTempActivity(questionView,SurveyQuestions.class, CustomID);
			}
		});

		// If the question has no description, its views are replaced by an empty placeholder.
		if (question.targetDescription == null) {
			// This clears the heading, description and selection row and leaves a 100-pixel blank
			// view. The divider below can still be added after it.
			removeAllViews();
			TextView tvhide = new TextView(context);
			addView(tvhide, new LayoutParams(
				LayoutParams.WRAP_CONTENT, 100));
		}

		// Every question except the last gets a one-pixel divider under it.
		if (index!=(CApplicationData.getInstance().m_SurveyQuestion.size()-1)) {
			TextView tv = new TextView(context);
			tv.setBackgroundResource(R.drawable.bg);
			addView(tv, new LayoutParams(
				LayoutParams.FILL_PARENT, 1));
		}
		
			// The insert runs on a separate thread, so the constructor returns without waiting for
			// the database.
			if(!(CApplicationData.getInstance().isSurveyVisited)) {
				SaveDataInSLE sleData = new SaveDataInSLE();
				sleData.start();
			}
	}
	
    /**
     * Returns the constructor's Vector itself, as a raw type.
     */
    public Vector getEnumAnswers()
	{
		return vAnswer;
		
	}

   public void onActivityResult(int requestCode,int resultCode,Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Reads the "result" string extra. An empty string resets the label to the
    	// make-a-selection text in blue.
    	String result = data.getStringExtra("result");  
    	if(!result.equalsIgnoreCase("")) { 
    		// Truncated results are always shown in red. Shorter ones go through the same literal
    		// comparison the constructor uses.
    		if (result.length() > 25) {
    			tvMakeSelection.setText(result.toString().substring(0,25) + "...");
    			tvMakeSelection.setTextColor(Color.RED);
    		}else {
    			tvMakeSelection.setText(result);
    			
    			if(tvMakeSelection.getText().toString().equalsIgnoreCase("Make a Selection")) 
    				tvMakeSelection.setTextColor(Color.BLUE);
    			else
    				tvMakeSelection.setTextColor(Color.RED);
    			
    		}
    	}else { 
    		tvMakeSelection.setText(R.string.txtMakeSelection);
    		tvMakeSelection.setTextColor(Color.BLUE);
    		
    	}
    	// The response is saved after every result, including an empty one, so the stored text is
    	// always what the label currently shows.
    	saveResponse();  		

    }
    
    public void saveResponse() {
    		CApplicationData appData = CApplicationData.getInstance();
    		// This value is stored as ResponseNumber next to the label text, and status 2 marks
    		// the row as answered.
    		int responseNum = SurveyQuestions.SelectedIndex;
    		// single quotes are doubled so the text stays inside its SQL literal
    		String strUpdateOA_SURVEYQUESTIONRESPONSE = "UPDATE OA_SURVEYQUESTIONRESPONSE SET ResponseStatus = 2, ResponseNumber = " + responseNum +
    										", ResponseText = '" + tvMakeSelection.getText().toString().replace("'", "''") + "' WHERE SurveyQuestionID = " + surveyQuestionId + " AND SurveyResponseID = " + appData.getSurveyresponseId();
    		DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYQUESTIONRESPONSE);
    		
    		
    		// The parent survey response is marked complete only once. The flag is set only when
    		// executeSQLQuery reports success, so a failed update is tried again on the next save.
    		if(!appData.isSurveyCompleted) {
    			String strUpdateOA_SURVEYRESPONSE = "UPDATE OA_SURVEYRESPONSE SET ResponseStatus = 2 , CompletedDateTime = '" + AppConstants.getTimeStamp() + "' WHERE SurveyResponseID = " + appData.getSurveyresponseId(); 
    			if(DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE))
    				CApplicationData.getInstance().isSurveyCompleted = true;
    		}
    	
    }
    /**
     * Inserts an unanswered response row for this question into the database
     */
  
public void saveAnswer() {
   	
   	CApplicationData appData = CApplicationData.getInstance();
	long intsurveyresponseid = appData.getSurveyresponseId();
	// Both ids come from GenerateNextId on every call, so each call inserts another row.
	int intSurveyId = GenerateNextId.getSurveyId();
	sqrid=null;
	sqrid = GenerateNextId.getNextSurveyQuestionResponseId();
	
	ContentValues values = new ContentValues();
	values.put("SurveyQuestionResponseID", sqrid);
	values.put("OrganizationID", appData.appSettings.getOrganizationID());
	values.put("SurveyResponseID", intsurveyresponseid);
	values.put("SurveyID", intSurveyId);
	values.put("SurveyQuestionID", surveyQuestionId);
	// QuestionType 3 with status 0, number 0 and "not answered" marks the row as a placeholder
	// until saveResponse updates it.
	values.put("QuestionType" , 3);       // fixed
	values.put("QuestionPublicRef" ,  publicRef);
	values.put("ResponseStatus", 0);
	values.put("ResponseNumber", 0);
	values.put("ResponseText", "not answered" );
	try {
		// Insert failures are logged and not rethrown, so the thread that runs this never sees
		// them.
		DatabaseHelper._database.insert("OA_SURVEYQUESTIONRESPONSE", null, values);
	}catch(Exception e) {
		Log.e("Database Error", "CustomView3,saveAnswers,line:186 - " + e.getMessage());
	}
    
}
/**
 * An inner, non-static thread, so run can call saveAnswer on the owning view.
 */
final class SaveDataInSLE extends Thread {
	@Override 
	public void run() {
		SurveyEnumQuestion.this.saveAnswer();
	}
}
	/**
	 * The height in pixels given to each question view's layout params.
	 */
	public static final int HEIGHT = 120;
}
