/*
 * Opens a map screen for one target location plus a list of points of interest passed in the
 * launching intent. onCreate reads the extras, formats the title bar and back button, then parses
 * the newline-separated list into OverlayItems on a POIMapItemizedOverlay. Each item's snippet
 * packs phone and address as "phone*url", which the overlay's tap handler splits again. The target
 * is added last as the home pin, with a trailing "+" on its title, before the map is centred on it
 * and a my-location overlay is added. onResume and onPause switch that overlay's location updates
 * on and off.
 */
package com.welvelia.activities.gpmenuitems;

import android.graphics.drawable.BitmapDrawable;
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
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.Tools;

import java.util.List;

public class POIMapMenuItem extends MapActivity {
	private MyLocationOverlay myLocationOverlay;
	GeoPoint point;
	POIMapItemizedOverlay itemizedoverlay;
	Drawable drawable;
	MapView mapView;
	MapController mc;
	String URL;
	String URLSite;
	String phoneNumber;
	
	CApplicationData appData = CApplicationData.getInstance();
	GeoPoint point1,point2,point3,point4,point5;
	RelativeLayout rlmain;
	String name=  null;
	String description = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All extras are read before super.onCreate; the coordinates and span arrive in degrees
		// and are converted to microdegrees further down.
		String targetTitle = this.getIntent().getExtras().getString("TargetTitle");
		String targetDescription = this.getIntent().getExtras().getString("TargetDescription");
		String previousPageTitle = this.getIntent().getExtras().getString("PreviousTitle");
		String customTitleBackgroundImageFN = this.getIntent().getExtras().getString("CustomTitleBackgroundImageFN");
		boolean suppressTitleSubtitleText = this.getIntent().getExtras().getBoolean("SuppressTitleSubtitleText");

		double latitude = this.getIntent().getExtras().getDouble("Latitude");
		double longitude = this.getIntent().getExtras().getDouble("Longitude");
		double mapSpan = this.getIntent().getExtras().getDouble("MapSpan");
		String listValues = this.getIntent().getExtras().getString("List");
		String homePinImageFN = this.getIntent().getExtras().getString("HomePinImageFN");
		
