/*
 * Builds one open-text survey answer view: a heading row with a done button, the question
 * description, and a text field whose height follows the maximum answer size. Unless the survey
 * was already visited, construction starts a background thread that inserts a placeholder "not
 * answered" response row for the question. Pressing done hides the keyboard and stores the typed
 * text in SurveyIntroPage.msg and in the per-question answer store. It then updates that response
 * row to status 2 with the text. Until one survey-level update succeeds, it also marks the whole
 * survey response completed with a timestamp.
 */
package com.welvelia.activities.intropages.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.GenerateNextId;

public class SurveyOpenQuestion extends SurveyAnswerViews {
	private CApplicationData appData;
	/**
	 * Public and static, so every constructor overwrites it and the value from the most recently
	 * built view is the one other code reads.
	 */
	public static int HEIGHT = 200;
	private EditText textfield;
	/**
	 * Identifies this question's rows in OA_SURVEYQUESTIONRESPONSE, both for the placeholder
	 * insert and for the UPDATE run by done.
	 */
	private long surveyQuestionId;
	private String sqrid;
	/**
	 * Never null after construction, so the inserted QuestionPublicRef column always gets a
	 * string.
	 */
	private String publicRef;
	
	/**
	 * questionIndex must be a valid index into CApplicationData.m_SurveyQuestion, Sqid is the
	 * question's database id, and maxAnswer chooses the text field height.
	 */
	public SurveyOpenQuestion(final Context context, int questionIndex, String publicReference, long Sqid, int maxAnswer) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		int textFieldHeight;
		
		// A maxAnswer of 10 or less gives a 30-pixel field; anything larger gives a 100-pixel
		// field.
		if (maxAnswer <= 10)
			textFieldHeight = 30;
	    else
	    	textFieldHeight = 100;
		
		// The view height is the field height plus 110, for example 140 when maxAnswer is 10 and
		// 210 when it is 11.
		HEIGHT = 110 + textFieldHeight;
		
		if (publicReference == null) {
			publicRef = "";
		}
		else
			publicRef = publicReference;
		
		surveyQuestionId = Sqid;
	
		appData = CApplicationData.getInstance();
		CSurveyQuestion question = CApplicationData.getInstance().m_SurveyQuestion.elementAt(questionIndex);
		
