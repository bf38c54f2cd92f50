/*
 * Runs the answer step of a live poll, using the MenuItemID and LivePollID intent extras. It loads
 * the poll row and inflates one of two layouts. A multiple-choice layout gets its choices from
 * ContestLivePollMultipleChoice, built over the CT_LivePollEnumAnswer rows. An open-text layout
 * gets an edit field instead. On send, the chosen answer ID or typed text is written into the
 * local poll row, and the activity hands off to ContestLivePollPage3 with the same two extras;
 * that page reads the answer back from the row. In onCreate, setLayout must run before
 * configSendAnswerButton and displayAnswers, because it assigns the views they use.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CLivePollEnumAnswer;
import com.welvelia.dataaccess.db.parsers.LivePollEnumAnswerDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.LivePollRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ContestLivePollPage2 extends TabBar {
	private long menuItemID;
	long livePollID;
	long organizationID;
	EditText answer_et;
	LinearLayout choices_ll;
	Button sendAnswer_b;
	private CApplicationData appData = CApplicationData.getInstance();
	private View llMiddle;
	private TextView tvSubtitle;
	private LinearLayout llSubtitle;
	private TextView tvTitle;
	private LinearLayout llTitle;
	private CGPMenuItem menuItem;
	/**
	 * Loaded in onCreate before setLayout, because setLayoutByInflate reads its targetDescription
	 * for the question text.
	 */
	CLivePoll livePollData;
	ContestLivePollMultipleChoice mpChoices;
	/**
	 * Flips to true on the first text change and is never reset, so clearing the field later does
	 * not hide the send button again.
	 */
	private boolean isSendButtonVisible = false;
	/**
	 * Stays -1 until the poll row is read; any value other than TYPE_ENUMANSWER is handled as open
	 * text in every branch below.
	 */
	int livePollType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		menuItemID = getIntent().getExtras().getLong("MenuItemID");

		// Only the custom title background is taken from the menu item here, and only when the row
		// exists; it is assigned before the base onCreate runs.
		CGPMenuItem menuItem = GPMenuItemRow
				.populateObject(menuItemID);
		if (menuItem != null) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		}

		livePollID = getIntent().getExtras().getLong("LivePollID");
		organizationID = appData.appSettings.getOrganizationIDAsLong();

		// Any exception thrown by the base onCreate ends the whole process through System.exit(0)
		// rather than continuing with a half-built screen.
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			System.exit(0);
		}

		String previousPageTitle = "Social";
		super.showBackButton(previousPageTitle);

		tvTitle = (TextView) findViewById(R.id.maintitle);
		tvSubtitle = (TextView) findViewById(R.id.subtitle);

		// get live poll type
		livePollData = LivePollRow.getLivePoll(livePollID,
				organizationID);
		// With no poll row the activity logs and finishes before any layout work, so later steps
		// can assume livePollData is set.
		if (livePollData == null) {
			Log.e("ContestLivePollPage2:", "null livePollData");
			finish();
			return;
		} else {
			livePollType = livePollData.type;
		}

		// Assigns sendAnswer_b, plus choices_ll or answer_et depending on type; the send button
		// setup and displayAnswers below depend on these fields.
		llMiddle = setLayout(livePollType);
		tvTitle = super.showTitle(menuItem.targetTitle,
				menuItem.suppressTitleSubtitleText, 0);
		tvSubtitle = super.showSubtitle(livePollData.targetTitle,
				menuItem.suppressTitleSubtitleText);

		configSendAnswerButton(sendAnswer_b);

		displayAnswers(livePollID, organizationID, livePollType);
	}

	/**
	 * Only multiple-choice polls build anything here; open-text polls need nothing beyond the edit
	 * field created in setLayoutByInflate.
	 */
	private void displayAnswers(long livePollId, long organizationId,
			int livePollType) {

		// multiple choice
		if (livePollType == CLivePoll.TYPE_ENUMANSWER) {
			Vector<CLivePollEnumAnswer> answerRecs = getAnswerRecs(livePollId,
					organizationId);
			mpChoices = new ContestLivePollMultipleChoice(this, choices_ll,
					sendAnswer_b, answerRecs);
		}

	}

	/**
	 * The two IDs are concatenated as numbers, e.g. poll 12 and organization 3 give "livePollID=12
	 * and organizationID=3", and ordering by livePollEnumAnswerID keeps the choices in ID order. A
	 * null result and an empty result both return null rather than an empty vector, and that null
	 * is passed on to ContestLivePollMultipleChoice.
	 */
	private Vector<CLivePollEnumAnswer> getAnswerRecs(long livePollId,
			long organizationId) {
		// query answer table
		String query = "select * from CT_LivePollEnumAnswer where livePollID="
				+ livePollId + " and organizationID=" + organizationId
				+ " order by livePollEnumAnswerID";
		DictionaryEntry[][] dbRecs = DatabaseHelper.get(query);

		// check for null data objects
		if (dbRecs == null) {
			return null;

		} else if (dbRecs.length == 0) {
			return null;
		}

		// parse the database records into answer objects
		Vector<CLivePollEnumAnswer> vector = new Vector<CLivePollEnumAnswer>();
		// The parser is handed the empty vector to fill, and the method returns whatever getVector
		// yields.
		LivePollEnumAnswerDatabaseParser dbParser = new LivePollEnumAnswerDatabaseParser(
				dbRecs, vector);
		vector = dbParser.getVector();
		return vector;
	}

	/**
	 * Hides the base layout and empties the relativeLayout container before inflating, so only the
	 * poll layout is shown in it; the banner is turned on afterwards.
	 */
	private View setLayout(int livePollType) {

		RelativeLayout hiddenLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		hiddenLayout.setVisibility(View.GONE);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout);

		rl.removeAllViews();
		View view = setLayoutByInflate(rl, livePollType);
		showBannerForThisScreen(true, 0L);
		return view;
	}

	private View setLayoutByInflate(RelativeLayout rl, int livePollType) {
		LayoutInflater inflater = getLayoutInflater();
		View view;
		if (livePollType == CLivePoll.TYPE_ENUMANSWER) { // multiple choice
			// Inflating with a root attaches the layout to rl and returns rl itself, which is why
			// findViewById on the activity can find the new views on the following lines.
			view = inflater.inflate(R.layout.contest_livepoll_page2_mc, rl);
			TextView question_t = (TextView) findViewById(R.id.question);
			question_t.setTextColor(Color.WHITE);
			question_t.setBackgroundColor(appData.targetColorScheme);
			question_t.setTextSize(16);
			question_t.setPadding(10, 5, 10, 5);
			question_t.setGravity(Gravity.LEFT);
			question_t.setTypeface(null, Typeface.ITALIC);
			question_t.setText(livePollData.targetDescription);

			choices_ll = (LinearLayout) findViewById(R.id.page2_mc_choices);
			sendAnswer_b = (Button) findViewById(R.id.page2_mc_send_answer);

		} else { // open text
			// Open-text branch: the question is styled the same way as in the multiple-choice
			// branch, but an answer field and a differently identified send button are used.
			view = inflater.inflate(R.layout.contest_livepoll_page2_ot, rl);
			TextView question_t = (TextView) findViewById(R.id.question);
			question_t.setTextColor(Color.WHITE);
			question_t.setBackgroundColor(appData.targetColorScheme);
			question_t.setTextSize(16);
			question_t.setPadding(10, 5, 10, 5);
			question_t.setGravity(Gravity.LEFT);
			question_t.setTypeface(null, Typeface.ITALIC);
			question_t.setText(livePollData.targetDescription);

			answer_et = (EditText) findViewById(R.id.page2_ot_answer);
			answer_et.setHint("Type your answer here");
			sendAnswer_b = (Button) findViewById(R.id.page2_ot_send_answer);
			sendAnswer_b.setTextColor(Color.WHITE);

			// show the send button once the user starts typing
			answer_et.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (isSendButtonVisible == false) {
						isSendButtonVisible = true;
						sendAnswer_b.setVisibility(Button.VISIBLE);
					}
				}
			});
		}

		return view;
	}

	/**
	 * The listener checks livePollType at click time. Both branches persist the answer to the
	 * local row first, and ContestLivePollPage3 then posts whatever that row holds.
	 */
	private void configSendAnswerButton(Button button) {

		button.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (livePollType == CLivePoll.TYPE_ENUMANSWER) { // multiple choice
					CLivePollEnumAnswer answer = mpChoices.getAnswer();
					long responseEnumAnswerID = answer.livePollEnumAnswerID;

					// Update the live poll row with the answer ID
					LivePollRow.updateLivePollWithResponseEnumAnswerID(
							livePollID, organizationID, responseEnumAnswerID);

				} else { // open text
					String answerText = answer_et.getText().toString();

					// Update the live poll row with the open text answer
					LivePollRow.updateLivePollWithOpenTextAnswer(livePollID,
							organizationID, answerText);

				}

				LivePollRow.getLivePoll(livePollID, organizationID);

				// finish() runs before startActivity, so this page is dropped and back navigation
				// from page 3 does not return here; page 3 gets the organization from app
				// settings, not from the intent.
				Intent goToThanks = new Intent(ContestLivePollPage2.this,
						ContestLivePollPage3.class);
				goToThanks.putExtra("MenuItemID", menuItemID);
				goToThanks.putExtra("LivePollID", livePollID);
				System.out.println("Go to page 3");

				finish();
				ContestLivePollPage2.this.startActivity(goToThanks);

			}
		});
	}
}
