/*
 * Shows the enum answers held in CApplicationData.vAnswerResult as a tappable list, and records
 * the choice for the survey item selected by the CustomID intent extra. Each answer gets a row
 * layout with its text and a tick image. Both are found later by ids derived from the answer index
 * i: text i, tick (i+5)*10, row (i+100)*10. Touching an answer stores its index in
 * SurveyIntroPage.messageId[CustomID] and its text in message[CustomID], sets the activity result
 * to that text and redraws the highlight. The back button returns the stored text and finishes.
 */
package com.welvelia.activities.intropages.survey;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.intropages.BaseIntroPageActivity;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyEnumAnswer;
import com.welvelia.zaldevel.R;

public class SurveyQuestions extends BaseIntroPageActivity implements
		View.OnTouchListener {

	String surveyQtns[];

	/**
	 * One-based index of the last pressed answer, for example 3 after pressing the answer at index
	 * 2.
	 */
	public static int SelectedIndex = 0;

	TextView tvLine;
	ImageView imgTick;
	CSurveyEnumAnswer csea;
	private LinearLayout llTextImage;
	private LinearLayout llAnswer;
	ImageView imgLine;
	TextView tvAnswer;
	int numEnumAns;
	public static int intCurrentViewId = -1;
	int intSelectedViewId = -1;
	public static int constent = 1;
	String CustomValue;
	/**
	 * Index into SurveyIntroPage.message and messageId for the item being answered.
	 */
	int CustomID;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.initcontrols();

		// Bundle.getInt gives 0 when the key is absent, so a missing extra selects item 0.
		CustomID = getIntent().getExtras().getInt("CustomID");

		ImageButton imgbtn = (ImageButton) findViewById(R.id.nextbtn);
		imgbtn.setVisibility(View.INVISIBLE);

		Button backbtn = (Button) findViewById(R.id.backbtn);

		TextView Title = (TextView) findViewById(R.id.maintitle);

		backbtn.setText(introPage.targetTitle);
		TextView Subtitle = (TextView) findViewById(R.id.subtitle);
		Subtitle.setText(R.string.txtChooseResponse);
		Subtitle.setHeight(37);

		Title.setText(SurveyEnumQuestion.TitleText);

		// Returns whatever text is stored for this item, which may come from an earlier visit if
		// nothing was pressed this time.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				System.gc();
				Intent intent = new Intent();
				intent.putExtra("result",
						SurveyIntroPage.message[SurveyQuestions.this.CustomID]);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// The free-text layout is hidden and the answer list shown in its place.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.newtextlayout);
		rl.setVisibility(View.GONE);

		LinearLayout llMain = (LinearLayout) findViewById(R.id.surveyans);
		llMain.setVisibility(View.VISIBLE);
		llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);

		llAnswer = (LinearLayout) findViewById(R.id.surveyanswers);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		numEnumAns = CApplicationData.getInstance().vAnswerResult.size();
		surveyQtns = new String[numEnumAns];

		for (int i = 0; i < numEnumAns; i++) {

			csea = (CSurveyEnumAnswer) CApplicationData.getInstance().vAnswerResult
					.elementAt(i);
			surveyQtns[i] = csea.enumAnswer;

			llTextImage = new LinearLayout(this);
			llTextImage.setBackgroundColor(Color.WHITE);
			llTextImage.setOrientation(LinearLayout.HORIZONTAL);
			// For i = 2 the row id is 1020, the tick id 70 and the text id 2; these three id
			// ranges stay distinct for up to 50 answers.
			llTextImage.setId(((i + 100) * 10));
			tvAnswer = new TextView(this);
			tvAnswer.setTypeface(null, Typeface.BOLD);
			tvAnswer.setText(surveyQtns[i]);
			tvAnswer.setPadding(10, 10, 0, 0);
			tvAnswer.setTextColor(Color.BLACK);
			tvAnswer.setTextSize(18);
			tvAnswer.setId(i);
			tvAnswer.setSingleLine(true);
			tvAnswer.setClickable(true);
			// Only the text views get this listener, so in onTouch v.getId() is always an answer
			// index.
			tvAnswer.setOnTouchListener(this);
			llTextImage.addView(tvAnswer, new ViewGroup.LayoutParams(270, 50));

			ImageView imgTick = new ImageView(this);
			imgTick.setBackgroundResource(R.drawable.tick);
			imgTick.setId(((i + 5) * 10));
			imgTick.setPadding(0, 50, 0, 0);
			imgTick.setVisibility(View.GONE);
			llTextImage.addView(imgTick, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			llAnswer.addView(llTextImage, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// The previously chosen answer is shown with a black tick on a white row.
			if (SurveyIntroPage.messageId[CustomID] == i) {

				((LinearLayout) findViewById(((SurveyIntroPage.messageId[CustomID] + 100) * 10)))
						.setBackgroundColor(Color.WHITE);
				((TextView) findViewById(SurveyIntroPage.messageId[CustomID]))
						.setTextColor(Color.BLACK);
				((ImageView) findViewById(((SurveyIntroPage.messageId[CustomID] + 5) * 10)))
						.setVisibility(View.VISIBLE);
				((ImageView) findViewById(((SurveyIntroPage.messageId[CustomID] + 5) * 10)))
						.setBackgroundResource(R.drawable.tick);
			}

			// A line image separates rows, with none after the last one.
			if (i != (numEnumAns - 1)) {
				imgLine = (new ImageView(this));
				imgLine.setBackgroundResource(R.drawable.line);
				llAnswer.addView(imgLine);
			}
		}
		super.onResume();
	}

	public String getMessage() {
		return SurveyIntroPage.message[CustomID];
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int i;
		// On press, the touched row turns gray with white text and a white tick, and every other
		// row is reset with its tick hidden.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			SurveyIntroPage.messageId[CustomID] = v.getId();
			
			SelectedIndex = v.getId() + 1;
			TextView view = (TextView) findViewById(intCurrentViewId);

			LinearLayout touchedRow = (LinearLayout) findViewById(((v.getId() + 100) * 10));

			touchedRow.setBackgroundColor(Color.GRAY);

			((TextView) findViewById(v.getId())).setTextColor(Color.WHITE);
			((ImageView) findViewById(((SurveyIntroPage.messageId[CustomID] + 5) * 10)))
					.setVisibility(View.VISIBLE);
			((ImageView) findViewById(((SurveyIntroPage.messageId[CustomID] + 5) * 10)))
					.setBackgroundResource(R.drawable.tick_white);

			for (i = 0; i < numEnumAns; i++) {
				if (i != v.getId()) {

					((ImageView) findViewById(((i + 5) * 10)))
							.setVisibility(View.GONE);
					LinearLayout row = (LinearLayout) findViewById(((i + 100) * 10));
					row.setBackgroundColor(Color.WHITE);
					((TextView) findViewById(i)).setTextColor(Color.BLACK);
				}
			}

			// The result is set on press, so it is already in place however the activity then
			// finishes.
			SurveyIntroPage.message[CustomID] = ((TextView) v).getText()
					.toString();

			Intent intent = new Intent();
			intent.putExtra("result", SurveyIntroPage.message[CustomID]);
			setResult(RESULT_OK, intent);

		}

		// On release, every row returns to white with black text, and only the touched answer
		// keeps a tick, now the black one.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (i = 0; i < numEnumAns; i++) {
				if (i != v.getId()) {

					((ImageView) findViewById(((i + 5) * 10)))
							.setVisibility(View.GONE);
					LinearLayout row = (LinearLayout) findViewById(((i + 100) * 10));
					row.setBackgroundColor(Color.WHITE);
					((TextView) findViewById(i)).setTextColor(Color.BLACK);
				} else {
					((ImageView) findViewById(((i + 5) * 10)))
							.setVisibility(View.VISIBLE);
					((ImageView) findViewById(((i + 5) * 10)))
							.setBackgroundResource(R.drawable.tick);
					LinearLayout row = (LinearLayout) findViewById(((i + 100) * 10));
					row.setBackgroundColor(Color.WHITE);
					((TextView) findViewById(i)).setTextColor(Color.BLACK);
				}
			}
		}

		// A cancelled touch restores the row colors, but messageId, message and the visible tick
		// keep the values set on press.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			LinearLayout touchedRow = (LinearLayout) findViewById((v.getId() + 100) * 10);

			touchedRow.setBackgroundColor(Color.WHITE);

			((TextView) findViewById(v.getId())).setTextColor(Color.BLACK);

		}
		// Returning true consumes the press, which is what lets this listener receive the later up
		// and cancel events.
		return true;
	}
}