		super.onCreate(savedInstanceState);
		MiscFormatter f = new MiscFormatter();
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main_map);

		rlmain=(RelativeLayout)findViewById(R.id.rlmain);
		LinearLayout navBar = (LinearLayout) this.findViewById(R.id.llnavbar);
        f.setTitleBackground(this, navBar, customTitleBackgroundImageFN, appData.targetColorScheme);

        TextView tvTitle = (TextView) this.findViewById(R.id.title);
        f.formatTitle(tvTitle, targetTitle, suppressTitleSubtitleText, 0);

        Button backBtn = (Button) this.findViewById(R.id.btn_mapback);
		f.formatBackButton(backBtn, previousPageTitle, appData.isBackButtonTextBack);
        
        backBtn.setOnClickListener(new View.OnClickListener()
    	{
    		@Override
    		public void onClick(View v)
    		{
    			finish();
    			// Plays a slide animation instead of the default one when leaving.
    			overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
    		}
    	});
        mapView = (MapView) findViewById(R.id.mapview);
         
        mapView.setBuiltInZoomControls(false);
        mapView.setStreetView(true);
    
        mc = mapView.getController();
        // zoomToSpan takes microdegrees, so a span of 0.02 degrees becomes 20000 for both latitude
        // and longitude.
        int span = (int)(mapSpan * 1E6);
        mc.zoomToSpan(span, span);
 
        List<Overlay> mapOverlays = mapView.getOverlays();
        drawable = this.getResources().getDrawable(R.drawable.map_purple_pin);
         
        itemizedoverlay = new POIMapItemizedOverlay(drawable,mapView.getContext(),mapView,rlmain);
        // each line: name:description:phone:url[:site]:lat:lon
        if(listValues != null && listValues.length() > 0 && !listValues.equalsIgnoreCase("") && !listValues.equalsIgnoreCase("\n"))
        {
        	String[] poiList = Tools.splitStringWithSeparator(listValues, "\n");
        	if(poiList != null && poiList.length > 0)
        	{
        		for(int i=0; i<poiList.length; i++)
        		{
        			// A null, empty or one-character line ends the loop, so no later line is read.
        			if(poiList[i] == null||poiList[i].length() == 1||poiList[i].equalsIgnoreCase(""))
        			{
        				break;
        			}
        			String[] poiInfo = Tools.splitStringWithSeparator(poiList[i], ":");
        					
        			if(poiInfo != null && poiInfo.length > 0)
                	{
        				// -999999 marks a coordinate that was not read; it stays when the line has
        				// too few fields.
        				double lang = -999999;
                		double lat = -999999;
        				if(poiInfo.length > 0)
        				{
        					if(poiInfo[0] != null)
        					{
        						name = poiInfo[0];
        					}
        					else
        					{
        						name = "";
        					}
        				}
        				if(poiInfo.length > 1)
        				{
        					if(poiInfo[1] != null)
        					{
        						description = poiInfo[1];
        					}
        					else
        					{
        						description = "";
        					}
        				}
        				if(poiInfo.length > 2)
        				{
        					if(poiInfo[2] != null)
        					{
        						phoneNumber = poiInfo[2];
        					}
        					else
        					{
        						phoneNumber = "";
        					}
        				}
	    				if(poiInfo.length > 3)
	    				{
	    					if(poiInfo[3] != null)
	    					{
	    						URL = poiInfo[3];
	    					}
	    					else
	    					{
	    						URL = "";
	    					}
	    				}
	    				// When the fourth field starts with "http", the fifth is read as the rest
	    				// of the address and the coordinates shift one field right. For example,
	    				// fields "http" and "//a.b" followed by 12.5 and -3.25 give lat 12.5 and
	    				// lon -3.25. Otherwise lat and lon come from the fifth and sixth fields.
	    				if((URL != null) && (URL.startsWith("http")))
	    				{
        					if(poiInfo.length > 4)
            				{
            					if(poiInfo[4] != null)
            					{
            						URLSite = poiInfo[4];
            					}
            					else
            					{
            						URLSite = "";
            					}
            				}
            				if(poiInfo.length > 5)
            				{
            					if(poiInfo[5] != null)
            					{
            						lat = Double.parseDouble(poiInfo[5]);
            					}
            					else
            					{
            						lat = -999999;
            					}
            				}
            				if(poiInfo.length > 6)
            				{
            					if(poiInfo[6] != null)
            					{
            						lang = Double.parseDouble(poiInfo[6]);
            					}
            					else
            					{
            						lang = -999999;
            					}
            				}
	    				}
	    				else
	    				{
	    					if(poiInfo.length > 4)
            				{
            					if(poiInfo[4] != null)
            					{
            						lat = Double.parseDouble(poiInfo[4]);
            					}
            					else
            					{
            						lat = -999999;
            					}
            				}
            				if(poiInfo.length > 5)
            				{
            					if(poiInfo[5] != null)
            					{
            						lang = Double.parseDouble(poiInfo[5]);
            					}
            					else
            					{
            						lang = -999999;
            					}
            				}
	    				}
        				// Lines missing either coordinate are skipped rather than placed at the
        				// marker value.
        				if(!(lat == -999999) && !(lang == -999999))
        				{
        					String strOterInfo = null;
        					if(URL.startsWith("http"))
        					{
        						strOterInfo = phoneNumber+"*"+URL+":"+URLSite;
        					}
        					else
        					{
        						strOterInfo = phoneNumber+"*"+URL;
        					}
        					
        	                // GeoPoint takes microdegrees: 12.5 becomes 12500000, and the cast
        	                // drops any fraction below one microdegree.
        	                GeoPoint newPoint = new GeoPoint((int)(lat*1000000),(int)(lang*1000000));
        					// The title holds the name and description on two lines, as the bubble
        					// shows it.
        					OverlayItem overlayitem = new OverlayItem(newPoint, name+"\n"+description, strOterInfo);
        					overlayitem.setMarker(drawable);
           					itemizedoverlay.addOverlay(overlayitem);
        				}
                	}
        		}
        	}
        }
        
		String fileName = null;
		Log.e("POI Map", "PnImage=" + homePinImageFN);
		// The home pin uses a downloaded image when one is named and DLImage returns a path for
		// it; otherwise it uses the bundled green pin.
		if (homePinImageFN != null)
        {
			DLImage dlImage = new DLImage(this);
			fileName = dlImage.getPath(homePinImageFN);
		}
		if(fileName != null)
		{
			System.gc();
			BitmapDrawable pinImage = (BitmapDrawable) BitmapDrawable.createFromPath(fileName);
            drawable = pinImage;
		}
		else
		{
			
	        drawable = this.getResources().getDrawable(R.drawable.map_green_pin);
		}
        point = new GeoPoint( (int) (latitude * 1000000),(int)(longitude*1000000));
        String targetTitleValue =   null;
        if(targetDescription != null)
        {
        	// The trailing "+" makes onTap show the plain text bubble; with no description the
        	// title stays null and onTap shows nothing for this pin.
        	targetTitleValue = targetDescription + "+";
        }
        OverlayItem overlayitem = new OverlayItem(point,targetTitleValue, "");
        
        itemizedoverlay.setDrawable(drawable);
        overlayitem.setMarker(drawable);
        // Added last, after every point from the list, so its index is the final one.
        itemizedoverlay.addOverlay(overlayitem);
     
        mc.animateTo(point);
        // Centres on the target at a fixed zoom level of 16.
        mc.setZoom(16);
        
        
        mapOverlays.add(itemizedoverlay);
		
		// code for my location
        myLocationOverlay = new MyLocationOverlay(this, mapView);
		 List<Overlay> list = mapView.getOverlays();
	        list.add(myLocationOverlay);
		myLocationOverlay.enableMyLocation();

	}

	@Override
	public void onResume() {
	  super.onResume();
	   
	  // Location updates run only while the activity is in the foreground: they start here and
	  // stop in onPause.
	  myLocationOverlay.enableMyLocation();

	}


	@Override
	public void onPause() {
	  super.onPause();
	   
	  myLocationOverlay.disableMyLocation();
	 }

	@Override
	protected boolean isRouteDisplayed() {
		// MapActivity requires this method; the map shows no route.
		return false;
	}
}
