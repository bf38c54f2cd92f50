/*
 * Builds a settings screen entirely in code on top of the tab-bar activity, with its tab bar
 * hidden. onCreate reads the menu item id and the previous title from the intent and loads the
 * menu item row, which supplies the title, the title background and the logo. It then stacks rows
 * into the white middle layout: the current movie definition with an arrow to its chooser, Yes/No
 * pairs for refresh on restart and for location opt-in, Support/EULA/Legal links, a logo and an
 * organisation line. Each toggle click changes a shared setting and then calls
 * XCOSystemRow.updateXCOData. Location Yes starts a listener that feeds fixes into
 * CApplicationData through LocationChanged until onDestroy removes its updates.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.ActivityLocationListener;
import com.welvelia.utilities.DLImage;

/**
 * This class is used to display the user interface
 * for the default settings page
 */
public class SettingsMenuItem extends TabBar implements ActivityLocationListener
{
    private LinearLayout llMain;
    private LinearLayout llMiddle;
    private TextView tvDefinition;
    private TextView tvText;
    private TextView tvRefresh;
    private TextView tvLoc;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private RelativeLayout rlSubtitle;
    private Button ibArrow;
    private ImageButton ibRefreshYes;
    private ImageButton ibRefreshNo;
    private ImageButton ibLocYes;
    private ImageButton ibLocNo;
    private ImageButton ibSupport;
    private ImageButton ibEULA;
    private ImageButton ibLegal;
    private ImageView imLogo;
    private ImageView imPower;
    private ScrollView scView;
    private static final boolean movieDefinitionIsFixed = false;
    /**
     * Short names for the two layout size constants, used in the many LayoutParams built below.
     */
    private int fp = LinearLayout.LayoutParams.FILL_PARENT;
    private int wr = LinearLayout.LayoutParams.WRAP_CONTENT;
    private CApplicationData appData = CApplicationData.getInstance();
    /**
     * String ids for the definition label, indexed by AppConstants.movieDownloadDefinition, so
     * that value must lie between 0 and 4, or the lookup in onCreate throws.
     */
    private final int[] definition = {R.string.Automatic, R.string.Medium, R.string.Highest, R.string.Edge, R.string.Flash };
    private String CurrentTitle;
    /**
     * Static, so it outlives this activity: if a later intent has no MenuItemID extra, the id from
     * the previous screen is reused. It is also passed on to the definition, support, EULA and
     * legal screens.
     */
    private static long menuItemID;
    private String DeviceId;
    private Location location;
    /** The one listener the location Yes starts; its updates stop when this screen is destroyed. */
    private MyLocationListener locationListener;
    /**
     * Static like menuItemID, so the back button keeps the last title it was given when an intent
     * carries no PreviousTitle.
     */
    private static String previousPageTitle = null;
	/**
	 * Set from the menu item's imageFN; while null, the logo falls back to a built-in drawable.
	 */
	private String customLogoFN = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// This inherited field is set before super.onCreate is called, so it already holds its
    	// value when the base class's onCreate runs.
    	pageBackgroundType = 0;
		
    	if (getIntent() != null && getIntent().getExtras() != null)
			if (getIntent().getExtras().containsKey("MenuItemID"))
				menuItemID = getIntent().getExtras().getLong("MenuItemID");
		
		// May return null; the title, the logo and the organisation text each check for that and
		// fall back.
		CGPMenuItem menuItem = GPMenuItemRow.populateObject(menuItemID);
		
		if(menuItem != null)
		{
			// Also assigned before super.onCreate, like pageBackgroundType above.
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
			customLogoFN = menuItem.imageFN;
		}
		
		try
		{
			// Any exception thrown by the base setup ends the whole process through
			// System.exit(0), so no later line runs on a half-built screen.
			super.onCreate(savedInstanceState);
		}
		catch (Exception e)
		{
			System.exit(0);
		}
        
        RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
        // The hidden view is the layout that findViewById returns for Base.BASE_LAYOUT_ID.
        absTabLayout.setVisibility(View.GONE); //DON'T SHOW THE BOTTOM TAB BAR !!!
        
        scView = (ScrollView) findViewById(R.id.sv);
        scView.setVerticalScrollBarEnabled(false);
        scView.setHorizontalScrollBarEnabled(false);
        
        llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
        llMain.setBackgroundColor(Color.WHITE);

        if (getIntent() != null && getIntent().getExtras() != null)
			if (getIntent().getExtras().containsKey("PreviousTitle"))
				previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
        
        // The returned button shows previousPageTitle. Its click finishes this screen with a
        // slide-back animation.
        Button backBtn = super.showBackButton(previousPageTitle);
		backBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
        
        if (menuItem != null)
        {
            // CurrentTitle is later sent as "PreviousPage" to the support, EULA and legal screens.
            // It stays null when no menu item row was found.
            CurrentTitle = menuItem.targetTitle;
            tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
        }
        
        rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
        rlSubtitle.setVisibility(View.GONE);
        
        llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
        // A minimum of one display height lets the white middle fill the screen even when its rows
        // are short.
        llMiddle.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
        llMiddle.setBackgroundColor(Color.WHITE);

        LinearLayout tvDefLine = new LinearLayout(this);
        tvDefLine.setBackgroundColor(Color.WHITE);
        tvDefLine.setPadding(0, 0, 25, 0);
        tvDefLine.setLayoutParams(new LinearLayout.LayoutParams(fp, wr));

        //TEXT VIEW FOR THE TITLE OF THE PAGE
        TextView tvDefTitle = new TextView(this);
        tvDefTitle.setTextColor(Color.BLACK);
        tvDefTitle.setText(R.string.MovieDefinition);
        tvDefTitle.setGravity(Gravity.LEFT);
        tvDefTitle.setLayoutParams(new LinearLayout.LayoutParams(180, 44));
        tvDefTitle.setTypeface(null, Typeface.BOLD);
        tvDefTitle.setPadding(14, 0, 0, 0);
        tvDefLine.addView(tvDefTitle);

        // TEXT VIEW FOR THE DEFINITION OF THE MOVIE
        tvDefinition = new TextView(this);
        tvDefinition.setTextColor(Color.BLUE);
        tvDefinition.setTextSize(14);
        // Shows the definition that is current when the screen is built.
        tvDefinition.setText(definition[AppConstants.movieDownloadDefinition]);
        tvDefinition.setHeight(25);
        tvDefinition.setTypeface(null, Typeface.BOLD);
        tvDefinition.setPadding(10, 9, 0, 0);
        tvDefLine.addView(tvDefinition, 85, 25);

