/*
 * Runs application startup as an activity. onCreate checks that external storage is writable, sets
 * the cache root and posts do_back for one second later. do_back checks for a network or a local
 * database, prepares the database, asks for push registration and location opt-in, and then takes
 * one of three paths: no organization is configured, the app starts on local data, or a
 * configuration refresh runs on thRefreshProcess. The refresh moves a shared cursor,
 * CApplicationData.programRefreshIndex, through CM_PROGRAM and starts one content download at a
 * time; the download callbacks advance the cursor and report completion. The progress fields are
 * written off the main thread and copied to the screen by runnables that run on the main thread
 * every second. createAndAddGoButton then either shows a Go button or calls getStarted, which
 * loads the active programs; AfterParsing finishes this activity and opens the first intro page or
 * TabBar.
 */
package com.welvelia.zaldevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.c2dm.C2DMessaging;
import com.welvelia.activities.common.AppInternalSettingsPage;
import com.welvelia.activities.common.BackgroundWork;
import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.MultiProgram;
import com.welvelia.activities.common.OnRefreshCompleteListener;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.MyLocationListener;
import com.welvelia.activities.gpmenuitems.SelectProgramMenuItem;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.intropages.GetEmailIntroPage;
import com.welvelia.activities.intropages.GetSeatIntroPage;
import com.welvelia.activities.intropages.GuideIntroPage;
import com.welvelia.activities.intropages.InfoIntroPage;
import com.welvelia.activities.intropages.OptInIntroPage;
import com.welvelia.activities.intropages.PromoIntroPage;
import com.welvelia.activities.intropages.VisitLengthIntroPage;
import com.welvelia.activities.intropages.WelcomePage;
import com.welvelia.activities.intropages.map.MapIntroPage;
import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.row.RequestLogRow;
import com.welvelia.dataaccess.db.row.SurveyResponseRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.xmlparsers.ParseApplicationSettings;
import com.welvelia.dataaccess.xmlparsers.ParseProgram;
import com.welvelia.messaging.MessageSupport;
import com.welvelia.utilities.ActivityLocationListener;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.LocationServices;
import com.welvelia.utilities.PRNMapSupport;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.Utilities;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/* ========================================
 * Entry point for the application
 * ======================================== */

public class Main extends Activity implements ActivityLocationListener, OnRefreshCompleteListener {
	private static final String TAG = Main.class.getSimpleName();
	/**
	 * Non-null once initiateFindingLocation has built a listener, which makes later calls to that
	 * method return at once; GettingYourLocation uses its own local listener and leaves this field
	 * untouched.
	 */
	MyLocationListener locListener;
	private TextView tvVersionText;
	/**
	 * Static handle to the most recently created Main, assigned in onCreate.
	 */
	public static Activity myActivity;
	/**
	 * Overwritten with the telephony device ID by initiateFindingLocation and GettingYourLocation;
	 * it can be null, and both readers check for that before comparing it.
	 */
	public static String DeviceId;
	private ImageButton Iconbtn;
	/**
	 * Builder for the location opt-in dialog; alert holds the dialog created from whichever
	 * builder, opt-in or no-connection, was set up most recently.
	 */
	private AlertDialog.Builder Popup;
	private AlertDialog alert;
	
	private AlertDialog alertVersion;
	private AlertDialog.Builder VersionError;
	
	private AlertDialog sdalert;
	private AlertDialog.Builder SdcardPopup;
	
	private AlertDialog. Builder InternetPopup;
	/**
	 * Created on the main thread by the first delayed label update in do_back;
	 * connectionTimeoutMonitor reposts itself through it every two seconds.
	 */
	private Handler handlerinternetconnectivity;
		// Progress dialog and related declarations here
		private Handler refreshHandler;
		/**
		 * Finding-location dialog; it is non-null only between rShowFindingLocationDialog and its
		 * dismissal, and AfterParsing also clears it.
		 */
		private ProgressDialog progressdialog;
		/**
		 * API level parsed from Build.VERSION.SDK; values below 8 select the hand-built cache path
		 * and stop startup with a version message.
		 */
		private int versionValue;
		private String currentVersion;
		/**
		 * Progress percentage fed to progressBar as an int. The parsing runnable sets it to 2,
		 * backgroundWork_Refresh adds 6, and refreshProgram resets it to 0 for every program after
		 * the first. The timeout monitor is armed only while it is below 100.
		 */
		private float progressStatus;
		/**
		 * Label texts written from the refresh thread and the download callbacks and copied to the
		 * views by main-thread runnables; AfterParsing sets both to null, which ends the
		 * updateProgressDialog loop.
		 */
		private String progressSubtitle, progressTitle;
		/**
		 * Runs the parsing runnable; connectionTimeoutMonitor interrupts it on a download timeout.
		 */
		private Thread thRefreshProcess;
		private Runnable parsing;
		/**
		 * Posts do_back one second after onCreate.
		 */
		private Handler backhandler;
		private RelativeLayout.LayoutParams params;
		private TextView tvProgressTitle;
		private TextView tvProgressSubtitle;
		private ProgressBar progressBar;
		/**
		 * These three views start null and are looked up on first use, because different startup
		 * paths reach them in different orders.
		 */
		private RelativeLayout rlProgress = null;
		private RelativeLayout rlRefreshPrompt = null;
		private TextView tvRefreshPrompt = null;
		
