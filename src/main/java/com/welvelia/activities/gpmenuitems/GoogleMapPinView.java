/*
 * RelativeLayout that serves as the map pin's popup bubble; GoogleMapItemizedOverlay fills it with
 * child views and sets its y field, and onDraw adds nothing to RelativeLayout's own drawing.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

public class GoogleMapPinView extends RelativeLayout{

	public Bitmap bitmap;
	public String titleName = "new point";
	
	public int y;
	
	private int left;
	private int top;
	private int right;
	private int bottom;
	

	public GoogleMapPinView(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
