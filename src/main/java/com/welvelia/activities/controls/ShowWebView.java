/*
 * Shows a URL from the launching intent in a JavaScript-enabled WebView and keeps every link
 * navigation inside that view. Toolbar buttons go back, go forward and reload. A progress
 * indicator is hidden when a page finishes. The done button closes the screen with an animation
 * chosen from shared AppConstants flags, then clears those flags.
 */
package com.welvelia.activities.controls;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.zaldevel.R;

public class ShowWebView extends Activity{

	private static final String TAG = ShowWebView.class.getSimpleName();
	private WebView webView;
	private TextView textURL;
	private ImageButton donebtn,refreshbtn,leftbtn,righthbtn,zoominbtn,zoomoutbtn;
	private ProgressBar progressLabel;
	public String clickThruURL;
	private long menuItemID = 0; 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of the next line.
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// The initial scale is a percentage, so pages open at 32 percent of their size. This works
		// together with the wide viewport and narrow-column layout set above.
		webView.setInitialScale(32);
		// The launching intent must carry extras holding a "WebContent" URL string, because
		// getExtras() returns null when there are none. A missing MenuItemID key reads as 0.
		clickThruURL = getIntent().getExtras().getString("WebContent");
		menuItemID = getIntent().getExtras().getLong("MenuItemID");
		textURL = (TextView)findViewById(R.id.URLText);
		donebtn = (ImageButton)findViewById(R.id.donebutton);
		refreshbtn = (ImageButton)findViewById(R.id.refreshbutton);
		zoominbtn = (ImageButton)findViewById(R.id.zoomin);
		zoomoutbtn = (ImageButton)findViewById(R.id.zoomout);
		righthbtn = (ImageButton)findViewById(R.id.rightbutton);
		leftbtn = (ImageButton)findViewById(R.id.leftbutton);
		progressLabel = (ProgressBar)findViewById(android.R.attr.theme);
		LinearLayout leftbtnlayout= (LinearLayout)findViewById(R.id.leftbtnlayout);
		LinearLayout rightbtnlayout= (LinearLayout)findViewById(R.id.rightbtnlayout);
		leftbtnlayout.setBackgroundDrawable(null);
		rightbtnlayout.setBackgroundDrawable(null);

		textURL.setText(clickThruURL);
		// Leaves 40 px beside the label, so a 480 px wide display gives a 440 px label.
		// Single-line keeps a long URL to one row.
		textURL.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-40);
		textURL.setHeight(20);
		textURL.setTypeface(Typeface.DEFAULT);
		textURL.setTextColor(Color.GRAY);
		textURL.setSingleLine();

		// The custom zoom buttons stay hidden, and zooming goes through the built-in controls
		// switched on at the end of onCreate.
		zoominbtn.setVisibility(View.INVISIBLE);
		zoomoutbtn.setVisibility(View.INVISIBLE);
		LinearLayout midbarbtn = (LinearLayout)findViewById(R.id.midbarbutton);
		midbarbtn.setBackgroundDrawable(null);

		donebtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				
			// overridePendingTransition must follow finish() directly to replace the exit
			// animation. A banner or buy-button origin gets the push-up pair and anything else
			// slides sideways. Both flags are cleared afterwards, so the next close uses the slide
			// unless a flag is set again.
			finish();
					if(AppConstants.isBannerClicked) {
						overridePendingTransition(R.anim.push_up_out1,
								R.anim.push_up_in1);
					} 
					else if(AppConstants.buyBtn)
					{
						overridePendingTransition(R.anim.push_up_out1,R.anim.push_up_in1);
					}
					else {
						overridePendingTransition(R.anim.slide_right1,
						R.anim.slide_left1);
					}AppConstants.isBannerClicked=false;
					AppConstants.buyBtn=false;
			}
		});

		// Forward and back are bound both to the icons and to their surrounding layouts, so a tap
		// anywhere in either area navigates.
		righthbtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				webView.goForward();
			}
		});
		rightbtnlayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				webView.goForward();
			}
		});

		leftbtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				webView.goBack();
			}
		});
		leftbtnlayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				webView.goBack();
			}
		});
		// The indicator is shown once here and hidden on the first finished page, so later
		// navigations don't show it again.
		progressLabel.setVisibility(View.VISIBLE);
		webView.setWebViewClient(new WebViewClient(){
			// Loading the URL in this same view and returning true keeps every clicked link inside
			// this WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				Log.i(TAG, "Processing webView url click:" + url);
				view.loadUrl(url);
				return true;
			} public void onPageFinished(WebView view, String url){
				Log.i(TAG,"Finished loading URL: " +url);
				progressLabel.setVisibility(View.GONE);

			}});

		refreshbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// getUrl() can be null before any page has loaded, so reload falls back to the URL
				// from the intent.
				String Url=webView.getUrl();
				if(Url==null) Url=clickThruURL;
				webView.loadUrl(Url);
			}
		});
		Log.e(TAG, "Show URL:" + clickThruURL);
		webView.loadUrl(clickThruURL);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	}



}
