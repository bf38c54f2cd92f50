package com.welvelia.activities.live;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.welvelia.business.objects.CNotification;
import com.welvelia.zaldevel.Main;
import com.welvelia.zaldevel.R;

/**
 * 	This class manages the status bar interface
 * 
 */
public class XCOStatusBarNotification 
{
  public static final String NOTIFICATION_PREFIX = "XCONOTIFICATION";

  /**
   * Send a notification. 
   * 
   * @param myApp
   * @param notificationInfo 
   */
  public static void createStatusBarNotification(Context myApp, CNotification 
  notificationInfo) 
  {
      
      //---get a handle to the Notification Manager---
      NotificationManager mNotificationManager = (NotificationManager) myApp.getSystemService(Context.NOTIFICATION_SERVICE);
      
      //---instantiate a new Notification---
      int icon = R.drawable.android_app_icon;
      CharSequence tickerText = notificationInfo.alertText;
      long when = System.currentTimeMillis();
      Notification notification = new Notification(icon, tickerText, when);
      
      //set flashing lights on the phone and cancel the notification when it is selected
      
      notification.ledARGB = 0xff00ff00;
      notification.ledOnMS = 400;
      notification.ledOffMS = 400;
      // FLAG_SHOW_LIGHTS makes the LED fields take effect. FLAG_AUTO_CANCEL removes the entry when
      // it is tapped.
      notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
      
      //set vibrate
       
      notification.defaults |= Notification.DEFAULT_VIBRATE;
      notification.defaults |= Notification.DEFAULT_SOUND;

      //---pass any extra data to the activity we are launching to show---
      CharSequence contentTitle = myApp.getString(R.string.app_name);  
      CharSequence contentText = notificationInfo.alertText;
      Intent notificationIntent = new Intent(myApp, Main.class);
      // Tapping the entry opens Main with the notification ID as a long extra.
      notificationIntent.putExtra("NotificationID", notificationInfo.id); 
      // The request code matches the status bar ID, so each entry keeps its own PendingIntent
      // and delivers its own notification ID.
      PendingIntent contentIntent = PendingIntent.getActivity(myApp, (int)notificationInfo.id, 
              notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      
      //---pass the Notification object to the Notification Manager---
      notification.setLatestEventInfo(myApp, contentTitle, contentText, 
                      contentIntent);
      // The long ID is cast to int to give the status bar ID. IDs with the same low 32 bits
      // replace each other, for example 5 and 4294967301 both become 5.
      mNotificationManager.notify((int)notificationInfo.id, notification);
  }
}
