/*
 * Shows map pins and, when one is tapped, a text bubble above it; ordinary points also get a
 * contact popup. Items are kept in mOverlays and reach the map through addOverlay, whose
 * populate() call makes the base ItemizedOverlay read them back through size() and createItem().
 * The index passed to onTap is therefore a position in that list. onTap parses the item's snippet
 * into pno and url_web, fills the shared customView bubble and places it at the item's point.
 * Tapping the bubble's icon builds a PopupWindow whose buttons read those same fields when
 * clicked, and clicks on the map or the outer layout hide the bubble.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.Tools;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class POIMapItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	// ================================================================================
	// Class Constants
	// ================================================================================
	@SuppressWarnings("unused")
	private static final String TAG = POIMapItemizedOverlay.class.getSimpleName();
	
	// ================================================================================
	// Instance Variables
	// ================================================================================

	// -- Track what activity this class is associated with.
	Context mContext;
	/**
	 * Full-screen contact popup, rebuilt on every icon tap and dismissed by each of its buttons.
	 */
	PopupWindow mPopupWindow;
	/**
	 * Single bubble reused for every tap: onTap clears its children each time instead of creating
	 * a new view.
	 */
	POIMapPinView customView;
	
	Drawable marker;
	
	Typeface tf = null;
	
	boolean test = true;
	
	ImageView iView;
	MapView absMap;
	
	/**
	 * Backing list for the overlay items; its order defines the indices passed to createItem and
	 * onTap.
	 */
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	
	/**
	 * Phone and URL parsed from the last tapped item's snippet; the popup's button listeners read
	 * these when clicked, not when they were created.
	 */
	String pno;
	String url_web;
	RelativeLayout rlmain;
	Button btCall;
	Button btWebSite;
	Button btCancel;
	Button btnincusdlg;
	// ================================================================================
	// Overridden ItemizedOverlay Methods
	// ================================================================================
	
	
	public POIMapItemizedOverlay(Drawable defaultMarker, Context context,MapView absMap,RelativeLayout rlmain) {
		// boundCenterBottom sets the marker's bounds so the bottom centre of the image sits on the
		// geo point, making the pin tip mark the spot.
		super(POIMapItemizedOverlay.boundCenterBottom(defaultMarker));
		mContext = context;
		this.marker=defaultMarker;
		this.absMap=absMap;
		this.rlmain=rlmain;

		// The bubble is created once, hidden, and attached to the map here, so onTap only has to
		// refill and move it.
		customView=new POIMapPinView(context);
		customView.setGravity(Gravity.CENTER);
		customView.setBackgroundResource(R.drawable.mapcenterannotation);
		customView.setVisibility(View.INVISIBLE);
		absMap.addView(customView, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		
		// Clicks on the map or on the surrounding layout empty and hide the bubble.
		absMap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customView.removeAllViews();
		    	customView.setVisibility(View.INVISIBLE);
			}
		});
		rlmain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customView.removeAllViews();
		    	customView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/*-------------------------------- onTap() -----------------------------------------*/
	/*-- It gets the item's data and update the values specified by the item's index ---*/