		/**
		 * Both messages are compared against the title label's text in updateProgressDialog to
		 * recognise the end states of a failed or empty refresh.
		 */
		public String strConnErrMsg;
		public String strNoPrograms;
		/**
		 * Set true at the start of do_back and cleared only when there is neither an active
		 * network nor a local database file.
		 */
		private boolean hasConnectionOrMayRunOffLine = false;
		private Location location;
		/**
		 * Gates getStarted and stops connectionTimeoutMonitor from rescheduling. In
		 * createAndAddGoButton it decides between showing the Go button and continuing at once;
		 * the Go button sets it true before calling getStarted.
		 */
		public boolean isParsingCompleted = false;
		/**
		 * Bundle.getLong returns 0 for a missing key, so a value above zero marks a launch from a
		 * notification; such a launch forces a refresh and sends AfterParsing to TabBar.
		 */
		private long startUpViaNotificationID = 0;
		/** Application name */
		public static String strAppName;
		
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Startup runs in two phases: this method checks external storage and sets the cache root,
        // and do_back does the rest one second later on the main thread. When storage is not
        // writable, only the exit dialog is shown and nothing else is set up.
        super.onCreate(savedInstanceState);
        // ScreenDims is filled before any layout work, because createAndAddGoButton computes
        // button margins from its display width and height.
        ScreenDims.init(getResources(), ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        myActivity = this;
        
        //========================================
        // Process the notificationID if present
        //========================================
        if (getIntent().getExtras() != null) {
        	// The ID stays 0 both when the intent has no extras and when extras exist without a
        	// NotificationID entry.
        	startUpViaNotificationID = getIntent().getExtras().getLong("NotificationID");
        }
        
        
        Log.i(TAG, "Startup notificationID:" + startUpViaNotificationID);

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Set view layout
        setContentView(R.layout.maindup);
        
        // Initialize string resources
        strConnErrMsg = this.getResources().getString(R.string.txtConnectionFailure);
        strNoPrograms = this.getResources().getString(R.string.txtNoProgramsAvailable);
    
        // Android version
        currentVersion = Build.VERSION.SDK;
		// The SDK string holds the API level as digits, so "10" becomes 10.
		versionValue = Integer.parseInt(currentVersion);
		// These static flags outlive the activity within the process, so each new start resets
		// them.
		SelectProgramMenuItem.isParsingFromMenuItems = false;
		CApplicationData.isTabBarVisible = false;
		// Process the current Android storage state...
        String state = android.os.Environment.getExternalStorageState();
        // Setup continues only when the state equals MEDIA_MOUNTED, which means storage is mounted
        // read-write; any other state, including read-only, leads to the exit dialog.
        if( state.toString().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED) && !state.toString().equalsIgnoreCase(android.os.Environment.MEDIA_CHECKING) && !state.toString().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED_READ_ONLY))
		{
        	// Close any open database connection before setting up.
        	DatabaseHelper.forceCloseDatabase();
            
            // Read in the application name.
            TextView appName = new TextView(this);
    		appName.setText(R.string.app_name); 
    		// strAppName is static and is passed to the storage and database helpers below, so it
    		// must be set before they run.
    		Main.strAppName = appName.getText().toString();
    		
		   	Log.i(TAG, "Phone version value=" + versionValue);

    		// getExternalCacheDir exists only from API level 8, so older devices get a similar
    		// path under Android/data built by hand; both branches end the root with a slash so
    		// file names can be appended directly.
    		if (versionValue < 8)
		   	{
    			// API level below 8...
    			AppConstants.SDCARD_ROOT = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/cache/";
		   	}
		   	else
		   	{ 
		   		// API level 8 and above...
		   		AppConstants.SDCARD_ROOT = this.getApplicationContext().getExternalCacheDir() + "/";
		   	}

		   	Log.i(TAG, "SDCard Root=" + AppConstants.SDCARD_ROOT);
		   	
        	// Clean up the legacy directories
        	FilesStorage.deleteLegacyDirectories(Main.strAppName);

        	backhandler = new Handler();
            // The rest of setup waits one second, so the maindup layout stays on screen until
            // do_back swaps in the main layout.
            backhandler.postDelayed(do_back, 1000);
        }
        else
        {
            // Without writable external storage the app does not start; the dialog's OK button
            // ends the whole process with System.exit(0).
            SdcardPopup = new AlertDialog.Builder(Main.this);
            SdcardPopup.setMessage(R.string.sdcard);
            sdalert = SdcardPopup.create();
            SdcardPopup.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which){
                	sdalert.dismiss();
                	System.exit(0);
                }
            });
            SdcardPopup.show();
        }
    }    

    /**
     * Fills AppConstants.DEVICE_ID from TelephonyManager.getDeviceId, which returns null on
     * devices without telephony; in that case the Settings.Secure ANDROID_ID value is used
     * instead.
     */
    private void initializeDeviceID()
    {
		TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		
		AppConstants.DEVICE_ID = tm.getDeviceId();
		if( null == AppConstants.DEVICE_ID )
		{
			AppConstants.DEVICE_ID = Settings.Secure.getString( getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID );
		}
    }
    
    /**
     * Runs on the main thread through backhandler and carries out the main startup sequence:
     * storage directories, device ID, connectivity check, settings parse, database preparation and
     * clean-up, push registration and location opt-in. It ends in one of three paths: no
     * organization configured, start on local data, or a background refresh.
     */
    Runnable do_back=new Runnable(){
        public void run(){
        	// The full layout replaces the maindup splash before any of the views below are looked
        	// up.
        	setContentView(R.layout.main);

        	// Read the Android telephone specific device ID.
        	initializeDeviceID();
        	
        	// Build the various directories for the current application structure
            FilesStorage.CreateStorageDirs(Main.strAppName);
        	
        	hasConnectionOrMayRunOffLine = true;
    		progressStatus = 0;
    		progressSubtitle = "";
    		progressTitle = "";
            // Created on the main thread so that runnables the refresh thread posts through it run
            // on the main thread; AfterParsing later sets it to null, which turns the late
            // completion handlers into no-ops.
            refreshHandler = new Handler();
        	
    		// ===========================================
    		// Determine if the internet is available.
    		// Note: We must call this method prior to doing anything 
    		// related to the web.
    		// ===========================================
    		ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        	// getActiveNetworkInfo returns null when no network is active, so the null test must
        	// come first; a network counts only when it is both available and connected.
        	if (((connec.getActiveNetworkInfo() != null) && 
        		 (connec.getActiveNetworkInfo().isAvailable()) && 
        		  (connec.getActiveNetworkInfo().isConnected())))
        	{
        		hasConnectionOrMayRunOffLine = true;
        		Tools.print(getResources().getString(R.string.txtInternetAvailable));
        	}
        	else
        	{
            	// The internet may not be available but...
        		// check to see if there exists a valid database...
        		File database=new File(FilesStorage.ROOT_DIR + AppConstants.DATABASE_NAME);
        		// Without a network the app can still run on a previously installed database file;
        		// startup is abandoned only when that file is also missing.
        		if (database.exists())
        		{
        			// The database exists...
            		hasConnectionOrMayRunOffLine = true;
        		}
        		else
        		{
        			Tools.print(getResources().getString(R.string.txtInternetNotAvailable));
        			hasConnectionOrMayRunOffLine = false;

	        		// The internet is not available and the database does not exist.  We simply can't run.
	            	InternetPopup = new AlertDialog.Builder(Main.this);
	            	// Pressing OK finishes the activity; the rest of do_back is skipped because
	            	// hasConnectionOrMayRunOffLine is now false.
	            	InternetPopup.setMessage(R.string.noConnectivityNoDatabase);
	                alert = InternetPopup.create();
	                InternetPopup.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int which){
	             		alert.dismiss();
	             		finish();
	        			}
	         		});    
	                InternetPopup.show();
        		}        		
        	}

        	// Is there either a good network connection and/or
        	// the app may run locally based upon the base configuration?
        	if (hasConnectionOrMayRunOffLine)
        	{
            	// Check for an API level below 8.
            	if (versionValue < 8)
            	{
            		// Devices below API level 8 stop here, and the dialog's OK button finishes the
            		// activity.
            		displayAndroidVersionErrorMessage();
            	}
            	else // Good to go!
            	{
                	// Parse the application settings file...
            		CApplicationData appData = CApplicationData.getInstance();
            		// The parser object is not kept; the code below reads the parsed values
            		// through CApplicationData.appSettings.
            		new ParseApplicationSettings(getResources().openRawResource(R.raw.application_settings));

                    // Body of thRefreshProcess: it sets the status to 2 before
                    // backgroundWork_Refresh adds its first step.
                    parsing = new Runnable() {
                        @Override
                        public void run() {                    	    
                			// Process the refresh phase
                			progressStatus = 2;
                            backgroundWork_Refresh();            
                        }
                    };
                    
	        		// Should we run in off-line mode?  Find the setting in CApplicationData.
	        		AppConstants.IS_OFFLINE_MODE = appData.appSettings.getRunInOfflineMode();
	        		Tools.print(getResources().getString(R.string.txtOfflineMsg) + AppConstants.IS_OFFLINE_MODE);
	        		Tools.print(getResources().getString(R.string.txtResetDbMsg) + AppConstants.RESET_DB_ON_START_UP);
	        		
                    // Determine if the application database is installed.  If not, copy the prepopulated database file 
                    // from the application's local assets.
                    DatabaseHelper db = new DatabaseHelper(Main.this);
                    // The database steps run in this order: copy the bundled file if none exists,
                    // replace it when the schema version in the settings has changed, and clear
                    // data on a new installation when the organization ID is set in the property
                    // list. Only after that are the request log and response tables emptied and
                    // the XCO_SYSTEM values applied over appSettings.
                    db.checkDBFilePresentCopyFromAssetsIfNot(Main.strAppName);

                    // If the schema version in the application settings changed, replace the local database.
                    db.checkForNewDBSchemaVersionDeleteAndInstallNew(CApplicationData.getInstance().appSettings.getDBSchemaVersion(), Main.strAppName);

                    // When the organizationID is set in the property list file, check for a new
                    // application installation and clear the installed data if so.
                    if (appData.appSettings.isOrgIDSetInPlist())
                    {
                    	db.checkForNewAppInstallationClearAndInstallNew(Main.strAppName);
                    }
                    
                    // Remove any data entries in the OA_RequestLog, OA_CustomerResponses, & OA_SurveyResponses tables.
                    RequestLogRow.deleteDataInOA_RequestLog();
                    CustomerResponseRow.deleteDataInOA_CustomerResponses();
                    SurveyResponseRow.deleteDataInOA_SurveyResponses();

                    // Override the appSettings data with the contents in XCO_SYSTEM table.
                    XCOSystemRow.OverrideAppDataWithSystemTableSettings();

                    // Register with the C2DM service.
                    getC2DMRegistration();

                    // Ask for the location opt-in if it has not been answered yet.
                    getLocationServicesOptIn();
                    
                    // Determine if the configuration download can be skipped, based on
                    // appSettings.refreshIntervalInSeconds and appSettings.refreshOnEveryRestart.
        			long intervalSinceLastRefresh = RequestLogRow.getIntervalSinceLastRefresh();

        			// The interval comes from the request log and is compared with the refresh
        			// settings below. The push registration and the opt-in dialog above do not
        			// wait for any answer before this point.
        			Log.i("Refresh", "" + Integer.parseInt(appData.appSettings.getRefreshIntervalInSecs()) + "-" + intervalSinceLastRefresh + "-" + appData.appSettings.getRefreshOnEveryRestart() + "-" + appData.appSettings.isFullRefresh());
        			// Set the color of the refresh and title labels.
        			int refreshLabelColor = Color.WHITE;
        			// Only a seven-character string such as "#FFCC00" is passed to
        			// Color.parseColor; any other length, for example "#FC0", keeps the default
        			// white.
        			if (appData.appSettings.getRefreshLabelTextColor() != null && appData.appSettings.getRefreshLabelTextColor().length() == 7)
        			{
        				refreshLabelColor = Color.parseColor(appData.appSettings.getRefreshLabelTextColor());
        			}
        			
					// Set the version text display string
					tvVersionText = (TextView)findViewById (R.id.versiontxt);
					tvVersionText.setTextColor(refreshLabelColor);
					tvVersionText.setText(appData.appSettings.getApplicationVersion());
					
            		// An organization ID of 0 leaves nothing to download, so parsing is marked
            		// done and the user gets the organisation prompt along with the Go button.
            		if (appData.appSettings.getOrganizationIDAsLong() == 0)
        			{
            			// organizationID is zero meaning the client has not configured the application to support a specific organizationID and, therefore, we do not have database information to parse from the internet...
            			isParsingCompleted = true;
            			showRefreshPrompt(R.string.selectOrganisation);
                		createAndAddGoButton();
        			}
    				else if (
    						(Long.parseLong(appData.appSettings.getRefreshIntervalInSecs()) >= intervalSinceLastRefresh) && 
    						(appData.appSettings.getRefreshOnEveryRestart() != 1) && 
    						(appData.appSettings.isFullRefresh() == false) &&
    						(startUpViaNotificationID <= 0)) 
        			{
                    	// This branch runs when the stored refresh interval is at least the
                    	// interval since the last refresh, refresh on every restart is not 1, no
                    	// full refresh is requested and the launch was not from a notification.
                    	// For example, a setting of 3600 with 1200 elapsed skips the download,
                    	// while 4000 elapsed would start it.
                    	Log.i(TAG, "Off-line: Data is available. Launching the app with the local data.");
            			appData.isOrganizationDataExists = true;
            			isParsingCompleted = true;
            			gpsFindLocation();
                		createAndAddGoButton();
        			}
                    else
                    {
                    	// Display the progress labels and start the refresh...
                        progressTitle = getResources().getString(R.string.txtOneMomemtPlease);
                        // The progress views are looked up only on this path; on the other startup
                        // paths they stay null until createAndAddGoButton looks them up.
                        progressSubtitle = getResources().getString(R.string.txtRefreshingMain);
                		rlProgress = (RelativeLayout)findViewById (R.id.progress);
						tvProgressTitle = (TextView)findViewById (R.id.tvprogresstitle);
						tvProgressTitle.setTextColor(refreshLabelColor);
						progressBar = (ProgressBar)findViewById(R.id.progressbar);
						tvProgressSubtitle = (TextView)findViewById (R.id.tvprogresssubtitle);
						tvProgressSubtitle.setTextColor(refreshLabelColor);
                        progressStatus = 0;
                        tvProgressTitle.setText(progressTitle);
                        tvProgressSubtitle.setText(progressSubtitle);
                        // The refresh runs on its own thread; all label changes reach the screen
                        // through the main-thread runnables posted below.
                        thRefreshProcess = new Thread(parsing);
                        thRefreshProcess.start();
                        Handler handler = new Handler();
                        // After one second the labels are copied once and the timeout monitor is
                        // started, unless the refresh has already reached 100 percent.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (progressTitle != null) {
                                	tvProgressTitle.setText(progressTitle);
                                }
                                if (progressSubtitle != null) {
                                	tvProgressSubtitle.setText(progressSubtitle);
                                }
                                if (progressStatus < 100) {
                                	handlerinternetconnectivity = new Handler();
                		            handlerinternetconnectivity.postDelayed(connectionTimeoutMonitor,2000);
                                }
                            }
                        }, 1000);
                        
                		if (hasConnectionOrMayRunOffLine)
                        {
                        	// Starts the once-a-second label loop in updateProgressDialog.
                        	Handler lblhandler = new Handler();
                        	lblhandler.postDelayed(updateProgressDialog, 1000);
                        }
                    }
            	}
        	}
        }
    };
    
	/**
	 * Updates the progress labels every second while the refresh is running.  When no programs
	 * are available or the connection failed, it shows the Go button and the matching message.
	 */
    Runnable updateProgressDialog = new Runnable() {
        // Runs on the main thread and reposts itself every second. The loop ends in one of two
        // ways: the title equals strNoPrograms or strConnErrMsg, which shows the Go button with
        // the matching message, or both progress strings are null after AfterParsing.
        public void run() {
            if ((tvProgressTitle != null) && (tvProgressTitle.getText().toString().equalsIgnoreCase(strNoPrograms) || tvProgressTitle.getText().toString().equalsIgnoreCase(strConnErrMsg)))
            {
                createAndAddGoButton();

            	if ((tvProgressTitle.getText().toString().equalsIgnoreCase(strNoPrograms)))
            	{
            		tvProgressTitle.setText(strNoPrograms);
            	}
            	else
            	{
            		// In the connection case the title becomes the try-again text and the subtitle
            		// shows the error message.
            		tvProgressTitle.setText(R.string.txtConnectionFailureTryAgain);
                	tvProgressSubtitle.setText(strConnErrMsg);
            	}
            	
            	// Display the controls
            	tvProgressTitle.setVisibility(View.VISIBLE);
            	tvProgressSubtitle.setVisibility(View.VISIBLE);
            }
            else
            {
            	// Update from the status.  Ensure the runnable continues to loop until completed...
                if (progressSubtitle != null) {
                	tvProgressSubtitle.setText(progressSubtitle);
                }
                if (progressTitle != null) {
                	tvProgressTitle.setText(progressTitle);
                }

                // Reposting stops once both strings are null.
                if (progressSubtitle != null || progressTitle != null) {
                    Handler bgHandler = new Handler();
                    bgHandler.postDelayed(updateProgressDialog, 1000);
                }
            }
        }
    };
       
	/**
	 * Shows the Go button once the refresh has finished or failed.
	 */
    private Runnable runnableCreateAndAddGoButton = new Runnable() {
        // Posted from the refresh thread and the download callbacks, so that the Go button logic
        // runs on the main thread.
        public void run() {
        	createAndAddGoButton();
        }
    };
 
    
    /**
     * Starts a location lookup only when the user opted in and the stored latitude is 0, which the
     * code treats as no location yet; it is called from both the main thread and the refresh
     * thread.
     */
    private void gpsFindLocation() {
    	// Query for GPS location if the user opted in and no location is known yet...
        if (AppConstants.gpsOptInState == AppConstants.GPS_OPTINSTATE_YES)
        {
            CApplicationData cd = CApplicationData.getInstance();
            if (cd.getLatitude() == 0)
            {
                initiateFindingLocation();
            }
        }
    }
    
    /**
	 * Checks every 2 seconds for a download timeout until parsing has completed,
	 * and aborts the refresh if no download activity happened for more than 25 seconds.
	 */
	public Runnable connectionTimeoutMonitor = new Runnable(){
		// The timeout is checked only while AppConstants.Isdownloading is true. On a timeout it
		// clears that flag, interrupts the refresh thread, shows the connection error and sets
		// IsRefreshProcessAborting, and after that it does not reschedule itself.
		public void run() {
			// This is the difference of the two TotalSecondsSince12AM values, wrapped past midnight.
			// With 100 now and 70 at the last activity, the gap is 30, which is over the 25-second limit.
			int intTimeSinceLastDownloadActivity = Utilities.TotalSecondsSince12AM(new Date()) - Utilities.TotalSecondsSince12AM(AppConstants.LastDownloadActivity);
			// For example, a check at 20 seconds past midnight with the last activity at 86390
			// gives -86370, and adding 86400 yields 30.
			if (intTimeSinceLastDownloadActivity < 0) {
				intTimeSinceLastDownloadActivity += 24 * 60 * 60;
			}
			// A gap of exactly 25 seconds is not a timeout; 26 is.
			if (AppConstants.Isdownloading && intTimeSinceLastDownloadActivity > 25) {
				Log.e(getClass().getName(), "*** Communications timeout ***");
				AppConstants.Isdownloading = false;

				// abort current thread...
				thRefreshProcess.interrupt();
				HandleInternetConnectionError();
				
				// This variable is checked when the refresh process is executing...
				AppConstants.IsRefreshProcessAborting = true; 
			}
			else
			{
				// continue running this check if we have not completed the process...
				if (!isParsingCompleted)
				{
					// Polling continues every two seconds, even while no download is running,
					// until isParsingCompleted becomes true.
					handlerinternetconnectivity.postDelayed(connectionTimeoutMonitor,2000);
				}
			}
		}

	};

    /**
     * Runs on thRefreshProcess. It downloads and parses the program configuration, starts the
     * content download of the first program that needs one, and returns; later programs are
     * started by refreshNextProgram as each download ends. When no download starts at all, because
     * of an error, an empty list or nothing to refresh, the end of this method finishes the
     * refresh.
     */
    public void backgroundWork_Refresh() {
    	boolean bProgramFoundToRefresh = false;
        try {
            XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
            URL url = URL.getInstance();
            
            CApplicationData cd = CApplicationData.getInstance();
            cd.blnParentProgramExists = false;
            
            // With the 2 set by the parsing runnable, the bar starts at 8.
            progressStatus += 6;
            progressBar.setProgress((int)progressStatus);
            progressTitle = getResources().getString(R.string.txtOneMomemtPlease);
            progressSubtitle = getResources().getString(R.string.txtRefreshing);
            
            // Reset various data first...
            AppConstants.Isdownloading = true;
            MessageSupport.resetDNCLElements();
            PRNMapSupport.clearAllMaps();  // Must be cleared prior to processing actions for the current refresh since previous PRNs play a critical role for the current refresh.
            PRNMapSupport.populatePreviousPRNs_Map();  // Used by the refresh to determine which content to download, and whether or not to download
            
            String urlReq = url.getProgramConfigRequest();
            // The parse method defaults to 2 and is read from the request URL without regard to
            // case: a URL containing "Method=3" gives 3, and one containing "method=4" gives 4.
            int methodtype = 2;
            if (urlReq.toLowerCase().contains("method=2")) methodtype = 2;
            else
            if (urlReq.toLowerCase().contains("method=3")) methodtype = 3;
            else
            if (urlReq.toLowerCase().contains("method=4")) methodtype = 4;
            
            // This activity is passed to the parser, and the status code and program list are read
            // from CApplicationData right after the call.
            parser.parse(urlReq, new ParseProgram(methodtype, this.getBaseContext()), this);
            
        	String statusCode = cd.responseStatusCode;
            // Any status that starts with "OK" counts as success; otherwise the server's error
            // message becomes the progress title and the subtitle is emptied.
            if (statusCode.startsWith("OK")) {

                // programRefreshIndex is the shared cursor into CM_PROGRAM that refreshProgram,
                // refreshNextProgram and checkIfRefreshCompletedAndThenContinue move or read.
                cd.programRefreshIndex = 0;

                if (cd.CM_PROGRAM != null && cd.CM_PROGRAM.size() > 0) {
                    // Move through the programs and download any supporting content...
                    while(cd.programRefreshIndex < cd.CM_PROGRAM.size()) {
                    	CProgram program = cd.CM_PROGRAM.elementAt(cd.programRefreshIndex);

                        // refreshProgram scans forward from the cursor itself. A true result means
                        // a download has started, and the remaining programs are then handled by
                        // refreshNextProgram as downloads complete.
                        if (refreshProgram()) {
                            bProgramFoundToRefresh = true;
                            break;
                        }
                        else
                        {
                        	// Nothing to refresh for the current program...  Move on the next...
                            cd.programRefreshIndex++;
                        }
                    }
                }
                else {
                    Tools.print("No Programs to display");
                    // updateProgressDialog recognises this title and shows the Go button with the
                    // no-programs message.
                    progressTitle = strNoPrograms;
                    progressSubtitle = "";
                }
            }
            else {
                Tools.print(cd.responseStatusErrorMessage);
                progressTitle = cd.responseStatusErrorMessage;
                progressSubtitle = "";
            }
        }
        catch(Exception ex)
        {
    		// Any exception from the request or from parsing ends in the connection error path.
    		ex.printStackTrace();
    		Log.e(this.getClass().getName(), "Refresh exception (BackgroundWork_Refresh):" + ex.getMessage());
        	HandleInternetConnectionError();
        }
        
        // When no program download started, the refresh is finished here. A null refreshHandler
        // means AfterParsing has already run, so nothing more is done.
        if (!bProgramFoundToRefresh && refreshHandler != null) {
        	gpsFindLocation();
        	isParsingCompleted = true;
        	
            //Refresh is complete, show Go button
    		refreshHandler.post(runnableCreateAndAddGoButton);
        }
    }
    
    /**
	 * Starts downloading the content of the given program.
	 */
	public void synchWithContentServices(long programID){
		// Passes this activity twice, together with the program's previous PRN from PRNMapSupport;
		// any exception while starting the work is handled as a connection error.
		try {
			new BackgroundWork(this, this, PRNMapSupport.getPreviousPRNFromMap(programID), programID).startParsingContentServices();
		} catch (Exception ex) {
			Log.e(this.getClass().getName(), "Parsing content exception:" + ex.getMessage());
			HandleInternetConnectionError();
		}
	}
			
	/**
	 * Called from the refresh thread, the download work and the main thread. It sets the error
	 * texts that the label loop shows, tries a location lookup, and then runs createAndAddGoButton
	 * on the main thread; runOnUiThread runs it at once when the caller is already on that thread.
	 */
	public void HandleInternetConnectionError() {
    	Log.e(this.getClass().getName(), "Handle Internet Connection Error");
	    progressTitle = getResources().getString(R.string.txtConnectionFailureTryAgain);
	    progressSubtitle = strConnErrMsg;
	    gpsFindLocation();

        this.runOnUiThread(runnableCreateAndAddGoButton);
	}
	
	/** 
     * Starts the content refresh of the next program that needs one.
     * Returns true if a refresh was started.
     */
    public boolean refreshProgram() {
        // Scans CM_PROGRAM from the cursor and starts the content download of the first program
        // that is not skipped, leaving the cursor on it. A program is skipped when it is marked to
        // skip content outside a full refresh, or when its oirProgramRevisionNumber is not 0. With
        // three programs where only the second qualifies, the cursor ends at 1 and true is
        // returned; if none qualifies, the cursor ends at the list size, the title shows the
        // refreshed text and parsing is marked complete.
        boolean bProgramFoundToRefresh = false;
        
        CApplicationData cd = CApplicationData.getInstance();
        Vector<CProgram> tempProgram = cd.CM_PROGRAM;
        while (cd.programRefreshIndex < tempProgram.size())
        {
            CProgram program = tempProgram.elementAt(cd.programRefreshIndex);
            // cd.ProgramID follows the scan, so it names the last program examined.
            cd.ProgramID = program.programID;
            // With more than one program, the title shows each program's target title so the user
            // can see which one is downloading.
            if (cd.CM_PROGRAM.size() > 1)
            	// multiple programs exist for the event
            	progressTitle = program.targetProgramTitle;
        	else
            	progressTitle = getResources().getString(R.string.txtRefreshingMain);
				
            
            // For multiple programs reset progressStatus to zero to traverse the progress bar for each program and avoid progress bar overflow error.
			if (cd.programRefreshIndex > 0){
				progressStatus  = 0;
			}
            
			if (((!cd.appSettings.isFullRefresh()) && program.skipParsingContentForProgram) || (program.oirProgramRevisionNumber != 0))
            {
            	// Skip the program...
            	cd.programRefreshIndex++;
                continue;
            }
			else
			{
	    		if (program.doNotChangeList != null && !cd.appSettings.isFullRefresh()) {
	    			String[] dnclList = Tools.splitStringWithSeparator(program.doNotChangeList, ",");
	    			// A list whose first entry is empty is treated as no list. The entries are
	    			// handed to MessageSupport before the download starts, and only outside a full
	    			// refresh.
	    			if (dnclList != null && dnclList.length > 0 && !dnclList[0].equalsIgnoreCase("")) {
	    				MessageSupport.findXMLsFromDNCL(dnclList); 
	    			}
	    		}	    		

			}
			
			// Download the content...
			synchWithContentServices(program.programID);
            // Breaking here leaves the cursor on the program being downloaded, which
            // refreshNextProgram moves past later.
            bProgramFoundToRefresh = true;
            break;
        }

    	if (!bProgramFoundToRefresh) {
            progressTitle = getResources().getString(R.string.txtRefreshed);
            isParsingCompleted = true;
        }
    	
    	return bProgramFoundToRefresh;
    }

    /**
     * Completion callback for one program's download: it moves the cursor past that program and
     * starts the next one that qualifies. With two programs, finishing index 0 moves to 1 and
     * starts it; finishing index 1 moves to 2, which ends the refresh. When refreshProgram finds
     * nothing, it has already moved the cursor to the list size, and the extra increment leaves it
     * one past; in both cases it ends at or above the size that
     * checkIfRefreshCompletedAndThenContinue tests.
     */
    @Override
	public void refreshNextProgram() {
        CApplicationData cd = CApplicationData.getInstance();

    	cd.programRefreshIndex++;
        if (cd.programRefreshIndex < cd.CM_PROGRAM.size()) {
            if (refreshProgram()) {
                return;
            }
            cd.programRefreshIndex++;
        }
        isParsingCompleted = true;
        progressTitle = getResources().getString(R.string.txtRefreshed);
	}
	
	/**
	 * Posts HandleRefreshComplete to the main thread once the cursor has reached or passed the end
	 * of CM_PROGRAM; before that it does nothing, so it can safely be called after every download.
	 */
	@Override
	public void checkIfRefreshCompletedAndThenContinue() {
        CApplicationData cd = CApplicationData.getInstance();
        if(cd.programRefreshIndex >= CApplicationData.getInstance().CM_PROGRAM.size())
            {
            	HandleRefreshComplete runnRefComplete = new HandleRefreshComplete(this);
                this.runOnUiThread(runnRefComplete);
            }
	}
	
    /**
     * Finishes a download-driven refresh on the main thread: it marks the application launched and
     * parsing complete, tries a location lookup, and then shows the Go button or continues
     * straight on. instance is the Main that posted it, which is also the enclosing activity whose
     * refreshHandler is checked.
     */
    class HandleRefreshComplete implements Runnable
    {
    	Main instance;

        HandleRefreshComplete(Main instance)
    	{
    		this.instance = instance;
    	}

        @Override
        public void run()
        {
            // Each program's completion posts this; once AfterParsing has run (refreshHandler null) it is done.
            if (refreshHandler == null)
                return;
            // Mark the application as launched...
            CApplicationData.getInstance().isApplicationLaunched=true;
            instance.isParsingCompleted = true;
            gpsFindLocation();
            instance.createAndAddGoButton();
        }
    }
    
	/**
	 * Progress callback from the download work: it stores the percentage and text and sets the bar
	 * directly; the text reaches the subtitle label on the next tick of updateProgressDialog.
	 */
	@Override
	public void updateProgressLabelsAndStatus(String progressText, float progressVal) {
		progressStatus = progressVal;
	    progressSubtitle = progressText;
	    progressBar.setProgress((int)progressStatus);
	}

	/**
	 * Location callback: a non-null fix is stored in CApplicationData, and an existing
	 * finding-location dialog is dismissed on the main thread. A null location changes nothing.
	 */
	@Override
	public void LocationChanged(Location location, MyLocationListener listener) {
	    if (location != null) {
	    	CApplicationData.getInstance().setLatitude(location.getLatitude());
	    	CApplicationData.getInstance().setLongitude(location.getLongitude());
    	    if (progressdialog != null) {
    	    	runOnUiThread(rDismissFindingLocationDialog);
    	    }
	    }
	}
		
	/**
	 * Persists the opt-in answer by writing the integer directly into an UPDATE of the XCO_SYSTEM
	 * row with systemID 1.
	 */
	private void UpdateXCOSytemTable_wGPSOptinState(int gpsState) {
		// Store the GPS location opt-in state in XCO_SYSTEM
		CApplicationData cd = CApplicationData.getInstance();
		 String str = "UPDATE XCO_SYSTEM SET GPSLocationOptInState="+gpsState+" WHERE systemID=1";
		 DatabaseHelper.executeSQLQuery(str);
	}
    
    /**
     * Any progress view that is still null is looked up first, because this method can run on
     * paths where do_back never assigned them, such as organization ID 0 or starting on local
     * data.
     */
    public void createAndAddGoButton() {
        if (tvProgressTitle == null)
        	tvProgressTitle = (TextView)findViewById (R.id.tvprogresstitle);
        if (tvProgressSubtitle == null)
        	tvProgressSubtitle = (TextView)findViewById (R.id.tvprogresssubtitle);
        if (tvVersionText == null)
        	tvVersionText = (TextView)findViewById (R.id.versiontxt);
        if (progressBar == null)
        	progressBar = (ProgressBar)findViewById(R.id.progressbar);

        if (rlProgress == null)
            rlProgress = (RelativeLayout)findViewById(R.id.progress);

        long notificationID = startUpViaNotificationID;
        
        
        // Show the Go button when the settings page is enabled and the app was not started
        // from a notification, or when parsing has not completed; otherwise go straight on.
        if ((CApplicationData.getInstance().appSettings.getEnableSettingsPage() && (notificationID <= 0)) || (isParsingCompleted == false))
    	{
            // Hide the progress controls
            hideProgress();
        	
            // Positions are absolute margins based on the display size. On a 480 by 800 display
            // the Go button sits 410 pixels from the left and 5 from the top, the settings icon at
            // 430 by 720, and the start text at 170 by 10.
            final ImageButton btnGo = (ImageButton)findViewById(R.id.gobtn);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenDims.DEVICE_DISPLAY_WIDTH - 70;
            params.topMargin = 5;
            btnGo.setLayoutParams(params);
            
            Iconbtn = (ImageButton)findViewById(R.id.btnIcon);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenDims.DEVICE_DISPLAY_WIDTH - 50;
            params.topMargin = ScreenDims.DEVICE_DISPLAY_HEIGHT - 80;
            Iconbtn.setLayoutParams(params);
            
            final TextView tvstart = (TextView)findViewById(R.id.text);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenDims.DEVICE_DISPLAY_WIDTH / 2 - 70;
            params.topMargin = 10;
            tvstart.setLayoutParams(params);
            btnGo.setVisibility(View.VISIBLE);
            tvstart.setVisibility(View.VISIBLE);
            
            // The prompt repeats progressTitle, such as the server error or connection failure
            // text, when the response was ERROR or parsing never completed.
            if (CApplicationData.getInstance().responseStatusCode.equalsIgnoreCase("ERROR") || (isParsingCompleted == false))
            {
            	showRefreshPrompt(progressTitle);
            }
            
            if (CApplicationData.getInstance().appSettings.getEnableSettingsPage() == false)
			{
            	Iconbtn.setVisibility(View.INVISIBLE);
			}
			else
			{
            	Iconbtn.setVisibility(View.VISIBLE);
			}
        	// The settings icon replaces this activity with the settings page.
        	Iconbtn.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v){
    	           		Intent intent = new Intent(Main.this, AppInternalSettingsPage.class);
    	    		   	startActivity(intent);
    	    		   	finish();
    		    }
    		});
        
        	// Go marks parsing complete so that getStarted proceeds even after a failed refresh,
        	// using whatever is in the local database.
        	btnGo.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v){
        			isParsingCompleted = true;
        			getStarted();
        		   	}
        		});
			CApplicationData cd = CApplicationData.getInstance();
			// The full-refresh request is cleared once the Go button has been set up.
			cd.appSettings.clearFullRefresh();
    	}
        else
        {
        	// Without the button, the screen is cleared and startup continues at once.
        	hideProgress();
        	tvVersionText.setVisibility(View.GONE);
        	getStarted();
        }
    }
    
    /**
     * Hides each progress view that has been looked up; views that are still null are skipped.
     */
    private void hideProgress()
    {
        if (rlProgress != null)
        {
        	rlProgress.setVisibility(View.GONE);
        }
        if (tvProgressTitle != null)
    	{
            tvProgressTitle.setVisibility(View.GONE);
    	}
    	if (tvProgressSubtitle != null)
    	{
            tvProgressSubtitle.setVisibility(View.GONE);
    	}
    	if (progressBar != null)
    	{
            progressBar.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Shows the prompt area with text taken from a string resource ID.
     */
    private void showRefreshPrompt(int textPrompt)
    {
    	setRefreshPrompt();
    	tvRefreshPrompt.setText(textPrompt);
    }
    
    /**
     * String variant, used with the current progressTitle.
     */
    private void showRefreshPrompt(String strTextPrompt)
    {
    	setRefreshPrompt();
    	tvRefreshPrompt.setText(strTextPrompt);
    }    

    /**
     * Looks up the prompt background and its text view on first use and makes both visible.
     */
    private void setRefreshPrompt()
    {
    	if (rlRefreshPrompt == null)
    	{
    		rlRefreshPrompt = (RelativeLayout)findViewById(R.id.refreshPromptBackground);
    	}
        rlRefreshPrompt.setVisibility(View.VISIBLE);
        
    	if (tvRefreshPrompt == null)
    	{
    		tvRefreshPrompt = (TextView)findViewById(R.id.refreshPrompt);
    	}
    	tvRefreshPrompt.setVisibility(View.VISIBLE);    	
    }
    
    /**
     * Counterpart of hideProgress: it shows each progress view that has already been looked up.
     */
    private void makeProgressVisible()
    {
        if (rlProgress != null)
        {
        	rlProgress.setVisibility(View.VISIBLE);
        }
        if (tvProgressTitle != null)
    	{
            tvProgressTitle.setVisibility(View.VISIBLE);
    	}
    	if (tvProgressSubtitle != null)
    	{
            tvProgressSubtitle.setVisibility(View.VISIBLE);
    	}
    	if (progressBar != null)
    	{
            progressBar.setVisibility(View.VISIBLE);
    	}
    }    

    /**
     * Hides the refresh prompt views if they have been looked up.
     */
    private void hideRefreshPrompt()
    {
    	if (tvRefreshPrompt != null)
    	{
    		tvRefreshPrompt.setVisibility(View.GONE);
    	}
        if (rlRefreshPrompt != null)
        {
        	rlRefreshPrompt.setVisibility(View.GONE);
        }
    }
    
    /**
     * Filters CApplicationData.mProgramVector down to the programs whose event type is active now
     * and returns how many remain. For three programs of types anywhere, inside-only with the
     * inside flag false, and outside-only with the outside flag true, two remain. Any other event
     * type is dropped. A null or empty vector gives 0 and a toast.
     */
    public int getActivePrograms() {
    	int progCount = 0;
        CApplicationData appData = CApplicationData.getInstance();
    	
    	if (CApplicationData.getInstance().mProgramVector == null || CApplicationData.getInstance().mProgramVector.size()==0)
    	{
    		Toast.makeText( getApplicationContext(), getResources().getString(R.string.txtNoProgramsToDisplay), Toast.LENGTH_SHORT ).show();
    	}
    	else
    	{
	    	Vector<CProgram> tempPrograms = new Vector<CProgram>();
	    	Vector<CProgram> tempDisplayProgram = new Vector<CProgram>();
	    	
	        if (appData.mProgramVector != null && appData.mProgramVector.size() > 0) {
	        	
	        	tempPrograms = appData.mProgramVector;
				for(int i=0; i<tempPrograms.size(); i++)
				{
					CProgram cprogram = tempPrograms.elementAt(i);
					LocationServices ls = new LocationServices();
					// setEventStateProperties runs before the switch, and the inside and outside
					// flags on CApplicationData are read right after it for each program.
					ls.setEventStateProperties(cprogram);
					// Keep only the programs whose event type is currently active
					switch(cprogram.eventType)
					{
						case AppConstants.EVENTTYPE_ANYWHERE_ANYTIME:
							tempDisplayProgram.addElement(cprogram);
						break;
						case AppConstants.EVENTTYPE_INSIDE_EVENT_ONLY:
							if(appData.isEventTypeInsideEventOnlyActive)
							{
								tempDisplayProgram.addElement(cprogram);
							}
						break;
						case AppConstants.EVENTTYPE_OUTSIDE_EVENT_ONLY:
							if(appData.isEventTypeOutsideEventOnlyActive)
							{
								tempDisplayProgram.addElement(cprogram);
							}
						break;
						default:
						break;
					}
				}
				// The old vector object is emptied before being replaced, so any other holder of
				// that vector sees it empty.
				appData.mProgramVector.removeAllElements();
				appData.mProgramVector = tempDisplayProgram;
	        }
	        progCount = appData.mProgramVector.size();
    	}

    	return progCount;
    }
    
    /**
     * Starts a location lookup when at least one program of the configured organization has an
     * event in progress; nothing happens when the query result is null. When a last known location
     * is available, it is stored at once, and then listening starts and a progress dialog is shown
     * on the main thread.
     */
    void initiateFindingLocation() {
        // A location lookup is already under way.
        if (locListener != null) {
            return;
        }
        CApplicationData appData = CApplicationData.getInstance();

        String str = "SELECT programID FROM CM_PROGRAM WHERE IsEventInProgress=1 AND OrganizationID=" + appData.appSettings.getOrganizationID();
        DictionaryEntry[][] eipData = DatabaseHelper.get(str);
        if (eipData != null) {
			String DeviceInfo = getResources().getString(R.string.DeviceInfo);
			TelephonyManager man = (TelephonyManager)this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			DeviceId = man.getDeviceId();    
			locListener = new MyLocationListener(this);
			location = locListener.getLastKnownLocation();
			// The stored coordinates depend on how the device ID compares with the DeviceInfo
			// string resource: with a different ID and a known location they are set from that
			// location, and with a matching ID and no location they are set to zero.
			if (DeviceId != null && !DeviceId.equalsIgnoreCase(DeviceInfo) && (location != null) ) {
	    		appData.setLatitude(location.getLatitude());
	    		appData.setLongitude(location.getLongitude());
			} else if (DeviceId != null && DeviceId.equalsIgnoreCase(DeviceInfo) && (location == null)) {
				// Device ID matches the DeviceInfo resource and no location is known
	    		appData.setLatitude(0.0);
	    		appData.setLongitude(0.0);
			}
            // Listening and the dialog are moved to the main thread, because this method can run
            // on the refresh thread through gpsFindLocation.
            this.runOnUiThread(rShowFindingLocationDialog);
        }
	 }
	 
    Runnable rShowFindingLocationDialog = new Runnable(){
	 // The dialog can be cancelled by the user; LocationChanged dismisses it through
	 // rDismissFindingLocationDialog when a fix arrives.
	 public void run() {
	    locListener.startListening();
		progressdialog = new ProgressDialog(Main.this);
		progressdialog.setMessage(getResources().getString(R.string.txtGettingLocation));
		progressdialog.setIndeterminate(true);
		progressdialog.setCancelable(true);
	    progressdialog.show();
	 }
    };
	 
	 Runnable rDismissFindingLocationDialog = new Runnable () {

		 // Clearing progressdialog here lets LocationChanged skip further dismiss posts.
		 public void run() {
	        if (progressdialog != null) {
				progressdialog.dismiss();
				progressdialog = null;
	        }
		 }
	 
	 };
    
    /**
     * Reads the last known location into CApplicationData using the same device ID test as
     * initiateFindingLocation. It uses a local listener that shadows the field, so the guard on
     * the field in initiateFindingLocation is not set.
     */
    public void GettingYourLocation() {
        MyLocationListener locListener = new MyLocationListener(this);
		locListener.startListening();
		location = locListener.getLastKnownLocation();
						
		String DeviceInfo = getResources().getString(R.string.DeviceInfo);
		TelephonyManager man = (TelephonyManager)this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		DeviceId = man.getDeviceId();		 
		
		if (DeviceId != null && !DeviceId.equalsIgnoreCase(DeviceInfo) && (location != null) ) {
    		CApplicationData.getInstance().setLatitude(location.getLatitude());
    		CApplicationData.getInstance().setLongitude(location.getLongitude());
		}
    }
    
    /**
     * Continues startup from local data, but only once isParsingCompleted is true; otherwise it
     * does nothing. It loads the programs that are effective today for the configured
     * organization, filters them by event type, and then opens one of: the single program, the
     * stored start-up program, the parent program, or the MultiProgram picker.
     */
    public void getStarted() {
    	if (this.isParsingCompleted) {
    		CApplicationData cd = CApplicationData.getInstance();
	    		
	        cd.mProgramVector = null;
	            
	        // A NULL start or end date counts as open-ended, and both dates are compared against
	        // today in local time.
	        String str = "select * from CM_PROGRAM WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND OrganizationID=" + CApplicationData.getInstance().appSettings.getOrganizationID();
	        
	        DictionaryEntry[][] vprogram = DatabaseHelper.get(str);
	        if (vprogram != null) {
	            // The parser object is not kept; getActivePrograms next reads mProgramVector,
	            // which was set to null just above.
	            ProgramDatabaseParser parseProgram = new ProgramDatabaseParser(vprogram);
	        }
	        
	        // Filter the loaded programs by their active event type
	        if (getActivePrograms() > 0) {
	        	// The intro page sequence is reset before any program is opened.
	        	IntroPageNavigationManager.currentPageIndex = -1;
	            long startUpProgramID = 0;
	            boolean isFlag = false;
	            // Row 0 holds the number of effective programs and, next to it, one ProgramID from
	            // among them; when the count is 1, that is the only program. This count applies
	            // the date filter only, not the event-type filter used above.
	            str = "SELECT COUNT(ProgramID),  ProgramID FROM CM_PROGRAM WHERE OrganizationID = "+CApplicationData.getInstance().appSettings.getOrganizationID()+" and (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime'))";
	            DictionaryEntry[][] programcount = DatabaseHelper.get(str);
	            if (programcount!= null && programcount.length > 0 && programcount[0][0].value != null) {
	                if ((Integer.parseInt(programcount[0][0].value.toString())) > 1) {
	                    cd.multipleProgramsPresent = true;
	                    str = "select ProgramID, shortName, StartUpInlastProgram from CM_PROGRAM where IsParentProgram = 1 and OrganizationID ="+CApplicationData.getInstance().appSettings.getOrganizationID();
	                    DictionaryEntry[][] getParentProgram = DatabaseHelper.get(str);
	                    if (getParentProgram != null) {
	                    	if(getParentProgram[0][0].value != null)
	                    		cd.parentProgramID = Long.parseLong(getParentProgram[0][0].value.toString());
	                    	if(getParentProgram[0][1].value != null)
	                    	{
	                    		String tempShortName = getParentProgram[0][1].value.toString();
	                    		// A short name starting with "*" marks the universal program, so
	                    		// "*Main" is stored as "Main"; any other name leaves the field
	                    		// unchanged.
	                    		if(tempShortName.startsWith("*"))	
	                    			cd.universalProgramShortName = tempShortName.substring(1);
	                    	}
	                    	if(getParentProgram[0][2].value != null)
	                    	{
	                    		// StartUpInlastProgram equal to 1 lets the start-up program stored
	                    		// in XCO_SYSTEM take precedence over the parent program.
	                    		if(Integer.parseInt(getParentProgram[0][2].value.toString()) == 1)
	                    			isFlag = true;
	                    		else
	                    			isFlag = false;
	                    	}

	                    }
	                    str = "SELECT startUpProgramID FROM XCO_SYSTEM WHERE systemID=1";
	                    DictionaryEntry[][] startUpProgram = DatabaseHelper.get(str);
	                    if (startUpProgram!= null && startUpProgram.length > 0 && startUpProgram[0][0].value != null) {
	                        startUpProgramID = Long.parseLong(startUpProgram[0][0].value.toString());
	                    }
	                    // The choice runs in this order: the stored start-up program when it is
	                    // nonzero and the flag is set, then the parent program when one was found,
	                    // then the MultiProgram list.
	                    if (startUpProgramID != 0 && isFlag) {
	                    	cd.ProgramID = startUpProgramID;
	                        AfterParsing();
	                    } else if (cd.parentProgramID != 0) {
	                    	cd.ProgramID = cd.parentProgramID;
	                    	AfterParsing();
	                    } else {
	                        finish();
	                        Intent intent = new Intent(this, MultiProgram.class);
	                        startActivity(intent);
	                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

	                    }
	                } else {
	                	// With a single effective program, the ProgramID from the count query is
	                	// used directly.
	                	cd.ProgramID = Long.parseLong(programcount[0][1].value.toString());
	                    AfterParsing();
	                }
	            }
	        } else {
	            Toast.makeText(getApplicationContext(), getResources().getString(R.string.txtNoProgramsToDisplay), Toast.LENGTH_SHORT).show();
	        }
	    }
	}
    
    /**
     * Ends this activity and opens the next screen. The first intro page type comes from
     * IntroPageNavigationManager after its target sequence is initialised. The progress fields are
     * then nulled, which stops updateProgressDialog and makes HandleRefreshComplete and the end of
     * backgroundWork_Refresh return without acting. A notification launch goes to TabBar with the
     * NotificationID passed on; any other launch starts the intro page that matches the type, and
     * an unlisted type starts nothing.
     */
    public void AfterParsing() {
        IntroPageNavigationManager.initTargetSeq();
        int type = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());

        System.gc();
        this.finish();
        // set the fields to null to let the garbage collector recover their resources sooner...
        refreshHandler = null;
        backhandler = null;
        parsing = null;
        progressdialog = null;
        progressBar = null;
        progressSubtitle = null;
        progressTitle = null;
        
        // TabBar's static flag and tabIndex 0 are set before it starts; FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing TabBar to the top instead of stacking another.
        if (startUpViaNotificationID > 0)
        {
        	TabBar.flag = true;
        	TabBar.tabIndex = 0;
	        Intent intent = new Intent();
	        intent.setClass(this, TabBar.class);
	        intent.putExtra("NotificationID", startUpViaNotificationID);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);        	
        }
        else
        {
        	// Open the first intro page
        	switch(type){
        	case IntroPageType.WELCOME:  {
				Intent intent = new Intent(this, WelcomePage.class);
		    	startActivity(intent);
		    	break;
        	}
        	case IntroPageType.OPT_IN: {
        		Intent optin = new Intent(this, OptInIntroPage.class);
    		   	startActivity(optin);
    		   	break;
        	}
        	case IntroPageType.GET_EMAIL_ADDRESS:  {
        		Intent register = new Intent(this, GetEmailIntroPage.class);
    		   	startActivity(register);
    		   	break;
        	}
        	case IntroPageType.VISIT_LENGTH: {
        		Intent visitlength = new Intent(this, VisitLengthIntroPage.class);
    		   	startActivity(visitlength);
    		   	break;
        	}
        	case IntroPageType.TEAM_GET_SEAT:  {
        		Intent seat = new Intent(this, GetSeatIntroPage.class);
    		   	startActivity(seat);
    		   	break;
        	}
        	case IntroPageType.SURVEY: {
        		Intent survey = new Intent(this, SurveyIntroPage.class);
    		   	startActivity(survey);
    		   	break;
        	}
        	case IntroPageType.MAP:  {
        		Intent map = new Intent(this, MapIntroPage.class);
    		   	startActivity(map);
    		   	break;
        	}
       	 	case IntroPageType.INFORMATION: {
       	 		Intent information = new Intent(this, InfoIntroPage.class);
    		   	startActivity(information);
    		   	break;
       	 	}
        	case IntroPageType.PROMOTION: {
        		Intent promotion = new Intent(this, PromoIntroPage.class);
    		   	startActivity(promotion);
    		   	break;
        	}
        	case IntroPageType.GUIDE:  {
        		Intent guide = new Intent(this, GuideIntroPage.class);
    		   	startActivity(guide);
    		   	break;
        	}
    		default:
    			break;
        	}
        	// The welcome page opens with the hold animation on both sides; every other type,
        	// including an unlisted one, uses the slide animation.
        	if (type == IntroPageType.WELCOME)
        	{
        		overridePendingTransition(R.anim.hold, R.anim.hold);
        	}
        	else
        	{
            	overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        	}
        }
    }
    
    /**
     * Asks about location use only while the opt-in state is still undecided. The dialog does not
     * block: startup continues, and the answer arrives later through the buttons, which store it
     * in AppConstants.gpsOptInState and in XCO_SYSTEM. Asking also requests the EULA and welcome
     * audio at start-up and sets the flag that suppresses the skip-introduction popup; when the
     * state is already decided, that flag is cleared instead.
     */
    private void getLocationServicesOptIn() {
		CApplicationData appData = CApplicationData.getInstance();
		
		if (AppConstants.gpsOptInState == AppConstants.GPS_OPTINSTATE_TBD) {
	        appData.showEulaOnStartUp = true;
	        appData.playWelcomeAudioOnStartUp = true;
			Popup = new AlertDialog.Builder(Main.this);
			Popup.setMessage(R.string.locationtext);
			
			alert = Popup.create();
			Popup.setPositiveButton(R.string.use, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int which) {
	    			AppConstants.gpsOptInState = AppConstants.GPS_OPTINSTATE_YES;
	    			UpdateXCOSytemTable_wGPSOptinState(AppConstants.GPS_OPTINSTATE_YES);
	    			alert.dismiss();
	    		}
	    	});	
							
			Popup.setNegativeButton(R.string.donotuse, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
		     		AppConstants.gpsOptInState = AppConstants.GPS_OPTINSTATE_NO;
		     		UpdateXCOSytemTable_wGPSOptinState(AppConstants.gpsOptInState);
		     		alert.dismiss();
	    		 }
			  });
	    
			Popup.show();
			CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow = true;
		}	
		else {
		    CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow = false;				
		}
	}
	
