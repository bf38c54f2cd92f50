/*
 * Looks up one Twitter user by the screen name in the intent extras and shows their profile. It
 * clears CApplicationData's tweetuserdetailsVector, parses the users/show XML reply through
 * ParseTwitterUserDetails, and then takes the vector's first entry. Any parse failure is only
 * printed, and the screen is still built, from an empty details object if nothing was found. It
 * then builds a grey header with avatar, screen name and full name, and a white card with the
 * description. It adds a clickable URL and a location to the card only when those fields are
 * non-null.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTwitterUserDetails;
import com.welvelia.dataaccess.xmlparsers.ParseTwitterUserDetails;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TweetUserDetails extends TabBar
{
	LinearLayout llTitle,llMain, llMiddle, llNameTime, llImageName, llSubtitle, llBody, llMiddleBody ;
	ImageButton ibTeamTweets, ibReTweet, ibReply; 
	TextView tvTitle, tvName, tvFullName, tvText, tvUrl,tvLink, tvLocation;
	ImageView ivPerson;
	Button btnBack;
	String url, tinyurl, location ,Content, AuthorName;
	Typeface tf = null;
	/**
	 * userDetails is a field so the URL click handler, which runs after onCreate returns, can
	 * still read _Url.
	 */
	private CTwitterUserDetails userDetails ;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
		}
		catch (Exception exception)
		{
			System.exit(0);
		}
		// These are the two extras that Tweet puts when its author name or avatar row is tapped.
		AuthorName = getIntent().getExtras().getString("AuthorName");
	 	String fullName = getIntent().getExtras().getString("FullName");
	 	// The vector is cleared first, so a failed lookup cannot show an earlier user's entry.
	 	// Reading the cleared vector throws, which leaves the empty details object.
	 	CApplicationData.getInstance().tweetuserdetailsVector=null;
        XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);        
            try {
			    	Log.e("====================AUTHOR NAME=======================",AuthorName);
			    	// The screen name is appended as given. For AuthorName "heat", the
			    	// query ends in "screen_name=heat".
			    	// The Twitter host is Twitter API ME's setting (system property twitterapime.host).
			    	parser.parse(com.twitterapime.io.HttpRequest.baseUrl() + "/1/users/show.xml?screen_name="+AuthorName,new ParseTwitterUserDetails(this),this);	       			
			} catch (ParserConfigurationException e) {
				// Each failure is only printed. onCreate carries on and builds the screen from
				// whatever the vector holds afterwards.
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (FactoryConfigurationError e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	    
        			// Falls back to an empty details object when nothing was parsed
        			try {
        				// userDetails is created before the lookup so that a null or empty vector leaves
        				// an empty but non-null object. Every userDetails field check below depends on
        				// that.
        				userDetails = new CTwitterUserDetails();
        				// Only index 0 is used; any further entries are ignored.
        				userDetails  = CApplicationData.getInstance().tweetuserdetailsVector.elementAt(0);        						 		
        				  
        			} catch (Exception e) {
        				}
        	 llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
             // The page, header and middle area are light grey, so the white body card below
             // stands out.
             llMain.setBackgroundColor(Color.LTGRAY);
            llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
	    	  
	    	  RelativeLayout absTabLayout = (RelativeLayout) this.findViewById(Base.BASE_LAYOUT_ID);
	          absTabLayout.setVisibility(View.GONE);
	    	  	    	  
	    	  llTitle=(LinearLayout)findViewById(R.id.titlay);
	    	  llTitle.setGravity(Gravity.CENTER_VERTICAL);           
	                     		           
	    	  Button backBtn = (Button)this.findViewById(R.id.backbtn);
	    	  // Unlike Tweet, the back button always shows the fixed txtBack string instead of the
	    	  // previous page's title.
	    	  backBtn.setVisibility(View.VISIBLE);
	    	  backBtn.setText(R.string.txtBack);

	    	  TextView tvTitle = (TextView)this.findViewById(R.id.maintitle);
	    	  // The title bar shows the screen name, while the header below repeats it beside the
	    	  // full name.
	    	  tvTitle.setText(AuthorName);
	    	    	  
	    	  ImageButton nxtBtn=(ImageButton)this.findViewById(R.id.nextbtn);
	    	  nxtBtn.setVisibility(View.GONE);
	    	    
              findViewById(R.id.subtitlay).setVisibility(View.GONE);
	          
	    	  llMiddle=(LinearLayout)findViewById(R.id.llMiddle);
	          llMiddle.setBackgroundColor(Color.LTGRAY);	    	     
	                  
	          
	          llNameTime = new LinearLayout(this);
	      	  llNameTime.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	      	  llNameTime.setBackgroundColor(Color.LTGRAY);
	      	  // The vertical orientation stacks the screen name above the full name, to the right
	      	  // of the avatar.
	      	  llNameTime.setOrientation(LinearLayout.VERTICAL);
	      	  llNameTime.setPadding(10, 0, 0, 0);
	          
	      	  tvName = new TextView(this);
	      	  tvName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	      	  tvName.setTextSize(18);
	      	  tvName.setTextColor(Color.BLACK);
	      	  tvName.setText(AuthorName);
	      	  tvName.setTypeface(tf,Typeface.BOLD);
	      	  
	      	  tvFullName = new TextView(this);
	      	  tvFullName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	      	  tvFullName.setTextColor(Color.BLACK);
	      	  tvFullName.setTextSize(18);
	      	  // fullName comes from the extras, not from the parsed details. A missing extra gives
	      	  // null, which TextView shows as empty text.
	      	  tvFullName.setText(fullName);
	      	  tvFullName.setTypeface(tf,Typeface.BOLD);            	 
	      	 
	      	  
	      	  llNameTime.addView(tvName);	      	 
	      		    	  
	      	  llNameTime.addView(tvFullName);
	      	           
	          
	          ivPerson = new ImageView(this);
	          ivPerson.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        
	          DrawableManager drawManager  = new DrawableManager();
	       	  // The avatar is fetched only when the parse supplied a profile image URL; otherwise
	       	  // ivPerson stays blank.
	       	  if(userDetails._ProfileImageUrl != null){
	      	  drawManager.fetchDrawableOnThread(userDetails._ProfileImageUrl, ivPerson);
	       	  }
	       	
	       	  
	      	  ivPerson.setPadding(10, 0, 0, 0);
	          
	          llImageName = new LinearLayout(this);
	      	  llImageName.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	          llImageName.setBackgroundColor(Color.LTGRAY);
	          llImageName.setPadding(10, 20, 0, 0);
	          llImageName.addView(ivPerson);	                             
	          llImageName.addView(llNameTime);	          
	          llMiddle.addView(llImageName);
      
              llMiddleBody = new LinearLayout(this);
	      	  // On a 480 by 800 display, this holder is 480 by 550. Its horizontal centre gravity
	      	  // positions the card inside it.
	      	  llMiddleBody.setLayoutParams(new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, ScreenDims.DEVICE_DISPLAY_HEIGHT-250));
	      	  llMiddleBody.setGravity(Gravity.CENTER_HORIZONTAL);
	      	  llMiddleBody.setPadding(0, 10, 0, 0);
	      	  llMiddle.addView(llMiddleBody);
	      	  
	          llBody = new LinearLayout(this);
	          // On the same display the card is 440 by 600. Centred in a 480-wide holder, it
	          // leaves 20 pixels of grey on each side.
	          llBody.setLayoutParams(new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-40, ScreenDims.DEVICE_DISPLAY_HEIGHT-200));
	      	  llBody.setBackgroundColor(Color.WHITE);
	      	  llBody.setOrientation(LinearLayout.VERTICAL);
	      	  llBody.setPadding(10, 5, 10, 0);
	      	  llBody.setOrientation(LinearLayout.VERTICAL);
	          llMiddleBody.addView(llBody);
	          
	          tvText = new TextView(this);
	    	  tvText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    	  tvText.setTextColor(Color.BLACK);
	    	  tvText.setTextSize(18);  
	    	  tvText.setPadding(3, 0, 0, 0);   
	    	  
	    	 if(userDetails._Description != null){
	    		tvText.setText(userDetails._Description);
	    	 } 
	    	 // tvText is added even when _Description is null, as an empty first row of the card.
	    	 llBody.addView(tvText); 	    	  
	    	 
	    	 // The URL row exists only when the parse supplied one, and it is placed under the
	    	 // description.
	    	 if(userDetails._Url != null){
	    		tvUrl = new TextView(this);
	    	  	tvUrl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    	  	tvUrl.setTextColor(Color.BLUE);	    	  	
	    	  	tvUrl.setTextSize(18);
	    	  	tvUrl.setPadding(3, 0, 0, 0);
	    	  	tvUrl.setTypeface(tf,Typeface.BOLD);
	    	  	tvUrl.setText(userDetails._Url);
	    	  
	    	  	llBody.addView(tvUrl);
	    	 
	    	  	tvUrl.setOnClickListener(new View.OnClickListener()            	    				 
		    	{ 
		    		public void onClick(View v)
		    		{		    				    		
		    			// As in Tweet's link handler, buyBtn is set before ShowWebView starts.
		    			// _Url is read from the field when the tap happens.
		    			AppConstants.buyBtn=true;
		    			Intent intent = new Intent();				 
		    			intent.setClass(getApplicationContext(),ShowWebView.class);
		    			intent.putExtra("WebContent", userDetails._Url);
		    			startActivity(intent);
		    			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		    			
		    		}
		    	});
	    	 }
	    	 
	    	 if(userDetails._Location != null){
	    		tvLocation = new TextView(this);
	 	    	tvLocation.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	 	    	tvLocation.setTextColor(Color.BLACK);		 	    	
	 	    	tvLocation.setTextSize(18);
	 	    	tvLocation.setPadding(4, 0, 0, 0);
	 	    	// The location is shown with a "Location: " prefix as the last row of the card,
	 	    	// after the URL row when there is one.
	 	    	tvLocation.setText("Location: " + userDetails._Location);
	 	    	
	 	    	llBody.addView(tvLocation);
	    	 }          	          		  
	}
}
