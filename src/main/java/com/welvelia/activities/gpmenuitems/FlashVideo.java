/*
 * Shows a stream in a full-screen WebView through a bundled HTML player page, after hiding the tab
 * bar's header layouts. The stream URL and file name come from the launching Intent's extras and
 * are joined into the page's query string.
 */
package com.welvelia.activities.gpmenuitems;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.welvelia.zaldevel.R;

public class FlashVideo extends TabBar {
	LinearLayout llTitle, llMiddle;
	RelativeLayout rlSubTitLay;
	private static final String TAG = FlashVideo.class.getSimpleName(); 
	/**
	 * pageBackgroundType is assigned before super.onCreate, so the value is already in place when
	 * TabBar.onCreate runs.
	 */
	public void onCreate(Bundle icicle) {

		pageBackgroundType = 0;
		// getExtras() must be non-null here; if either extra is absent, string concatenation below
		// inserts the word null.
		String streamURL = getIntent().getExtras().getString("StreamURL");
		String fileName = getIntent().getExtras().getString("FileName");
		super.onCreate(icicle);
		// These lookups run after super.onCreate; findViewById returns null until a content view
		// is set.
		RelativeLayout absTabLayout = (RelativeLayout)findViewById(Base.BASE_LAYOUT_ID);
		absTabLayout.setVisibility(View.GONE);
		llTitle = (LinearLayout) findViewById(R.id.titlay);
		llTitle.setVisibility(View.GONE);
		rlSubTitLay = (RelativeLayout) findViewById(R.id.subtitlay);
		rlSubTitLay.setVisibility(View.GONE);


		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		WebView webView = new WebView(this);	
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		// Lets the player page embed plugin content.
		webSettings.setPluginState(PluginState.ON);

		// Fully transparent, so whatever is behind the WebView shows through.
		webView.setBackgroundColor(0x00000000);
		String xcovideoPlayerURL = "file:///android_asset/xcoindex.html?Stream="+streamURL+"/"+fileName;
		Log.i(TAG, "Flash Video - StreamURL:" + xcovideoPlayerURL);
		webView.loadUrl(xcovideoPlayerURL);
		llMiddle.addView(webView,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

	}

}