/**
 * Tells the user the device's Android version is too old, appending the text that
 * URL.DeviceVersion returns for the API level; OK finishes the activity.
 */
private void displayAndroidVersionErrorMessage() {
	String revisedVersion = URL.DeviceVersion(versionValue);
	VersionError = new AlertDialog.Builder(Main.this);
	String strMessage = new String(getResources().getString(R.string.VersionError));
	VersionError.setMessage(  strMessage + revisedVersion + ".");
	alertVersion = VersionError.create();
	VersionError.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which){
			alertVersion.dismiss();
			finish();
		}
	});
	VersionError.show();
}

	/**
	 * Obtains a C2DM push registration in two ways on API level 8 and above. The library's stored
	 * ID is saved to XCO_SYSTEM when present; otherwise the library is asked to register.
	 * Separately, when XCO_SYSTEM holds no ID, a REGISTER intent is sent to the C2DM service
	 * directly, so on a first run both requests can go out. Failures of the direct request are
	 * only logged.
	 */
	private void getC2DMRegistration() {
		
		//  ================================================
		// Register via the C2DM library (API level 8 and above)
		//  ================================================
		if (versionValue >= 8)
		{
			String registrationId = C2DMessaging.getRegistrationId(this);
			// An empty ID is treated the same as a missing one.
			if (registrationId == null || "".equals(registrationId)) {
				Log.e("GenericNotifier", "No existing registrationId. Registering..");
				C2DMessaging.register(this, "notifier@sender.example");
			} else {
				if (registrationId != null)
					Log.i("GenericNotifier", "Already registered.");
				
				XCOSystemRow xsr = new XCOSystemRow();
				xsr.updateC2DMRegistrationID(registrationId);
			}
		}
		
		
		//  ================================================
		// Send a REGISTER intent if no registration ID is stored yet (API level 8 and above)
		//  ================================================
		if (versionValue >= 8)
		{
			XCOSystemRow xsr = new XCOSystemRow();
			if (xsr.getC2DMRegistrationID() == null)
			{
				try 
				{
						// The app extra is a broadcast PendingIntent that identifies this
						// application to the registration service, and the sender extra names the
						// sending account.
						Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
						
						// Application ID
						registrationIntent.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), 0));
						
						// Sender ID
						registrationIntent.putExtra("sender", "notifier@sender.example");
		          
						startService(registrationIntent);
						
						Log.i(TAG, "Initiated C2DM reg");
				} 
				catch (Exception e) 
				{
					Log.e(TAG, "Failed to get C2DM Registration", e);
				}
			}
		}
		
	}
}
