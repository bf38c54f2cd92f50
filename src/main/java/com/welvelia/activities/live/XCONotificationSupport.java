package com.welvelia.activities.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CNotification;
import com.welvelia.dataaccess.db.row.LiveNewsRow;
import com.welvelia.dataaccess.db.row.LivePollRow;
import com.welvelia.dataaccess.db.row.LivePromoRow;
import com.welvelia.dataaccess.xmlparsers.ParseNotification;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.util.Vector;

/**
 * The pending queue lives in CApplicationData, so every instance of this class shares the same
 * queue.
 */
public class XCONotificationSupport {

	private static final String TAG = XCONotificationSupport.class.getSimpleName();

	private CNotification currentNotification;
	private Context myContext;
	private CApplicationData appData = CApplicationData.getInstance();

	public XCONotificationSupport(Context context)
	{
		myContext = context;
	}

	/**
	* 	Adds a push notification to the list of pending notifications waiting to be processed.
	*  
	*/
	public boolean addNotification2Q(Bundle bundle)
	{
		// Create new CNotification object
		CNotification pushBundle = new CNotification();

		// populate CNotification from bundle
		pushBundle.type 	   = (String) bundle.get("data.xcoNType");
		pushBundle.alertText   = (String) bundle.get("data.Alert");
		
		// State and ID arrive as strings. parseInt and parseLong throw NumberFormatException on
		// non-numeric text, and it is not caught here. Missing keys leave the fields as
		// CNotification initialises them.
		String value = bundle.getString("data.xcoNState");
		if (value != null) {
			pushBundle.state = Integer.parseInt(value);
		}
		value = bundle.getString("data.xcoNID");
		if (value != null) {
			pushBundle.id = Long.parseLong(value);
		}
		
		// add to the Q
		CApplicationData appData = CApplicationData.getInstance();
		// Bundles without a type are dropped, because later steps call equalsIgnoreCase on the
		// type. The method returns true either way.
		if (pushBundle != null && pushBundle.type != null)
		{
			if (appData.notificationQueue == null) {
				appData.notificationQueue = new Vector<CNotification>();
			}
			// Appended at the end. getNextNotification takes from index 0, so notifications come
			// out in arrival order.
			appData.notificationQueue.addElement(pushBundle);
		}
		return(true);
	}

		/**
		* 	Refresh notification information in the DB. Submitts a request to retrieve all the pending push notifications 
		* 	The information in the active queue will be updated with any changes
		*/
	public boolean refreshNotificationQueue() 	
	{		
		boolean success  = true;
		XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
		URL helper       = URL.getInstance();	   
		String request   = helper.getNotificationsRequest();	// build request to retrieve pending notifications
			
			Log.i(TAG, "Refresh Notification Q");
			try 
			{
				parser.parse(request, new ParseNotification(myContext), myContext);			// retrieve all pending notifications
			}
			catch (Exception e) 
			{
				Log.e(TAG, "XCO: XCONotificationSupport: Error: " + e.toString());
				success = false;
			}
			
			// The status code is read from shared application data after parsing and must not be
			// null. A value not starting with "OK" is logged as a failure.
			if (!appData.responseStatusCode.startsWith("OK")) 
			{
				Log.e(TAG, "Refresh not successful: status code:" + appData.responseStatusCode);
				success = false;
			}
		

		Log.i(TAG, "Finished refreshing notification Q with success=" + success);
		return(success);
		
	}
		
	/**
	* 	Determines if there are pending push notifications to be processed.
	* 	@return	  returns true if there are no pending notifications to be processed.
	*/
	public boolean isQueueEmpty()
	{
		Log.i(TAG, "Is Q Empty - Q size:" + ( appData.notificationQueue == null? 0 : appData.notificationQueue.size()));
		// A queue that was never created counts as empty.
		return (appData.notificationQueue == null || appData.notificationQueue.size() == 0); 
	}

