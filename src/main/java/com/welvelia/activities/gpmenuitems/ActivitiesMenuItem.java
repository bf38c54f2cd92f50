package com.welvelia.activities.gpmenuitems;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.activities.tourmenuitems.TourGuide;
import com.welvelia.business.objects.CActivity;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLocation;
import com.welvelia.business.objects.CTab;
import com.welvelia.business.objects.CTour;
import com.welvelia.dataaccess.db.parsers.ActivityDatabaseParser;
import com.welvelia.dataaccess.db.parsers.LocationDatabaseParser;
import com.welvelia.dataaccess.db.parsers.TourDatabaseParser;
import com.welvelia.dataaccess.db.row.ActivityRow;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

/**
 * Lists activities under month headings, with a segment bar for All, up to MAX_TAGS tags, and My
 * Activities.
 */
public class ActivitiesMenuItem extends TabBar {
	
	private static final String TAG = ActivitiesMenuItem.class.getSimpleName();
	private final static int ALL_SEGMENT = 0;
	/**
	 * Static, so the chosen segment is shared by every instance. The adapter also reads it to pick
	 * the tick icon and what a tick does.
	 */
	private static int activeSegment = ALL_SEGMENT;
	private static final int MAX_TAGS = 4;
	private static final long MS_IN_DAY = 1000L * 60 * 60 * 24;
	
	/** Declaring Views globally */
	private TextView tvTitle, tvSubtitle;
	// Globally declare an Activity Adapter 
	private CustomActivitiesAdapter adapterActivities;
	private CApplicationData appData = CApplicationData.getInstance();
	private Vector<Object> vecActivitiesWithHeadings;
	private ListView lvActivities;	
	private CustomDialog customDialog;
	private ProgressDialog pDialog;
	private PopupWindow RemoveWindow;
	private String menuItemTagFilter = null;
	private String menuItemOptions = null;	
	private Vector<String> tagsVector;
	private boolean isAddedFilterOne, isAddedFilterTwo, isAddedFilterThree;
	private CTour tour = null;
	private CGPMenuItem menuItem;
	private TextView tvFilterByAll, tvFilterByTagOne, tvFilterByTagTwo, tvFilterByTagThree, tvFilterByMy;
	private boolean showTodayOnly;
	private ScrollView sv;
	private LinearLayout llOnlyForWebView;
	
	private int numSegments = 0;
	private int numTags = 0;
	private int myActivitiesSegment = 0;
	// "All", up to MAX_TAGS tags and "My Activities"
	private TextView tvFilters[] = new TextView[MAX_TAGS + 2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The caller must pass "MenuItemID" in the extras; getExtras is dereferenced without a
    	// check.
    	long menuItemID = getIntent().getExtras().getLong("MenuItemID");
        
        // Populate the CGPMenuItem object
        menuItem = GPMenuItemRow.populateObject(menuItemID);
        
       
        // Handle exceptions
        try {
        	if (menuItem != null) {
    	        // Assign the value - so that the onCreate() method will execute properly
    	    	customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
            }        	
        	
        	// Pass the Bundle to the onCreate() method of the TabBar class
            super.onCreate(savedInstanceState);
            
            // Tell the tab bar the current tab is active
            super.showHighlightedTab(tabIndex);
        }
        catch (Exception e) {
        	// Any exception from the TabBar setup ends the process instead of continuing with a
        	// half-built screen.
        	System.exit(0);
        }
        
        // Get CTab
        CTab currTab = appData.mTabVector.elementAt(TabBar.tabIndex);
        
        // Show the banner if the current tab requires it
    	super.showBannerForThisScreen(currTab.showBanner, 0);
        
        // The caller's title becomes the back button label.
        String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");

        // Show back button
		super.showBackButton(previousPageTitle);
		super.showBackButton(previousPageTitle);
        
		// Show the menu item title below the header bar
        tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText, 0);
        
