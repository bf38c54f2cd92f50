/*
 * Shows the tours whose tags contain the tag passed in the launching intent, as a scrolling list
 * of tappable rows, and opens TourGuide for the touched tour. onCreate queries the local database,
 * lets TourDatabaseParser fill the shared appData.mCmmza_Tour list, then builds one row per list
 * entry. Each row's view id is its list index and its title's id is that index plus 101. The touch
 * handler relies on this to find both the tour and the title to recolour. The fields tour and
 * pDialog are shared between the build loop, the touch handler and the background runnable.
 */
package com.welvelia.activities.tourmenuitems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;
import com.welvelia.dataaccess.db.parsers.TourDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class ToursList extends TabBar {

	private TextView tvTitle;
	private TextView tvSubtitle;
	private LinearLayout llMain;
	private LinearLayout llMiddle;
	private LinearLayout llSubtitle;
	private TextView tvName;
	private TextView tvDesc;
	private TextView tvTourLength;
	private ImageView ivGt, imgLine;
	private CApplicationData appData = CApplicationData.getInstance();
	private Typeface tf = null;
	private String tourTag = null;
	private String title = null;
	/**
	 * Overwritten on each loop pass and again on each touch; the runnable reads whatever value it
	 * holds when it runs.
	 */
	private CTour tour = null;
	/**
	 * Assigned by the touch handler before the worker thread starts, because the thread's runnable
	 * dismisses it.
	 */
	private ProgressDialog pDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
			super.onCreate(savedInstanceState);
			
			super.showHighlightedTab(tabIndex);
			
			//Get the parameters from the intent
			tourTag = this.getIntent().getExtras().getString("TourTag");
			title = this.getIntent().getExtras().getString("Title");
		     
			//Setup the background
			llMain = (LinearLayout)findViewById(R.id.IntropageLayout);
			llMain.setBackgroundColor(Color.WHITE);
			
			//Lock in Portrait
			int requestedOrientation = 1;
			setRequestedOrientation(requestedOrientation);
	        
			MiscFormatter fmt = new MiscFormatter();
			
			//Setup back button
			Button backBtn = (Button)findViewById(R.id.backbtn);
			fmt.formatBackButton(backBtn, null, true);
	         
			//Setup the titletext
			tvTitle = (TextView)findViewById(R.id.maintitle);
			fmt.formatTitle(tvTitle, title, false, 0);
			
			//Setup the subtitle
			tvSubtitle = (TextView)findViewById(R.id.subtitle);
			fmt.formatSubtitle(tvSubtitle, tourTag, false);
			
			llMiddle = (LinearLayout)findViewById(R.id.llMiddle);
			llMiddle.setBackgroundColor(Color.WHITE);
		      
			//Load the datasource from the database; quotes in the tag are escaped for the SQL literal
			String safeTag = this.tourTag != null ? this.tourTag.replace("'", "''") : null;
			String sqlQuery = "select * from CMMZA_TOUR where OrganizationID=" + this.appData.appSettings.getOrganizationID() + " and Tags like '%" + safeTag + "%'";
			DictionaryEntry[][] recomData = DatabaseHelper.get(sqlQuery);
			// The shared list is emptied before parsing so the loop below works only from this
			// query's tours.
			if(this.appData.mCmmza_Tour != null){
				this.appData.mCmmza_Tour.clear();
			}
			//The parser fills appData.mCmmza_Tour
			new TourDatabaseParser(recomData);
			
			//Create dynamic UI controls for the tour items 
			for(int i=0;this.appData.mCmmza_Tour!= null && i < this.appData.mCmmza_Tour.size();i++){
		        	  
				tour = this.appData.mCmmza_Tour.get(i);
				
				LinearLayout llText = new LinearLayout(this);
				llText.setOrientation(LinearLayout.HORIZONTAL);
				llText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				// The row id doubles as the index into appData.mCmmza_Tour, which the touch
				// handler uses to pick the tour.
				llText.setId(i);
				
				LinearLayout llTextDesc = new LinearLayout(this);
				llTextDesc.setOrientation(LinearLayout.VERTICAL);

				tvName = new TextView(this);
				tvName.setText(tour.targetTitle);
				tvName.setTextColor(Color.BLACK);
				tvName.setLayoutParams(new LinearLayout.LayoutParams(255, 27));
				tvName.setTextSize(20);
				tvName.setPadding(10, 0, 0, 0);
				// With tf null, TextView falls back to the default typeface in bold.
				tvName.setTypeface(tf, Typeface.BOLD);
				// The +101 offset must match the lookups in the touch handler, which find the
				// title by row id + 101.
				tvName.setId(i + 101);
				llTextDesc.addView(tvName);
							
				tvDesc = new TextView(this);
				if(tour.targetDescription != null){
					tvDesc.setText(tour.targetDescription);
				}
				tvDesc.setTextSize(12);
				tvDesc.setTextColor(Color.DKGRAY);
				tvDesc.setPadding(10, 0, 0, 0);
				
				llTextDesc.addView(tvDesc);
				llText.addView(llTextDesc);
				
				tvTourLength = new TextView(this);
				tvTourLength.setTextSize(11);
				tvTourLength.setPadding(0, 5, 0, 0);
				
				int givenMins = tour.estimatedTourLength;
				
				//If the length is a whole number of hours and more than 60 minutes, show it in hours.
				if (givenMins % 60 == 0 && givenMins > 60) {
					givenMins = (givenMins / 60);
					// The string resource is set and read back to get its text, and the number is
					// then put in front of it.
					tvTourLength.setText(R.string.txtHours);
					String hrs = tvTourLength.getText().toString();
					hrs = givenMins + hrs;
					tvTourLength.setText(hrs);
				} else {
					tvTourLength.setText(R.string.txtMins);
					String mins = tvTourLength.getText().toString();
					mins = givenMins + mins;	//Else the tour is measured in minutes...
					tvTourLength.setText(mins);
				}
				
				llText.addView(tvTourLength,new LinearLayout.LayoutParams(38, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				ivGt = new ImageView(this);
				ivGt.setBackgroundResource(R.drawable.gt);
				llText.addView(ivGt);
				
				llMiddle.addView(llText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 46));
					
				llText.setOnTouchListener(new View.OnTouchListener() {
	                 @Override
	                 public boolean onTouch(View v, MotionEvent event) {
	                 // Press highlights the row grey and turns its title white; release or cancel
	                 // restore transparent and black.
	                 if(event.getAction() == MotionEvent.ACTION_DOWN){
	                	 LinearLayout selected=(LinearLayout) v;
	                	 selected.setBackgroundColor(Color.GRAY);	
	                	 TextView txt = (TextView) findViewById(v.getId() + 101);
	                	 txt.setTextColor(Color.WHITE);
	                 }
	                 if (event.getAction() == MotionEvent.ACTION_UP) {
	                	 
		   				 CApplicationData.beginTour = true;
		   			 
		   				 // The tour is picked by row id, that is by list position, and stored in
		   				 // the shared field that the runnable reads.
		   				 tour =appData.mCmmza_Tour.get(v.getId());
		                 
		                 //Here a thread is used so that the progress dialog can be shown until next activity loads
		                 Runnable getIntent = new Runnable(){	                		            
		                	 @Override
		                	 public void run() {
		                		 Intent intent=new Intent(getApplicationContext(),TourGuide.class);
			                     // GuideTitle and GuideSubtitle both receive the tour's title.
			                     intent.putExtra("GuideTitle",tour.targetTitle);
			                     intent.putExtra("GuideSubtitle",tour.targetTitle);
			                     intent.putExtra("GuideID",tour.guideID);
			                     intent.putExtra("TourID",tour.tourID);
			                     
			                     pDialog.dismiss();
			                     startActivity(intent);
			                     overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			                 }
		                 };
		                 
		                 //Show progress dialog
		                 pDialog = new ProgressDialog(ToursList.this);
		                 pDialog.show();
		                 
		                 Thread thread = new Thread(getIntent);
		                 thread.start();
		                 
	                	 // The row's colours are reset right after the thread starts, so the row
	                	 // looks unselected when the user comes back to this list.
	                	 LinearLayout selected=(LinearLayout) v;
	                	 selected.setBackgroundColor(Color.TRANSPARENT);	
	                	 TextView txt = (TextView) findViewById(v.getId() + 101);
	                	 txt.setTextColor(Color.BLACK);
	                 }
	                 if(event.getAction() == MotionEvent.ACTION_CANCEL){
	                	 LinearLayout selected=(LinearLayout) v;
	                	 selected.setBackgroundColor(Color.TRANSPARENT);
	                	 TextView txt = (TextView) findViewById(v.getId() + 101);
	                	 txt.setTextColor(Color.BLACK);
	                 }
				 // Returning true consumes the gesture; Android only delivers the later UP or
				 // CANCEL events to a listener that accepted the DOWN.
				 return true;
				 }
				});			

				// A divider image follows every row, including the last one.
				imgLine=new ImageView(this);
				imgLine.setBackgroundResource(R.drawable.line);
				llMiddle.addView(imgLine,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		      
			//Add an extra gap for the tabbar
			TextView text = new TextView(this);
	        // The height is in pixels.
	        text.setHeight(100);
	        llMiddle.addView(text);
	}
}
