/*
 * Builds a 0-to-10 slider question view: heading, description, current value, seek bar, scale
 * text, and min/max labels read from CM_SURVEYQUESTION. The slider starts at the shared
 * CApplicationData.ResultCustV4. Every change writes the new value back there and updates the
 * response row's ResponseNumber and status. Until one survey-level update succeeds, a change also
 * marks the survey response completed. As with the open question, a background thread inserts a
 * placeholder row, here with QuestionType 9, on the first visit. The onLoad flag keeps the
 * constructor's own restore from being saved.
 */
package com.welvelia.activities.intropages.survey;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;

public class SurveyRangeQuestion extends SurveyAnswerViews implements SeekBar.OnSeekBarChangeListener {

	public static final int HEIGHT = 200;
	private TextView tvResult;
	/**
	 * Read once per construction from the value shared by all range views, so a new slider starts
	 * at the last value any slider reported.
	 */
	private int Progres = CApplicationData.getInstance().ResultCustV4;
	private boolean onLoad = true;
	private long surveyQuestionId;
	private String sqrid;
	private String publicRef;
	private TextView tvProgress;
	
	public SurveyRangeQuestion(final Context context, int questionIndex, String publicReference, long Sqid) { 
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	
		if (publicReference == null) {
			publicRef = "";
		}
		else
			publicRef = publicReference;
		
		this.setId(5);
		surveyQuestionId = Sqid;
		
		CApplicationData appData = CApplicationData.getInstance();
		CSurveyQuestion question = appData.m_SurveyQuestion.elementAt(questionIndex);
		
		// Reads row 0, columns 0 and 1 when the query returns a row. Missing or null labels
		// stay "".
		DictionaryEntry [][] minmaxval=DatabaseHelper.get("SELECT MInAnswerLabel, MaxAnswerLabel FROM CM_SURVEYQUESTION WHERE ORGANIZATIONID = ? and SurveyQuestionID="+surveyQuestionId, appData.appSettings.getOrganizationID());
		
		// Labels default to an empty string, so the label line shows only spaces when neither is
		// stored.
		String minlbl="";		
		String maxlbl="";
		
		if (minmaxval != null && minmaxval.length > 0) {
			if (minmaxval[0][0].value != null) {
				minlbl=minmaxval[0][0].value.toString();
			}
			
			if(minmaxval[0][1].value != null) {
				maxlbl=minmaxval[0][1].value.toString();
			}
		}
		
		
		
		// The height here is a fixed constant, unlike the open question's computed one.
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,HEIGHT));
		TextView tvHeading = new TextView(context);
		tvHeading.setId(666);
		tvHeading.setTextSize(18);
		tvHeading.setText(question.targetTitle);
		tvHeading.setPadding(0, 10, 0, 0);
		tvHeading.setTypeface(null, Typeface.BOLD);
		tvHeading.setTextColor(Color.BLACK);
		tvHeading.setGravity(Gravity.CENTER_HORIZONTAL);
		this.addView(tvHeading); 
		
		TextView tvDesc = new TextView(context);
		tvDesc.setId(777); 
		tvDesc.setTextSize(16);
		tvDesc.setText(question.targetDescription);
		tvDesc.setGravity(Gravity.CENTER_VERTICAL);
		tvDesc.setPadding(5, 5, 0, 0);
		tvDesc.setTextColor(Color.BLACK);
		this.addView(tvDesc);
		
		tvResult = new TextView(context);
		tvResult.setTextSize(23); 
	    tvResult.setText("0");
	    tvResult.setPadding(10, 0, 0, 0);
		tvResult.setTextColor(Color.RED);
		tvResult.setId(2);
		tvResult.setGravity(Gravity.CENTER_HORIZONTAL);	
		
		SeekBar seekbar = new SeekBar(context);
		seekbar.setPressed(true);
		seekbar.setProgress(0);
		// With a maximum of 10, progress values run from 0 to 10, matching the scale text shown
		// below.
		seekbar.setMax(10);
		seekbar.setId(0);
		seekbar.setPadding(50, 0, 0, 0);
		seekbar.setOnSeekBarChangeListener(this);
		
		// A stored value of 0 shows "0" with saving left on; any other value is restored with
		// saving held off.
		if (Progres == 0) {
			tvResult.setText("0");
			onLoad = true;
			seekbar.setProgress(0);
		}
		else {
			tvResult.setText("" + Progres); 
			onLoad = false;
			seekbar.setProgress(Progres);
			onLoad = true;
		}
		
		 
	    
		
		this.addView(tvResult);
		
		this.addView(seekbar, new LinearLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT));
		
		tvProgress = new TextView(context);
		tvProgress.setPadding(50, 0, 0, 0);
		tvProgress.setTextSize(16); 
		tvProgress.setTextColor(Color.BLACK);
		tvProgress.setText("0                                            10");
		
		this.addView(tvProgress);
		
		TextView tvMinVal = new TextView(context);
		tvMinVal.setTextSize(16);
		// Min and max labels share one line, separated by a fixed run of spaces.
		tvMinVal.setText(minlbl + "                  "+ maxlbl);
		tvMinVal.setPadding(5, 0, 5, 0);
		tvMinVal.setTextColor(Color.BLACK);
		
		
		this.addView(tvMinVal);
		// replace the content with a blank spacer if no description is available
		if (question.targetDescription == null) {
			// Everything added so far, slider included, is replaced by a 100-pixel blank view.
			removeAllViews();
			TextView tvhide = new TextView(context);
	    	this.addView(tvhide,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,100));
		}
	    // Every question except the last in m_SurveyQuestion gets a 1-pixel divider below it.
	    if(questionIndex != (CApplicationData.getInstance().m_SurveyQuestion.size() - 1)) { 
			TextView line = new TextView(context);
			line.setBackgroundResource(R.drawable.bg);
			this.addView(line,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,1));
		}
	    
	    if (CApplicationData.getInstance().isSurveyVisited == false) {
			new SaveDataInSLP().start();
		}
	}

	/**
	 * Runs for both touch and programmatic changes; the displayed value and the shared
	 * ResultCustV4 are updated in every case.
	 */
	@Override
	public void onProgressChanged(SeekBar Seekbar, int progress,
			boolean fromTouch) {
		tvResult.setText("" + progress);	
		CApplicationData.getInstance().ResultCustV4=progress;
		
		// onLoad is false only while the constructor restores a saved value. Slider moves after
		// that are saved.
		if (onLoad == true) {
			saveResponse();
			onLoad = true;
		}
	}
	
	/**
	 * ResponseNumber is taken from the displayed text that onProgressChanged just set, for example
	 * progress 7 gives "ResponseNumber = 7". Each callback during a drag runs these updates.
	 */
	public void saveResponse() {
		
		CApplicationData appData = CApplicationData.getInstance();
		
		String strUpdateOA_SURVEYQUESTIONRESPONSE = "UPDATE OA_SURVEYQUESTIONRESPONSE " +
														"SET ResponseStatus = 2, "+
														"ResponseNumber = " + tvResult.getText().toString() + " " +
														"WHERE SurveyQuestionID = " + surveyQuestionId + " " +
														"AND SurveyResponseID = " + appData.getSurveyresponseId();
	 	
		DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYQUESTIONRESPONSE);
		
		// The completed flag is set only when the survey-level update reports success, so a
		// failure is tried again on the next change.
		if (appData.isSurveyCompleted == false) {
			String strUpdateOA_SURVEYRESPONSE = "UPDATE OA_SURVEYRESPONSE " + 
													"SET ResponseStatus = 2 , " +
													"CompletedDateTime = '" + AppConstants.getTimeStamp() + "' " +
													"WHERE SurveyResponseID = " + appData.getSurveyresponseId();
			
			if (DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE) == true) {
	     	 	CApplicationData.getInstance().isSurveyCompleted = true;
			}
		}
	}

	/**
	 * The two tracking callbacks are required by the listener interface and do nothing; all saving
	 * happens in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		
	}
	
	final class SaveDataInSLP extends Thread {
		@Override
		public void run() {
			saveAnswers();
		}
	}
	
	/**
	 * Inserts the placeholder row with status 0, number 0 and text "not answered"; saveResponse
	 * later updates it by question and response id. A failed insert is only logged.
	 */
	public void saveAnswers() {
		
		CApplicationData appData = CApplicationData.getInstance();
		long intsurveyresponseid = appData.getSurveyresponseId();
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
		values.put("QuestionType", 9);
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
