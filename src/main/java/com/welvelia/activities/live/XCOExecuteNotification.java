/*
 * Handles one push notification by opening the screen that matches its type and state. Live polls
 * open the participate screen or the winner screen. Live news is fetched from the server into the
 * local database, then opens either a web page or a menu item. Live promos open their intro page.
 * The activity, notification and finish flag are kept in fields so the registration dialog's
 * button and the menu-item dispatcher can use them later.
 */
package com.welvelia.activities.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.activities.controls.XCOMediaPlayer;
import com.welvelia.activities.gpmenuitems.ContestLivePollMenuItem;
import com.welvelia.activities.gpmenuitems.ContestLivePollWinner;
import com.welvelia.activities.gpmenuitems.HTMLPageMenuItem;
import com.welvelia.activities.gpmenuitems.PromoMenuItem;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLiveNews;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CLivePromo;
import com.welvelia.business.objects.CNotification;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.row.LiveNewsRow;
import com.welvelia.dataaccess.db.row.LivePromoRow;
import com.welvelia.zaldevel.R;

public class XCOExecuteNotification 
{
	private static final String TAG = XCOExecuteNotification.class.getSimpleName();
	/**
	 * When true, the calling activity is finished after the target screen is started, or when the
	 * registration dialog's Continue button is pressed.
	 */
	private boolean myExecFinish;
	private CNotification myNotification;
	private Activity myActivity;
	private AlertDialog registrationAlert;
	private  AlertDialog.Builder registrationError;
	
	/**
	 * Returns false at once if the notification was already handled, if a news or promo refresh
	 * fails, or if registration is required. Otherwise it returns true only when a news page or
	 * menu item was opened, or when executeOnePromo succeeded. The poll branches start their
	 * screen but leave the result false.
	 */
	public boolean executeCurrentNotification(Activity activity, CNotification notification, boolean execFinish)
	{
		myActivity = activity;
		myNotification = notification;
		myExecFinish = execFinish;
		boolean success = false;
		
		// make sure it hasn't already been handled
		if (XCONotificationSupport.hasAlreadyBeenProcessed(myNotification))
		{
			success = false;
		}
		else
		{
			// Types are compared ignoring case, so "live_poll" matches as well as "LIVE_POLL".
			if (myNotification.type.equalsIgnoreCase("LIVE_POLL"))
			{
				// A poll in any state other than participate or winner starts nothing here; it
				// only finishes the activity when the flag is set.
				if (myNotification.state == CLivePoll.STATE_PARTICIPATE)
				{
					Intent contest_intent = new Intent(myActivity,
							ContestLivePollMenuItem.class);
					contest_intent.putExtra("LivePollID", myNotification.id);
					// finish the current activity
					if (myExecFinish) myActivity.finish();
					myActivity.startActivity(contest_intent);
				} else if (myNotification.state == CLivePoll.STATE_WINNER)
				{
					Intent contest_intent = new Intent(myActivity,
							ContestLivePollWinner.class);
					contest_intent.putExtra("LivePollID", myNotification.id);
					contest_intent.putExtra("RefreshLivePollRow", true);
					// finish the current activity
					if (myExecFinish) myActivity.finish();
					myActivity.startActivity(contest_intent);
				}
			}
			else if(myNotification.type.equalsIgnoreCase("LIVE_NEWS"))
			{
				// need to make a round trip to go get the whole live news item
		    		
				LiveNewsServices lns = new LiveNewsServices();
				// The push carries only the id, so the full record is fetched and stored first. A
				// failed fetch returns false without finishing the activity.
				if (!lns.refreshLiveNewsDBRecord(myActivity, myNotification.id))
				{
					return(false);
				}
		    		
				CLiveNews liveNews = LiveNewsRow.getLiveNews(myNotification.id);
				
				// Registration gate: the method returns false here, and finishing the activity is
				// left to the dialog's Continue button.
				if (liveNews != null && liveNews.userRegistrationRequired && !liveNews.isUserRegistered)
				{
					showRegistrationRequiredDialog();
					return(false);
				}
				
				if (liveNews != null)
				{
					Log.i(TAG, 
							"Handle livenews:" + liveNews.targetTitle + " menuItemID:" + liveNews.menuItemID 
							+ " WebPageURL:" + liveNews.webPageURL);
		    			
					// A web page URL takes precedence over a menu item. If the URL is null and
					// menuItemID is 0 or less, nothing opens and success stays false.
					if (liveNews.webPageURL != null)
					{
						Intent showWebPage = new Intent(myActivity, ShowWebView.class);
						showWebPage.putExtra("WebContent", liveNews.webPageURL);
						myActivity.startActivity(showWebPage);
						success = true;
					}
					else if (liveNews.menuItemID > 0)
					{
						// The menu item is loaded from the database by id and dispatched by its
						// type.
						CGPMenuItem menuItem = GPMenuItemRow.populateObject(liveNews.menuItemID);
						liveNewsExecuteGPMenuItem(menuItem);
						success = true;
					}
					// finish the current activity
					if (myExecFinish) myActivity.finish();	    			    			        		
				}
				
			 }
			 else if(myNotification.type.equalsIgnoreCase("LIVE_PROMO"))
			 {
				 Log.e(TAG, "promos");
				// need to make a round trip to go get the whole live promo item
		    		
				LivePromoServices lps = new LivePromoServices();
				if (!lps.refreshLivePromosDBRecord(myActivity, myNotification.id))
				{
					Log.e(TAG, "failed to refresh promo");
					return(false);
				}
				
				CLivePromo livePromo = LivePromoRow.getLivePromo(myNotification.id);
				
				if (livePromo != null && livePromo.userRegistrationRequired && !livePromo.isUserRegistered)
				{
					showRegistrationRequiredDialog();
					return(false);
				}
				
				
				if (livePromo != null)
				{
					Log.e(TAG, 
							"Handle livepromo:" + livePromo.targetTitle + " promoIntroPageID:" + livePromo.promoIntroPageID);
		    			
					// A result of 0 is treated as no matching intro page and shows a short "no
					// content" toast. Any other value is the page id passed to executeOnePromo,
					// whose result becomes the return value.
					long introPageID = IntroPageRow.doesPromoExist(livePromo.promoIntroPageID);
					if (introPageID != 0)
			   		{
			   			success = PromoMenuItem.executeOnePromo(myActivity,
			   					introPageID,
			   					null,
			   					false); 
			   		} else
			   		{
			   			Toast.makeText(myActivity, myActivity.getString(R.string.strNoContent), Toast.LENGTH_SHORT).show();
			   		}	    			    			        		
				}
				
			 }
			 else
			 {
				// Unknown types are only logged; the activity is still finished below when the
				// flag is set.
				Log.e(TAG, "Invalid Notification Type:" + myNotification.type);
			 } 
			
			// finish the current activity
			if (myExecFinish) myActivity.finish();
		}
		return(success);
    }
    
