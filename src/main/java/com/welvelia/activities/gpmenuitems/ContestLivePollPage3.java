/*
 * Runs the sending step of a live poll. It shows a spinner with "Sending your answer" and starts a
 * worker thread that posts the answer stored in the live poll row through LivePollServices. When
 * the post completes, the worker hands over to processAnswer on the UI thread, which re-reads the
 * row and shows either thanks or an error dialog. Either outcome continues in
 * checkForNextNotification: this page finishes, and if XCONotificationSupport still has queued
 * notifications, ContestLivePollMenuItem opens. The runnables read the livePollID and
 * organizationID fields, so these must be set before the thread starts.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.live.LivePollServices;
import com.welvelia.activities.live.XCONotificationSupport;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.LivePollRow;
import com.welvelia.zaldevel.R;

public class ContestLivePollPage3 extends TabBar {
	private long menuItemID;
	long livePollID;
	long organizationID;
	private TextView message_t;
	private View llMiddle;
	/**
	 * Created in onCreate; used only by checkForNextNotification to choose between closing and
	 * opening the menu.
	 */
	private XCONotificationSupport notificationServices;
	private LinearLayout llSubtitle;
	private TextView tvTitle;
	private TextView tvSubtitle;
	private LinearLayout llTitle;
	private CGPMenuItem menuItem;
	private ProgressBar spinner_pb;
	private CApplicationData appData =  CApplicationData.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		menuItemID = getIntent().getExtras().getLong("MenuItemID");

		CGPMenuItem menuItem = GPMenuItemRow
				.populateObject(menuItemID);
		if (menuItem != null) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		}

		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			System.exit(0);
		}

		// Set before the worker thread starts below, because sendAnswer reads both fields.
		livePollID = getIntent().getExtras().getLong("LivePollID");
		organizationID = appData.appSettings.getOrganizationIDAsLong();

		// One-argument lookup without the organization; its result is used only for the subtitle.
		CLivePoll livePollData = LivePollRow.getLivePoll(livePollID);
		System.out.println("At page 3");

		// instantiate a notification service instance & store in global var
		notificationServices = new XCONotificationSupport(
				ContestLivePollPage3.this);

		// Must come before findViewById for page3_message and page3_spinner, since those views
		// live in the inflated layout.
		llMiddle = setPollLayout(R.layout.contest_livepoll_page3);
		message_t = (TextView) findViewById(R.id.page3_message);

		String previousPageTitle = "Social";
		super.showBackButton(previousPageTitle);

		tvTitle = super.showTitle(menuItem.targetTitle,
				menuItem.suppressTitleSubtitleText, 0);
		tvSubtitle = super.showSubtitle(livePollData.targetTitle,
				menuItem.suppressTitleSubtitleText);
		
		spinner_pb = (ProgressBar) findViewById(R.id.page3_spinner);
		
	    // runOnUiThread from the worker posts processAnswer to the UI queue, so it cannot run
	    // until onCreate returns; the spinner and message set after start() are therefore in place
	    // before processAnswer hides the spinner.
	    Thread thread =  new Thread(sendAnswer);
	    thread.start();
	    spinner_pb.setVisibility(View.VISIBLE);
	    message_t.setText("Sending your answer");
		message_t.setVisibility(View.VISIBLE);
	}

	// this runs in a worker thread...
	Runnable sendAnswer = new Runnable() {
		@Override
		public void run() {
			LivePollServices livePoll = new LivePollServices();
			CLivePoll livePollData = LivePollRow.getLivePoll(livePollID, organizationID);
			// Exactly one answer form is filled, by poll type: a multiple-choice row with
			// responseEnumAnswerID 57 posts (57, null), and an open-text row posts (0, its text).
			long answerMC=0;
			String answerOT=null;
			if (livePollData.type == CLivePoll.TYPE_ENUMANSWER) { // multiple choice
				answerMC = livePollData.responseEnumAnswerID;
			} else {
				answerOT = livePollData.responseOpenText;
			}

			livePoll.postLivePollResponse(ContestLivePollPage3.this, livePollID, answerMC, answerOT, false);
			runOnUiThread(processAnswer);
		}
	};

	/**
	 * Runs on the UI thread. A null exceptionDescription on the re-read row counts as accepted.
	 * Both the success path, after a 3000 ms (3 s) delay, and the dialog's button end in
	 * checkForNextNotification. A rejection reaching a screen already left (finishing or
	 * destroyed) shows no dialog, as its window is gone, and so does not move on either.
	 */
	Runnable processAnswer = new Runnable() {

		@Override
		public void run() {
			spinner_pb.setVisibility(View.GONE);			
			CLivePoll pollrec = LivePollRow.getLivePoll(livePollID);
			if (pollrec.exceptionDescription == null) {
				message_t.setText("Thank you for participating");
				message_t.setGravity(Gravity.CENTER_HORIZONTAL); 
				message_t.setTypeface(null, Typeface.BOLD);
				message_t.setVisibility(View.VISIBLE);
				
				Runnable checkNext = new Runnable() {
					public void run() {
						checkForNextNotification();
					}
				};
		
				// The Handler is created on the UI thread, so checkNext runs there after the
				// delay.
				new Handler().postDelayed(checkNext, 3000);
			} else if (!isFinishing() && !isDestroyed()) {
				//show error
				message_t.setVisibility(View.GONE);
				displayErrorPopup(ContestLivePollPage3.this, pollrec.exceptionDescription);
			}
		}
	};

	/**
	 * The message is a fixed first line with the row's exceptionDescription on the next. The
	 * single neutral button, labelled "Cancel", still moves on via checkForNextNotification.
	 * Dismissing the dialog with the back key runs no listener here, so the page then stays open.
	 */
	private void displayErrorPopup(Context context, String exceptionDescription) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Live Contest");

		String messageBody = "Your response was not accepted.\n" + exceptionDescription;
		builder.setMessage(messageBody);

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// move on to the next notification, if any
				checkForNextNotification();
			}
		};		
		builder.setNeutralButton("Cancel", listener);
		builder.show();
	}

	/**
	 * Same container handling as the answer page: hide the base layout, clear relativeLayout,
	 * inflate into it and enable the banner.
	 */
	private View setPollLayout(int layoutID) {
		RelativeLayout hiddenLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		hiddenLayout.setVisibility(View.GONE);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout);

		rl.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();

		View view;
		view = inflater.inflate(layoutID, rl);
		showBannerForThisScreen(true, 0L);
		return view;
	}

	/**
	 * When the queue is empty the page just finishes. Otherwise it finishes and opens
	 * ContestLivePollMenuItem, passing "Page3" as CallingActivity.
	 */
	private void checkForNextNotification() {
		if (notificationServices.isQueueEmpty()) {
			doBack();
		} else {
			Intent goToMenu = new Intent(ContestLivePollPage3.this,
					ContestLivePollMenuItem.class);	
			goToMenu.putExtra("MenuItemID", menuItemID);
			goToMenu.putExtra("CallingActivity", "Page3");
			finish();
			ContestLivePollPage3.this.startActivity(goToMenu);
		}
	}

	private void doBack() {
		finish();
	}
}
