/*
 * Shows a promotion intro page with HTML in a WebView, an optional buy-it button that opens the
 * click-through URL, a barcode that appears when the page is touched, and a toast telling when the
 * promotion expires. onCreate sets up fields and posts show(), which adds the hidden barcode,
 * reads HTMLData and creates, but does not start, the loader thread cap. onResume later shows a
 * loading popup and starts cap once. cap loads the page images, requests a missing background
 * image and hands promopage to the UI thread. promopage builds the WebView, places the buy-it
 * button, dismisses the popup and shows the expiry toast.
 */
package com.welvelia.activities.intropages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.HTMLPageRow;
import com.welvelia.dataaccess.db.row.ImageRow;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.XCOToast;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PromoIntroPage extends BaseIntroPageActivity
{	
	LinearLayout Mainlayout; 	
	CHTMLPage htmlPage; 
	private RelativeLayout BarcodeImage;
	private String imgPath = null;	
	private Drawable BarcodeImg;
	/**
	 * Keeps cap from being started twice; it is set when cap starts and also when buy-it is
	 * clicked.
	 */
	private boolean isThreadStarted = false; 
	private PopupWindow RemoveWindow;
	ImageButton btn_buyit;	 
	LinearLayout.LayoutParams layoutParams; 
	Thread cap; 
	private WebView webView; 
	private String bmpImgPath;
	private ImageView barcodeImage; 
	String htmldata; 
	int height,width; 
	
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
	   		initilisecontrols();
		}catch(Exception e){e.printStackTrace();System.exit(0);}
	}
	
	private void initilisecontrols() 
	{
		super.initcontrols();   
		System.gc();
		
		// height becomes the buy-it top margin when there is no HTML and width the barcode's left
		// margin, e.g. an 800 by 480 display gives height 350 and width 90.
		height = (ScreenDims.DEVICE_DISPLAY_HEIGHT - 450);
		width  = (ScreenDims.DEVICE_DISPLAY_WIDTH/2 - 150);
		Mainlayout=(LinearLayout)findViewById(R.id.textlayout);
		htmlPage = HTMLPageRow.getHTMLPage(introPage.htmlPageID);
		
		btn_buyit= new ImageButton(this);
		btn_buyit.setImageResource(R.drawable.buyit);
		btn_buyit.setBackgroundDrawable(null);
		
		if(introPage.clickThruURL==null)		
			btn_buyit.setVisibility(View.GONE);		
		
		BarcodeImage = new RelativeLayout(this);
		Runnable promo = new Runnable() 
		{
			@Override
			public void run()
			{
				show();
			}
		};
		
		Handler handler = new Handler();
		// Posting delays show() until after onCreate returns, and because this post is queued
		// before onResume's 100 ms delayed one, cap already exists when Resumethread starts it.
		handler.post(promo);
		
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0);
	}	
	
	public void show()
	{ 
			barcodeImage = new ImageView(this);
			Barcode();
			
			barcodeImage.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// Tapping the barcode hides it again; INVISIBLE keeps its space in the
					// overlay, unlike the GONE it starts with.
					barcodeImage.setVisibility(View.INVISIBLE);
					
				}
			});
			layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		   
		    // cap is only created here; onResume starts it.
		    cap=new Thread()
			{
					public void run()
					{    
						new DLImage(PromoIntroPage.this).loadHTMLPageImages(introPage.htmlPageID);
						if(htmlPage != null && htmlPage.backgroundImageID != 0)
						{
							if(ImageRow.getImage(htmlPage.backgroundImageID) == null)
							{
								// A download is requested only for a non-zero background image ID
								// that has no image row yet.
								CApplicationData.getInstance().downloadContentServices(2, Long.toString(htmlPage.backgroundImageID), progressBar.getContext());
								
							}
						}
						runOnUiThread(promopage);
					}
			 };
			
			String query_str = "select HTMLData from CM_HTMLPAGE where HTMLPageID="+introPage.htmlPageID;
			DictionaryEntry[][] v = DatabaseHelper.get(query_str);
			
			if(v != null && v.length > 0 && v[0][0].value != null)
			{
				bmpImgPath = v[0][0].value.toString();
			}
			htmldata = bmpImgPath;   
			
			// Without a click-through URL the button was already set to GONE, so no listener is
			// needed.
			if(introPage.clickThruURL!=null)
			{
			btn_buyit.setOnClickListener(new View.OnClickListener() 
			{	
					@Override
					public void onClick(View v)
					{
						// Setting the flag stops onResume from starting cap again when the user
						// comes back from ShowWebView.
						isThreadStarted = true;						
						AppConstants.buyBtn = true;						
						Intent intent=new Intent();
						intent.setClass(getApplicationContext(), ShowWebView.class);
						intent.putExtra("WebContent", introPage.clickThruURL);						
						startActivity(intent);					
						overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
						
					}
				});	
			}
	}
	Runnable promopage =new Runnable()
	{
		@SuppressWarnings("static-access")
		public void run()
		{	
			webView = new WebView(PromoIntroPage.this);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setClickable(true); 
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			// The WebView is 100 pixels shorter than the display, e.g. 700 on an 800-pixel-high
			// screen.
			Mainlayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenDims.DEVICE_DISPLAY_HEIGHT-100));
			
			webView.setOnTouchListener(new View.OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{					
					barcodeImage.setVisibility(View.VISIBLE);
					// Returning false leaves the touch unconsumed, so the WebView still receives
					// it while the barcode is shown.
					return false;
				}
			});
	    
			if(htmldata!=null)
			{
				try 
				{
					String HtmlData = Download.LoadHtmlData(htmldata);
					webView.loadDataWithBaseURL("file://"+ FilesStorage.IMAGES_DIR, HtmlData, "text/html", "utf-8", "");				
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				if(introPage.showBanner)
				{					
					// Without HTML the buy-it button is pushed down by height, 20 pixels less when
					// a banner is shown: with height 350 the margins are 330 or 350.
					layoutParams.setMargins(0, height-20, 0, 0); 
				}
				else
				{					
					layoutParams.setMargins(0, height, 0, 0); 
				}
			}
			
			//Dismiss the loading popup.
			RemoveWindow.dismiss();
			
			// The button is added after the WebView, so it sits below it in the layout.
			Mainlayout.addView(btn_buyit, layoutParams);
			
			// A value of zero or less means no toast is shown.
			long numMillis = IntroPageRow.numMillisThisPromoIsValid(introPageID, CApplicationData.getInstance().getProgramId());
			if ( numMillis > 0)
			{
				String duration = null; 
				// The units cascade by integer division, e.g. 90,000,000 ms gives 90000 s, 1500
				// min, 25 h and 1 day, so the text is "in 1 day(s)".
				long seconds = numMillis / 1000;
				long minutes = seconds / 60;
				long hours = minutes / 60;
				long days = hours / 24;
				if (minutes < 1) 
				{
					duration = "in " + seconds + " seconds";
				}
				else if (hours < 1)
				{
					duration = "in " + minutes + " minute(s)";
				}
				else if (days < 1)
				{
					// Remaining minutes are minutes minus whole hours, e.g. 5,400,000 ms gives 90
					// min and 1 h, so the text is "in 1 hour(s) 30 minute(s)".
					duration = "in " + hours + " hour(s) " + (minutes - hours * 60) + " minute(s)";
				}
				else if (days < 7)
				{
					duration = "in " + days + " day(s)";
				}
				else 
				{
					// At seven days or more, the expiry moment is now plus numMillis, shown as
					// weekday, month and day.
					Date expirationDate = new Date(new Date().getTime() + numMillis);
					SimpleDateFormat formatter = new SimpleDateFormat ("EEE MMM dd");
					duration = "on " + formatter.format(expirationDate, new StringBuffer(), new FieldPosition(0)).toString();
				}
				
				// Every branch above assigns duration, so this holds whenever numMillis is
				// positive.
				if(duration != null)
				{
					XCOToast.show(PromoIntroPage.this, "This promotion expires " + duration, 150);
				}
			}
		}
	};
	
	/**
	 * Loads the barcode image of this intro page and adds it, hidden, to the content view.
	 */
	public void Barcode() 
	{
		// When the query finds nothing, imgPath keeps its earlier value, and no view is added
		// while that value is null.
		String sqlQryForBannerImage =  "SELECT BarCodeImage from CM_INTROPAGE where IntropageID = " + introPageID;
		DictionaryEntry[][] v = DatabaseHelper.get(sqlQryForBannerImage);
		if (v != null && v.length > 0 && v[0][0].value != null)
		{
			imgPath = v[0][0].value.toString();
		}

		if (v != null && imgPath != null) 
		{
			// The barcode starts GONE and is offset width pixels from the left and half the
			// display height minus 100 from the top, e.g. 90 and 300 on an 800 by 480 display.
			BarcodeImg = BitmapDrawable.createFromPath(imgPath);
			barcodeImage.setImageDrawable(BarcodeImg);
			barcodeImage.setVisibility(View.GONE);
			params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(this.width, (ScreenDims.DEVICE_DISPLAY_HEIGHT/2-100), 0, 0);			
			BarcodeImage.addView(barcodeImage, params);
			// addContentView lays the barcode container over the existing content instead of
			// replacing it.
			addContentView(BarcodeImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
		
	private void showpopup()
	{
 		LayoutInflater inflater = getLayoutInflater();		//Creating Layout inflater
 		View mView = inflater.inflate(R.layout.progress,(ViewGroup)findViewById(R.id.clearPopupLL)); //Inflating the layout of Progress dialog		 
 		// The popup is a focusable 220 by 80 window; a y of (display height - 80)/2 centres it
 		// vertically, e.g. 360 on an 800-pixel-high screen.
 		RemoveWindow = new PopupWindow(mView,220,80,true); // Initializing the popup window , Passing width and height
 		RemoveWindow.setAnimationStyle(android.R.style.Animation_Dialog); 
 		RemoveWindow.showAtLocation(mView,Gravity.TOP,0,((ScreenDims.DEVICE_DISPLAY_HEIGHT-80)/2));  // showing the popup vertically centred
	}
	
	@Override
	public void onResume() 
	{ 
		super.onResume();
		Runnable Resumethread = new Runnable() 
		{
			@Override
			public void run()
			{
				// This runs 100 ms after every resume, but the flag lets it show the popup and
				// start cap only the first time.
				if(isThreadStarted == false)
				{
					showpopup();
					cap.start();
					isThreadStarted = true;
				}			
			}
		};
		
		Handler handler = new Handler();
		handler.postDelayed(Resumethread, 100);
	}	
}
