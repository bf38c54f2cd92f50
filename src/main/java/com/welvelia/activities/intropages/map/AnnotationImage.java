package com.welvelia.activities.intropages.map;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvelia.business.objects.CMapPOI;

/**
 * Popup balloon for a map POI. It is placed over a RelativeLayout through margins, at the grid
 * cell given by the POI's xCoord and yCoord.
 */
public class AnnotationImage extends LinearLayout {
	
	private CMapPOI poi;
	RelativeLayout.LayoutParams params;
	
	private int pointX;
	private int pointY;
	
	public AnnotationImage(Context context, CMapPOI poi) {
		super(context);		
		this.poi = poi;		
			
		this.pointX = poi.xCoord;
		this.pointY = poi.yCoord;
	
	}
	
    public void reposition(int MapLeft, int MapTop, int MapWidth, int MapHeight, int AxisScaleX, int AxisScaleY)
    {
                
		//We specify 0.5 to ensure that the comparison is happening in the center of the grid.
		int x = MapLeft + (int)(MapWidth * (pointX + 0.5f)/AxisScaleX);
		// Example: MapLeft 0, MapWidth 1000, AxisScaleX 10 and pointX 3 give x = 0 + 1000 * 3.5 /
		// 10 = 350.
		int y = MapTop + (int)(MapHeight * (pointY + 0.5f)/AxisScaleY);
		
		//Offset the annotation so that it displays above the pushpin.
		x -= 100;
		y -= 115;
		// hasDescription is static and set by the last POI pin clicked, not by this annotation's
		// own POI.
		if(PinControl.hasDescription)
			y -= 10;
		
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.leftMargin = x;
		params.topMargin = y;
		// The right and bottom margins mirror the left and top margins, so the view keeps its
		// wrap_content size near the parent's edges.
		params.rightMargin = -x;
		params.bottomMargin = -y;
		
		this.setLayoutParams(params);

    }

}
