/*
 * Shows one player's profile inside the tab screen. onCreate reads the player's row by the
 * "PlayerID" intent extra and the organization ID, clears the shared appData.m_Player vector and
 * lets PlayerDatabaseParser refill it, then builds the screen from element 0. The screen has a
 * title and subtitle, optional blog, stats and guide buttons that open other activities, a scaled
 * photo, up to eight label/value rows, and HTML from player.otherInfo shown in a WebView. Because
 * m_Player is shared, other screens that read it afterwards see only this player. onDestroy
 * recycles the one bitmap kept alive for the photo.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPlayer;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.parsers.PlayerDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GuideSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class show player details
 */
public class PlayerDetails extends TabBar {
	private TextView tvTitle;
	private TextView tvSubtitle;
	private RelativeLayout rlSubtitle;
	private LinearLayout llMiddle;
	private ImageButton ibTweet;
	private ImageButton ibSignal;
	private ImageButton ibButton_guide;
	private Drawable IconImg;
	/**
	 * Shorthand for the LinearLayout size constants used when the views are built by hand below.
	 */
	private int fp=LinearLayout.LayoutParams.FILL_PARENT;
	private int wr=LinearLayout.LayoutParams.WRAP_CONTENT;
	private CPlayer player;
	private Bitmap bmp = null;
	/**
	 * Kept as a field because onDestroy needs it to recycle the bitmap shown by the photo
	 * ImageView.
	 */
	private Bitmap scaledBitmap = null; // bitmap after resizing
	private static final Typeface typeface = null;
	private CApplicationData appData = CApplicationData.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// Assigned before super.onCreate runs, so the base TabBar setup already sees this
			// background type.
			this.pageBackgroundType = 0;
			super.onCreate(savedInstanceState);			
		} catch (Exception e) {
			// If the base screen cannot be built, the whole process exits instead of showing a
			// partial page.
			System.exit(0);
		}
		super.showHighlightedTab(TabBar.tabIndex);

		ScrollView sv = (ScrollView)findViewById(R.id.sv);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);

		// The id comes from the caller's "PlayerID" extra and is only used to build the single-row
		// query below.
		long playerid = this.getIntent().getExtras().getLong("PlayerID");
		super.showHighlightedTab(TabBar.tabIndex);

		Button backBtn = (Button)findViewById(R.id.backbtn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setText(R.string.txtBack);
		backBtn.setBackgroundResource(R.drawable.backbtnsmall);

		

		// The query string is built from the organization ID and the player id, so it should
		// return at most this one player.
		DictionaryEntry[][] PlayerData = DatabaseHelper.get("SELECT * FROM CMTEAM_PLAYER WHERE ORGANIZATIONID = "+appData.appSettings.getOrganizationID() +" and PlayerId="+playerid);
		if(appData.m_Player != null) {
			// m_Player is cleared before parsing so that elementAt(0) below is the row just read,
			// not a leftover from the roster screen.
			appData.m_Player.clear(); 
		}
		new PlayerDatabaseParser(PlayerData);


		// retrieve player details
		this.player = appData.m_Player.elementAt(0);
		tvTitle = (TextView)findViewById(R.id.maintitle);

		// The title leaves 120 pixels of the display width free for the back button and the tab
		// bar edges.
		tvTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-120);
		tvTitle.setSingleLine(true);
		
		if (player.playerNumber == null) player.playerNumber = "";
		// Make appropriate name for the player.
		String name = player.firstName+" "+player.lastName;

		tvTitle.setText(name);
		int titleLength = name.length();
		// The font shrinks as the name gets longer: 10 to 16 characters get 20, 17 to 22 get 18,
		// and 23 to 27 get 15. A 16-character name matches the first branch, so it gets 20. Names
		// outside these ranges keep the layout's default size.
		if(10<=titleLength && titleLength<=16)
			tvTitle.setTextSize((float)20);
		else if(16<=titleLength && titleLength<=22)
			tvTitle.setTextSize((float)18);
		else if(23<=titleLength && titleLength<=27)
			tvTitle.setTextSize((float)15);

		// Set layout for subtitle.
		rlSubtitle = (RelativeLayout)findViewById(R.id.subtitlay);
		rlSubtitle.setGravity(Gravity.CENTER_VERTICAL);

		tvSubtitle = (TextView)findViewById(R.id.subtitle);
		tvSubtitle.setGravity(Gravity.CENTER);
		tvSubtitle.setPadding(0, 2, 0, 0);


		if(player.playerNumber != null)
			tvSubtitle.setText(player.playerNumber);
		else
			tvSubtitle.setVisibility(View.GONE);


		llMiddle = (LinearLayout)findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(0);
		if(llMiddle.getChildCount() != 0)
			llMiddle.removeAllViews();


		/////////////////////////////
		// Tweeter Post Button
		////////////////////////////
		LinearLayout llTweet = new LinearLayout(this);
		llTweet.setLayoutParams(new LayoutParams(wr, wr));
		llTweet.setPadding(10, 2, 0, 0);
		// The holder is added even when no tweet button is created, so the signal holder's padding
		// is still measured from the left edge.
		this.rlSubtitle.addView(llTweet);

		// The button appears only when a blog URL is present, and the URL is passed to ShowWebView
		// as "WebContent".
		if (player.blogURL != null) {			
			ibTweet = new ImageButton(this);
			ibTweet.setBackgroundResource(R.drawable.button_tweet);
			ibTweet.setLayoutParams(new LayoutParams(wr, wr ));
			ibTweet.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent Tweet_intent = new Intent(PlayerDetails.this,ShowWebView.class);
					Tweet_intent.putExtra("WebContent", player.blogURL);
					startActivity(Tweet_intent);
					overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
				}				
			});
			llTweet.addView(ibTweet);
			rlSubtitle.setVisibility(View.VISIBLE);
		}
		



		/////////////////////////////
		// Signal Button 		
		////////////////////////////
		LinearLayout llSignal = new LinearLayout(this); 
		llSignal.setLayoutParams(new LayoutParams(wr, wr));
		// A left padding of 50 places the stats button to the right of the tweet button, because
		// both holders sit at the RelativeLayout's origin.
		llSignal.setPadding(50, 2, 0, 0);
		this.rlSubtitle.addView(llSignal);

		if (player.statsURL != null) {
			ibSignal = new ImageButton(this);
			ibSignal.setBackgroundResource(R.drawable.button_signal);
			ibSignal.setLayoutParams(new LayoutParams(wr,wr));
			ibSignal.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent Tweet_intent = new Intent(PlayerDetails.this,ShowWebView.class);
					Tweet_intent.putExtra("WebContent", player.statsURL);
					startActivity(Tweet_intent);
					overridePendingTransition(R.anim.slide_left,R.anim.slide_right);					
				}				
			});
			llSignal.addView(ibSignal);
			rlSubtitle.setVisibility(View.VISIBLE);
		}
		


		/////////////////////////////
		//Guide Button
		////////////////////////////
		LinearLayout llButton_guide = new LinearLayout(this);
		llButton_guide.setLayoutParams(new LayoutParams(wr, wr));
			if(player.blogURL==null) {
				llButton_guide.setPadding(ScreenDims.DEVICE_DISPLAY_WIDTH-160, 0, 0, 0);
			} else {
				llButton_guide.setPadding(ScreenDims.DEVICE_DISPLAY_WIDTH-185, 0, 0, 0);
		}


		if(player.guideID != 0) 
		{	
			LinearLayout llButton_guide1 = new LinearLayout(this);
			llButton_guide1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// The padding is measured from the display width, which keeps the guide button near
			// the right edge: on a 480-pixel display it starts at 380.
			llButton_guide1.setPadding(ScreenDims.DEVICE_DISPLAY_WIDTH-100, 2, 0, 0);
			ibButton_guide = new ImageButton(this);
			// GuideSupport maps the guide ID to a drawable, and the same ID is passed to ShowGuide
			// when the button is tapped.
			int guideButtonImageId = GuideSupport.getGuideDrawableImageId(player.guideID);
			ibButton_guide.setBackgroundResource(guideButtonImageId);
			ibButton_guide.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ibButton_guide.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent moredetails_intent = new Intent(PlayerDetails.this,ShowGuide.class);
					moredetails_intent.putExtra("GuideID", player.guideID);
					startActivity(moredetails_intent);
					overridePendingTransition(R.anim.slide_left,R.anim.slide_right);			
				}				
			});
			llButton_guide1.addView(ibButton_guide);
			this.rlSubtitle.addView(llButton_guide1);
			rlSubtitle.setVisibility(View.VISIBLE);
		} 		

		/**
		 * Player Details
		 */
		LinearLayout llPlayerData = new LinearLayout(this);
		llPlayerData.setLayoutParams(new LayoutParams(wr, fp));
		llPlayerData.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout llImage = new LinearLayout(this);
		// The photo column has a fixed size of 100 by 150, and the scaled image below is bounded
		// by 110 by 155.
		llImage.setLayoutParams(new LayoutParams(100,150)); 
		llImage.setPadding(4, 10, 0, 0);
		DLImage dli = new DLImage(this);
		String iconPath = dli.getPath(player.thumbnailImageFN);
		System.gc();
        if(bmp!=null && !bmp.isRecycled()) {
			bmp.recycle();				
        }
        bmp = null;
		// decodeFile returns null for a missing or unreadable file. In that case the photo column
		// is not added, and the data rows start at the left.
		bmp = BitmapFactory.decodeFile(iconPath); 		

		if(bmp != null){
			// Resize the bitmap to fit into the photo area keeping its aspect ratio
			int height = bmp.getHeight();
			int width = bmp.getWidth();
			float HEIGHT = 155;
			float WIDTH = 110;
			float scale;
			// The smaller of the two ratios is used, so the image fits both bounds. For a 200-wide
			// by 300-tall photo, 155/300≈0.517 is less than 110/200=0.55, so the height ratio is
			// used and the result is 103 by 155.
			if (HEIGHT / height > WIDTH / width) {
				// scale to fit width
				scale = WIDTH / width;
			} else {
				// scale to fit height
				scale = HEIGHT / height;
			}
			height = (int) (height * scale);
			width = (int) (width * scale);
			scaledBitmap = null;
			scaledBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
			// The unscaled source is released right away unless it is scaledBitmap itself; only scaledBitmap stays
			// alive and is recycled in onDestroy.
			if (scaledBitmap != bmp) bmp.recycle();
			IconImg = new BitmapDrawable(scaledBitmap);
			ImageView imPhoto = new ImageView(this);
			imPhoto.setImageDrawable(IconImg);
			llImage.addView(imPhoto);
			llPlayerData.addView(llImage);
		}


		LinearLayout llDataTitles =  new LinearLayout(this);
		llDataTitles.setOrientation(LinearLayout.VERTICAL);
		llDataTitles.setPadding(5, 5, 0, 0);


		String ageField = null;
		if(player.birthDate !=null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date d = null;
			try
			{
				d = sdf.parse(player.birthDate);
			}
			catch(Exception ex){}
			SimpleDateFormat sdfMonthDay = new SimpleDateFormat("MMM dd");
			if(d!=null)
			{
		
				String bornDate =sdfMonthDay.format(d);
				Calendar c = Calendar.getInstance();
				// Date.getYear returns the year minus 1900, so this gives the difference in whole
				// years. One year is subtracted when the birth month is still ahead of the current
				// month: a difference of 30 with a birth month of 8 in month 3 gives 29.
				Integer intAge = c.get(Calendar.YEAR)-1900-d.getYear(); 		
		    	int cm = c.get(Calendar.MONTH)+1;
		    	if(cm<d.getMonth()+1) 
		    		intAge = intAge -1;
		    	String age = intAge.toString();
		    	ageField = age +" B'day "+bornDate;
			}			
		}
		// Data and Titles are parallel arrays of 11 entries matched by index. ageField stays null
		// when the birth date is missing or cannot be parsed, which drops the Age row.
		String[] Data = {player.position,player.joinedTeamDate,player.college,player.homeTown,ageField,player.height,player.weight,player.customField1,player.customField2,player.customField3,player.customField4};
		String[] Titles = { getResources().getString(R.string.Position), getResources().getString(R.string.Signed),getResources().getString(R.string.College),getResources().getString(R.string.Born),getResources().getString(R.string.Age),getResources().getString(R.string.Height),getResources().getString(R.string.Weight),programConfig.playerCustomField1Label,programConfig.playerCustomField2Label,programConfig.playerCustomField3Label,programConfig.playerCustomField4Label};

		int j = 0;
		for(int i=0; i<Titles.length; i++)
		{
			if(Data[i] != null && Titles[i] != null) 
			{
				// j counts only pairs where both label and value are present. Once j reaches 9 the
				// loop keeps running but adds no more rows, so at most eight rows are shown.
				j++;
				if(j < 9) // at most 8 items
				{	
					LinearLayout llTitleData = new LinearLayout(this);
					llTitleData.setOrientation(LinearLayout.HORIZONTAL);
					llTitleData.setGravity(Gravity.LEFT);
					llDataTitles.addView(llTitleData);


					TextView tvTitles = new TextView(this);
					tvTitles.setLayoutParams(new LayoutParams(60, wc));
					// A trailing colon in a label is removed before ": " is added, so "Height:"
					// and "Height" both show as "Height: ".
					if(Titles[i]!=null &&  Titles[i].endsWith(":"))
						Titles[i] = Titles[i].substring(0, Titles[i].length() - 1);
					tvTitles.setText(Titles[i] + ": ");
					tvTitles.setTextSize((float)14);
					tvTitles.setTextColor(Color.BLACK);
					tvTitles.setGravity(Gravity.RIGHT);
					llTitleData.addView(tvTitles);

					TextView tvData = new TextView(this);
					tvData.setLayoutParams(new LayoutParams(140, wc));
					tvData.setPadding(5, 0, 0, 0);

					tvData.setTextSize((float)14);
					tvData.setTextColor(Color.BLACK);
					tvData.setGravity(Gravity.LEFT);
					tvData.setText(Data[i]);
					llTitleData.addView(tvData);

				}
			}
		}
		llPlayerData.addView(llDataTitles);
		llMiddle.addView(llPlayerData);


		// Retrieve HTML content on data file name (custom HTML content)
		String HtmlData = null;
		// If loading fails, HtmlData stays null, and the WebView below gets null content instead
		// of the page failing.
		try{HtmlData = Download.LoadHtmlData(player.otherInfo);}catch(Exception e){}
		
		WebView webView = new WebView(this);
		webView.setBackgroundColor(0);
		// The images directory is used as the base URL so that relative image paths in the custom
		// HTML load from local storage.
		webView.loadDataWithBaseURL("file://"+FilesStorage.IMAGES_DIR, HtmlData, "text/html", "utf-8", "");

		llMiddle.addView(webView,new LinearLayout.LayoutParams(fp, wr)); 	
		TextView text = new TextView(this);
		// An empty 100-pixel view at the bottom keeps the last content clear of the screen's lower
		// edge when scrolled to the end.
		text.setHeight(100);
		llMiddle.addView(text);
	}//onCreate




	@Override
	public void onDestroy() {		
		super.onDestroy();
		// scaledBitmap is shown by the photo ImageView for the whole life of the activity, so it is
		// recycled only here.
		if(scaledBitmap!=null && !scaledBitmap.isRecycled()) {
			scaledBitmap.recycle();
		}
		this.finish();

	}

}
