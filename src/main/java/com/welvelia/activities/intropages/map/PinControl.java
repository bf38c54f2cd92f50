/*
 * Draws one colored map pin for a point record, places it over the scaled map image and reacts to
 * clicks on it. For points of interest a click builds a text balloon, removes any earlier balloon
 * from the shared parent layout and adds the new one above the pin. For location pins on a
 * location map, the first click shows the name in the subtitle and selects the pin; a second click
 * on the same pin can open an object detail view, an object list or a guide. Two static fields are
 * shared by every pin: hasDescription, also read by AnnotationImage.reposition, and the last
 * selected pin id.
 */
package com.welvelia.activities.intropages.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.tourmenuitems.ObjectDetailView;
import com.welvelia.activities.tourmenuitems.ObjectListByObjectIDArray;
import com.welvelia.business.objects.CLocation;
import com.welvelia.business.objects.CMapPOI;
import com.welvelia.business.objects.CObject;
import com.welvelia.dataaccess.db.row.LocationRow;
import com.welvelia.dataaccess.db.row.ObjectRow;
import com.welvelia.zaldevel.R;

import java.util.Vector;

public class PinControl extends ImageView implements View.OnTouchListener
{	
	private static final String TAG = PinControl.class.getSimpleName();
	private Context myContext;
	private CMapPOI poi;
	RelativeLayout.LayoutParams params;
	/**
	 * Rewritten on every point-of-interest click; a described balloon sits 10 pixels higher here
	 * and in AnnotationImage.reposition.
	 */
	public static boolean hasDescription = false;
	private ImageView ivMap;
	/**
	 * Static, so selection carries over between pins and instances; a click on a different pin
	 * only reselects.
	 */
	private static int lastPinIdSelected = 0;
	private TextView myTVSubtitle;
	private boolean isLocationDrillDownActive = false;

	private int pointX;
	private int pointY;
	
	public PinControl(Context context, CMapPOI poi, ImageView ivM, TextView tvSubtitle, boolean isLocationDrillDownActive){
		super(context);
		myContext = context;
		this.poi = poi;
		// poi must be assigned first because setColor reads its pinColor; the click listener reads
		// fields only when clicked.
		setColor();
		setClickListener();
		
		this.pointX = poi.xCoord;
		this.pointY = poi.yCoord;
		this.ivMap = ivM;
		
		this.isLocationDrillDownActive = isLocationDrillDownActive;
		
		this.myTVSubtitle = tvSubtitle;
	}
	
	//Method will find the right pin image to use based on the POI's pin color
	private void setColor() {
		// A color code that matches none of the seven left this at 0, and a background resource of
		// 0 removes the background.
		int imgId = 0;
		if(poi.pinColor.equalsIgnoreCase("RED")){
			imgId = R.drawable.map_red_pin;
		} else if (poi.pinColor.equalsIgnoreCase("BLU")) {
			imgId = R.drawable.map_blue_pin;
		} else if (poi.pinColor.equalsIgnoreCase("BLK")) {
			imgId = R.drawable.map_black_pin;
		} else if (poi.pinColor.equalsIgnoreCase("PPL")) {
			imgId = R.drawable.map_purple_pin;
		} else if(poi.pinColor.equalsIgnoreCase("YEL")) {
			imgId = R.drawable.map_yellow_pin;
		} else if(poi.pinColor.equalsIgnoreCase("WHT")) {
			imgId = R.drawable.map_white_pin;
		} else if(poi.pinColor.equalsIgnoreCase("GRN")) {
			imgId = R.drawable.map_green_pin;
		}
		this.setBackgroundResource(imgId);
	}
	
	//Method to return the POI object given the pin object
	public CMapPOI getPOI(){
		return poi;
	}
	