        // ARROW FOR THE MOVIE DEFINITION
        ibArrow = new Button(this);
        ibArrow.setBackgroundResource(R.drawable.arrow);
        ibArrow.setPadding(0, 2, 0, 0);
        ibArrow.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intentMD = new Intent(SettingsMenuItem.this, SettingsMovieDefinition.class);
                intentMD.putExtra("MenuItemID", menuItemID);
                startActivity(intentMD);
                // Unlike the support, EULA and legal links, this screen finishes after opening the
                // definition chooser, so it does not stay on the back stack.
                finish();
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

            }
        });
        tvDefLine.addView(ibArrow, 22, 22);

        llMiddle.addView(tvDefLine);

        // TEXT VIEW FOR MOVIE DEFINITION SUGGESION
        tvText = new TextView(this);
        tvText.setText(R.string.MovieDefnitionSuggestion);
        tvText.setTextColor(Color.BLACK);
        tvText.setTypeface(null, Typeface.BOLD);
        tvText.setTextSize(12);
        tvText.setPadding(20, 5, 5, 0);
        tvText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Fixed size in pixels: 300 wide and 90 high for the suggestion text.
        llMiddle.addView(tvText, 300, 90);

        LinearLayout llsub = new LinearLayout(this);
        llsub.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout llLabels = new LinearLayout(this);
        llLabels.setPadding(14, 5, 5, 5);
        llLabels.setBackgroundColor(Color.WHITE);
        llLabels.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llLabels.setOrientation(LinearLayout.VERTICAL);

        // TEXT VIEW
        tvRefresh = new TextView(this);
        tvRefresh.setTextColor(Color.BLACK);
        tvRefresh.setText(R.string.RefreshContent);
        tvRefresh.setTypeface(null, Typeface.BOLD);
        tvRefresh.setTextSize(17);
        tvRefresh.setMaxWidth(180);

        // TEXT VIEW
        tvLoc = new TextView(this);
        tvLoc.setTextColor(Color.BLACK);
        tvLoc.setText(R.string.Location);
        tvLoc.setTypeface(null, Typeface.BOLD);
        tvLoc.setTextSize(17);
        tvLoc.setMaxWidth(190);
        tvLoc.setPadding(0, 13, 0, 0);

        llLabels.addView(tvRefresh);
        llLabels.addView(tvLoc);
        // The labels (llLabels) and the toggle rows (llToggles) sit side by side. Their top paddings
        // keep each label level with its Yes/No pair.
        llsub.addView(llLabels);

        LinearLayout llToggles = new LinearLayout(this);
        llToggles.setBackgroundColor(Color.WHITE);
        llToggles.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llToggles.setPadding(14, 10, 5, 5);
        llToggles.setOrientation(LinearLayout.VERTICAL);

        LinearLayout llRefresh = new LinearLayout(this);
        llRefresh.setPadding(0, 2, 0, 0);
        ibRefreshYes = new ImageButton(this);

        ibRefreshYes.setLayoutParams(new LinearLayout.LayoutParams(38, 24));

        //ONCLICK OF YES IN REFRESH CONTENT
        ibRefreshYes.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pair convention used by every toggle here: yes1 with no2 marks Yes as chosen,
                // and no1 with yes2 marks No as chosen.
                ibRefreshNo.setBackgroundResource(R.drawable.no2);
                ibRefreshYes.setBackgroundResource(R.drawable.yes1);
                // The in-memory setting changes first, and then updateXCOData is called.
                appData.appSettings.setRefreshOnEveryRestart(1);
                XCOSystemRow.updateXCOData();
            }
        });

        ibRefreshNo = new ImageButton(this);

        ibRefreshNo.setLayoutParams(new LinearLayout.LayoutParams(30, 24));

        //ONCLICK OF NO IN REFRESH CONTENT
        ibRefreshNo.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ibRefreshNo.setBackgroundResource(R.drawable.no1);
                ibRefreshYes.setBackgroundResource(R.drawable.yes2);
                appData.appSettings.setRefreshOnEveryRestart(0);
                XCOSystemRow.updateXCOData();
            }
        });
        // Only the values 1 and 0 set images. Any other value leaves both refresh buttons without
        // a background.
        if (appData.appSettings.getRefreshOnEveryRestart() == 1)
        {
            ibRefreshNo.setBackgroundResource(R.drawable.no2);
            ibRefreshYes.setBackgroundResource(R.drawable.yes1);
        }
        else if (appData.appSettings.getRefreshOnEveryRestart() == 0)
        {
            ibRefreshNo.setBackgroundResource(R.drawable.no1);
            ibRefreshYes.setBackgroundResource(R.drawable.yes2);
        }
        llRefresh.addView(ibRefreshYes);
        llRefresh.addView(ibRefreshNo);

        // Read once, when the screen is created. The location Yes handler compares it with the
        // DeviceInfo string.
        DeviceId = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        LinearLayout llLoc = new LinearLayout(this);
        llLoc.setPadding(0, 25, 5, 0);
        ibLocYes = new ImageButton(this);

        // Default pair with Yes shown as chosen. The gpsOptInState check below overrides it only
        // for the values 1 and 2.
        ibLocYes.setBackgroundResource(R.drawable.yes1);
        ibLocYes.setLayoutParams(new LinearLayout.LayoutParams(38, 24));

        //ONCLICK OF YES FOR LOCATION
        ibLocYes.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ibLocNo.setBackgroundResource(R.drawable.no2);
                ibLocYes.setBackgroundResource(R.drawable.yes1);

                // Listening goes on after this click, until the screen is destroyed; a second
                // click renews the same listener. Later fixes arrive through LocationChanged,
                // which applies the same accuracy rule. The last known fix is used right away.
                if (locationListener == null)
                    locationListener = new MyLocationListener(SettingsMenuItem.this);
                locationListener.startListening();

                location = locationListener.getLastKnownLocation();
                String DeviceInfo = getResources().getString(R.string.DeviceInfo);
                // Coordinates are taken only when there is a fix and the device id differs from
                // the DeviceInfo string (a device without an id differs too). They are reset to
                // 0,0 only when both are the other way round. In the two mixed cases the stored
                // coordinates stay as they were.
                if ((location != null) && (!DeviceInfo.equalsIgnoreCase(DeviceId)))
                {
                    // getAccuracy is in metres. A fix reported at 120 m is stored, while one at
                    // 450 m, or one with no accuracy at all, leaves the coordinates unchanged.
                    if ((location.hasAccuracy()) && (location.getAccuracy() < 300))
                    {
                        appData.setLatitude(location.getLatitude());
                        appData.setLongitude(location.getLongitude());
                    }
                }
                else if ((location == null) && (DeviceInfo.equalsIgnoreCase(DeviceId)))
                {
                    appData.setLatitude(0);
                    appData.setLongitude(0);
                }
                // 1 stands for the Yes choice here and 2 for No. Both handlers set this value
                // before calling updateXCOData.
                AppConstants.gpsOptInState = 1;
                XCOSystemRow.updateXCOData();
            }
        });

        ibLocNo = new ImageButton(this);

        ibLocNo.setBackgroundResource(R.drawable.no2);
        ibLocNo.setLayoutParams(new LinearLayout.LayoutParams(30, 24));

        //ONCLICK OF NO FOR LOCATION
        ibLocNo.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ibLocNo.setBackgroundResource(R.drawable.no1);
                ibLocYes.setBackgroundResource(R.drawable.yes2);
                // Choosing No does not stop a listener that Yes has already started. Its updates
                // go on reaching LocationChanged until onDestroy.
                AppConstants.gpsOptInState = 2;
                XCOSystemRow.updateXCOData();
            }
        });
        // With any other value, such as 0, the defaults set above stay, so Yes appears chosen.
        if (AppConstants.gpsOptInState == 1)
        {
            ibLocNo.setBackgroundResource(R.drawable.no2);
            ibLocYes.setBackgroundResource(R.drawable.yes1);
        }
        else if (AppConstants.gpsOptInState == 2)
        {
            ibLocNo.setBackgroundResource(R.drawable.no1);
            ibLocYes.setBackgroundResource(R.drawable.yes2);
        }
        llLoc.addView(ibLocYes);
        llLoc.addView(ibLocNo);

        llToggles.addView(llRefresh);
        llToggles.addView(llLoc);
        llsub.addView(llToggles);

        llMiddle.addView(llsub);

        // Centred row holding the Support, EULA and Legal buttons, each in its own padded wrapper.
        LinearLayout llLinks = new LinearLayout(this);
        llLinks.setLayoutParams(new LinearLayout.LayoutParams(fp, wr));
        llLinks.setGravity(Gravity.CENTER);
        llLinks.setPadding(0, 10, 0, 10);

        //THE SUPPORT BUTTON AT THE BOTTOM OF THE PAGE
        ibSupport = new ImageButton(this);
        ibSupport.setBackgroundResource(R.drawable.support_btn);
        ibSupport.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        //ONCLICK OF SUPPPORT BUTTON
        ibSupport.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the definition arrow, this screen stays open beneath the support screen,
                // so Back returns here.
                Intent intentSupport = new Intent(SettingsMenuItem.this, SettingsSupport.class);
                intentSupport.putExtra("MenuItemID", menuItemID);
                intentSupport.putExtra("PreviousPage", CurrentTitle);
                startActivity(intentSupport);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        LinearLayout llSupport = new LinearLayout(this);
        llSupport.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llSupport.setGravity(Gravity.LEFT);
        llSupport.setPadding(5, 0, 5, 0);
        llSupport.addView(ibSupport);

        //THE EULA BUTTON AT THE BOTTOM OF THE PAGE
        ibEULA = new ImageButton(this);
        ibEULA.setBackgroundResource(R.drawable.eula_btn);
        ibEULA.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        //ONCLICK OF EULA BUTTON
        ibEULA.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intentLegal = new Intent(SettingsMenuItem.this, SettingsEULA.class);
                intentLegal.putExtra("MenuItemID", menuItemID);
                intentLegal.putExtra("PreviousPage", CurrentTitle);
                startActivity(intentLegal);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        LinearLayout llEULA = new LinearLayout(this);
        llEULA.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llEULA.setGravity(Gravity.CENTER);
        llEULA.setPadding(5, 0, 5, 0);
        llEULA.addView(ibEULA);

        //THE LEGAL BUTTON AT THE BOTTOM OF THE PAGE
        ibLegal = new ImageButton(this);
        ibLegal.setBackgroundResource(R.drawable.copyright_btn);
        ibLegal.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));

        //ONCLICK OF LEGAL BUTTON
        ibLegal.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intentLegal = new Intent(SettingsMenuItem.this, SettingsLegal.class);
                intentLegal.putExtra("MenuItemID", menuItemID);
                intentLegal.putExtra("PreviousPage", CurrentTitle);
                startActivity(intentLegal);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        LinearLayout llLegal = new LinearLayout(this);
        llLegal.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llLegal.setGravity(Gravity.RIGHT);
        llLegal.setPadding(5, 0, 5, 0);
        llLegal.addView(ibLegal);

        llLinks.addView(llSupport);
        llLinks.addView(llEULA);
        // INVISIBLE rather than GONE keeps the EULA slot's space, so Support and Legal keep their
        // places whether or not a EULA exists.
        if(!appData.hasEula)llEULA.setVisibility(View.INVISIBLE);
        llLinks.addView(llLegal);

        llMiddle.addView(llLinks);

        // POWERED BY ORGANIZATION LOGO AT THE BOTTOM OF THE PAGE
        LinearLayout llLogo = new LinearLayout(this);
        llLogo.setLayoutParams(new LinearLayout.LayoutParams(fp, wr));
        llLogo.setOrientation(LinearLayout.VERTICAL);
        llLogo.setGravity(Gravity.CENTER_HORIZONTAL);

        String imagePath = null;
		
        imLogo = new ImageView(this);
        { 
        	// A custom logo comes from the path DLImage gives for the menu item's image file name.
        	// When there is no file name, or no path, a built-in drawable is used instead.
        	if(customLogoFN != null)
        	{
        		DLImage dli = new DLImage(this);
        		imagePath = dli.getPath(customLogoFN);
        	}
        	  
            if(imagePath != null)
            {
            	BitmapDrawable logoImage = (BitmapDrawable) BitmapDrawable.createFromPath(imagePath);
            	imLogo.setImageDrawable(logoImage);
            }
            else 
            {
            	// Application type "TEAM", compared without regard to case, picks one powered-by
            	// drawable. Every other type gets the other one.
            	if (appData.appSettings.getApplicationType().equalsIgnoreCase("TEAM"))
                  imLogo.setBackgroundResource(R.drawable.xco_sportslink_poweredby);
            	else
                   imLogo.setBackgroundResource(R.drawable.xco_software_poweredby);
            }
        }
            
        imLogo.setLayoutParams(new LinearLayout.LayoutParams(wr, wr));
        llLogo.addView(imLogo);

        llMiddle.addView(llLogo);

        TextView orgInfo = new TextView(this);
        {
        	// The menu item's subType takes precedence. Without a row or a subType, a fixed
        	// address is chosen by the same "TEAM" test used for the logo.
        	if (menuItem != null && menuItem.subType != null)
        		orgInfo.setText(menuItem.subType);
        	else if (appData.appSettings.getApplicationType().equalsIgnoreCase("TEAM"))
        		orgInfo.setText("www.team-site.example");
        	else
        		orgInfo.setText("www.vendor-site.example");
        }
        
        orgInfo.setTextColor(Color.BLACK);
        orgInfo.setTypeface(null, Typeface.BOLD);
        orgInfo.setTextSize(12);
        orgInfo.setPadding(5, 5, 5, 5);
        orgInfo.setGravity(Gravity.CENTER);
        orgInfo.setLayoutParams(new LinearLayout.LayoutParams(fp, wr));
        llMiddle.addView(orgInfo);
    }
    
    @Override
    public void onDestroy()
    {
        // The listener exists only if location Yes was clicked at least once. Removing its updates
        // here ends the listening that click started.
        if (locationListener != null)
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void LocationChanged(Location loc, MyLocationListener listener)
    {
        // getAccuracy returns 0.0 when a fix has no accuracy, which passes the first test, so
        // hasAccuracy is what rejects such a fix. A fix at 80 m is stored, and one at 300 m or
        // more is ignored. The listener argument is not used.
        if ((loc.getAccuracy() < 300) && (loc.hasAccuracy()))
        {
            CApplicationData.getInstance().setLatitude(loc.getLatitude());
            CApplicationData.getInstance().setLongitude(loc.getLongitude());
        }
    }
}
