/*
 * Shows an internal settings screen for choosing the organization id, application type, server
 * host and a full-refresh yes/no option, and stores those choices in the shared CApplicationData
 * settings and in the XCO_SYSTEM row with SystemID 1. onCreate places the panels by screen height,
 * wires each button and then calls setFocusToFields, which marks the stored selections and fills
 * strType and strUrl. After each type or host choice the handler updates appSettings, rewrites the
 * override row through updateXCOSystemTable and runs changeTextOnFocus. Refresh waits two seconds,
 * applies the refresh settings, resets parsed data and starts Main. Clear deletes stored content
 * and exits the process from a popup.
 */
package com.welvelia.activities.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.Main;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.Tools;

/** This Activity class builds and handles AppInternalSettings Page
 * */

public class AppInternalSettingsPage extends Activity {
	boolean isAppsettingsVisited = false;
	/**
	 * True once a non-empty id has been typed and moved into the current id field;
	 * changeTextOnFocus then keeps showing tempIdVal instead of the stored organization id.
	 */
	boolean IdVal = false;
	/**
	 * Last id typed into tvNewId, kept after the edit field itself is cleared.
	 */
	private String tempIdVal = "";
	private Button mzaBtn;
	private Button sportsBtn;
	private Button otherBtn;
	private Button liveBtn;
	private Button demoBtn;
	private Button testBtn;
	private Button refreshBtn;
	private Button yesBtn;
	private Button noBtn;
	
	/**
	 * Resource strings for the three application types; each type button copies one of them into
	 * strType.
	 */
	private String strAppTypeTEAM;
	private String strAppTypeMZA;
	private String strAppTypeOTHER;
	
	/**
	 * Selected host URL, one of the three host resource strings; together with strType and the
	 * shown id it forms the XCO_SYSTEM override row.
	 */
	private String strUrl;
	private String strLiveHostUrl;
	private String strDemoHostUrl;
	private String strTestHostUrl;
	private String strType;
	
	/**
	 * Full refresh choice: 1 after Yes, 0 after No and at start; doRefreshProcess sets or clears
	 * the full-refresh flag from it.
	 */
	private int intYesNo;
	
	private LinearLayout FirstLayout;
	private LinearLayout SecondLayout;
	private LinearLayout ThirdLayout;
	private LinearLayout FourthLayout;
	
	boolean success;
	boolean deleted;
	
	private EditText tvNewId;
	private TextView tvcurrentId;
	
	/**
	 * Kept as fields so onDestroy can remove a refresh that is still waiting in the handler's
	 * queue.
	 */
	private Handler handlerRefresh;
	private Runnable refreshing;
	RelativeLayout.LayoutParams params;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources resources = getResources();
		strAppTypeTEAM = resources.getString(R.string.strAppTypeTEAM);
		strAppTypeMZA = resources.getString(R.string.strAppTypeMZA);
		strAppTypeOTHER = resources.getString(R.string.strAppTypeOTHER);
		strLiveHostUrl =resources.getString(R.string.strLiveHostURL);
		strDemoHostUrl = resources.getString(R.string.strDemoHostURL);
		strTestHostUrl = resources.getString(R.string.strTestHostURL);
		// Must come before setContentView, because window features cannot be requested once the
		// content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CApplicationData appData = CApplicationData.getInstance();
	
		setContentView(R.layout.appsettings);
		FirstLayout = (LinearLayout)findViewById(R.id.FirstLayout);
		SecondLayout = (LinearLayout)findViewById(R.id.SecondLayout);
		ThirdLayout = (LinearLayout)findViewById(R.id.ThirdLayout);
		FourthLayout = (LinearLayout)findViewById(R.id.bottomLayout);
		
