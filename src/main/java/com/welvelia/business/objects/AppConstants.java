/*
 * Holds process-wide settings as public static fields, most of them mutable flags and strings that
 * any class can read or overwrite, alongside fixed integer codes for GPS opt-in, event states,
 * event and tab types and movie definition and playback. Device and storage values such as SDCARD,
 * LOCALE and the Build fields are captured once, when the class is first loaded. The helper
 * methods return a counter for message references and current date strings. Those strings are
 * built by slicing Date.toString() and turning three-letter month names into two-digit numbers.
 */
package com.welvelia.business.objects;

import android.os.Build;
import android.os.Environment;

import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * AppConstants class for defining application constants and other
 * Application settings
 */
public class AppConstants {
	
	/**
	 * Starts at 0, the same value as GPS_OPTINSTATE_TBD.
	 */
	public static int gpsOptInState = 0;
	/**
	 * Starts at 0, the same value as EVENTSTATE_NO_EIP.
	 */
	public static int eventState = 0;
	public static int movieDownloadDefinition = 0;
	
	//GPS Opt in states
	public static final int GPS_OPTINSTATE_TBD = 0;
	public static final int GPS_OPTINSTATE_YES = 1;
	public static final int GPS_OPTINSTATE_NO = 2;
	
	//Event States
	public static final int EVENTSTATE_NO_EIP = 0;
	public static final int EVENTSTATE_EIP_GPS_INSIDE_AZR = 1;
	public static final int EVENTSTATE_EIP_GPS_OUTSIDE_AZR = 2;
	public static final int EVENTSTATE_EIP_GPS_NOT_AVAILABLE = 3;
	public static final int EVENTSTATE_EIP_GPS_OPT_OUT = 4;
	
	//Event Types
	public static final int EVENTTYPE_ANYWHERE_ANYTIME = 1;
	public static final int EVENTTYPE_INSIDE_EVENT_ONLY = 2;
	public static final int EVENTTYPE_OUTSIDE_EVENT_ONLY = 3;
	    
	//Tab Types
	public static final int TAB_TYPE_TOUR_MENU = 1;
	public static final int TAB_TYPE_GPMENU = 2;
	public static final int TAB_TYPE_OBJECT = 3;

	//Movie Definition Levels
	public static final int MEDIUM_DEFINITION = 1;
	public static final int HIGHEST_DEFINITION = 2;
	
	//Movie Playback Types
	public static final int EDGE_PROGRESSIVE = 3;
	public static final int FLASH_VIDEOPLAYER = 4;
	/**
	 * AUTOMATIC is 0 while the definition levels use 1 and 2, so movieDownloadDefinition starts
	 * out equal to AUTOMATIC.
	 */
	public static final int AUTOMATIC = 0;
	
	public static boolean isForwardingToNext = true;
	public static boolean isDownloadCancel = false; 
	public static boolean IS_OFFLINE_MODE = false;
	public static boolean RESET_DB_ON_START_UP = false;

	public static Hashtable<String,String> OptinNavigation = new Hashtable<String,String>();
	
	/**
	 * Computed once at class load with a trailing slash, so later storage changes are not
	 * reflected.
	 */
	public static String SDCARD = Environment.getExternalStorageDirectory().toString() + "/";
	public static String DATABASE_PATH = FilesStorage.ROOT_DIR;
	public static String DATABASE_NAME = "XCODB.db"; 

	//Customer media server
	public static String MEDIA_SERVER_URL;
	
	public static String SDCARD_ROOT = null;

	//Visit length options, each as "label:value"
	public static String DEFAULT_VALUE_LENGTH = "Not Sure :NC"
												+"|Until Lunch Time:LT"
												+"|Until Closing Time:CT"
												+"|30 Minutes:30"
												+"|60 Minutes:60"
												+"|90 Minutes:90"
												+"|2 Hours:120"
												+"|2 Hours 30 Minutes:150"
												+"|3 Hours:180"
												+"|3 Hours 30 Minutes:210"
												+"|4 Hours:240";
	
	public static String LOCALE = Locale.getDefault().toString(); 	
	public static String DEVICE_OS_VERSION = Build.VERSION.SDK;							
	public static String DEVICE_OS_PRESENTVERSION = Build.VERSION.RELEASE;				
	public static String DEVICE_ID = Build.DISPLAY;											
	public static String DEVICE_NAME = Build.MODEL;
	
	public static boolean optinScreenNoBtnClicked=false;

	public static boolean HTML_BG_EXISTS = false;

	//POST url for XML responses
	public static String XML_RESPONSE_POST_URL = "";
	
	//Variable for getting date and time
	public static Date LastDownloadActivity = new Date();
		
	public static boolean IsRefreshProcessAborting = false;
	public static boolean Isdownloading = false;
	
	//Customer application flags
	public static String CUSTOMER_FNAME = "CUSTOMER_FNAME";
	public static String CUSTOMER_LNAME = "CUSTOMER_LNAME";
	public static String CUSTOMER_EMAILADDR = "CUSTOMER_EMAILADDR";    
	public static String CUSTOMER_ZIPCODE = "CUSTOMER_ZIPCODE";
	public static String CUSTOMER_GET_SEAT = "CUSTOMER_SEAT";
	public static String CUSTOMER_GET_VISIT_LENGTH = "CUSTOMER_VISITLENGTH";
	public static String CUSTOMER_BANNER_VIEW = "BANNER_VIEW";
	public static String CUSTOMER_BANNER_CLICK_THRU_URL = "BANNER_CLICKTHRU";
	public static String CUSTOMER_INTROPAGE_VIEW = "IPAGE_VIEW";  
	public static String CUSTOMER_GPMENUITEM_VIEW = "GPMI_VIEW";  
	public static final String CUSTOMER_ACTIVITY_CLICK_THRU = "ACTIVITY_CLICKTHRU";
	
