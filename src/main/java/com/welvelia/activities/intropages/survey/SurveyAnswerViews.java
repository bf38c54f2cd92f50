package com.welvelia.activities.intropages.survey;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import com.welvelia.business.objects.CApplicationData;

/* This is the super class for all the different answer question types
 * When a question will appear, it will create an object of any class created from this class.
 * This class will basically do nothing but a space holder for all the different question types.
 */
public class SurveyAnswerViews extends LinearLayout {

	/** Each question's answer, kept per survey response and question id, so a rebuilt page shows it again. */
	protected static final Map<String, String> ANSWERS = new HashMap<String, String>();

	protected static String answerKey(long questionId) {
		return CApplicationData.getInstance().getSurveyresponseId() + ":" + questionId;
	}

	/**
	 * Subclasses pass the context straight through; SurveyEnumQuestion sets its own orientation
	 * and layout params.
	 */
	public SurveyAnswerViews(Context context) {
		super(context);
	}

	/**
	 * Override by extending classes for onActivityResult.
	 * @param requestCode request code from Intent
	 * @param resultCode result code from Intent
	 * @param data data from Intent
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

}
