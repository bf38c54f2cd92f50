package com.welvelia.activities.gpmenuitems;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * One leg of a wayfinding route: a line from its start to its end point.
 */
public class GoogleMapRouteOverlay extends Overlay {

	private GeoPoint startPoint;
	private GeoPoint endPoint;

	public GoogleMapRouteOverlay(GeoPoint start, GeoPoint end) {
		startPoint = start;
		endPoint = end;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow)
			return;
		Projection projection = mapView.getProjection();
		Point start = projection.toPixels(startPoint, null);
		Point end = projection.toPixels(endPoint, null);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLUE);
		// This must come after setColor, because setColor also sets alpha from the color (255 for
		// Color.BLUE). 160 of 255 is about 63% opacity.
		paint.setAlpha(160);
		paint.setStrokeWidth(5);
		canvas.drawLine(start.x, start.y, end.x, end.y, paint);
	}
}