		/**
		* 	Returns the next notification that needs processing. Verify that the notification has not previously been processed.
		* 	Notifications will be discarded if they have been previously processed.
		* 	@return		CNotification - Information for the next notification to be processed . Will return as null is queue is empty
		*/
	public CNotification getNextNotification()
	{
		// Each call removes one element, and null or already-processed entries are skipped by
		// recursing. Recursion stops once the queue empties, and its depth grows with each skipped
		// entry.
		if (isQueueEmpty()) 
		{
			return null;
		}
		else 
		{
			// retrieve the next notification to be processed. Pop from the Q
			currentNotification = appData.notificationQueue.elementAt(0);
			appData.notificationQueue.remove(0);
		}
		Log.i(TAG, "number of notifications remaining:" + appData.notificationQueue.size());

		if (currentNotification == null) 
		{
			// try again
			return(getNextNotification());
		} else if(hasAlreadyBeenProcessed(currentNotification)) 
		{
			Log.i(TAG, "Notification:" + currentNotification.type + "has already been processed");    	    
			return(getNextNotification());
		} 
		else 
		{
			Log.i(TAG, 
			"Next notification type:" + currentNotification.type + " ID:" + currentNotification.id + " is:" + currentNotification.alertText);    	    
			return(currentNotification);
		}

	}
	
	/**
	* 	Checks whether the notification has already been handled.
	* 	For live polls, look for two things:
	*  		1) There is a poll with the notification ID
	*  		2) There is a poll and it is no longer in the participate state or a reply has been sent
	* 	Live news and live promos count as processed when a row with the notification ID exists.
	*  
	* 	@param	notification - The notification to be checked to determine if it has been previously processed
	*   
	* 	@return	returns true if the notification has previously been processed
	*/
	public static boolean hasAlreadyBeenProcessed(CNotification notification) 
	{
		// The notification type must not be null. A state 1 poll counts as processed once the
		// local poll is out of state 1 or a response was sent. States 2 and 3 count as processed
		// unless a local poll exists and is still in state 1. For example, a state 2 notification
		// with no local poll row returns true. Other states and unknown types never count as
		// processed.
		if (notification.type.equalsIgnoreCase("LIVE_POLL"))
		{
			CLivePoll row = LivePollRow.getLivePoll(notification.id);
			if (notification.state == CLivePoll.STATE_PARTICIPATE) 
			{
				if (row != null && (row.state != CLivePoll.STATE_PARTICIPATE || row.responseSentDateTime != null)) 
				{
					return(true);
				}
				Log.i(TAG, "Live poll paricipate not processed");
			} else if (notification.state == CLivePoll.STATE_WINNER ||
					   notification.state == CLivePoll.STATE_LOSER) 
			{
				if (row == null || row.state != CLivePoll.STATE_PARTICIPATE) 
				{
					return(true);
				}
			}
		}
		else if(notification.type.equalsIgnoreCase("LIVE_NEWS"))
		{
			if (LiveNewsRow.getLiveNews(notification.id) != null) 
			{
				return(true);
			}
		}
		else if(notification.type.equalsIgnoreCase("LIVE_PROMO"))
		{
			if (LivePromoRow.getLivePromo(notification.id) != null) 
			{
				return(true);
			}
		}
		
		return(false);
	}

	/**
	 *   Create an entry for a row that has been cancelled by the user. Don't want to process it again
	 *   
	 *  @param: myActivity	-- parent activity
	 *  @param: myNotification - the notification that has cancelled
	 *    
	 */
	   public static void insertCancelRow(Activity myActivity, CNotification myNotification)
	   {
		   // The organisation ID is read for every type, even unknown ones that insert nothing.
		   long organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong();
		   if (myNotification.type.equalsIgnoreCase("LIVE_POLL"))
		   {
			   LivePollRow.insertCancelledRow(myNotification.id, organizationID, myActivity);
			   
		   } else if(myNotification.type.equalsIgnoreCase("LIVE_NEWS"))
		   {
			   LiveNewsRow.insertCancelledRow(myNotification.id, organizationID, myActivity);
		   } else if(myNotification.type.equalsIgnoreCase("LIVE_PROMO"))
		   {
			   LivePromoRow.insertCancelledRow(myNotification.id, organizationID, myActivity);

		   }
	   }
}
