package com.welvelia.activities.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CNotification;

/**
 * 
 * Purpose: receives C2DM notifications and displays the alert
 * 
 */
public class XCOC2DMNotificationAlert extends Activity {

  private static final String TAG = XCONotificationInAppAlert.class.getSimpleName();
 
  // flag to disable C2DM processing
  @SuppressWarnings("unused")
  private static final boolean DISABLE_C2DM = false;
  
  private boolean executingCurrentNotification = false;
  
  private CNotification currentNotification;
  
  
  
  /* (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Process received C2DM notification
    processC2DMNotification();
  }


  /**
   * performs the notification and/or setting of data for the current tab such
   * as Live News refresh, etc.
   */
  private void processC2DMNotification(){
  // Stays false if the foreground check throws, which routes the notification to the status bar.
  boolean inForeground = false;  
      
  currentNotification = new CNotification();
  
    Bundle extras = getIntent().getExtras();

    // With no extras, the activity logs and is not finished.
    if ((extras != null) && (!extras.isEmpty())){
      // set the C2DM notification data
      Log.i(TAG, "C2DM Notification:" + extras.toString());
      
      currentNotification.type = (String)extras.get("data.xcoNType");
      currentNotification.alertText = (String)extras.get("data.Alert");

      String value = extras.getString("data.xcoNState");
      if (value != null){
        // A non-numeric state or id throws NumberFormatException out of onCreate.
        currentNotification.state = Integer.parseInt(value);
      }
      
      value = extras.getString("data.xcoNID");
      if (value != null){
        currentNotification.id = Long.parseLong(value);
      }
      
      // determine if we are "in the foreground"
      try {
        // get() waits for the check's result. A null result fails the unboxing and is caught
        // below, leaving inForeground false.
        inForeground = new ForegroundActivityCheck().execute(this).get();
      }
      catch (Exception e) {
        Log.e(TAG, "Exception getting foreground status:" + e.getMessage());
      }

      // A dialog appears only when in the foreground, the tab bar counter is positive and the tab
      // bar is visible. In the foreground without a visible tab bar, nothing is shown at all.
      if (inForeground && (TabBar.tabBarC2DM_AppIsExecuting > 0)) {
        if (!CApplicationData.isTabBarVisible) {
          // user is actively using a different application in the foreground
          // so don't show them anything, just exit
          finish();
        }
        else {
          // inForeground and tabbar is visible, show dialog alert right away
          XCONotificationInAppAlert c2dmInAppHelper = new XCONotificationInAppAlert();
          c2dmInAppHelper.showAlert(this, currentNotification, true);
        }
      }
      else {
        // do status bar notification - the user will have to tap it to create the alert dialog
        // using the notification alert data contained in the PendingIntent contained in the
        // statusbar notification
        Log.i(TAG, "Doing status bar notification, inForeground:" + inForeground +
            " tabbarisexec:" + TabBar.tabBarC2DM_AppIsExecuting);
        
        // The alert data travels in the status bar notification, so this activity can finish right
        // away.
        XCOStatusBarNotification.createStatusBarNotification(this, currentNotification);
        
        // finish this activity
        finish();
      }
    }
    else {
      Log.e(TAG, "C2DM Notification: EMPTY");
    }
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();
    
    if (executingCurrentNotification){
      finish();
    }
  }
}
