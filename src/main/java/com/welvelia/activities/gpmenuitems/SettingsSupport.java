/*
 * Builds a support screen that lists organisation, application and device details from
 * appData.appSettings and AppConstants, and offers two actions. The email button sends those
 * details, put together once in onCreate as Content, to the address held in the SupportUrl string.
 * It attaches the database file when the reference field holds DB. The reset button opens a
 * confirmation popup. Confirming clears the organisation ID, marks the settings as unparsed and
 * deletes the content directories, then calls showpopup, whose button finishes the activity and
 * ends the process. All views below the title are created in code and added to llMiddle in display
 * order.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.FilesStorage;

import java.util.List;

public class SettingsSupport extends TabBar {
	/**
	 * Inside this class the name Typeface means this null constant, not the imported class.
	 * setTypeface(Typeface, Typeface.BOLD) therefore asks for the default family in style 1, which is bold.
	 */
	private static final Typeface Typeface = null;
	private Button ibSettings;
	private TextView tvTitle,tvThanks,tvOrga,tvOrgvalue,tvServerUrl,tvAppKey,tvKeyValue,
	tvAppValue,tvDeviceIDValue,tvDeviceVersion,tvServer,tvAppVersion,tvModel, tvModelValue,
	tvDeviceID,tvDeviceVer,tvReset;
	private RelativeLayout rlSubTitLay;
	private Button btEmail,btnReset;
	/**
	 * URL holds the SupportUrl string, which is both the email button's label and its only
	 * recipient; Support holds txtSupport and becomes the email subject.
	 */
	private String URL, Support;

	private LinearLayout llMain,llMiddle;
	private ScrollView scView ;
	private CApplicationData appData = CApplicationData.getInstance();
	
	/**
	 * Plain-text body of the support email; it is built once in onCreate, so it carries the values
	 * as they were when the screen opened.
	 */
	private String Content=null;
	


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		pageBackgroundType = 0;
		// MenuItemID here and PreviousPage below are read without null checks, so the launching
		// intent must carry both.
		long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
		CGPMenuItem menuItem = GPMenuItemRow
				.populateObject(menuItemID);
		
		if (menuItem != null) {
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;

		}
		
		// Any exception in this block, including one from super.onCreate or from the settings
		// getters, ends the whole process through System.exit(0).
		try
		{
			
		super.onCreate(savedInstanceState);
		// Each entry pairs a label string with its value; here organisation ID and application
		// type are joined with " /", while the on-screen value below uses "/".
		Content ="\n\n"+
				getResources().getString(R.string.SupportInfo)+
				"\n"+getResources().getString(R.string.SupportOrg)
				+appData.appSettings.getOrganizationID()+" /" + appData.appSettings.getApplicationType()
				+"\n"
				+ getResources().getString(R.string.SupportAppVer)
				+appData.appSettings.getApplicationVersion()
				+"\n"
				+ getResources().getString(R.string.SupportServerUrl)
				+appData.appSettings.getHostURL()
				+"\n"
				+ getResources().getString(R.string.SupportAppKey)
				+appData.appSettings.getApplicationKey()
				+"\n"
				+ getResources().getString(R.string.SupportDeviceModel)
				+AppConstants.DEVICE_NAME
				+"\n"
				+ getResources().getString(R.string.SupportOsVer)
				+AppConstants.DEVICE_OS_PRESENTVERSION
				+"\n"
				+ getResources().getString(R.string.SupportDevId)
				+AppConstants.DEVICE_ID
				+"\n";
			    URL = getResources().getString(R.string.SupportUrl);
			    Support = getResources().getString(R.string.txtSupport);
		}
		catch(Exception e)
		{
			System.exit(0);
		}
		
		
		scView = (ScrollView)findViewById(R.id.sv);
		scView.setVerticalScrollBarEnabled(false);
		scView.setHorizontalScrollBarEnabled(false);
		
		llMain = (LinearLayout)findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);
		
		// Tab layout created by the base activity with id 123
		RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);

	 
		String previousPageTitle = this.getIntent().getExtras()
			.getString("PreviousPage");
	    ibSettings = super.showBackButton(previousPageTitle);
	    ibSettings.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
				// Only finishes this screen and plays the slide transition; unlike the movie
				// definition screen, no activity is started.
				finish();
			overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
		
		tvTitle = super.showTitle(
				getString(R.string.txtSupport),false,0);
		
		rlSubTitLay = (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubTitLay.setVisibility(View.GONE);
		// Support Area Layout
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);

		llMiddle.setGravity(Gravity.CENTER_HORIZONTAL);
		llMiddle.setBackgroundColor(Color.rgb(255, 255, 255));
		// title text view
		
		tvThanks = new TextView(this);
		// Views appear in the order they are added; empty TextViews with fixed heights serve as
		// spacers between groups.
		llMiddle.addView(tvThanks);
		tvThanks.setTextSize(17.0f);
		tvThanks.setTypeface(Typeface, Typeface.BOLD);
		tvThanks.setTextColor(Color.rgb(0, 0, 128));
		tvThanks.setGravity(Gravity.CENTER);
		tvThanks.setPadding(2, 10, 2, 0);
		tvThanks.setText(R.string.MailUs);
		
		TextView space = new TextView(this);
		llMiddle.addView(space);
		space.setHeight(10);
		
		//optional data base reference
		LinearLayout llDB = new LinearLayout(this);
		llDB.setOrientation(LinearLayout.HORIZONTAL);
		llDB.setPadding(0,0,0,8);
		llDB.setGravity(Gravity.CENTER);
		
		TextView tvoptRef = new TextView(this);
		tvoptRef.setText(R.string.txtOptRef);
		tvoptRef.setTextColor(Color.rgb(0, 0, 128));
		tvoptRef.setTextSize(15.0f);
		tvoptRef.setPadding(5, 0, 32, 0);
		llDB.addView(tvoptRef, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		
		
		// The field cannot take focus from a touch until it is clicked once; the click listener
		// then allows touch focus and requests it.
		final EditText etDB = new EditText(this);
		etDB.setTextSize(14);
		etDB.setSingleLine(true);
		etDB.setGravity(Gravity.CENTER_VERTICAL);
		etDB.setMaxLines(1);
		etDB.setFocusableInTouchMode(false);
		etDB.setBackgroundResource(R.drawable.back1);
		etDB.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				etDB.setFocusableInTouchMode(true);
				etDB.requestFocus();
			}
		});
		
		llDB.addView(etDB, new ViewGroup.LayoutParams(100, 35));
		llMiddle.addView(llDB,new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		
		// SupportUrl Button
		btEmail = new Button(this);
		   // Width is ScreenDims.DEVICE_DISPLAY_WIDTH minus 40 pixels; the reset button below uses
		   // the same width.
		   btEmail.setLayoutParams(new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-40,
				   LayoutParams.WRAP_CONTENT));
		   btEmail.setText(URL);
		   btEmail.setTextColor(Color.rgb(0, 128, 0));
		   btEmail.setTextSize(18.00f);
		   btEmail.setGravity(Gravity.CENTER_VERTICAL);
		   btEmail.setPadding(8, 5, 8, 5);
		   btEmail.setTypeface(Typeface, Typeface.BOLD);
		   btEmail.setBackgroundResource(R.drawable.back1);
		   btEmail.setGravity(Gravity.CENTER);
		   btEmail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Intent int_email = new Intent(android.content.Intent.ACTION_SEND);
				int_email.setType("image/*");
			
				// Attach the database when "DB" is entered as reference
				if(etDB.getText().toString().equalsIgnoreCase("DB")) {
					// The path is a plain concatenation, so FilesStorage.ROOT_DIR must already end
					// with a separator for the Uri to point at the database file.
					String dbPath = FilesStorage.ROOT_DIR
							+ AppConstants.DATABASE_NAME;
					int_email.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file://" + dbPath));
				}
				
				String[] to = {URL};
				int_email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
				
				int_email.putExtra(android.content.Intent.EXTRA_SUBJECT, Support);
				int_email.putExtra(android.content.Intent.EXTRA_TEXT, Content);
				// The activities that match this exact intent are queried, and
				// Base.getMailIntentIndex returns an index into that list or -1. On a hit,
				// setClassName sends the intent straight to that activity. On -1 the intent stays
				// implicit and the system resolves it in the usual way.
				final PackageManager pm = getPackageManager();
				final List<ResolveInfo> matches = pm.queryIntentActivities(
						int_email, PackageManager.MATCH_DEFAULT_ONLY);
				int index = Base.getMailIntentIndex(matches);
				if (index != -1) {
					ResolveInfo ri = matches.get(index);
					int_email.setClassName(ri.activityInfo.packageName,
							ri.activityInfo.name);
				}
					startActivity(int_email);
					overridePendingTransition(R.anim.slide_left,
							R.anim.slide_right);
				
			}
		});
		   llMiddle.addView(btEmail);
			// Text view for reset line
		   tvReset = new TextView(this);
		   tvReset.setText(R.string.ResetApp);
		   tvReset.setTextColor(Color.rgb(0, 0, 128));
		   tvReset.setTextSize(14.0f);
		   llMiddle.addView(tvReset);
		   tvReset.setPadding(5, 10, 5, 2);
		   tvReset.setGravity(Gravity.CENTER);
		   
		   TextView space1 = new TextView(this);
		   llMiddle.addView(space1);
		   space1.setHeight(10);
	    	
		   btnReset = new Button(this);
		   btnReset.setText(R.string.ResetAppbtn);
		   btnReset.setLayoutParams(new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-40,
				   LayoutParams.WRAP_CONTENT));
		   btnReset.setTextColor(Color.rgb(255, 0, 0));
		   btnReset.setTextSize(16.00f);
		   btnReset.setGravity(Gravity.CENTER_VERTICAL);
		   btnReset.setPadding(8, 5, 8, 5);
		   btnReset.setTypeface(Typeface, Typeface.BOLD);
		   btnReset.setBackgroundResource(R.drawable.back1);
		   btnReset.setGravity(Gravity.CENTER);
		   
		   llMiddle.addView(btnReset);
		   btnReset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LayoutInflater inflater = getLayoutInflater();
				// The confirmation popup is inflated from supportpopup, is focusable, spans the
				// display width and is shown at the bottom of the window. Its clearBtn and
				// cancelBtn are looked up in that inflated view, not in the activity.
				View mView = inflater.inflate(R.layout.supportpopup, (ViewGroup)findViewById(R.id.parentpopup));
				final PopupWindow Popup = new PopupWindow(mView,ScreenDims.DEVICE_DISPLAY_WIDTH,  LayoutParams.WRAP_CONTENT, true);
				Popup.setAnimationStyle(android.R.style.Animation_Dialog);
				
				Popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				
				Button clearbtn = (Button) mView.findViewById(R.id.clearBtn);
				Button cancelbtn = (Button) mView.findViewById(R.id.cancelBtn);
				
				clearbtn.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						// The popup closes before the reset runs. The reset clears the
						// organisation ID and isAppSettingsParsed on the shared CApplicationData
						// singleton, the same instance as the field. It then deletes the content
						// directories and opens the second popup.
						Popup.dismiss();
						CApplicationData appData = CApplicationData.getInstance();
						appData.appSettings.setOrganizationID(null);
						appData.isAppSettingsParsed = false;
						FilesStorage.deleteAllContentDirectories();
						showpopup();
						
					}
				});
				
				
				
				cancelbtn.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						// Cancel only closes the popup; no setting is changed.
						Popup.dismiss();
						
					}
				});
				
			}
		}); 	
		   
		   TextView space2 = new TextView(this);
		   llMiddle.addView(space2);
		   space2.setHeight(10);

	// Organisation Text View
		   
			tvOrga = new TextView(this);
			// Each detail below is a navy label followed by a green value indented 20 pixels, with
			// a 5-pixel spacer between pairs.
			tvOrga.setText(R.string.txtOrganisation);
			tvOrga.setTextColor(Color.rgb(0, 0, 128));
			tvOrga.setTextSize(16.0f);
			llMiddle.addView(tvOrga);
			tvOrga.setPadding(10, 3, 0, 0);

			tvOrgvalue = new TextView(this);
			// A null organisation ID shows as the text null, because string concatenation turns
			// null into that word.
			tvOrgvalue
					.setText(appData.appSettings.getOrganizationID() + "/"
							+ appData.appSettings.getApplicationType());
			tvOrgvalue.setTextColor(Color.rgb(0, 128, 0));
			tvOrgvalue.setTextSize(15.0f);
			llMiddle.addView(tvOrgvalue);
			tvOrgvalue.setPadding(20, 0, 0, 0);
			tvOrgvalue.setBackgroundColor(Color.WHITE);
			
			
			TextView space3 = new TextView(this);
			llMiddle.addView(space3);
			space3.setHeight(5);
		// App Version Text View

			tvAppVersion = new TextView(this);
			tvAppVersion.setText(R.string.txtAppVersion);
			tvAppVersion.setTextColor(Color.rgb(0, 0, 128));
			tvAppVersion.setTextSize(16.0f);
			llMiddle.addView(tvAppVersion);
			tvAppVersion.setPadding(10, 1, 0, 0);

			tvAppValue = new TextView(this);
			tvAppValue.setText(appData.appSettings.getApplicationVersion());
			tvAppValue.setTextColor(Color.rgb(0, 128, 0));
			tvAppValue.setTextSize(15.0f);
			llMiddle.addView(tvAppValue);
			tvAppValue.setBackgroundColor(Color.WHITE);
			tvAppValue.setPadding(20, 0, 0, 0);
			
			TextView space4 = new TextView(this);
			llMiddle.addView(space4);
			space4.setHeight(5);
		// Sever Url Text View

			tvServer = new TextView(this);
			tvServer.setText(R.string.txtServerUrl);
			tvServer.setTextColor(Color.rgb(0, 0, 128));
			tvServer.setTextSize(16.0f);
			llMiddle.addView(tvServer);
			tvServer.setPadding(10, 1, 0, 0);

			tvServerUrl = new TextView(this);
			tvServerUrl.setText(appData.appSettings.getHostURL());
			tvServerUrl.setTextColor(Color.rgb(0, 128, 0));
			tvServerUrl.setTextSize(15.0f);
			llMiddle.addView(tvServerUrl);
			tvServerUrl.setBackgroundColor(Color.WHITE);
			tvServerUrl.setPadding(20, 0, 0, 0);

			TextView space5 = new TextView(this);
			llMiddle.addView(space5);
			space5.setHeight(5);
		//Application KEY Text View
			
			tvAppKey = new TextView(this);
			tvAppKey.setText(R.string.txtAppKey);
			tvAppKey.setTextColor(Color.rgb(0, 0, 128));
			tvAppKey.setTextSize(16.0f);
			llMiddle.addView(tvAppKey);
			tvAppKey.setPadding(10, 1, 0, 0);

			tvKeyValue = new TextView(this);
			// toString() is called on the result, so getApplicationKey() must not return null at
			// this point.
			tvKeyValue.setText(appData.appSettings.getApplicationKey().toString());
			tvKeyValue.setTextColor(Color.rgb(0, 128, 0));
			tvKeyValue.setTextSize(15.0f);
			llMiddle.addView(tvKeyValue);
			tvKeyValue.setBackgroundColor(Color.WHITE);
			tvKeyValue.setPadding(20, 0, 0, 0);

			
			TextView space6 = new TextView(this);
			llMiddle.addView(space6);
			space6.setHeight(5);
			//Device Model Text View
			tvModel = new TextView(this);
			tvModel.setText(R.string.txtDeviceModel);
			tvModel.setTextColor(Color.rgb(0, 0, 128));
			tvModel.setTextSize(16.0f);
			llMiddle.addView(tvModel);
			tvModel.setPadding(10, 1, 0, 0);

			tvModelValue = new TextView(this);
			// The device details come from AppConstants rather than from appSettings.
			tvModelValue.setText(AppConstants.DEVICE_NAME);
			tvModelValue.setTextColor(Color.rgb(0, 128, 0));
			tvModelValue.setTextSize(15.0f);
			llMiddle.addView(tvModelValue);
			tvModelValue.setBackgroundColor(Color.WHITE);
			tvModelValue.setPadding(20, 0, 0, 0);
			
			
			
			TextView space7 = new TextView(this);
			llMiddle.addView(space7);
			space7.setHeight(5);
			// Device Id Text View
			tvDeviceID = new TextView(this);
			tvDeviceID.setText(R.string.txtDeviceID);
			tvDeviceID.setTextColor(Color.rgb(0, 0, 128));
			tvDeviceID.setTextSize(16.0f);
			llMiddle.addView(tvDeviceID);
			tvDeviceID.setPadding(10, 1, 0, 0);

			tvDeviceIDValue = new TextView(this);
			tvDeviceIDValue.setText(AppConstants.DEVICE_ID);
			tvDeviceIDValue.setTextColor(Color.rgb(0, 128, 0));
			tvDeviceIDValue.setTextSize(15.0f);
			llMiddle.addView(tvDeviceIDValue);
			tvDeviceIDValue.setBackgroundColor(Color.WHITE);
			tvDeviceIDValue.setPadding(20, 0, 0, 0);
			
			
			TextView space8 = new TextView(this);
			llMiddle.addView(space8);
			space8.setHeight(5);
			
		 // Device Version Text View

			tvDeviceVer = new TextView(this);
			tvDeviceVer.setText(R.string.txtDevOsVer);
			tvDeviceVer.setTextColor(Color.rgb(0, 0, 128));
			tvDeviceVer.setTextSize(16.0f);
			llMiddle.addView(tvDeviceVer);
			tvDeviceVer.setPadding(10, 1, 0, 0);

			tvDeviceVersion = new TextView(this);
			tvDeviceVersion.setText(AppConstants.DEVICE_OS_PRESENTVERSION);
			tvDeviceVersion.setTextColor(Color.rgb(0, 128, 0));
			tvDeviceVersion.setTextSize(15.0f);
			llMiddle.addView(tvDeviceVersion);
			tvDeviceVersion.setBackgroundColor(Color.WHITE);

			tvDeviceVersion.setPadding(20, 0, 0, 0);
		
	}// End Of OnCreate Method
	
	
	/**
	 * Opens a focusable popup of 220 by 250 pixels from the clearpopup layout, shown with
	 * Gravity.TOP at offsets 10 and 130 in the window that holds llMiddle. It is only reached
	 * after the reset has run.
	 */
	private void showpopup()
	{	 
		LayoutInflater inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.clearpopup, (ViewGroup)findViewById(R.id.clearPopupLL));
		final PopupWindow mPopupWindow = new PopupWindow(mView, 220, 250, true);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(llMiddle, Gravity.TOP, 10, 130);
		
		Button clearBtn = (Button) mView.findViewById(R.id.btnClear);
		
		clearBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is dismissed, the activity finished, and System.exit(0) then stops the
				// whole process, not just this screen.
				mPopupWindow.dismiss();
				finish();
				System.exit(0);
			}
		});
		
	}

}