        // Show the menu item subtitle in the content area
        tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);    
    	
	    // Save the type and list info - for passing to the next Activity
    	menuItemTagFilter = menuItem.subType;
    	menuItemOptions = menuItem.list;
        
    	// Inflate the Scroll view
    	sv = (ScrollView) findViewById(R.id.sv);
    	
        // The ScrollView is hidden; the content goes into llOnlyForWebView instead
        sv.setVisibility(View.GONE);
        
        llOnlyForWebView = (LinearLayout) findViewById(R.id.llOnlyForWebView);
        llOnlyForWebView.setVisibility(View.VISIBLE);
        llOnlyForWebView.setOrientation(LinearLayout.VERTICAL);
        llOnlyForWebView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The container is emptied before the filter bar and then the list are added, so the bar
        // always sits above the list and neither is added twice.
        if (llOnlyForWebView.getChildCount() != 0) {
        	llOnlyForWebView.removeAllViews();        	
        }        	

    	// Get a vector of the tags from CM_Activity - these tags will be hard-coded buttons
    	tagsVector = ActivityRow.buildTagVectorByEffectiveAndActiveDate(appData.getProgramId(), 
    					menuItemTagFilter);

        // We show the segment control whether or not we have any tags
        // (we will always get an "All" or "My Activities" segment 
        activeSegment = ALL_SEGMENT;
        showSegmentControl();
	
        // Inflate the List View
    	lvActivities = new ListView(this);
    	lvActivities.setPadding(0, 0, 0, 11);
		lvActivities.setVerticalScrollBarEnabled(false);
		lvActivities.setFadingEdgeLength(0);
		lvActivities.setDivider(getResources().getDrawable(R.drawable.activity_line));
		lvActivities.setCacheColorHint(Color.TRANSPARENT);
    	// The list spans the full device width; its height wraps its content.
    	llOnlyForWebView.addView(lvActivities, new LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, LayoutParams.WRAP_CONTENT));
    	
    	// Initialize Activity Adapter 
    	adapterActivities = new CustomActivitiesAdapter(null);
    	  
    	// Set Adapter to List View
    	lvActivities.setAdapter(adapterActivities);
    	    	
    	// Get the first list of activities
    	showActivitiesByFilter(null, false);

        return;
    } // end of onCreate()
    
    public void resetBtnBackgrounds(){
    	tvFilterByAll.setBackgroundResource(R.drawable.left_sc_bg);
    	if(isAddedFilterOne)
    	tvFilterByTagOne.setBackgroundResource(R.drawable.middle_sc_bg);
    	if(isAddedFilterTwo)
    	tvFilterByTagTwo.setBackgroundResource(R.drawable.middle_sc_bg);
    	if(isAddedFilterThree)
    	tvFilterByTagThree.setBackgroundResource(R.drawable.middle_sc_bg);
    	tvFilterByMy.setBackgroundResource(R.drawable.right_sc_bg);
    }
    
    /**
     * filter null means no tag filter, and mySelected limits the list to selected activities. The
     * list, its headings and the adapter are all rebuilt.
     */
    public void showActivitiesByFilter(String filter, boolean mySelected)
    {
    	
    	Log.i("ActivitiesMenuItem", "filterByTagString="+menuItemTagFilter);
    	// Get a vector of IDs from CM_ACTIVITY
    	Vector<Long> idsVector = ActivityRow.getIDVectorByEffectiveAndActiveDate(appData.getProgramId(),
    																	menuItemTagFilter, filter, showTodayOnly,mySelected);
    	
    	// We need to change this to a String that contains of list of each ID 
    	StringBuffer idListSB = new StringBuffer();
    	// Joins the IDs with commas; for example 3, 7 and 12 give "3,7,12". With no IDs, the
    	// clause becomes "IN ()".
    	Iterator<Long> iter = idsVector.iterator();

    	while (iter.hasNext()) {
    		Long id = iter.next();
    		if (idListSB.length() == 0) {
    			idListSB.append(id.toString());
    		}
    		else {
    			idListSB.append("," + id.toString());
    		}
    	}
    	
    	Log.i("Activity",idListSB.toString());
    	// Get a 2D array of the keys and values from CM_Activity
    	String sqlQuery = "SELECT * FROM CM_ACTIVITY WHERE ActivityID IN (" + idListSB.toString() +")  ORDER BY ActivityDate, StartTime";
    	// Ordering by date, then start time, keeps each month's activities together. A month
    	// heading is inserted only the first time that month is seen, so the rows that follow it
    	// belong to it.
    	DictionaryEntry[][] actData = DatabaseHelper.get(sqlQuery);
    	
    	// Populate CActivity using a temporary parser object 
        if (appData.mActivity != null)
    	    appData.mActivity.clear();
    	// The parser is kept only for its effect on appData.mActivity, which the loop below reads.
    	// The list is cleared first so rows from the previous filter do not remain with the new
    	// ones.
    	new ActivityDatabaseParser(actData);
		
		//initialize the vecActivitiesWithHeadings
		if(vecActivitiesWithHeadings == null)
			vecActivitiesWithHeadings =new Vector<Object>(); 
		else 
			vecActivitiesWithHeadings.clear(); 
		  
		// Date format for getting the month from date
		final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
		// Turns a yyyy-MM-dd value into the full month name and four-digit year, in the default
		// locale.
		final SimpleDateFormat sdfMonthYear = new SimpleDateFormat("MMMM yyyy");
		
	    for (int i=0;(appData.mActivity != null) && i<appData.mActivity.size();i++)
	    {
	    	// An exception for one activity skips only that activity; the rest of the list is
	    	// still built.
	    	try
	    	{
	    	CActivity objActivity = appData.mActivity.get(i);
	    	
	    	// Get month and year from date 
	    	String monthWithYear = "";
	    	try 
	    	{
				// If the date does not parse, monthWithYear stays empty. No heading is added, but
				// the activity is still listed.
				monthWithYear = sdfMonthYear.format(sdfDate.parse(objActivity.activityDate));
			} 
	    	catch (Exception e) 
	    	{
				Log.e("Error occured while parsing date:"+objActivity.activityDate,e.toString());
			}
	    
	    	//if month with year is found and is not added in vector, add it in vector.
	    	if(!monthWithYear.equalsIgnoreCase("") && !vecActivitiesWithHeadings.contains(monthWithYear))
	    		vecActivitiesWithHeadings.add(monthWithYear);
 
	    	//add each activity in list vector
	    	vecActivitiesWithHeadings.add(objActivity);
	    	}
	    	catch(Exception e)
	    	{}
	    }
	    
	    // Add the Activity objects to the adapter, refresh the List View,  
    	adapterActivities.refreshList(vecActivitiesWithHeadings);
    	
    	// If the current hour is 12 and the activities are shown for the first time,
    	// scroll to the first activity starting at 12
    	if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 12 && CApplicationData.isShownActivitiesFirstTime)
    	{
    		//set the flag to false so that this is not called the second time
    		CApplicationData.isShownActivitiesFirstTime = false;
    		
    		// Loop and search if an activity exists with start hour 12
    		for(int i=0; (vecActivitiesWithHeadings != null) && i<vecActivitiesWithHeadings.size();i++)
    		{
    			Object item = vecActivitiesWithHeadings.get(i);
    			
    			// to avoid class cast exception check if this object is a string then skip this iteration
    			if(item instanceof CActivity)
    			{
    				// Expects startTime to begin with a two-digit hour; for example, "12:30:00"
    				// gives 12.
    				CActivity activity = (CActivity)item;
    				// check if the start hour is 12
    				if(activity.startTime != null && Integer.parseInt(activity.startTime.substring(0, 2))==12)
    				{
    					// Scroll the activity list to this activity
    					lvActivities.setSelection(i);
    					// Stops at the first 12 o'clock activity. The flag was cleared before the
    					// search, so this scroll is tried once, even if no activity matches.
    					return;
    				}
    			}
    		}
    	}
    } // end of showActivitiesByFilter()
    
    private void showSegmentControl(){    
        LinearLayout llFilters = new LinearLayout(this);
        llFilters.setPadding(10, 5, 10, 5);
        llFilters.setGravity(Gravity.CENTER);
        llFilters.setBackgroundColor(Color.WHITE);
        
        // We show tags and Personal segment. Note that this may be
		// excessive since a customer may not need personalized filters
		numTags = tagsVector.size() >= MAX_TAGS ? MAX_TAGS : tagsVector.size();
		
		// We will always see All / [n] Tags / My Activities
		numSegments = numTags + 2;
		// The last index is always My Activities; tag n is shown at index n+1.
		myActivitiesSegment = numSegments-1;
    	// Each segment gets an equal share of the width after the 10 px left and right padding.
    	// For example, 480 px with 3 tags gives 5 segments of (480-20)/5 = 92 px.
    	final int tvWidth = (ScreenDims.DEVICE_DISPLAY_WIDTH-20)/numSegments;

    	for (int index=0; index < numSegments; index++) {
    		tvFilters[index] = new TextView(this);
    		
    		// show correct background color
   			if (activeSegment == index) {
   				// activeSegment is reset to All in onCreate before this runs, so the highlighted
   				// segment matches the first list shown.
   				setSegmentActiveBackground(index);
   			}
   			else {
   				setSegmentInactiveBackground(index);
   			}

       		if (index == ALL_SEGMENT)
       			tvFilters[index].setText("All");
   			else if (index >= numSegments-1) { // number of segments, minus one for My Activities
               	// A single hard-coded organization ID labels the last segment "Fav". Others get
               	// "My" when there are more than five segments (four tags), otherwise "My Events".
               	if(appData.appSettings.getOrganizationIDAsLong()==1683944){
                	tvFilters[index].setText("Fav");
                }
                else
               	tvFilters[index].setText(numSegments > 5 ? "My" : "My Events");
   			}
       		else
       			tvFilters[index].setText(tagsVector.elementAt(index-1));
       		
    		tvFilters[index].setTextSize(12);
    		tvFilters[index].setTextColor(Color.WHITE);
    		tvFilters[index].setTypeface(Typeface.DEFAULT_BOLD);
    		tvFilters[index].setGravity(Gravity.CENTER);
    		// The click listener reads the segment index back through getId, so the id must stay
    		// equal to the index.
    		tvFilters[index].setId(index);
    		    		
    		// Each segment is 35 px high, matching the bar added below.
    		llFilters.addView(tvFilters[index], new LayoutParams(tvWidth, 35));

    		tvFilters[index].setOnClickListener(new OnClickListener() {
    			
        		@Override
        		public void onClick(View v) {
        			activeSegment = v.getId();
        			
        			// Set all segments to inactive
        			for (int i=0; i < numSegments; i++) {
        				setSegmentInactiveBackground(i);
        			}

        			// Set current segment to active
        			setSegmentActiveBackground(activeSegment);

        			// Execute the correct query based on the segment
        			if (activeSegment == ALL_SEGMENT) { // 0 index
    					showActivitiesByFilter(null, false);
    				}
    				else if (activeSegment == myActivitiesSegment) {
    					showActivitiesByFilter(null, true);
    				}
    				else { // Based on a selected tag
    					// Segment index minus one gives the tag's position in tagsVector.
    					showActivitiesByFilter(tagsVector.elementAt(activeSegment-1), false);  // Zero index -1
    				}
        		}
        	});
    	}
    	
    	llOnlyForWebView.addView(llFilters, new LayoutParams(LayoutParams.FILL_PARENT, 35));
    }
    
	/**
	 * Index 0 takes the left cap, the last index the right cap, and anything between them a middle
	 * piece. With no tags there are only two segments: left and right.
	 */
	private void setSegmentInactiveBackground(int index) {
		if (index == 0) {
			tvFilters[index].setBackgroundResource(R.drawable.left_sc_bg);
		}
		else if (index >= numSegments-1) {
			tvFilters[index].setBackgroundResource(R.drawable.right_sc_bg);
		}
		else {
			tvFilters[index].setBackgroundResource(R.drawable.middle_sc_bg);
		}
	}
	
	private void setSegmentActiveBackground(int index) {
		if (index == 0) {
			tvFilters[index].setBackgroundResource(R.drawable.left_sc_bg_hover);
		}
		else if (index >= numSegments-1) {
			tvFilters[index].setBackgroundResource(R.drawable.right_sc_bg_hover);
		}
		else {
			tvFilters[index].setBackgroundResource(R.drawable.middle_sc_bg_hover);
		}
	}
    
    private void showDailog(String title)
    {
    	// Get the layout inflater
		LayoutInflater inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.activity_add_to_calendar_popup, null);
		
		// Edit the Text view control in inflator
	    TextView tvActivityTitle = (TextView)mView.findViewById(R.id.tvActivityTitle);
	    tvActivityTitle.setText(title);
	    
	    Button btnContinue = (Button)mView.findViewById(R.id.btnContinue);
    	btnContinue.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			customDialog.dismiss();
    		}
    	});
    	// Initialize the The Custom Dialog
    	customDialog = new CustomDialog(this, mView, 280, 150);
    	// Show the pop up
    	customDialog.show();
    }
    
    /* Method to show the Progress bar */
  	private void showpopup()
  	{
  		// Any earlier popup is dismissed first, so RemoveWindow always refers to the one
  		// RunActivities will dismiss.
  		if (RemoveWindow != null)
  			if (RemoveWindow.isShowing())
  				RemoveWindow.dismiss();
  		
  	    LayoutInflater inflater=getLayoutInflater();
  		View mView = inflater.inflate(R.layout.progress, (ViewGroup) findViewById(R.id.clearPopupLL));
  		RemoveWindow = new PopupWindow(mView, 220, 80, true);	
  		RemoveWindow.setAnimationStyle(android.R.style.Animation_Dialog);
  		// Centres the 80 px popup vertically; a 800 px display gives y = 360.
  		RemoveWindow.showAtLocation(mView, Gravity.TOP, 0, (ScreenDims.DEVICE_DISPLAY_HEIGHT-80) / 2);
  	}
	
	/**
	 * Each list item is either a String month heading or a CActivity. getItem returns the
	 * position, not the item.
	 */
	public class CustomActivitiesAdapter extends BaseAdapter {
		
		//declare vector to hold all activities
		private Vector<Object> vecActivitiesWithHeadings = null;
		
		//constructor
		public CustomActivitiesAdapter(Vector<Object> vecActivities)
		{
			this.vecActivitiesWithHeadings = vecActivities;
		}
		
		@Override
		public int getCount() {
			return vecActivitiesWithHeadings != null ? vecActivitiesWithHeadings.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/* Builds either a month heading cell or an activity cell for the given position */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			//get the activity from the vector
			Object item = vecActivitiesWithHeadings.get(position);
			
			//if the object is a month string show gray color
			if (item instanceof String) {
				// Creating a customized textview cell with gray color highlighted
				TextView tvHeading = new TextView(ActivitiesMenuItem.this);
				tvHeading.setText(item.toString());
				tvHeading.setTextColor(Color.WHITE);
				tvHeading.setTypeface(Typeface.DEFAULT_BOLD);
				tvHeading.setTextSize(17);
				tvHeading.setPadding(10, 0, 0, 0);
				tvHeading.setGravity(Gravity.CENTER_VERTICAL);
				tvHeading.setBackgroundColor(Color.parseColor("#97A6B0"));
				
				// Fill the list view width
				tvHeading.setLayoutParams( new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,25) );
				convertView = tvHeading;
			}
			else{
				
				//casting item to activity type
				CActivity objActivity = (CActivity) item;
				
				//if object activity other than month name(string)
				//then start rendering data of activity into a view
				convertView = getLayoutInflater().inflate(R.layout.activitiy_cell, null);
				convertView.setPadding(10, 0 , 10, 0);
				
				//set the background image or color
				if(objActivity.backgroundImageFN != null)
				{
					Drawable iconImg=BitmapDrawable.createFromPath(new DLImage(ActivitiesMenuItem.this)
														.getPath(objActivity.backgroundImageFN));
					convertView.setBackgroundDrawable(iconImg);
				}
				else if(objActivity.backgroundColor!=null){
					// backgroundColor must be a string Color.parseColor accepts, such as
					// "#RRGGBB"; otherwise parseColor throws here.
					convertView.setBackgroundColor(Color.parseColor(objActivity.backgroundColor));
				}
				else
					convertView.setBackgroundColor(Color.WHITE);
				
				//if object is to be hidden then leave its text blank
				if(objActivity.suppressText==false)
				{
					//getting references of views
					TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
					TextView tvDescription = (TextView) convertView.findViewById(R.id.tvDescription);
					TextView tvTimes = (TextView) convertView.findViewById(R.id.tvTimes);
					TextView tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);
					
					//if override text color is not null then assign it
					if(objActivity.overrideTextColor!=null)
					{
						//assign global text color to views
						tvTitle.setTextColor(Color.parseColor(objActivity.overrideTextColor));
						tvDescription.setTextColor(Color.parseColor(objActivity.overrideTextColor));
						tvTimes.setTextColor(Color.parseColor(objActivity.overrideTextColor));
						tvLocation.setTextColor(Color.parseColor(objActivity.overrideTextColor));
					}
					else{
						//assign default gray text colors to views
						tvTitle.setTextColor(Color.DKGRAY);
						tvDescription.setTextColor(Color.GRAY);
						tvTimes.setTextColor(Color.DKGRAY);
						tvLocation.setTextColor(Color.DKGRAY);
					}
					
					//Set Title and Description of activity
					tvTitle.setText(objActivity.targetTitle);
					tvDescription.setText(objActivity.targetDescription);
					
					//check if the cms has override text specified, if yes then override the start and end time strings
					if(objActivity.overrideDateTimeText != null)
					{
						tvTimes.setTextSize(13);
						tvTimes.setText(objActivity.overrideDateTimeText);
					}
					else
					{
						//Set date and time (Start time - End time) 
						try{
						// tvTimes is set only after every parse succeeds. If any parse fails, it
						// keeps whatever text the layout gave it.
						SimpleDateFormat sdfTimeOld,sdfTimeNew,sdfDateOld,sdfdateNew;
					
						String time="";
						//date format for getting the day from date
						sdfDateOld = new SimpleDateFormat("yyyy-MM-dd");
						// Weekday name and two-digit day followed by a space, so the time follows
						// directly. A start of "19:30:00" and an end of "21:00:00" give "07:30PM -
						// 09:00PM" after it.
						sdfdateNew = new SimpleDateFormat("EEEE dd ");
						
						if(objActivity.activityDate != null) 
						{
							tvTimes.setTextSize(13);
							time+= sdfdateNew.format(sdfDateOld.parse(objActivity.activityDate));
						}
						
						//time formats for converting the start and end times
						sdfTimeOld = new SimpleDateFormat("k:mm:ss");
						sdfTimeNew = new SimpleDateFormat("hh:mma");
						
						//check here to see if the  start time is not null
						if(objActivity.startTime != null)
							time+= sdfTimeNew.format(sdfTimeOld.parse(objActivity.startTime));
							
						//check here to see if end time is also defined or not
						if (objActivity.endTime !=null) 
						{
							//add a dash to between start and end time to demark them
							time+=" - ";
							
							//add the end time into the string 
							time+=sdfTimeNew.format(sdfTimeOld.parse(objActivity.endTime));
						}
	
						//sets the new settings in textview
						tvTimes.setText(time);	
						}
						catch(Exception e) {
							Log.e("In ActivitiesMenuItem:","Start and End time converting" +
									e.toString());
						}// Catch exception
					}//else for override date time
				}//if text is to be shown
				
				//setting image for each activity if image filename is not null
				ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
				if(objActivity.thumbnailImageFN!=null)
				{
					ivIcon.setVisibility(View.VISIBLE);
					
					Drawable iconImg = BitmapDrawable.createFromPath(objActivity.thumbnailImageFN);
					ivIcon.setBackgroundDrawable(iconImg);
				}
				else{
					//if the image is found null then hide the view
					ivIcon.setVisibility(View.GONE);
				}
				
				//tick button
				Button btnTick = (Button) convertView.findViewById(R.id.btnTick);
				
				//map button
				Button btnMap = (Button) convertView.findViewById(R.id.btnMap);

				
				//set the icon for the button 
				if(objActivity.selected == false)
				{
					//set resource for tick button
					btnTick.setBackgroundResource(R.drawable.button_whiteplus);
					// The activity travels in the tag because a single listener class serves every
					// row and must find its own activity.
					btnTick.setTag(objActivity);
				}
				else{
					//set resource for tick button
					if (activeSegment == myActivitiesSegment) {
						btnTick.setBackgroundResource(R.drawable.activity_calendar);
					}
					else {
						btnTick.setBackgroundResource(R.drawable.button_whiteminus);
					}
					btnTick.setTag(objActivity);
				}
				
				//setting action listener to btn to set activities selected
				btnTick.setOnClickListener(new OnClickListener() {
					
					public void onClick(View clickedView) {
						
						//get the activity from the view from btnTick
						CActivity objActivity = (CActivity) clickedView.getTag();
						
						// Outside the My Activities segment the button toggles the selection;
						//    on the My Activities segment (which has a calendar icon) it adds the event to a calendar
    					if (activeSegment != myActivitiesSegment) {
							// The new state is written both to CM_ACTIVITY and to the in-memory
							// object, so the row shows the right icon without a reload.
							if (objActivity.selected == false) {
								// Execute sql query to set the selected value to true
								clickedView.setBackgroundResource(R.drawable.button_whiteminus);
								DatabaseHelper.executeSQLQuery("UPDATE CM_ACTIVITY SET Selected = 1 " +
										"WHERE ActivityID = "+objActivity.activityID);
								objActivity.selected = true;
								clickedView.setTag(objActivity);
							} 
							else {
								clickedView.setBackgroundResource(R.drawable.button_whiteplus);
								DatabaseHelper.executeSQLQuery("UPDATE CM_ACTIVITY SET Selected = 0 " +
										"WHERE ActivityID = "+objActivity.activityID);
								objActivity.selected = false;
								clickedView.setTag(objActivity);
							}
	    				}	
						else if (activeSegment == myActivitiesSegment && !objActivity.importedIntoCalendar){ 
	    						// For adding event to central calendar (Use try - catch so app doesn't crash)
	    						try {
									// Add event to central calendar
									ContentResolver cr = getApplicationContext().getContentResolver();
									String title = objActivity.targetTitle;
									// Expects activityDate as year-month-day and times as
									// hour:minutes:seconds, joined by one space.
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd H:mm:ss");
									String st = objActivity.activityDate+" "+(objActivity.startTime!=null?objActivity.startTime:"12:00:00");
									long startTime = sdf.parse(st).getTime();
									// With no end time, the event lasts one hour (3,600,000 ms).
									// With no start time, it starts at "12:00:00".
									long endTime = startTime+1000*60*60;
									if (objActivity.endTime != null) {
			    						String et = objActivity.activityDate+" "+objActivity.endTime;
										endTime = sdf.parse(et).getTime();
									}

				    				final long dtstart = startTime;
				    				final long dtend = endTime;
				    				// A numDays of 0 is treated as a single day.
				    				final int numDays = objActivity.numDays==0 ? 1 : objActivity.numDays;
					
				    				// Query in built calendars 
				    				Cursor cursor;
				    				// API level 8 and above use the com.android.calendar
				    				// authority; older levels use the calendar authority.
				    				if(Integer.parseInt(Build.VERSION.SDK) >= 8)
				    				{
				    					cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"), 
				    							new String[]{ "_id", "displayname" }, 
				    							null, 
				    							null,
				    							null);
				    				} 
				    				else {
				    					cursor = cr.query(Uri.parse("content://calendar/calendars"), 
				    							new String[]{ "_id", "displayname" }, 
				    							null, 
				    							null,
				    							null);
				    				}
	
				    				// Traverse each valid calendar. 
				    				if (cursor.moveToFirst()) {
				    					// Both arrays are filled from the cursor before the dialog
				    					// is shown. The listener uses them after the cursor is
				    					// closed, with which as the index into both.
				    					final String[] calNames = new String[cursor.getCount()];
				    					final int[] calIds = new int[cursor.getCount()];
				    					for (int i = 0; i < calNames.length; i++) {
				    						calIds[i] = cursor.getInt(0);
				    						calNames[i] = cursor.getString(1);
				    						cursor.moveToNext();
				    					}
				    				
				    					Log.e("Calendars","num cals="+calNames.length);
						
				    					// Show calendar to user by using alerts.
				    					AlertDialog.Builder builder = new AlertDialog.Builder(ActivitiesMenuItem.this);
				    					builder.setTitle(R.string.txtAddEventToCalendar);
						
				    					final int dayCount = numDays;
				    					
				    					// Add the event to the chosen calendar
				    					builder.setSingleChoiceItems(calNames, -1, new DialogInterface.OnClickListener() {
				    						@Override
				    						public void onClick(DialogInterface dialog, int which) {
				    							
				    							// Add one event per day, for at most 8 days
				    							for(int i=0;i<dayCount && i<8;i++){
				    								Uri newEvent;

				    								// Fill in the event details for the selected calendar
				    								ContentValues cv = new ContentValues();
				    								cv.put("calendar_id", calIds[which]);
				    								cv.put("title", title);
				    								// Each extra day shifts both start and end by
				    								// MS_IN_DAY (86,400,000 ms). For example, numDays 3
				    								// adds three events at the same time on consecutive
				    								// days; the loop caps this at 8 events.
				    								cv.put("dtstart", dtstart+(i*MS_IN_DAY));
				    								cv.put("hasAlarm", 1);
				    								cv.put("dtend", dtend+(i*MS_IN_DAY));
				    								Log.e("Calendar","Added:"+title);

				    								// Insert the event
				    								if(Integer.parseInt(Build.VERSION.SDK) >= 8) {
				    									newEvent = cr.insert(Uri.parse("content://com.android.calendar/events"), cv);
				    								}
				    								else {
				    									newEvent = cr.insert(Uri.parse("content://calendar/events"), cv);
				    								}

				    								if(newEvent != null) {
				    									//The raw event id
				    									long id = Long.parseLong(newEvent.getLastPathSegment());

				    									// Add a reminder 15 minutes before the event
				    									ContentValues values = new ContentValues();
				    									values.put("event_id", id);
				    									values.put("method", 1);
				    									values.put("minutes", 15);

				    									// Set the calendar event reminder time on the basis of Build version
				    									if(Integer.parseInt(Build.VERSION.SDK) >= 8) {
				    										cr.insert(Uri.parse("content://com.android.calendar/reminders"), values);
				    									}
				    									else {
				    										cr.insert(Uri.parse("content://calendar/reminders"), values);
				    									}
				    								}						
				    							}
				    							dialog.cancel();	
				    						}
				    					});
					    				builder.create().show(); 								
									} // endif 
					    			// ImportedIntoCalendar is written as soon as the calendar list
					    			// is shown, not when the user picks a calendar.
					    			cursor.close();

									// Record locally that the activity is imported into the user's calendar.
									DatabaseHelper.executeSQLQuery("UPDATE CM_ACTIVITY SET ImportedIntoCalendar = 1 " +
											"WHERE OrganizationID= "+appData.appSettings.getOrganizationID()+
											" and ActivityID = "+objActivity.activityID);
									objActivity.importedIntoCalendar = true;
	    						} // end try 
	    						catch (Exception e) {
	    							e.printStackTrace();
	    							Log.e(TAG, "Save calendar exception:"+e.getMessage());
	    						}
	    				}
					}
				});

				// Check for optional location
				if( objActivity.locationID != 0 ) {
					// Get a 2D array of the location keys and values from CM_Location
					DictionaryEntry[][] locData = DatabaseHelper.get("select LocationID, TargetTitle from " +
									"CM_LOCATION where LocationID="+objActivity.locationID+" and OrganizationID="+
									appData.appSettings.getOrganizationID());
					// If we have at least one row of data
					if( locData != null && locData.length>0 ) {
						// If text is not hidden then show the location name
						if(objActivity.suppressText == false){
							// Column 0 is LocationID and column 1 is TargetTitle, following the
							// select list above.
							if(locData[0][1].value != null){
								TextView tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);
								tvLocation.setText(locData[0][1].value.toString());
							}
						}
						
						//store the location id in the Tag of map button
						btnMap.setTag(locData[0][0].value.toString());
						btnMap.setVisibility(View.VISIBLE);
						btnMap.setOnClickListener(new OnClickListener() {
							
							public void onClick(View clickedView) {
	
								// The popup is shown first; the 200 ms delay lets it draw before
								// RunActivities runs its database query on this same UI thread.
								showpopup();
								
								//get the location id against btn from tag.
								String strLocID = clickedView.getTag().toString();
								
								//launch a handler and pass the locid to runnable activities runnable
								RunActivities ra = new RunActivities(strLocID);
		        				new Handler().postDelayed(ra, 200);
								}

						});
					}
					else {
						btnMap.setVisibility(View.GONE);
					}

					
				}
				//check if a ticket url exists then show a ticket button
				else if (objActivity.ticketURL != null && !objActivity.ticketURL.equalsIgnoreCase("null")) {
					//show button
					btnMap.setBackgroundResource(R.drawable.activity_ticket);
					
					//set the ticket url to map btn
					btnMap.setTag(objActivity.ticketURL);
					
					//set onclick listener to button
					btnMap.setOnClickListener(new OnClickListener() {
						
						public void onClick(View clickedView) {
							//show the ticket URL using a show web view activity
							Intent URL_intent = new Intent(ActivitiesMenuItem.this, ShowWebView.class);
							URL_intent.putExtra("WebContent", clickedView.getTag().toString());
							startActivity(URL_intent);
							overridePendingTransition(R.anim.slide_left, R.anim.slide_right);									
						}
					});
				}
				else
				{
					btnMap.setVisibility(View.GONE);
				}
				
				// An activity opens its guide, tour or URL when clicked
				convertView.setTag(objActivity);
				// Clicks on the cell are disabled for 200 ms so a quick double tap does not open
				// the target twice.
				convertView.setClickable(true);
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						v.setClickable(false);
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
							    v.setClickable(true);
							}
						};
						Handler handler = new Handler();
					    handler.postDelayed(runnable, 200);	    
						
					    CActivity objActivity = (CActivity) v.getTag();
					    // Handle Guide
						if( objActivity.guideID != 0 )
						{
							// Make sure this is a valid guide
							if( DatabaseHelper.get("select * from CM_GUIDE where GuideID="+objActivity.guideID+
												" and OrganizationID="+appData.appSettings.getOrganizationID())!=null )
							{
								Intent intentGuide = new Intent(ActivitiesMenuItem.this, ShowGuide.class);
								
								intentGuide.putExtra("GuideID", objActivity.guideID);
								
								//Start the ShowGuide Activity
								startActivity(intentGuide);
								
								// Start animation to show guide
								overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
							}
						}
						// Handle Tour
						else if( objActivity.tourID != 0 )
						{
							// Get a 2D array of the tour IDs and related CTour 
							DictionaryEntry[][] tourData = DatabaseHelper.get("select TourId, " +
									"TargetTitle, TargetDescription, GuideID from CMMZA_TOUR " +
									"where TourID="+objActivity.tourID+" and " +
									"OrganizationID="+appData.appSettings.getOrganizationID());
							
							// If there is tour data
							if (tourData != null) {
								// Instantiate an object vector for Tour 
								Vector<CTour> mVector;
								TourDatabaseParser mParser = new TourDatabaseParser(tourData);
								
								mVector = mParser.getMyVector();
								
								if(mVector != null && mVector.size()>0){
									tour= mVector.elementAt(0);
									
									//add a runnable
									Runnable tourGuide = new Runnable(){
										public void run(){
											
											runOnUiThread(new Runnable(){
												public void run(){
													Intent intent = new Intent (getApplicationContext(), TourGuide.class);
													
													intent.putExtra("GuideTitle", tour.targetTitle);
													intent.putExtra("GuideSubtitle", tour.targetDescription);
													intent.putExtra("GuideID", tour.guideID);
													intent.putExtra("TourID", tour.tourID);
													
													//dismiss progress bar
													pDialog.dismiss();
													//start the activity
													startActivity(intent);
													//start slide transition animation
													overridePendingTransition(R.anim.slide_left, R.anim.slide_right); 
												}
											});
										}
									};
									//run a thread by passing the runnable into it
									Thread thread = new Thread(tourGuide);
									// The thread only posts back to the UI thread, and that
									// runnable cannot run until this click handler returns, so
									// pDialog is always created and shown below before the
									// runnable dismisses it.
									thread.start();
									/** present a progress bar dialog over the screen*/
									pDialog = new ProgressDialog(ActivitiesMenuItem.this);
									pDialog.show();
								}// if tour vector is not empty
							}// tour data is not null
						}
						// Handle URL
						else if( objActivity.url != null )
						{
							// The click-through is recorded before the web view is opened.
							int crid = GenerateNextId.getNextCustomerResponseId();

							// CustomerResponse
							CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE("ACTIVITY_CLICKTHRU",objActivity.url,crid);


						// Show the URL using ShowWebView
						Intent URL_intent = new Intent(ActivitiesMenuItem.this, ShowWebView.class);
						URL_intent.putExtra("WebContent", objActivity.url);
						startActivity(URL_intent);
						overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
						}
					}
				});

			
				// Every activity cell is 89 px high, and every heading cell is 25 px high.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
							LayoutParams.FILL_PARENT,89));
			}//else 
		
			return convertView;
			
		}// getView()
		
		/**
		 * Replaces the adapter's reference. The activity passes the same vector each time, having
		 * cleared and refilled it.
		 */
		public void refreshList(Vector<Object> vecActivitiesWithHeadings)
		{
			this.vecActivitiesWithHeadings = vecActivitiesWithHeadings;
			adapterActivities.notifyDataSetChanged();
		}	
		
	}//CustomActivityAdapter

	/**
	 * Runs on the UI thread through the Handler posted from the map button. It expects at least
	 * one CM_LOCATION row for the ID, since it reads element 0.
	 */
	class RunActivities implements Runnable{
		
		String locationIDStr="";
		
	  	//Constructor
	  	RunActivities(String locationIDStr){
	  		this.locationIDStr=locationIDStr;
	  	}
		
		
		public void run(){
		
		CApplicationData appData= CApplicationData.getInstance();
		// Get a 2D array of the location keys and values from CM_Location
		
		DictionaryEntry[][] locData = DatabaseHelper.get("select * from CM_LOCATION where LocationID="+ locationIDStr);
		if (appData.m_Locations != null)
			appData.m_Locations.clear();
		new LocationDatabaseParser(locData);
	
			CLocation location = appData.m_Locations.get(0);	
	
			// A location with zero latitude, longitude and radius has no map position, so
			// LocationMap is used instead of the POI map.
			if( location.latitude == 0 && location.longitude == 0 && location.activeZoneRadius == 0 ){
				LocationMap.execute(ActivitiesMenuItem.this, 0, location.targetTitle, 
						ActivitiesMenuItem.this.menuItem.targetTitle, true);
				RemoveWindow.dismiss();
			}
			else {
				Intent POIMap = new Intent(getApplicationContext(), POIMapMenuItem.class);

				// Send the location bounds to POIMapMenuItem
				POIMap.putExtra("TargetTitle", location.targetTitle);
				POIMap.putExtra("TargetDescription", location.targetDescription);
				// The back button on the map screen is always labelled "Calendar".
				POIMap.putExtra("PreviousTitle", "Calendar");
				POIMap.putExtra("CustomTitleBackgroundImageFN", ActivitiesMenuItem.this.menuItem.customTitleBackgroundImageFN);
				POIMap.putExtra("SuppressTitleSubtitleText", ActivitiesMenuItem.this.menuItem.suppressTitleSubtitleText);

				// Send the location to POIMapMenuItem
				POIMap.putExtra("Latitude", location.latitude);
				POIMap.putExtra("Longitude", location.longitude);
				// The span is the radius divided by 111120.0; for example, a radius of 1111.2
				// gives 0.01.
				POIMap.putExtra("MapSpan", location.activeZoneRadius/111120.0);
				POIMap.putExtra("HomePinImageFN", location.pinImageFN);

				startActivity(POIMap);

				// Set the transition animation - moves from right to left
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
				// The progress popup is dismissed on both paths, after the next screen has been
				// started.
				RemoveWindow.dismiss();
			}

		}} // RunActivities

} // ActivitiesMenuItem
