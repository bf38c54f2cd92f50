/*
 * Shows a map screen for one menu item, driven by the ObjectID, MenuItemID, Directions and
 * PreviousTitle extras of the launching intent. onCreate zooms and centres the map from the menu
 * item, or from the span and centre saved in static fields when the back button was last pressed.
 * It then draws route segments parsed from the menu item's list text, pins or dots for database
 * locations that have an object with coordinates, and the device location. An optional directions
 * panel switches between expanded and collapsed on each tap. Location updates are enabled in
 * onCreate and onResume and disabled in onPause.
 */
package com.welvelia.activities.gpmenuitems;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CLocation;
import com.welvelia.dataaccess.db.parsers.LocationDatabaseParser;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.LocationRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class WayfindByGoogleMapMenuItem extends MapActivity {
	
	@SuppressWarnings("unused")
    private static final String TAG = WayfindByGoogleMapMenuItem.class.getSimpleName();
	
	CApplicationData appData = CApplicationData.getInstance();
	CGPMenuItem menuItem;
	String URL, URLSite;
	String phoneNumber;
	String name=null;
	String description=null;
	MapView mapView;
	MapController mapController;
	
	RelativeLayout rlmain;
	
	boolean isObjectMap=false;
	
	Drawable purple_pin_drawable,red_pin_drawable,green_pin_drawable;
	Drawable purple_dot_drawable,red_dot_drawable,green_dot_drawable;
	
	GoogleMapItemizedOverlay itemizedOverlay;
	MyLocationOverlay myLocationOverlay;
	
	// variables to save where we left off LastLatSpan,LastLonSpan,LastCenterPoint
	static GeoPoint lastCenterPoint = null;
	/**
	 * A zero span or a null centre means no view was saved, so onCreate falls back to the menu
	 * item's values; only the back-button handler writes these, and being static they outlive the
	 * activity instance.
	 */
	static int lastLatSpan=0;
	static int lastLonSpan=0;
	
	RelativeLayout rlDirectionsPanelExpanded,rlDirectionsPanelCollapsed;	
	/**
	 * Tracks which of the two directions panels is currently visible; false when there are no
	 * directions.
	 */
	boolean isDirectionsPanelExpanded;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		 long objectID=0;
		 String directions=null;
		 
		    super.onCreate(savedInstanceState);
		    
		    // Bundle.getLong returns 0 for a missing key, so an absent ObjectID behaves as "no
		    // object requested"; getExtras itself must not be null.
		    objectID = getIntent().getExtras().getLong("ObjectID");
		    long menuItemID = getIntent().getExtras().getLong("MenuItemID");
		    directions = getIntent().getExtras().getString("Directions");
		    
		    // A positive objectID means the map focuses on one object.
		    if (objectID > 0 ) isObjectMap=true;
		    		    
		    menuItem = GPMenuItemRow.populateObject(menuItemID);
		    
		    MiscFormatter formatter = new MiscFormatter();

		    // Hide the title bar 
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		    // Connect to layout
		    setContentView(R.layout.main_map);
			
		    rlmain = (RelativeLayout) findViewById(R.id.rlmain);  
		    
			// Touch shit that needs to be touched
			LinearLayout navBar = (LinearLayout) findViewById(R.id.llnavbar);
			formatter.setTitleBackground(this,navBar,menuItem.customTitleBackgroundImageFN, appData.targetColorScheme);

			TextView tvTitle = (TextView) findViewById(R.id.title);
			formatter.formatTitle(tvTitle,menuItem.targetTitle,menuItem.suppressTitleSubtitleText,0);
			
			String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
			
			Button backBtn = (Button) findViewById(R.id.btn_mapback);
			formatter.formatBackButton(backBtn, previousPageTitle,appData.isBackButtonTextBack);
			
			backBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				
					// Saves the current view before finishing so the next instance opened without
					// an object restores it.
					lastLonSpan=mapView.getLongitudeSpan();
					lastLatSpan=mapView.getLatitudeSpan();
					lastCenterPoint=mapView.getMapCenter();
					
					finish();
					overridePendingTransition(R.anim.slide_right1,R.anim.slide_left1);
				}       
			});
			
			mapView = (MapView) findViewById(R.id.mapview);
			mapView.setStreetView(true);  
			mapController = mapView.getController();
			
			// Zoom to span
			int span = (int) (menuItem.mapSpan*1e6);
			// mapSpan is in degrees and zoomToSpan takes microdegrees, so a span of 0.05 becomes
			// 50000. The saved spans are used only when both are non-zero and no object was
			// requested.
			if ((lastLatSpan==0) || (lastLonSpan==0) || (objectID!=0))
			 mapController.zoomToSpan( span, span);
			else 
				mapController.zoomToSpan( lastLatSpan, lastLonSpan);
			
			// Center Map
			GeoPoint centerPoint = new GeoPoint( (int)(menuItem.latitude*1e6), (int)(menuItem.longitude*1e6));
			// Same rule for the centre; for example, latitude 45.5 becomes 45500000 microdegrees.
			if ((lastCenterPoint==null) || (objectID!=0))
			mapController.setCenter(centerPoint);
			else
				mapController.setCenter(lastCenterPoint);
			
			// Get routing points and draw overlays if route parameter(s) passed in
			 GeoPoint gPointA = null;
			 GeoPoint gPointB = null;
			 GeoPoint startPoint = null;
			 GeoPoint endPoint = null;
			 
			 String points = menuItem.list;
				// The list text holds newline-separated lines of three colon-separated fields, the
				// second and third being latitude and longitude. Parsing stops for good at the
				// first null, empty or one-character line, or at a line without exactly three
				// fields. A line whose numbers fail to parse is logged and skipped, and the loop
				// goes on.
				if ((points != null) && (points.length() > 0) && (!points.equalsIgnoreCase("")) && !(points.equalsIgnoreCase("\n")))
				{
					String rawPoint[] = Tools.splitStringWithSeparator(points, "\n");
					if ((rawPoint != null) && (rawPoint.length > 0))
						for(int i=0; i<rawPoint.length; i++)
						{
							if ((rawPoint[i] == null) || (rawPoint[i].length() == 1) || (rawPoint[i].equalsIgnoreCase("")))
								break;

							String pp[] = Tools.splitStringWithSeparator(rawPoint[i], ":");
							if (pp.length != 3)
								break;

							double dLat = 0;
							double dLon = 0;
							boolean parsed = false;
							try
							{
								dLat = Double.parseDouble(pp[1]);
								dLon = Double.parseDouble(pp[2]);
								endPoint = new GeoPoint( (int)(dLat*1e6), (int)(dLon*1e6));
								parsed = true;
							}
							catch(Exception e)
							{
								Log.e("Parse GPS", rawPoint[i]);
							}
								
							if (parsed)
							{
								// Each parsed point after the first draws a segment from the
								// previous one, so points A, B, C give segments A-B and B-C.
								if ((startPoint != null) && (endPoint != null))
								{
									mapView.getOverlays().add( new GoogleMapRouteOverlay(startPoint, endPoint) );
								}
								startPoint = endPoint;
								endPoint = null;

								// gPointA keeps the first parsed point and gPointB ends as the
								// last; with a single point only gPointA is set, and no end marker
								// is drawn.
								if (gPointA == null)
									gPointA = startPoint;
								else
									gPointB = startPoint;
							}
						}
				}
					
			 // The boolean marks the start end (true) versus the finish end (false).
			 if (gPointA != null)
				 mapView.getOverlays().add( new GoogleMapRouteEndOverlay(gPointA, true) );
			 
			 if (gPointB != null)
				 mapView.getOverlays().add( new GoogleMapRouteEndOverlay(gPointB, false) );
			 
			List<Overlay> mapOverlays = mapView.getOverlays();
			
			// Set drawing resources
			purple_pin_drawable = this.getResources().getDrawable(R.drawable.map_purple_pin);
		    red_pin_drawable = this.getResources().getDrawable(R.drawable.map_red_pin);					
		    green_pin_drawable = this.getResources().getDrawable(R.drawable.map_green_pin);		    

		    purple_dot_drawable = this.getResources().getDrawable(R.drawable.map_purple_dot);
		    red_dot_drawable = this.getResources().getDrawable(R.drawable.map_red_dot);					
		    green_dot_drawable = this.getResources().getDrawable(R.drawable.map_green_dot); 
			
		    // The final argument is true when no object was requested.
		    itemizedOverlay = new GoogleMapItemizedOverlay(purple_pin_drawable,mapView.getContext(),mapView,rlmain,(objectID == 0));
		    
		    // Read in from db the locations in string of objectids
		    LocationRow locationRow = new LocationRow();
			locationRow.autoPopulateGPSLocationFromObject();
			Iterator<Long> iterator = locationRow.buildListOfLocationsWithGPSAndWithAnObject().iterator();
			// Builds a comma-separated id list such as "3,7,12" for the IN clause below.
			StringBuffer sbIDs = new StringBuffer();
			
			while (iterator.hasNext())
			{
				if(sbIDs.length() > 0)
					sbIDs.append(",");
				sbIDs.append(iterator.next().toString());
			}
		
			// Iterate through all CLOCATIONS that have GPS and an object
			DictionaryEntry[][] data = DatabaseHelper.get("SELECT * FROM CM_LOCATION WHERE LocationID In ("+ sbIDs.toString() + ") ORDER BY OtherName, TargetTitle");
			
			// The parser is constructed only for its effect, since the result is discarded; the
			// loops below then read m_Locations from the application data singleton.
			new LocationDatabaseParser(data);
			
			Vector<CLocation> vLocations = CApplicationData.getInstance().m_Locations;
		
			
			// i and size both count only locations that have a matching object, so the last
			// drawn location gets the red marker.
			int i =0; // used for determing which is first and which is last
			int size=0; // used for determing end
			// The counting pass uses the same object query as the drawing loop, so size - 1 is the
			// index of the last drawn location. For example, five locations with three matches
			// give size 3 and the markers green, purple, red.
			for (CLocation loc : vLocations) {
				DictionaryEntry[][] found = DatabaseHelper.get("SELECT ObjectID FROM CMMZA_OBJECT WHERE latitude<>0 AND longitude<>0 AND activeZoneRadius<>0 AND LocationID=?", String.valueOf(loc.locationID));
				if ((found!=null) && (found.length>=1))
					size++;
			}
			
			for (Iterator<CLocation> curLocatable = vLocations.iterator(); curLocatable.hasNext(); ) {
				
        		// Get location
				CLocation address =  curLocatable.next();
				
				// Get objectID for this locationID
		    	DictionaryEntry[][] object_data = DatabaseHelper.get("SELECT ObjectID FROM CMMZA_OBJECT WHERE latitude<>0 AND longitude<>0 AND activeZoneRadius<>0 AND LocationID=" + address.locationID);
		    	
		    	// Locations without a qualifying object are skipped and do not advance i.
		    	if ((object_data==null) || (object_data.length<1))
		    		continue;
		    	
		    	// Only the first matching ObjectID is used for a location.
		    	String objectIDstr=object_data[0][0].value.toString();
		    	
		    	long newobjectID = Long.parseLong(objectIDstr);
		    	
		    	GeoPoint newPoint = new GeoPoint((int)(address.latitude * 1e6), (int)(address.longitude * 1e6));
        		
        		// When an object was requested, every other object's location is shown as a dot
        		// and its own as a pin; with no object, all are pins. The word is appended as the
        		// third line of the item title, and the snippet carries the object id string.
        		String pinorDot="pin";
        		
         		// I don't know if this is true 
		    	if ((objectID!=0) && (objectID!=newobjectID))pinorDot="dot";
		    	
		    	// Use targetDescription field to determine its a pin or dot
        		 OverlayItem overlayitem = new OverlayItem(newPoint, 
        									address.targetTitle+"\n"+address.targetDescription +"\n"+pinorDot, objectIDstr);
        		 
        		 // This will determine Red and greens
        		    if (i==0) {
       		    	// Colour follows drawing order: the first location is green, the last is red
       		    	// and the rest are purple. With a single location, the first branch wins, so
       		    	// it is green. setDrawable changes the overlay's default marker on each pass,
       		    	// and each item also gets its own marker.
       		    	if ((objectID!=0) && (objectID!=newobjectID)) {
        		    		itemizedOverlay.setDrawable(green_dot_drawable);
        		    		overlayitem.setMarker(green_dot_drawable);
        		    	}
        		    	else  {
        		    		itemizedOverlay.setDrawable(green_pin_drawable);
        		    		overlayitem.setMarker(green_pin_drawable);
        		    	}
        		    }
        		    else if (i==size-1) {
        		    	if ((objectID!=0) && (objectID!=newobjectID))	{
        		    		itemizedOverlay.setDrawable(red_dot_drawable);
        		    		overlayitem.setMarker(red_dot_drawable);
        		    	}
        		    	else {
        		    		itemizedOverlay.setDrawable(red_pin_drawable);
        		    		overlayitem.setMarker(red_pin_drawable);
        		    	}
        		    }
        		    else {
        		    	if ((objectID!=0) && (objectID!=newobjectID)) {
        		    		itemizedOverlay.setDrawable(purple_dot_drawable);   		    		
        		    		overlayitem.setMarker(purple_dot_drawable);
        		    	}
        		    	else {
        		    		itemizedOverlay.setDrawable(purple_pin_drawable);   		    		
        		    		overlayitem.setMarker(purple_pin_drawable);
        		    	}
        		    }
        		    
        		    // i advances only after a location has actually been drawn.
        		    ++i; // increment to keep all of this in order
        		    itemizedOverlay.addOverlay(overlayitem);        		    
                
			}

			// The itemized overlay goes above the route overlays, and the device-location overlay
			// is added after it.
			mapOverlays.add(itemizedOverlay);
			
			 myLocationOverlay = new MyLocationOverlay (this, mapView);
			 mapView.getOverlays().add(myLocationOverlay); 
			 // Enabled here as well as in onResume; onPause turns it off.
			 myLocationOverlay.enableMyLocation();	
			 
			 mapView.postInvalidate();
			 
			
			 // Display Directions Panel
			// Initialize colleped and expanded views and put up message
				 rlDirectionsPanelExpanded = (RelativeLayout) findViewById(R.id.rlDirectionsExpanded);
				 rlDirectionsPanelCollapsed = (RelativeLayout) findViewById(R.id.rlDirectionsCollapsed);
				
				 // Without directions, both panels are hidden and no tap handlers are set.
				 if (directions!=null) {
				
					 TextView directionstitleexpanded = (TextView) findViewById(R.id.directionstitleexpanded);
					 directionstitleexpanded.setText("Directions");
					 
					 TextView directionstitlecollapsed = (TextView) findViewById(R.id.directionstitlecollapsed);
					 directionstitlecollapsed.setText("Directions");
					 
					 TextView tvdirections = (TextView) findViewById(R.id.directions);
					 tvdirections.setText(directions);
					 
					 // Shrink the text for long directions
					 if (directions.length()>200) {
						 // Directions longer than 200 characters are shown at text size 10.
						 tvdirections.setTextSize(10);
					 }
					 
					 // The panel starts expanded; tapping either panel swaps it with the other.
					 rlDirectionsPanelExpanded.setVisibility(View.VISIBLE);  
					 rlDirectionsPanelCollapsed.setVisibility(View.GONE);
					 isDirectionsPanelExpanded=true; // expanded view shown
					 
					 // On any click collapse Directions panel whichever panel is currently displayed
					 rlDirectionsPanelExpanded.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								rlDirectionsPanelExpanded.setVisibility(View.GONE);  
								rlDirectionsPanelCollapsed.setVisibility(View.VISIBLE);
						    	 isDirectionsPanelExpanded=false;
							}		
						});
						// On any click expand Directions panel
					 rlDirectionsPanelCollapsed.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								rlDirectionsPanelExpanded.setVisibility(View.VISIBLE);  
								rlDirectionsPanelCollapsed.setVisibility(View.GONE);
						    	 isDirectionsPanelExpanded=true;
							}		
						});
				 }
				 else {
					 rlDirectionsPanelCollapsed.setVisibility(View.GONE);
					 rlDirectionsPanelExpanded.setVisibility(View.GONE);
					 isDirectionsPanelExpanded=false;
				 }
			 
		}

	@Override
	protected boolean isRouteDisplayed() {
		// MapActivity requires this answer; this screen reports that no route is displayed.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// myLocationOverlay is created in onCreate, which runs before onResume.
		myLocationOverlay.enableMyLocation(); //Your Current Location
	}
	@Override
	public void onPause() {
		super.onPause();
		myLocationOverlay.disableMyLocation(); //Your Current Location
	}
	
}
