/*
 * Shows one menu item's content in a WebView. The content is either stored HTML with its linked
 * images, a hosted URL with placeholders filled in, or an RSS feed rendered by a dynamic content
 * server. onCreate loads the menu item row named by the MenuItemID extra and turns the "Name=YES"
 * flags in its subtype into booleans. It then lays out the title bar, the back button, an optional
 * upper image and the web nav bar, and after 500 ms shows a progress popup and starts download_run
 * on a new thread. download_run requests any missing images for a stored page and then posts
 * run_Html to the UI thread, which builds and loads the WebView, wires the nav buttons and closes
 * the popup. The shared Base.isScrollEnabled value is saved on entry and restored by the back
 * button, the back key and the done button.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.Tools;

public class HTMLPageMenuItem extends TabBar {

	private final static String TAG = HTMLPageMenuItem.class.getSimpleName();
	/**
	 * Set when the IsTabWithSingleMenuItem extra is "1". It keeps the tab bar visible, hides the
	 * back button, may add a program switch button and disables the done button.
	 */
	private boolean isTabWithSingleMenuItem = false;
	private String previoustitle;
	private LinearLayout llTitle;
	private RelativeLayout rlSubtitle;
	private LinearLayout llMain;
	private LinearLayout llWebView;
	private WebView webView = null;
	private TextView tvTitle;
	private LinearLayout llMiddle;
	private LinearLayout llMiddleNew;
	private LinearLayout llwebBottom;
	private ImageButton righthbtn, leftbtn, refreshbtn;
	private ImageButton zoominbtn, zoomoutbtn;
	private ImageButton donebtn;
	private LinearLayout midbarbtn;
	private String strSubType;
	/**
	 * The display flags below come from the subtype list for most item types; for RSS feeds
	 * onCreate forces them to true.
	 */
	private boolean isWebNavBarEnabled;
	private boolean isScrollingEnabled;
	private boolean isScalingEnabled;
	/**
	 * Result rows of the stored page query; only the first cell is read.
	 */
	private DictionaryEntry[][] HtmlData;
	private String strHtmlPageData;
	private String title;
	/**
	 * Progress popup created by showpopup and dismissed as the last step of run_Html, so showpopup
	 * must run before run_Html.
	 */
	private PopupWindow RemoveWindow;
	private CApplicationData appData = CApplicationData.getInstance();
	private boolean isTabBarHidden;
	private boolean isRegistrationRequired;
	private boolean isRefreshButtonVisible;
	private boolean isLandscapeOrientationOptional;
	/**
	 * Passed to showTitle. It stays 0 when a refresh button or program switch button sits in the
	 * title bar, and is 20 otherwise.
	 */
	private int titleWidthAdjustment = 0;
	/**
	 * Value of Base.isScrollEnabled when this screen opened, put back on each exit path.
	 */
	private boolean isScrolledEnabledSave;
	private AlertDialog.Builder registrationError;
	private AlertDialog registrationAlert;
	private CGPMenuItem menuItem;
	/**
	 * guideID and upperImageFN are only read from extras for RSS feeds; the upper image is shown
	 * only when both are set.
	 */
	private long guideID = 0;
	private String upperImageFN = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		CApplicationData appData = CApplicationData.getInstance();

		long menuItemID = this.getIntent().getExtras().getLong("MenuItemID");
		// The menu item is loaded before super.onCreate so its custom title background is already
		// assigned when the base class builds the screen.
		this.menuItem = GPMenuItemRow.populateObject(menuItemID);
		if (this.menuItem != null) {
			this.customTitleBackgroundImageFN = this.menuItem.customTitleBackgroundImageFN; 
		}
		
		super.onCreate(savedInstanceState);
		
		super.showHighlightedTab(tabIndex);

		String singleMenuItemFlag = this.getIntent().getExtras().getString("IsTabWithSingleMenuItem");
		if (singleMenuItemFlag != null && singleMenuItemFlag.equals("1")) {
			isTabWithSingleMenuItem = true;
		}

		// Example: subtype "TabBar=YES,Scrolling=no" gives isTabBarHidden true and
		// isScrollingEnabled false. Flags that are not listed are false.
		if (this.menuItem.type != GPMenuItemType.RSS_FEED_GEN) {
			this.strSubType = this.menuItem.subType;
			String[] strSubTypeList = Tools.splitStringWithSeparator(this.strSubType, ",");

			this.isTabBarHidden = this.getParmBooleanValue("TabBar", strSubTypeList);
			this.isScrollingEnabled = this.getParmBooleanValue("Scrolling", strSubTypeList);
			this.isWebNavBarEnabled = this.getParmBooleanValue("WebNavBar", strSubTypeList);
			this.isScalingEnabled = this.getParmBooleanValue("Scaling", strSubTypeList);
			this.isRegistrationRequired = this.getParmBooleanValue("Registration", strSubTypeList);
			this.isRefreshButtonVisible = this.getParmBooleanValue("RefreshBtn", strSubTypeList);
			this.isLandscapeOrientationOptional = this.getParmBooleanValue("Landscape", strSubTypeList);
		} else {
			// For RSS feeds the registration, refresh button and landscape flags keep their
			// default false.
			this.isTabBarHidden = true;
			this.isScrollingEnabled = true;
			this.isWebNavBarEnabled = true;
			this.isScalingEnabled = true;
			this.guideID = this.getIntent().getExtras().getLong("GuideID");
			this.upperImageFN = this.getIntent().getExtras().getString("UpperImageFN");
		}

		if (this.isLandscapeOrientationOptional) {
			// The sensor setting lets the screen rotate with the device; without the Landscape
			// flag the orientation is left unchanged.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}

		// 123 is the id of the tab bar layout
		RelativeLayout absTabLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		// A single-item tab always keeps its tab bar, even when the TabBar flag is YES.
		if (!isTabWithSingleMenuItem && this.isTabBarHidden)
			absTabLayout.setVisibility(View.GONE);

		// Saved before it may be changed, so every exit can restore it.
		this.isScrolledEnabledSave = Base.isScrollEnabled;
		// While this screen is open the shared flag is off whenever the Scrolling flag is YES.
		if (this.isScrollingEnabled)
			Base.isScrollEnabled = false;
		this.llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		this.llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
		this.llMain.setBackgroundColor(Color.BLACK);
		this.llTitle = (LinearLayout) findViewById(R.id.titlay);
		this.rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);

		String previousPageTitle = this.getIntent().getExtras().getString("PreviousTitle");
		super.showBackButton(previousPageTitle);

		this.backBtn = (Button) findViewById(R.id.backbtn);

		if (this.isTabWithSingleMenuItem)
			backBtn.setVisibility(View.INVISIBLE);

		// The current orientation is passed to showTitle so the title fits it.
		int orientation = HTMLPageMenuItem.this.getResources().getConfiguration().orientation;
		Log.e(TAG, "orientation=" + orientation);

		if (this.isRefreshButtonVisible) {
			// The refresh button reuses the title bar's nextbtn slot.
			ImageButton refresh = (ImageButton) this.findViewById(R.id.nextbtn);
			refresh.setImageResource(R.drawable.btnrefreshicon);
			refresh.setPadding(18, 1, 0, 0);
			refresh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					HTMLPageMenuItem.this.performRefresh();
				}
			});
		} else {
			// With no refresh button, a single-item tab in an app with several programs and a
			// parent gets a 90x35 program switch button. The title is narrowed by 160 px to make
			// room for it.
			if (isTabWithSingleMenuItem && appData.multipleProgramsPresent && appData.isParentPresent) {
				// separate button for switching program
				this.tvTitle = (TextView) findViewById(R.id.maintitle);
				tvTitle.setLayoutParams(new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 160,
						LayoutParams.WRAP_CONTENT));

				Button selectProgramBtn = new Button(this);
				selectProgramBtn.setBackgroundResource(R.drawable.programsbtn);
				selectProgramBtn.setTextColor(Color.WHITE);
				llTitle.addView(selectProgramBtn, new LinearLayout.LayoutParams(90, 35));
				selectProgramBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(HTMLPageMenuItem.this, SelectProgramMenuItem.class);
						HTMLPageMenuItem.this.startActivity(intent);
						HTMLPageMenuItem.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					}
				});

				MiscFormatter fmt = new MiscFormatter();
				fmt.setSelectProgramBtnText(selectProgramBtn);

			} else
				titleWidthAdjustment = 20; // for adjusting title width and text size
		}

		// Called only after the title bar contents are settled, because the width adjustment
		// depends on them.
		this.tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, this.titleWidthAdjustment,
		        orientation);

		// Restores the saved scroll flag before finishing, because finish does not do it.
		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Base.isScrollEnabled = HTMLPageMenuItem.this.isScrolledEnabledSave;
				HTMLPageMenuItem.this.finish();
				HTMLPageMenuItem.this.overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}

		});

		this.rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
		this.rlSubtitle.setVisibility(View.GONE);

		this.llMiddle = (LinearLayout) this.findViewById(R.id.llMiddle);
		// Cleared so the WebView added by run_Html, when neither scrolling nor scaling is on, is
		// the only child.
		this.llMiddle.removeAllViews();

		this.llMiddleNew = (LinearLayout) this.findViewById(R.id.llMiddleNew);
		this.llMiddleNew.removeAllViews();

		String upperImagePath = null;
		// The image path is only looked up for the RSS case, where both extras were read.
		if ((this.upperImageFN != null) && (this.guideID != 0)) {
	        DLImage dli = new DLImage(this);
	        upperImagePath = dli.getPath(this.upperImageFN);
		}
        
        // The image is scaled to the screen width and keeps its aspect ratio. Example: a 320x200
        // file on a 480 px wide screen gives a scale of 1.5 and a 480x300 bitmap.
        if (upperImagePath != null) {
	        try {
		        final BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inSampleSize = 1;
		        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha.
		        options.inPreferredConfig = Bitmap.Config.RGB_565;
		        Bitmap bmp = BitmapFactory.decodeFile(upperImagePath, options);
		        int height = bmp.getHeight();
		        int width = bmp.getWidth();

		        float screenHeight = ScreenDims.DEVICE_DISPLAY_HEIGHT;
		        float screenWidth = ScreenDims.DEVICE_DISPLAY_WIDTH;

		        float scale = screenWidth / width;
		        Matrix matrix = new Matrix();
		        matrix.postScale(scale, scale);

		        Bitmap upperImageBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

		        BitmapDrawable upperImageDrawable = new BitmapDrawable(upperImageBitmap);
		        ImageView ivUpperImage = new ImageView(this);
		        ivUpperImage.setBackgroundDrawable(upperImageDrawable);
				// Tapping the image opens ShowGuide for this guideID.
				ivUpperImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent guide_intent = new Intent(HTMLPageMenuItem.this, ShowGuide.class);
						guide_intent.putExtra("GuideID", HTMLPageMenuItem.this.guideID);
						HTMLPageMenuItem.this.startActivity(guide_intent);
						HTMLPageMenuItem.this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
					}
				});

		        llMiddleNew.addView(ivUpperImage);
		        llMiddleNew.setVisibility(View.VISIBLE);
	        }
	        catch (Exception e) {
	        	// do nothing
	        }
        }

		this.llWebView = (LinearLayout) this.findViewById(R.id.llOnlyForWebView);

		this.llWebView.setVisibility(View.VISIBLE);

		// The nav bar is shown at a fixed distance above the bottom of the screen.
		if (this.isWebNavBarEnabled) {
			RelativeLayout abs = (RelativeLayout) findViewById(R.id.webSettings);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			abs.setVisibility(View.VISIBLE);
			this.llwebBottom = (LinearLayout) this.findViewById(R.id.llwebbottom);
			if (this.llwebBottom != null) {
				this.llwebBottom.setVisibility(View.VISIBLE);
			}

			// Example: a display 800 px high gives originY 690. The tab height is also subtracted
			// only when the tab bar is visible on a single-item tab.
			int originY = ScreenDims.DEVICE_DISPLAY_HEIGHT - 110;
			originY -= this.isTabBarHidden || !this.isTabWithSingleMenuItem ? 0 : ScreenDims.TAB_HEIGHT_PX;
			params.setMargins(0, originY, 0, 0);

			abs.setLayoutParams(params);

			this.donebtn = (ImageButton) findViewById(R.id.donebutton);
			this.refreshbtn = (ImageButton) findViewById(R.id.refreshbutton);
			this.zoominbtn = (ImageButton) this.findViewById(R.id.zoomin);
			this.zoomoutbtn = (ImageButton) this.findViewById(R.id.zoomout);
			// The zoom buttons stay hidden in every case.
			this.zoominbtn.setVisibility(View.INVISIBLE);
			this.zoomoutbtn.setVisibility(View.INVISIBLE);

			this.righthbtn = (ImageButton) findViewById(R.id.rightbutton);
			this.leftbtn = (ImageButton) findViewById(R.id.leftbutton);
			this.midbarbtn = (LinearLayout) findViewById(R.id.midbarbutton);

			this.midbarbtn.setBackgroundDrawable(null);
		}

		// 500 ms after onCreate the main thread shows the popup and starts the background load.
		// run_Html dismisses this popup later, so this order must be kept.
		Runnable resumeThread = new Runnable() {
			@Override
			public void run() {
				HTMLPageMenuItem.this.showpopup();
				new Thread(HTMLPageMenuItem.this.download_run).start();
			}
		};
		Handler popup = new Handler();
		popup.postDelayed(resumeThread, 500);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    // Rebuilds the title for the new orientation before the base class handles the change.
	    super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, this.titleWidthAdjustment,
		        newConfig.orientation);
		super.onConfigurationChanged(newConfig);
	}

	/*
	 * Show Progress Bar
	 */
	private void showpopup() {
		LayoutInflater inflater = getLayoutInflater();
		// Shows a 220x80 progress popup centred vertically: for an 800 px display, y is (800 - 80)
		// / 2 = 360.
		View view = inflater.inflate(R.layout.progress, (ViewGroup) findViewById(R.id.clearPopupLL));
		this.RemoveWindow = new PopupWindow(view, 220, 80, true);
		this.RemoveWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		this.RemoveWindow.showAtLocation(view, Gravity.TOP, 0, (ScreenDims.DEVICE_DISPLAY_HEIGHT - 80) / 2);
	}

	/**
	 * Runs off the UI thread. For stored HTML pages it lists the ids of the page's images. If
	 * CM_IMAGE holds fewer of them than are linked, it asks downloadContentServices to fetch all
	 * of them, then hands over to run_Html on the UI thread.
	 */
	Runnable download_run = new Runnable() {
		@Override
		public void run() {
			if (HTMLPageMenuItem.this.menuItem.type == GPMenuItemType.LOCALHTML_GEN) {
				DictionaryEntry[][] htmlImgData = DatabaseHelper
						.get("select ImageID from CM_HTMLPAGE_CM_IMAGE where HTMLPageID="
								+ HTMLPageMenuItem.this.menuItem.htmlPageID);
				// Seeded with "0" so the IN list is never empty. Example: linked ids 12 and 15
				// build "012,15,", which becomes "012,15" after the trailing comma is cut. With no
				// links it stays "0".
				String strhtmlImg = "0";

				if (htmlImgData != null) {
					for (int i = 0; i < htmlImgData.length; i++) {
						strhtmlImg += htmlImgData[i][0].value.toString() + ",";

					}

				}

				if (strhtmlImg.endsWith(",")) {
					strhtmlImg = strhtmlImg.substring(0, strhtmlImg.length() - 1);
				}
				DictionaryEntry[][] checkImg = DatabaseHelper.get("select ImageID from CM_IMAGE where ImageID in ("
						+ strhtmlImg + ")");
				// No download is requested when nothing is linked. Otherwise one is requested when
				// the check query returns null or fewer rows than there are links.
				if ((!strhtmlImg.equalsIgnoreCase("0"))
						&& ((checkImg == null) || (checkImg.length < htmlImgData.length))) {
					CApplicationData.getInstance().downloadContentServices(2, strhtmlImg,
							HTMLPageMenuItem.this.getBaseContext());
				}
			}
			// The WebView has to be created and changed on the UI thread, so run_Html is posted
			// there.
			HTMLPageMenuItem.this.runOnUiThread(HTMLPageMenuItem.this.run_Html);

		}
	};
	/**
	 * Runs on the UI thread. It configures a new WebView, loads content according to the item
	 * type, places the view, wires the nav bar and closes the progress popup.
	 */
	Runnable run_Html = new Runnable() {

		@Override
		public void run() {
			HTMLPageMenuItem.this.webView = new WebView(HTMLPageMenuItem.this);

			WebSettings settings = HTMLPageMenuItem.this.webView.getSettings();

			settings.setJavaScriptEnabled(true);
			settings.setAllowFileAccess(HTMLPageMenuItem.this.menuItem.type == GPMenuItemType.LOCALHTML_GEN);
			settings.setPluginState(WebSettings.PluginState.ON);

			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			if (HTMLPageMenuItem.this.isScalingEnabled) {
				settings.setBuiltInZoomControls(true);
				HTMLPageMenuItem.this.webView.getSettings().setUseWideViewPort(true);
				HTMLPageMenuItem.this.webView.getSettings()
						.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
				// 32 means an initial zoom of 32 percent.
				HTMLPageMenuItem.this.webView.setInitialScale(32);
			} else {
				settings.setBuiltInZoomControls(false);
				HTMLPageMenuItem.this.webView.getSettings().setUseWideViewPort(true);
			}

			settings.setCacheMode(WebSettings.LOAD_NORMAL);

			HTMLPageMenuItem.this.webView.setVerticalScrollBarEnabled(false);
			HTMLPageMenuItem.this.webView.setHorizontalScrollBarEnabled(false);
			HTMLPageMenuItem.this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

			if (HTMLPageMenuItem.this.menuItem.type == GPMenuItemType.RSS_FEED_GEN) {
				HTMLPageMenuItem.this.webView.setBackgroundColor(Color.WHITE);

			} else {
				// A fully transparent background lets the black llMain show through; RSS pages get
				// white instead.
				HTMLPageMenuItem.this.webView.setBackgroundColor(0x00000000);

			}

			// When registration is required, an address that is missing or shorter than 5
			// characters shows a dialog. Its Continue button closes this screen, and loading
			// carries on behind the dialog.
			if (HTMLPageMenuItem.this.isRegistrationRequired) {
				DictionaryEntry[][] getEmail = DatabaseHelper
						.get("select emailAddress from XCO_SYSTEM where SystemID=1");
				String emailAddress = null;
				if (getEmail != null && getEmail[0][0].value != null) {
					emailAddress = getEmail[0][0].value.toString();
				}
				if (emailAddress == null || emailAddress.length() < 5) {
					HTMLPageMenuItem.this.registrationError = new AlertDialog.Builder(HTMLPageMenuItem.this);
					String strMessage = new String(HTMLPageMenuItem.this.getResources().getString(
							R.string.HTMLRegistrationError));
					HTMLPageMenuItem.this.registrationError.setMessage(strMessage);

					HTMLPageMenuItem.this.registrationAlert = HTMLPageMenuItem.this.registrationError.create();

					HTMLPageMenuItem.this.registrationError.setNegativeButton(R.string.txtContinue,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									HTMLPageMenuItem.this.registrationAlert.dismiss();
									HTMLPageMenuItem.this.finish();
								}
							});

					HTMLPageMenuItem.this.registrationError.show();
				}
			}

			/*
			 * HTML in String case
			 */
			if (HTMLPageMenuItem.this.menuItem.type == GPMenuItemType.LOCALHTML_GEN) {
				HTMLPageMenuItem.this.HtmlData = DatabaseHelper
						.get("SELECT HTMLData FROM CM_HTMLPAGE CHM, CM_GPMENUITEM CGM WHERE CGM.ORGANIZATIONID="
								+ HTMLPageMenuItem.this.appData.appSettings.getOrganizationID()
								+ " and CGM.GPMenuItemID=" + HTMLPageMenuItem.this.menuItem.menuItemID
								+ " and CGM.HTMLPageID=CHM.HTMLPageID");
				// The HTML is taken only when the first column is keyed HTMLData; otherwise
				// strHtmlPageData stays null.
				if (HTMLPageMenuItem.this.HtmlData[0][0].key.equalsIgnoreCase("HTMLData")) {
					HTMLPageMenuItem.this.strHtmlPageData = HTMLPageMenuItem.this.HtmlData[0][0].value.toString();
				}

				// LoadHtmlData's result replaces the raw HTML; if it throws, the raw HTML is kept.
				try {
					HTMLPageMenuItem.this.strHtmlPageData = Download
							.LoadHtmlData(HTMLPageMenuItem.this.strHtmlPageData);

				} catch (Exception e) {
				}

				// Relative image references in the HTML resolve against the local images
				// directory.
				HTMLPageMenuItem.this.webView.loadDataWithBaseURL("file://" + FilesStorage.IMAGES_DIR,
						HTMLPageMenuItem.this.strHtmlPageData, "text/html", "utf-8", "");

			} else {

				// Returning true after loadUrl keeps followed links inside this WebView.
				HTMLPageMenuItem.this.webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {

					}

				});
				/*
				 * RSS case
				 */
				if (HTMLPageMenuItem.this.menuItem.type == GPMenuItemType.RSS_FEED_GEN) {
					// Nothing is loaded if no server URL is stored. Example: width 480, scheme
					// "#FF0000" and menu item 7 give xcoparms=480,FF0000,1,7. The feed URL is
					// encoded except for ':' and '/'.
					String rssServerURL = XCOSystemRow.getDynamicContentServerURL();
					if (rssServerURL != null) {
						String rssColor = HTMLPageMenuItem.this.programConfig.targetColorScheme;
						if (rssColor.startsWith("#"))
							rssColor = rssColor.substring(1, rssColor.length());
						String rssURL = rssServerURL + "/rss/?URL=" + Uri.encode(HTMLPageMenuItem.this.menuItem.url, ":/") + "&xcoparms="
								+ ScreenDims.DEVICE_DISPLAY_WIDTH + "," + rssColor + "," + "1" + ","
								+ HTMLPageMenuItem.this.menuItem.menuItemID;
						Log.i(TAG, "RSS URL:" + rssURL);
						HTMLPageMenuItem.this.webView.loadUrl(rssURL);
					}
				} else {
					/*
					 * Its HTML URL case
					 */

					DictionaryEntry[][] getAtts = DatabaseHelper
							.get("select HomeTeamSDID, TargetColorScheme FROM CM_PROGRAM where ProgramID = "
									+ HTMLPageMenuItem.this.appData.ProgramID);
					String teamID = null;
					String targetColorScheme = null;
					if (getAtts != null && getAtts[0][0].value != null) {
						teamID = getAtts[0][0].value.toString();
					}
					if (getAtts != null && getAtts[0][1].value != null)
						targetColorScheme = getAtts[0][1].value.toString();

					if (teamID != null) {
						HTMLPageMenuItem.this.menuItem.url = HTMLPageMenuItem.this.menuItem.url.replace("{TeamID}",
								teamID.subSequence(0, teamID.length()));
					}
					if (targetColorScheme != null) {
						// The first character is always dropped, so "#00AA00" becomes "00AA00".
						HTMLPageMenuItem.this.menuItem.url = HTMLPageMenuItem.this.menuItem.url.replace("{Color}",
								targetColorScheme.subSequence(1, targetColorScheme.length()));
					}

					DictionaryEntry[][] getEmail = DatabaseHelper
							.get("select emailAddress from XCO_SYSTEM where SystemID=1");
					String emailAddress = null;
					if (getEmail != null && getEmail[0][0].value != null) {
						emailAddress = getEmail[0][0].value.toString();
					}

					// Only addresses longer than 5 characters are inserted; otherwise the
					// placeholder is removed.
					if (emailAddress != null && emailAddress.length() > 5)
						HTMLPageMenuItem.this.menuItem.url = HTMLPageMenuItem.this.menuItem.url.replace(
								"{EmailAddr}", emailAddress.subSequence(0, emailAddress.length()));
					else {
						HTMLPageMenuItem.this.menuItem.url = HTMLPageMenuItem.this.menuItem.url.replace("{EmailAddr}",
								"");
					}

					// replace the Width parameter with the device display width
					HTMLPageMenuItem.this.menuItem.url = HTMLPageMenuItem.this.menuItem.url.replace("&Width=0",
							"&Width=" + ScreenDims.DEVICE_DISPLAY_WIDTH);
					Tools.print("HTMLPageURL=" + HTMLPageMenuItem.this.menuItem.url);
					HTMLPageMenuItem.this.webView.loadUrl(HTMLPageMenuItem.this.menuItem.url);
				}
			}

			// With neither scrolling nor scaling, the WebView fills llMiddle at a fixed height of
			// the display height minus 68. Otherwise it goes into llWebView with default layout
			// params.
			if (!HTMLPageMenuItem.this.isScrollingEnabled && !HTMLPageMenuItem.this.isScalingEnabled) {
				HTMLPageMenuItem.this.llMiddle.addView(HTMLPageMenuItem.this.webView, new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

				HTMLPageMenuItem.this.llMiddle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
								ScreenDims.DEVICE_DISPLAY_HEIGHT - 68));

			} else {

				HTMLPageMenuItem.this.llWebView.addView(HTMLPageMenuItem.this.webView);

			}
			/*
			 * Used for WebNavbar
			 */
			if (HTMLPageMenuItem.this.isWebNavBarEnabled) {
				if (HTMLPageMenuItem.this.isTabWithSingleMenuItem) {
					// On a single-item tab the done button is disabled and shows its disabled
					// image, just as the back button is hidden there.
					HTMLPageMenuItem.this.donebtn.setEnabled(false);
					HTMLPageMenuItem.this.donebtn.setImageResource(R.drawable.donebtn_disabled);
				} else {
					HTMLPageMenuItem.this.donebtn.setImageResource(R.drawable.donebtn);
				}
				// Done finishes, restores the scroll flag and slides up when the banner or buy
				// flag is set, or sideways otherwise. Both shared flags are then cleared for the
				// next screen.
				HTMLPageMenuItem.this.donebtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						HTMLPageMenuItem.this.finish();
						Base.isScrollEnabled = HTMLPageMenuItem.this.isScrolledEnabledSave;
						if (AppConstants.isBannerClicked) {
							HTMLPageMenuItem.this.overridePendingTransition(R.anim.push_up_out1, R.anim.push_up_in1);
						} else if (AppConstants.buyBtn) {
							HTMLPageMenuItem.this.overridePendingTransition(R.anim.push_up_out1, R.anim.push_up_in1);
						}

						else {
							HTMLPageMenuItem.this.overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
						}

						AppConstants.isBannerClicked = false;
						AppConstants.buyBtn = false;
					}
				});

				HTMLPageMenuItem.this.righthbtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						HTMLPageMenuItem.this.webView.goForward();
					}
				});
				HTMLPageMenuItem.this.leftbtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						HTMLPageMenuItem.this.webView.goBack();
					}
				});
				HTMLPageMenuItem.this.refreshbtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						HTMLPageMenuItem.this.performRefresh();
					}
				});

			}
			// Closes the popup shown by showpopup once the WebView is in place.
			HTMLPageMenuItem.this.RemoveWindow.dismiss();

		}
	};

	@Override
	public void onBackPressed() {
		// Restores the shared scroll flag before the default back handling finishes the screen.
		Base.isScrollEnabled = this.isScrolledEnabledSave;
		super.onBackPressed();
	}

	private void performRefresh() {
		// Only hosted HTML pages with a current URL reload, bypassing the cache; other types do
		// nothing.
		if (this.menuItem.type == GPMenuItemType.HOSTEDHTML_GEN) {
			if (this.webView.getUrl() != null) {
				this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				final String url = this.webView.getUrl().toString();
				this.webView.loadUrl(url);
			}
		}
	}

	/**
	 * Scans "name=value" entries and splits each at its last '='. The first entry whose name
	 * matches wins, and an entry with no '=' throws and is skipped. It returns true only for "YES"
	 * in any case: "Scaling=yes" is true, while "Scaling" or an absent name is false.
	 */
	private boolean getParmBooleanValue(String parmName, String[] parms) {
		String value = null;
		for (String parm : parms) {
			try {
				if (!parmName.equals(parm.substring(0, parm.lastIndexOf("="))))
					continue;
				value = parm.substring(parm.lastIndexOf("=") + 1, parm.length());

			} catch (Exception e) {
				continue;
			}
			break;
		}
		return value == null ? false : value.equalsIgnoreCase("YES");
	}
}
