/*
 * A LinearLayout used as the single info bubble that POIMapItemizedOverlay fills and positions
 * over a tapped pin; it adds public fields such as y that the overlay sets, and otherwise draws as
 * an ordinary layout.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

public class POIMapPinView extends LinearLayout {

	public String titleName="new point";
	public  Bitmap bitmap;
	public int y=22;

	 private int left = 0;
	 private int top = 0;
	 private int right = 60;
	 private int bottom = 20;

	public POIMapPinView(Context context) {
		super(context);

	}
	
	@Override
	public void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
}
}