	//Method to set the pin at the correct position over the map
    public void reposition(int MapLeft, int MapTop, int MapWidth, int MapHeight, int AxisScaleX, int AxisScaleY)
    {
                
		//We specify 0.5 to ensure that the comparison is happening in the center of the pin.
		int x = MapLeft + (int)(MapWidth * (pointX + 0.5f)/AxisScaleX);
		int y = MapTop + (int)(MapHeight * (pointY + 0.5f)/AxisScaleY);
		
		//Offset the pin so that its tip points at the location.
		y -= 56;
		// Example: MapLeft 0, MapWidth 800, AxisScaleX 10 and pointX 3 give 800 * 3.5 / 10 = 280,
		// then 280 - 19 = 261.
		x -= 19;
		
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		params.rightMargin = -x;
		params.bottomMargin = -y;
		this.setLayoutParams(params);

    }
	
	//Show an annotation for a POI pin when clicked
	/*
	* For a location pin, the first click selects it; clicking the same pin again
	* drills down into the location if location drill down is active.
	* */
	private void setClickListener(){
		this.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				//Check if the point is a POI or a location.
				if (poi.isPOI) {
					
					// v is this pin, so the balloon is built for its own point.
					AnnotationImage btnAnnotation = new AnnotationImage(v.getContext(), ((PinControl)v).poi);
					
					// A null or empty description takes the title-only branch below.
					if (poi.description != null && !poi.description.equalsIgnoreCase("")) {
						
						hasDescription = true;
						btnAnnotation.setBackgroundResource(R.drawable.mapcenterannotation);
						btnAnnotation.setGravity(Gravity.CENTER);
						
						LinearLayout llLayout = new LinearLayout(v.getContext());
						llLayout.setOrientation(LinearLayout.VERTICAL);
						
						TextView title = new TextView(v.getContext());
						title.setTextColor(Color.WHITE);
						title.setTypeface(null, Typeface.BOLD);
						title.setGravity(Gravity.CENTER_HORIZONTAL);
						
						//Add the location title, set to bold text.
						if (poi.name.length() > 28){
							// Example: a 30-character name shows its first 27 characters followed
							// by "..".
							title.setText(poi.name.substring(0, 27) + "..");
						} else {
							title.setText(" " + poi.name + " ");
						}
						llLayout.addView(title);
						
						TextView subtitle = new TextView(v.getContext());
						subtitle.setTextColor(Color.WHITE);
						subtitle.setPadding(0, 0, 0, 25);
						subtitle.setTextSize(11);
						
						//Add the location description.
						if (poi.description.length() > 35) {
							// Example: a 40-character description is shown as 29 characters, a
							// line break, then the remaining 11; lengths 30 to 35 stay on one
							// line.
							subtitle.setText(poi.description.substring(0, 29) + "\n" +
									poi.description.substring(29, poi.description.length()));
						} else {
							subtitle.setText(poi.description + " " );
						}
						llLayout.addView(subtitle);
						btnAnnotation.addView(llLayout);
						
					} else {
						
						hasDescription = false;
						btnAnnotation.setBackgroundResource(R.drawable.mapcenterannotation);
						btnAnnotation.setGravity(Gravity.CENTER);
						TextView title = new TextView(v.getContext());
						title.setPadding(0, 0, 0, 10);
						title.setTypeface(null, Typeface.BOLD);
						title.setTextColor(Color.WHITE);
						
						if (poi.name.length() > 28) {
							title.setText(poi.name.substring(0, 27) + "..");
						} else {
							title.setText(" " + poi.name + " ");
						}
						btnAnnotation.addView(title);
					
					}
					
					// The pins' parent must be a RelativeLayout, as the balloon is added there
					// with RelativeLayout parameters.
					RelativeLayout alPinsMain = (RelativeLayout)v.getParent();
					
					//Remove all the children views of the main relative layout containing 
					//pins except for the PinControl class.
					for(int intLoop = 0; intLoop < alPinsMain.getChildCount() ; intLoop++){
						// Exact class comparison, so every non-pin child such as an earlier
						// balloon is removed and only one balloon is shown at a time.
						if(alPinsMain.getChildAt(intLoop).getClass() != PinControl.class){
							alPinsMain.removeView(alPinsMain.getChildAt(intLoop));
							// Removing a child shifts later children down one index, so the index
							// steps back to check the child that moved into this slot.
							intLoop--;
						}
					}
					
					// Tapping the balloon removes it from its parent.
					btnAnnotation.setOnClickListener(new OnClickListener() {
						public void onClick(View btn) {
							((RelativeLayout)btn.getParent()).removeView(btn);
						}
					});
					
					//Add the new balloon image.
					int increaseGap = 60;
					if(hasDescription) increaseGap = 70;
					
					params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Example: a pin at left 200, top 300 puts the balloon at 120, 240, or 120,
					// 230 when a description is shown.
					int x = v.getLeft() - 80;
					int y = v.getTop() - increaseGap;
					params.leftMargin = x;
					params.topMargin = y;
					params.rightMargin = -x;
					params.bottomMargin = -y;
					
					alPinsMain.addView(btnAnnotation, params);
				} else {
					// Location pins react only when the map is a location map.
					if(MapControl.isLocationMap){
						myTVSubtitle.setText(poi.name);
						if(lastPinIdSelected != PinControl.this.poi.id){
							lastPinIdSelected = PinControl.this.poi.id;
						} else if (isLocationDrillDownActive) {
							
							LocationRow locRow = new LocationRow();
							// Only the first location whose name matches the pin's name is used.
							Vector<Long> locationIDs = locRow.buildListOfLocationsWithNameMatch(PinControl.this.poi.name);
							if(locationIDs.size() > 0){ 
								CLocation location = locRow.getLocation(locationIDs.elementAt(0));
								
								ObjectRow objRow = new ObjectRow();
								Vector<Long> objectIDs = objRow.buildListOfObjectIDsForThisLocation(location.locationID);
								
								CObject object = null;
								// The object is loaded only when the location has exactly one
								// object.
								if (objectIDs.size() == 1){
									object = objRow.getObject(objectIDs.elementAt(0));
								}
								// Shows objects when the location has objects and either more than
								// one, or a single one with an HTML page or thumbnail, or when the
								// location has no guide; otherwise the guide opens.
								if(objectIDs.size() != 0 && (object == null || object.htmlPageID != 0 || object.thumbnailImageFN != null) || location.guideID == 0){
					
									if(objectIDs.size() == 1 && object != null){
										Log.i(TAG, "Show object:" + object.targetTitle + " ID:" + object.objectID);
										Intent objectView_intent = new Intent(myContext, ObjectDetailView.class);
										objectView_intent.putExtra("ObjectID", object.objectID);
										objectView_intent.putExtra("DoNotShowMap", true);
										myContext.startActivity(objectView_intent);
									} else {
										// With no objects and no guide, nothing is started.
										if(objectIDs.size() > 1){
											Log.i(TAG, "Show list of objects:" + objectIDs.size());
											long[] idArray = new long[objectIDs.size()];
											for(int index = 0; index < objectIDs.size(); index++){
												idArray[index] = (int)objectIDs.elementAt(index).longValue();
											}
							            	
											Intent objectView_intent = new Intent(myContext, ObjectListByObjectIDArray.class);
											objectView_intent.putExtra("ObjectIDArray", idArray);
											objectView_intent.putExtra("Title", poi.name);
											objectView_intent.putExtra("DoNotShowMap", true);
											
							            	myContext.startActivity(objectView_intent);
										}
									}
								} else {
									// Reached when the location has a guide and either has no
									// objects or its only object has neither page nor thumbnail.
									Intent guide_intent = new Intent(myContext, ShowGuide.class);
									guide_intent.putExtra("GuideID", location.guideID);
									myContext.startActivity(guide_intent);
								}
							}
						}
					}
				}
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			// The event is passed on to the map image and reported as handled so the pin does not
			// process it further.
			ivMap.dispatchTouchEvent(event);
		
		return true;
	}
}