/*-- param index - it is the item position to be focused --*/
	@Override
	protected boolean onTap(int index) {
		
		OverlayItem itemnew = mOverlays.get(index);
		// Items with a null title, such as a home pin created without a description, get no
		// bubble, but the tap is still reported as handled.
		if(itemnew.getTitle()!=null)
		{
			// snippet holds "phone*url"
			try
			{
				// StringTokenizer skips empty tokens, so with an empty phone part the URL becomes
				// pno. If fewer than two tokens exist, nextToken throws, the exception is caught,
				// and the missing values stay empty.
				pno="";
				url_web="";
				StringTokenizer stk = new StringTokenizer(itemnew.getSnippet(), "*");
				pno=stk.nextToken();
				url_web=stk.nextToken();
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		GeoPoint itemPoint = itemnew.getPoint(); //geo-location
		GeoPoint myGP = new GeoPoint(itemPoint.getLatitudeE6(), itemPoint.getLongitudeE6());
		customView.bringToFront();
		customView.setVisibility(View.VISIBLE);
		customView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
			customView.setVisibility(View.INVISIBLE);
			}		
		});
		
		// Children from the previous tap are removed and the default background is restored, since
		// a long title may have switched it to the larger image.
		customView.removeAllViews();
		customView.setBackgroundResource(R.drawable.mapcenterannotation);
		
		// a trailing "+" marks the home pin
		if(itemnew.getTitle().endsWith("+"))
		{
			int len=itemnew.getTitle().length();
			TextView tView = new TextView(mContext);
			tView.setText(itemnew.getTitle());
			tView.setTextSize(15); 
			tView.setPadding(0, 0, 0, 12);
			tView.setGravity(Gravity.CENTER_VERTICAL);
			customView.setGravity(Gravity.CENTER);
			tView.setTextColor(Color.WHITE);
			tView.setTypeface(Typeface.DEFAULT_BOLD);
			// Replaces the text set above with the title minus its last character, so "Home+"
			// shows as "Home".
			tView.setText(itemnew.getTitle().substring(0,len-1));
			customView.addView(tView,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			customView.y=22;
		}
		else
		{
				iView = new ImageView(mContext);
				
				iView.setBackgroundResource(R.drawable.imap);
				customView.setGravity(Gravity.LEFT);
				customView.addView(iView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

				TextView tView = new TextView(mContext);
				tView.setTextSize(12); 
				tView.setPadding(0, 4, 0, 0);
				// Longer titles get smaller text: more than 30 characters drops to size 11, and
				// more than 40 also switches to the larger background and removes the top padding.
				// A 35-character title therefore keeps the normal background at size 11.
				if(itemnew.getTitle().length()>30)
				{
					tView.setTextSize(11f);
				}
				if(itemnew.getTitle().length()>40)
				{
					customView.setBackgroundResource(R.drawable.imap_big);
					tView.setPadding(0, 0, 0, 0);
					tView.setTextSize(11f);
				}
				tView.setText(itemnew.getTitle());
				tView.setGravity(Gravity.CENTER_VERTICAL);
				tView.setTextColor(Color.WHITE);
				tView.setTypeface(Typeface.DEFAULT_BOLD);
				customView.addView(tView,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				customView.y=22;
				// Only ordinary pins get the icon, so only they can open the contact popup.
				iView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// The map stops taking clicks while the popup is up; each button turns
						// clicks back on when it dismisses the popup.
						absMap.setClickable(false);
						LinearLayout llPopup=new LinearLayout(mContext);
						llPopup.setOrientation(LinearLayout.VERTICAL);
						// The outer layer is fully transparent and fills the screen, and its
						// gravity pushes the dark, partly see-through inner panel to the bottom.
						llPopup.setBackgroundColor(Color.argb(0,125,125,125));
	            	    llPopup.setGravity(Gravity.BOTTOM|Gravity.CENTER);
	            	    llPopup.setClickable(false);
	            	    
	           	    	LinearLayout llpopupnew=new LinearLayout(mContext);
						llpopupnew.setBackgroundColor(Color.argb(150,0, 0, 0));
						llpopupnew.setOrientation(LinearLayout.VERTICAL);
						
						TextView tvContact=new TextView(mContext);
                        tvContact.setText(R.string.txtContact);                               
                        tvContact.setTypeface(tf ,Typeface.BOLD);
                        tvContact.setGravity(Gravity.CENTER);
                        tvContact.setHeight(30);       
                        tvContact.setTextSize(16);       
                        tvContact.setTextColor(Color.WHITE);
                        llpopupnew.addView(tvContact);
	           	    	
                        btCall = new Button(mContext);
						// Shows the raw phone number parsed in onTap.
						btCall.setText(pno);
						btCall.setBackgroundResource(R.drawable.dlgwhitebackground);
						btCall.setTextSize(18);
						btCall.setTypeface(Typeface.DEFAULT_BOLD);
						btCall.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
							  btCall.setBackgroundResource(R.drawable.dlgblackblue);
		                      mPopupWindow.dismiss();															
							  iView.setClickable(true);	
							  absMap.setClickable(true);
							  try{
								   Intent callIntent = new Intent(Intent.ACTION_CALL);
							       // Dials pno directly with ACTION_CALL; if no activity handles
							       // the intent, the failure is only logged.
							       callIntent.setData(Uri.parse("tel:"+pno));
							       mContext.startActivity(callIntent);
							      }
							  	  catch (ActivityNotFoundException e) 
							  	  {
							  		    Tools.print("helloandroid dialing example", "Call failed"+e.toString());
							  	  }
							}
						});
						
						btCancel = new Button(mContext);
						btCancel.setBackgroundResource(R.drawable.dlgblackback);
						btCancel.setTextColor(Color.WHITE);
						btCancel.setTextSize(18);
						btCancel.setTypeface(Typeface.DEFAULT_BOLD);
						btCancel.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								btCancel.setBackgroundResource(R.drawable.dlgblackblue);
			                    mPopupWindow.dismiss();
			                    absMap.setClickable(true);
							}
						});
						btCancel.setText(R.string.txtCancel);
						
						// Reset first so a website button from an earlier popup is never added to
						// this one; a new one is built only when url_web is non-empty.
						btWebSite = null;
						if(url_web!=null && !url_web.equalsIgnoreCase(""))
						{
							btWebSite = new Button(mContext);
							btWebSite.setText(R.string.txtViewWebSite);
							btWebSite.setBackgroundResource(R.drawable.dlgwhitebackground);
							btWebSite.setTypeface(Typeface.DEFAULT_BOLD);
							btWebSite.setTextSize(18);
							btWebSite.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
								btWebSite.setBackgroundResource(R.drawable.dlgblackblue);
								absMap.setClickable(true);
								mPopupWindow.dismiss();
								String URL;
								if (url_web.startsWith("http"))
								{
									URL = url_web;
								}
								else
								{
									URL = "http://" + url_web;
								}
								Intent intent = new Intent(mContext, ShowWebView.class);
								intent.putExtra("WebContent", URL);
								mContext.startActivity(intent);
								}
							});
						}

						// From top to bottom the panel holds the heading, then call, the optional
						// website button, and cancel.
						llpopupnew.addView(btCall);
						if(btWebSite !=null)
						{
							llpopupnew.addView(btWebSite);
						}
                        llpopupnew.addView(btCancel);
	           	        llPopup.addView(llpopupnew);
	           	        
	           	        
	            	    // Shown at the bottom of the map view; the popup covers the whole screen,
	            	    // so its transparent area also sits over the map.
	            	    mPopupWindow=new PopupWindow(llPopup, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
	            	    mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
	            	    mPopupWindow.showAtLocation(absMap, Gravity.BOTTOM, 0, 0);
	            	    	            		
					}
				});
		}
				
		
		
		// The bubble is 160 by 50 pixels, anchored to the item's point with its top-left corner
		// offset 90 left and 108 up, which puts it above the pin.
		MapView.LayoutParams geoLP = new MapView.LayoutParams(160, 50, myGP, -90,-108, Gravity.LEFT|Gravity.TOP);
		customView.setLayoutParams(geoLP);
		}
		return true;
	}
	
	/*-- to draw different image --*/

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);
	}
			
	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	/**
	 * populate() must follow each add so the base class re-reads size() and createItem() and then
	 * draws and hit-tests the new item.
	 */
	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		this.populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	/** for setting the drawable to a pin */
	public void setDrawable(Drawable marker)
	{
		try{
		boundCenterBottom(marker);
		}
		catch(Exception e)
		{
		}
	}
}
