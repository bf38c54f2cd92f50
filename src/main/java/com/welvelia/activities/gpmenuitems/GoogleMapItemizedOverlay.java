/*
 * Map overlay that holds pins and shows one popup bubble for the tapped pin. The constructor adds
 * a hidden GoogleMapPinView to the MapView. onTap fills that view with an info icon plus a title
 * and subtitle parsed from the item's title, and anchors it at the pin. The icon opens
 * ObjectDetailView for the object ID taken from the snippet, and clicks on the map or the outer
 * layout clear and hide the bubble. Items must be added through addOverlay so that populate()
 * runs.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.welvelia.activities.tourmenuitems.ObjectDetailView;
import com.welvelia.zaldevel.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class GoogleMapItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * Backing list for createItem and size; its index matches the index onTap receives.
	 */
	private ArrayList<OverlayItem> mOverlays;
	GoogleMapPinView customView;
	MapView absMap;
	RelativeLayout rlmain;
	Context mContext;
	Drawable marker;
	boolean enableLinkToObjectView;
	ImageView iView;
	/**
	 * Overwritten on every tap and read later by the icon's click listener, so it always refers to
	 * the last tapped pin.
	 */
	long objectID;
	public GoogleMapItemizedOverlay(Drawable defaultMarker, Context context,MapView mapView,RelativeLayout r,boolean enableLinkToObjectView) {
		// boundCenterBottom sets the marker bounds so the bottom centre of the image sits on the
		// GeoPoint.
		super(boundCenterBottom(defaultMarker));
		mOverlays = new ArrayList<OverlayItem>();
		mContext = context;
		marker = defaultMarker;
		this.absMap = mapView;
		this.rlmain = r;
		this.enableLinkToObjectView = enableLinkToObjectView;
		customView = new GoogleMapPinView(context);
		customView.setGravity(Gravity.CENTER);
		customView.setBackgroundResource(R.drawable.mapcenterannotation);
		customView.setVisibility(ViewGroup.INVISIBLE);
		RelativeLayout.LayoutParams rlMp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// One bubble view is created here and reused for every tap.
		absMap.addView(customView, rlMp);
		absMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customView.removeAllViews();
				customView.setVisibility(ViewGroup.INVISIBLE);	
			}
		});
		this.rlmain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customView.removeAllViews();
				customView.setVisibility(ViewGroup.INVISIBLE);	
			}
		});
	}


	protected boolean onTap(int i) {
		OverlayItem item = mOverlays.get(i);
		String itemTitle = null;
		String itemSubTitle = null;
		boolean isDot = false;
		
		// The snippet must be null or a decimal number; null becomes object ID 0.
		if (item.getSnippet() == null)
			this.objectID = 0;
		else
			this.objectID = Long.parseLong(item.getSnippet());
		
		
		// Title holds "title\nsubtitle\npinType"
		try{
			// For example, "Museum\nMain Street\ndot" gives title Museum, subtitle Main Street and
			// a dot pin. With fewer tokens, nextToken throws and the catch keeps what was read, so
			// "Museum" alone leaves the subtitle null and isDot false.
			StringTokenizer st = new StringTokenizer(item.getTitle(), "\n");
			itemTitle = st.nextToken();
			itemSubTitle = st.nextToken();
			if(st.nextToken().equalsIgnoreCase("dot"))
					isDot = true;
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		
		
			
		GeoPoint gp = item.getPoint();
		customView.bringToFront();
		customView.setVisibility(ViewGroup.VISIBLE);
		customView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customView.setVisibility(ViewGroup.INVISIBLE);	
			}
		});
		// Clears the previous tap's views before rebuilding the bubble contents.
		customView.removeAllViews();
		iView = new ImageView(this.mContext);
		// IDs 1, 2 and 3 let the RelativeLayout rules below refer to sibling views.
		iView.setId(1);
		iView.setBackgroundResource(R.drawable.imap);
		customView.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		customView.addView(iView, lp);
		// With linking off the icon is hidden, and the text views get left padding of 10 instead
		// of 0 in its place.
		if(!enableLinkToObjectView)
		{
			iView.setVisibility(View.GONE);
		}

		TextView tView = new TextView(mContext);
		tView.setTextSize(14);
		tView.setId(2);
		tView.setPadding((enableLinkToObjectView)? 0:10, 2, 5, 0);
		tView.setEllipsize(TextUtils.TruncateAt.END);
		tView.setSingleLine();
		// Titles longer than 30 characters drop from 14sp to 12sp; the subtitle follows the same
		// rule.
		if(itemTitle != null && itemTitle.length() > 30)
			tView.setTextSize(12);
		tView.setText(itemTitle);
		tView.setGravity(Gravity.CENTER_VERTICAL);
		tView.setTextColor(Color.WHITE);
		tView.setTypeface(Typeface.DEFAULT_BOLD);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rp.addRule(RelativeLayout.RIGHT_OF, iView.getId());
		rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		customView.addView(tView,rp);

		TextView sView = new TextView(mContext);
		sView.setId(3);
		sView.setTextSize(14);
		sView.setPadding((enableLinkToObjectView)? 0:10, 0, 5, 0);
		sView.setEllipsize(TextUtils.TruncateAt.END);
		sView.setSingleLine();
		if(itemSubTitle != null && itemSubTitle.length() > 30)
			sView.setTextSize(12);
		sView.setText(itemSubTitle);
		sView.setGravity(Gravity.CENTER_VERTICAL);
		sView.setTextColor(Color.WHITE);
		sView.setTypeface(Typeface.DEFAULT_BOLD);
		RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rp1.addRule(RelativeLayout.RIGHT_OF, iView.getId());
		rp1.addRule(RelativeLayout.BELOW, tView.getId());
		customView.addView(sView,rp1);
		customView.y = 22;
		iView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent objectGuideGen_intent = new Intent(mContext, ObjectDetailView.class);
				Log.e("Object caller","object="+objectID);
				objectGuideGen_intent.putExtra("ObjectId",objectID);
				objectGuideGen_intent.putExtra("DoNotShowMap", true);
				mContext.startActivity(objectGuideGen_intent);
			}

		});
		// The bubble is 240x60. A dot pin shifts it by (-120,-70), which centres it horizontally
		// on the point. Other pins use (-115,-115), which lifts it higher above a taller marker.
		if(isDot)
			customView.setLayoutParams(new MapView.LayoutParams(240,60, gp, -120,-70, MapView.LayoutParams.TOP_LEFT));
		else
			customView.setLayoutParams(new MapView.LayoutParams(240,60, gp, -115,-115, MapView.LayoutParams.TOP_LEFT));
		
		// Returning true consumes the tap.
		return true;
	}

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		// Re-applies the bottom-centre bounds to the default marker after each draw.
		boundCenterBottom(marker);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	/**
	 * populate() must follow every change so ItemizedOverlay re-reads the items through size() and
	 * createItem().
	 */
	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	/**
	 * Gives another drawable the same bottom-centre bounds; exceptions are ignored.
	 */
	public void setDrawable(Drawable drawable){
		try{
	        boundCenterBottom(drawable);
		}catch(Exception e){
			
		}
	}
}