	public static boolean useDefaultTabbar=false;
	
	public static boolean isBannerClicked=false;
	public static boolean isHostedHtml=false;  //this is for Introscreen to identify it is a hosted html
	//Buy button
	public static boolean buyBtn=false;
	
	//Login params passed from adhoc login screens
	public static String getSeat_field1 = "";
	public static String getSeat_field2 = ""; 
	public static String getSeat_field3 = "";
	public static String getSeat_field4 = "";
	 
	//Flags for LoginScreen's Login Button
    public static boolean login=false;
    public static String userid="";
    public static String password="";
    
	//C2DM sender account
	public static final String C2DMServerEmail = "c2dm-sender@example.com";

	//Message Ref
	private static long MESSAGE_REF = 0;
	/**
	 * Pre-increment, so the first call returns 1 and each later call returns one more; the count
	 * restarts with the process.
	 */
	public static long getNextMessageRef(){
		return ++MESSAGE_REF;
	}
	
	static public final  int CONNECTION_TIMEOUT_IN_SECS = 25;

	/**
	 * Returns the shared SDCARD_ROOT value, which stays null until some code assigns it.
	 */
	public static String getAppDirPath(String appName) {

		return SDCARD_ROOT;
	}
	
    public static String getTimeStamp(){
    	Date curTime = new Date();
    	// The Z pattern gives a numeric offset such as +0000, which the Tools.Replace calls below
    	// then process.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    	String strTime = null;    	
    	strTime = sdf.format(curTime);   	
		strTime = Tools.Replace(strTime, "", "GMT");
		strTime = Tools.Replace(strTime, "T", " ");
    	return strTime;
    }
    
    public static String getDateTime(){
    	Date curTime = new Date();
		// Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so after splitting on
		// spaces index 1 is the month name, 2 the day, 3 the time and 5 the year.
		String[] date_str = Tools.splitStringWithSeparator(curTime.toString(), " ");
		String strTime = date_str[5] + "-" + getMonthNumberFromMonthName(date_str[1]) + "-" + date_str[2] + "T" + date_str[3];
		Tools.print("CurrentTime: " + strTime);
    	return strTime;
    }
    
    public static String getMonthNumberFromMonthName(String mon){
    	
    	// Any name other than the twelve English abbreviations returns "00". A null name throws
    	// inside the try, is logged and also gives "00".
    	String returnValue = "00";
    	
    	try
    	{
	        if (mon.equalsIgnoreCase("Jan"))
	            returnValue = "01";
	        else if (mon.equalsIgnoreCase("Feb"))
	        	returnValue = "02";
	        else if (mon.equalsIgnoreCase("Mar"))
	        	returnValue =  "03";
	        else if (mon.equalsIgnoreCase("Apr"))
	        	returnValue =  "04";
	        else if (mon.equalsIgnoreCase("May"))
	        	returnValue =  "05";
	        else if (mon.equalsIgnoreCase("Jun"))
	        	returnValue =  "06";
	        else if (mon.equalsIgnoreCase("Jul"))
	        	returnValue =  "07";
	        else if (mon.equalsIgnoreCase("Aug"))
	        	returnValue =  "08";
	        else if (mon.equalsIgnoreCase("Sep"))
	        	returnValue =  "09";
	        else if (mon.equalsIgnoreCase("Oct"))
	        	returnValue =  "10";
	        else if (mon.equalsIgnoreCase("Nov"))
	        	returnValue =  "11";
	        else if (mon.equalsIgnoreCase("Dec"))
	        	returnValue =  "12";
    	}
		catch(Exception e)
		{
			Tools.printException(e);
    	}
    	
    	return returnValue;
    }
	
	//Get Date Features
	public static String getCurrentDate(){
			return formatDate();
	}
	public static String getCurrentDateTime(){
			return formatDateTime();
		}

	
	private static String formatDateTime(){
		Date d = new Date();
		String dt = d.toString();
		// The last five characters of Date.toString() are a space and the year; the discarded
		// trim() results leave that space in place until the final trim.
		String yr = dt.substring(dt.length()-5);
		yr.trim();
		String mon = dt.substring(4, 7);
		mon = getMonthNumberFromMonthName(mon);
		mon.trim();
		String day = dt.substring(8, 10);
		day.trim();
		// Characters 11 to 19 are "HH:mm:ss" plus the space after it, so the result looks like
		// yyyy-MM-ddTHH:mm:ss only once the outer spaces are trimmed.
		String time = dt.substring(11, 20);
		time.trim();
		String strTime = yr + "-" + mon + "-" + day + "T" + time;
		return strTime.trim();
	}
	private static String formatDate(){
		Date d = new Date();
		String dt = d.toString();
		String yr = dt.substring(dt.length()-5);
		yr.trim();
		String mon = dt.substring(4, 7);
		mon = getMonthNumberFromMonthName(mon);
		mon.trim();
		String day = dt.substring(8, 10);
		day.trim();
		// Gives yyyy-MM-dd from the same Date.toString() slices as formatDateTime, without the
		// time part.
		String strDate = yr + "-" + mon + "-" + day;
		return strDate.trim();
	} 
}
