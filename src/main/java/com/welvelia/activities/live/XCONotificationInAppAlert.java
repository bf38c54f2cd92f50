/*
 * Shows a confirmation dialog for an incoming notification, titled by its type and showing its
 * alert text. Cancel records the notification as cancelled and finishes the activity when the
 * finish flag is set. The positive button appears only when the type and state give it a label; it
 * hands the notification and the finish flag to XCOExecuteNotification. Showing the dialog also
 * sets the application flag that suppresses the welcome-page skip-introduction popup.
 */
package com.welvelia.activities.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CNotification;
import com.welvelia.zaldevel.R;

public class XCONotificationInAppAlert 
{
  private static final String TAG = XCONotificationInAppAlert.class.getSimpleName();
  private Activity 	myActivity;
  private boolean 	myExecFinish;
  private AlertDialog.Builder nAlertPopup;
  private AlertDialog nAlert;
  private CNotification myNotification;
  
  public void showAlert(Activity activity, CNotification notification, boolean execFinish) 
  {
	
	myActivity = activity;
	myNotification = notification;
	myExecFinish = execFinish;
	  
	nAlertPopup = new AlertDialog.Builder(myActivity);
	// Stays 0 when no label applies, for example a LIVE_POLL whose state is neither participate
	// nor winner, or an unknown type. In that case no positive button is added.
	int positiveText = 0;
	  
	// set the correct alert title text
	String title;
	if (myNotification.type.equalsIgnoreCase("LIVE_POLL"))
	{
		title = myActivity.getString(R.string.strLivePoll);    	
	} 
	else if(myNotification.type.equalsIgnoreCase("LIVE_NEWS"))
	{
		title = myActivity.getString(R.string.strLiveNews);
	}
	else if(myNotification.type.equalsIgnoreCase("LIVE_PROMO"))
	{
		title = myActivity.getString(R.string.strLivePromo);
	}
    else 
    {
    	title = myActivity.getString(R.string.strLiveNotification);
    }    
	  
	  
	// set common aspects
	nAlertPopup.setIcon(R.drawable.android_app_icon);
	nAlertPopup.setTitle(title);
		  
	nAlertPopup.setMessage(myNotification.alertText);
	nAlert = nAlertPopup.create();
	  
	// setup the user defined buttons that are tuned to the state of the incomming notification
	if (myNotification.type.equalsIgnoreCase("LIVE_POLL"))
	{
	    switch (myNotification.state) 
	    {
		    case CLivePoll.STATE_PARTICIPATE:
			    positiveText = R.string.txtPlay;
			    break;
		    case CLivePoll.STATE_WINNER:
			    positiveText = R.string.txtView;
			    break;
	    }
	} 
	else if(myNotification.type.equalsIgnoreCase("LIVE_NEWS"))
	{
		positiveText = R.string.txtView;
	}
	else if(myNotification.type.equalsIgnoreCase("LIVE_PROMO"))
	{
		positiveText = R.string.txtView;
	} 
	  
	// set the negative button
	// cancel has the same behavior regardless of the type
	nAlertPopup.setNegativeButton(R.string.txtCancel,
			new AlertDialog.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which) 
		{
			// nAlert is read when the button is clicked, so this dismisses the dialog that was
			// rebuilt just before show().
			nAlert.dismiss();
			// Writes a cancelled row for poll, news or promo types. For news and promos, that row
			// makes hasAlreadyBeenProcessed report true later, so the notification is skipped.
			XCONotificationSupport.insertCancelRow(myActivity, myNotification); 
			if (myExecFinish) 
			{
				myActivity.finish();
			}
		}
	}
	);
	// set the positive button behaviour based on the type of notification and it's state
	if (positiveText != 0) 
	{
		nAlertPopup.setPositiveButton(positiveText,
			new AlertDialog.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				nAlert.dismiss();
				XCOExecuteNotification enotif = new XCOExecuteNotification();
				enotif.executeCurrentNotification(myActivity, myNotification, myExecFinish);
			}
		}
		);
	}
	// Rebuilt after the buttons are set so that the dialog being shown carries them.
	nAlert = nAlertPopup.create();
	nAlert.show();
	if (positiveText != 0) 
	{
		// set the postive button text size and bold
	    Button temp_bp = nAlert.getButton(DialogInterface.BUTTON_POSITIVE);
	    // Buttons are looked up only after show() and are null-checked before styling.
	    if (temp_bp != null) 
	    {
	   	    temp_bp.setTextSize(20);
	        temp_bp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    }
	}
	  
	// set the negative button text size and bold
	Button temp_bn = nAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
	if (temp_bn != null) 
	{
		temp_bn.setTextSize(20);
		temp_bn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}
	CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow = true;
  }
}
