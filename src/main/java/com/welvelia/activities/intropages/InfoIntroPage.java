/*
 * Shows an intro page whose HTML is rendered in a WebView. initcontrols adds an empty WebView to
 * the text layout, shows a progress dialog and starts a worker thread. The thread requests the
 * page image when it has no local data, loads the page images, reads HTMLData into bmpImgPath,
 * dismisses the dialog and hands infopage to the UI thread. infopage then fills the WebView from
 * bmpImgPath.
 */
package com.welvelia.activities.intropages;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GenerateNextId;

public class InfoIntroPage extends BaseIntroPageActivity
{
	LinearLayout Mainlayout;	
	WebView webView;
	private String bmpImgPath;
	
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initcontrols();             
    }

	@Override
	public void initcontrols() 
	{
		super.initcontrols();
		webView = new WebView(this);
		Mainlayout=(LinearLayout)findViewById(R.id.textlayout);		
		Progress=ProgressDialog.show(this, "", getResources().getString(R.string.txtLoadingImages),true); 
		
		Thread cap=new Thread()
		{    
			public void run()
			{    
				// A null result from this lookup means the image has no local data, and that is
				// what triggers the download request below.
				DictionaryEntry imageData[][] = DatabaseHelper.get("select LocalImageData from CM_IMAGE where ImageID=(select ImageID from CM_HTMLPAGE_CM_IMAGE where HTMLPageID="+introPage.htmlPageID+")");
			
				//If no Image Local Image path then Download
				if(imageData == null)
				{	
					DictionaryEntry v[][] = DatabaseHelper.get("select ImageID from CM_HTMLPAGE_CM_IMAGE where HTMLPageID="+introPage.htmlPageID);
					if(v != null)
					{
						// Only the first row's ImageID is requested, and the request runs on this
						// worker thread before the page images are loaded.
						CApplicationData.getInstance().downloadContentServices(2, v[0][0].value.toString(), Mainlayout.getContext());
					}
				}	
				new DLImage(InfoIntroPage.this).loadHTMLPageImages(introPage.htmlPageID);
				String query_str = "select HTMLData from CM_HTMLPAGE where HTMLPageID="+introPage.htmlPageID;
				DictionaryEntry[][] v = DatabaseHelper.get(query_str);
				
				if(v != null && v.length > 0 && v[0][0].value != null)
				{
					// bmpImgPath stays null when the page has no HTMLData, and infopage passes
					// it to LoadHtmlData as is.
					bmpImgPath = v[0][0].value.toString();
				}
				Progress.dismiss();
				// Called from the worker thread, runOnUiThread queues infopage behind the rest of
				// initcontrols, so the WebView is already in the layout when infopage fills it.
				runOnUiThread(infopage);
			}
		};
		cap.start();
		
		// With a banner the WebView is 165 pixels shorter than the display, e.g. 800 - 165 = 635
		// on an 800-pixel-high screen; without one it fills the layout.
		if (introPage.showBanner)
			Mainlayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenDims.DEVICE_DISPLAY_HEIGHT-165));
		else if (!introPage.showBanner)
			Mainlayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0);
	}
	
	Runnable infopage=new Runnable()
	{	
		@Override
		public void run() 
		{
			String htmldata = bmpImgPath;
			try 
			{
				String HtmlData = Download.LoadHtmlData(htmldata);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVerticalScrollBarEnabled(false);
				webView.setHorizontalScrollBarEnabled(false);
				webView.loadDataWithBaseURL("file://"+ FilesStorage.IMAGES_DIR, HtmlData, "text/html", "utf-8", "");
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Saves the banner view response and the customer response info.
	 */
	protected void saveData()
	{
		//record a banner view when a banner is shown
		if(bannerImage!=null)
		{
			// A fresh customer response ID is taken for each banner view row.
			int crid = GenerateNextId.getNextCustomerResponseId();
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_VIEW, Long.toString(bannerImage.getId()), crid);
		}
		super.saveCustomerResponseInfo();
	}
}
