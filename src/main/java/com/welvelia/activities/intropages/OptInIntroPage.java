/*
 * Shows an opt-in intro page whose yes and no buttons decide which intro page comes next. Setup
 * runs entirely on the UI thread: it picks the background, loads the page images and HTMLData, and
 * builds the layout. With HTMLData it shows the HTML in a WebView with the buttons in a row
 * beneath it. Without HTMLData it places the buttons alone near the bottom of the screen. Both
 * buttons take an entry from IntroPageNavigationManager, record its value in
 * AppConstants.OptinNavigation under this page's ID and navigate through ScreenManager; the no
 * button first discards one entry and sets optinScreenNoBtnClicked.
 */
package com.welvelia.activities.intropages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GenerateNextId;

public class OptInIntroPage extends BaseIntroPageActivity
{
	ImageButton yesbtn,nobtn;
	private String bmpImgPath;
    public void onCreate(Bundle savedInstanceState) 
	{
		// Any exception during creation or setup is printed and then ends the process through
		// System.exit(0).
		try
		{
			super.onCreate(savedInstanceState);
	        initilisecontrols();
		}catch(Exception e){e.printStackTrace();System.exit(0);}
	}
	
	private void initilisecontrols()
	{
		super.initcontrols();
		int DeviceHeight=ScreenDims.DEVICE_DISPLAY_HEIGHT;
		
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.textlayout);
		// The default background is set first and then replaced by the intro page image if
		// present, else by the custom image, so it remains only when both are null.
		mainLayout.setBackgroundResource(defaultBackgroundImage);
		
		//set the background image 
		if (intropagebackgroundImage != null)
		{
			mainLayout.setBackgroundDrawable(intropagebackgroundImage);	
		}
		else if(custombackgroundImage!=null)
			{
				mainLayout.setBackgroundDrawable(custombackgroundImage);
			}
		
		// Page images are loaded synchronously here on the UI thread, before the HTML that
		// references them is read.
		new DLImage(this).loadHTMLPageImages(introPage.htmlPageID);
		String query_str = "select HTMLData from CM_HTMLPAGE where HTMLPageID="+introPage.htmlPageID;
		DictionaryEntry[][] v = DatabaseHelper.get(query_str);
		
		if(v != null && v.length > 0 && v[0][0].value != null)
		{
			bmpImgPath = v[0][0].value.toString();
		}
		
		// htmldata decides the layout: non-null gives the WebView plus a button row below it, null
		// gives only the buttons.
		final String htmldata = bmpImgPath;
		try
		{
			if(htmldata!=null)
			{
				String HtmlData = Download.LoadHtmlData(htmldata);
				WebView webView = new WebView(this);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVerticalScrollBarEnabled(false);
				webView.setHorizontalScrollBarEnabled(false);
				webView.loadDataWithBaseURL("file://"+ FilesStorage.IMAGES_DIR, HtmlData, "text/html", "utf-8", "");
				// The WebView is 270 pixels shorter than the display, e.g. 530 on an
				// 800-pixel-high screen, leaving space for the button row that is added after this
				// block.
				mainLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenDims.DEVICE_DISPLAY_HEIGHT-270));
			}
			else
			{
				LinearLayout horizontalLayout = new LinearLayout(this);
					horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
					horizontalLayout.setGravity(Gravity.CENTER);
					// Top padding of the display height minus 230 pushes the buttons toward the
					// bottom, e.g. 570 pixels down on an 800-pixel-high screen.
					horizontalLayout.setPadding(0, DeviceHeight-230, 0, 0);
					yesbtn = new ImageButton(this);
					yesbtn.setImageResource(R.drawable.yesbutton);
					yesbtn.setBackgroundResource(0);
					horizontalLayout.addView(yesbtn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					nobtn = new ImageButton(this);
					nobtn.setImageResource(R.drawable.nobutton);
					nobtn.setBackgroundResource(0);
					horizontalLayout.addView(nobtn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					mainLayout.addView(horizontalLayout);
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// This row is built outside the try block, so the buttons are still created when
		// LoadHtmlData throws and the WebView was never added.
		if(htmldata!=null)
		{
			LinearLayout horizontalLayout = new LinearLayout(this);
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
			horizontalLayout.setGravity(Gravity.CENTER);
			// One LayoutParams object with a 1-pixel top margin is shared by both buttons.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 1,0, 0);
			yesbtn = new ImageButton(this);
			yesbtn.setImageResource(R.drawable.yesbutton);
			yesbtn.setBackgroundResource(0);
			horizontalLayout.addView(yesbtn, layoutParams);
			
			nobtn = new ImageButton(this);
			nobtn.setImageResource(R.drawable.nobutton);
			nobtn.setBackgroundResource(0);
			horizontalLayout.addView(nobtn, layoutParams);
			mainLayout.addView(horizontalLayout);
		}
		
		// Both branches above assign yesbtn and nobtn before their listeners are attached below.
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0);
		
		yesbtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The yes path uses the very next intro page entry as its target.
				DictionaryEntry welcomeEntry = IntroPageNavigationManager.getNextIntroPageDicEntry();
				int type=IntroPageNavigationManager.pushScreenReturnType(welcomeEntry);
				//Saving the Opt IN Screen ID & Navigation ID.
				AppConstants.OptinNavigation.put(Long.toString(introPageID), welcomeEntry.value.toString());
				ScreenManager(type);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			}
		});
		
		nobtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The flag is set before navigation starts, so it is already true for whatever
				// screen comes next.
				AppConstants.optinScreenNoBtnClicked = true;
				//skip one intro page entry
				IntroPageNavigationManager.getNextIntroPageDicEntry();
				// The first call's result is thrown away, so this second entry is the target: if
				// successive calls step through the pages opt-in, A, B, then no leads to B while
				// yes leads to A.
				DictionaryEntry welcomeEntry = IntroPageNavigationManager.getNextIntroPageDicEntry();
				//Saving the Opt IN Screen ID & Navigation ID.
				AppConstants.OptinNavigation.put(Long.toString(introPageID), welcomeEntry.value.toString());
				int type=IntroPageNavigationManager.pushScreenReturnType(welcomeEntry);
		        ScreenManager(type);
		        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			}
		});
	}
	
	/**
	 * Saves the banner view response and the customer response info.
	 */
	protected void saveData()
	{
		//record a banner view when a banner is shown
		if(bannerImage!=null)
		{
			int crid = GenerateNextId.getNextCustomerResponseId();
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_VIEW, Long.toString(bannerImage.getId()), crid);
		}
		super.saveCustomerResponseInfo();
	}
}
