/*
 * Shows every tour of the current program whose tags contain the tapped menu item's subtype, as a
 * tappable list under a header built from that menu item. onCreate reads the menu item and the
 * previous page's title from the intent extras, queries the tours, and fills the shared
 * appData.mCmmza_Tour list. It then builds one row per list entry inside llMiddle. A finished
 * touch on a row sets the CApplicationData begin-tour statics and opens TourGuide for that tour.
 * The row's view id is also its index into the shared list, so the list must be unchanged when a
 * row is tapped.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CTour;
import com.welvelia.dataaccess.db.parsers.TourDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class TourByPresetTourTag extends TabBar{
	CGPMenuItem menuItem;
	Typeface tf=null;
	ImageButton ibTourMenu,ibText;
	/**
	 * Short aliases for the layout constants, used for the rows' width and height.
	 */
	int wc=LayoutParams.WRAP_CONTENT;
	int fp=LayoutParams.FILL_PARENT;
	LinearLayout llTtpag, llTitle, llMiddle,llSubtitle, llBottom;
	TextView tvName,tvDesc,tvTourLength,tvImage,tvMiddle,tvTitle,tvSubtitle;
	ScrollView sv;
	ImageView ivBanner,ivImage,ivGt,imgLine;
	/**
	 * Process-wide singleton whose mCmmza_Tour list is filled during onCreate and read again in
	 * each row's touch handler.
	 */
	private CApplicationData appData = CApplicationData.getInstance();
	
	
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		llTtpag = (LinearLayout) findViewById(R.id.IntropageLayout);
		llTtpag.setBackgroundColor(Color.WHITE);
		// Both extras are read without null checks, so the launching screen must always supply
		// "MenuItemID" and "PreviousTitle".
		long menuItemID = getIntent().getExtras().getLong("MenuItemID");
		menuItem = GPMenuItemRow.populateObject(menuItemID);
		String PreviousPage = getIntent().getExtras().getString("PreviousTitle");
		Button backBtn = (Button) findViewById(R.id.backbtn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.backbtnsmall);
		backBtn.setPadding(5, 0, 0, 0);
		// Titles longer than six characters keep their first five, so "Collections" becomes
		// "Colle.."; a six-character title is shown whole.
		if(PreviousPage.length()>6){
			backBtn.setText(PreviousPage.substring(0, 5)+"..");
		}
		else{
			backBtn.setText(PreviousPage);
		}
		
		tvTitle = (TextView) findViewById(R.id.maintitle); 
		tvTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-120);
		tvTitle.setTextColor(Textcolor);
		
		String name = menuItem.targetTitle;
		tvTitle.setText(name);
		int titleLength= name.length();
		// Picks a font size from the title length: 10 to 16 characters gets 20 (16 matches this
		// first branch), 17 to 22 gets 18, and 23 to 27 gets 15. Any other length keeps the
		// layout's size.
		if((10<=titleLength) && (titleLength<=16)){
			tvTitle.setTextSize(20);
		}else if((16<=titleLength) && (titleLength<=22)){
			tvTitle.setTextSize(18);
		}else if((23<=titleLength) && (titleLength<=27)){
			tvTitle.setTextSize(15);
		}
		
		
		tvSubtitle = (TextView) findViewById(R.id.subtitle);
		tvSubtitle.setTextSize(18);
		tvSubtitle.setTextColor(Textcolor);
		tvSubtitle.setPadding(0,10,0, 0);
		tvSubtitle.setGravity(Gravity.CENTER);
		
		int descLength = menuItem.targetDescription.length();
		// Descriptions over 32 characters drop from 18 to 16 so they fit.
		if(descLength>32){
			tvSubtitle.setTextSize(16);
		}
		tvSubtitle.setText(menuItem.targetDescription);
		
		llMiddle=(LinearLayout) findViewById(R.id.llMiddle);
		
		//*********CMMZA-TOUR*********
		String sqlQuery = "select A.TourID, A.TargetTitle, A.TargetDescription,A.GuideID,A.EstimatedTourLength" +
			" from CMMZA_TOUR A, CM_PROGRAM_CMMZA_TOUR B where A.TourID = B.TourID and B.ProgramID = "+appData.getProgramId()
			+" and A.Tags LIKE "+"'%"+menuItem.subType+"%'" + " order by estimatedTourLength";
		// Selects the program's tours whose Tags contain the menu item's subType anywhere as a
		// substring, shortest estimated length first.
		DictionaryEntry[][] featuredData = DatabaseHelper.get(sqlQuery);
		// Empties the shared list so tours from an earlier screen don't show up among this query's
		// rows.
		if(appData.mCmmza_Tour!=null)
		{
			appData.mCmmza_Tour.clear();	
		}
		if (featuredData != null && featuredData.length>0) {
			// The parser object itself is not kept; the loop below reads the tours back from
			// appData.mCmmza_Tour.
			new TourDatabaseParser(featuredData);
		}
		// The null test in the loop condition skips building rows when the shared list was never
		// created.
		for(int i=0;appData.mCmmza_Tour!=null && i<appData.mCmmza_Tour.size();i++)
		{
			CTour ctour = appData.mCmmza_Tour.get(i);
			LinearLayout llText = new LinearLayout(this);
			llText.setOrientation(LinearLayout.HORIZONTAL);
			llText.setLayoutParams(new LinearLayout.LayoutParams(fp,wc));
			// The id equals the list index i, and the touch handler uses it to fetch the same
			// CTour on ACTION_UP.
			llText.setId(i);
			LinearLayout llTextDesc=new LinearLayout(this);
			llTextDesc.setOrientation(LinearLayout.VERTICAL);
			
			tvName = new TextView(this);
			tvName.setText(ctour.targetTitle);
			tvName.setTextColor(Color.BLACK);
			tvName.setLayoutParams(new LinearLayout.LayoutParams(260,26));
			tvName.setTextSize(20);
			tvName.setPadding(10, 0, 0, 0);
			tvName.setTypeface(tf, Typeface.BOLD);
			llTextDesc.addView(tvName);
			tvName.setId(i+100);
			tvDesc = new TextView(this);
			// Descriptions stored as the literal text "null" are left blank instead of being
			// shown.
			if(!ctour.targetDescription.equalsIgnoreCase("null")){
				tvDesc.setText(ctour.targetDescription);	
			}
			tvDesc.setTextSize(15);
			tvDesc.setTextColor(Color.DKGRAY);
			tvDesc.setPadding(10, 0, 0, 0);
			tvDesc.setId(i+101);
			llTextDesc.addView(tvDesc);

			llText.addView(llTextDesc);

			tvTourLength = new TextView(this);
			tvTourLength.setTextSize(11);
			int givenMins=ctour.estimatedTourLength;
			// Whole multiples of 60 above 60 are shown in hours, so 120 gives "2" plus txtHours.
			// Both 60 and 90 fall to the else branch and show "60" or "90" plus txtMins.
			if(givenMins%60==0 && givenMins>60)
				{
					givenMins=givenMins/60;
					String hrs = getResources().getString(R.string.txtHours);
					hrs=String.valueOf(givenMins)+hrs; 
					tvTourLength.setText(hrs);
				}
			else{
				String mins=getResources().getString(R.string.txtMins);
				mins=String.valueOf(givenMins)+mins;
				tvTourLength.setText(mins);
			}
			llText.addView(tvTourLength);
			
			ivGt = new ImageView(this);
			ivGt.setBackgroundResource(R.drawable.gt);
			llText.addView(ivGt);
			
			// Each row gets a fixed height of 46, and the divider line added after it separates it
			// from the next row.
			llMiddle.addView(llText,new LinearLayout.LayoutParams(fp,46));
			
			// Returning true consumes ACTION_DOWN, which is needed for the row to receive the
			// later ACTION_UP or ACTION_CANCEL of the same gesture.
			llText.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// text views are looked up inside the touched row, since the ids of neighbouring rows overlap
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						LinearLayout LL = (LinearLayout) v;
						LL.setBackgroundColor(Color.GRAY);
						TextView tvName = (TextView) v.findViewById(v.getId()+100); 
						tvName.setTextColor(Color.WHITE);						
						TextView tvDesc = (TextView) v.findViewById(v.getId()+101); 
						tvDesc.setTextColor(Color.DKGRAY);
					}	
					if (event.getAction() == MotionEvent.ACTION_UP) {
						LinearLayout LL = (LinearLayout) v;
						LL.setBackgroundColor(Color.TRANSPARENT);
						TextView tvName = (TextView) v.findViewById(v.getId()+100); 
						tvName.setTextColor(Color.BLACK);	
						TextView tvDesc = (TextView) v.findViewById(v.getId()+101); 
						tvDesc.setTextColor(Color.DKGRAY);
						// The begin-tour statics are set before the activity starts, so the tour's
						// id, title and description are already in CApplicationData when TourGuide
						// opens.
						CApplicationData.beginTour=true;
						CTour ctour = appData.mCmmza_Tour.get(v.getId());
						
							CApplicationData.beginTourForID = ctour.tourID;
							CApplicationData.beginTourPreviousPage=CApplicationData.beginTourTitle = ctour.targetTitle;
							CApplicationData.beginTourSubtitle = ctour.targetDescription;
					        
							// Only the guide and tour ids carry data; TourGuide reads "TourID"
							// from these extras.
							Intent intent = new Intent(getApplicationContext(),TourGuide.class);
							intent.putExtra("GuideTitle", "");
							intent.putExtra("GuideSubtitle", "");
							intent.putExtra("GuideID",ctour.guideID );
							intent.putExtra("TourID", ctour.tourID);
							
							startActivity(intent);
							overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
							
					}
					
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						LinearLayout LL = (LinearLayout) v;
						LL.setBackgroundColor(Color.TRANSPARENT);
						TextView tvName = (TextView) v.findViewById(v.getId()+100); 
						tvName.setTextColor(Color.BLACK);
						TextView tvDesc = (TextView) v.findViewById(v.getId()+101); 
						tvDesc.setTextColor(Color.DKGRAY);
					}
					return true;
				}
			});
			
			imgLine = new ImageView(this);
			imgLine.setBackgroundResource(R.drawable.line);
			llMiddle.addView(imgLine,new LinearLayout.LayoutParams(fp, wc));
		}
	// An empty 100-pixel-high view pads the end of the list so the last row can scroll clear of
	// the bottom edge.
	TextView text = new TextView(this);
	text.setHeight(100);
	llMiddle.addView(text);
	}

}