		// Screens taller than 480 px get fixed top offsets of 50, 155, 290 and 420 for the four
		// panels, and the bottom panel takes the rest of the height, e.g. 800 - 430 = 370 px.
		// Heights below 480 keep the positions from the layout file.
		if(ScreenDims.DEVICE_DISPLAY_HEIGHT>480){
			TextView txt=(TextView)findViewById(R.id.spacetext);
			TextView txt1=(TextView)findViewById(R.id.spacetext2);
			txt.setVisibility(View.VISIBLE);
			txt1.setVisibility(View.VISIBLE);
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = 50;
			FirstLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = 155;
			SecondLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = 290;
			ThirdLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,ScreenDims.DEVICE_DISPLAY_HEIGHT-430);	
			params.leftMargin = 0;
			params.topMargin = 420;
			FourthLayout.setLayoutParams(params);
			
		}			
		else if(ScreenDims.DEVICE_DISPLAY_HEIGHT==480){
			
			// Exactly 480 px: the third panel sits 200 px above the bottom at 280, and the 70 px
			// bottom panel starts at 480 - 90 = 390.
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = 45;
			
			
			FirstLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = 145;
			SecondLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
			params.leftMargin = 0;
			params.topMargin = ScreenDims.DEVICE_DISPLAY_HEIGHT-200;
			ThirdLayout.setLayoutParams(params);
			
			params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,70);	
			params.leftMargin = 0;
			params.topMargin = ScreenDims.DEVICE_DISPLAY_HEIGHT-90;					
		
			FourthLayout.setLayoutParams(params);
			
			
			
			
		}
		TextView TvAppKey;
		
		tvcurrentId = (TextView) findViewById(R.id.tvCurrentId);

		tvNewId = (EditText) findViewById(R.id.etNewId);
		
		tvNewId.setFocusable(true);
		handlerRefresh = new Handler();
		// Enter commits the typed id. Empty input shows the stored organization id again. Any
		// other text becomes both the current id and the stored organization id, and the edit
		// field is cleared. In both cases the override row is rewritten. Only an Enter key-down
		// returns true, so all other keys still reach the EditText.
		tvNewId.setOnKeyListener(new EditText.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// If the event is a key-down event on the "enter" button
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					CApplicationData appData = CApplicationData.getInstance();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					if (tvNewId.getText().toString()
							.equalsIgnoreCase("")) {
						tvcurrentId.setText(appData.appSettings
								.getOrganizationID());
						IdVal = false;

					} else {
						tempIdVal = tvNewId.getText()
								.toString();

						tvcurrentId.setText(tempIdVal);
						tvNewId.setText("");
						IdVal = true;

						appData.appSettings.setOrganizationID(tvcurrentId.getText().toString());

					}
					updateXCOSystemTable();
					handled = true;
				}

				return handled;

			}
		});
		
		
		
		 TvAppKey=(TextView) findViewById(R.id.etAppKey);
		 
		 TextView settingsText=(TextView)findViewById(R.id.settings);
		 TextView TvDeviceName=(TextView) findViewById(R.id.tvSimulator);
		 TextView TvDeviceID=(TextView)findViewById(R.id.tvSimulatorID);
		
		TvAppKey.setText(appData.appSettings.getApplicationKey());
		TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
		// Stores the telephony device id in the static Main.DeviceId. When it matches the
		// DeviceInfo resource string, the labels use the emulator text; otherwise they use an
		// "Android" device label. A null id also gets the device label.
		Main.DeviceId = telephonyManager.getDeviceId();
		 String strDeviceInfo = resources.getString(R.string.DeviceInfo);
		if(Main.DeviceId!=null && Main.DeviceId.equalsIgnoreCase(strDeviceInfo))
		{
			TvDeviceName.setText(AppConstants.DEVICE_NAME+resources.getString(R.string.txtEmulatorId));
			TvDeviceID.setText(AppConstants.DEVICE_ID);
		}
		else
		{
			TvDeviceName.setText("Android " + AppConstants.DEVICE_NAME+resources.getString(R.string.txtDeviceID));
			TvDeviceID.setText(AppConstants.DEVICE_ID);

		}
		refreshBtn = (Button) findViewById(R.id.btnRefresh);

		Button clearBtn = (Button) findViewById(R.id.btnClear);
		int w = ScreenDims.DEVICE_DISPLAY_WIDTH;
		int h = ScreenDims.DEVICE_DISPLAY_HEIGHT;
		
		// Places the title near the middle: with width 480 its left margin is 190. On an 800 px
		// screen, both the title and the refresh button sit 16 px from the top.
		params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		params.leftMargin = w/2 -50;
		params.topMargin = h/50;
		settingsText.setLayoutParams(params);
	
		params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		// The refresh button starts a quarter of the width from the right edge, e.g. at 360 on a
		// 480 px wide screen.
		params.leftMargin = w-w/4;
		params.topMargin = h/50;
		refreshBtn.setLayoutParams(params);
		
		// Refresh shows a cancelable spinner and posts the work 2000 ms later. The runnable
		// commits any typed id, applies the refresh settings, starts Main, dismisses the spinner
		// if it is still showing and then finishes this screen.
		refreshBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				final ProgressDialog progressdialog = new ProgressDialog(AppInternalSettingsPage.this);
				progressdialog.setMessage(getResources().getString(R.string.txtRefreshing));
				progressdialog.setIndeterminate(true);
				progressdialog.setCancelable(true);
				refreshing = new Runnable() {

					@Override
					public void run() {
						if (tvNewId != tvcurrentId) {
							changeTextOnFocus();

						}
						doRefreshProcess();
						Intent intentMain = new Intent(AppInternalSettingsPage.this, Main.class);
						startActivity(intentMain);
						if (progressdialog.isShowing()) {
							progressdialog.dismiss();
						}
						finish();

					}
				};
				handlerRefresh.postDelayed(refreshing, 2000);
				progressdialog.show();
			}
		});

		RelativeLayout llMainAppsettings = (RelativeLayout) findViewById(R.id.AppSettingsLayout);
		// Tapping empty page area commits a typed id in the same way the buttons do.
		llMainAppsettings.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				changeTextOnFocus();

			}
		});

		// Uses a touch listener rather than a click listener. On down it shows the hover image; on
		// up it drops the organization id, deletes all content directories and shows the popup
		// whose button exits the app. Returning true consumes every touch event for this button.
		clearBtn.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent m) {
				if (m.getAction() == MotionEvent.ACTION_DOWN) {

					clearBtn.setBackgroundResource(R.drawable.clear_hover);

				}

				if (m.getAction() == MotionEvent.ACTION_UP) {
					CApplicationData appData = CApplicationData.getInstance();

					appData.appSettings.setOrganizationID(null);
					FilesStorage.deleteAllContentDirectories();
					showContentClearedPopup();

				}

				return true;
			}

		});

		mzaBtn = (Button) findViewById(R.id.btnmza);
		// Each of the three type buttons shows one selected image, stores the matching type string
		// in strType and appSettings, rewrites the override row and then commits any typed id.
		mzaBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				mzaBtn.setBackgroundResource(R.drawable.mza_sel);
				sportsBtn.setBackgroundResource(R.drawable.sports);
				otherBtn.setBackgroundResource(R.drawable.other);
				strType = strAppTypeMZA;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setApplicationType(strType);
				updateXCOSystemTable();
				changeTextOnFocus();
			}

		});

		sportsBtn = (Button) findViewById(R.id.btnsports);
		sportsBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mzaBtn.setBackgroundResource(R.drawable.mza);
				sportsBtn.setBackgroundResource(R.drawable.sports_sel);
				otherBtn.setBackgroundResource(R.drawable.other);
				strType = strAppTypeTEAM;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setApplicationType(strType);
				updateXCOSystemTable();
				changeTextOnFocus();

			}

		});

		otherBtn = (Button) findViewById(R.id.btnother);
		otherBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mzaBtn.setBackgroundResource(R.drawable.mza);
				sportsBtn.setBackgroundResource(R.drawable.sports);
				otherBtn.setBackgroundResource(R.drawable.other_sel);
				strType = strAppTypeOTHER;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setApplicationType(strType);
				updateXCOSystemTable();
				changeTextOnFocus();

			}

		});

		liveBtn = (Button) findViewById(R.id.btnLive);

		// The host buttons work the same way for the live, demo and test URLs, which are held in
		// strUrl.
		liveBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				liveBtn.setBackgroundResource(R.drawable.liveselected);
				demoBtn.setBackgroundResource(R.drawable.demo);
				testBtn.setBackgroundResource(R.drawable.test);
				strUrl = strLiveHostUrl;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setHostURL(strUrl);
				updateXCOSystemTable();
				changeTextOnFocus();
			}

		});

		demoBtn = (Button) findViewById(R.id.btnDemo);

		demoBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				liveBtn.setBackgroundResource(R.drawable.live);
				demoBtn.setBackgroundResource(R.drawable.demoselected);
				testBtn.setBackgroundResource(R.drawable.test);

				strUrl = strDemoHostUrl;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setHostURL(strUrl);
				updateXCOSystemTable();
				changeTextOnFocus();

			}
		});

		testBtn = (Button) findViewById(R.id.btnTest);

		testBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				liveBtn.setBackgroundResource(R.drawable.live);
				demoBtn.setBackgroundResource(R.drawable.demo);
				testBtn.setBackgroundResource(R.drawable.testselected);

				strUrl = strTestHostUrl;
				CApplicationData appData = CApplicationData.getInstance();
				appData.appSettings.setHostURL(strUrl);
				updateXCOSystemTable();
				changeTextOnFocus();

			}

		});

		yesBtn = (Button) findViewById(R.id.btnYesSetting);
		// Yes and No only set intYesNo and the button images. The choice is read when Refresh
		// runs, and nothing is written to the table here.
		yesBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				yesBtn.setBackgroundResource(R.drawable.yesbtnhover);
				noBtn.setBackgroundResource(R.drawable.nobtn1);
				intYesNo = 1;
				changeTextOnFocus();

			}
		});

		noBtn = (Button) findViewById(R.id.btnNoSetting);

		noBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				yesBtn.setBackgroundResource(R.drawable.yesbtn);
				noBtn.setBackgroundResource(R.drawable.nobtnhover);
				intYesNo = 0;

				changeTextOnFocus();

			}
		});

		// Runs last because it sets backgrounds on buttons that are looked up above; calling it
		// earlier would reach fields that are still null.
		setFocusToFields();

	}

	/**
	 * Set all refresh system values when pressed on the refresh button
	 */
	private void doRefreshProcess() {
		// The full-refresh flag follows the Yes/No choice. isApplicationLaunched is cleared and
		// the GPS state reloaded before the program table is checked.
		CApplicationData appData = CApplicationData.getInstance();
		if (intYesNo == 1) {
			appData.appSettings.setFullRefresh();
		} else {
			appData.appSettings.clearFullRefresh();
		}
		appData.isApplicationLaunched = false;
		setGPSState();

		String currOrgId = null;
		// Counts the CM_PROGRAM rows for the stored id; row 0 holds the count and the id. A count
		// of 0, an empty result, or a null id (which becomes NULL and so matches no row) leaves
		// currOrgId null and takes the direct refresh path.
		DictionaryEntry[][] vOrgData = DatabaseHelper
				.get("select count(OrganizationId), OrganizationId from CM_PROGRAM"
						+ " WHERE OrganizationId = " + toSqlLiteral(appData.appSettings.getOrganizationID()));
						
		if (vOrgData != null && vOrgData.length > 0) {
			int propCount = Integer.parseInt(vOrgData[0][0].value.toString());
			if (propCount > 0) {
				currOrgId = vOrgData[0][1].value.toString();
			}
		}
		if (currOrgId == null) {
			// FULL REFRESH - NO RECORDS IN PROGRAM TABLE
			startRefreshProcess();
		} else {
			Integer.parseInt(appData.appSettings
					.getRefreshIntervalInSecs());
			boolean isRefreshCall;
			if (intYesNo == 1) {
				isRefreshCall = true;
			} else {
				isRefreshCall = false;
			}
			String refreshQry = "SELECT max(requestDateTimeInMillis) FROM OA_REQUESTLOG WHERE requestName = 'ProgramConfig' and organizationid = "
					+ toSqlLiteral(appData.appSettings.getOrganizationID());
			DictionaryEntry[][] lastupdatedVal = DatabaseHelper
					.get(refreshQry);
			if (lastupdatedVal != null && lastupdatedVal.length > 0
					&& lastupdatedVal[0][0].value != null) {
				Long.parseLong(lastupdatedVal[0][0].value.toString());
			}

			// NAME/ORG ID/FULL REFRESH
			if (currOrgId != null
					&& !appData.appSettings.getOrganizationID()
							.equalsIgnoreCase(currOrgId)) {
				startRefreshProcess();
			} else if (currOrgId != null && isRefreshCall) {
				startRefreshProcess();
			} else if (currOrgId != null && !isRefreshCall) {
				startRefreshProcess();
			}

			Tools.print(getResources().getString(R.string.NetworkError));
		}

	}

	/**
	 * Writes a value as a quoted SQL string literal, or NULL when absent
	 */
	private static String toSqlLiteral(String value) {
		// A null value becomes the bare keyword NULL. Otherwise embedded quotes are doubled, so
		// ab'c becomes 'ab''c'.
		if (value == null) {
			return "NULL";
		}
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * Start the refresh process by refresh icon
	 */
	private void startRefreshProcess() {
		// Clears the cached program data first, then raises parsingintropages on the shared data.
		resetToIntialState();
		CApplicationData appData = CApplicationData.getInstance();
		appData.parsingintropages = true;
	}

	/**
	 * Shows the stored settings as the selected buttons and current id
	 */
	private void setFocusToFields() {
		CApplicationData appData = CApplicationData.getInstance();
		// Opening the page starts with full refresh off and No marked, whatever value was stored
		// before.
		appData.appSettings.clearFullRefresh();
		intYesNo = 0;
		noBtn.setBackgroundResource(R.drawable.nobtnhover);
		tvcurrentId.setText(appData.appSettings
				.getOrganizationID());

		// Unknown application types fall to Other and unknown hosts fall to Demo. This way strType
		// and strUrl hold one of the resource strings before any handler can write the table.
		if (appData.appSettings.getApplicationType().equalsIgnoreCase(
				strAppTypeMZA)) {

			mzaBtn.setBackgroundResource(R.drawable.mza_hover);
			strType = strAppTypeMZA;
		} else if (appData.appSettings.getApplicationType()
				.equalsIgnoreCase(strAppTypeTEAM)) {

			sportsBtn.setBackgroundResource(R.drawable.sports_sel);
			strType = strAppTypeTEAM;
		} else {
			otherBtn.setBackgroundResource(R.drawable.other_hover);
			strType = strAppTypeOTHER;
		}
		if (appData.appSettings.getHostURL().equalsIgnoreCase(strTestHostUrl)) {
			testBtn.setBackgroundResource(R.drawable.testselected);
			strUrl = strTestHostUrl;

		} else if (appData.appSettings.getHostURL().equalsIgnoreCase(strLiveHostUrl)) {
			liveBtn.setBackgroundResource(R.drawable.liveselected);
			strUrl = strLiveHostUrl;
		} else {
			demoBtn.setBackgroundResource(R.drawable.demoselected);
			strUrl = strDemoHostUrl;
		}

	}

	/**
	 * Stores the override settings in the XCO_SYSTEM table
	 */
	
	private void updateXCOSystemTable() {

		// Writes the three overrides into the single XCO_SYSTEM row with SystemID 1, taking the id
		// from the displayed current id rather than from appSettings. Example: UPDATE XCO_SYSTEM
		// SET ASOverrideOrganizationID = 'x' , ASOverrideAppType = 't' , ASOverrideServerURL = 'u'
		// WHERE SystemID = 1.
		StringBuffer updateStat = new StringBuffer();

		updateStat.append("UPDATE XCO_SYSTEM SET");
		// quotes in the entered id are doubled so they stay inside the SQL literal
		updateStat.append(" ASOverrideOrganizationID"
				+ " = '" + tvcurrentId.getText().toString().replace("'", "''") + "'");
		updateStat.append(" , ASOverrideAppType"
				+ " = '" + strType + "'");
		updateStat.append(" , ASOverrideServerURL"
				+ " = '" + strUrl + "'");
		updateStat.append(" WHERE SystemID = 1");

		DatabaseHelper.executeSQLQuery(updateStat.toString());

	}

	/**
	 * Sets the GPS state
	 */
	private void setGPSState() {
		// Resets to TBD first, so an empty result or a value that fails to parse leaves the state
		// at TBD rather than at an earlier value.
		AppConstants.gpsOptInState = AppConstants.GPS_OPTINSTATE_TBD;
		DictionaryEntry[][] xcosystem = DatabaseHelper
				.get("SELECT GPSLocationOptInState FROM XCO_SYSTEM WHERE SystemID=1");
		if (xcosystem != null && xcosystem.length > 0) {
			try {
				AppConstants.gpsOptInState = Integer
						.parseInt(xcosystem[0][0].value.toString());
			} catch (Exception e) {
				// missing or non-numeric value keeps the default state
			}
		}
	}

	/**
	 * Reset all parsing fields for refresh
	 */
	public void resetToIntialState() {

		CApplicationData appData = CApplicationData.getInstance();
		// Nulls every cached program, survey, banner, guide and content array and lowers each
		// parsing-done flag, so no earlier parse results remain in the shared CApplicationData.
		appData.CM_PROGRAM = null;
		appData.isParsingObjectsDone = false;
		appData.isParsingToursDone = false;
		appData.isParsingLocationDone = false;
		appData.isParsingArtistsDone = false;
		appData.isParsingPhotoGalleryDone = false;
		appData.isParsingGPMenuItemsDone = false;
		appData.isParsingPlayerDone = false;
		appData.isParsingMOVIEContentsDone = false;
		appData.isParsingAUDIOContentsDone = false;
		appData.isParsingGUIDEContentsDone = false;
		appData.isParsingBannerDone = false;
		appData.isParsingSurveyDone = false;
		appData.isParsingIntroPageDone = false;
		appData.CM_INTROPAGE = null;
		appData.cm_Program_cm_Banner = null;
		appData.cm_Program_cmTeam_Players = null;
		appData.cm_Program_IntroPage = null;
		appData.cm_Program_MoreMenu = null;
		appData.cm_Program_NewsMenu = null;
		appData.cm_Program_SearchMenu = null;
		appData.cm_Program_TeamMenu = null;
		appData.cm_Survey = null;
		appData.cm_SurveyEnumAnswers = null;
		appData.cm_SurveyPage = null;
		appData.cm_SurveyQuestions = null;
		appData.cmTeam_Program_ScoresMenu = null;
		appData.m_Banner = null;
		appData.m_Survey = null;
		appData.m_SurveyEnumAnswer = null;
		appData.m_SurveyPage = null;
		appData.m_SurveyQuestion = null;
		appData.m_Guide = null;
		appData.m_AudioContentsArray = null;
		appData.m_HTMLContentsArray = null;
		appData.mGuideData = null;
		appData.m_ImageContentsArray = null;
		appData.mProgramVector = null;
		appData.m_MovieContentsArray = null;

	}

	/**
	 * Moves an entered organization id into the current id field
	 */
	public void changeTextOnFocus() {
		// Unlike the Enter handler, this only updates the display and never writes appSettings.
		// With an empty field it shows the last typed id again when IdVal is set, or the stored id
		// otherwise. With text, it moves that text into the current id and clears the field.
		if (tvNewId.getText().toString()
				.equalsIgnoreCase("")) {

			if (IdVal) {
				tvcurrentId.setText(tempIdVal);

			} else {
				CApplicationData appData = CApplicationData.getInstance();
				tvcurrentId.setText(appData.appSettings.getOrganizationID());
				IdVal = false;
			}

		} else {
			tempIdVal = tvNewId.getText().toString();

			tvcurrentId.setText(tempIdVal);
			tvNewId.setText("");
			IdVal = true;

		}

	}

	/**
	 * Shows the content cleared layout
	 */
	private void showContentClearedPopup() {
		LayoutInflater inflater = getLayoutInflater();
		// The popup is 220 by 250 px and focusable. Its y offset of (H - 250) / 2 centres it
		// vertically, e.g. 275 on an 800 px screen.
		View mView = inflater.inflate(R.layout.clearpopup,
				(ViewGroup) findViewById(R.id.clearPopupLL));
		final PopupWindow mPopupWindow = new PopupWindow(mView, 220, 250, true);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(mView, Gravity.TOP, 0,
				(ScreenDims.DEVICE_DISPLAY_HEIGHT - 250) / 2);

		Button clearBtn = (Button) mView.findViewById(R.id.btnClear);
		// The popup's button closes it, finishes the activity and ends the whole process with
		// System.exit(0).
		clearBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				finish();
				System.exit(0);

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Removes a pending refresh so that it cannot start Main or finish this screen after the
		// screen has been destroyed.
		if (handlerRefresh != null && refreshing != null) {
			handlerRefresh.removeCallbacks(refreshing);
		}
		super.onDestroy();
	}

	/** To Exit the app when Back Button is Clicked */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back finishes the activity and ends the process instead of returning to an earlier
		// screen; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			System.exit(0);
			return true;

		}

		return super.onKeyDown(keyCode, msg);
	}

}