		// Add the ScrollView.
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,HEIGHT));
		ScrollView svsurvey = new ScrollView(context);
		this.addView(svsurvey);
		
		// The right-aligned heading row holds the title, a blank spacer and the done button, in
		// that order.
		LinearLayout lay = new LinearLayout(context);
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setGravity(Gravity.RIGHT);

		TextView tvHeading = new TextView(context);
		tvHeading.setId(888);
		tvHeading.setTextSize(18);
		tvHeading.setText(question.targetTitle);
		tvHeading.setTypeface(null, Typeface.BOLD);
		tvHeading.setTextColor(Color.BLACK);
		tvHeading.setPadding(0, 10, 0, 0);
		tvHeading.setGravity(Gravity.CENTER_HORIZONTAL);
		
		lay.addView(tvHeading,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		
		TextView tvNill =new TextView(context);
		tvNill.setTextSize(18); 
		tvNill.setText("          ");
		lay.addView(tvNill,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		
		ImageButton imgDone = new ImageButton(context);
		imgDone.setImageResource(R.drawable.donebtn);
		imgDone.setBackgroundResource(0);
		imgDone.setId(50);
		imgDone.setPadding(0, 10, 0, 0);
		lay.addView(imgDone,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		
		this.addView(lay);
		
		TextView tvDesc = new TextView(context);
		tvDesc.setId(999); 
		tvDesc.setTextSize(16);
		tvDesc.setText(question.targetDescription);
		tvDesc.setGravity(Gravity.CENTER_VERTICAL);
		tvDesc.setPadding(5, 5, 0, 0);
		tvDesc.setTextColor(Color.BLACK);
		this.addView(tvDesc);
		
		textfield = new EditText(context);
		textfield.setWidth(LayoutParams.FILL_PARENT);
		textfield.setHeight(textFieldHeight);
		textfield.setId(123);
		textfield.setHint(R.string.txtTouchHere);
		
		// The text last saved with Done is kept per question, so a rebuilt view shows its own
		// text again.
		if (ANSWERS.get(answerKey(Sqid)) != null)
		    textfield.setText(ANSWERS.get(answerKey(Sqid)));
	
		textfield.setGravity(Gravity.TOP);
		textfield.setTextColor(Color.RED);
		textfield.setPadding(10, 10, 10, 10);
		textfield.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		this.addView(textfield);
		
		// The field cannot take focus until tapped, so building the view does not open the
		// keyboard; the click listener enables focus, requests it and forces the soft keyboard.
		textfield.setFocusableInTouchMode(false);
		textfield.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	        	 textfield.setFocusableInTouchMode(true);
	        	 textfield.requestFocus();
	        	 
	 		     InputMethodManager imm = (InputMethodManager)context.getSystemService(
	 		    		Context.INPUT_METHOD_SERVICE);
	 		    		imm.showSoftInput(textfield, InputMethodManager.SHOW_FORCED);
	         }
	    });
		// replace the content with a blank spacer if no description is available
		if(question.targetDescription == null)
		{
			// Everything added so far, including the heading row, done button and text field, is
			// dropped and only a 100-pixel blank view remains.
			removeAllViews();
			TextView tvhide =new TextView(context);
	    	this.addView(tvhide,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,100));
		}
	    // Every question except the last in m_SurveyQuestion gets a 1-pixel divider below it.
	    if(questionIndex!=(CApplicationData.getInstance().m_SurveyQuestion.size()-1)){
	    	
	    	TextView line = new TextView(context);
			line.setBackgroundResource(R.drawable.bg);
			this.addView(line,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,1));
		}
	    
	   
	    
	    imgDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			  //Hide KeyBoard..
			 InputMethodManager imm = (InputMethodManager)context.getSystemService(
			   Context.INPUT_METHOD_SERVICE);
			  imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			 	// The typed text is saved to the shared static msg and to this question's stored
			 	// text first, so the same string is restored and written to the database.
			 	textfield.setText(SurveyIntroPage.msg=textfield.getText().toString());
			 	ANSWERS.put(answerKey(surveyQuestionId), SurveyIntroPage.msg);
			 	
			 	// sqlEscapeString wraps the text in quotes and escapes embedded quotes; the row is
			 	// matched by both question id and the current survey response id.
			 	String strUpdateOA_SURVEYQUESTIONRESPONSE = "UPDATE OA_SURVEYQUESTIONRESPONSE " + 
							 	 						"SET ResponseStatus = 2, " +
							 	 						"ResponseNumber = 0, " +
							 	 						"ResponseText = " + DatabaseUtils.sqlEscapeString(textfield.getText().toString()) + "  " +
							 	 						"WHERE SurveyQuestionID = " + surveyQuestionId + " " +
							 	 						"AND SurveyResponseID = " + appData.getSurveyresponseId(); 
			 	
			 	DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYQUESTIONRESPONSE);
			 	
			 	// The flag is set only when the survey-level update reports success, so a failed
			 	// update is tried again on the next done press.
			 	if (appData.isSurveyCompleted == false) {
			 		
			 		String strUpdateOA_SURVEYRESPONSE = "UPDATE OA_SURVEYRESPONSE " +
	     	 													"SET ResponseStatus = 2 , " +
	     	 													"CompletedDateTime = '" + AppConstants.getTimeStamp() + "' " +
	     	 													"WHERE SurveyResponseID = " + appData.getSurveyresponseId();
			 		
			 		if (DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE) == true) {
	     	 		 
			 			CApplicationData.getInstance().isSurveyCompleted = true;
			 		}
			 	}
		    	
		    	// Turning touch focus off again sends the next tap through the click listener,
		    	// which reopens the keyboard.
		    	textfield.clearFocus();
		    	textfield.setFocusableInTouchMode(false);
		    	
		    	textfield.clearFocus();
		    	textfield.setFocusableInTouchMode(false);
		     
			}
		});
		
		// The placeholder row is written only on the first visit, and off the UI thread.
		if (CApplicationData.getInstance().isSurveyVisited == false) {
			new SaveDataInSOT().start();
		}
	}
	
	final class SaveDataInSOT extends Thread {
		@Override
		public void run() {
			saveAnswer();
		}
	}
	
	/**
	 * Inserts the placeholder row with QuestionType 2, status 0 and text "not answered"; done
	 * later updates this same row by question and response id. A failed insert is only logged.
	 */
	public void saveAnswer() {
		
		CApplicationData appData = CApplicationData.getInstance();
		long intsurveyresponseid = appData.getSurveyresponseId();
		int intSurveyId = GenerateNextId.getSurveyId();
		GenerateNextId.getSurveyPublicReference();
		
		sqrid = null;
		sqrid = GenerateNextId.getNextSurveyQuestionResponseId();
		
		textfield.getText().toString();
		
		ContentValues values = new ContentValues();
		values.put("SurveyQuestionResponseID", sqrid);
		values.put("OrganizationID", appData.appSettings.getOrganizationID());
		values.put("SurveyResponseID", intsurveyresponseid);
		values.put("SurveyID", intSurveyId);
		values.put("SurveyQuestionID", surveyQuestionId);
		values.put("QuestionType", 2);
		values.put("QuestionPublicRef", publicRef);
		values.put("ResponseStatus", 0);
		values.put("ResponseNumber", 0);
		values.put("ResponseText", "not answered");
		
		try {
			
			DatabaseHelper._database.insert("OA_SURVEYQUESTIONRESPONSE", null, values);
			
	
		} catch (Exception e) {
			Log.e("Database Error",
					"CustomView3,saveAnswers,line:186 - " + e.getMessage());
		}
	}
}