	  /**
	   * Shows a message-only dialog with a Continue button that dismisses registrationAlert and
	   * finishes the activity when the finish flag is set.
	   */
	  private void showRegistrationRequiredDialog()
	  {
		  	registrationError = new AlertDialog.Builder(myActivity);

			String strMessage = new String(
					myActivity.getResources().getString(R.string.HTMLRegistrationError));
		 
			registrationError.setMessage(strMessage);
			
			registrationAlert = registrationError.create();
			
			registrationError.setNegativeButton(R.string.txtContinue,
			  new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			    	  registrationAlert.dismiss();
					if (myExecFinish) myActivity.finish();
			      }
			     });
			registrationError.show();
	  }
	  
		/**
		 * Opens the screen for a menu item according to its type; unrecognized types open nothing.
		 * The previous title passed on is always null.
		 */
		private void liveNewsExecuteGPMenuItem(CGPMenuItem menuItem) {
			int myMenuType;
			String myCurrentTitle;
			CApplicationData.getInstance();

			myCurrentTitle = null;  // no current title for live items

			// Get the Menu Type
			myMenuType = menuItem.type;

			// Check the type and call the appropriate construct
			switch (myMenuType) {

			case GPMenuItemType.GUIDE_GEN:
				if (menuItem.guideID != 0) {
					Intent myIntent = new Intent(myActivity, ShowGuide.class);
					myIntent.putExtra("PreviousTitle", myCurrentTitle);
					myIntent.putExtra("GuideID", menuItem.guideID);
					myActivity.startActivity(myIntent);
				}
				break;
			case GPMenuItemType.URL_GEN:
			{
				// For the external browser, the activity is also finished here when the flag is
				// set. The embedded-view path below does not finish it here.
				if (!menuItem.useEmbeddedBrowser) {
					// open the URL in an external browser
					Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(menuItem.url));
					myActivity.startActivity(intent);
					if (myExecFinish) myActivity.finish();
					break;
				}
				// show the URL in the embedded web view
				Intent showWebPage = new Intent(myActivity, ShowWebView.class);
				showWebPage.putExtra("WebContent", menuItem.url);
				showWebPage.putExtra("MenuItemID", menuItem.menuItemID);
				myActivity.startActivity(showWebPage);
				break;
			}
			// Sports items always open their URL in the embedded web view, together with their
			// menu item id.
			case GPMenuItemType.SPORTSDIRECT_GEN:
				// Create intent to handle the sports menu construction
				Intent myIntent = new Intent(myActivity, ShowWebView.class);
				// Put the Menu Item into the Extras bundle of the intent
				myIntent.putExtra("WebContent", menuItem.url);
				myIntent.putExtra("MenuItemID", menuItem.menuItemID);
				myActivity.startActivity(myIntent);
				break;
			case GPMenuItemType.MEDIASTREAM_GEN:
				// A null URL skips the media player entirely.
				if (menuItem.url != null) {
					Intent intent = new Intent();
					intent.setClass(myActivity.getApplicationContext(), XCOMediaPlayer.class);
					intent.putExtra("StreamURL",    menuItem.url);
					// For example, startSlideShow true sends MediaType "audio", and false sends
					// "video".
					intent.putExtra("MediaType",    menuItem.startSlideShow?"audio":"video");
					intent.putExtra("BackgroundImageFN",    menuItem.imageFN);
					myActivity.startActivity(intent);
				}
				break;
			// RSS feeds and hosted HTML both open the HTML page screen, passing
			// IsTabWithSingleMenuItem as the string "0".
			case GPMenuItemType.RSS_FEED_GEN:
			case GPMenuItemType.HOSTEDHTML_GEN:
				// Create intent to handle building the Local News menu
				myIntent = new Intent(myActivity,
						HTMLPageMenuItem.class);
				myIntent.putExtra("MenuItemID", menuItem.menuItemID);
				myIntent.putExtra("IsTabWithSingleMenuItem", "0");
				myIntent.putExtra("PreviousTitle", myCurrentTitle);
				myActivity.startActivity(myIntent);
				break;
			default: // Error processing this menu item
				break;
			}
		}
}
