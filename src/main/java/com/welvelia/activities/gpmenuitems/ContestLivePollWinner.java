/*
 * Shows the winner screen of a live poll. It uses the first menu item of type CONTEST_LIVEPOLL_GEN
 * and finishes at once if none exists. While a progress dialog is shown, a worker thread refreshes
 * the live poll row in the STATE_WINNER state through LivePollServices. When RefreshLivePollRow is
 * set, an extra refresh thread runs first and then starts that same worker. Back on the UI thread,
 * processWinnerInfo dismisses the dialog. It then launches the promo referenced by
 * winnersPromoIntroPageID and finishes, or reveals a dismiss button that leads to
 * checkForNextNotification.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.live.LivePollServices;
import com.welvelia.activities.live.XCONotificationSupport;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.row.LivePollRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ContestLivePollWinner extends TabBar {
	private static final String TAG = ContestLivePollWinner.class.getSimpleName();
	private long menuItemID;
	private RelativeLayout rlSubtitle;
	long livePollID;
	long organizationID;
	private Button winnerDismiss_b;
	private TextView message_t;
	private CGPMenuItem menuItem;
	private LinearLayout llMiddle;
	private XCONotificationSupport notificationServices;
	private TextView tvTitle;
	private TextView tvSubtitle;
	private LinearLayout llTitle;
	private CApplicationData appData =  CApplicationData.getInstance();
	/**
	 * Shown at the end of onCreate, and dismissed either by processWinnerInfo or in onDestroy if
	 * still showing.
	 */
	private Dialog answer_d;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// only the first ContestLivePollWinner menu item is used
		Vector<Long> idVectors = GPMenuItemRow.buildListOfMenuItemIDsWithThisType(GPMenuItemType.CONTEST_LIVEPOLL_GEN);
		// super.onCreate is still called before finish here, because Android throws if an
		// activity's onCreate returns without calling it.
		if (idVectors.size() == 0){
			super.onCreate(savedInstanceState);
			finish();
			return;
		}
		menuItemID = idVectors.elementAt(0).longValue();
		menuItem = GPMenuItemRow
				.populateObject(menuItemID);
		if (menuItem != null) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		}

		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			System.exit(0);
		}
		livePollID = getIntent().getExtras().getLong("LivePollID");
		organizationID = appData.appSettings.getOrganizationIDAsLong();
		
		// May be null; the subtitle below falls back to an empty string in that case.
		CLivePoll livePollData = LivePollRow.getLivePoll(livePollID, organizationID);
		// Bundle.getBoolean yields false when the extra is absent, so the direct getWinnerInfo
		// path is the default.
		boolean refreshLivePollRow = getIntent().getExtras().getBoolean("RefreshLivePollRow");
		
		notificationServices = new XCONotificationSupport(ContestLivePollWinner.this);
		setPollLayout(R.layout.contest_livepoll_winner);

		message_t = (TextView) findViewById(R.id.winner_message);

		String previousPageTitle = "Social";
		super.showBackButton(previousPageTitle);

		tvTitle = (TextView) findViewById(R.id.maintitle);
		tvSubtitle = (TextView) findViewById(R.id.subtitle);
		winnerDismiss_b = (Button) findViewById(R.id.winner_dismiss_button);
		configureWinnerDismissButton(winnerDismiss_b);

		tvTitle = super.showTitle(menuItem.targetTitle,
				menuItem.suppressTitleSubtitleText, 0);
		tvSubtitle = super.showSubtitle(livePollData != null ? livePollData.targetTitle : "",
				menuItem.suppressTitleSubtitleText);
	
		// refresh the live poll row first if requested
		if (refreshLivePollRow){
			// A null thread group puts the thread in the creating thread's group.
			Thread thread = new Thread(null, refreshLivePoll);
			thread.start();
		} else {
			Thread thread = new Thread(null, getWinnerInfo);
			thread.start();
		}
		
	
		// Although the workers are already running, processWinnerInfo arrives through
		// runOnUiThread and so runs only after onCreate returns, by which time answer_d is
		// assigned and showing.
		answer_d = ContestLivePollMenuItem.createProgressDialog(this);
		answer_d.show();
	
	}

	@Override
	public void onDestroy() {
		// Dismissing a still-showing dialog here keeps its window from outliving the destroyed
		// activity.
		if (answer_d != null && answer_d.isShowing()) {
			answer_d.dismiss();
		}
		super.onDestroy();
	}
	
	Runnable refreshLivePoll = new Runnable() { 
		
		@Override
		public void run() {
		    LivePollServices livePollServices = new LivePollServices();
		    // The organization is re-read from app settings here. A null row is only logged, and
		    // getWinnerInfo is started either way, so this path refreshes the row twice in total.
		    livePollServices.refreshLivePollDBRecord(getBaseContext(), livePollID, CLivePoll.STATE_WINNER);
		    
			long organizationIDLocal = appData.appSettings
					.getOrganizationIDAsLong();
			CLivePoll livePollData = LivePollRow.getLivePoll(livePollID, organizationIDLocal);

			if (livePollData == null) {
				Log.e(TAG, "NULL live poll data");
			}
			// then start up the winner info worker thread
			Thread thread = new Thread(null, getWinnerInfo);
			thread.start();
		}	
	};

	// this runs in a worker thread...
	Runnable getWinnerInfo = new Runnable() {
		@Override
		public void run() {
			
			// first, update live poll data file -- refresh if necessary
		    LivePollServices livePollServices = new LivePollServices();
		    // Both start paths pass through this refresh before the row is read and handed to the
		    // UI thread.
		    livePollServices.refreshLivePollDBRecord(getBaseContext(), livePollID, CLivePoll.STATE_WINNER);
		    
			// get the live poll information for the winner
			CLivePoll livePollData = LivePollRow.getLivePoll(livePollID, organizationID);
			
			if (livePollData == null) {
				System.out.println("NULL live poll data");
			} 
			// now process the live poll data
			runOnUiThread(processWinnerInfo);
		}
	};
	
	/**
	 * With no poll row only the progress dialog is dismissed; no button appears and the screen
	 * stays as is.
	 */
	Runnable processWinnerInfo = new Runnable() {
		@Override
		public void run() {
			answer_d.dismiss();

			CLivePoll livePoll = LivePollRow.getLivePoll(livePollID, organizationID);
			if (livePoll != null) {
				long winnersAudioID = livePoll.winnersAudioID;
				long winnersPromoIntroPageID = livePoll.winnersPromoIntroPageID;
				
				// A non-positive promo page ID means no winner promo, so only the dismiss button
				// is offered.
				if (winnersPromoIntroPageID <= 0) {
					// display a dismiss button
					winnerDismiss_b.setVisibility(Button.VISIBLE);
				
				} else {
					// see if there is a matching promo object
					System.out.println("IntroPageID=" + winnersPromoIntroPageID);
					// A zero result means no promo exists for the page. For example, page ID 8
					// with no match shows the strNoContent toast and the dismiss button; a match
					// runs the promo with the current title and finishes this screen.
					long promoID = IntroPageRow.doesPromoExist(winnersPromoIntroPageID);
					if (promoID != 0) {
						PromoMenuItem.executeOnePromo(ContestLivePollWinner.this, promoID, CurrentTitle, false);
						finish();
					
					} else {
						// Tell user that there is no content available
						Toast.makeText(ContestLivePollWinner.this, getString(R.string.strNoContent),
								Toast.LENGTH_SHORT).show();
						// display a dismiss button
						winnerDismiss_b.setVisibility(Button.VISIBLE);
					}
					
				}
			} 
		}
	};

	/**
	 * A download request is made only when the CM_AUDIO query returns null; PlayAudio is called
	 * with the ID in both cases.
	 */
	private void getAndPlayAudio(long winnersAudioID) {
		// Get and play an audio file
		// See if one exists
		DictionaryEntry[][] audioRecord = DatabaseHelper
				.get("Select AudioID from CM_AUDIO WHERE AudioID=" + winnersAudioID);

		if (audioRecord == null){
			// Build back end access object to retrieve the content.
			CApplicationData appData = CApplicationData.getInstance();
			appData.downloadContentServices(4, Long.toString(winnersAudioID), this);
		}

		PlayAudio(winnersAudioID);
	}

	/**
	 * Same logic as on the sending page, including the "Page3" CallingActivity value passed to
	 * ContestLivePollMenuItem.
	 */
	private void checkForNextNotification() {
		if (notificationServices.isQueueEmpty()) {
			doBack();
		} else {
			Intent goToMenu = new Intent(ContestLivePollWinner.this,
					ContestLivePollMenuItem.class);
			goToMenu.putExtra("MenuItemID", menuItemID);
			goToMenu.putExtra("CallingActivity", "Page3");
			finish();
			ContestLivePollWinner.this.startActivity(goToMenu);
		}
	}

	private void doBack() {
		finish();
	}

	private void configureWinnerDismissButton(Button button) {
		button.setTextColor(Color.WHITE);
		button.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				checkForNextNotification();
			}
		});
	}

	/**
	 * Same container handling as the other live poll pages, but without turning on the banner.
	 */
	private View setPollLayout(int layoutID) {
		RelativeLayout hiddenLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		hiddenLayout.setVisibility(View.GONE);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.relativeLayout);

		rl.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();

		View view;
		view = inflater.inflate(layoutID, rl);
		return view;
	}

}
